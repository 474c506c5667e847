/*
 * Pairs an ObserverRegistry with a StateObserver and adds the observer to the registry as soon as
 * the pair is constructed.
 */
package unnamed;

public final class ListenerRegistration {
    public StateObserver listener;
    public final ObserverRegistry registry;

    public ListenerRegistration(ObserverRegistry registry, StateObserver listener) {
        this.registry = registry;
        this.listener = listener;
        registry.addObserver(listener);
    }
}
