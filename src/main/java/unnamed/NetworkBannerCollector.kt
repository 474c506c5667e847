/*
 * Drives the chat screen's connectivity banner from a stream of Boolean connection states. false
 * shows the banner in its offline colour and text; true turns a visible banner to its online
 * colour and starts syncOutbox on the IO dispatcher without waiting for it. The banner is then
 * hidden 1200 ms later.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.melroza.gc365.ui.activities.ChatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class NetworkBannerCollector(
    private val banner: LinearLayout,
    private val indicator: View,
    private val statusText: TextView,
    private val activity: ChatActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        statusCheck(value)
    }

    private suspend fun statusCheck(isConnected: Boolean) {
        if (!isConnected) {
            banner.setBackgroundColor(Color.parseColor("#E11D48"))
            indicator.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            statusText.text = "Waiting for network... · Tap for road status 🛺"
            banner.visibility = View.VISIBLE
            return
        }
        // A true that arrives while the banner is hidden does nothing, so repeated online states
        // do not start another sync.
        if (banner.visibility == View.VISIBLE) {
            banner.setBackgroundColor(Color.parseColor("#10B981"))
            indicator.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            statusText.text = "Back online! · Syncing..."
            activity.lifecycleScope.launch(Dispatchers.IO) { activity.syncOutbox() }
            // emit does not return until the banner is hidden, so the flow's next value waits out
            // these 1200 ms.
            delay(1200L)
            banner.visibility = View.GONE
        }
    }
}
