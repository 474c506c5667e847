/*
 * Immutable holder of two int values set in the constructor.
 */
package unnamed;

public final class IntPair implements PairContract {
    public final int first;
    public final int second;

    public IntPair(int f, int s) {
        this.first = f;
        this.second = s;
    }
}
