/*
 * A Runnable that does one of two call-screen actions on a CallActivity, chosen by the kind byte.
 * The activity and query are fixed at construction, and run() reads the activity's fields only
 * when it executes. Kind 0 is a plain synchronous call. Any other kind launches a coroutine in the
 * activity's lifecycle scope, so the work is cancelled if that lifecycle is destroyed.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;

import com.melroza.gc365.ui.activities.CallActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Kind 0 opens the switch-call dialog; any other kind starts the assistant with the query, the
 * in-call history and the last turn's language classification.
 */
public final class CallActivityRunnable implements Runnable {
    public final byte kind;
    public final CallActivity activity;
    public final String query;

    public CallActivityRunnable(CallActivity callActivity, String str, byte kind) {
        this.kind = kind;
        this.activity = callActivity;
        this.query = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CallActivity callActivity = this.activity;
                String str = this.query;
                callActivity.showSwitchCallDialog(str);
                return;
            default:
                CallActivity callActivity2 = this.activity;
                String query = this.query;
                // The lambda reads inCallMessages and turnClassification from the activity when
                // the coroutine body runs, not when this runnable was built. A turn recorded
                // between construction and launch is therefore included.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(callActivity2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> ResetPasswordJobKt.startAiAssistant(callActivity2, query, callActivity2.inCallMessages, callActivity2.turnClassification, continuation));
                return;
        }
    }
}
