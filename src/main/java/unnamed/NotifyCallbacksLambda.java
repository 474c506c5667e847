/*
 * Kotlin suspend lambda that calls each Function1 in a list with a Boolean: true for variant 1 and
 * false for every other variant. It takes a scope and a continuation. invoke builds a fresh copy
 * bound to that continuation through create, then runs the copy's body at once with Unit. The body
 * never suspends and returns Unit after every callback has been called.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NotifyCallbacksLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte variant;

    public final List callbacks;

    public NotifyCallbacksLambda(List list, Continuation continuation, byte b) {
        // Arity 2 matches the scope and continuation arguments of Function2.
        super(2, continuation);
        this.variant = b;
        this.callbacks = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each copy keeps the same callback list; any variant other than 0 or 1 becomes 2, which
        // also passes false.
        switch (this.variant) {
            case 0:
                return new NotifyCallbacksLambda(this.callbacks, continuation, (byte) 0);
            case 1:
                return new NotifyCallbacksLambda(this.callbacks, continuation, (byte) 1);
            default:
                return new NotifyCallbacksLambda(this.callbacks, continuation, (byte) 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((NotifyCallbacksLambda) create((CoroutineScope) obj,
                        (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((NotifyCallbacksLambda) create((CoroutineScope) obj,
                        (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((NotifyCallbacksLambda) create((CoroutineScope) obj,
                        (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                // Rethrows if the incoming result is a failure, so no callback runs after an
                // upstream error.
                ResultKt.throwOnFailure(obj);
                // Callbacks run synchronously in list order; an exception from one skips the rest
                // and propagates out.
                Iterator it = this.callbacks.iterator();
                while (it.hasNext()) {
                    ((Function1) it.next()).invoke(Boolean.FALSE);
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                Iterator it2 = this.callbacks.iterator();
                while (it2.hasNext()) {
                    ((Function1) it2.next()).invoke(Boolean.TRUE);
                }
                break;
            default:
                ResultKt.throwOnFailure(obj);
                Iterator it3 = this.callbacks.iterator();
                while (it3.hasNext()) {
                    ((Function1) it3.next()).invoke(Boolean.FALSE);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
