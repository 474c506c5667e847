package unnamed

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope
import kotlin.sequences.sequence

/**
 * Depth-first, pre-order sequence of all descendants of [root].
 */
class ChildViewIterator(private val root: ViewGroup) {
    fun iterate(): Sequence<View> = sequence {
        // Recursive helper defined as a local function so it can reference [suspend] + [yield]
        suspend fun SequenceScope<View>.yieldChildren(group: ViewGroup) {
            // Each child is yielded before its descendants, giving pre-order.
            for (i in 0 until group.childCount) {
                val child = group.getChildAt(i)
                yield(child)
                if (child is ViewGroup) {
                    // Recursion depth follows the view tree depth.
                    yieldChildren(child)
                }
            }
        }
        yieldChildren(root)
    }
}
