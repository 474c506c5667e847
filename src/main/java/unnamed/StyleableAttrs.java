/*
 * Holds one public static array of twenty consecutive int values, 2130969601 through 2130969620,
 * read by position.
 */
package unnamed;

public abstract class StyleableAttrs {

    public static final int[] ATTRS = {2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620};
}
