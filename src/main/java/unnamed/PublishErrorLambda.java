/*
 * Coroutine body that reports a failed publish on the image picker screen. It re-enables the
 * publish button, resets its label, and shows "Network error: " followed by the exception's
 * localized message. The mode byte is set at construction and copied through create. invoke builds
 * a fresh instance through create and runs invokeSuspend on it with Unit, so each launch works on
 * its own copy of the activity, error and mode.
 */
package unnamed;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import android.widget.Toast;

import com.melroza.gc365.databinding.ActivityCommunityImagePickerBinding;
import com.melroza.gc365.ui.activities.CommunityImagePickerActivity;

public final class PublishErrorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommunityImagePickerActivity activity;
    public final Exception error;
    public final byte mode;

    public PublishErrorLambda(CommunityImagePickerActivity activity, Exception error, Continuation continuation, byte mode) {
        // The arity of 2 matches the two arguments that Function2.invoke takes.
        super(2, continuation);
        this.mode = mode;
        this.activity = activity;
        this.error = error;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Throwable e = this.error;
        switch (mode) {
            case 0:
                // If the resumed result is a failure, it is rethrown here, before any UI is
                // touched.
                ResultKt.throwOnFailure($result);
                ActivityCommunityImagePickerBinding activityCommunityImagePickerBinding = this.activity.binding;
                // A null binding means the property was never set. It throws
                // UninitializedPropertyAccessException naming "binding".
                if (activityCommunityImagePickerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityCommunityImagePickerBinding.btnPublish.setEnabled(true);
                // The binding is read again rather than reused from the previous step, and it gets
                // the same null check.
                ActivityCommunityImagePickerBinding activityCommunityImagePickerBinding2 = this.activity.binding;
                if (activityCommunityImagePickerBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityCommunityImagePickerBinding2.btnPublish.setText("Publish");
                String msg = StringFormatter.concatPair("Network error: ", e.getLocalizedMessage());
                CommunityImagePickerActivity communityImagePickerActivity = this.activity;
                // While the activity is neither finishing nor destroyed, a NoticeTask of type
                // ERROR is posted to the UI thread. Otherwise the code falls back to a Toast.
                if (!communityImagePickerActivity.isFinishing() && !communityImagePickerActivity.isDestroyed()) {
                    communityImagePickerActivity.runOnUiThread(new NoticeTask(communityImagePickerActivity, msg, ToastType.ERROR, 2400L, (byte) 0));
                    break;
                } else {
                    try {
                        // Duration 0 is Toast.LENGTH_SHORT. The application context is used
                        // because the activity is going away.
                        Toast.makeText(communityImagePickerActivity.getApplicationContext(), msg, 0).show();
                        break;
                    } catch (Exception unused) {
                        break;
                    }
                }
            // This covers every mode other than 0 and runs the same steps as case 0.
            default:
                ResultKt.throwOnFailure($result);
                ActivityCommunityImagePickerBinding activityCommunityImagePickerBinding3 = this.activity.binding;
                if (activityCommunityImagePickerBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityCommunityImagePickerBinding3.btnPublish.setEnabled(true);
                ActivityCommunityImagePickerBinding activityCommunityImagePickerBinding4 = this.activity.binding;
                if (activityCommunityImagePickerBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityCommunityImagePickerBinding4.btnPublish.setText("Publish");
                String msg2 = StringFormatter.concatPair("Network error: ", e.getLocalizedMessage());
                CommunityImagePickerActivity communityImagePickerActivity2 = this.activity;
                if (!communityImagePickerActivity2.isFinishing() && !communityImagePickerActivity2.isDestroyed()) {
                    communityImagePickerActivity2.runOnUiThread(new NoticeTask(communityImagePickerActivity2, msg2, ToastType.ERROR, 2400L, (byte) 0));
                    break;
                } else {
                    try {
                        Toast.makeText(communityImagePickerActivity2.getApplicationContext(), msg2, 0).show();
                        break;
                    } catch (Exception unused2) {
                        break;
                    }
                }
        }
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        byte mode = this.mode;
        Exception error = this.error;
        CommunityImagePickerActivity activity = this.activity;
        // Mode 0 is kept, and any other value becomes 1. Both give the same behaviour in
        // invokeSuspend.
        switch (mode) {
            case 0:
                return new PublishErrorLambda(activity, error, continuation, (byte) 0);
            default:
                return new PublishErrorLambda(activity, error, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (mode) {
            case 0:
                ((PublishErrorLambda) create(coroutineScope, continuation)).invokeSuspend(unit);
                break;
            default:
                ((PublishErrorLambda) create(coroutineScope, continuation)).invokeSuspend(unit);
                break;
        }
        return unit;
    }
}
