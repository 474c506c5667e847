/*
 * Window-insets listener for a snackbar. It copies the bottom, left and right insets onto the
 * owner and has the owner recompute its margins. The insets object is returned unchanged.
 */
package unnamed;

import android.view.View;

public final class InsetsApplier implements WindowInsetsListener3 {
    public final SnackbarImpl owner;

    public InsetsApplier(SnackbarImpl snackbarImpl) {
        this.owner = snackbarImpl;
    }

    @Override
    public InsetsHolder onApplyWindowInsets(View view, InsetsHolder insetsHolder) {
        this.owner.bottomInset = insetsHolder.getBottom();
        this.owner.leftInset = insetsHolder.getLeft();
        this.owner.rightInset = insetsHolder.getRight();
        this.owner.updateMargins();
        return insetsHolder;
    }

    /**
     * Sets the view GONE (8) only while it still has a parent. onViewHidden(0) is called in either
     * case.
     */
    public void hideAndReset(View view) {
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        this.owner.onViewHidden(0);
    }
}
