/*
 * ListIterator view over a delegate that passes navigation and index queries through and casts
 * each element it returns to String. Every change operation (add, set, remove) throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class StringListIterator implements ListIterator {

    /**
     * Must be assigned before any navigation call, because every forwarding method dereferences
     * it.
     */
    public ListIterator delegate;

    @Override
    public void add(Object object) {
        // The cast runs before the throw, so a non-String argument raises ClassCastException
        // instead of UnsupportedOperationException.
        String obj = (String) object;
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public boolean hasPrevious() {
        return delegate.hasPrevious();
    }

    @Override
    public Object next() {
        // An element that is not a String makes this cast throw ClassCastException, while a null
        // element passes the cast.
        return (String) delegate.next();
    }

    @Override
    public int nextIndex() {
        return delegate.nextIndex();
    }

    @Override
    public Object previous() {
        return (String) delegate.previous();
    }

    @Override
    public int previousIndex() {
        return delegate.previousIndex();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object object) {
        String obj = (String) object;
        throw new UnsupportedOperationException();
    }
}
