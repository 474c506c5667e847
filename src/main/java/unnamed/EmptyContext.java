/*
 * A singleton context element that serves as its own key, so lookup and removal match only when
 * given this same object.
 */
package unnamed;

public final class EmptyContext implements ContextElement, ContextKey {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final ContextElement get(ContextKey key) {
        key.getClass();
        // Calling getClass makes a null key fail with NullPointerException before the comparison.
        return p41.b(this, key) ? this : null;
    }

    @Override
    public final ContextKey getKey() {
        return this;
    }

    @Override
    public final Object fold(Object initial, kv0 operation) {
        // A single element folds by applying the operation once to the initial value and this.
        return operation.invoke(initial, this);
    }

    @Override
    public final ContextElementBase minusKey(ContextKey key) {
        key.getClass();
        // Removing its own key yields LogDefaults.EMPTY; any other key leaves this element in
        // place.
        return p41.b(this, key) ? LogDefaults.EMPTY : this;
    }

    @Override
    public final ContextElementBase plus(ContextElementBase context) {
        return AbstractComponent.plusDefault(this, context);
    }
}
