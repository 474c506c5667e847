/*
 * Immutable boolean flag; the second constructor ignores its int argument.
 */
package unnamed;

public final class Flag {
    public final boolean enabled;

    public Flag(boolean enabled) {
        this.enabled = enabled;
    }

    public Flag(boolean enabled, int i) {
        this.enabled = enabled;
    }
}
