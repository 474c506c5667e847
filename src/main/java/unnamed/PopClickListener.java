/*
 * Click listener that plays a short pop on the tapped view: it turns off child clipping on the
 * parent and grandparent, gives haptic feedback and plays the "pop" sound. It then scales the view
 * up to 1.3 and tilts it before running a follow-up action. The tilt direction comes from the
 * index given at construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;

public final class PopClickListener implements android.view.View.OnClickListener {
    public final int index;

    public PopClickListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        ViewParent parent = view.getParent();
        // Clipping is turned off on the parent and grandparent so that the enlarged, rotated view
        // can draw past its own bounds without being cut off. Either level is skipped when it is
        // not a ViewGroup.
        ViewGroup vg = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (vg != null) {
            vg.setClipChildren(false);
        }
        ViewParent parent2 = view.getParent();
        ViewGroup grandparent = null;
        ViewGroup parentVg = parent2 instanceof ViewGroup ? (ViewGroup) parent2 : null;
        ViewParent gp = null;
        if (parentVg != null) {
            gp = parentVg.getParent();
        }

        if (gp instanceof ViewGroup) {
            grandparent = (ViewGroup) gp;
        }

        if (grandparent != null) {
            grandparent.setClipChildren(false);
        }

        view.performHapticFeedback(3);

        Context ctx = view.getContext();
        // Plays the pop sound on each click (unforced, so it follows the sound setting).
        SoundEffectsManager.Companion.getInstance(ctx).playSound("pop", false);

        // Even indexes tilt +6 degrees and odd ones -6, so neighbouring items lean in opposite
        // directions; index 3 gives -6.
        float target = index % 2 == 0 ? 6f : -6f;

        // The grow-and-tilt takes 120 ms and slows down toward its end. What happens after that is
        // left to ActionRunnable with mode 11, which receives the same view.
        view.animate()
                .scaleX(1.3f)
                .scaleY(1.3f)
                .rotation(target)
                .setDuration(120L)
                .setInterpolator(new DecelerateInterpolator())
                .withEndAction(new ActionRunnable(view, (byte) 11))
                .start();
    }
}
