/*
 * Comparator for Comparable values in ascending natural order (kind 0) or descending order (any
 * other kind). The shared NATURAL and REVERSE instances each return the other as their reversal.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering extends ComparatorWrapper implements Serializable {
    public final byte kind;
    public static final NaturalOrdering NATURAL;
    public static final NaturalOrdering REVERSE;

    static {
        NATURAL = new NaturalOrdering((byte) 0);
        REVERSE = new NaturalOrdering((byte) 1);
    }

    public NaturalOrdering(byte kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final ComparatorWrapper reversedComparator() {
        switch (this.kind) {
            case 0: {
                return NaturalOrdering.REVERSE;
            }
            default: {
                return NaturalOrdering.NATURAL;
            }
        }
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                Comparable left = ((Comparable) first);
                Comparable right = ((Comparable) second);
                // getClass() null-checks both arguments, so a null element throws
                // NullPointerException instead of being ordered.
                left.getClass();
                right.getClass();
                return left.compareTo(right);
            }
            default: {
                Comparable left = ((Comparable) first);
                Comparable right = ((Comparable) second);
                // Only the first argument is null-checked here. Identical references return 0
                // without calling compareTo.
                left.getClass();
                if (left == right) {
                    return 0;
                }

                // Swapping the operands reverses the order: for 1 and 2, 2.compareTo(1) is
                // positive, so 1 sorts after 2.
                return right.compareTo(left);
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0: {
                return "Ordering.natural()";
            }
            default: {
                return "Ordering.natural().reverse()";
            }
        }
    }
}
