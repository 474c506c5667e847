package unnamed;

/**
 * Holds two one-element int arrays of attribute ids.
 */
public abstract class ThemeAttrs3 {
    public static final int[] styleAttrs = {2130969392};
    public static final int[] dropDownAttrs = {2130969005};
}
