/*
 * Stateless helpers that start one-shot animations and return at once. collapseNow drives the
 * layout height through a ValueAnimator, while expandNow, popIn and springPop use the view's
 * property animator on alpha and scale.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator

/** Small view animations of the chat list: header collapse/expand and empty-state pops. */
object ViewAnimations {
    /** Shrinks the view's height to 0, then hides it (no-op when already collapsed). */
    @JvmStatic
    fun collapseNow(view: View) {
        // A view that is already hidden or has zero height has nothing to shrink, so no animator
        // starts.
        if (view.visibility != View.VISIBLE || view.height == 0) return
        val start = view.height
        ValueAnimator.ofInt(start, 0).apply {
            duration = 200L
            interpolator = DecelerateInterpolator()
            // Each frame writes the height back through layoutParams, which makes the parent lay
            // the view out again.
            addUpdateListener {
                val value = it.animatedValue as Int
                // The final frame delivers exactly 0, so the hide runs once the animation
                // completes.
                if (value == 0) {
                    // Hidden at the end; the natural height is restored for the next expand.
                    view.visibility = View.GONE
                    view.layoutParams = view.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                } else {
                    view.layoutParams = view.layoutParams.apply { height = value }
                }
            }
            start()
        }
    }

    /** Shows the view again at its natural height. */
    @JvmStatic
    fun expandNow(view: View) {
        // Expanding fades in rather than animating the height; collapseNow already reset the
        // height to WRAP_CONTENT.
        if (view.visibility == View.VISIBLE) return
        view.visibility = View.VISIBLE
        // Alpha starts at 0 so the first frame does not flash at full opacity.
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(200L).start()
    }

    /** Fades and scales the view in from 90 %. */
    @JvmStatic
    fun popIn(view: View) {
        // The start values are set before animate(), so every call replays from alpha 0 and 90 %
        // scale, even on a view that is already shown.
        view.alpha = 0f
        view.scaleX = 0.9f
        view.scaleY = 0.9f
        view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(250L)
            .setInterpolator(DecelerateInterpolator()).start()
    }

    /** Springs the view up from half size with an overshoot. */
    @JvmStatic
    fun springPop(view: View) {
        view.scaleX = 0.5f
        view.scaleY = 0.5f
        // The OvershootInterpolator with tension 2.0 carries the scale past 1 before it settles
        // back.
        view.animate().scaleX(1f).scaleY(1f).setDuration(400L)
            .setInterpolator(OvershootInterpolator(2.0f)).start()
    }
}
