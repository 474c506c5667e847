/*
 * Animator update listener that moves a SuperReactionOverlayView forward one frame. Each update
 * copies the animated fraction to the overlay, advances its offset and fades its alpha from 0.7
 * down to 0, then steps every particle and redraws. The particle state changes by a fixed amount
 * per callback, not per elapsed time.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.melroza.gc365.ui.views.SuperReactionOverlayView;

import java.util.ArrayList;

public final class SuperReactionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SuperReactionOverlayView overlay;
    public final float speed;

    public SuperReactionUpdateListener(SuperReactionOverlayView overlayView, float f) {
        this.overlay = overlayView;
        this.speed = f;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        animation.getClass();
        float fraction = animation.getAnimatedFraction();
        SuperReactionOverlayView overlay = this.overlay;
        overlay.fraction = fraction;
        // The offset grows by speed times 4.5 on every callback, whatever the time between frames.
        overlay.offset += this.speed * 4.5f;
        overlay.alpha = (1.0f - fraction) * 0.7f;
        ArrayList particles = overlay.particles;
        int size = particles.size();
        for (int i = 0; i < size; i++) {
            Object particle = particles.get(i);
            Particle p = (Particle) particle;
            p.x += p.vx;
            p.y += p.vy;
            // Gravity changes the vertical speed after the move, so it takes effect from the next
            // frame.
            p.vy += p.gravity;
            // Horizontal speed shrinks by 2% each frame.
            p.vx *= 0.98f;
            p.rotation += p.rotationSpeed;
            float f2 = p.scale;
            float f3 = p.maxScale;
            if (f2 < f3) {
                // Scale grows by 0.08 per frame up to maxScale: with 0.95 and a max of 1.0, it
                // becomes min(1.0, 1.03), which is 1.0.
                p.scale = Math.min(f3, f2 + 0.08f);
            }
        }
        overlay.invalidate();
    }
}
