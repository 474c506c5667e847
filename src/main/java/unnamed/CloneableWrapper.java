/*
 * A BaseStateSequence over a Payload that exposes it through Duplicable and clones by delegating
 * to the inherited copy().
 */
package unnamed;

public final class CloneableWrapper extends BaseStateSequence implements Duplicable {
    public CloneableWrapper(Payload payload) {
        super(payload);
    }

    @Override
    public final Payload getPayload() { return this.payload; }

    @Override
    public final Object clone() { return copy(); }

}
