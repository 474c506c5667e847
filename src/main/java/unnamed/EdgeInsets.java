/*
 * Mutable holder for one integer inset per edge, with no logic of its own.
 */
package unnamed;

public final class EdgeInsets {
    public int bottom;
    public int left;
    public int right;
    public int top;
}
