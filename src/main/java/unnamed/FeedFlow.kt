/*
 * Holds the newest pulse feed response, so a collector that starts late still receives it at once.
 */
package unnamed

import com.melroza.gc365.api.PulseFeedResponse
import kotlinx.coroutines.flow.MutableSharedFlow

/** Pulse feed responses as they arrive; PulsesFragment collects them while its view lives. */
object FeedFlow {
    @JvmField
    val flow = MutableSharedFlow<PulseFeedResponse>(replay = 1)
}
