/*
 * Wraps an int as a boolean that is true for any nonzero value.
 */
package unnamed;

public final class BooleanFlag {
    public final boolean value;

    public BooleanFlag(int rawValue) {
        super();
        this.value = rawValue != 0;
    }
}
