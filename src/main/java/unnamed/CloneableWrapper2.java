/*
 * Wraps a Payload in the base sequence state, returns it as the value, and lets clone hand back
 * the result of duplicate.
 */
package unnamed;

public final class CloneableWrapper2 extends BaseStateSequence implements Duplicable {
    public CloneableWrapper2(Payload payload) {
        super(payload);
    }

    @Override
    public final Payload getValue() {
        return this.payload;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }
}
