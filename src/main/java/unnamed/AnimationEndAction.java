package unnamed;

import android.view.View;
import android.view.animation.OvershootInterpolator;

import kotlin.jvm.functions.Function0;

/**
 * End action of a squash animation, picked by tag. Tag 14 (audience follow button) runs the
 * action that updates the button, then springs the view back to full size; ActionRunnable tag 14
 * drops the hardware layer afterwards.
 */
public final class AnimationEndAction implements Runnable {
    public final Function0 action;
    public final View view;
    public final byte tag;

    public AnimationEndAction(Function0 action, View view, byte tag) {
        this.action = action;
        this.view = view;
        this.tag = tag;
    }

    @Override
    public final void run() {
        View view = this.view;
        switch (this.tag) {
            default:
                this.action.invoke();
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(180L)
                        .setInterpolator(new OvershootInterpolator(2.0f))
                        .withEndAction(new ActionRunnable(view, (byte) 14)).start();
                return;
        }
    }
}
