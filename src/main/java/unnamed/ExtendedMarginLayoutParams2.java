/*
 * Adds nothing to ViewGroup.MarginLayoutParams; its constructors only forward an explicit width
 * and height, XML attributes, or an existing params object to the superclass.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedMarginLayoutParams2 extends ViewGroup.MarginLayoutParams {
    public ExtendedMarginLayoutParams2(int width, int height) {
        super(width, height);
    }

    public ExtendedMarginLayoutParams2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedMarginLayoutParams2(ViewGroup.LayoutParams source) {
        super(source);
    }
}
