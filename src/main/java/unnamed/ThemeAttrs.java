/*
 * Holds one static array of twelve integer IDs, in the order listed.
 */
package unnamed;

public abstract class ThemeAttrs {
    public static final int[] ATTRS = {16842948, 16842987, 16842993, 2130969056, 2130969057, 2130969058, 2130969059,
            2130969060, 2130969219, 2130969563, 2130969658, 2130969670};
}
