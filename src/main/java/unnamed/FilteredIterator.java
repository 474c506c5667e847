/*
 * Lazily yields only those items of a MultiIterable that its ChatListener predicate accepts. The
 * state field drives the look-ahead: -1 means nothing has been fetched yet, 1 means nextItem holds
 * a match, and 0 means the source is exhausted.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterator implements Iterator<Object>, Peekable {
    public int state = -1;
    public Object nextItem;
    public final MultiIterable sequence;
    public final Iterator iterator;

    public FilteredIterator(MultiIterable sequence) {
        this.sequence = sequence;
        this.iterator = new MultiIterableIterator((MultiIterable) sequence.first);
    }

    /**
     * Advances the source until the predicate returns true, storing that item; if no item matches,
     * state becomes 0.
     */
    public final void findNext() {
        Iterator<?> it = iterator;
        while (it.hasNext()) {
            Object next = it.next();
            if (((Boolean) ((ChatListener) sequence.second).invoke(next)).booleanValue()) {
                nextItem = next;
                state = 1;
                return;
            }
        }
        state = 0;
    }

    @Override
    public final boolean hasNext() {
        if (state == -1) {
            findNext();
        }
        return state == 1;
    }
    
    @Override
    public final Object next() {
        if (state == -1) {
            findNext();
        }
        if (state != 0) {
            Object res = nextItem;
            // Clearing nextItem drops the reference, and resetting state to -1 makes the following
            // call search again.
            nextItem = null;
            state = -1;
            return res;
        }
        // When no matching item is left, next calls SplashExitConfig.throwNoSuchElement.
        SplashExitConfig.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
