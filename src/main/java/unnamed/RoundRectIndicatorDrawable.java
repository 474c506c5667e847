/*
 * Draws a horizontal indicator as a rounded track with rounded strips over it, on a canvas
 * prepared by adjustCanvas. adjustCanvas must run first in each frame, because it stores width,
 * scaledHeight and scaledCornerRadius for the draw methods. drawIndicator then builds clipPath in
 * the track's shape, and drawStrip clips to it so the strips stay inside the track.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public final class RoundRectIndicatorDrawable extends BaseIndicatorDrawable {

  /**
   * Used only until adjustCanvas sets it from the bounds.
   */
  public float width = 300.0F;
  public float scaledHeight;
  public float scaledCornerRadius;
  public Path clipPath;

  public RoundRectIndicatorDrawable(IndicatorSpec spec) {
    super(spec);
  }

  @Override
  public final void adjustCanvas(
      Canvas canvas, Rect bounds, float trackThickness) {
    width = bounds.width();
    IndicatorSpec indicatorSpec = (IndicatorSpec) spec;
    float indicatorHeight = indicatorSpec.indicatorSize;

    // The origin moves to the centre of the bounds and then down by half the spare height. With a
    // height of 20 and indicatorSize 4, the centre lands 18 below top, so the 4-high clip spans 16
    // to 20 and sits on the bottom edge.
    canvas.translate(
        bounds.left + bounds.width() / 2.0F,
        bounds.top +
            bounds.height() / 2.0F +
            Math.max(0.0F, (bounds.height() - indicatorSpec.indicatorSize) / 2.0F)
        );
    if (indicatorSpec.flipHorizontal) {
      canvas.scale(-1.0F, 1.0F);
    }
    if (drawable.isShowing() && indicatorSpec.indicatorDirection == 1
        || drawable.isHiding() && indicatorSpec.showAnimationBehavior == 2) {
      canvas.scale(1.0F, -1.0F);
    }
    if (drawable.isShowing() || drawable.isHiding()) {
      // While showing or hiding, a trackThickness of 1 shifts nothing; with indicatorSize 4, a
      // value of 0.5 shifts by -1.
      canvas.translate(0.0F, (trackThickness - 1.0F) * indicatorSpec.indicatorSize / 2.0F);
    }

    canvas.clipRect(
        -width / 2.0F,
        (-indicatorHeight) / 2.0F,
        width / 2.0F,
        indicatorHeight / 2.0F);
    scaledHeight = indicatorSpec.indicatorSize * trackThickness;
    scaledCornerRadius = indicatorSpec.trackThickness * trackThickness;
  }

  @Override
  public final void drawStrip(
      Canvas canvas, Paint paint, float offset, float length, int color) {
    // A strip whose offset equals its length is empty, so nothing is drawn.
    if (offset == length) {
      return;
    }

    // The strip starts one corner diameter early so its rounded start stays hidden.
    float startX = -width / 2.0F + offset * width - 2.0F * scaledCornerRadius;

    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
    paint.setColor(color);
    canvas.save();
    canvas.clipPath(clipPath);

    // offset and length are fractions of width. With width 300, offset 0.25, length 0.75 and
    // corner radius 2, the strip spans x -79 to 75.
    RectF stripRect =
        new RectF(
            startX,
            -scaledHeight / 2.0F,
            -width / 2.0F + length * width,
            scaledHeight / 2.0F);

    canvas.drawRoundRect(stripRect, scaledCornerRadius, scaledCornerRadius, paint);
    canvas.restore();
  }

  @Override
  public final void drawIndicator(
      Canvas canvas, Paint paint) {
    int fillStrip = CoroutineDelay.compositeWithAlpha(((IndicatorSpec) spec).indicatorColors, drawable.totalAlpha);
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
    paint.setColor(fillStrip);

    // A new path is built on every call, and drawStrip clips with whichever path was built last.
    clipPath = new Path();

    RectF clipRect =
        new RectF(
            -width / 2.0F,
            -scaledHeight / 2.0F,
            width / 2.0F,
            scaledHeight / 2.0F);
    clipPath.addRoundRect(clipRect, scaledCornerRadius,
        scaledCornerRadius, Path.Direction.CCW);
    canvas.drawPath(clipPath, paint);
  }
}
