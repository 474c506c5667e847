/*
 * Single animator update listener shared by many targets. kind picks how target is cast and what
 * the current animated value drives, from slider tooltips and bottom-sheet progress to scrim
 * alpha, scroll thumbs, tab scrolling and text scale. Each case casts the animated value to Float
 * or Integer, so a value of the other type throws ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

public final class TypedAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final Object target;

    public TypedAnimatorListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            // Every tooltip scales with the value using a vertical pivot factor of 1.2, and its
            // content alpha comes from mapRangeClamped over the same value. The slider is then
            // invalidated through ViewPostHelper.invalidateOnAnimation.
            case 0:
                float progress = ((Float)valueAnimator.getAnimatedValue()).floatValue();
                ValueSlider slider = (ValueSlider)this.target;
                slider.tooltips.forEach(drawable -> {
                    ValueTooltipDrawable tooltipDrawable = (ValueTooltipDrawable)drawable;

                    tooltipDrawable.pivotYFactor = 1.2f;
                    tooltipDrawable.scaleX = progress;
                    tooltipDrawable.scaleY = progress;
                    tooltipDrawable.contentAlpha = InterpolationUtils.mapRangeClamped(0f, 1f, 0.19f, 1f, progress);
                    tooltipDrawable.invalidateSelf();
                });
                WeakHashMap views = ViewRegistry.views;
                ViewPostHelper.invalidateOnAnimation(slider);
                break;
            case 1:
                float progress2 = ((Float)valueAnimator.getAnimatedValue()).floatValue();
                BottomSheetBehavior behavior = (BottomSheetBehavior)this.target;
                // Progress is skipped while behavior.k is null.
                if (behavior.k != null) behavior.k.setProgress(progress2);
                break;
            // Expects an Integer value and uses it directly as the scrim alpha.
            case 2:
                ((CollapsingToolbarLayout)this.target).setScrimAlpha(((Integer)valueAnimator.getAnimatedValue()).intValue());
                break;
            case 3:
                ((View)this.target).invalidate();
                break;
            case 4:
                // Maps 0..1 to 0..255 by truncation, so 0.5 gives 127. The thumb and track share
                // the alpha, and the RecyclerView redraws them.
                int alpha = (int)(((Float)valueAnimator.getAnimatedValue()).floatValue() * 255f);
                ScrollThumbController scrollThumbController = (ScrollThumbController)this.target;
                scrollThumbController.verticalThumbDrawable.setAlpha(alpha);
                scrollThumbController.verticalTrackDrawable.setAlpha(alpha);
                scrollThumbController.recyclerView.invalidate();
                break;
            case 5:
                ProgressAnimationState state = (ProgressAnimationState)this.target;
                // Stores the interpolated fraction rather than the animated value, so the
                // animator's value range is ignored here.
                state.fraction = valueAnimator.getAnimatedFraction();
                break;
            case 6:
                ((AnimatedStateDrawable)this.target).invalidateSelf();
                break;
            case 7:
                // The Integer value is the horizontal scroll position, and the vertical position
                // stays at 0.
                int x = ((Integer)valueAnimator.getAnimatedValue()).intValue();
                ((TabLayout)this.target).scrollTo(x, 0);
                break;
            case 8:
                ((TextInputLayout)this.target).w0.setExpansion(((Float)valueAnimator.getAnimatedValue()).floatValue());
                break;
            // Any kind outside 0 to 8 treats target as a TextView and scales it evenly on both
            // axes.
            default:
                float progress3 = ((Float)valueAnimator.getAnimatedValue()).floatValue();
                TextView textView = (TextView)this.target;
                textView.setScaleX(progress3);
                textView.setScaleY(progress3);
                break;
        }
    }
}
