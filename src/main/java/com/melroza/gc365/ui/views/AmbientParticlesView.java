/*
 * Draws a fixed set of small translucent circles that drift upward, sway sideways and pulse in
 * size and alpha, and lets touches push them away. onSizeChanged scatters every particle inside
 * the current bounds with random sizes and speeds. onDraw then advances each particle by the time
 * since the previous frame, wraps it around the edges, paints it, and asks for the next frame
 * while the animation runs. Attach, visibility, size, resume and preference changes each check the
 * preference flag, the paused state and whether the view is visible before calling startParticles.
 * Colours come from palette, which setPalette and applyPalette replace and hand out again to every
 * particle.
 */
package com.melroza.gc365.ui.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.NoSuchElementException;

import unnamed.ChatThemes;
import kotlin.collections.ArraysKt;
import androidx.core.math.MathUtils;
import kotlin.random.Random;
import unnamed.VipThemeInfo;

public final class AmbientParticlesView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fixed pool of 36 particles, created once in the constructor and only mutated afterwards, so
     * drawing and touch handling never allocate.
     */
    public final Particle[] particles = new Particle[36];
    /**
     * Starts empty but is filled in the constructor, and setPalette ignores empty arrays, so
     * onSizeChanged and setPalette normally always have a colour to pick.
     */
    public int[] palette = new int[0];
    /**
     * Becomes true only after onSizeChanged has placed the particles, so onDraw never renders the
     * constructor's placeholder positions at 0,0.
     */
    public boolean hasSize = false;
    /**
     * True between startParticles and stopParticles; onDraw keeps posting frames only while this
     * is true and paused is false.
     */
    public boolean animating = false;
    /**
     * Set by pause() and cleared only by resume(); while true, attach, size, visibility and
     * preference changes do not restart the animation.
     */
    public boolean paused = false;
    /**
     * Zero means there is no previous frame, and onDraw then uses a 16 ms step instead of a
     * measured one.
     */
    public long lastFrameNanos = 0L;

    /**
     * Registered in onAttachedToWindow and removed in onDetachedFromWindow, so it only reacts
     * while attached, and only to the enable flag; turning the flag off hides the view, and
     * turning it on shows it again but restarts only if not paused and shown.
     */
    public final SharedPreferences.OnSharedPreferenceChangeListener prefsListener = (prefs, key) -> {
        if ("ambient_particles_enabled".equals(key)) {
            if (!AmbientParticlesView.this.isParticlesEnabled()) {
                AmbientParticlesView.this.setVisibility(View.GONE);
                AmbientParticlesView.this.stopParticles();
            } else {
                AmbientParticlesView.this.setVisibility(View.VISIBLE);
                if (!AmbientParticlesView.this.paused && AmbientParticlesView.this.isShown()) {
                    AmbientParticlesView.this.startParticles();
                }
            }
        }
    };

    public AmbientParticlesView(Context context) {
        this(context, null);
    }

    public AmbientParticlesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AmbientParticlesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        
        // Placeholder values; onSizeChanged overwrites every field once the real size is known.
        for (int i = 0; i < particles.length; i++) {
            Particle particle = new Particle();
            particle.baseRadius = 2.0f;
            particle.radius = 2.0f;
            particle.baseAlpha = 80;
            particle.alpha = 80;
            particle.riseSpeed = 0.6f;
            particle.swaySpeed = 0.02f;
            particle.swayAmplitude = 14.0f;
            particle.color = Color.WHITE;
            particle.pulseSpeed = 0.03f;
            particles[i] = particle;
        }

        // Default palette colors
        palette = new int[] {
                Color.parseColor("#323844"),
                Color.parseColor("#3D4553"),
                Color.parseColor("#94A3B8"),
                Color.parseColor("#CBD5E1"),
                Color.WHITE
        };

        // The transparent background lets only the circles show over whatever lies behind the
        // view.
        setBackgroundColor(Color.TRANSPARENT);
        if (!isParticlesEnabled()) {
            setVisibility(View.GONE);
        }
    }

    /**
     * Resolves two theme colours (index 0 and 1 of the theme's colour array, with fixed fallbacks
     * when the array is shorter) and builds a three-colour palette; when particles are disabled it
     * hides the view instead and leaves the palette unchanged.
     */
    public final void applyPalette(String themeName) {
        if (!isParticlesEnabled()) {
            setVisibility(View.GONE);
            stopParticles();
            return;
        }
        setVisibility(View.VISIBLE);
        
        VipThemeInfo info = ChatThemes.findTheme(themeName);
        Integer primaryValue = ArraysKt.getOrNull(info.colors, 0);
        int primary;
        if (primaryValue != null) {
            primary = primaryValue;
        } else {
            primary = Color.parseColor("#323844");
        }
        Integer secondaryValue = ArraysKt.getOrNull(info.colors, 1);
        int secondary;
        if (secondaryValue != null) {
            secondary = secondaryValue;
        } else {
            secondary = Color.parseColor("#3D4553");
        }

        boolean isDark = ChatThemes.isDarkMode(getContext());
        
        // Light mode darkens the theme colors slightly
        int hex1 = isDark ? primary : ChatThemes.blendColors(0.15f, primary, Color.BLACK);
        // In dark mode the theme colours are used as they are; otherwise each is blended toward
        // black, the secondary more strongly than the primary.
        int hex2 = isDark ? secondary : ChatThemes.blendColors(0.20f, secondary, Color.BLACK);
        int hex3 = isDark ? Color.parseColor("#FAF5FF") : Color.parseColor("#64748B");

        // setPalette recolours all particles at once, so a theme change shows on the next frame
        // without repositioning anything.
        setPalette(new int[]{hex1, hex2, hex3});
    }

    public final void startParticles() {
        if (!isParticlesEnabled()) {
            stopParticles();
            return;
        }
        // Guards against starting a second chain of posted frames when the animation is already
        // running.
        if (!animating) {
            animating = true;
            // Seeding the timestamp here makes the first frame's step measure the real gap since
            // start rather than falling back to the default.
            lastFrameNanos = SystemClock.elapsedRealtimeNanos();
            postInvalidateOnAnimation();
        }
    }

    public final void stopParticles() {
        animating = false;
        // Clearing the timestamp makes any frame drawn before the next start use the default 16 ms
        // step instead of the whole stopped interval.
        lastFrameNanos = 0L;
    }

    /**
     * Read on every call rather than cached, so each check sees the current flag; it defaults to
     * enabled when unset or when reading fails.
     */
    public final boolean isParticlesEnabled() {
        try {
            Context context = getContext();
            return context.getSharedPreferences("GlobalChatPrefs", Context.MODE_PRIVATE)
                    .getBoolean("ambient_particles_enabled", true);
        } catch (Exception ignored) {
            return true;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Failure to register is ignored; the view still works and only stops following live
        // preference changes.
        try {
            getContext().getSharedPreferences("GlobalChatPrefs", Context.MODE_PRIVATE)
                    .registerOnSharedPreferenceChangeListener(prefsListener);
        } catch (Exception ignored) {
            // ignore
        }
        if (!isParticlesEnabled()) {
            setVisibility(View.GONE);
            stopParticles();
            return;
        }
        setVisibility(View.VISIBLE);
        // Attaching does not restart a view that was paused or is inside a hidden parent.
        if (!paused && isShown()) {
            startParticles();
        }
    }

    /**
     * Stops the frame loop and makes every automatic restart path skip startParticles until
     * resume() is called.
     */
    public final void pause() {
        paused = true;
        stopParticles();
    }

    public final void resume() {
        paused = false;
        if (!isParticlesEnabled()) {
            setVisibility(View.GONE);
            stopParticles();
            return;
        }
        setVisibility(View.VISIBLE);
        // Clears the pause but starts drawing only if the view and all its ancestors are visible.
        if (isShown()) {
            startParticles();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Stopped first so no further frames are requested after the view leaves the window.
        stopParticles();
        try {
            getContext().getSharedPreferences("GlobalChatPrefs", Context.MODE_PRIVATE)
                    .unregisterOnSharedPreferenceChangeListener(prefsListener);
        } catch (Exception ignored) {
            // ignore
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        // Runs whenever the combined visibility of the view and its ancestors changes, so hiding a
        // parent stops the frame loop and showing it again restarts it unless paused.
        if (!isParticlesEnabled()) {
            setVisibility(View.GONE);
            stopParticles();
            return;
        }
        if (isVisible && !paused) {
            startParticles();
        } else {
            stopParticles();
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero-sized layout is skipped, leaving hasSize unchanged so nothing is drawn.
        if (w > 0 && h > 0) {
            float width = (float) w;
            float height = (float) h;
            float density = getResources().getDisplayMetrics().density;
            float minSize = 1.5f * density;
            // Every resize re-randomises all particles. With density 2, radii fall between 3 and
            // 8.4 px, rise speed between 0.5 and 1.6 px per step, and sway amplitude between 20
            // and 60 px.
            float maxSize = 4.2f * density;

            for (Particle p : particles) {
                // Random starting position
                p.x = Random.Default.nextFloat() * width;
                p.y = Random.Default.nextFloat() * height;
                p.velocityX = 0.0f;
                p.velocityY = 0.0f;

                // Sizes between defined ranges
                p.baseRadius = minSize + (maxSize - minSize) * Random.Default.nextFloat();
                p.radius = p.baseRadius;

                // Base alpha
                p.baseAlpha = 35 + Random.Default.nextInt(75); // 35 to 109 alpha
                p.alpha = p.baseAlpha;

                // Upward speed, scaled by density
                p.riseSpeed = (0.25f + 0.55f * Random.Default.nextFloat()) * density;

                // Angular speed: slow waves
                p.swaySpeed = 0.015f + 0.025f * Random.Default.nextFloat();

                // Horizontal amplitude
                p.swayAmplitude = (10.0f + 20.0f * Random.Default.nextFloat()) * density;

                // Starting angle
                p.swayAngle = Random.Default.nextFloat() * 6.2831855f; // TWO_PI

                // Pulse parameters
                p.pulseSpeed = 0.02f + 0.03f * Random.Default.nextFloat();
                // Random starting phases keep particles from swaying and pulsing in step with each
                // other.
                p.pulseAngle = Random.Default.nextFloat() * 6.2831855f;

                // Assign a random palette color
                if (palette.length == 0) {
                    throw new NoSuchElementException("Array is empty.");
                }
                // Each particle keeps the same palette colour until the palette is replaced.
                p.color = palette[Random.Default.nextInt(palette.length)];
            }
            // Marked ready before the enable check, so a later resume can draw without waiting for
            // another resize.
            hasSize = true;
            if (!isParticlesEnabled()) {
                setVisibility(View.GONE);
                stopParticles();
                return;
            }
            if (!paused && isShown()) {
                startParticles();
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Disabling stops the loop even if a frame was already queued.
        if (!isParticlesEnabled()) {
            stopParticles();
            return;
        }
        super.onDraw(canvas);
        if (!hasSize) {
            return;
        }
        float width = (float) getWidth();
        float height = (float) getHeight();
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }

        // Delta T calculation for consistent fluid movement
        long now = SystemClock.elapsedRealtimeNanos();
        // Measured in seconds. A 33 ms gap gives 0.033, and the clamp limits it to 5–50 ms, so a
        // long stall moves particles at most as far as a 50 ms frame would.
        float dt = lastFrameNanos > 0 ? (now - lastFrameNanos) / 1_000_000_000f : 0.016f;
        dt = MathUtils.clamp(dt, 0.005f, 0.05f); // Clamp to reasonable bounds
        lastFrameNanos = now;

        for (Particle p : particles) {
            // These angles advance by a fixed amount each frame, not by dt, so sway and pulse
            // follow the frame rate while vertical drift follows elapsed time.
            p.swayAngle += p.swaySpeed; // Advance lateral angle
            p.pulseAngle += p.pulseSpeed; // Advance pulse angle

            // Physics calculations
            float step = 60.0f * dt;
            // Subtracting moves the particle up; a negative velocityY from a touch below the
            // particle pushes it down instead.
            p.y -= (p.velocityY * step + p.riseSpeed * step); // Upward drift plus touch momentum
            p.x += (step * p.velocityX + p.swayAmplitude * 0.04f * (float) Math.sin(p.swayAngle)); // Lateral swaying plus momentum
            
            // Decelerate touch-pulse spikes (damping)
            p.velocityX *= 0.94f;
            // Each frame keeps 94% of the touch momentum, so after 10 frames about 54% is left and
            // the push fades within a second or so.
            p.velocityY *= 0.94f;

            // Calculate dynamic size and alpha pulses
            float pulseScale = 0.85f + 0.15f * (float) Math.sin(p.pulseAngle);
            // The radius pulses between 70% and 100% of the base value.
            p.radius = p.baseRadius * pulseScale;
            
            // Cosine puts the alpha pulse a quarter cycle out of phase with the size pulse; alpha
            // ranges 80–100% of baseAlpha and never drops below 15.
            float alphaScale = 0.8f + 0.2f * (float) Math.cos(p.pulseAngle);
            p.alpha = MathUtils.clamp((int) (p.baseAlpha * alphaScale), 15, 255);

            // Infinite scrolling/wrapping logic
            if (p.y < -p.radius) {
                // A particle that rises past the top re-enters just below the bottom edge at a new
                // random x, so the view never runs out of particles.
                p.y = height + p.radius;
                p.x = width * Random.Default.nextFloat(); // re-randomize horizontal position
            } else if (p.y > height + p.radius) {
                p.y = -p.radius;
                p.x = width * Random.Default.nextFloat();
            }

            // Horizontal wrapping
            if (p.x < -p.radius) {
                // Sideways wrapping keeps x but not y, so a particle pushed off one side reappears
                // on the other at the same height.
                p.x = width + p.radius;
            } else if (p.x > width + p.radius) {
                p.x = -p.radius;
            }

            // Draw the particle
            paint.setColor(p.color);
            // setAlpha after setColor replaces the colour's own alpha with the particle's pulsing
            // alpha.
            paint.setAlpha(p.alpha);
            canvas.drawCircle(p.x, p.y, p.radius, paint);
        }

        // Without this repost the view draws a single frame only, as happens after setPalette or a
        // touch while stopped.
        if (animating && !paused) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!isParticlesEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float touchX = event.getX();
            float touchY = event.getY();
            float density = getResources().getDisplayMetrics().density;
            // With density 2 the reach is 180 px; a particle 90 px away gets a force of 2.2 × 2 ×
            // 0.5 = 2.2, split along the direction away from the touch.
            float interactRadius = 90.0f * density;

            for (Particle p : particles) {
                float dx = p.x - touchX;
                float dy = p.y - touchY;
                float distance = (float) Math.sqrt(dx * dx + dy * dy);
                
                // The lower bound skips a particle exactly under the finger, where the direction
                // would divide by zero.
                if (distance < interactRadius && distance > 0.01f) {
                    // Push particle away from touch point
                    float forceMultiplier = 2.2f * density * (1.0f - distance / interactRadius);
                    p.velocityX += (dx / distance) * forceMultiplier;
                    // Subtracted because onDraw subtracts velocityY from y; the two sign flips
                    // together move the particle away from the touch vertically.
                    p.velocityY -= (dy / distance) * forceMultiplier;
                    
                    // Temporary alpha pop on touch
                    p.alpha = Math.min(p.baseAlpha + 80, 220);
                }
            }
            
            // When the loop is stopped but not paused, one redraw shows the push; the loop itself
            // is not restarted.
            if (!animating && !paused) {
                invalidate();
            }
        }
        // Returning false leaves the gesture unclaimed, so views behind this one still receive it.
        return false;
    }

    public final void setPalette(int[] newPalette) {
        // An empty array is ignored so the palette always keeps at least one colour.
        if (newPalette.length == 0) {
            return;
        }
        palette = newPalette;
        for (Particle p : particles) {
            if (palette.length == 0) {
                throw new NoSuchElementException("Array is empty.");
            }
            p.color = palette[Random.Default.nextInt(palette.length)];
        }
        // Recolours in place and redraws once; positions, sizes and speeds stay as they were.
        invalidate();
    }

    /** One floating particle: its drift, sway and pulse state. */
    public static final class Particle {
        public float x;
        public float y;
        public float radius;
        public float baseRadius;
        public int alpha;
        public int baseAlpha;
        public int color;
        public float velocityX;
        public float velocityY;
        public float riseSpeed;
        public float swaySpeed;
        public float swayAmplitude;
        public float swayAngle;
        public float pulseSpeed;
        public float pulseAngle;
    }
}
