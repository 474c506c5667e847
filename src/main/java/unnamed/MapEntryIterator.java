/*
 * Flattens the owner's g map of key-to-collection entries into one stream of values, moving to the
 * next entry only when the current collection's iterator is used up. remove() deletes the last
 * value through that inner iterator, drops the entry once its collection is empty, and decrements
 * the owner's h.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapEntryIterator implements Iterator {
    public Object currentKey;
    public Collection currentValues;
    public final Iterator entryIterator;
    /**
     * Byte 0 makes next() return bare values; any other byte wraps the key and value in a g21.
     */
    public final byte mode;
    public final j0 multimap;
    public Iterator valueIterator;

    public MapEntryIterator(j0 owner, byte b) {
        this.mode = b;
        this.multimap = owner;
        this.entryIterator = owner.g.entrySet().iterator();
        this.currentKey = null;
        this.currentValues = null;
        this.valueIterator = l51.INSTANCE;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // True while entries remain or the current collection still has values.
        return this.entryIterator.hasNext() || this.valueIterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!this.valueIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.entryIterator.next();
            this.currentKey = entry.getKey();
            Collection collection = (Collection) entry.getValue();
            this.currentValues = collection;
            this.valueIterator = collection.iterator();
        }
        Object obj = this.currentKey;
        Object value = this.valueIterator.next();
        switch (this.mode) {
            case 0:
                return value;
            default:
                return new g21(obj, value);
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        this.valueIterator.remove();
        Collection collection = this.currentValues;
        Objects.requireNonNull(collection);
        if (collection.isEmpty()) {
            this.entryIterator.remove();
        }
        // h drops by one for each removed value, not by a whole collection.
        this.multimap.h--;
    }
}
