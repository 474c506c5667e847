/*
 * Transition listener that keeps a temporary view in the scene root's overlay while a visibility
 * transition runs. Pausing takes the view out of the overlay and resuming puts it back. If the
 * view has meanwhile gained a parent elsewhere, resuming cancels the transition instead. When the
 * transition ends, the listener clears the saved-overlay tag, removes the view and unregisters
 * itself.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.melroza.gc365.R;

import java.util.ArrayList;

public final class OverlayTransitionListener extends TransitionCallbacksAdapter {
    public final VisibilityTransition transition;
    public final ViewGroup sceneRoot;
    public final View overlayView;
    public final View tagView;

    public OverlayTransitionListener(VisibilityTransition transition, ViewGroup sceneRoot, View overlayView, View tagView) {
        this.transition = transition;
        this.sceneRoot = sceneRoot;
        this.overlayView = overlayView;
        this.tagView = tagView;
    }

    @Override
    public final void onTransitionPause() {
        sceneRoot.getOverlay().remove(overlayView);
    }

    @Override
    public void onTransitionEnd(BaseTransition finishedTransition) {
        // The tag is cleared before removal so the tag view no longer points at an overlay view
        // that is being dropped.
        tagView.setTag(R.id.save_overlay_view, null);
        sceneRoot.getOverlay().remove(overlayView);
        // The listener removes itself so that later runs of the same transition object do not
        // touch this overlay again.
        finishedTransition.removeListener(this);
    }

    @Override
    public final void onTransitionResume() {
        var v = overlayView;
        if (v.getParent() == null) {
            sceneRoot.getOverlay().add(v);
        } else {

            // The overlay view was taken elsewhere: cancel the running transition.
            BaseTransition transition = this.transition;
            ArrayList o = transition.currentAnimators;

            // The list is walked from the end, so the loop stays valid even if a cancel removes
            // its own entry from currentAnimators.
            for (int i = o.size() - 1; i >= 0; i--) {
                ((Animator) o.get(i)).cancel();
            }

            ArrayList tt = transition.listeners;
            if (tt != null && tt.size() > 0) {
                // A copy is iterated because a listener may remove itself while being notified, as
                // onTransitionEnd here does, and that would change the live list mid-loop.
                ArrayList cloned = (ArrayList) tt.clone();
                int size = cloned.size();
                for (int i = 0; i < size; i++) {
                    ((TransitionCallbacks) cloned.get(i)).onTransitionCancel();
                }
            }
        }
    }
}
