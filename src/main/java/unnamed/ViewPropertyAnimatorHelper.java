/*
 * Thin wrapper that configures a view's ViewPropertyAnimator through a weak reference, so it does
 * not keep the view alive; every method does nothing once the view has been collected. Because
 * View.animate() returns the same animator for a view, alpha, translation, duration and listener
 * calls build up one animation.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewPropertyAnimatorHelper {

    public final WeakReference<View> viewRef;

    public ViewPropertyAnimatorHelper(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public final void setAlpha(float f) {
        View view = (View)this.viewRef.get();
        if (view != null) {
            view.animate().alpha(f);
        }
    }

    public final void cancelAnimation() {
        View view = (View)this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final void setDuration2(long j) {
        View view = (View)this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(j);
        }
    }

    public final void setListener2(AnimatorListener2 animatorListener2) {
        View view = (View)this.viewRef.get();
        if (view != null) {
            // A non-null listener is wrapped in an AnimatorCallback together with the view; null
            // removes any listener.
            if (animatorListener2 != null) {
                view.animate().setListener(new AnimatorCallback(animatorListener2, view, (byte) 3));
            } else {
                view.animate().setListener(null);
            }
        }
    }

    public final void setTranslationY(float f) {
        View view = (View)this.viewRef.get();
        if (view != null) {
            view.animate().translationY(f);
        }
    }
}
