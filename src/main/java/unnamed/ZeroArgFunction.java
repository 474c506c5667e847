package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Base class for Kotlin lambdas; the arity passed to KotlinLambda is 0.
 */
public abstract class ZeroArgFunction extends KotlinLambda implements Function1 {
    protected ZeroArgFunction() {
        super(0);
    }
}
