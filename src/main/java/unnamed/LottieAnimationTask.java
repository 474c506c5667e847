/*
 * Runnable that starts a Lottie drawable's animation from the beginning for mode 0, or resumes it
 * from its current frame for any other mode, so the call can be posted to a view or thread queue.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public final class LottieAnimationTask implements Runnable {
    public final byte mode;

    public final LottieDrawable drawable;

    public LottieAnimationTask(LottieDrawable drawable, byte mode) {
        this.mode = mode;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        LottieDrawable drawable = this.drawable;
        switch (mode) {
            case 0:
                drawable.playAnimation();
                return;
            default:
                drawable.resumeAnimation();
                return;
        }
    }
}
