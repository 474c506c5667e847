/*
 * Default hooks: onStateChanged and isStateful both return false unless overridden.
 */
package unnamed;

public abstract class GestureBlocker {
    public boolean onStateChanged(int[] state) {
        return false;
    }

    public boolean isStateful() {
        return false;
    }
}
