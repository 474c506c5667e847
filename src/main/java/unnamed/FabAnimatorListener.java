/*
 * Keeps a FloatingActionButton animation controller's state in step with one show or hide
 * animation. Start marks the controller active, and end clears it. Final visibility and the
 * callback apply only when no cancel happened in between.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.internal.VisibilityAwareImageButton;

public final class FabAnimatorListener extends AnimatorListenerAdapter
{
    public final FabAnimationController fab;
    public final boolean visible;
    public final ActivityRef callback;
    public boolean cancelled;

    public FabAnimatorListener(final FabAnimationController fab, final boolean visible, final ActivityRef animationRef) {
        this.fab = fab;
        this.visible = visible;
        this.callback = animationRef;
    }

    @Override
    public final void onAnimationCancel(final Animator animator) {
        // This flag stops onAnimationEnd, which follows a cancel, from applying the final
        // visibility.
        this.cancelled = true;

    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        final FabAnimationController fab = this.fab;
        // Controller state is reset at end whether or not the animation was cancelled.
        fab.animState = 0;
        fab.currentAnimator = null;
        if (!this.cancelled) {
            final VisibilityAwareImageButton imageButton = fab.imageButton;
            final boolean b = this.visible;
            // 8 hides the button completely, 4 keeps its layout space
            imageButton.internalSetVisibility(b ? 8 : 4, b);
            final ActivityRef ref = this.callback;
            if (ref != null) {
                ((BuildersKt) ref.owner).onFabHidden((FloatingActionButton) ref.button);
            }

        }

    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        final FabAnimationController fab = this.fab;
        fab.imageButton.internalSetVisibility(0, this.visible);
        fab.animState = 1;
        fab.currentAnimator = animator;
        // The cancel flag is cleared so that a reused listener starts each run fresh.
        this.cancelled = false;

    }
}
