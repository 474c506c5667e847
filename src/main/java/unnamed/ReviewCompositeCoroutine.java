/*
 * Coroutine body with two variants that share one activity and one bitmap. Variant 0 enters the
 * review step: it shows the composite, reveals the review overlay, hides the progress bar and
 * clears the capture-in-progress flag. Any other variant only replaces the review image and
 * announces the top/bottom swap. create builds a fresh copy of the same variant for each launch,
 * and invoke runs it to completion at once.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;

import com.melroza.gc365.databinding.ActivityDualCameraCaptureBinding;
import com.melroza.gc365.ui.activities.DualCameraCaptureActivity;

public final class ReviewCompositeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 selects the review-entry variant. Any other value selects the swapped-image variant, which
     * create also preserves.
     */
    public final byte taskType;
    public final DualCameraCaptureActivity activity;
    public final Bitmap bitmap;

    public ReviewCompositeCoroutine(DualCameraCaptureActivity dualCameraCaptureActivity, Bitmap bitmap, Continuation continuation, byte b) {
        super(2, continuation);
        this.taskType = b;
        this.activity = dualCameraCaptureActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.taskType) {
            case 0:
                return new ReviewCompositeCoroutine(this.activity, this.bitmap, continuation, (byte) 0);
            default:
                return new ReviewCompositeCoroutine(this.activity, this.bitmap, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.taskType) {
            case 0:
                ((ReviewCompositeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((ReviewCompositeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.taskType) {
            case 0:
                // If the coroutine was resumed with a failure, that exception is rethrown before
                // any view is touched.
                ResultKt.throwOnFailure(obj);
                // The step change comes first, so it holds even if a later binding check throws.
                this.activity.captureStep = ReviewStep.REVIEW;
                ActivityDualCameraCaptureBinding activityDualCameraCaptureBinding = this.activity.binding;
                // binding is late-initialised, and reading it before it is set throws
                // UninitializedPropertyAccessException. Each of the three reads below repeats the
                // check.
                if (activityDualCameraCaptureBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityDualCameraCaptureBinding.ivReviewComposite.setImageBitmap(this.bitmap);
                ActivityDualCameraCaptureBinding activityDualCameraCaptureBinding2 = this.activity.binding;
                if (activityDualCameraCaptureBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityDualCameraCaptureBinding2.layoutReviewOverlay.setVisibility(android.view.View.VISIBLE);
                ActivityDualCameraCaptureBinding activityDualCameraCaptureBinding3 = this.activity.binding;
                if (activityDualCameraCaptureBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityDualCameraCaptureBinding3.progressBarCapturing.setVisibility(android.view.View.GONE);
                // Clearing the flag last means a new capture is allowed only after the overlay is
                // showing and the progress bar is gone.
                this.activity.captureInProgress.set(false);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                ActivityDualCameraCaptureBinding activityDualCameraCaptureBinding4 = this.activity.binding;
                if (activityDualCameraCaptureBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only the image changes here. captureStep and the capture-in-progress flag keep
                // their values.
                activityDualCameraCaptureBinding4.ivReviewComposite.setImageBitmap(this.bitmap);
                String str = "Swapped Top and Bottom halves";
                ToastType a2 = ToastType.INFO;
                DualCameraCaptureActivity dualCameraCaptureActivity = this.activity;
                // A finishing or destroyed activity gets a plain Toast on the application context,
                // with any failure swallowed. Otherwise the in-app notice is posted to the UI
                // thread with duration argument 2400.
                if (dualCameraCaptureActivity.isFinishing() || dualCameraCaptureActivity.isDestroyed()) {
                    try {
                        android.widget.Toast.makeText(dualCameraCaptureActivity.getApplicationContext(), str, android.widget.Toast.LENGTH_SHORT).show();
                    } catch (Exception unused) {
                    }
                } else {
                    dualCameraCaptureActivity.runOnUiThread(new NoticeTask(dualCameraCaptureActivity, str, a2, 2400L, (byte) 0));
                }
                return Unit.INSTANCE;
        }
    }
}
