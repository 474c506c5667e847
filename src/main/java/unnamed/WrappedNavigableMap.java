/*
 * NavigableMap view of a multimap's key-to-collection map, where every navigation call is
 * delegated to the backing NavigableMap. Entry results go through the inherited wrapEntry, while
 * key results come back as is. Range and descending views are new wrappers over the backing map's
 * own views, sharing the same multimap. The poll methods remove through entry-set iterators and
 * return read-only copies of the removed values.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public final class WrappedNavigableMap extends SortedMapView implements NavigableMap {
    /**
     * The multimap that every derived view and copied collection comes from.
     */
    public final ListMultimapView multimap;

    public WrappedNavigableMap(ListMultimapView listMultimapView, NavigableMap navigableMap) {
        super(listMultimapView, navigableMap);
        this.multimap = listMultimapView;
    }

    @Override
    public final SortedSet createKeySet() {
        return new NavigableKeySetView(this.multimap, backingMap());
    }

    @Override
    public final SortedSet sortedKeySet() {
        // Cast only; a key set from the superclass that is not navigable would throw
        // ClassCastException.
        return (NavigableSet)super.sortedKeySet();
    }

    @Override
    public Map.Entry ceilingEntry(Object k) {
        Map.Entry ceilingEntry = backingMap().ceilingEntry(k);
        // A missing ceiling yields null rather than a wrapped entry; the other entry lookups
        // follow the same rule.
        if (ceilingEntry == null) {
            return null;
        }
        return wrapEntry(ceilingEntry);
    }

    @Override
    public Object ceilingKey(Object k) {
        return backingMap().ceilingKey(k);
    }

    @Override
    public NavigableSet descendingKeySet() {
        // The key set comes from a descending wrapper, so it iterates keys in the reverse of this
        // map's order.
        return (NavigableSet) ((WrappedNavigableMap) descendingMap()).sortedKeySet();
    }

    @Override
    public NavigableMap descendingMap() {
        return new WrappedNavigableMap(this.multimap, backingMap().descendingMap());
    }

    @Override
    public final NavigableMap backingMap() {
        return (NavigableMap) ((SortedMap) this.submap);
    }

    @Override
    public Map.Entry firstEntry() {
        Map.Entry firstEntry = backingMap().firstEntry();
        if (firstEntry == null) {
            return null;
        }
        return wrapEntry(firstEntry);
    }

    @Override
    public Map.Entry floorEntry(Object v1) {
        Map.Entry floorEntry = backingMap().floorEntry(v1);
        if (floorEntry == null) {
            return null;
        }
        return wrapEntry(floorEntry);
    }

    @Override
    public Object floorKey(Object v) {
        return backingMap().floorKey(v);
    }

    @Override
    public NavigableMap headMap(Object v, boolean z) {
        // The backing map's headMap is a live view, so the wrapper sees later changes within the
        // range.
        return new WrappedNavigableMap(this.multimap, backingMap().headMap(v, z));
    }

    @Override
    public Map.Entry higherEntry(Object v) {
        Map.Entry higherEntry = backingMap().higherEntry(v);
        if (higherEntry == null) {
            return null;
        }
        return wrapEntry(higherEntry);
    }

    @Override
    public Object higherKey(Object v) {
        return backingMap().higherKey(v);
    }

    @Override
    public Set keySet() {
        return (NavigableSet) super.sortedKeySet();
    }

    @Override
    public Map.Entry lastEntry() {
        Map.Entry lastEntry = backingMap().lastEntry();
        if (lastEntry == null) {
            return null;
        }
        return wrapEntry(lastEntry);
    }

    @Override
    public Map.Entry lowerEntry(Object v) {
        Map.Entry lowerEntry = backingMap().lowerEntry(v);
        if (lowerEntry == null) {
            return null;
        }
        return wrapEntry(lowerEntry);
    }

    @Override
    public Object lowerKey(Object v) {
        return backingMap().lowerKey(v);
    }

    @Override
    public NavigableSet navigableKeySet() {
        return (NavigableSet) super.sortedKeySet();
    }

    @Override
    public Map.Entry pollFirstEntry() {
        return pollEntry(((EntrySetView) entrySet()).iterator());
    }

    @Override
    public Map.Entry pollLastEntry() {
        // Walks the descending view's entry set, whose first element is this map's last.
        return pollEntry(((EntrySetView) descendingMap().entrySet()).iterator());
    }

    @Override
    public NavigableMap subMap(Object v1, boolean z, Object v2, boolean z2) {
        return new WrappedNavigableMap(this.multimap, backingMap().subMap(v1, z, v2, z2));
    }

    @Override
    public NavigableMap tailMap(Object v, boolean z) {
        return new WrappedNavigableMap(this.multimap, backingMap().tailMap(v, z));
    }

    /**
     * The one-argument range methods keep SortedMap's defaults: headMap excludes its key, tailMap
     * includes its key, and subMap includes the low key but excludes the high one.
     */
    @Override
    public SortedMap headMap(Object v) {
        return headMap(v, false);
    }

    @Override
    public SortedMap subMap(Object fromKey, Object toKey) {
        return subMap(fromKey, true, toKey, false);
    }

    @Override
    public SortedMap tailMap(Object v) {
        return tailMap(v, true);
    }

    // Removes the iterator's next entry and returns it with an unmodifiable copy of its values
    public final SimpleImmutableEntry pollEntry(Iterator iterator) {
        // An empty map gives null, matching the pollFirstEntry and pollLastEntry contract.
        if (!iterator.hasNext()) {
            return null;
        }
        Map.Entry entry = (Map.Entry)iterator.next();
        // The values are copied into a fresh collection from the multimap before the entry is
        // removed, so the returned list is a separate copy taken before removal.
        Collection createCollection = this.multimap.createCollection();
        createCollection.addAll((Collection) entry.getValue());
        iterator.remove();
        Object key = entry.getKey();

        // This cast assumes createCollection returns a List; the copy is wrapped unmodifiable so
        // callers cannot change it.
        List value = Collections.unmodifiableList((List) createCollection);
        return new SimpleImmutableEntry(key, value);
    }



}
