/*
 * Abstract unchecked exception that carries a message and the Fragment it concerns, and rejects a
 * null fragment with NullPointerException.
 */
package unnamed;

abstract public class FragmentStateException extends RuntimeException {
    public final androidx.fragment.app.Fragment fragmentManager;

    public FragmentStateException(androidx.fragment.app.Fragment fragmentManagerImpl, String str) {
        super(str);
        fragmentManagerImpl.getClass();
        this.fragmentManager = fragmentManagerImpl;
    }
}
