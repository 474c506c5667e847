/*
 * List view that shows each element of a backing list through a Converter without copying; size
 * and positions come straight from the backing list. Iteration wraps the backing iterator in a
 * TransformingListIterator.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class TransformingList extends AbstractSequentialList implements Serializable {
    public final List backingList;
    public final Converter mapper;

    public TransformingList(List list, Converter function) {
        // Fails fast with NullPointerException on a null list.
        list.getClass();
        this.backingList = list;
        this.mapper = function;
    }

    @Override
    public final ListIterator listIterator(int i) {
        var iter = backingList.listIterator(i);
        return new TransformingListIterator(this, iter, (byte) 1);
    }

    @Override
    public final void removeRange(int i, int i2) {
        // Range removal, and so clear, uses the backing sublist's clear, so removals write through
        // to the backing list.
        backingList.subList(i, i2).clear();
    }

    public final int size() {
        return backingList.size();
    }
}
