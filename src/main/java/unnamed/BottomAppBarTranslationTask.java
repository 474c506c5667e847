/*
 * Deferred task that sets an action menu's horizontal translation to the value a BottomAppBar
 * computes for a given offset and animate flag.
 */
package unnamed;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarTranslationTask implements Runnable {
    public final int offset;
    public final boolean animate;
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    
    public BottomAppBarTranslationTask(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int i, boolean z) {
        this.bar = bottomAppBar;
        this.menuView = actionMenuView;
        this.offset = i;
        this.animate = z;
    }

    @Override
    public final void run() {
        // The translation is computed when run() executes, not at construction, so it reflects the
        // bar and menu state at that moment.
        BottomAppBar bottomAppBar = this.bar;
        ActionMenuView actionMenuView = this.menuView;
        actionMenuView.setTranslationX(bottomAppBar.getActionMenuViewTranslationX(actionMenuView, this.offset, this.animate));
    }
}
