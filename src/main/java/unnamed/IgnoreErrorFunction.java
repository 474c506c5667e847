/*
 * Shared no-op Function1: invoke accepts any argument, including null, and always returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

// Takes a Throwable and ignores it.
public final class IgnoreErrorFunction implements Function1 {
    public static final IgnoreErrorFunction INSTANCE = new IgnoreErrorFunction();

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
