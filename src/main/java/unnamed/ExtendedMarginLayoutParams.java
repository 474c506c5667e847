/*
 * Margin layout parameters that also carry an int slot, which defaults to 0, and a byte of flags;
 * flags starts at 0 and no constructor sets it.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedMarginLayoutParams extends ViewGroup.MarginLayoutParams {
    public byte flags;
    public int slot;

    public ExtendedMarginLayoutParams(int width, int height) {
        super(width, height);
        this.slot = 0;
    }

    public ExtendedMarginLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.slot = 0;
    }

    public ExtendedMarginLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.slot = 0;
    }

    /**
     * The superclass copies size and margins, and then slot is copied from the source.
     */
    public ExtendedMarginLayoutParams(ExtendedMarginLayoutParams source) {
        super(source);
        this.slot = 0;
        this.slot = source.slot;
    }
}
