/*
 * A Runnable that casts its held target according to mode and passes the integer to a progress
 * callback, a list scroll, or a progress view with its percent label.
 */
package unnamed

import android.util.Log
import com.melroza.gc365.databinding.ActivityGroupedAlbumBinding
import com.melroza.gc365.databinding.ItemMessageReceivedBinding
import com.melroza.gc365.ui.activities.GroupedAlbumActivity
import kotlin.jvm.functions.Function1

/**
 * Posts [value] to [target]; [mode] selects the kind of target:
 * 0 progress callback, 1 album list position, 2 received-message download progress.
 */
class CallbackRunner(private val target: Any, private val value: Int, private val mode: Byte) : Runnable {
    override fun run() {
        // Any mode other than 0, 1 or 2 matches no branch, so run does nothing.
        when (mode.toInt()) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as Function1<Int, Unit>
                try {
                    // Clamps into 0..100, so 150 becomes 100 and -5 becomes 0; anything the
                    // callback throws is logged, not rethrown.
                    callback.invoke(value.coerceIn(0, 100))
                } catch (e: Throwable) {
                    Log.e("AddonDownloadHelper", "Error in onProgress callback: ${e.message}")
                }
            }
            1 -> {
                val albumBinding: ActivityGroupedAlbumBinding = (target as GroupedAlbumActivity).binding
                albumBinding.rvAlbum.scrollToPosition(value)
            }
            2 -> {
                val binding: ItemMessageReceivedBinding = (target as ReceivedMessageViewHolder).binding
                binding.viewVoDownloadProgress.setProgress(value, true)
                // The label uses the unclamped value, so 42 shows as "42%".
                binding.tvVoSubtitle.text = "$value%"
            }
        }
    }
}
