/*
 * Click handler for the offline screen. Action 0 starts a connection check: it marks the activity
 * as checking, animates the road view and refresh icon, shows a checking status with a tinted dot,
 * and launches ActivityBackgroundTask kind 3 in the activity's lifecycle scope. Any other action
 * opens MainActivity with SELECTED_TAB 0 and finishes the offline activity.
 */
package unnamed;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.melroza.gc365.MainActivity;
import com.melroza.gc365.databinding.ActivityOfflineRoadBinding;
import com.melroza.gc365.ui.activities.OfflineRoadActivity;
import com.melroza.gc365.ui.views.AutoRickshawRoadView;

public final class OfflineRoadClickListener implements View.OnClickListener {
    /**
     * 0 runs the connection check. Every other value takes the default branch back to
     * MainActivity.
     */
    public final byte action;
    public final OfflineRoadActivity activity;

    public OfflineRoadClickListener(OfflineRoadActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        byte action = this.action;
        OfflineRoadActivity activity = this.activity;
        switch (action) {
            case 0: {
                // Start a new connection check unless one is already running.
                if (!activity.isChecking) {
                    // While isChecking is true, further taps on this action do nothing, so only
                    // one check runs at a time.
                    activity.isChecking = true;
                    ActivityOfflineRoadBinding binding = activity.binding;
                    // binding is a lateinit property. Reading it before it is set throws
                    // UninitializedPropertyAccessException, and the check is repeated because the
                    // field is read again before each use.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AutoRickshawRoadView rickshawRoadView = binding.rickshawRoadView;
                    // A progress value from 0 to 1 over 1.4 seconds is fed to
                    // RickshawAnimListener, which drives the road view.
                    ValueAnimator roadAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
                    roadAnimator.setDuration(1400L);
                    roadAnimator.addUpdateListener(new RickshawAnimListener(rickshawRoadView, (byte) 0));
                    roadAnimator.start();
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.tvRefreshBtnText.setText("Checking...");
                    // Any earlier icon spin is cancelled so that two rotations never animate the
                    // same view. The new animator is stored below for the next click to cancel.
                    Animator previousAnimator = activity.refreshAnimator;
                    if (previousAnimator != null) {
                        previousAnimator.cancel();
                    }
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Two full turns (720 degrees) in 1.2 seconds at constant speed, because of
                    // the linear interpolator.
                    ObjectAnimator iconAnimator = ObjectAnimator.ofFloat(binding.ivRefreshIcon, "rotation",
                            new float[]{0.0F, 720.0F});
                    iconAnimator.setDuration(1200L);
                    iconAnimator.setInterpolator(new LinearInterpolator());
                    iconAnimator.start();
                    activity.refreshAnimator = iconAnimator;
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.viewStatusDot.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F59E0B")));
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.tvStatusMessage.setText("Checking connection...");
                    // The task runs in the activity's lifecycleScope, so it is cancelled when the
                    // activity is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (kotlin.jvm.functions.Function2) (scope, continuation) -> new ActivityBackgroundTask((byte) 3, activity).run((kotlin.coroutines.Continuation) continuation));
                }
                return;
            }
            default: {
                // The main screen opens on tab 0, and finish removes this activity so that back
                // does not return to it.
                Intent intent = new Intent(activity, MainActivity.class);
                intent.setFlags(603979776);
                intent.putExtra("SELECTED_TAB", 0);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
        }
    }
}
