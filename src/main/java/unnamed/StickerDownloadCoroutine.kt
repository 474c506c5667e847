package unnamed

import android.content.Context
import android.widget.ProgressBar
import android.widget.TextView
import com.melroza.gc365.stickers.StickerManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Context.downloadStickers(dialog: h8, onResult: (Boolean) -> Unit, pbProgress: ProgressBar, tvPct: TextView, tvDownloading: TextView) {
    val result = StickerManager.getInstance(this@downloadStickers).downloadStickersPack(
        callback = object : StickerManager.ProgressCallback {
            // Progress can arrive off the main thread, so views are updated through the Main
            // dispatcher.
            override suspend fun onProgress(current: Int, total: Int, status: String) {
                withContext(Dispatchers.Main) {
                    pbProgress.progress = current
                    tvDownloading.text = status
                    // The label shows current as a percent, which assumes progress is reported on
                    // a 0–100 scale.
                    tvPct.text = "$current%"
                }
            }
        }
    )
    // The dialog is dismissed before either outcome is reported.
    dialog.dismiss()
    if (result.isSuccess) {
        showToast("1,188 Stickers downloaded! Offline mode active.", ToastType.SUCCESS)
        onResult(true)
    } else {
        showToast("Download failed: ${result.exceptionOrNull()?.message ?: "Unknown error"}. Streaming will continue.", ToastType.ERROR)
        onResult(false)
    }
}
