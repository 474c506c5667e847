/*
 * Abstract Comparator base whose reversedComparator wraps this instance in a ReversingComparator;
 * both constructors do nothing.
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparatorWrapper implements Comparator {
    public ComparatorWrapper() {}

    public ComparatorWrapper reversedComparator() {
        return new ReversingComparator(this);
    }

    public ComparatorWrapper(int i) {}
}
