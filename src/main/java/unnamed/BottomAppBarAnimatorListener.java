/*
 * Animator listener that, when a BottomAppBar animation finishes without being cancelled, swaps in
 * any pending menu and then repositions the action menu view. It keeps the bar, the menu view, the
 * alignment mode and the animate flag given at construction, and passes all of them to
 * translateActionMenuView.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;
    /**
     * Android calls onAnimationEnd after onAnimationCancel as well, so this flag is what stops a
     * cancelled run from touching the menu; it is never reset, so this listener fits one animation
     * run.
     */
    public boolean canceled;
    public final ActionMenuView menuView;
    public final int alignMode;
    public final boolean animateMenu;

    public BottomAppBarAnimatorListener(BottomAppBar bar, ActionMenuView view, int alignMode, boolean animateMenu) {
        this.bar = bar;
        this.menuView = view;
        this.alignMode = alignMode;
        this.animateMenu = animateMenu;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.canceled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (!this.canceled) {
            BottomAppBar bottomAppBar = this.bar;
            int pendingMenuResId = bottomAppBar.pendingMenuResId;
            boolean z = pendingMenuResId != 0;
            if (pendingMenuResId != 0) {
                // The pending id is zeroed before inflating, so the same menu is not inflated
                // again on a later end callback.
                bottomAppBar.pendingMenuResId = 0;
                bottomAppBar.getMenu().clear();
                bottomAppBar.inflateMenu(pendingMenuResId);
            }
            bottomAppBar.translateActionMenuView(this.menuView, this.alignMode, this.animateMenu, z);
        }
    }
}
