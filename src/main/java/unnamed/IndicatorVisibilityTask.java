/*
 * Shows or hides a material progress indicator, packaged as a Runnable. Action 0 makes it visible.
 * Any other value first calls e on the current drawable, then sets the view invisible only when
 * neither the progress nor the indeterminate drawable is still visible.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.material.progressindicator.BaseProgressIndicator;

public final class IndicatorVisibilityTask implements Runnable {
    public final byte action;
    public final BaseProgressIndicator indicator;

    public IndicatorVisibilityTask(BaseProgressIndicator indicator, byte action) {
        this.action = action;
        this.indicator = indicator;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseProgressIndicator indicator = this.indicator;
        switch (this.action) {
            case 0:
                // Show the indicator
                int i = BaseProgressIndicator.o;
                if (indicator.g > 0) {
                    SystemClock.uptimeMillis();
                }
                // 0 is View.VISIBLE.
                indicator.setVisibility(0);
                return;
            default:
                // Hide the indicator once neither drawable is visible any more
                int i2 = BaseProgressIndicator.o;
                ah0 currentDrawable = (ah0) indicator.getCurrentDrawable();
                currentDrawable.e(false, false, true);
                // A null drawable counts as not visible; while either drawable is still visible,
                // the view's visibility is left unchanged.
                if (indicator.getProgressDrawable() == null || !indicator.getProgressDrawable().isVisible()) {
                    if (indicator.getIndeterminateDrawable() == null || !indicator.getIndeterminateDrawable().isVisible()) {
                        // 4 is View.INVISIBLE, so the indicator keeps its layout space.
                        indicator.setVisibility(4);
                    }
                    return;
                }
                return;
        }
    }
}
