/*
 * Runs one of two actions on an observer registry, picked by the mode byte fixed at construction.
 * Modes other than 1 forward to the registry's back-press handling. Mode 1 scans the registry's
 * callbacks from the end and then clears its pending callback. Every call returns the Unit
 * singleton.
 */
package unnamed;

import java.util.ListIterator;

public final class ActionLambda extends KotlinLambda implements ThunkFunction {
    public final ObserverRegistry2 registry;
    public final byte mode;

    public ActionLambda(ObserverRegistry2 registry, byte mode) {
        super(0);
        this.mode = mode;
        this.registry = registry;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        ObserverRegistry2 registry = this.registry;
        switch (mode) {
            case 0:
                registry.handleBackPressed();
                return unit;
            case 1: {
                ObserverSet callbacks = registry.callbacks;
                ListIterator iterator = callbacks.listIterator(callbacks.size());

                // Find the last enabled observer
                Object found;
                // The scan starts after the last element and moves backwards. It stops at the
                // first observer whose enabled flag is set, or ends with null once the start is
                // passed. For callbacks [A enabled, B disabled] it checks B first and then stops
                // at A.
                do {
                    if (!iterator.hasPrevious()) {
                        found = null;
                        break;
                    }

                    found = iterator.previous();
                } while (!((Observer) found).enabled);

                Observer observer = (Observer) found;
                registry.pendingCallback = null;
                return unit;
            }
            default:
                registry.handleBackPressed();
                return unit;
        }
    }
}
