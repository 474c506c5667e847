/*
 * Message-model builder that also exposes the wrapped MessageModel as its delegate source, and
 * clones itself by copying the builder.
 */
package unnamed;

public final class CloneableDelegate extends MessageModelBuilder implements MessageModelSource {
    @Override
    public final MessageModel getDelegate() {
        return this.delegate;
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    public CloneableDelegate(MessageModel delegate) {
        super(delegate);
    }
}
