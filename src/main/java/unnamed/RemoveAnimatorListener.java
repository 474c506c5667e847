package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Completes a RecyclerView item removal animation and reports it to the owning animator.
 */
public final class RemoveAnimatorListener extends AnimatorListenerAdapter {
    public final HolderAnimator animator;
    public final View view;
    public final RecyclerView.ViewHolder holder;

    public RemoveAnimatorListener(final HolderAnimator animator, final View view, final RecyclerView.ViewHolder holder) {
        super();
        this.animator = animator;
        this.view = view;
        this.holder = holder;
    }

    @Override
    public final void onAnimationCancel(final Animator animator) {
        animator.getClass();
        // A cancelled animation only restores the view; the end callback still does the
        // bookkeeping.
        HolderAnimator.resetAnimatedView(this.view);
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        animator.getClass();
        // The listener is cleared first so a reused view does not call back into a finished
        // removal.
        this.view.animate().setListener(null);
        this.animator.dispatchRemoveFinished(this.holder);
        this.animator.removeAnimations.remove(this.holder);
        // The whole-run finished signal goes out only after the last running animation ends.
        if (!this.animator.isRunning()) {
            this.animator.dispatchFinishedWhenDone();
        }
    }
}
