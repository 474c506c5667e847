package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.melroza.gc365.R;

/**
 * Provides access to the theme's elevation overlay attribute values and computes the elevation
 * overlay color for a surface background color and elevation value.
 */
public final class ElevationOverlayProvider {

  /**
   * Rounds 5.1 to an accent alpha of 5 out of 255.
   */
  public static final int OVERLAY_ACCENT_COLOR_ALPHA = (int) Math.round(5.1000000000000005);

  public final boolean elevationOverlayEnabled;
  public final int overlayColor;
  public final int accentColor;
  public final int surfaceColor;
  public final float displayDensity;

  public ElevationOverlayProvider(Context context) {
    this.elevationOverlayEnabled = mr2.g0(
    		context, R.attr.elevationOverlayEnabled, false);
    this.overlayColor = g03.y(context, R.attr.elevationOverlayColor, 0);
    this.accentColor = g03.y(context, R.attr.elevationOverlayAccentColor, 0);
    this.surfaceColor = g03.y(context, R.attr.colorSurface, 0);
    this.displayDensity = context.getResources().getDisplayMetrics().density;
  }

  /**
   * Calculates an overlay color for the given base color and elevation if the opaque base color is
   * the theme's surface color.
   */
  public final int colorForElevation(int backgroundColor, float elevation) {
    // If the color and elevation values allow for overlay usage.
    if (elevationOverlayEnabled && p10.f(backgroundColor, 255) == surfaceColor) {
      // The elevation is converted from px to dp and then to an alpha fraction using a logarithmic
      // function, capped at 1.
      float overlayAlphaFraction;
      // Zero or negative elevation, or an unusable density, yields no overlay and also avoids
      // dividing by zero.
      if (displayDensity <= 0 || elevation <= 0) {
        overlayAlphaFraction = 0f;
      } else {
        // Example: an elevation of 8 px at density 2 gives 4 dp, so (4.5 * ln(5) + 2) / 100 ≈
        // 0.092.
        float dpElevation = elevation / displayDensity;
        overlayAlphaFraction =
            Math.min((4.5f * (float) Math.log1p(dpElevation) + 2) / 100f, 1f);
      }

      int backgroundAlpha = Color.alpha(backgroundColor);
      // The comparison and the compositing use the opaque form of the background, so a translucent
      // surface colour still matches.
      int backgroundOpaque = p10.f(backgroundColor, 255);
      int compositeOpaque = g03.F(overlayAlphaFraction, backgroundOpaque, overlayColor);

      // If there's an accent color set, multiply it by the above constant for the alpha value.
      // This color is then just "added" into the overlay and composited with the surface color.
      if (overlayAlphaFraction > 0 && accentColor != Color.TRANSPARENT) {
        int accentOpaque = p10.f(accentColor, OVERLAY_ACCENT_COLOR_ALPHA);
        compositeOpaque = p10.d(accentOpaque, compositeOpaque);
      }

      // Update the alpha to be the original background color. This stops this function
      // from altering the alpha of the source `backgroundColor` unintentionally.
      return p10.f(compositeOpaque, backgroundAlpha);
    } else {
      // If no overlay should be applied at all, return the current background color.
      return backgroundColor;
    }
  }

}
