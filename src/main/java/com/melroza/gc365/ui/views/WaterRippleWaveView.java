package com.melroza.gc365.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import androidx.core.math.MathUtils;
import unnamed.Ripple;
import unnamed.ResetAnimatorListener;
import unnamed.AnimatorUpdateDispatcher;

/**
 * A soft, radial water-drop ripple. Each trigger spawns a translucent ring that expands from the
 * view's center and fades out:
 *
 * progress 0 → 1 over [rippleAnimator] (460 ms, [DecelerateInterpolator]).
 * Render: base stroke ring + inner fill. Fill is a [RadialGradient] so it's transparent
 * toward the rim and translucently color-filled near center.
 * A second, slightly thinner companion ring trails behind the first.
 */
public final class WaterRippleWaveView extends View {

    /**
     * At most one ripple at a time: startRipple clears the list before adding.
     */
    public final ArrayList<Ripple> ripples = new ArrayList<>();

    // Separate paints for the ring strokes and the gradient fill.
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ValueAnimator rippleAnimator;
    public final DecelerateInterpolator interpolator = new DecelerateInterpolator(1.4f);
    public final float density;

    public WaterRippleWaveView(Context context) {
        this(context, null);
    }

    public WaterRippleWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterRippleWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        fillPaint.setStyle(Paint.Style.FILL);

        // Needed for the size fallbacks and stroke widths in dp.
        density = getResources().getDisplayMetrics().density;

        setBackgroundColor(Color.TRANSPARENT);
    }

    public static void startRipple(WaterRippleWaveView view, int color){

        /* spawn in the horizontal center of the capsule, vertical center */
        float w = view.getWidth() > 0 ? view.getWidth() : 160f * view.density;
        float h = view.getHeight() > 0 ? view.getHeight() : 40f * view.density;

        // Distance from the center to the farthest corner.
        float leftRadius = Math.max(
                (float) Math.hypot(w / 2f, h / 2f),
                (float) Math.hypot(w - w / 2f, h / 2f)
        );
        float topRadius = Math.max(
                (float) Math.hypot(w / 2f, h - h / 2f),
                (float) Math.hypot(w - w / 2f, h - h / 2f)
        );
        float maxRadius = Math.max(leftRadius, topRadius);
        maxRadius = Math.max(maxRadius, w * 0.75f); // at least three quarters of the width

        Ripple r = new Ripple(w / 2f, h / 2f, maxRadius, color);
        // Restarting replaces the old ripple rather than stacking rings.
        view.ripples.clear(); // keep a single live ripple
        view.ripples.add(r);

        // The old animator is cancelled so two of them never drive progress.
        if (view.rippleAnimator != null) view.rippleAnimator.cancel();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(460);
        animator.setInterpolator(view.interpolator);
        animator.addUpdateListener(new AnimatorUpdateDispatcher(view, (byte) 18));
        animator.addListener(new ResetAnimatorListener(view, (byte) 18));
        animator.start();
        view.rippleAnimator = animator;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (rippleAnimator != null){
            rippleAnimator.cancel();
        }

        // Dropping the ripple means a reattached view draws nothing stale.
        rippleAnimator = null;
        ripples.clear();
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        if (ripples.isEmpty()) return;
        for (Ripple r : ripples) {
            float a = r.progress;
            // Finished ripples stay in the list but are skipped.
            if (a >= 1f) continue;

            // ---- main expanding water ----
            float fade = 1f - a;
            // The ripple color's own alpha is the peak opacity, and it fades linearly with
            // progress.
            float PEAK_STROKE_ALPHA = Color.alpha(r.baseColor);
            int strokeAlpha = MathUtils.clamp((int) (PEAK_STROKE_ALPHA * fade), 0, 255);
            if (strokeAlpha <= 0) continue;

            float radius = a * r.maxRadius;

            // Soft color fill INSIDE the ring (the "water surface" overlay)
            int baseOpaque = r.baseColor & 0x00FFFFFF;
            int fillAlpha = (int) (strokeAlpha * 0.35f);
            // RadialGradient throws for a radius of zero or less, so the first frame at progress 0
            // skips the fill.
            if (fillAlpha > 0 && radius > 0f) {
                RadialGradient shader = new RadialGradient(
                        r.cx, r.cy, radius,
                        (fillAlpha << 24) | baseOpaque,
                        baseOpaque,                 // transparent at rim
                        Shader.TileMode.CLAMP);
                fillPaint.setShader(shader);
                canvas.drawCircle(r.cx, r.cy, radius, fillPaint);
            }

            // Thin stroke ring on the leading edge (the "water drop" rim)
            strokePaint.setColor((strokeAlpha << 24) | baseOpaque);
            strokePaint.setStrokeWidth(density * 2.2f * (1f - 0.4f * a)); // slightly tapers
            canvas.drawCircle(r.cx, r.cy, radius, strokePaint);

            // ---- trailing companion ring (second wave) ----
            float LAG = 0.22f;
            // The trailing ring starts at progress 0.22; dividing by 0.78 makes it reach 1 just as
            // the main ring ends.
            float af = a - LAG;
            if (af < 0f) af = 0f;

            float follow = af / 0.78f;                   // re-normalise the trailing ring to 0..1
            if (a <= LAG || follow >= 1f) continue;

            float alpha = 1f - follow;                   // fade out
            int alphaInt = MathUtils.clamp((int) (alpha * PEAK_STROKE_ALPHA * 0.65f), 0, 255);
            if (alphaInt <= 0) continue;

            // The 1.15 factor lets the second ring run past maxRadius at the end.
            float trailingRadius = r.maxRadius * af * 1.15f; // trailing ring, slightly enlarged
            strokePaint.setColor((alphaInt << 24) | baseOpaque);
            strokePaint.setStrokeWidth(density * 1.6f * (1f - 0.3f * follow));
            canvas.drawCircle(r.cx, r.cy, trailingRadius, strokePaint);
        }
    }
}
