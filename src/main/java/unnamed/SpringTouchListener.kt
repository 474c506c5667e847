/*
 * Gives a view a spring-scale press effect and decides whether a release counts as a press. The
 * two SpringAnimations, one for each axis, are supplied by the caller. Down shrinks both, while up
 * or cancel restores them. Only an up inside the view's bounds calls the callback and then
 * performClick.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.dynamicanimation.animation.SpringAnimation

/** Called when a spring-pressed view is released inside its bounds. */
fun interface PressCallback {
    fun onPressed(view: View)
}

/**
 * Shrinks the view on its springs while pressed and springs it back on release; a release inside
 * the view counts as a press.
 */
class SpringTouchListener(
    private val springX: SpringAnimation,
    private val springY: SpringAnimation,
    private val listener: PressCallback?
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Both axes target 0.92, so the view shrinks by 8% while it is held.
                springX.animateToFinalPosition(0.92f)
                springY.animateToFinalPosition(0.92f)
            }
            MotionEvent.ACTION_UP -> {
                springX.animateToFinalPosition(1f)
                springY.animateToFinalPosition(1f)
                // For a view 200 wide, a release at x = 210 springs back without counting as a
                // press; the bounds are inclusive at 0 and the width.
                if (event.x >= 0 && event.y >= 0 && event.x <= view.width && event.y <= view.height) {
                    listener?.onPressed(view)
                    // Called after the callback, so any click listener set on the view still runs
                    // and accessibility sees a click.
                    view.performClick()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                springX.animateToFinalPosition(1f)
                springY.animateToFinalPosition(1f)
            }
        }
        // Every event is consumed, including moves, so the view's own click handling never runs;
        // clicks come only from performClick above.
        return true
    }
}
