/*
 * Draws and animates a circular progress indicator: an arc with an optional arrowhead at its end,
 * over a background circle. All geometry and color live in the shared IndicatorState ring. A
 * repeating ValueAnimator from 0 to 1 carries an AnimatorUpdater and a RingAnimatorListener, each
 * given this drawable and the ring. applyTransformation turns a time fraction into trims, ring
 * rotation and whole-canvas rotation, and draw reads those values back. start snapshots the
 * current arc so that a visible arc can shrink away before a fresh cycle begins.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

public final class CircularProgressDrawable extends Drawable implements Animatable {
    public static final AnimationInterpolator MATERIAL_INTERPOLATOR = new AnimationInterpolator();
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    /**
     * Single-entry palette: with one color, updateRingColor's next index (0 + 1) % 1 is 0 again,
     * so the blend runs from the color to itself.
     */
    public static final int[] DEFAULT_COLORS = {-16777216};
    public final ValueAnimator animator;
    /**
     * Added to the animation fraction before scaling by 216 degrees in applyTransformation; for
     * example 1 plus fraction 0.5 gives 324 degrees.
     */
    public float groupRotation;
    /**
     * Whole-canvas rotation in degrees, applied around the bounds center at the start of draw.
     */
    public float rotation;
    /**
     * Shared with the animator's listeners; holds every value draw reads except the canvas
     * rotation.
     */
    public final IndicatorState ring;
    public final Resources resources;
    /**
     * When true, applyTransformation runs the shrink-back branch instead of the normal
     * grow-and-shrink cycle; start sets it only when a visible arc exists.
     */
    public boolean restarting;

    public CircularProgressDrawable(Context context) {
        // Fails fast with a NullPointerException on a null context before resources are read.
        context.getClass();
        Resources resources = context.getResources();
        this.resources = resources;
        IndicatorState indicatorState = new IndicatorState();
        this.ring = indicatorState;
        indicatorState.colors = DEFAULT_COLORS;
        indicatorState.setColorIndex(0);
        // Raw pixels, not density-scaled; setSizeParameters replaces it with a density-scaled
        // width.
        indicatorState.strokeWidth = 2.5f;
        indicatorState.arcPaint.setStrokeWidth(2.5f);
        invalidateSelf();
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.addUpdateListener(new AnimatorUpdater(this, indicatorState));
        // A repeat count of -1 makes the animator repeat without end, restarting from 0 each
        // cycle; the duration is set later in start.
        ofFloat.setRepeatCount(-1);
        ofFloat.setRepeatMode(1);
        ofFloat.setInterpolator(LINEAR_INTERPOLATOR);
        ofFloat.addListener(new RingAnimatorListener(this, indicatorState));
        this.animator = ofFloat;
    }

    // Blends towards the next color during the last quarter of a cycle.
    public static void updateRingColor(float interpolatedTime, IndicatorState indicatorState) {
        if (interpolatedTime > 0.75f) {
            // Maps the last quarter, 0.75 to 1, onto 0 to 1; for example time 0.875 gives fraction
            // 0.5.
            float fraction = (interpolatedTime - 0.75f) / 0.25f;
            int[] colors = indicatorState.colors;
            int colorIndex = indicatorState.colorIndex;
            int startColor = colors[colorIndex];
            int endColor = colors[(colorIndex + 1) % colors.length];
            int startA = startColor >> 24 & 0xff;
            int startR = startColor >> 16 & 0xff;
            int startG = startColor >> 8 & 0xff;
            int startB = startColor & 0xff;
            // Each ARGB channel is blended linearly and truncated toward zero; + binds tighter
            // than <<, so each blended sum is shifted back into place. For example red 0 to 200 at
            // fraction 0.5 gives 100.
            indicatorState.currentColor = startA + (int) (((endColor >> 24 & 0xff) - startA) * fraction) << 24 | startR + (int) (((endColor >> 16 & 0xff) - startR) * fraction) << 16
                    | startG + (int) (((endColor >> 8 & 0xff) - startG) * fraction) << 8 | startB + (int) (fraction * ((endColor & 0xff) - startB));
            return;
        }
        // Up to 0.75 the current palette entry is shown unblended.
        indicatorState.currentColor = indicatorState.colors[indicatorState.colorIndex];
    }

    /**
     * Converts a frame fraction into arc trims, measured in fractions of a full turn, and
     * rotations on the ring, plus this drawable's canvas rotation; it only writes state, and
     * drawing happens in draw.
     */
    public final void applyTransformation(float interpolatedTime, IndicatorState indicatorState, boolean lastFrame) {
        if (this.restarting) {
            updateRingColor(interpolatedTime, indicatorState);
            // Target rotation is the next whole step above the snapshot; for example a starting
            // rotation of 0.5 gives floor(0.625) + 1 = 1.0.
            float targetRotation = (float) (Math.floor(indicatorState.startingRotation / 0.8f) + 1.0);
            float startingStartTrim = indicatorState.startingStartTrim;
            float startingEndTrim = indicatorState.startingEndTrim;
            // The start trim slides from its snapshot toward 0.01 short of the fixed end, so the
            // arc shrinks to a sliver; for example trims 0.1 and 0.6 move the start to 0.59 at
            // time 1.
            indicatorState.startTrim = (startingEndTrim - 0.01f - startingStartTrim) * interpolatedTime + startingStartTrim;
            indicatorState.endTrim = startingEndTrim;
            float startingRotation = indicatorState.startingRotation;
            indicatorState.rotation = CommonUtils.interpolate(targetRotation, startingRotation, interpolatedTime, startingRotation);
            return;
        }
        // At fraction 1 the state is left unchanged unless this is the final frame.
        if (interpolatedTime == 1.0f && !lastFrame) {
            return;
        }
        float startingRotation = indicatorState.startingRotation;
        float startTrim = indicatorState.startingStartTrim;
        AnimationInterpolator interpolator = MATERIAL_INTERPOLATOR;
        float endTrim;
        // First half: the tail holds at the snapshot and the head is start + 0.01 + 0.79 × g(t /
        // 0.5), where g is the material interpolator.
        if (interpolatedTime < 0.5f) {
            endTrim = interpolator.getInterpolation(interpolatedTime / 0.5f) * 0.79f + 0.01f + startTrim;
        } else {
            endTrim = startTrim + 0.79f;
            // Second half: the head holds at start + 0.79 and the tail follows, leaving a gap of
            // (1 - g) × 0.79 + 0.01, so at least 0.01 of arc remains while g stays at or below 1.
            startTrim = endTrim - ((1.0f - interpolator.getInterpolation((interpolatedTime - 0.5f) / 0.5f)) * 0.79f + 0.01f);
        }
        // Ring rotation drifts by 0.21 of a turn per cycle on top of the snapshot.
        float ringRotation = 0.20999998f * interpolatedTime + startingRotation;
        // For example fraction 0.5 with groupRotation 0 rotates the canvas 108 degrees.
        float newRotation = (interpolatedTime + this.groupRotation) * 216.0f;
        indicatorState.startTrim = startTrim;
        indicatorState.endTrim = endTrim;
        indicatorState.rotation = ringRotation;
        this.rotation = newRotation;
    }

    /**
     * Arguments in dp: center radius, stroke width, arrow width, arrow height; each is multiplied
     * by display density and the arrow sizes are truncated to int. For example density 2 with
     * setStyle(0) gives radius 22, stroke 6 and a 24 by 12 pixel arrow. Also resets the color
     * index to 0.
     */
    public final void setSizeParameters(float f, float f2, float f3, float f4) {
        float f5 = this.resources.getDisplayMetrics().density;
        float f6 = f2 * f5;
        IndicatorState indicatorState = this.ring;
        indicatorState.strokeWidth = f6;
        indicatorState.arcPaint.setStrokeWidth(f6);
        indicatorState.centerRadius = f * f5;
        indicatorState.setColorIndex(0);
        indicatorState.arrowWidth = (int) (f3 * f5);
        indicatorState.arrowHeight = (int) (f4 * f5);
    }

    // Style 0 is the large size, anything else the default size.
    public final void setStyle(int style) {
        if (style == 0) {
            setSizeParameters(11.0f, 3.0f, 12.0f, 6.0f);
        } else {
            setSizeParameters(7.5f, 2.5f, 10.0f, 5.0f);
        }
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getAlpha() {
        return this.ring.alpha;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        return -3;
    }

    @Override // android.graphics.drawable.Animatable
    public final boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
        this.ring.alpha = i;
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        this.ring.arcPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Animatable
    public final void start() {
        ValueAnimator valueAnimator = this.animator;
        // Cancelling first stops a running cycle before its current trims and rotation become the
        // new starting snapshot.
        valueAnimator.cancel();
        IndicatorState indicatorState = this.ring;
        indicatorState.startingStartTrim = indicatorState.startTrim;
        indicatorState.startingEndTrim = indicatorState.endTrim;
        indicatorState.startingRotation = indicatorState.rotation;
        // A visible arc, where the trims differ, first shrinks away in a 666 ms restart pass; an
        // empty arc resets everything to zero and runs full 1332 ms cycles.
        if (indicatorState.endTrim != indicatorState.startTrim) {
            this.restarting = true;
            valueAnimator.setDuration(666L);
            valueAnimator.start();
            return;
        }
        indicatorState.setColorIndex(0);
        indicatorState.startingStartTrim = 0.0f;
        indicatorState.startingEndTrim = 0.0f;
        indicatorState.startingRotation = 0.0f;
        indicatorState.startTrim = 0.0f;
        indicatorState.endTrim = 0.0f;
        indicatorState.rotation = 0.0f;
        valueAnimator.setDuration(1332L);
        valueAnimator.start();
    }

    @Override // android.graphics.drawable.Animatable
    public final void stop() {
        // Returns the ring to its empty, unrotated, arrowless state, so a later start takes the
        // full-cycle path because both trims are 0.
        this.animator.cancel();
        this.rotation = 0.0f;
        IndicatorState indicatorState = this.ring;
        boolean z = indicatorState.showArrow;
        if (z) {
            indicatorState.showArrow = false;
        }
        indicatorState.setColorIndex(0);
        indicatorState.startingStartTrim = 0.0f;
        indicatorState.startingEndTrim = 0.0f;
        indicatorState.startingRotation = 0.0f;
        indicatorState.startTrim = 0.0f;
        indicatorState.endTrim = 0.0f;
        indicatorState.rotation = 0.0f;
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        float f;
        float f2;
        Rect bounds = getBounds();
        canvas.save();
        // Group rotation applies to everything drawn until the final restore.
        canvas.rotate(this.rotation, bounds.exactCenterX(), bounds.exactCenterY());
        IndicatorState indicatorState = this.ring;
        Paint paint = indicatorState.arcPaint;
        RectF rectF = indicatorState.arcBounds;
        float f3 = indicatorState.centerRadius;
        float f4 = indicatorState.strokeWidth;
        // Radius to the middle of the stroke: center radius plus half the stroke width.
        float f5 = (f4 / 2.0f) + f3;
        // With no positive center radius the ring fits the bounds, leaving room for half the
        // scaled arrow or half the stroke, whichever is larger; for example 100×80 bounds, arrow
        // width 20 at scale 1 and stroke 6 give 40 - max(10, 3) = 30.
        if (f3 <= 0.0f) {
            f = Math.min(bounds.width(), bounds.height()) / 2.0f;
            float f6 = indicatorState.arrowWidth;
            f2 = indicatorState.arrowScale;
            f5 = f - Math.max((f6 * f2) / 2.0f, f4 / 2.0f);
        }
        rectF.set(bounds.centerX() - f5, bounds.centerY() - f5, bounds.centerX() + f5, bounds.centerY() + f5);
        float f7 = indicatorState.startTrim;
        float f8 = indicatorState.rotation;
        // Angles are in degrees and the ring rotation cancels out of the sweep, which is (end -
        // start) × 360; for example start 0.1, end 0.5 and rotation 0.25 give a start angle of 126
        // and a sweep of 144.
        float f9 = (f7 + f8) * 360.0f;
        float f10 = ((indicatorState.endTrim + f8) * 360.0f) - f9;
        paint.setColor(indicatorState.currentColor);
        // Alpha is set after color because setColor also replaces the paint's alpha.
        paint.setAlpha(indicatorState.alpha);
        float f11 = indicatorState.strokeWidth;
        float f12 = f11 / 2.0f;
        // The background circle is drawn half a stroke inside the arc rect; the inset is then
        // undone so the arc uses the full rect.
        rectF.inset(f12, f12);
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2.0f, indicatorState.circlePaint);
        rectF.inset(-f12, -f12);
        canvas.drawArc(rectF, f9, f10, false, paint);
        Paint paint2 = indicatorState.arrowPaint;
        if (indicatorState.showArrow) {
            Path path = indicatorState.arrow;
            // The arrow path is created once and reset on later frames.
            if (path == null) {
                Path path2 = new Path();
                indicatorState.arrow = path2;
                path2.setFillType(Path.FillType.EVEN_ODD);
            } else {
                path.reset();
            }
            // min is the arc rect's radius.
            float min = (Math.min(rectF.width(), rectF.height()) / 2.0f) * 1.0f;
            float f13 = indicatorState.arrowWidth;
            float f14 = indicatorState.arrowScale;
            float f15 = (f13 * f14) / 2.0f;
            // Triangle with a base of arrowWidth × scale and a height of arrowHeight × scale,
            // pointing away from its base.
            indicatorState.arrow.moveTo(0.0f, 0.0f);
            indicatorState.arrow.lineTo(indicatorState.arrowWidth * f14, 0.0f);
            indicatorState.arrow.lineTo((f14 * indicatorState.arrowWidth) / 2.0f, f14 * indicatorState.arrowHeight);
            // Centers the triangle's base on the arc rect's right-hand edge, half a stroke below
            // the center line.
            indicatorState.arrow.offset((rectF.centerX() + min) - f15, rectF.centerY() + (indicatorState.strokeWidth / 2.0f));
            indicatorState.arrow.close();
            paint2.setColor(indicatorState.currentColor);
            paint2.setAlpha(indicatorState.alpha);
            canvas.save();
            // Rotates to the arc's end angle so the arrow sits at the head of the arc.
            canvas.rotate(f9 + f10, rectF.centerX(), rectF.centerY());
            canvas.drawPath(indicatorState.arrow, paint2);
            canvas.restore();
        }
        canvas.restore();
    }
}
