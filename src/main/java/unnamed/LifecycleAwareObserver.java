/*
 * Wraps a value observer so it follows a lifecycle owner: each lifecycle event re-reads the
 * owner's current state and dispatches whether it is at least STARTED, while DESTROYED removes the
 * wrapped observer from the registry instead. The state is always read by casting the owner's
 * lifecycle to LifecycleRegistry, so that cast must hold.
 */
package unnamed;

public final class LifecycleAwareObserver extends LifecycleObserverBase implements LifecycleEventObserver {

    public final LifecycleOwnerRegistry registry;

    public final LifecycleOwner owner;

    public LifecycleAwareObserver(LifecycleOwnerRegistry lifecycleOwnerRegistry, LifecycleOwner lifecycleOwner, ValueObserver valueObserver) {
        super(lifecycleOwnerRegistry, valueObserver);
        this.registry = lifecycleOwnerRegistry;
        this.owner = lifecycleOwner;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        LifecycleState currentState = ((LifecycleRegistry) this.owner.getLifecycle()).currentState;
        if (currentState == LifecycleState.DESTROYED) {
            // Removal goes through the registry and uses the wrapped observer, not this wrapper.
            this.registry.removeObserver(this.observer);
            return;
        }
        // Dispatch again whenever the state changed while dispatching
        LifecycleState previousState = null;
        while (previousState != currentState) {
            dispatchState(isAtLeastStarted());
            previousState = currentState;
            currentState = ((LifecycleRegistry) this.owner.getLifecycle()).currentState;
        }
    }

    @Override
    public void detachFromLifecycle() {
        // This detaches the wrapper from the owner's lifecycle only; the registry entry is left
        // alone.
        this.owner.getLifecycle().removeObserver(this);
    }

    @Override
    public boolean isAttachedTo(LifecycleOwner owner) {
        return this.owner == owner;
    }

    @Override
    public boolean isAtLeastStarted() {
        // compareTo follows enum declaration order, so STARTED and any state declared after it
        // count as active.
        return ((LifecycleRegistry) this.owner.getLifecycle()).currentState.compareTo(LifecycleState.STARTED) >= 0;
    }
}
