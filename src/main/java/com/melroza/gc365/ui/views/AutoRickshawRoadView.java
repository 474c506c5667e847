/*
 * Paints an animated roadside scene: a sky gradient, a fixed sun, two drifting clouds, two hills,
 * a row of bushes, a checkered strip, an asphalt road with scrolling lane dashes, and a rickshaw
 * built from rounded rectangles, arcs and two spinning wheels. A one-second repeating
 * ValueAnimator is started on attach and cancelled on detach. On each update it advances the
 * shared offsets (road, clouds, wheel angle, bounce) and invalidates, so onDraw only reads those
 * fields and rebuilds the picture from them. Lifting a finger starts a separate 1.4-second
 * animator that fades a speech bubble in and out and jiggles the rickshaw sideways, then calls the
 * optional listener. setPlate replaces the two text lines drawn on the chassis and triggers a
 * redraw.
 */
package com.melroza.gc365.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.core.math.MathUtils;
import kotlin.jvm.functions.Function0;

/**
 * Animated auto rickshaw driving on a scrolling road.
 *
 * The rickshaw stays upright and bounces slightly; a click shows a speech popup.
 */
public final class AutoRickshawRoadView extends View {

    /**
     * Linear 0-to-1 animator that repeats forever. Its animated value is never read; each update
     * only advances the scene fields by fixed steps, so scroll speed follows the update rate
     * rather than elapsed time.
     */
    @NotNull
    public final ValueAnimator animator;

    /**
     * Vertical shift in pixels added to the rickshaw's top edge. It follows a triangle wave
     * between -1.5dp and +1.5dp.
     */
    public float bounceOffset = 0f;

    // --- Animation offsets ---
    public float carOffsetX = 0f;
    /**
     * Subtracted from the first cloud's x. It grows by 1.2 px per animator update and is never
     * reset.
     */
    public float firstCloudOffset = 0f;
    /**
     * Grows at half the first cloud's rate, so the second cloud, which starts at 1.3 times the
     * width, drifts left more slowly.
     */
    public float secondCloudOffset = 0f;
    /**
     * Speech-bubble opacity from 0 to 1, written only by the tap animator. onDraw skips the bubble
     * at or below 0.01.
     */
    public float messageAlpha = 0f;

    /**
     * First line drawn on the chassis in statusPaint. Change it together with plateSubtext through
     * setPlate, which also redraws.
     */
    @NotNull
    public String plateText = "OFFLINE";

    @NotNull
    public String plateSubtext = "No Connection";

    /**
     * Called on each finger lift, right after the jiggle animation starts; null means nothing is
     * called.
     */
    @Nullable
    public Function0 rickshawClickListener;

    /**
     * Scale factor from dp to pixels. Every size in this view is multiplied by it. Field
     * initializers run after super() returns, so it is already set when the constructor body sizes
     * the strokes and text.
     */
    public final float density = getResources().getDisplayMetrics().density;

    // --- Cached Paints ---
    @NotNull
    public final Paint skyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @NotNull
    public final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @NotNull
    public final Paint cloudPaint;

    @NotNull
    public final Paint backHillPaint;

    @NotNull
    public final Paint frontHillPaint;

    @NotNull
    public final Paint treePaint;

    @NotNull
    public final Paint roadLightPaint;

    @NotNull
    public final Paint roadDarkPaint;

    @NotNull
    public final Paint roadPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @NotNull
    public final Paint dashPaint;

    @NotNull
    public final Paint accentPaint;

    @NotNull
    public final Paint blackPaint;

    @NotNull
    public final Paint bodyPaint;

    /**
     * Stroke paint drawn a second time over many filled shapes, using the same rectangle, to give
     * them a dark outline. Its width is set to 2.5dp at the end of the constructor.
     */
    @NotNull
    public final Paint outlinePaint;

    @NotNull
    public final Paint tyrePaint;

    @NotNull
    public final Paint hubPaint;

    @NotNull
    public final Paint axlePaint;

    @NotNull
    public final Paint windowPaint;

    @NotNull
    public final Paint driverPaint;

    @NotNull
    public final Paint bluePaint;

    @NotNull
    public final Paint headlightPaint;

    @NotNull
    public final Paint shadowPaint;

    /**
     * Its alpha is overwritten on every frame in onDraw to fade the growing circle behind the
     * rickshaw.
     */
    @NotNull
    public final Paint glintPaint;

    // --- Popup/Speech Paints ---
    @NotNull
    public final Paint popupPaint;

    @NotNull
    public final Paint popupStrokePaint;

    @NotNull
    public final Paint popupTitlePaint;

    // --- Plate Overlay Paints ---
    @NotNull
    public final Paint statusPaint;

    @NotNull
    public final Paint detailPaint;

    // --- Animation loop for Road Scrolling ---
    public float roadOffset = 0f;
    public float wheelRotation = 0f; // current wheel angle based on roadOffset

    /**
     * Builds every cached paint, configures the animator without starting it (onAttachedToWindow
     * starts it), and finally applies the density-scaled stroke widths and text sizes.
     */
    public AutoRickshawRoadView(@NotNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cloudPaint.setColor(Color.WHITE);

        backHillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backHillPaint.setColor(Color.parseColor("#CCEBDD")); // mint blue

        frontHillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        frontHillPaint.setColor(Color.parseColor("#B9DDCF")); // greenish mint

        // Created and discarded; has no effect
        new Paint(Paint.ANTI_ALIAS_FLAG).setColor(Color.parseColor("#405BA4B1"));

        treePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        treePaint.setColor(Color.parseColor("#38A97D")); // green of bushes

        roadLightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        roadLightPaint.setColor(Color.parseColor("#F8F8F8"));

        roadDarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        roadDarkPaint.setColor(Color.parseColor("#AEB8BF"));

        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setColor(Color.parseColor("#E6FFFFFF"));
        dashPaint.setStrokeCap(Paint.Cap.ROUND);

        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint.setColor(Color.parseColor("#F6C84F")); // Auto-rickshaw yellow-gold

        blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blackPaint.setColor(Color.parseColor("#1C1D20")); // dark cab

        bodyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bodyPaint.setColor(Color.parseColor("#0F9C82")); // Body teal-green

        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setColor(Color.parseColor("#16171A"));
        outlinePaint.setStyle(Paint.Style.STROKE);

        tyrePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tyrePaint.setColor(Color.parseColor("#1A1B1D"));

        hubPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hubPaint.setColor(Color.parseColor("#C7CED1"));

        axlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axlePaint.setColor(Color.parseColor("#101113"));

        windowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        windowPaint.setColor(Color.parseColor("#CCE8F4"));

        driverPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        driverPaint.setColor(Color.parseColor("#F0C295"));

        bluePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bluePaint.setColor(Color.parseColor("#3F7FAE"));

        headlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        headlightPaint.setColor(Color.parseColor("#FFE49A"));

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(Color.parseColor("#26132832"));

        glintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glintPaint.setColor(Color.parseColor("#99FFFFFF"));

        popupPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        popupPaint.setColor(Color.WHITE);
        popupPaint.setStyle(Paint.Style.FILL);

        popupStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        popupStrokePaint.setColor(Color.parseColor("#17333C"));
        popupStrokePaint.setStyle(Paint.Style.STROKE);

        popupTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        popupTitlePaint.setColor(Color.parseColor("#17333C"));
        popupTitlePaint.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
        popupTitlePaint.setTextAlign(Paint.Align.CENTER);

        statusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        statusPaint.setColor(Color.parseColor("#F6C84F")); // Amber/Yellow text for offline
        statusPaint.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
        statusPaint.setTextAlign(Paint.Align.LEFT);

        detailPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        detailPaint.setColor(Color.parseColor("#E7EDF0"));
        detailPaint.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
        detailPaint.setTextAlign(Paint.Align.LEFT);

        // One-second cycle repeated without end, with a linear interpolator. Only the repetition
        // matters, because the listener ignores the animated fraction.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener((ValueAnimator.AnimatorUpdateListener)(new ValueAnimator.AnimatorUpdateListener() {
            public final void onAnimationUpdate(ValueAnimator anim) {
                // Fixed step of 12 px per update. At 60 updates per second this is about 720 px/s
                // of dash scrolling.
                roadOffset += 12f;
                firstCloudOffset += 1.2f;
                secondCloudOffset += 0.6f;
                float bumpPeriod = 400f;
                // The bounce phase comes from the wall clock, not from the animator: milliseconds
                // mod 400, divided by 400, gives a value in [0, 1).
                float phase = (System.currentTimeMillis() % 400L) / bumpPeriod;
                // Triangle wave: phase 0 gives -1.5dp, phase 0.25 gives 0.5*3dp-1.5dp = 0, and
                // phase 0.5 gives +1.5dp, then it falls back down. So the rickshaw rises and falls
                // once every 400 ms.
                bounceOffset = (phase < 0.5f ? phase * 2f : 2f - phase * 2f) * 3f * density - 1.5f * density;
                // The wheel angle is tied to road travel: each 12 px step turns the wheels 5.4
                // degrees, and the mod keeps the angle within 0 to 360.
                wheelRotation = (roadOffset * 0.45f) % 360f;
                invalidate();
            }
        }));

        // Sizes scale with density; for example, at density 2 the outline stroke is 5 px and the
        // plate title is 30 px.
        outlinePaint.setStrokeWidth(2.5f * density);
        popupStrokePaint.setStrokeWidth(2.0f * density);
        popupTitlePaint.setTextSize(14f * density);
        statusPaint.setTextSize(15f * density);
        detailPaint.setTextSize(8.5f * density);
    }

    // Secondary constructor
    public AutoRickshawRoadView(@NotNull final Context context) {
        // Mask 6 has bit 2 set, so attrs is forced to null, which it already is here.
        this(context, (AttributeSet)null, 6, 0);
    }

    public AutoRickshawRoadView(@NotNull final Context context, @Nullable final AttributeSet attrs) {
        // Mask 4 leaves bit 2 clear, so the supplied attrs are passed through unchanged.
        this(context, attrs, 4, 0);
    }

    // Bit 2 of mask replaces attrs with null; defStyleAttr is always 0
    public AutoRickshawRoadView(@NotNull final Context context, @Nullable final AttributeSet attrs, final int mask, final int marker) {
        // marker is ignored; only bit 2 of mask is inspected.
        this(context, (mask & 2) != 0 ? null : attrs, 0);
    }

    /**
     * Builds one cloud from three overlapping circles on a rounded-rectangle base, all sized from
     * r = 16dp * sizeScale. x is the centre of the leftmost circle, and the shape spans x-0.5r to
     * x+3.2r. For example, sizeScale 0.9 at density 2 gives r = 28.8 px.
     */
    public final void drawCloud(Canvas canvas, float x, float y, float sizeScale) {
        float radius = 16f * density * sizeScale;
        canvas.drawCircle(x, y, radius, (Paint)cloudPaint);
        canvas.drawCircle(x + 1.2f * radius, y - 0.3f * radius, 1.3f * radius, (Paint)cloudPaint);
        canvas.drawCircle(x + 2.5f * radius, y, 1.1f * radius, (Paint)cloudPaint);
        RectF rect = new RectF(x - 0.5f * radius, y - 0.2f * radius, x + 3.2f * radius, y + radius);
        float corner = radius;
        Paint paint = cloudPaint;
        canvas.drawRoundRect(rect, corner, corner, paint);
    }

    /**
     * Draws three concentric discs (tyre, hub at 65%, axle at 25%), then two crossing spokes
     * reaching 60% of the radius. The spokes are turned by rotation degrees around the wheel
     * centre.
     */
    public final void drawWheel(Canvas canvas, float cx, float cy, float radius, float rotation) {
        canvas.drawCircle(cx, cy, radius, tyrePaint);
        canvas.drawCircle(cx, cy, 0.65f * radius, hubPaint);
        canvas.drawCircle(cx, cy, 0.25f * radius, axlePaint);
        Paint spokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        spokePaint.setColor(Color.parseColor("#101113"));
        spokePaint.setStrokeWidth(2.2f * density);

        // save/restore confines the rotation to the spokes; without it, everything drawn
        // afterwards would also be rotated.
        canvas.save();
        canvas.rotate(rotation, cx, cy);
        float len = radius * 0.6f;
        canvas.drawLine(cx - len, cy, cx + len, cy, spokePaint);
        canvas.drawLine(cx, cy - len, cx, cy + len, spokePaint);
        canvas.restore();
    }

    @Nullable
    public final Function0 getOnRickshawClickListener() {
        return rickshawClickListener;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cancelling stops the update callbacks, so offsets stop changing and no redraws are
        // requested after detach.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);
        float width = (float)this.getWidth();
        float height = (float)this.getHeight();
        if (width <= 0f || height <= 0f) {
            return;
        }

        // 1. Sky Background
        float groundHeight = 70f * density;
        // Top of the 70dp road band at the bottom of the view. Scenery lies above this line, and
        // the rickshaw and its shadow are positioned from it.
        float badgeY = height - groundHeight;

        LinearGradient skyGrad = new LinearGradient(0f, 0f, 0f, badgeY - 12f * density, Color.parseColor("#FAFDFF"), Color.parseColor("#E9F6F7"), Shader.TileMode.CLAMP);
        skyPaint.setShader(skyGrad);
        canvas.drawRect(0f, 0f, width, badgeY, skyPaint);

        // Absolute static Sun
        float sunX = width * 0.15f;
        float sunY = height * 0.22f;
        // Radial glow that blends from its centre colour to 0, which is fully transparent, at a
        // 45dp radius. This gives a soft disc instead of a hard edge.
        RadialGradient sunGrad = new RadialGradient(sunX, sunY, 45f * density, Color.parseColor("#FFF8CB"), 0, Shader.TileMode.CLAMP);
        sunPaint.setShader(sunGrad);
        canvas.drawCircle(sunX, sunY, 45f * density, sunPaint);

        // 2. Dynamic Clouds
        drawCloud(canvas, width - (float)firstCloudOffset, 0.18f * height, 0.9f);
        drawCloud(canvas, width * 1.3f - (float)secondCloudOffset, 0.32f * height, 0.7f);

        // 3. Layered Background mountains
        float hillBaseY = badgeY - 12f * density;

        Path hill1 = new Path();
        hill1.moveTo(0f, hillBaseY);
        // The control point is 65dp above the base, and close() adds a straight base back to the
        // start. A quadratic curve peaks halfway to its control point, so this mound is about
        // 32.5dp tall and spans 0 to 0.6 of the width.
        hill1.quadTo(width * 0.25f, hillBaseY - 65f * density, width * 0.6f, hillBaseY);
        hill1.close();
        canvas.drawPath(hill1, backHillPaint);

        Path hill2 = new Path();
        hill2.moveTo(width * 0.45f, hillBaseY);
        // Starts at 0.45 of the width, so it overlaps the first hill and, being drawn second,
        // covers it. It ends 40 raw pixels past the right edge, an amount not scaled by density.
        hill2.quadTo(width * 0.8f, hillBaseY - 55f * density, width + 40f, hillBaseY);
        hill2.close();
        canvas.drawPath(hill2, frontHillPaint);

        // 4. Draw row of bushes/trees
        float bushRadius = 24f * density;
        float bushX = 0f;
        // Bush centres are placed every 1.5 radii, starting at 0 and continuing until past width +
        // radius. For width 1080 and radius 48 (density 2), the step is 72, giving 16 circles at 0
        // to 1080. Their centres sit 4dp below hillBaseY, so the strip and road drawn next hide
        // their lower parts.
        while (bushX < width + bushRadius) {
            canvas.drawCircle(bushX, hillBaseY + 4f * density, bushRadius, (Paint)treePaint);
            bushX += bushRadius * 1.5f;
        }

        // 5. Checkered road sidewalk
        float checkerSize = 40f * density;
        boolean light = true;
        float checkerX = 0f;
        // Alternates light and dark 40dp squares from the left edge. The last square may extend
        // past the width and is clipped by the canvas.
        while (checkerX < width) {
            Paint paint = light ? (Paint)roadLightPaint : (Paint)roadDarkPaint;
            float nextX = checkerX + checkerSize;
            canvas.drawRect(checkerX, hillBaseY, nextX, badgeY, paint);
            light = !light;
            checkerX = nextX;
        }

        // 6. Main Road Asphalt
        LinearGradient roadGrad = new LinearGradient(0f, badgeY, 0f, height, Color.parseColor("#5F6D7B"), Color.parseColor("#48545F"), Shader.TileMode.CLAMP);
        roadPaint.setShader(roadGrad);
        canvas.drawRect(0f, badgeY, width, height, roadPaint);

        // 7. Center scrolling lane dashes
        float dashWidth = 36f * density;
        float gap = 44f * density;
        float dashSpeed = gap + dashWidth;
        float laneY = badgeY + groundHeight * 0.52f;

        dashPaint.setStrokeWidth(4.5f * density);
        // The dashes repeat every dash+gap (80dp). Taking roadOffset mod that period and starting
        // one period left of 0 keeps the left edge covered as the pattern shifts right. For
        // example, at density 2 the period is 160; roadOffset 1000 gives an offset of 40, so
        // dashes start at -120, 40, 200 and so on.
        float offset = (float)roadOffset % dashSpeed;
        float start = -dashSpeed + offset;
        while (start < width + dashSpeed) {
            canvas.drawLine(start, laneY, start + dashWidth, laneY, dashPaint);
            start += dashSpeed;
        }

        // 8. Draw Auto Rickshaw
        float carWidth = 220f * density;
        float carHeight = 135f * density;
        
        // Offset rickshaw dynamically
        float groundY = badgeY - carHeight + 22f * density + bounceOffset; 
        float groundX = (width - carWidth) * 0.5f + carOffsetX; 

        // Fading, growing glint circle behind the rickshaw
        float highlightFade = (float)(System.currentTimeMillis() % 800L) / 800.0f;
        int alpha = (int)((1f - highlightFade) * 140f);
        glintPaint.setAlpha(MathUtils.clamp(alpha, 0, 255));
        float puddleX = groundX - 12f * density - highlightFade * 30f * density;
        float puddleY = groundY + carHeight - 18f * density - highlightFade * 4f * density;
        canvas.drawCircle(puddleX, puddleY, (6f + highlightFade * 12f) * density, glintPaint);

        // --- Floor Shadow Oval ---
        canvas.drawOval(new RectF(groundX + 15f * density, badgeY - 4f * density, groundX + carWidth - 10f * density, badgeY + 6f * density), shadowPaint);

        // --- Chassis / Base Platform (Underbelly) ---
        canvas.drawRoundRect(new RectF(groundX + 18f * density, groundY + 36f * density, groundX + 90f * density, groundY + 100f * density), 6f * density, 6f * density, blackPaint);
        canvas.drawRoundRect(new RectF(groundX + 18f * density, groundY + 36f * density, groundX + 90f * density, groundY + 100f * density), 6f * density, 6f * density, outlinePaint);

        // --- License Plate ---
        String plateTitle = plateText;
        float plateTextX = groundX + 24f * density;
        float plateTextY = groundY + 58f * density;
        Paint plateTitlePaint = statusPaint;
        canvas.drawText(plateTitle, plateTextX, plateTextY, (Paint)plateTitlePaint);
        String plateSub = plateSubtext;
        float floatX = groundX + 24f * density;
        float floatY = groundY + 74f * density;
        Paint plateSubPaint = detailPaint;
        canvas.drawText(plateSub, floatX, floatY, (Paint)plateSubPaint);

        // --- Stacked status bars ---
        int chargeLevel = 5;
        float chargeY;
        float barHeight = 5f * density;
        Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setColor(Color.parseColor("#E8B93A"));
        int i = 0;
        do {
            float barX = groundX + 68f * density;
            chargeY = groundY + 80f * density;
            canvas.drawRoundRect(new RectF(barX, chargeY - (float)i * 6f * density, barX + 16f * density, chargeY - (float)i * 6f * density + barHeight), 3f * density, 3f * density, barPaint);
        } while (++i < chargeLevel);

        // --- Floor Platform / Floor Mats ---
        canvas.drawRoundRect(new RectF(groundX + 15f * density, groundY + 82f * density, groundX + 180f * density, groundY + 112f * density), 8f * density, 8f * density, bodyPaint);
        canvas.drawRoundRect(new RectF(groundX + 15f * density, groundY + 82f * density, groundX + 180f * density, groundY + 112f * density), 8f * density, 8f * density, outlinePaint);

        // --- Seat & Back support frame ---
        canvas.drawRoundRect(new RectF(groundX + 95f * density, groundY + 44f * density, groundX + 160f * density, groundY + 110f * density), 10f * density, 10f * density, blackPaint);
        // Head circle drawn on top of the seat frame, so it must stay after the seat.
        canvas.drawCircle(groundX + 128f * density, groundY + 58f * density, 9f * density, driverPaint);

        // --- Front Nose Chassis & Bumper ---
        canvas.drawRoundRect(new RectF(groundX + 120f * density, groundY + 68f * density, groundX + 140f * density, groundY + 90f * density), 5f * density, 5f * density, bluePaint);
        
        // Handlebars (blue metallic handle)
        Path handlePath = new Path();
        // An open two-point path drawn with a stroke-style paint, so it renders as a thick rounded
        // line rather than a filled area.
        handlePath.moveTo(groundX + 132f * density, groundY + 72f * density);
        handlePath.lineTo(groundX + 152f * density, groundY + 76f * density);
        Paint shinyBluePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shinyBluePaint.setColor(Color.parseColor("#3F7FAE"));
        shinyBluePaint.setStrokeWidth(4f * density);
        shinyBluePaint.setStrokeCap(Paint.Cap.ROUND);
        shinyBluePaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(handlePath, shinyBluePaint);

        // --- Front Windshield ---
        canvas.drawRoundRect(new RectF(groundX + 135f * density, groundY + 46f * density, groundX + 168f * density, groundY + 78f * density), 6f * density, 6f * density, windowPaint);
        canvas.drawRoundRect(new RectF(groundX + 135f * density, groundY + 46f * density, groundX + 168f * density, groundY + 78f * density), 6f * density, 6f * density, outlinePaint);

        // --- Cab Panel ---
        canvas.drawRoundRect(new RectF(groundX + 160f * density, groundY + 76f * density, groundX + 200f * density, groundY + 112f * density), 10f * density, 10f * density, blackPaint);
        canvas.drawRoundRect(new RectF(groundX + 160f * density, groundY + 76f * density, groundX + 200f * density, groundY + 112f * density), 10f * density, 10f * density, outlinePaint);

        // --- Headlight ---
        canvas.drawRoundRect(new RectF(groundX + 192f * density, groundY + 84f * density, groundX + 204f * density, groundY + 96f * density), 4f * density, 4f * density, headlightPaint);
        Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setColor(Color.parseColor("#4DF8E71C")); // translucent yellow halo
        canvas.drawCircle(groundX + 202f * density, groundY + 90f * density, 14f * density, glowPaint);

        // --- Signature AUTO Roof ---
        float roofWidth = 145f * density;
        float roofX = groundX + 20f * density;
        float roofY = groundY + 30f * density;
        canvas.drawRoundRect(new RectF(roofX, roofY, roofX + roofWidth, roofY + 18f * density), 10f * density, 10f * density, (Paint)accentPaint);
        canvas.drawRoundRect(new RectF(roofX, roofY, roofX + roofWidth, roofY + 18f * density), 10f * density, 10f * density, outlinePaint);

        // Cabin roof panels supporting chassis
        canvas.drawRoundRect(new RectF(groundX + 150f * density, groundY + 36f * density, groundX + 172f * density, groundY + 44f * density), 4f * density, 4f * density, accentPaint);
        canvas.drawRoundRect(new RectF(groundX + 150f * density, groundY + 36f * density, groundX + 172f * density, groundY + 44f * density), 4f * density, 4f * density, outlinePaint);

        // --- Wheel arches and wheels ---
        float wheelRadius = 18f * density;
        // The back wheel's radius is 18dp and the front wheel's is 16dp; both share the same
        // centre line.
        float wheelCenterY = groundY + 116f * density;

        // Back Wheel arch
        float backWheelX1 = groundX + 24f * density;
        float backWheelX2 = groundX + 68f * density;
        // Start angle 180 with a sweep of 180 covers the upper half of the oval, and
        // useCenter=true closes it into a wedge. The arches are drawn before the wheels so the
        // wheels paint over them.
        canvas.drawArc(new RectF(backWheelX1, groundY + 96f * density, backWheelX2, wheelCenterY), 180f, 180f, true, (Paint)blackPaint);

        // Front Wheel arch
        float frontWheelX1 = groundX + 162f * density;
        float frontWheelX2 = groundX + 202f * density;
        canvas.drawArc(new RectF(frontWheelX1, groundY + 96f * density, frontWheelX2, wheelCenterY), 180f, 180f, true, (Paint)blackPaint);

        // Wheels
        drawWheel(canvas, groundX + 46f * density, wheelCenterY, wheelRadius, wheelRotation);
        drawWheel(canvas, groundX + 182f * density, wheelCenterY, 16f * density, wheelRotation);

        // 9. "Pon-Pon!" Speech Popup Overlay on click
        float bubbleAlpha = messageAlpha;
        // The bubble is centred at 42% of the rickshaw's width, with its bottom edge 20dp above
        // the rickshaw's top, so it follows the bounce and the jiggle.
        if (bubbleAlpha > 0.01f) {
            float popupWidth = 110f * density;
            float popupHeight = 34f * density;
            float popupCenterX = groundX + carWidth * 0.42f;
            float popupCenterY = groundY - 20f * density;
            RectF popupRect = new RectF(popupCenterX - popupWidth * 0.5f, popupCenterY - popupHeight, popupCenterX + popupWidth * 0.5f, popupCenterY);

            // Maps opacity 0 to 1 onto alpha 0 to 255 for the fill, stroke and text. The alpha
            // persists in these paints, so it is reset here on every frame the bubble is drawn.
            int popupTextAlpha = (int)(bubbleAlpha * 255f);
            popupPaint.setAlpha(popupTextAlpha);
            popupStrokePaint.setAlpha(popupTextAlpha);
            popupTitlePaint.setAlpha(popupTextAlpha);

            canvas.drawRoundRect(popupRect, 16f * density, 16f * density, (Paint)popupPaint);
            canvas.drawRoundRect(popupRect, 16f * density, 16f * density, (Paint)popupStrokePaint);
            // popupTitlePaint is centre-aligned, so the text is centred on popupCenterX, with its
            // baseline 12dp above the bubble's bottom.
            canvas.drawText("PON PON! 🛺", popupCenterX, popupCenterY - 12f * density, (Paint)popupTitlePaint);
        }
    }

    public final void setOnRickshawClickListener(@Nullable final Function0 listener) {
        rickshawClickListener = listener;
    }

    @Override
    public final boolean performClick() {
        // The super call runs the standard click handling, such as any OnClickListener; this
        // method then always reports the click as handled.
        super.performClick();
        return true;
    }

    @Override
    public final boolean onTouchEvent(@NotNull MotionEvent event) {
        // Action 1 is MotionEvent.ACTION_UP, so only a finger lift reacts. Returning true for
        // every event, including ACTION_DOWN, is what keeps later events of the gesture, including
        // the lift, coming to this view.
        if (event.getAction() == 1) {
            // Each lift creates its own 1.4-second animator. Its update callback writes
            // messageAlpha and carOffsetX and invalidates.
            ValueAnimator spring = ValueAnimator.ofFloat(0f, 1f);
            spring.setDuration(1400L);
            spring.addUpdateListener((ValueAnimator.AnimatorUpdateListener)(new ValueAnimator.AnimatorUpdateListener() {
                public final void onAnimationUpdate(ValueAnimator anim) {
                    float val = (float)anim.getAnimatedValue();
                    // The opacity rises from 0 to 1 over the first 10% of the run (140 ms), holds,
                    // then falls over the last 20%. For example, val 0.9 gives 0.5, and val 1.0
                    // gives 0, which hides the bubble.
                    if (val < 0.1f) {
                        messageAlpha = val * 10f;
                    } else if (val > 0.8f) {
                        messageAlpha = (1.0f - val) * 5f;
                    } else {
                        messageAlpha = 1.0f;
                    }

                    // One full left-right jiggle in four linear quarters: 0 to -6dp at 0.25, back
                    // to 0 at 0.5, to +6dp at 0.75, and back to 0 at 1. For example, val 0.6 gives
                    // 6dp * 0.4 = 2.4dp.
                    if (val < 0.25f) {
                        carOffsetX = -6f * density * (val / 0.25f);
                    } else if (val < 0.5f) {
                        carOffsetX = -6f * density * ((0.5f - val) / 0.25f);
                    } else if (val < 0.75f) {
                        carOffsetX = 6f * density * ((val - 0.5f) / 0.25f);
                    } else {
                        carOffsetX = 6f * density * ((1.0f - val) / 0.25f);
                    }

                    invalidate();
                }
            }));
            spring.start();

            Function0 listener = rickshawClickListener;
            // The listener runs immediately on the lift, not when the animation ends.
            if (listener != null) {
                listener.invoke();
            }
            super.performClick();
        }

        return true;
    }

    public final void setPlate(@NotNull String text, @NotNull String subtext) {
        // Stores both strings and invalidates so the next onDraw shows them.
        plateText = text;
        plateSubtext = subtext;
        invalidate();
    }
}
