/*
 * Flattens a multimap by walking each value collection of its map in turn and yielding their
 * elements one after another.
 */
package unnamed;

public final class NestedIterator extends ReadOnlyIterator {
    public ReadOnlyIterator innerIterator;
    public final ReadOnlyIterator outerIterator;

    public NestedIterator(MultiMapHolder multimap) {
        this.outerIterator = ((FrozenList) multimap.map.values()).listIterator(0);
        // Starting from an empty iterator makes the first next call pull the first value
        // collection.
        this.innerIterator = EmptyIterator.INSTANCE;
    }

    @Override
    public final boolean hasNext() {
        return this.innerIterator.hasNext() || this.outerIterator.hasNext();
    }

    @Override
    public final Object next() {
        // When the current inner iterator is used up, the next outer value becomes the new inner
        // source.
        if (!this.innerIterator.hasNext()) {
            this.innerIterator = ((FrozenCollection) this.outerIterator.next()).readOnlyIterator();
        }
        return this.innerIterator.next();
    }
}
