/*
 * Maps each element of the source's first iterable, wrapped as a read-only iterator, through the
 * Function1 held in its second field, calling it once per next(); hasNext defers to the wrapped
 * iterator.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class MappingIterator implements Iterator, KMappedMarker {
    public final MultiIterable source;
    public final Iterator iterator;

    public MappingIterator(MultiIterable multiIterable) {
        this.source = multiIterable;
        this.iterator = new ReadOnlyIterator((WrappedIterable) multiIterable.first);
    }

    @Override
    public final Object next() {
        return ((Function1) this.source.second).invoke(this.iterator.next());
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final void remove() {
        // Every remove call throws, keeping the view read-only.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
