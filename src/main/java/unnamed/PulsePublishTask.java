/*
 * Coroutine step run when pulses are handed off for publishing. It tells the user that publishing
 * continues in the background, then closes the studio activity with RESULT_OK.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.widget.Toast;

import com.melroza.gc365.ui.activities.PulseStudioActivity;
import kotlin.Unit;

public final class PulsePublishTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PulseStudioActivity activity;
    public final int pulseCount;

    public PulsePublishTask(int i, PulseStudioActivity pulseStudioActivity, Continuation continuation) {
        super(2, continuation);
        this.pulseCount = i;
        this.activity = pulseStudioActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PulsePublishTask(this.pulseCount, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh task for the given scope and continuation and runs its body
        // straight away, ignoring the body's return value.
        PulsePublishTask task = (PulsePublishTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int i = this.pulseCount;
        // A count above 1 uses the plural message built around the number; 1 or less gives the
        // singular text.
        String str = i > 1 ? StringFormatter.concatWithInt(i, "Publishing ", " pulses in background... ⚡") : "Publishing pulse in background... ⚡";
        PulseStudioActivity activity2 = this.activity;
        if (!activity2.isFinishing() && !activity2.isDestroyed()) {
            // The in-app notice is shown on the UI thread only while the activity is still alive.
            activity2.runOnUiThread(new NoticeTask(activity2, str, ToastType.INFO, 2400L, (byte) 0));
        } else {
            // The activity is going away, so fall back to a plain application toast
            try {
                Toast.makeText(activity2.getApplicationContext(), str, 0).show();
            } catch (Exception unused) {
            }
        }
        // RESULT_OK and finish run on both paths, so the caller sees success even if no message
        // could be shown.
        activity2.setResult(-1);
        activity2.finish();
        return Unit.INSTANCE;
    }
}
