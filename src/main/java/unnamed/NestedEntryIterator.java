/*
 * Walks a map of keys to collections and yields one entry per element, pairing each element with
 * its key. The inner iterator starts empty, so the first next moves to the first map entry; later
 * calls stay on the current collection until it runs out.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class NestedEntryIterator extends AbstractIterator {

    public AbstractIterator innerIterator;
    public final AbstractIterator outerIterator;

    public Object currentKey;

    public NestedEntryIterator(MultiMapHolder multimap) {
        this.outerIterator = multimap.map.entrySet().iterator();
        this.currentKey = null;
        this.innerIterator = EmptyIterator.EMPTY;
    }

    @Override
    public final boolean hasNext() {
        return this.innerIterator.hasNext() || this.outerIterator.hasNext();
    }

    @Override
    public final Object next() {
        if (!this.innerIterator.hasNext()) {
            Map.Entry outerEntry = (Map.Entry) this.outerIterator.next();
            this.currentKey = outerEntry.getKey();
            this.innerIterator = ((ImmutableCollection) outerEntry.getValue()).iterator();
        }
        Object oKey = this.currentKey;
        // A null key stops iteration with a NullPointerException.
        Objects.requireNonNull(oKey);
        return new SimpleImmutableEntry(oKey, this.innerIterator.next());
    }
}
