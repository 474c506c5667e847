/*
 * Suspend lambda run for one call signal; its kind byte selects the work. Kind 0 seeds the remote
 * SDP offer from a stored payload. Kind 2 ends an incoming call that was answered or declined
 * elsewhere. Kinds 1 and 3 pass the payload to the activity's signal handler. create copies the
 * lambda, with the same activity, payload and kind, for a new continuation, and invoke builds that
 * copy and runs its invokeSuspend directly. No branch suspends, so each runs to the end and
 * returns Unit.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.melroza.gc365.ui.activities.CallActivity;
import com.melroza.gc365.webrtc.CallNotificationHelper;
import com.melroza.gc365.webrtc.CallSignalPayload;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CallSignalCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public final CallActivity activity;
    public final CallSignalPayload payload;

    public CallSignalCoroutine(CallActivity callActivity, CallSignalPayload callSignalPayload, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.activity = callActivity;
        this.payload = callSignalPayload;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        byte b = this.kind;
        CallSignalPayload callSignalPayload = this.payload;
        CallActivity callActivity = this.activity;
        // Every branch builds the copy from the same activity and payload; any kind above 2
        // becomes 3.
        switch (b) {
            case 0:
                return new CallSignalCoroutine(callActivity, callSignalPayload, continuation, (byte) 0);
            case 1:
                return new CallSignalCoroutine(callActivity, callSignalPayload, continuation, (byte) 1);
            case 2:
                return new CallSignalCoroutine(callActivity, callSignalPayload, continuation, (byte) 2);
            default:
                return new CallSignalCoroutine(callActivity, callSignalPayload, continuation, (byte) 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation completion = (Continuation) obj2;
        // Each branch makes a fresh instance bound to the completion and runs it at once; the
        // result of invokeSuspend is dropped and Unit is returned.
        switch (b) {
            case 0:
                ((CallSignalCoroutine) create(scope, completion)).invokeSuspend(unit);
                return unit;
            case 1:
                ((CallSignalCoroutine) create(scope, completion)).invokeSuspend(unit);
                return unit;
            case 2:
                ((CallSignalCoroutine) create(scope, completion)).invokeSuspend(unit);
                return unit;
            default:
                ((CallSignalCoroutine) create(scope, completion)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        CallSignalPayload callSignalPayload = this.payload;
        CallActivity callActivity = this.activity;
        switch (b) {
            case 0:
                // Rethrows when the coroutine was resumed with a failure result, before any work
                // is done.
                ResultKt.throwOnFailure(obj);
                // The stored offer only fills an empty slot, so an offer already received by
                // another path is kept.
                if (callActivity.remoteSdpOffer == null) {
                    callActivity.remoteSdpOffer = callSignalPayload.getSdp();
                    // A blank call id is replaced by the payload's, and one already set is kept.
                    if (StringsKt.isBlank(callActivity.callId)) {
                        callActivity.callId = callSignalPayload.getCallId();
                    }
                    Log.d("CallActivity", "Seeded remoteSdpOffer from local database for callId=" + callActivity.callId);
                    // If the user has already answered, the seeded offer is handled at once.
                    if (callActivity.answered) {
                        callActivity.handleRemoteOffer(callSignalPayload.getSdp());
                    }
                }
                return unit;
            case 1: {
                ResultKt.throwOnFailure(obj);
                boolean callInProgress = CallActivity.callInProgress;
                callActivity.handleSignal(callSignalPayload);
                return unit;
            }
            case 2:
                ResultKt.throwOnFailure(obj);
                // Only the receiving side of a call that is not yet active reacts; the initiator,
                // or a call already under way, ignores this signal.
                if (!callActivity.isInitiator && !callActivity.callActive) {
                    // Any payload type other than "answer" is reported as a decline.
                    String str = Intrinsics.areEqual(callSignalPayload.getType(), "answer") ? "Call answered on another device" : "Call declined on another device";
                    if (callActivity.isFinishing() || callActivity.isDestroyed()) {
                        try {
                            Toast.makeText(callActivity.getApplicationContext(), str, 0).show();
                        } catch (Exception e) {
                        }
                    } else {
                        ErrorNotifier.showToast(callActivity, str, ToastType.INFO);
                    }
                    // Clears the incoming-call notification, then ends the call with the reason
                    // "canceled".
                    CallNotificationHelper.INSTANCE.dismissNotification(callActivity);
                    callActivity.endCall("canceled");
                }
                return unit;
            // Handled the same way as kind 1.
            default: {
                ResultKt.throwOnFailure(obj);
                boolean callInProgress = CallActivity.callInProgress;
                callActivity.handleSignal(callSignalPayload);
                return unit;
            }
        }
    }
}
