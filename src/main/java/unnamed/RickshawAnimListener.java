/*
 * Per-frame update listener for AutoRickshawRoadView. Kind 0 drives a fading shake of the car and
 * message, and any other kind advances the road, wheel, bounce and cloud offsets; both branches
 * end by invalidating the view.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.melroza.gc365.ui.views.AutoRickshawRoadView;

public final class RickshawAnimListener implements ValueAnimator.AnimatorUpdateListener {

    public final byte kind;
    public final AutoRickshawRoadView view;

    public RickshawAnimListener(AutoRickshawRoadView view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        AutoRickshawRoadView view = this.view;
        switch (kind) {
            case 0: {
                // Reading the static field makes sure the view class is initialised
                float progress = animator.getAnimatedFraction();

                // sin(progress*16π) gives eight oscillations over the run at up to 4
                // density-scaled pixels, damped linearly to zero by remaining.
                float shake = (float) Math.sin(progress * Math.PI * 16.0) * 4f * view.density;
                float remaining = 1f - progress;
                view.carOffsetX = shake * remaining;

                float
                        alpha = 1f;
                // Fades in over the first 10% and out over the last 20%; progress 0.05 and
                // progress 0.9 both give alpha 0.5.
                if (progress < 0.1f) alpha = progress / 0.1f;
                else if (progress > 0.8f) alpha = remaining / 0.2f;

                view.messageAlpha = alpha;

                view.invalidate();
                break;
            }
            default: {
                animator.getAnimatedFraction();

                float roadOffset = view.roadOffset;
                float density = view.density;
                // Road and wheel step once per frame, wrapping at 80 density units and at 360
                // degrees; with density 2 and offset 158 the result is (9 + 158) % 160 = 7.
                view.roadOffset = (4.5f * density + roadOffset) % (80f * density);

                view.wheelRotation = (view.wheelRotation + 18f) % 360f;

                // Bounce and clouds are computed from wall-clock time instead, so their speed does
                // not depend on the frame rate. The cloud offsets wrap at the view width plus 200
                // or 250 density units.
                view.bounceOffset = (float) Math.sin(System.currentTimeMillis() * 0.015) * 1.5f * density;

                view.firstCloudOffset = (float) (System.currentTimeMillis() * 0.012 * density % (200.0 * density + view.getWidth()));

                view.secondCloudOffset = (float) (System.currentTimeMillis() * 0.008 * density % (density * 250.0 + view.getWidth()));

                view.invalidate();
                break;
            }
        }
    }

}
