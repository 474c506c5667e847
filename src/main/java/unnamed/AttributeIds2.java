/*
 * Holds a one-element attribute ID array, filled once at class load.
 */
package unnamed;

public abstract class AttributeIds2 {
    public static final int[] attributeIds;

    static {
        int[] ids = new int[1];
        ids[0] = 2130969711;
        attributeIds = ids;
    }
}
