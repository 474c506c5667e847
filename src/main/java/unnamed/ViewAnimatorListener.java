/*
 * End listener that hides the animated view with GONE, so the view takes no layout space once its
 * fade is over.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends a view's fade-out. Tag 1: the download button, faded after its success check, is hidden.
 */
public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final View view;
    public final byte tag;

    public ViewAnimatorListener(View view, byte tag) {
        this.view = view;
        this.tag = tag;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // onAnimationEnd also runs after a cancel, so a fade that is cut short still hides the
        // view.
        view.setVisibility(View.GONE);
    }
}
