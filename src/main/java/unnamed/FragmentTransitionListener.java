/*
 * Runs cleanup when an animator on a fragment's view finishes. It ends the container's pending
 * transition for the view, applies the state stored in operation.a to the view when
 * applyFinalState is set, and then calls animationInfo.a(). A verbose log line follows when t.H(2)
 * is true.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public final class FragmentTransitionListener extends AnimatorListenerAdapter {

    public final ViewGroup container;

    public final View view;

    public final boolean applyFinalState;

    public final androidx.fragment.app.z operation;

    public final androidx.fragment.app.d animationInfo;

    public FragmentTransitionListener(ViewGroup viewGroup, View view, boolean z, androidx.fragment.app.z zVar, androidx.fragment.app.d d) {
        this.container = viewGroup;
        this.view = view;
        this.applyFinalState = z;
        this.operation = zVar;
        this.animationInfo = d;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // endViewTransition lets go of the view the container kept drawn during the animation;
        // this happens before any state is applied.
        this.container.endViewTransition(this.view);
        if (this.applyFinalState) {
            FragmentStateUtils.applyState(this.operation.a, this.view);
        }
        this.animationInfo.a();
        if (androidx.fragment.app.t.H(2)) {
            Log.v("FragmentManager", "Animator from operation " + this.operation + " has ended.");
        }
    }
}
