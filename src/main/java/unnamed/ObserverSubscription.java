/*
 * Handle pairing an Observer with the ObserverRegistry2 it joined; cancel undoes the registration
 * on both sides.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ObserverSubscription implements Subscription {
    public final ObserverRegistry2 registry;

    public final Observer observer;

    public ObserverSubscription(ObserverRegistry2 registry, Observer observer) {
        observer.getClass();
        this.registry = registry;
        this.observer = observer;
    }

    /**
     * Removes the observer from the registry, clears registry.current if it points at this
     * observer, and drops this subscription from the observer. It then runs enabledChangedCallback
     * once and clears it, so a second cancel invokes nothing.
     */
    @Override
    public final void cancel() {
        ObserverRegistry2 registry = this.registry;
        ObserverSet set = registry.observers;
        Observer observer = this.observer;
        set.remove(observer);
        if (Intrinsics.areEqual(registry.current, observer)) {
            observer.getClass();
            registry.current = null;
        }
        observer.getClass();
        observer.subscriptions.remove(this);
        Function0 callback3 = observer.enabledChangedCallback;
        if (callback3 != null) {
            callback3.invoke();
        }
        observer.enabledChangedCallback = null;
    }
}
