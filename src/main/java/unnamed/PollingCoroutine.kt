/*
 * Runs the background chat polling loop until the scope stops being active. Each pass reads the
 * stored token, polls recent chats, starts a video preload on the first pass and then at most
 * every five minutes, and then sleeps. The sleep length depends on chat state. The first-poll flag
 * clears only after a pass that had a token.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.melroza.gc365.BackgroundChatService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun pollingCoroutine(service: BackgroundChatService, scope: CoroutineScope) {
    Log.d(service.logTag, "Background polling service active.")
    var isFirstPoll = true
    while (scope.isActive) {
        try {
            val prefs = service.getSharedPreferences("GlobalChatPrefs", Context.MODE_PRIVATE)
            val token = prefs.getString("auth_token", null)

            if (!token.isNullOrEmpty()) {
                service.pollRecentChats(token, isFirstPoll)
                
                val now = System.currentTimeMillis()
                // 300000 ms is five minutes between preloads.
                if (isFirstPoll || now - service.lastPreloadAt > 300000L) {
                    service.lastPreloadAt = now
                    PulseVideoPreloader.preload(service.applicationContext)
                }

                isFirstPoll = false
            }
            // With no chat active, the loop polls every 30 s. With a specific chat user open it
            // polls every 8 s, and otherwise every 4 s.
            val delayMs = when {
                !NotificationHelper.chatActive -> 30000L
                NotificationHelper.activeChatUser != null -> 8000L
                else -> 4000L
            }
            delay(delayMs)
        } catch (e: CancellationException) {
            break
        } catch (e: Exception) {
            Log.e(service.logTag, "Error in background chat poll: ${e.message}")
            // After any other error, the loop retries after 1.5 s.
            delay(1500L)
        }
    }
}
