package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Ends one add animation of ChatItemAnimator: a cancel puts the view in its end state, and the
 * end stops tracking the holder and reports it finished, then the whole pass once nothing runs.
 */
public final class RemoveAnimatorListener extends AnimatorListenerAdapter {
    public final ChatItemAnimator animator;
    public final View view;
    public final RecyclerView.ViewHolder holder;

    public RemoveAnimatorListener(ChatItemAnimator animator, View view, RecyclerView.ViewHolder holder) {
        this.animator = animator;
        this.view = view;
        this.holder = holder;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        ChatItemAnimator.resetViewState(this.view);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.view.animate().setListener(null);
        if (this.animator.additionAnimations.remove(this.holder)) {
            this.animator.dispatchAnimationFinished(this.holder);
        }
        if (!this.animator.isRunning()) {
            this.animator.dispatchAnimationsFinished();
        }
    }
}
