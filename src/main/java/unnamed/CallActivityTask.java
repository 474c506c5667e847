package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;

import com.melroza.gc365.databinding.ActivityCallBinding;
import com.melroza.gc365.ui.activities.CallActivity;

/**
 * Steps of the call screen's header pill notice (see NoticeTask kind 1): 14 hides the normal pill
 * content once it has faded out; 15 ends the notice: the notice content fades out, the normal
 * content fades back in and the pill shrinks back to its normal width.
 */
public final class CallActivityTask implements Runnable {
    public final byte kind;
    public final CallActivity activity;

    public CallActivityTask(CallActivity activity, byte b) {
        this.kind = b;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        final ActivityCallBinding binding = activity.binding;
        if (binding == null) {
            return;
        }
        if (this.kind == 14) {
            binding.layoutPillNormalContent.setVisibility(View.GONE);
            return;
        }
        activity.hideNoticeTask = null;
        float density = activity.getResources().getDisplayMetrics().density;
        PathInterpolator interpolator = new PathInterpolator(0.2f, 0.0f, 0.05f, 1.0f);
        binding.layoutPillNoticeContent.animate().alpha(0.0f).translationX(10.0f * density).setDuration(200L).setInterpolator(interpolator)
                .withEndAction(() -> binding.layoutPillNoticeContent.setVisibility(View.GONE)).start();
        binding.layoutPillNormalContent.setVisibility(View.VISIBLE);
        binding.layoutPillNormalContent.animate().alpha(1.0f).translationX(0.0f).setDuration(260L).setInterpolator(interpolator).start();
        int from = binding.layoutHeaderPill.getWidth();
        // activeEffectIndex holds the pill's normal width, recorded when the notice opened.
        int to = activity.activeEffectIndex > 0 ? activity.activeEffectIndex : from;
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(280L);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new CallPillWidthListener(activity, (byte) 1));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator a) {
                ViewGroup.LayoutParams params = binding.layoutHeaderPill.getLayoutParams();
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.layoutHeaderPill.setLayoutParams(params);
            }
        });
        activity.pillAnimator = animator;
        animator.start();
    }
}
