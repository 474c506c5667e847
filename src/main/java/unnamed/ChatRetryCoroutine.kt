package unnamed

import android.widget.Toast
import com.melroza.gc365.R
import com.melroza.gc365.ui.activities.ChatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The lookup runs in the caller's context; only the result handling is moved to the main thread.
 */
fun ChatActivity.fetchChatIdAndStart(): suspend CoroutineScope.() -> Unit = {
    val result = repository.fetchChatsSuspend(groupId.toInt())
    withContext(Dispatchers.Main) {
        // The presence heartbeat starts only after the id lookup succeeds; a failure shows the
        // geo-lock message.
        if (result.isSuccess) {
            startPresenceHeartbeat()
        } else {
            Toast.makeText(this@fetchChatIdAndStart, getString(R.string.error_geo_lock), Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * After a 3-second pause the typing timestamp is reset and a not-typing status is sent, first over
 * the realtime socket, then to the server.
 */
fun ChatActivity.resetGroupAndReconnect(): suspend CoroutineScope.() -> Unit = {
    delay(3000L)
    lastTypingSentAt = 0L
    RealtimeWebSocketManager.sendTypingStatus(chatType, false)
    repository.setUserBlockedSuspend(chatType, false)
}

/**
 * Asks the server for the squad's running call; the reply shows or hides the live-call banner on
 * the main thread, and a failed lookup leaves the banner as it is.
 */
fun ChatActivity.checkActiveSquadCall(): suspend CoroutineScope.() -> Unit = {
    repository.loadSquadCallsSuspend(getGroupId().toInt()).onSuccess {
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, ActionContinuation(it, this@checkActiveSquadCall, null, 1) as suspend CoroutineScope.() -> Any?)
    }
}
