/*
 * Function0 that always returns Unit. kind is stored but does not change the result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The callbacks SherpaTtsManager.speak uses when the caller passes none: kind 17 for start and
 * kind 18 for done. Both do nothing.
 */
public final class DefaultCallback implements Function0<Unit> {
    public final byte kind;

    public DefaultCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
