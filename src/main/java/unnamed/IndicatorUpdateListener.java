/*
 * Update listener for a ValueAnimator whose animated value is a Float fraction. On each frame it
 * interpolates both the indicator's translationX and its layout width linearly between the
 * captured values.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.melroza.gc365.MainActivity;

/**
 * Slides the bottom-bar indicator from its start position and width to the target ones as the
 * animation fraction goes from 0 to 1.
 */
public final class IndicatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final float fromX;
    public final float toX;
    public final float fromWidth;
    public final float toWidth;
    public final MainActivity activity;

    public IndicatorUpdateListener(float fromX, float toX, float fromWidth, float toWidth, MainActivity activity) {
        this.fromX = fromX;
        this.toX = toX;
        this.fromWidth = fromWidth;
        this.toWidth = toWidth;
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Frames that arrive after the activity's binding is cleared do nothing.
        if (activity.binding == null) {
            return;
        }
        float fraction = ((Float) animation.getAnimatedValue()).floatValue();
        View indicator = activity.binding.viewSlidingIndicator;
        // With fromX 0, toX 200 and fraction 0.25 this gives 50. Width is cut to whole pixels, so
        // 100 to 151 at 0.5 gives 125.
        indicator.setTranslationX(fromX + (toX - fromX) * fraction);
        ViewGroup.LayoutParams params = indicator.getLayoutParams();
        params.width = (int) (fromWidth + (toWidth - fromWidth) * fraction);
        indicator.setLayoutParams(params);
    }
}
