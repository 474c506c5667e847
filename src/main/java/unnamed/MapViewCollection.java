/*
 * Live collection over a MultimapBase; each call reads or changes the map, with no copy. The
 * entries view tests and removes by key-value pair. The values view uses map.d for contains and
 * AbstractCollection's iterator-based remove. Both views clear the whole map and report its
 * totalSize.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

// kind 0 is the entries view of the map, any other kind the values view
public class MapViewCollection extends AbstractCollection {
    public final byte kind;
    public final MultimapBase map;

    public MapViewCollection(MultimapBase map, byte kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0:
                MultimapBase entriesMap = this.map;
                entriesMap.clearAll();
                return;
            default:
                MultimapBase valuesMap = this.map;
                valuesMap.clearAll();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (kind) {
            case 0:
                // Anything other than a Map.Entry is never reported as contained.
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                return this.map.c(entry.getKey(), entry.getValue());
            default:
                return this.map.d(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                // Entries use MapEntryIterator kind 1 and values kind 0; swapping them would make
                // iteration disagree with contains.
                return new MapEntryIterator(this.map, (byte) 1);
            default:
                return new MapEntryIterator(this.map, (byte) 0);
        }
    }

    @Override
    public boolean remove(Object obj) {
        switch (kind) {
            case 0:
                boolean removed = false;
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    removed = this.map.remove(key, value);
                }
                return removed;
            default:
                // AbstractCollection removes the first element equal to obj through the iterator's
                // remove, so MapEntryIterator must support removal.
                return super.remove(obj);
        }
    }

    @Override
    public final int size() {
        switch (kind) {
            case 0:
                MultimapBase entriesMap = this.map;
                // Size comes from the map's totalSize field, not from iterating.
                return entriesMap.totalSize;
            default:
                MultimapBase valuesMap = this.map;
                return valuesMap.totalSize;
        }
    }
}
