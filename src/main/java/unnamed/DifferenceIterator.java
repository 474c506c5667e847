/*
 * Yields every element of setDifference.left first, then each element of right that left does not
 * contain, checking membership against left for every candidate.
 */
package unnamed;

import java.util.Iterator;

public final class DifferenceIterator extends AbstractIterator {
    public final Iterator leftIterator;
    public final Iterator rightIterator;
    public final SetDifference setDifference;

    public DifferenceIterator(SetDifference setDifference) {
        this.setDifference = setDifference;
        this.leftIterator = setDifference.left.iterator();
        this.rightIterator = setDifference.right.iterator();
    }

    @Override
    public final Object computeNext() {
        Iterator it = this.leftIterator;
        if (it.hasNext()) {
            return it.next();
        }
        while (true) {
            Iterator it2 = this.rightIterator;
            if (!it2.hasNext()) {
                // Once right is exhausted, state 3 is recorded and null is returned.
                this.state = 3;
                return null;
            }
            Object next = it2.next();
            if (!this.setDifference.left.contains(next)) {
                return next;
            }
        }
    }
}
