/*
 * Wraps a Payload in a BaseStateSequence; getDelegate returns the inherited delegate field and
 * clone returns copy().
 */
package unnamed;

public final class WrappedDelegate extends BaseStateSequence implements Duplicable {
    public WrappedDelegate(Payload payload) {
        super(payload);
    }

    @Override // unnamed.Duplicable
    public Payload getDelegate() {
        return this.delegate;
    }

    @Override // java.lang.Object
    public Object clone() {
        return copy();
    }
}
