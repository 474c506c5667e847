/*
 * Mutable pair of a float scale and an int index.
 */
package unnamed;

public final class IndexScale {
    public float scale;

    public int index;
}
