/*
 * A suspend lambda run inside a coroutine that branches on kind. Only kind 2 has work, and any
 * other kind returns at once. The stored token is read from private preferences and sent to
 * ApiClient's session check. A reply saying the user is not authenticated posts DeferredTask kind
 * 25 to the main looper, so that work leaves the coroutine's thread.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.melroza.gc365.GlobalChatApp
import com.melroza.gc365.api.ApiClient
import kotlinx.coroutines.CoroutineScope

/**
 * Work the app launches at start. Kind 2 checks the stored session with the server: a session the
 * server no longer knows is handled like any expired one (DeferredTask kind 25 on the main thread).
 */
class SuspendTaskRunner(
    private val app: Context,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            2 -> {
                val token = app.getSharedPreferences("GlobalChatPrefs", Context.MODE_PRIVATE).getString("auth_token", null)
                // With no stored token there is no session to check.
                if (token.isNullOrBlank()) return
                try {
                    val response = ApiClient.service.checkSession(token)
                    val body = response.body()
                    // A failed status or an empty body is ignored. Only a successful reply saying
                    // not authenticated triggers the expiry path. app must be the GlobalChatApp
                    // instance, or the cast fails here.
                    if (response.isSuccessful && body != null && !body.authenticated) {
                        Handler(Looper.getMainLooper()).post(DeferredTask(app as GlobalChatApp, 25.toByte()))
                    }
                } catch (_: Exception) {
                    // Offline at start: the session is checked again by the next request.
                }
            }
        }
    }
}
