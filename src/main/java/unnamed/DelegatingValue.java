/*
 * Base for wrappers whose toString is the string form of the value returned by delegate.
 */
package unnamed;

public abstract class DelegatingValue {
    public abstract Object delegate();

    @Override
    public String toString() {
        return delegate().toString();
    }
}
