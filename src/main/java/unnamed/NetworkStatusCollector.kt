/*
 * Renders a Boolean connectivity flow onto a banner: false shows a red waiting banner, and true
 * briefly shows a green back-online state before hiding it.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import kotlinx.coroutines.flow.FlowCollector

class NetworkStatusCollector(private val banner: LinearLayout,private val tintView: View,
    private val statusText: TextView) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        showConnectionState(value)
    }
    suspend fun showConnectionState(isOnline: Boolean) {
        if (!isOnline) {
            banner.setBackgroundColor(Color.parseColor("#E11D48"))
            tintView.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            statusText.text = "Waiting for network... · Tap for road status \uD83D\uDEFA"
            banner.visibility = View.VISIBLE
        } else if (banner.visibility == View.VISIBLE) {
            banner.setBackgroundColor(Color.parseColor("#10B981"))
            tintView.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            statusText.text = "Back online! · Syncing..."
            // The delay suspends emit, so the flow's next value waits about 1.2 s.
            kotlinx.coroutines.delay(1200)
            banner.visibility = View.GONE
        }
    }
}
