/*
 * One Runnable type serves as the end action of several ViewPropertyAnimator runs, and the tag
 * stored with the view picks what happens when the animation finishes. Tags 11 and 16 chain a
 * second animation whose end action is a new instance with tag 14. That way the hardware layer is
 * dropped only after the settle animation ends.
 */
package unnamed;

import android.view.View;

/**
 * End action of a view animation, picked by tag. Tags 1 and 2 (voice option press, 80 ms) and 7
 * (sticker press, 60 ms), 8 and 10 (emoji cell press, 60 ms) bring the pressed view back to full
 * size over the same time. Tag 12
 * hides a view that has faded out. Tag 14 drops the hardware layer once a view has sprung back to
 * full size. Tag 15 hides the like ripple after it has faded out. Tags 11 (a popped, tilted view)
 * and 16 (the popped like icon) settle the view back to normal size and angle, then drop its
 * hardware layer.
 */
public final class ActionRunnable implements Runnable {
    public final View view;
    public final byte tag;

    public ActionRunnable(View view, byte tag) {
        this.view = view;
        this.tag = tag;
    }

    @Override
    public final void run() {
        View view = this.view;
        switch (this.tag) {
            case 1:
            case 2:
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(80L).start();
                return;
            case 7:
            case 8:
            case 10:
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(60L).start();
                return;
            case 12:
            case 15:
                view.setVisibility(View.GONE);
                return;
            case 11:
            case 16:
                view.animate().scaleX(1.0f).scaleY(1.0f).rotation(0.0f).setDuration(180L)
                        .withEndAction(new ActionRunnable(view, (byte) 14)).start();
                return;
            // Tag 14 ends here, and so does any unlisted tag, so an unknown tag resets the layer
            // type rather than doing nothing.
            default:
                view.setLayerType(View.LAYER_TYPE_NONE, null);
                return;
        }
    }
}
