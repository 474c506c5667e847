/*
 * Holds one shared constant, DEFAULT, set to zero in a static initializer.
 */
package unnamed;

public abstract class BaseConstants extends BaseCloseable {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }
}
