/*
 * Ties an ObserverEntry's presence in an ObserverRegistry to the lifecycle of a host: each
 * lifecycle event is mapped to an add, a remove or a full unregister for one fixed target state.
 * Adding and removing go straight to the registry's observer list, and invalidateCallback runs
 * after each change.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

// Lifecycle observer that adds [observer] when [targetState] is entered, removes it
// when [targetState] is left, and unregisters it on destroy.
public final class ObserverLifecycleBinder implements LifecycleEventListener {
    public final ObserverRegistry registry;
    public final LifecycleState targetState;
    public final ObserverEntry observer;

    public ObserverLifecycleBinder(ObserverRegistry registry, LifecycleState targetState, ObserverEntry observer) {
        super();
        this.registry = registry;
        this.targetState = targetState;
        this.observer = observer;
    }

    @Override
    public void onStateChanged(LifecycleHost source, LifecycleEvent event) {
        ObserverRegistry registry = this.registry;
        Runnable invalidateCallback = registry.invalidateCallback;
        CopyOnWriteArrayList observers = registry.observers;
        int ordinal = this.targetState.ordinal();
        // Only ordinals 2, 3 and 4 have an up event (ON_CREATE, ON_START, ON_RESUME); for any
        // other target state upEvent is null and no event adds the observer.
        LifecycleEvent upEvent = ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? null : LifecycleEvent.ON_RESUME : LifecycleEvent.ON_START : LifecycleEvent.ON_CREATE;
        if (event == upEvent) {
            observers.add(this.observer);
            invalidateCallback.run();
            return;
        }
        // Checked before the down event, so for ordinal 2, whose down event is ON_DESTROY, this
        // branch always handles the event and the list-remove path below never runs for it.
        if (event == LifecycleEvent.ON_DESTROY) {
            registry.removeObserver(this.observer);
            return;
        }
        LifecycleEvent downEvent = null;
        if (ordinal == 2) {
            downEvent = LifecycleEvent.ON_DESTROY;
        } else if (ordinal == 3) {
            downEvent = LifecycleEvent.ON_STOP;
        } else if (ordinal == 4) {
            downEvent = LifecycleEvent.ON_PAUSE;
        }
        // With ordinal 3, ON_START adds the observer and ON_STOP takes it out of the list again.
        if (event == downEvent) {
            observers.remove(this.observer);
            invalidateCallback.run();
        }
    }
}
