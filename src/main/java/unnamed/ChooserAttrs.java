/*
 * Holds a shared one-element array of attribute identifiers.
 */
package unnamed;

public abstract class ChooserAttrs {
    public static final int[] attrs = {2130969000};
}
