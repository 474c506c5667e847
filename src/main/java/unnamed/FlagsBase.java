/*
 * BaseResources subclass whose only addition is the constant DEFAULT_VALUE, equal to zero.
 */
package unnamed;

public abstract class FlagsBase extends BaseResources {

    public static final int DEFAULT_VALUE = 0;
}
