/*
 * Reads a progress indicator's size, track thickness, direction, show-animation behavior,
 * indicator colors and track color from styled attributes, all in the constructor. Missing values
 * fall back to a dimension resource, the theme's colorPrimary, and a disabledAlpha tint of the
 * first indicator color.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.melroza.gc365.R;

abstract class ProgressIndicatorStyle {
    public int[] indicatorColors;
    public int indicatorDirection;
    public int indicatorSize;
    public int showAnimationBehavior;
    public int trackColor;
    public int trackThickness;

    public ProgressIndicatorStyle(Context context, AttributeSet attributeSet, int i, int i2) {
        this.indicatorColors = new int[0];
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.mtrl_progress_track_thickness);
        ThemeChecks.checkAttrs(context, attributeSet, i, i2);
        ThemeChecks.obtainAttrs(context, attributeSet, Styleables.BASE_PROGRESS_INDICATOR, i, i2, new int[0]);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleables.BASE_PROGRESS_INDICATOR, i, i2);
        this.indicatorSize = ResourceUtils.getDimension(context, obtainStyledAttributes, 8, dimensionPixelSize);
        // Thickness is capped at half the indicator size. With indicatorSize 40 px, a requested 30
        // px becomes 20 px.
        this.trackThickness = Math.min(ResourceUtils.getDimension(context, obtainStyledAttributes, 7, 0), this.indicatorSize / 2);
        this.indicatorDirection = obtainStyledAttributes.getInt(4, 0);
        this.showAnimationBehavior = obtainStyledAttributes.getInt(1, 0);
        // Colors come from one of three sources. When unset, colorPrimary is used. A value that is
        // not a resource reference (TypedValue.TYPE_REFERENCE is 1) is read as one color. A
        // reference is loaded as an int array.
        if (!obtainStyledAttributes.hasValue(2)) {
            this.indicatorColors = new int[]{ThemeColors.resolveColor(context, R.attr.colorPrimary, -1)};
        } else if (obtainStyledAttributes.peekValue(2).type != 1) {
            this.indicatorColors = new int[]{obtainStyledAttributes.getColor(2, -1)};
        } else {
            int[] intArray = context.getResources().getIntArray(obtainStyledAttributes.getResourceId(2, -1));
            this.indicatorColors = intArray;
            if (intArray.length == 0) {
                Logger3.error("indicatorColors cannot be empty when indicatorColor is not used.");
                throw null;
            }
        }
        if (obtainStyledAttributes.hasValue(6)) {
            this.trackColor = obtainStyledAttributes.getColor(6, -1);
        } else {
            // Without an explicit track color, the first indicator color gets the theme's
            // disabledAlpha as alpha. The default 0.2 gives 0.2 × 255, truncated to 51.
            this.trackColor = this.indicatorColors[0];
            TypedArray themeAttributes = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.disabledAlpha});
            float f = themeAttributes.getFloat(0, 0.2f);
            themeAttributes.recycle();
            this.trackColor = ThemeColors.withAlpha(this.trackColor, (int) (f * 255.0f));
        }
        // Every read, including the track color fallback, must happen before this recycle, because
        // the TypedArray cannot be used afterwards.
        obtainStyledAttributes.recycle();
    }

    public void release() {
    }
}
