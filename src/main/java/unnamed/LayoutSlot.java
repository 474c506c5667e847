/*
 * Read-only view of a laid-out item's size, left and top offsets, and layout params.
 */
package unnamed;

import android.view.ViewGroup;

public interface LayoutSlot {
    int getHeight();

    int getLeftOffset();

    ViewGroup.LayoutParams getLayoutParams();

    int getTopOffset();

    int getWidth();
}
