/*
 * Draws randomly placed translucent dots in four colors, shown only while the ambient-particles
 * preference is on; that preference defaults to on. Particles are rebuilt whenever the view size
 * or the count changes. A repeating one-second animator runs while the view is enabled and
 * attached, and its update listener is given this view. A preference listener is registered on
 * attach; on detach it is unregistered and the animator is cancelled. onDraw re-reads the
 * preference on every frame and draws nothing when it is off.
 */
package com.melroza.gc365.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

import unnamed.AnimatorUpdateDispatcher;
import androidx.core.math.MathUtils;
import kotlin.random.Random;
import unnamed.PreferenceListener;

/**
 * Custom particle field representing ambient multi-colored particle specks.
 */
public final class ParticleFieldView extends View {
    public final ArrayList<Particle> particles = new ArrayList<>();
    public ValueAnimator animator;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Each color carries its own low alpha, which onDraw scales by the particle's alpha.
     */
    public final int[] colors = new int[]{
            Color.parseColor("#4438BDF8"),
            Color.parseColor("#44A855F7"),
            Color.parseColor("#44EC4899"),
            Color.parseColor("#44FBBF24")
    };

    public final PreferenceListener prefsListener = new PreferenceListener(this, (byte) 1);
    /**
     * Number of particles that initParticles creates; setParticleCount rebuilds them at once.
     */
    public int particleCount = 28;

    public ParticleFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isAmbientEnabled()) {
            startAnimation();
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * A missing key, or any exception while reading the preferences, counts as enabled.
     */
    public final boolean isAmbientEnabled() {
        try {
            return getContext().getSharedPreferences("GlobalChatPrefs", Context.MODE_PRIVATE)
                    .getBoolean("ambient_particles_enabled", true);
        } catch (Exception e) {
            return true;
        }
    }

    public final void startAnimation() {
        // Returns early when an animator exists, so the constructor and attach calls never start a
        // second one.
        if (animator != null) return;
        ValueAnimator newAnimator = ValueAnimator.ofFloat(0f, 1f);
        newAnimator.setDuration(1000);
        // Runs from 0 to 1 linearly each second and restarts without end.
        newAnimator.setRepeatCount(ValueAnimator.INFINITE);
        newAnimator.setRepeatMode(ValueAnimator.RESTART);
        newAnimator.setInterpolator(new LinearInterpolator());
        newAnimator.addUpdateListener(new AnimatorUpdateDispatcher(this, (byte) 12));
        newAnimator.start();
        animator = newAnimator;
    }

    public final int getParticleCount() {
        return particleCount;
    }

    public final void setParticleCount(int count) {
        this.particleCount = count;
        initParticles();
    }

    public final void initParticles() {
        float w = getWidth();
        float h = getHeight();
        // Before layout the size is zero and nothing is built; onSizeChanged builds the particles
        // once a real size arrives.
        if (w <= 0 || h <= 0) return;

        // Old particles are discarded, so each size change gets a freshly scattered field.
        particles.clear();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < getParticleCount(); i++) {
            Random random = Random.Default;
            float x = random.nextFloat() * w;
            float y = random.nextFloat() * h;
            // Ranges in dp, scaled by density: radius 1.2 to 3.2, horizontal velocity -0.225 to
            // 0.225, vertical velocity -0.65 to -0.15 (always negative), alpha 0.3 to 1.0 and
            // twinkle 0.5 to 1.0.
            float radius = (random.nextFloat() * 2.0f + 1.2f) * density;
            float dx = (random.nextFloat() - 0.5f) * 0.45f * density;
            float dy = -(random.nextFloat() * 0.5f + 0.15f) * density;
            float alpha = random.nextFloat() * 0.7f + 0.3f;
            float twinkle = random.nextFloat() * 0.5f + 0.5f;
            int color = colors[Random.Default.nextInt(colors.length)];

            Particle particle = new Particle();
            particle.x = x;
            particle.y = y;
            particle.radius = radius;
            particle.velocityX = dx;
            particle.velocityY = dy;
            particle.alpha = alpha;
            particle.twinkle = twinkle;
            particle.color = color;
            particles.add(particle);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initParticles();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            getContext().getSharedPreferences("GlobalChatPrefs", Context.MODE_PRIVATE)
                    .registerOnSharedPreferenceChangeListener(prefsListener);
        } catch (Exception ignored) {}

        // The preference is checked again on each attach, so a change made while detached takes
        // effect.
        if (isAmbientEnabled()) {
            setVisibility(View.VISIBLE);
            startAnimation();
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            getContext().getSharedPreferences("GlobalChatPrefs", Context.MODE_PRIVATE)
                    .unregisterOnSharedPreferenceChangeListener(prefsListener);
        } catch (Exception ignored) {}
        if (animator != null) {
            animator.cancel();
        }
        // Cleared so that the next attach can restart through startAnimation's null check.
        animator = null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (!isAmbientEnabled()) return;
        super.onDraw(canvas);
        for (Particle p : particles) {
            paint.setColor(p.color);
            // The drawn alpha is the color's alpha times the particle alpha, e.g. 68 * 0.5 = 34;
            // calling setAlpha after setColor replaces only the alpha.
            int alpha = (int) (Color.alpha(p.color) * p.alpha);
            paint.setAlpha(MathUtils.clamp(alpha, 0, 255));
            canvas.drawCircle(p.x, p.y, p.radius, paint);
        }
    }

    public ParticleFieldView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParticleFieldView(Context context) {
        this(context, null, 0);
    }

    /** One drifting dot of the field. */
    public static final class Particle {
        public float x;
        public float y;
        public float radius;
        public float velocityX;
        public float velocityY;
        public float alpha;
        public float twinkle;
        public int color;
    }
}
