package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import com.melroza.gc365.ui.activities.OfflineRoadActivity
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector with two modes: mode 0 forwards a value only when it differs from the
 * previous one, mode 1 reacts to connectivity changes on the offline screen.
 */
class ConnectivityCollector private constructor(
    val mode: Byte,
    val state: Serializable,
    val target: Any
) : FlowCollector<Any?> {

    /**
     * The flow argument is not stored; only the previous value and downstream collector are kept.
     */
    constructor(flow: bg0<*>, previous: Ref.ObjectRef<Any?>, delegate: FlowCollector<Any?>) :
        this(0, previous, delegate)

    constructor(wasOffline: Ref.BooleanRef, activity: OfflineRoadActivity) :
        this(1, wasOffline, activity)

    suspend fun onConnectivityChanged(isOnline: Boolean) {
        val activity = target as OfflineRoadActivity
        val wasOffline = state as Ref.BooleanRef
        // Going offline only sets the flag; leaving the screen needs a later online value after
        // that.
        if (!isOnline) {
            wasOffline.element = true
        } else if (wasOffline.element) {
            // The screen closes only in offline mode and only if it is not already leaving.
            if (activity.mode == "offline" && !activity.isLeaving) {
                activity.binding.viewStatusDot.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#10B981"))
                activity.binding.tvStatusMessage.text = "Back Online! Syncing..."
                // The 800 ms pause keeps the status message visible before the activity finishes.
                delay(800L)
                activity.finish()
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (mode.toInt()) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val previous = state as Ref.ObjectRef<Any?>
                val last = previous.element
                // The gh1.e sentinel marks that nothing was emitted yet, so the first value always
                // passes.
                if (last === gh1.e || last != value) {
                    previous.element = value
                    @Suppress("UNCHECKED_CAST")
                    (target as FlowCollector<Any?>).emit(value)
                }
            }
            else -> onConnectivityChanged(value as Boolean)
        }
    }
}
