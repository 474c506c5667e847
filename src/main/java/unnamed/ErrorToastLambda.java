/*
 * Runs as a coroutine body that shows an error toast through ErrorNotifier, built from the held
 * exception's localized message. The kind byte picks the wording: download error, upload failure,
 * or failure to post a pulse. create copies the lambda onto a new continuation with the same
 * context, exception and kind. invoke builds that copy and runs its body straight away. The body
 * never suspends and always finishes with Unit.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ErrorToastLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects the download message, 1 the upload message, and any other value the post-pulse
     * message.
     */
    public final byte kind;
    public final Context context;
    public final Exception exception;

    public ErrorToastLambda(Context context, Exception exception, Continuation completion,
                            byte kind) {
        // Arity 2 matches the two Function2 arguments, the coroutine scope and the continuation.
        super(2, completion);
        this.kind = kind;
        this.context = context;
        this.exception = exception;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        byte kind = this.kind;
        Exception exception = this.exception;
        Context context = this.context;
        // Kinds other than 0 and 1 are rebuilt as kind 2, which gives the same post-pulse branch
        // in invokeSuspend.
        switch (kind) {
            case 0:
                return new ErrorToastLambda(context, exception, completion, (byte) 0);
            case 1:
                return new ErrorToastLambda(context, exception, completion, (byte) 1);
            default:
                return new ErrorToastLambda(context, exception, completion, (byte) 2);
        }
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) firstArg;
        Continuation completion = (Continuation) secondArg;
        // Every branch does the same thing: it runs the fresh copy's body with Unit and then
        // returns Unit, whatever the body produced.
        switch (kind) {
            case 0:
                ((ErrorToastLambda) create(scope, completion)).invokeSuspend(unit);
                return unit;
            case 1:
                ((ErrorToastLambda) create(scope, completion)).invokeSuspend(unit);
                return unit;
            default:
                ((ErrorToastLambda) create(scope, completion)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        byte kind = this.kind;
        String fallback = "Unknown error";
        Unit unit = Unit.INSTANCE;
        ToastType type = ToastType.ERROR;
        Throwable exception = this.exception;
        Context context = this.context;
        switch (kind) {
            case 0:
                // If the resumed value carries a failure result, its exception is rethrown here
                // and no toast is shown.
                ResultKt.throwOnFailure(value);
                // This branch adds no fallback text; the localized message is concatenated as it
                // is.
                ErrorNotifier.showToast(context,
                        "Download error: " + exception.getLocalizedMessage(), type);
                return unit;
            case 1: {
                ResultKt.throwOnFailure(value);
                String localizedMessage = exception.getLocalizedMessage();
                // A null message falls back to the fixed text, for example an exception without a
                // message gives "Upload failed: Unknown error".
                ErrorNotifier.showToast(context, "Upload failed: "
                        .concat(localizedMessage != null ? localizedMessage : fallback), type);
                return unit;
            }
            default: {
                ResultKt.throwOnFailure(value);
                String localizedMessage = exception.getLocalizedMessage();
                ErrorNotifier.showToast(context, "Failed to post pulse: "
                        .concat(localizedMessage != null ? localizedMessage : fallback), type);
                return unit;
            }
        }
    }
}
