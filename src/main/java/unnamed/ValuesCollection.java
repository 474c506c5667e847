/*
 * Presents every value of a MultiMapHolder as one read-only collection. contains and size are
 * answered by the map, and iteration walks its nested value collections.
 */
package unnamed;

import java.util.Iterator;

// Read-only view over all values of a multimap.
public final class ValuesCollection extends ReadOnlyCollection {
    public final transient MultiMapHolder map;

    public ValuesCollection(MultiMapHolder multimap) {
        this.map = multimap;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final int copyInto(Object[] dst, int offset) {
        // Each nested value collection writes its items starting at the running offset. The
        // returned offset is one past the last item written, so dst needs room for totalSize items
        // from the starting offset.
        ReadOnlyListIterator iterator = ((ReadOnlyList) this.map.backingMap.values()).listIterator(0);
        while (iterator.hasNext()) {
            offset = ((ReadOnlyCollection) iterator.next()).copyInto(dst, offset);
        }
        return offset;
    }

    @Override
    public final Iterator iterator() {
        return createIterator();
    }

    @Override
    public final ReadOnlyIterator createIterator() {
        return new NestedIterator(this.map);
    }

    @Override
    public final int size() {
        // The size comes from the map's stored total and is not counted by walking the values.
        return this.map.totalSize;
    }
}
