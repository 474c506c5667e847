/*
 * Downloads the sticker pack while updating a progress bar and a percentage label. It then
 * dismisses the dialog, shows a success or error toast and reports the outcome through onResult.
 */
package unnamed

import android.content.Context
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.melroza.gc365.stickers.StickerManager

suspend fun Context.downloadStickers(dialog: AlertDialog, onResult: (Boolean) -> Unit, pbProgress: ProgressBar, tvPct: TextView, tvDownloading: TextView) {
    val result = StickerManager.getInstance(this@downloadStickers).downloadStickersPack(
        onProgress = { current ->
            // Progress can arrive off the main thread, so views are updated on the main thread.
            pbProgress.post {
                pbProgress.progress = current
                tvPct.text = "$current%"
            }
        }
    )
    // The dialog is closed before the branch, so it is dismissed on failure too.
    dialog.dismiss()
    if (result.isSuccess) {
        ErrorNotifier.showToast(this, "1,188 Stickers downloaded! Offline mode active.", ToastType.SUCCESS)
        onResult(true)
    } else {
        // A failure without an exception message shows "Unknown error".
        ErrorNotifier.showToast(this, "Download failed: ${result.exceptionOrNull()?.message ?: "Unknown error"}. Streaming will continue.", ToastType.ERROR)
        onResult(false)
    }
}
