/*
 * Orders Comparable values ascending when direction is 0 and descending for any other byte, by
 * swapping the compareTo operands; reversed returns the shared instance of the opposite order.
 */
package unnamed;

import java.util.Comparator;

public final class OrderComparator implements Comparator {

    public static final OrderComparator ASCENDING = new OrderComparator((byte) 0);
    public static final OrderComparator DESCENDING = new OrderComparator((byte) 1);

    public final byte direction; // 0 = ASC, 1 = DESC

    public OrderComparator(byte direction) {
        this.direction = direction;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (direction) {
            case 0:
                Comparable ca = (Comparable) a;
                Comparable cb = (Comparable) b;
                // These getClass calls throw NullPointerException for a null argument, checking a
                // first, before compareTo runs.
                ca.getClass();
                cb.getClass();
                return ca.compareTo(cb);
            default:
                Comparable cA = (Comparable) a;
                Comparable cB = (Comparable) b;
                cA.getClass();
                cB.getClass();
                // Operands are swapped, so compare(1, 2) returns a positive value here.
                return cB.compareTo(cA);
        }
    }

    @Override
    public final Comparator reversed() {
        switch (direction) {
            case 0:
                return DESCENDING;
            default:
                return ASCENDING;
        }
    }
}
