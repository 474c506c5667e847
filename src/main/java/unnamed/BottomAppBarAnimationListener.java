/*
 * An animator listener on a BottomAppBar whose behaviour is picked by a kind byte, so one class
 * can serve several animations. When an animation ends, kind 1 sets b0 to null, kind 2 clears p0
 * and sets c0 to null, and other kinds defer to the adapter. When an animation starts, kind 0
 * calls E with d0 and q0 unless p0 is set, and kinds 1 and 2 change nothing on the bar. Any other
 * kind forwards the start to v0 and sets the horizontal translation of the view from A to the
 * value from v.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarAnimationListener extends AnimatorListenerAdapter {
    // selects which animation this listener serves
    public final byte kind;
    public final BottomAppBar appBar;

    public BottomAppBarAnimationListener(BottomAppBar appBar, byte kind) {
        this.kind = kind;
        this.appBar = appBar;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        BottomAppBar bottomAppBar = this.appBar;
        switch (this.kind) {
            case 1: {
                int unusedStatic = BottomAppBar.x0;
                bottomAppBar.b0 = null;
                break;
            }
            case 2: {
                int unusedStatic = BottomAppBar.x0;
                bottomAppBar.p0 = false;
                bottomAppBar.c0 = null;
                break;
            }
            default:
                super.onAnimationEnd(animator);
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        BottomAppBar bottomAppBar = this.appBar;
        switch (this.kind) {
            case 0:
                // The kind-2 end handler clears p0, so a kind-0 start that follows it calls E
                // again.
                if (!bottomAppBar.p0) {
                    bottomAppBar.E(bottomAppBar.d0, bottomAppBar.q0);
                }
                break;
            case 1: {
                int unusedStatic = BottomAppBar.x0;
                break;
            }
            case 2: {
                int unusedStatic = BottomAppBar.x0;
                break;
            }
            default:
                bottomAppBar.v0.onAnimationStart(animator);
                View fabView = bottomAppBar.A();
                // When the view from A is null or is not a FloatingActionButton, its translation
                // is left alone.
                FloatingActionButton floatingActionButton = fabView instanceof FloatingActionButton ? (FloatingActionButton) fabView : null;
                if (floatingActionButton != null) {
                    floatingActionButton.setTranslationX(BottomAppBar.v(bottomAppBar));
                }
                break;
        }
    }
}
