/*
 * Wraps a delegate node and records a byte kind. Every kind, including values outside 0 to 4,
 * takes the same branch in both methods.
 */
package unnamed;

public final class TaggedWrapper extends DelegatingBase implements DelegateHolder {

    public final byte kind;

    public TaggedWrapper(final DelegateNode delegate, final byte kind) {
        super(delegate);
        this.kind = kind;
    }

    @Override
    public final DelegateNode getDelegate() {
        // Each branch, default included, returns the same delegate field, so kind has no effect
        // here.
        switch (kind) {
            case 0:
                return delegate;
            case 1:
                return delegate;
            case 2:
                return delegate;
            case 3:
                return delegate;
            case 4:
                return delegate;
            default:
                return delegate;
        }
    }

    @Override
    public final Object clone() {
        // Each branch returns cloneDelegate()'s result, so adding a kind changes nothing unless
        // its branch differs.
        switch (kind) {
            case 0:
                return cloneDelegate();
            case 1:
                return cloneDelegate();
            case 2:
                return cloneDelegate();
            case 3:
                return cloneDelegate();
            case 4:
                return cloneDelegate();
            default:
                return cloneDelegate();
        }
    }
}
