/*
 * Runnable that does one of three jobs on a snackbar, chosen by its mode byte. Mode 0 raises the
 * snackbar above the system gesture area, mode 1 removes its view, and any other mode makes it
 * visible and animates it in. All three modes read and write fields of the shared SnackbarImpl.
 * Each mode does nothing when the snackbar's view is null.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowMetrics;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarRunnable implements Runnable {
    public final byte mode;
    public final SnackbarImpl owner;

    public SnackbarRunnable(SnackbarImpl owner, byte b) {
        this.mode = b;
        this.owner = owner;
    }

    @Override
    public final void run() {
        byte b = this.mode;
        SnackbarImpl snackbar = this.owner;
        switch (b) {
            case 0:
                View view = snackbar.view;
                if (view != null) {
                    // The window height is taken from the current window metrics, and the view's
                    // bottom edge from its on-screen position.
                    WindowMetrics currentWindowMetrics = ((WindowManager) snackbar.context.getSystemService("window")).getCurrentWindowMetrics();
                    int height = currentWindowMetrics.getBounds().height();
                    int[] iArr = new int[2];
                    view.getLocationOnScreen(iArr);
                    // Distance from the view's bottom to the window bottom. Screen coordinates
                    // include the translation, so adding translationY measures the resting
                    // position. Example: window 2000, view height 100, top at 1850 and translation
                    // 0 give 50.
                    int height2 = (height - (view.getHeight() + iArr[1])) + ((int) view.getTranslationY());
                    int i = snackbar.gestureInset;
                    // When the gap already covers the gesture inset, only currentInset is recorded
                    // and the layout is left alone.
                    if (height2 >= i) {
                        snackbar.currentInset = i;
                        return;
                    }
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        int i2 = snackbar.gestureInset;
                        snackbar.currentInset = i2;
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        // The bottom margin grows by the shortfall: with an inset of 80 and a gap
                        // of 50, it gains 30 px. Then requestLayout applies the change.
                        marginLayoutParams.bottomMargin = (i2 - height2) + marginLayoutParams.bottomMargin;
                        view.requestLayout();
                        return;
                    }
                    // With other layout params the snackbar is left where it is, currentInset is
                    // not updated and only a warning is logged.
                    Log.w(SnackbarImpl.TAG, "Unable to apply gesture inset because layout params are not MarginLayoutParams");
                    return;
                }
                return;
            case 1:
                snackbar.removeView();
                return;
            default:
                BaseTransientBottomBar.SnackbarBaseLayout snackbarBaseLayout = snackbar.view;
                if (snackbarBaseLayout != null) {
                    // The view is made visible only when it is attached to a parent.
                    if (snackbarBaseLayout.getParent() != null) {
                        snackbarBaseLayout.setVisibility(0);
                    }
                    // Animation mode 1 fades and scales: alpha runs from 0 to 1 and scale from 0.8
                    // to 1 together over expandDuration. SnackbarUpdateListener modes 0 and 1
                    // apply each value, and listener mode 3 handles the animation's end.
                    if (snackbarBaseLayout.getAnimationMode() == 1) {
                        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
                        ofFloat.setInterpolator(snackbar.alphaInterpolator);
                        ofFloat.addUpdateListener(new SnackbarUpdateListener(snackbar, (byte) 0));
                        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(new float[]{0.8f, 1.0f});
                        ofFloat2.setInterpolator(snackbar.scaleInterpolator);
                        ofFloat2.addUpdateListener(new SnackbarUpdateListener(snackbar, (byte) 1));
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(new Animator[]{ofFloat, ofFloat2});
                        animatorSet.setDuration(snackbar.expandDuration);
                        animatorSet.addListener(new SnackbarAnimatorListener(snackbar, (byte) 3));
                        animatorSet.start();
                        return;
                    }
                    // Otherwise the view slides up. It starts below its resting place by its
                    // height plus its bottom margin (e.g. 120 + 24 = 144 px) and animates to 0
                    // over slideDuration.
                    int height3 = snackbarBaseLayout.getHeight();
                    ViewGroup.LayoutParams layoutParams2 = snackbarBaseLayout.getLayoutParams();
                    if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                        height3 += ((ViewGroup.MarginLayoutParams) layoutParams2).bottomMargin;
                    }
                    // The translation is set before start so the view does not flash at its final
                    // position for one frame. The update listener is given the start distance as
                    // its argument.
                    snackbarBaseLayout.setTranslationY(height3);
                    ValueAnimator valueAnimator = new ValueAnimator();
                    valueAnimator.setIntValues(new int[]{height3, 0});
                    valueAnimator.setInterpolator(snackbar.slideInterpolator);
                    valueAnimator.setDuration(snackbar.slideDuration);
                    valueAnimator.addListener(new SnackbarAnimatorListener(snackbar, (byte) 1));
                    valueAnimator.addUpdateListener(new SnackbarUpdateListener(snackbar, height3));
                    valueAnimator.start();
                    return;
                }
                return;
        }
    }
}
