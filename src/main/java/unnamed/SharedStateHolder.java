/*
 * Holder that exposes its state through StateSource, where clone returns copyHolder's result
 * instead of Object.clone.
 */
package unnamed;

public final class SharedStateHolder extends BaseStateHolder implements StateSource {

    @Override
    public final SharedState getState() {
        return this.state;
    }

    @Override
    public final Object clone() {
        return copyHolder();
    }

    public SharedStateHolder(SharedState state) {
        super(state);
    }

}
