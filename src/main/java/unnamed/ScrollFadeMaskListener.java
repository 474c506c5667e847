/*
 * Refreshes a fade-mask layout's mask on each scroll change in its view tree, unless the layout
 * has set skipScrollUpdates.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.melroza.gc365.ui.views.ScrollFadeMaskLayout;

public final class ScrollFadeMaskListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ScrollFadeMaskLayout maskLayout;

    public ScrollFadeMaskListener(ScrollFadeMaskLayout scrollFadeMaskLayout) {
        this.maskLayout = scrollFadeMaskLayout;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        ScrollFadeMaskLayout layout = this.maskLayout;
        // The flag lets the layout pause scroll-driven refreshes while this listener stays
        // registered.
        if (!layout.skipScrollUpdates) {
            this.maskLayout.updateFadeMask(true);
        }
    }
}
