/*
 * Starts and cancels a batch of view animations as one group. start2 gives each helper the shared
 * duration, interpolator and update listener before starting its view's animator, then sets
 * started. cancel acts only after a start and clears the flag again. Each call does nothing when
 * started is already in the state it would set.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewAnimatorGroup {
    public final ArrayList animators = new ArrayList();
    public LifecycleCallbacks listener;
    public final UpdateListener updateListener = new UpdateListener(this);
    public boolean started;
    /**
     * -1 means unset; only values of 0 or more are passed to each helper.
     */
    public long duration = -1;
    public Interpolator interpolator;

    public final void cancel() {
        if (!this.started) {
            return;
        }
        Object object;
        Iterator iterator = this.animators.iterator();
        while (iterator.hasNext()) {
            object = iterator.next();
            ((ViewPropertyAnimatorHelper) object).cancelAnimation();
        }
        this.started = false;
    }

    public final void start2() {
        if (this.started) {
            return;
        }
        Iterator iterator = this.animators.iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            ViewPropertyAnimatorHelper animatorHelper = (ViewPropertyAnimatorHelper) object;
            long l = this.duration;
            if (l >= 0) {
                animatorHelper.setDuration2(l);
            }
            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                // A helper whose view reference returns null is skipped for the interpolator and
                // for the start.
                View view = (View) animatorHelper.viewRef.get();
                if (view != null) {
                    ViewPropertyAnimator viewPropertyAnimator = view.animate();
                    viewPropertyAnimator.setInterpolator(interpolator);
                }
            }
            // The shared updateListener is attached only when a listener has been set.
            if (this.listener != null) {
                animatorHelper.setListener2(this.updateListener);
            }
            View view = (View) animatorHelper.viewRef.get();
            if (view != null) {
                ViewPropertyAnimator viewPropertyAnimator = view.animate();
                viewPropertyAnimator.start();
            }
        }
        this.started = true;
    }
}
