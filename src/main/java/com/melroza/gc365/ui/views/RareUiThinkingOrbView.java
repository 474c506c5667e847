package com.melroza.gc365.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.View;

import com.melroza.gc365.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.DotPoint;
import androidx.core.math.MathUtils;
import unnamed.OrbFrameCallback;
import unnamed.OrbState;
import unnamed.OrbWave;

/**
 * Animated orb drawn on a Canvas.
 *
 * - Dot grid clipped to a circular boundary (1.12 radius).
 * - 3 animation layers blended by per-state weights.
 * - Speech-energy compression: noiseFloor 1.5, gain 8.5.
 * - Radial gradient background glow that brightens in deep-thinking mode.
 * - Per-state scale (0.88 / 1.0 / 0.94).
 * - Per-dot color interpolation: orbColor -> accentColor when intensity > 0.65.
 *
 * XML attributes (obtainStyledAttributes) are supported for the dot count
 * (5 to 25, default 13), the orb color (default #1A73F2), the accent color
 * (else derived at 0.7x sat / 1.35x val), the state (default 0) and the
 * glow (default true).
 */
public final class RareUiThinkingOrbView extends View {

    // -------------------------------------------------------------------------
    // Properties
    // -------------------------------------------------------------------------

    public OrbState state = OrbState.IDLE;
    public int dotCount = 13;
    public int orbColor = Color.parseColor("#1A73F2");
    public int accentColor = Color.parseColor("#60A5FA");
    public boolean glowEnabled = true;
    public boolean deepThinking = false;

    // ── Animation tracking ─────────────────────────────────────────

    public float animationTime = 0f;
    public float speechEnergy = 0f;
    public float waveAmount = 0f;
    public float animationProgress = 0f;
    /**
     * This starts at the IDLE scale. The constructor then snaps it to the scale of whatever state
     * was chosen in XML.
     */
    public float stateScale = STATE_SCALES[0];

    /**
     * State blend weights — one channel per animation layer; the index
     * matches {@code OrbState.value}.
     */
    public final float[] stateWeights = {1f, 0f, 0f};

    // ── Timing ─────────────────────────────────────────────────────

    public long lastFrameNanos = 0L;

    // ── Dot grid ──────────────────────────────────────────────────

    /** All eligible dots — those whose normalised distance from centre is <= 1.12. */
    public List<DotPoint> dots = Collections.emptyList();

    // ── Reusable Paint instances (drawn frame-by-frame without allocation). ──

    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // ── Screen density for micro-dot threshold ────────────────────────

    public final float density = getResources().getDisplayMetrics().density;

    // ── Frame callback ─────────────────────────────────────────────

    public final OrbFrameCallback frameCallback =
            new OrbFrameCallback(this, (byte) 1);

    public boolean animating = false;

    // =========================================================================
    // Constructors
    // =========================================================================

    public RareUiThinkingOrbView(Context context) {
        this(context, null);
    }

    public RareUiThinkingOrbView(
            Context context,
            AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RareUiThinkingOrbView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        dotPaint.setStyle(Paint.Style.FILL);
        glowPaint.setStyle(Paint.Style.FILL);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.RareUiThinkingOrbView,
                    defStyleAttr,
                    0);
            try {
                // Attribute indices follow the order of R.styleable.RareUiThinkingOrbView: 0 accent, 1 orb
                // colour, 2 dot count, 3 glow, 4 state.
                dotCount = MathUtils.clamp(a.getInt(2, 13), 5, 25);
                orbColor = a.getColor(1, orbColor);
                // The orb colour is read first because the fallback accent is derived from it.
                accentColor = a.getColor(0, deriveAccentColor(orbColor));
                int stateValue = a.getInt(4, 0);
                OrbState match = null;
                for (OrbState candidate : OrbState.values()) {
                    if (candidate.value == stateValue) {
                        match = candidate;
                        break;
                    }
                }
                // A state value that matches no OrbState falls back to IDLE instead of failing.
                state = match != null ? match : OrbState.IDLE;
                glowEnabled = a.getBoolean(3, true);
            } finally {
                a.recycle();
            }
        }

        // Seed / snap state weights to the target state so the orb doesn't
        // morph drastically from IDLE at startup.
        for (int i = 0; i < stateWeights.length; i++) {
            // The one-hot weights index by state.value, so an OrbState value outside 0..2 would
            // throw here and in STATE_SCALES.
            stateWeights[i] = (i == state.value) ? 1f : 0f;
        }

        // Snap stateScale to the target for the initial state so there's no
        // entrance animation on first render.
        stateScale = STATE_SCALES[state.value];

        buildDots();
    }

    public static int deriveAccentColor(int baseColor) {
        float[] hsv = new float[3];
        Color.colorToHSV(baseColor, hsv);
        // The accent is a lighter, softer shade of the base colour. Example: saturation 0.9 and
        // value 0.6 become 0.63 and 0.81. Both results are clamped to 1.
        hsv[1] = MathUtils.clamp(hsv[1] * 0.7f, 0f, 1f);
        hsv[2] = MathUtils.clamp(hsv[2] * 1.35f, 0f, 1f);
        return Color.HSVToColor(hsv);
    }

    public final void buildDots() {
        // The minimum of 3 keeps halfExtent above zero, so the normalisation never divides by
        // zero.
        int gridSize = Math.max(3, dotCount);
        float center = (gridSize - 1) / 2f;
        float halfExtent = center; // half the grid in grid-coordinate units

        List<DotPoint> list = new ArrayList<>(gridSize * gridSize);
        for (int y = 0; y < gridSize; y++) {
            for (int x = 0; x < gridSize; x++) {
                // Coordinates are normalised to -1..1 per axis, so the grid corners sit at
                // distance about 1.41. The 1.12 cut trims the corners while keeping points just
                // past the inscribed circle.
                float nx = (x - center) / halfExtent;
                float ny = (y - center) / halfExtent;
                float distance = (float) Math.hypot(nx, ny);

                // Clip to the circular boundary (1.12).
                if (distance > 1.12f) continue;

                list.add(new DotPoint(nx, ny, distance, x, y));
            }
        }

        dots = list;
    }

    // =========================================================================
    // Lifecycle
    // =========================================================================

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isShown()) startAnimation();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // This is called for the view and for any ancestor. Starting needs both attachment and
        // visibility, and any other change stops the frame callback so it does not run hidden.
        if (visibility == VISIBLE && isAttachedToWindow()) startAnimation();
        else stopAnimation();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE && isAttachedToWindow()) startAnimation();
        else stopAnimation();
    }

    public final void startAnimation() {
        if (animating) return;
        animating = true;
        // Zero marks "no previous frame", so the first callback after a restart does not see a
        // large time gap.
        lastFrameNanos = 0L;
        Choreographer.getInstance().postFrameCallback(frameCallback);
    }

    public final void stopAnimation() {
        if (!animating) return;
        animating = false;
        Choreographer.getInstance().removeFrameCallback(frameCallback);
    }

    // =========================================================================
    // Drawing
    // =========================================================================

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) return;
        if (dots.isEmpty()) return;

        // Content area (padding-aware)
        float availW = w - getPaddingLeft() - getPaddingRight();
        float availH = h - getPaddingTop() - getPaddingBottom();
        float orbSize = Math.min(availW, availH);
        if (orbSize <= 0) return;

        // The centre is in the orb's own square because the canvas is moved to the square's corner
        // below.
        float centerX = orbSize / 2f;
        float centerY = orbSize / 2f;

        int gridSize = Math.max(3, dotCount);
        float center = (gridSize - 1) / 2f;
        float gridScale = orbSize * 0.74f;
        // The grid spans 74% of the orb size, leaving room for the dot radius and the glow.
        // Example: orbSize 200 with 13 dots gives spacing 148/12 ≈ 12.3 and baseSize ≈ 7.4.
        float spacing = gridScale / (gridSize - 1);
        float baseSize = spacing * 0.6f;

        // Translate canvas to the centered position within the view bounds.
        canvas.save();
        canvas.translate(
                getPaddingLeft() + (availW - orbSize) / 2f,
                getPaddingTop() + (availH - orbSize) / 2f);

        // ── Background glow — scales with stateScale, brighter in deep mode ──
        if (glowEnabled && orbSize > 1f && stateScale > 0.05f) {
            float glowRadius = orbSize * 0.48f * stateScale;
            // RadialGradient needs a radius above zero, so this is kept at 1 or more.
            float glowRadius0 = Math.max(1f, glowRadius);

            // Alpha clamped to 10..95, boosted by 25 in deep-thinking mode.
            int glowAlphaBase = (int) (45 * stateScale + (deepThinking ? 25 : 0));
            int glowAlpha = MathUtils.clamp(glowAlphaBase, 10, 95);

            try {
                int c0 = Color.argb(
                        glowAlpha,
                        Color.red(orbColor),
                        Color.green(orbColor),
                        Color.blue(orbColor));

                int c1 = Color.argb(
                        (int) (glowAlpha * 0.35f),
                        Color.red(accentColor),
                        Color.green(accentColor),
                        Color.blue(accentColor));

                int[] colors = {c0, c1, Color.TRANSPARENT};
                float[] stops = {0f, 0.65f, 1f};

                // A new shader is made each frame because the radius and alpha change with
                // stateScale and deepThinking.
                RadialGradient glowGrad = new RadialGradient(
                        centerX, centerY, glowRadius0,
                        colors, stops,
                        Shader.TileMode.CLAMP);
                glowPaint.setShader(glowGrad);
                canvas.drawCircle(centerX, centerY, glowRadius0, glowPaint);
            } catch (Throwable t) {
                // Fall back to a flat translucent disc if the radial gradient
                // cannot be created or drawn.
                glowPaint.setShader(null);
                int fallback = Color.argb(
                        glowAlpha,
                        Color.red(orbColor),
                        Color.green(orbColor),
                        Color.blue(orbColor));
                // In the fallback, the shader is cleared first so that the flat colour is what
                // gets drawn.
                glowPaint.setColor(fallback);
                canvas.drawCircle(centerX, centerY, glowRadius0, glowPaint);
            }
        }

        // ── Dot rendering ──────────────────────────────────────────
        int dotTotal = this.dots.size();
        for (int i = 0; i < dotTotal; i++) {
            DotPoint dot = this.dots.get(i);

            // ── Animation layers, blended by stateWeights ──────────────────────

            float intensity = 0f;

            for (int sIdx = 0; sIdx < 3; sIdx++) {
                float w2 = stateWeights[sIdx];
                if (w2 < 0.001f) continue;

                switch (sIdx) {
                    case 0: {
                        // Subtle concentric ripple driven by distance from the centre.
                        float ripple = (float) Math.sin(animationTime * 1.05f - dot.distance * 2.4f);
                        // The IDLE layer stays near 0.62 ± 0.12, so dots never disappear at rest.
                        intensity += w2 * (0.62f + ripple * 0.12f);
                        break;
                    }
                    case 1: {
                        // Radial scan scaled by the smoothed wave amount.
                        float scan = (float) Math.sin(dot.distance * 4.2f - animationTime * 3.0f) * 0.5f + 0.5f;
                        float listenIntensity = 0.34f + scan * 0.38f;
                        // waveAmount sets how strongly the scan shows. At zero the layer settles
                        // at a flat 0.32.
                        intensity += w2 * ((0.32f + waveAmount * listenIntensity));
                        break;
                    }
                    case 2: {
                        // Three orbiting Gaussian waves (faster in deep-thinking mode).
                        float x = dot.nx;
                        float y = dot.ny;
                        float sum0 = 0f; // sum of Gaussian wave contributions

                        float speed = deepThinking ? 1.7f : 1.0f;

                        for (int wi = 0; wi < 3; wi++) {
                            OrbWave ow = ORB_WAVES[wi];

                            double angle = animationTime * ow.speed * speed + ow.phase;
                            float orbX = (float) Math.cos(angle) * ow.radius;
                            float orbY = (float) Math.sin(angle) * ow.radius;
                            float orbDx = x - orbX;
                            float orbDy = y - orbY;
                            float orbDist2 = orbDx * orbDx + orbDy * orbDy;
                            float spread = ow.spread;
                            float spread2 = spread * spread;
                            // Each wave adds a Gaussian bump centred on a point moving in a
                            // circle. spread sets the bump's width in normalised units.
                            sum0 += (float) Math.exp(-orbDist2 / spread2);
                        }

                        // Extra fast-orbiting pulse in deep-thinking mode.
                        if (deepThinking) {
                            double t3 = animationTime * 3.5f + 1.2f;
                            float signalRadius = 0.28f;
                            float tx = (float) Math.cos(t3) * signalRadius;
                            float ty = (float) Math.sin(t3) * signalRadius;
                            float dx = x - tx;
                            float dy = y - ty;
                            // The divisor 0.09 is 0.3 squared, giving this pulse a fixed width of
                            // about 0.3.
                            float pulse = 1.3f * (float) Math.exp(-((dx * dx + dy * dy) / 0.09f));
                            sum0 += pulse;
                        }

                        // The sum is capped at 1 so overlapping waves peak at 1.06 before the
                        // final clamp.
                        float waveIntensity = 0.26f + Math.min(1f, sum0) * 0.8f;
                        intensity += w2 * (waveIntensity);
                        break;
                    }
                }
            }

            intensity = MathUtils.clamp(intensity, 0f, 1f);

            // ── Size calculation ────────────────────────────────────────────
            // baseSize * proximityFactor * intensity * stateScale,
            // with proximityFactor = exp(-distance * distance * 1.7).
            float proximityFactor = (float) Math.exp(-dot.distance * dot.distance * 1.7f);
            float size = baseSize * proximityFactor * intensity * stateScale;

            // Skip micro dots below half a pixel.
            if (size <= 0f) continue;
            // size is in pixels, so this threshold depends on density.
            if (size * density < 0.5f) continue;

            // ── Color interpolation ────────────────────────────────────────

            int color;
            if (intensity > 0.65f) {
                // Above 0.65 intensity the colour moves linearly to the accent. Example: intensity
                // 0.825 gives a half-way blend.
                float mix = MathUtils.clamp((intensity - 0.65f) / 0.35f, 0f, 1f);
                color = interpolateColor(orbColor, accentColor, mix);
            } else {
                color = orbColor;
            }

            // ── Alpha calculation ──────────────────────────────────────────
            // 0.6..1.0 of full alpha by intensity, clamped to 140..255.
            int alpha = MathUtils.clamp((int) ((intensity * 0.4f + 0.6f) * 255f), 140, 255);
            int colorWithAlpha = Color.argb(
                    alpha,
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color));

            // ── Draw dot ───────────────────────────────────────────────────

            dotPaint.setColor(colorWithAlpha);

            // Pixel coordinates from the grid position, scaled by stateScale.
            float px = centerX + (dot.ix - center) * spacing * stateScale;
            float py = centerY + (dot.iy - center) * spacing * stateScale;
            canvas.drawCircle(px, py, size, dotPaint);
        }

        canvas.restore();
    }

    // =========================================================================
    // Helpers
    // =========================================================================

    /** Linear ARGB blend from {@code from} to {@code to}. */
    private static int interpolateColor(int from, int to, float fraction) {
        float t = MathUtils.clamp(fraction, 0f, 1f);
        float inv = 1f - t;
        return Color.argb(
                (int) (Color.alpha(to) * t + Color.alpha(from) * inv),
                (int) (Color.red(to) * t + Color.red(from) * inv),
                (int) (Color.green(to) * t + Color.green(from) * inv),
                (int) (Color.blue(to) * t + Color.blue(from) * inv));
    }

    // =========================================================================
    // Public API
    // =========================================================================

    /**
     * Sets the visual state of the orb and restarts the animation if the view
     * is attached and shown.
     */
    public final void setState(OrbState value) {
        if (state != value) {
            state = value;
            // stateWeights and stateScale are not changed here. Moving toward the new state is
            // left to the animation that this restarts.
            if (isAttachedToWindow() && isShown()) startAnimation();
        }
    }

    public final void setSpeechEnergy(float value) {
        // Speech-to-wave compression: noiseFloor = 1.5, gain = 8.5.
        float noiseFloor = 1.5f;
        float gain = 8.5f;

        // Inputs above 1 are treated as raw energy and compressed. Example: 6.0 gives (6 - 1.5) /
        // 8.5 ≈ 0.53. Values of 1 or less are taken as already normalised.
        if (value > 1f) {
            speechEnergy = MathUtils.clamp((value - noiseFloor) / gain, 0f, 1f);
        } else {
            speechEnergy = MathUtils.clamp(value, 0f, 1f);
        }
    }

    /** Marks the "deep thinking" mode — brighter background glow + faster wave animation. */
    public final void setDeepThinking(boolean value) {
        if (deepThinking != value) {
            deepThinking = value;
            // Force state = THINKING when deep mode is activated.
            if (deepThinking && state != OrbState.THINKING) {
                // Deep mode is shown only in the THINKING state. Turning deep mode off leaves the
                // state as it is.
                setState(OrbState.THINKING);
            }
            invalidate();
        }
    }

    public final void setDots(int value) {
        // Values outside 5..25 are clamped here, as for the XML attribute. The grid is rebuilt
        // only when the clamped count changes.
        int clamped = MathUtils.clamp(value, 5, 25);
        if (dotCount != clamped) {
            dotCount = clamped;
            buildDots();
            invalidate();
        }
    }

    public final void setOrbColor(String hexColor) {
        try {
            // A string that cannot be parsed is ignored, so the current colours stay unchanged.
            setOrbColorInt(Color.parseColor(hexColor));
        } catch (Exception ignored) {
        }
    }

    public final void setOrbColorInt(int color) {
        orbColor = color;
        // Setting the orb colour replaces any accent set before, so setAccentColor must come after
        // it.
        accentColor = deriveAccentColor(color);
        invalidate();
    }

    public final void setAccentColor(int color) {
        accentColor = color;
        invalidate();
    }

    public final void setGlowEnabled(boolean value) {
        glowEnabled = value;
        invalidate();
    }

    public final OrbState getState() {
        return state;
    }

    // =========================================================================
    // Companion constants
    // =========================================================================

    public static final float[] STATE_SCALES = {0.88f, 1.0f, 0.94f};

    // =========================================================================
    // Reusable data holder for wave entries (immutable)
    // =========================================================================

    /** Shared array of 3 OrbWave instances for the wave layer of the render loop. */
    public static final OrbWave[] ORB_WAVES = {
            new OrbWave(0.62f, 2.2f, 0f, 0.42f),
            new OrbWave(0.40f, -1.7f, 2.1f, 0.36f),
            new OrbWave(0.80f, 1.15f, 4.0f, 0.34f),
    };
}
