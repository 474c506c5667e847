/*
 * Adapts a ProfileFragment's post refresh to a Kotlin no-argument function, so it can be passed to
 * code that calls Function0.invoke() and expects Unit back.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActionInvoker implements Function0 {

    public final byte kind;
    public final ProfileFragment target;

    public ActionInvoker(ProfileFragment target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind take the same path.
        switch (this.kind) {
            case 0:
                target.refreshPosts();
                return Unit.INSTANCE;
            default:
                target.refreshPosts();
                return Unit.INSTANCE;
        }
    }
}
