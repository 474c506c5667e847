/*
 * Wraps a ValueProvider and asks it for a value at most once per instance, then returns the cached
 * result on every later get.
 */
package unnamed;

import java.io.Serializable;

public final class MemoizingSupplier implements ValueProvider, Serializable {
    /**
     * volatile, so a thread that reads true also sees the value written before it. Both fields are
     * transient, so a deserialized copy calls the delegate again.
     */
    public transient volatile boolean initialized;
    public transient Object value;
    public final ValueProvider delegate;

    public MemoizingSupplier(ValueProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // Double-checked locking so the delegate is asked only once.
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    Object result = value = delegate.get();
                    initialized = true;
                    return result;
                }
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        // Shows the cached value once it has been computed, and the delegate before that.
        return new StringBuilder("Suppliers.memoize(")
                .append(initialized ? (Object) ("<supplier that returned " + value + ">") : (Object) delegate).append(")").toString();
    }
}
