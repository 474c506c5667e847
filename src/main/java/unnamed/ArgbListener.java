package unnamed;

import android.animation.ValueAnimator;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Applies an animated colour to a view: tag 7 tints an ImageView, tag 8 colours a TextView's text.
 */
public final class ArgbListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final byte tag;

    public ArgbListener(Object target, byte tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int color = ((Integer) animation.getAnimatedValue()).intValue();
        switch (tag) {
            case 7:
                ((ImageView) target).setColorFilter(color);
                return;
            default:
                ((TextView) target).setTextColor(color);
        }
    }
}
