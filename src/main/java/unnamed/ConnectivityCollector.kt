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
            else -> onConnectivityChanged(value as Boolean)
        }
    }
}
