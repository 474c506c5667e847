/*
 * Renders a reaction burst whose whole state lives in public fields: the particle list, the
 * burst's fraction, offset and alpha, and its animator, origin and physics. These fields are
 * written from outside on each animator frame, and onDraw only reads them. Each particle is drawn
 * as centred text, rotated about its own position and sized by its text size times its scale.
 */
package com.melroza.gc365.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.Particle;

/**
 * Full-screen super reaction burst.
 *
 * Draws the emoji and sparkle particles that SuperReactionUpdateListener moves on every animator
 * frame, faded by alpha.
 */
public final class SuperReactionOverlayView extends View {

    /** Read by the update listener on each frame; not used for drawing. */
    public static final int DEFAULT_VALUE = 0;

    @NotNull
    public final Paint particlePaint;

    /** Holds the Particle items moved by the listener and drawn by onDraw. */
    @NotNull
    public final ArrayList particles;

    /** Animated fraction of the running burst, 0 to 1. */
    public float fraction = 0.0f;

    /** Grows by the listener's speed on every frame. */
    public float offset = 0.0f;

    /** Overlay alpha; the listener lowers it from 0.7 to 0 as the burst ends. */
    public float alpha = 0.0f;

    /** The running burst (cancelled before a new one starts), its origin and its physics settings, set by the burst's starter. */
    public android.animation.ValueAnimator burstAnimator;
    public float originX;
    public float originY;
    public float gravity;
    public float damping;

    public SuperReactionOverlayView(@NotNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        particlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Centre alignment makes p.x the middle of each text run, which is also the pivot the
        // rotation uses.
        particlePaint.setTextAlign(Paint.Align.CENTER);

        // Raw list; onDraw casts every element to Particle, so any other type stored here fails
        // with ClassCastException when drawn.
        particles = new ArrayList();

        // Not clickable or focusable, so touches fall through to the views underneath.
        setClickable(false);
        setFocusable(false);
    }

    public SuperReactionOverlayView(@NotNull final Context context) {
        this(context, null, 0);
    }

    public SuperReactionOverlayView(@NotNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public final void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);

        // An empty list skips drawing entirely, whatever value alpha holds.
        if (particles.isEmpty()) {
            return;
        }

        // Scales alpha so that 0.7 is fully opaque: 0.7 gives 255, 0.35 gives 127 and 0 gives 0,
        // and the result is clamped to 0..255.
        int currentAlpha = Math.max(0, Math.min(255, (int) (alpha / 0.7f * 255)));
        particlePaint.setAlpha(currentAlpha);

        for (int i = 0; i < particles.size(); i++) {
            Particle p = (Particle) particles.get(i);
            // The size is set per particle because all particles share one Paint.
            particlePaint.setTextSize(p.textSize * p.scale);
            // save and restore keep one particle's rotation from carrying over to the next.
            canvas.save();
            canvas.rotate(p.rotation, p.x, p.y);
            canvas.drawText(p.charText, p.x, p.y, particlePaint);
            canvas.restore();
        }
    }
}
