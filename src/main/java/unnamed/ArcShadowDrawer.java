/*
 * Paints a radial-gradient shadow for an arc or pie-slice shape onto a canvas. draw reads the
 * arc's bounds and angles from the shape state and picks a color order from the sign of the sweep.
 * It then computes gradient stops from the shadow size, sets a RadialGradient shader on the shared
 * shadow paint, and draws the slice under the given matrix. The colors, stops and path all come
 * from shared scratch storage on ShadowState, so each call overwrites whatever an earlier call
 * left there.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class ArcShadowDrawer extends ShadowDrawer {
  public final ArcShape shapeState;

  public ArcShadowDrawer(ArcShape shapeState) {
    this.shapeState = shapeState;
  }

  @Override
  public final void draw(Matrix m, ShadowState state, int shadowSize, Canvas canvas) {
    final float startAngle = shapeState.startAngle;
    final float sweepAngle = shapeState.sweepAngle;
    final RectF shadowBounds = new RectF(
        shapeState.left,
        shapeState.top,
        shapeState.right,
        shapeState.bottom);
    final Paint paint = state.shadowPaint;
    // A negative sweep selects the inner form. The colors run in reverse order, the bounds are not
    // grown, and no path is clipped out, so the shadow stays within the shape's own rectangle.
    final boolean drawInsideBounds = sweepAngle < 0;

    // These arrays are static and shared by every drawer. Only all four colors and stops 1 and 2
    // are written here; stops 0 and 3 keep whatever ShadowState already holds.
    final int[] colors = ShadowState.scratchColors;

    if (drawInsideBounds) {
      colors[0] = Color.TRANSPARENT;
      colors[1] = state.shadowEndColor;
      colors[2] = state.shadowMiddleColor;
      colors[3] = state.shadowStartColor;

    } else {

      // For the outer form, the slice outline is recorded from the centre along the arc before the
      // bounds grow. It can then be clipped out later, so the shadow only shows beyond the shape.
      final Path path = state.scratchPath;
      path.rewind();
      path.moveTo(shadowBounds.centerX(), shadowBounds.centerY());
      path.arcTo(shadowBounds, startAngle, sweepAngle);
      path.close();

      // A negative inset grows the rectangle by shadowSize on every side. For example, a box 100
      // wide with shadowSize 8 becomes 116 wide.
      final float inset = -shadowSize;
      shadowBounds.inset(inset, inset);

      colors[0] = Color.TRANSPARENT;
      colors[1] = state.shadowStartColor;
      colors[2] = state.shadowMiddleColor;
      colors[3] = state.shadowEndColor;
    }

    final float radius = shadowBounds.width() / 2;

    // Empty or inverted bounds leave no positive radius for the gradient, so nothing is drawn and
    // the paint keeps its old shader.
    if (radius <= 0) {
      return;
    }
    // Stops are fractions of the radius. With radius 58 and shadowSize 8, start is 1 - 8/58 ≈
    // 0.862 and middle lies halfway to the rim at ≈ 0.931.
    final float start = 1 - shadowSize / radius;
    final float middle = start + ((1 - start) / 2);
    final float[] positions = ShadowState.scratchPositions;
    positions[1] = start;
    positions[2] = middle;

    paint.setShader(
        new RadialGradient(
            shadowBounds.centerX(),
            shadowBounds.centerY(),
            radius,
            colors,
            positions,
            Shader.TileMode.CLAMP));

    canvas.save();
    canvas.concat(m);
    // The gradient is a circle sized from the width. Scaling y by height/width stretches it to fit
    // a non-square rectangle.
    canvas.scale(1, shadowBounds.height() / shadowBounds.width());

    if (drawInsideBounds) {

      canvas.drawArc(shadowBounds, startAngle, sweepAngle, true, paint);
    } else {
      // Clipping out the slice path keeps the shadow off the shape itself. The save and restore
      // around this block undo the clip, the matrix and the scale together.
      canvas.clipPath(state.scratchPath, Region.Op.DIFFERENCE);
      canvas.drawPath(state.scratchPath, state.transparentPaint);
      canvas.drawArc(shadowBounds, startAngle, sweepAngle, true, paint);
    }

    canvas.restore();
  }
}
