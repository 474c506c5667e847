/*
 * Animator listener for a snackbar's show and hide animations, whose mode picks what happens on
 * start and on end. On start, mode 1 fades the message and action views in and mode 2 fades them
 * out, using the durations and interpolator stored on the snackbar and its content layout.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Modes 1 and 3 (slide-in and fade-in) report shown when the animation ends, and modes 0 and 2
 * (fade-out and slide-out) report hidden.
 */
public final class SnackbarAnimatorListener extends AnimatorListenerAdapter {
    public final byte mode;
    public final SnackbarImpl snackbar;

    public SnackbarAnimatorListener(SnackbarImpl snackbar, byte b) {
        this.mode = b;
        this.snackbar = snackbar;
    }

    // The int argument is not used.
    public SnackbarAnimatorListener(SnackbarImpl snackbar, int i, byte b) {
        this.mode = b;
        this.snackbar = snackbar;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                this.snackbar.onHidden();
                break;
            case 1:
                this.snackbar.onShown();
                break;
            case 2:
                this.snackbar.onHidden();
                break;
            default:
                this.snackbar.onShown();
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        int i;
        switch (this.mode) {
            case 1:
                SnackbarContentLayout contentLayout = this.snackbar.contentLayout;
                SnackbarImpl snackbarImpl = this.snackbar;
                // The fade-in is delayed by totalDuration minus fadeInDuration: with 250 and 150
                // it starts at 100 ms and ends at 250 ms, along with the total.
                int i2 = snackbarImpl.totalDuration;
                int i3 = snackbarImpl.fadeInDuration;
                // Alpha is set to 0 before the delayed start, so the text is not seen at full
                // opacity during the delay.
                contentLayout.messageView.setAlpha(0.0f);
                ViewPropertyAnimator interpolator = contentLayout.messageView.animate().alpha(1.0f).setDuration(i3).setInterpolator(contentLayout.contentInterpolator);
                i = i2 - i3;
                interpolator.setStartDelay(i);
                interpolator.start();
                // The action view is animated only when it is VISIBLE (0); a hidden action is left
                // alone.
                if (contentLayout.actionView.getVisibility() == 0) {
                    contentLayout.actionView.setAlpha(0.0f);
                    contentLayout.actionView.animate().alpha(1.0f).setDuration(i3).setInterpolator(contentLayout.contentInterpolator).setStartDelay(i).start();
                    return;
                }
                return;
            case 2:
                SnackbarContentLayout contentLayout2 = this.snackbar.contentLayout;
                SnackbarImpl snackbarImpl2 = this.snackbar;
                int i5 = snackbarImpl2.fadeOutDuration;
                contentLayout2.messageView.setAlpha(1.0f);
                // The fade-out has no start delay, so it begins together with the outer animation.
                contentLayout2.messageView.animate().alpha(0.0f).setDuration(i5).setInterpolator(contentLayout2.contentInterpolator).setStartDelay(0).start();
                if (contentLayout2.actionView.getVisibility() == 0) {
                    contentLayout2.actionView.setAlpha(1.0f);
                    contentLayout2.actionView.animate().alpha(0.0f).setDuration(i5).setInterpolator(contentLayout2.contentInterpolator).setStartDelay(0).start();
                    return;
                }
                return;
            default:
                // Modes 0 and 3 add nothing on start.
                super.onAnimationStart(animator);
                return;
        }
    }
}
