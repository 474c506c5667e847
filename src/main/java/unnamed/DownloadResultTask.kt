/*
 * Runs one of several download or chat follow-ups, chosen by the kind byte. Kind 0 reports an HTTP
 * error response. Kind 1 reports a thrown exception. Kind 2 rewrites a chat message's send state.
 * Each branch casts callback and payload to its own types.
 */
package unnamed

import androidx.media3.exoplayer.video.VideoRendererEventListener
import com.melroza.gc365.ui.activities.ChatActivity

class DownloadResultTask(
    val downloadId: Long,
    val callback: Any,
    val payload: Any,
    val kind: Byte
) : Runnable {

    /**
     * Builds a task of kind 3 that holds a video event dispatcher as its callback.
     */
    constructor(
        dispatcher: VideoRendererEventListener.EventDispatcher,
        payload: Any,
        downloadId: Long
    ) : this(downloadId, dispatcher, payload, 3)

    override fun run() {
        when (kind) {
            2.toByte() -> {
                val createdAt = callback as String
                val newStatus = payload as String
                val chatListener = RealtimeWebSocketManager.listener
                if (chatListener != null) {
                    val activity = chatListener.activity as ChatActivity
                    // Here downloadId is matched against message ids; -1 means there is no such
                    // message, and the branch does nothing.
                    val msgIndex = activity.messages.indexOfFirst { it.id == downloadId }
                    if (msgIndex != -1) {
                        val updatedMsg = activity.messages[msgIndex].copy(
                            createdAt = createdAt,
                            isSent = 1,
                            sendStatus = newStatus
                        )
                        activity.messages[msgIndex] = updatedMsg
                        activity.updateMessageList(null, 3)
                    }
                }
            }

            1.toByte() -> {
                val errorCallback = callback as StringCallback
                val ex = payload as Exception
                EphemeralFileCache.notifyListeners(downloadId, 0, DownloadStatus.FAILED, null)
                // Falls back to fixed text when the exception has no localized message.
                errorCallback.invoke(ex.localizedMessage ?: "Download failed")
                EphemeralFileCache.listeners.remove(downloadId)
            }

            0.toByte() -> {
                val errorCallback = callback as StringCallback
                val response = payload as okhttp3.Response
                EphemeralFileCache.notifyListeners(downloadId, 0, DownloadStatus.FAILED, null)
                // For example, a 503 response yields the text "Server HTTP error: 503".
                errorCallback.invoke("Server HTTP error: ${response.code}")
            }

            else -> {}
        }
    }

}
