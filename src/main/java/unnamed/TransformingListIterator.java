/*
 * A ListIterator view that passes every element of the wrapped ListIterator through a function of
 * the source list: MappedList.function for kind 0 and TransformingList.mapper otherwise. Index
 * queries go straight to the wrapped iterator. add and set throw UnsupportedOperationException, so
 * the list cannot be changed through them.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ListIterator;

public final class TransformingListIterator extends MappingIterator implements ListIterator {
    // Selects which list type supplies the mapping function.
    public final byte kind;
    public final AbstractList source;

    public TransformingListIterator(AbstractList abstractList, ListIterator listIterator, byte b) {
        super(listIterator);
        this.kind = b;
        this.source = abstractList;
    }

    @Override
    public final Object map(Object obj) {
        switch (this.kind) {
            case 0:
                return ((MappedList) this.source).function.apply(obj);
            default:
                return ((TransformingList) this.source).mapper.apply(obj);
        }
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator) this.backingIterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator) this.backingIterator).nextIndex();
    }

    @Override
    public final Object previous() {
        // Backward steps also return mapped values, and the function runs on each call with no
        // caching here.
        return map(((ListIterator) this.backingIterator).previous());
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator) this.backingIterator).previousIndex();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
