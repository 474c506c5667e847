/*
 * Abstract base for Kotlin Function1 lambdas whose constructor passes arity 0 to Lambda.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public abstract class ZeroArgFunction extends Lambda implements Function1 {
    protected ZeroArgFunction() {
        super(0);
    }
}
