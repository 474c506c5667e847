/*
 * Draws a multi-part doodle by revealing fitted paths in proportion to one progress value, then
 * keeps the finished drawing bobbing. onSizeChanged maps the 200-unit source paths into the view,
 * measures them, builds the gradient shaders and, on the first usable size, calls playSketch.
 * playSketch runs a ValueAnimator that writes progress and invalidates; onDraw cuts each path to
 * its phase fraction with PathMeasure.getSegment and marks the pen tip with drawGlowDot. When the
 * animator still held in the animator field ends, the animating flag switches onDraw into a
 * self-scheduling idle loop driven by the clock instead of by progress.
 */
package com.melroza.gc365.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Shader;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

import androidx.core.math.MathUtils;

/**
 * Gradient doodle that is revealed stroke by stroke from a single 0..1 progress value:
 *
 *   loop      [0.00 – 0.42]   outer outline
 *   details   [0.35 – 0.68]   inner strokes
 *   swirl     [0.60 – 0.90]   large swirl around the outline
 *   dot       [0.82 – 1.00]   two small dots (filled at the end) and the smile
 *
 * The phases overlap so the pen feels continuous. Once the reveal has finished the drawing
 * bobs and pulses gently, redrawing on every animation frame.
 */
public final class DoodleDrawingView extends View {

    /**
     * Gradient stops for both stroke shaders, spread diagonally from the fitted square's top-left
     * to its bottom-right; the pen-tip halos reuse three of them.
     */
    public final int colorSky = Color.parseColor("#38BDF8");
    public final int colorBlue = Color.parseColor("#3B82F6");
    public final int colorViolet = Color.parseColor("#8B5CF6");
    public final int colorPink = Color.parseColor("#EC4899");
    public final int colorAmber = Color.parseColor("#F59E0B");

    // Size of the square coordinate space the paths are defined in.
    public final float baseSize = 200f;

    // === Timing ===
    private static final long INITIAL_ANIM_MS = 2800L;

    // Phase boundaries on the normalized progress.
    private static final float LOOP_END = 0.42f;
    /**
     * The phase starts are used as offsets in onDraw, but the phase widths are separate literals
     * there (0.33, 0.3 and 0.18), so moving a start also moves that phase's end.
     */
    private static final float DETAILS_START = 0.35f;
    private static final float SWIRL_START = 0.60f;
    private static final float DOT_START = 0.82f;

    // Bobbing speed of the idle animation
    public final float waveSpeed = 0.0022f;

    // Source paths in the base coordinate space
    public final Path loopPath = new Path();
    /**
     * Built once in the constructor in base coordinates and never changed afterwards; only their
     * fitted copies are measured and drawn.
     */
    public final Path innerStrokesPath = new Path();
    public final Path swirlPath = new Path();
    public final Path dotPath = new Path();
    public final Path smilePath = new Path();

    // Source paths fitted to the view size
    public final Path scaledLoopPath = new Path();
    /**
     * Rewritten in onSizeChanged on every size change; PathMeasure objects and getSegment read
     * these, so pen positions come out in view pixels.
     */
    public final Path scaledInnerStrokesPath = new Path();
    public final Path scaledSwirlPath = new Path();
    public final Path scaledDotPath = new Path();
    public final Path scaledSmilePath = new Path();

    // Measures of the fitted paths, used to draw partial segments
    public final PathMeasure loopMeasure = new PathMeasure();
    public final PathMeasure innerStrokesMeasure = new PathMeasure();
    public final PathMeasure swirlMeasure = new PathMeasure();
    public final PathMeasure dotMeasure = new PathMeasure();
    public final PathMeasure smileMeasure = new PathMeasure();

    /**
     * Per-frame output buffers: getSegment appends to its destination, so each is reset before
     * being refilled, otherwise earlier frames' segments would accumulate.
     */
    public final Path loopDrawPath = new Path();
    public final Path innerStrokesDrawPath = new Path();
    public final Path swirlDrawPath = new Path();
    public final Path dotDrawPath = new Path();
    public final Path smileDrawPath = new Path();

    // Reusable buffers for PathMeasure.getPosTan
    public final float[] positionBuffer = new float[2];
    public final float[] tangentBuffer = new float[2];

    // Paints
    public final Paint mainStrokePaint;
    /**
     * mainStrokePaint ends up as the wide, translucent underlay and glowStrokePaint as the narrow,
     * opaque line drawn on top of it; widths and shaders are only set in onSizeChanged, so nothing
     * shows before the first layout.
     */
    public final Paint glowStrokePaint;
    public final Paint haloPaint;
    public final Paint dotCenterPaint;
    public final Paint dotFillPaint;

    /**
     * Reveal position from 0 to 1, written only by the animator's update listener and reset to 0
     * by playSketch.
     */
    public float progress;
    public ValueAnimator animator;

    /**
     * True only in the idle phase after a reveal finished; onDraw keys both the canvas
     * save/restore pair and the frame rescheduling on it.
     */
    public boolean animating;
    /**
     * Uptime at which the idle phase began, so the bob starts at phase 0 (no offset, scale 1).
     */
    public long startTime;

    // Transform values updated per animation frame
    public float pulseScale = 1.0f;
    /**
     * Recomputed on each idle frame in onDraw; outside the idle phase they keep their last values
     * but are not applied.
     */
    public float wobbleOffset;
    public float fitScale = 1.0f;
    public float offsetX;
    public float offsetY;
    public final Matrix fitMatrix = new Matrix();

    {
        // Instance initializer, which runs before any constructor body, so the paints exist when
        // onSizeChanged configures them.
        mainStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mainStrokePaint.setStyle(Paint.Style.STROKE);
        mainStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        mainStrokePaint.setStrokeJoin(Paint.Join.ROUND);

        glowStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowStrokePaint.setStyle(Paint.Style.STROKE);
        glowStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        glowStrokePaint.setStrokeJoin(Paint.Join.ROUND);

        haloPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        haloPaint.setStyle(Paint.Style.FILL);

        dotCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotCenterPaint.setStyle(Paint.Style.FILL);
        dotCenterPaint.setColor(Color.WHITE);

        dotFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotFillPaint.setStyle(Paint.Style.FILL);
    }

    public DoodleDrawingView(Context context) {
        this(context, null);
    }

    public DoodleDrawingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoodleDrawingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A hardware layer lets the many per-frame redraws of the idle loop composite through the
        // GPU.
        setLayerType(LAYER_TYPE_HARDWARE, null);

        // --- 1. Outer outline ---
        loopPath.reset();
        // Starts with a short tail out to (42,172) and back, then circles anticlockwise and ends
        // at its own start point (70,142), so the pen traces one continuous stroke.
        loopPath.moveTo(70f, 142f);
        loopPath.cubicTo(62f, 148f, 48f, 166f, 42f, 172f);
        loopPath.cubicTo(56f, 168f, 78f, 154f, 88f, 147f);
        loopPath.cubicTo(106f, 150f, 126f, 147f, 142f, 134f);
        loopPath.cubicTo(156f, 122f, 162f, 104f, 159f, 85f);
        loopPath.cubicTo(156f, 64f, 140f, 48f, 120f, 44f);
        loopPath.cubicTo(102f, 40f, 82f, 44f, 65f, 54f);
        loopPath.cubicTo(46f, 66f, 40f, 88f, 44f, 108f);
        loopPath.cubicTo(47f, 124f, 56f, 136f, 70f, 142f);

        // --- 2. Inner strokes, one contour each ---
        innerStrokesPath.reset();
        // Each moveTo begins a new contour: two near-vertical strokes followed by three horizontal
        // ones, five in all; onDraw relies on this order to follow the third contour.
        innerStrokesPath.moveTo(102f, 43f);
        innerStrokesPath.cubicTo(82f, 68f, 80f, 118f, 102f, 148f);
        innerStrokesPath.moveTo(125f, 47f);
        innerStrokesPath.cubicTo(116f, 72f, 114f, 114f, 126f, 142f);
        innerStrokesPath.moveTo(43f, 96f);
        innerStrokesPath.cubicTo(70f, 108f, 130f, 108f, 159f, 95f);
        innerStrokesPath.moveTo(56f, 72f);
        innerStrokesPath.cubicTo(76f, 82f, 124f, 82f, 146f, 72f);
        innerStrokesPath.moveTo(56f, 122f);
        innerStrokesPath.cubicTo(76f, 130f, 120f, 130f, 140f, 122f);

        // --- 3. Swirl ---
        swirlPath.reset();
        // One open contour that sweeps right, down, left and back up past its start.
        swirlPath.moveTo(34f, 66f);
        swirlPath.cubicTo(74f, 42f, 150f, 46f, 178f, 82f);
        swirlPath.cubicTo(196f, 104f, 172f, 136f, 118f, 146f);
        swirlPath.cubicTo(68f, 155f, 22f, 142f, 18f, 118f);
        swirlPath.cubicTo(15f, 96f, 45f, 76f, 88f, 68f);

        // --- 4. Two detached dots ---
        dotPath.reset();
        // Two closed contours, radius 12 and 8 base units; they are revealed together in the final
        // phase.
        addRoundDot(dotPath, 174f, 38f, 12f, 4.5f);
        addRoundDot(dotPath, 26f, 134f, 8f, 3f);

        // --- 5. Smile ---
        smilePath.reset();
        // One quadratic curve dipping 9 units below its 20-unit-wide chord.
        smilePath.moveTo(94f, 98f);
        smilePath.quadTo(104f, 107f, 114f, 98f);

        // Tapping replays the reveal
        setOnClickListener(v -> playSketch(INITIAL_ANIM_MS));
    }

    /**
     * Appends one closed contour through the top, right, bottom and left points of radius r. Each
     * quad's control point sits only d = 0.4·wobble from the center along a diagonal, so the sides
     * bow inward; for r 12 and wobble 4.5, d is 1.8 and the outline is a pinched four-point shape
     * rather than a circle.
     */
    public static void addRoundDot(Path path, float cx, float cy, float r, float wobble) {
        path.moveTo(cx, cy - r);
        float d = wobble * 0.4f;
        path.quadTo(cx + d, cy - d, cx + r, cy);
        path.quadTo(cx + d, cy + d, cx, cy + r);
        path.quadTo(cx - d, cy + d, cx - r, cy);
        path.quadTo(cx - d, cy - d, cx, cy - r);
        path.close();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size, as seen before layout, would give a zero or negative fit scale, so setup
        // waits for a real size.
        if (w <= 0 || h <= 0) return;

        // 16 dp of padding on every side, reserved before fitting.
        float inset = 16f * getResources().getDisplayMetrics().density;
        float availableW = w - 2 * inset;
        float availableH = h - 2 * inset;

        // Uniform center-fit of the base square into the view
        fitScale = Math.min(availableW / baseSize, availableH / baseSize);
        offsetX = (w - (baseSize * fitScale)) / 2f;
        offsetY = (h - (baseSize * fitScale)) / 2f;

        // Scale is applied before translate, so each base point p maps to p·fitScale + offset.
        fitMatrix.reset();
        fitMatrix.postScale(fitScale, fitScale);
        fitMatrix.postTranslate(offsetX, offsetY);

        loopPath.transform(fitMatrix, scaledLoopPath);
        innerStrokesPath.transform(fitMatrix, scaledInnerStrokesPath);
        swirlPath.transform(fitMatrix, scaledSwirlPath);
        dotPath.transform(fitMatrix, scaledDotPath);
        smilePath.transform(fitMatrix, scaledSmilePath);

        // forceClosed false keeps open contours at their drawn length; the dot contours are
        // already closed by addRoundDot.
        loopMeasure.setPath(scaledLoopPath, false);
        innerStrokesMeasure.setPath(scaledInnerStrokesPath, false);
        swirlMeasure.setPath(scaledSwirlPath, false);
        dotMeasure.setPath(scaledDotPath, false);
        smileMeasure.setPath(scaledSmilePath, false);

        // The opaque line is 3.6 dp wide and the translucent underlay 2.2 times that, 7.92 dp, so
        // the underlay shows as a soft border on both sides.
        float baseStroke = 3.6f * getResources().getDisplayMetrics().density;
        glowStrokePaint.setStrokeWidth(baseStroke);
        mainStrokePaint.setStrokeWidth(baseStroke * 2.2f);

        // The gradient runs along the fitted square's diagonal and clamps outside it, so the
        // swirl's parts that leave the square keep the end colors.
        glowStrokePaint.setShader(new LinearGradient(
                offsetX, offsetY, offsetX + (baseSize * fitScale), offsetY + (baseSize * fitScale),
                new int[]{colorSky, colorBlue, colorViolet, colorPink, colorAmber},
                new float[]{0f, 0.28f, 0.55f, 0.82f, 1f},
                Shader.TileMode.CLAMP
        ));

        // The same five colors at alpha 90 of 255, placed at the same stops as the opaque shader.
        mainStrokePaint.setShader(new LinearGradient(
                offsetX, offsetY, offsetX + (baseSize * fitScale), offsetY + (baseSize * fitScale),
                new int[]{
                        Color.argb(90, 56, 189, 248),
                        Color.argb(90, 59, 130, 246),
                        Color.argb(90, 139, 92, 246),
                        Color.argb(90, 236, 72, 153),
                        Color.argb(90, 245, 158, 11),
                },
                new float[]{0f, 0.28f, 0.55f, 0.82f, 1f},
                Shader.TileMode.CLAMP
        ));

        // The dot fill shares the opaque gradient, so filled dots match the line color at their
        // position.
        dotFillPaint.setShader(glowStrokePaint.getShader());

        // Starts the first reveal only while nothing has played yet; later resizes refit the paths
        // without restarting.
        if (progress == 0f && !animating) {
            playSketch(INITIAL_ANIM_MS);
        }
    }

    /**
     * Restarts the reveal from zero. Cancelling the previous animator runs its end callback while
     * the animator field still holds it, which sets animating to true, so the resets below must
     * come after the cancel.
     */
    public final void playSketch(long duration) {
        if (animator != null) {
            animator.cancel();
        }
        animating = false;
        progress = 0f;

        // The accelerate-decelerate curve spends less wall time in the middle of the range, so the
        // middle phases pass faster than the first and last.
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(duration);
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        a.addUpdateListener((ValueAnimator anim) -> {
            progress = (float) anim.getAnimatedValue();
            invalidate();
        });
        a.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                // Here a is the ending animator; it matches the field only for the current run, so
                // a replaced or detached run never enters the idle phase.
                if (animator == a) {
                    animator = null;
                    // Start the idle bobbing once the reveal is complete
                    startTime = SystemClock.uptimeMillis();
                    animating = true;
                    // Schedules the first idle frame; onDraw keeps scheduling the following ones.
                    postInvalidateOnAnimation();
                }
            }
        });
        a.start();
        animator = a;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The field is cleared before cancel so the end callback sees a mismatch and does not
        // start idling, leaving progress mid-way for onAttachedToWindow to detect.
        ValueAnimator running = animator;
        animator = null;
        if (running != null) running.cancel();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A reveal that was interrupted by detaching is replayed when the view returns.
        if (progress > 0f && progress < 1f && !animating) playSketch(INITIAL_ANIM_MS);
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        if (animating) {
            // Idle bobbing: vertical sine offset plus a small scale pulse
            float elapsed = (SystemClock.uptimeMillis() - startTime) * waveSpeed;
            float yWobble = (float) Math.sin(elapsed);
            wobbleOffset = getResources().getDisplayMetrics().density * 4.0f * yWobble;

            // 1.8% sine-scale pulse
            float scalePulse = (float) Math.sin(elapsed * 0.8f);
            pulseScale = 1.0f + (scalePulse * 0.018f);

            canvas.save();
            canvas.translate(0, wobbleOffset);
            // Scaling about the view center keeps the pulse from drifting the drawing toward a
            // corner.
            canvas.scale(pulseScale, pulseScale, getWidth() / 2f, getHeight() / 2f);
        }

        // ---- 1. Outline ----
        float pLoop = MathUtils.clamp(progress / LOOP_END, 0f, 1f);
        if (pLoop > 0f) {
            loopDrawPath.reset();
            float total = loopMeasure.getLength();
            float end = total * pLoop;
            // startWithMoveTo true makes the segment a fresh contour instead of joining whatever
            // precedes it in the buffer.
            loopMeasure.getSegment(0f, end, loopDrawPath, true);
            // The wide translucent pass goes first so the opaque line lies on top of it; every
            // stroked phase below keeps that order.
            canvas.drawPath(loopDrawPath, mainStrokePaint);
            canvas.drawPath(loopDrawPath, glowStrokePaint);

            // The pen dot vanishes at 0.4, slightly before the outline completes at 0.42, as the
            // inner strokes take over.
            if (progress < 0.4f) {
                loopMeasure.getPosTan(end, positionBuffer, tangentBuffer);
                drawGlowDot(canvas, positionBuffer[0], positionBuffer[1], colorSky);
            }
        }

        // ---- 2. Inner strokes ----
        if (progress > DETAILS_START) {
            // Example: progress 0.515 gives (0.515−0.35)/0.33 = 0.5; the inner strokes complete at
            // progress 0.68.
            float pDet = MathUtils.clamp((progress - DETAILS_START) / 0.33f, 0f, 1f);
            innerStrokesDrawPath.reset();
            // A PathMeasure starts on the first contour, so the do-while measures that one before
            // nextContour moves on; every contour is cut to the same fraction, so all five strokes
            // grow at once.
            PathMeasure m = new PathMeasure(scaledInnerStrokesPath, false);
            do {
                float total = m.getLength();
                float end = total * pDet;
                m.getSegment(0f, end, innerStrokesDrawPath, true);
            } while (m.nextContour());

            canvas.drawPath(innerStrokesDrawPath, mainStrokePaint);
            canvas.drawPath(innerStrokesDrawPath, glowStrokePaint);

            if (progress >= 0.4f && progress <= 0.66f) {
                // Pen dot follows the third contour
                PathMeasure nosePathM = new PathMeasure(scaledInnerStrokesPath, false);
                // The two advances step from the first contour to the third, the long horizontal
                // stroke from (43,96) to (159,95).
                if (nosePathM.nextContour() && nosePathM.nextContour()) {
                    nosePathM.getPosTan(nosePathM.getLength() * pDet, positionBuffer, tangentBuffer);
                    drawGlowDot(canvas, positionBuffer[0], positionBuffer[1], colorBlue);
                }
            }
        }

        // ---- 3. Swirl ----
        if (progress > SWIRL_START) {
            // The swirl completes at progress 0.60 + 0.3 = 0.90.
            float pSwirl = MathUtils.clamp((progress - SWIRL_START) / 0.3f, 0f, 1f);
            swirlDrawPath.reset();
            float total = swirlMeasure.getLength();
            float end = total * pSwirl;
            swirlMeasure.getSegment(0f, end, swirlDrawPath, true);
            canvas.drawPath(swirlDrawPath, mainStrokePaint);
            canvas.drawPath(swirlDrawPath, glowStrokePaint);

            // The pink pen dot shows from 0.62 to 0.89, after the swirl has begun and before it
            // ends.
            if (progress >= 0.62f && progress <= 0.89f) {
                swirlMeasure.getPosTan(end, positionBuffer, tangentBuffer);
                drawGlowDot(canvas, positionBuffer[0], positionBuffer[1], colorPink);
            }
        }

        // ---- 4. Smile and dots ----
        if (progress > DOT_START) {
            // The last phase completes exactly at progress 1.0.
            float pDot = MathUtils.clamp((progress - DOT_START) / 0.18f, 0f, 1f);

            // Smile curve
            smileDrawPath.reset();
            smileMeasure.getSegment(0f, smileMeasure.getLength() * pDot, smileDrawPath, true);
            // The smile gets only the narrow opaque line, with no translucent underlay.
            canvas.drawPath(smileDrawPath, glowStrokePaint);

            // Dots
            dotDrawPath.reset();
            PathMeasure dm = new PathMeasure(scaledDotPath, false);
            // Both dot contours are traced together, each to the same fraction of its own length.
            do {
                float dtotal = dm.getLength();
                float dend = dtotal * pDot;
                dm.getSegment(0f, dend, dotDrawPath, true);
            } while (dm.nextContour());

            canvas.drawPath(dotDrawPath, mainStrokePaint);
            canvas.drawPath(dotDrawPath, glowStrokePaint);

            // Fill the dots with the gradient once their outline is nearly complete
            if (pDot >= 0.95f) {
                canvas.drawPath(dotDrawPath, dotFillPaint);
            }
        }

        // Closes the save opened at the top of onDraw, and rescheduling here keeps the idle bob
        // running on every display frame.
        if (animating) {
            canvas.restore();
            postInvalidateOnAnimation();
        }
    }

    /**
     * Draws a pen-tip marker: an 8.5 dp halo in the base color at alpha 110 of 255, then a 3.2 dp
     * white core on top. It overwrites haloPaint's color on each call.
     */
    public final void drawGlowDot(Canvas canvas, float x, float y, int baseColor) {
        float density = getResources().getDisplayMetrics().density;
        int haloColor = Color.argb(110, Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor));
        haloPaint.setColor(haloColor);
        canvas.drawCircle(x, y, 8.5f * density, haloPaint);
        canvas.drawCircle(x, y, 3.2f * density, dotCenterPaint);
    }
}
