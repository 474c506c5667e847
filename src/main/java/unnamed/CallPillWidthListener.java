/*
 * Drives the width of the call screen's header pill from a running ValueAnimator. On each update
 * it reads the animated Integer, writes it into layoutHeaderPill's layout params and assigns those
 * params back so the view is laid out again. Both branches of the type switch do the same work, so
 * the type byte does not change the result. The activity's binding must be set before the animator
 * runs, or the Kotlin uninitialized-property exception is thrown.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.melroza.gc365.databinding.ActivityCallBinding;
import com.melroza.gc365.ui.activities.CallActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CallPillWidthListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte type;
    public final CallActivity activity;

    public CallPillWidthListener(CallActivity callActivity, byte type) {
        this.type = type;
        this.activity = callActivity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        byte type = this.type;
        CallActivity callActivity = this.activity;
        switch (type) {
            case 0: {
                boolean callInProgress = CallActivity.callInProgress;
                // The animator must produce Integer values, for example from setIntValues; a float
                // animator fails this cast with ClassCastException.
                int intValue = ((Integer) StringFormatter.getAnimatedValueNonNull(valueAnimator)).intValue();
                ActivityCallBinding binding = callActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    // Never reached, because the Intrinsics call always throws; it only ends the
                    // branch.
                    throw null;
                }
                ViewGroup.LayoutParams layoutParams = binding.layoutHeaderPill.getLayoutParams();
                // Changing the params object alone does not lay the view out again;
                // setLayoutParams below requests that. An animated value of 240 gives a 240 px
                // wide pill.
                layoutParams.width = intValue;
                // The binding is read again and checked separately before the params are applied.
                ActivityCallBinding currentBinding = callActivity.binding;
                if (currentBinding != null) {
                    currentBinding.layoutHeaderPill.setLayoutParams(layoutParams);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                boolean callInProgress = CallActivity.callInProgress;
                int intValue = ((Integer) StringFormatter.getAnimatedValueNonNull(valueAnimator)).intValue();
                ActivityCallBinding binding = callActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewGroup.LayoutParams layoutParams = binding.layoutHeaderPill.getLayoutParams();
                layoutParams.width = intValue;
                ActivityCallBinding currentBinding = callActivity.binding;
                if (currentBinding != null) {
                    currentBinding.layoutHeaderPill.setLayoutParams(layoutParams);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
