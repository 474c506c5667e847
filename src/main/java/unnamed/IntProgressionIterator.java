/*
 * Iterates an integer progression from first to last inclusive by step. It starts empty when the
 * step points away from last. Iteration stops when the current value equals last.
 */
package unnamed;

import java.util.Iterator;

public final class IntProgressionIterator implements Iterator, Peekable {
    public final int last;
    public final int step;
    public boolean hasNext;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean hasItems = false;
        if (step > 0) {
            if (first <= last) {
                hasItems = true;
            }
        } else if (first >= last) {
            hasItems = true;
        }
        this.hasNext = hasItems;
        // When empty, next is set to last, so a call to nextInt reaches the exhausted branch.
        this.next = (hasItems ? first : last);
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public Object next() {
        return this.nextInt();
    }

    public int nextInt() {
        int value = this.next;
        // The end is found by equality, so last must be reachable from first in whole steps; for
        // example, 1 to 7 by 2 yields 1, 3, 5, 7.
        if (value == this.last) {
            if (this.hasNext) {
                this.hasNext = false;
                return value;
            }
            // A call after the final value goes to SplashExitConfig.throwNoSuchElement.
            SplashExitConfig.throwNoSuchElement();
            return 0;
        }
        this.next = this.step + value;
        return value;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
