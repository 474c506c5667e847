/*
 * Lazily computes one value from a delegate and caches it, swapping the delegate for the UNSET
 * sentinel once done.
 */
package unnamed;

public final class MemoizingSupplier2 implements ValueProvider {
    public static final MultiSupplier UNSET;
    public volatile ValueProvider delegate;
    public Object value;

    @Override
    public final Object get() {
        final ValueProvider delegate = this.delegate;
        final MultiSupplier unset = MemoizingSupplier2.UNSET;
        // Double-checked: the volatile read skips locking after the first computation, and value
        // is written before the volatile delegate write, so a thread that sees UNSET also sees
        // value.
        if (delegate != unset) {
            synchronized (this) {
                if (this.delegate != unset) {
                    // If delegate.get() throws, the delegate stays and the next call retries; a
                    // null result is cached like any other.
                    final Object result = this.value = this.delegate.get();
                    this.delegate = unset;
                    return result;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        final Object delegate = this.delegate;
        final StringBuilder sb = new StringBuilder("Suppliers.memoize(");
        final String str = "<supplier that returned ";
        Object o = delegate;
        if (delegate == MemoizingSupplier2.UNSET) {
            // After computation prints e.g. Suppliers.memoize(<supplier that returned 5>).
            o = str + this.value + ">";
        }
        return sb.append(o).append(")").toString();
    }

    static {
        UNSET = new MultiSupplier((byte)3);
    }
}
