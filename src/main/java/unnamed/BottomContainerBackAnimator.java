/*
 * Shrinks a bottom-anchored container as a back gesture progresses, and builds an animation that
 * returns it to full size. updateProgress passes the raw progress through the inherited
 * interpolator and turns it into a scale loss capped by two dimension resources. It keeps the
 * container's bottom edge fixed and counter-scales its children vertically. createRestoreAnimator
 * sets every scale it touches back to 1.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import com.melroza.gc365.R;

public final class BottomContainerBackAnimator extends BackAnimationHelper {
    /**
     * Largest horizontal shrink in pixels; it becomes a scale fraction once it is divided by the
     * view's current width.
     */
    public final float maxScaleXDistance;
    public final float maxScaleYDistance;

    public BottomContainerBackAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxScaleXDistance =
                resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance)
           ;
        this.maxScaleYDistance =
                resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance)
                 ;
    }

    public AnimatorSet createRestoreAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        View view = this.view;
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, (Property<View, Float>) View.SCALE_X, new float[]{1.0F}),
                ObjectAnimator.ofFloat(view, (Property<View, Float>) View.SCALE_Y, new float[]{1.0F}));

        // Children were given their own scaleY during the gesture, so each child is also animated
        // back to 1.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup)view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(viewGroup.getChildAt(i), (Property<View, Float>) View.SCALE_Y, new float[]{1.0F}));
            }
        }
        animatorSet.setInterpolator(new AnimationInterpolator());
        return animatorSet;
    }

    public void updateProgress(float progress) {
        progress = this.interpolator.getInterpolation(progress);
        View view = this.view;
        float width = view.getWidth();
        float height = view.getHeight();

        // An unmeasured view is left alone, which also keeps the divisions below from dividing by
        // zero.
        if (width <= 0.0F || height <= 0.0F) {
            return;
        }

        float maxFractionX = this.maxScaleXDistance / width;
        float maxFractionY = this.maxScaleYDistance / height;
        float fractionX = (float)InterpolationUtils.lerp(0.0F, maxFractionX, progress);
        float fractionY = (float)InterpolationUtils.lerp(0.0F, maxFractionY, progress);

        // Example: a width of 400 px and a 40 px maximum give maxFractionX 0.1, so at full
        // interpolated progress scaleX is 0.9.
        float scaleX = 1.0F - fractionX;
        float scaleY = 1.0F - fractionY;
        view.setScaleX(scaleX);
        // With the pivot on the bottom edge, the container loses height from the top while its
        // bottom stays put.
        view.setPivotY(height);
        view.setScaleY(scaleY);
        if(view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup)view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View view2 = viewGroup.getChildAt(i);
                // A pivot of -top puts each child's pivot on the parent's top edge. The ratio
                // scaleX / scaleY makes the child's total vertical scale (parent scaleY times
                // child scaleY) equal the parent's horizontal scale.
                view2.setPivotY(-view2.getTop());
                view2.setScaleY((scaleY != 0.0F) ? (scaleX / scaleY) : 1.0F);
            }
        }
    }
}
