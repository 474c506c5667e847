package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterButton;

/**
 * Rounded outline for an ImageFilterButton: either by a percentage of the
 * smaller side, or by a fixed corner radius.
 */
public final class RoundOutlineProvider extends ViewOutlineProvider {
    public final ImageFilterButton button;
    /**
     * Zero rounds by a percentage, and any other value uses the fixed radius.
     */
    public final byte mode; // 0 = round percent, otherwise = fixed radius

    public RoundOutlineProvider(ImageFilterButton button, byte mode) {
        this.mode = mode;
        this.button = button;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (mode) {
            case 0:
                int w = button.getWidth();
                int h = button.getHeight();
                // The radius is min(w, h) * percent / 2, so a percent of 1 gives a full pill or
                // circle. For a 100x40 button with 0.5, the radius is 10.
                outline.setRoundRect(0, 0, w, h, Math.min(w, h) * button.mRoundPercent / 2f);
                break;
            default:
                // mRound is used as a pixel radius regardless of size.
                outline.setRoundRect(0, 0, button.getWidth(), button.getHeight(), button.mRound);
                break;
        }
    }
}
