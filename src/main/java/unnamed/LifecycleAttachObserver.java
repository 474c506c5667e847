/*
 * Ties a saved-state entry to a lifecycle. attach registers the holder's current value under key
 * in the StateRegistry and starts observing the lifecycle, and a destroy event stops observing and
 * clears the attached flag. attached allows one registration per attach cycle.
 */
package unnamed;

import java.io.Closeable;

public final class LifecycleAttachObserver implements ja1, Closeable {
    public final String key;
    public final StateHolder registry;
    public boolean attached;

    public LifecycleAttachObserver(String key, StateHolder statefulObserver) {
        this.key = key;
        this.registry = statefulObserver;
    }

    @Override
    public final void b(la1 source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            this.attached = false;
            source.getLifecycle().removeObserver(this);
        }
    }

    @Override
    public final void close() {
    }

    public final void attach(StateRegistry savedStateRegistry, ObservableLifecycle lifecycle) {
        savedStateRegistry.getClass();
        lifecycle.getClass();
        // A second attach before destroy only logs a warning, so the key is not registered twice.
        if (!this.attached) {
            this.attached = true;
            lifecycle.addObserver(this);
            StateValue statevalueinfo = this.registry.value;
            savedStateRegistry.register(this.key, statevalueinfo);
        } else {
            Logger3.warn("Already attached to lifecycleOwner");
        }
    }
}
