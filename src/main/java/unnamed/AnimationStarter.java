/*
 * Runnable that starts an animation on a ViewAnimator, picking one of two set-ups by a mode byte
 * and attaching an AnimatorEndListener2 tagged with a different code for each.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.view.View;

public final class AnimationStarter implements Runnable {

    public final byte mode;
    public final ViewAnimator target;

    public AnimationStarter(ViewAnimator animate, byte b) {
        mode = b;
        target = animate;
    }

    @Override
    public final void run() {



        // Mode 0 builds the animator with buildAnimator(true) and end code 0. Every other mode,
        // negatives included, takes the slide path with end code 2.
        byte mode = this.mode;
        ViewAnimator target = this.target;
        switch (mode) {
            case 0: {
                AnimatorSet animatorSet = target.buildAnimator(true);
                animatorSet.addListener(new AnimatorEndListener2(target, (byte) 0));
                animatorSet.start();
                return;
            }

            default:
        {
            // start one full height below its place before animating in
            View view = target.view;
            // getHeight is zero before the view has been laid out, so an unmeasured view gets no
            // offset and slides nowhere.
            view.setTranslationY(view.getHeight());
            AnimatorSet animatorSet = target.buildSlideAnimator(true);
            animatorSet.addListener(new AnimatorEndListener2(target, (byte) 2));
            animatorSet.start();
        }
        }
    }
}
