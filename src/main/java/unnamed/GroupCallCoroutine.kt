/*
 * Runs the start or join request, then moves to the main thread. There it passes
 * GroupCallStartTask a single value: the failure's exception, or the reply.
 */
package unnamed

import com.melroza.gc365.ui.activities.GroupCallActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Starts (kind 0) or joins (kind 1) the squad call on the server, then hands the reply, or the
 * failure's exception, to GroupCallStartTask on the main thread.
 */
class GroupCallCoroutine(
    private val activity: GroupCallActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repo = activity.identity
        // Only kind 0 starts a call; any other kind joins.
        val result: Result<Any?> = if (kind == 0.toByte()) {
            val token = repo.getAuthToken()
            if (token == null) {
                Result.failure(Exception("Not authenticated"))
            } else {
                try {
                    val response = repo.apiService.startGroupCall(token, activity.groupId, activity.callType)
                    val body = response.body()
                    // Only HTTP success with status "success" counts; other replies fail with the
                    // body's message or a fixed text.
                    if (response.isSuccessful && body?.status == "success") Result.success(body)
                    else Result.failure(Exception(body?.message ?: "Failed to start squad call"))
                } catch (e: Exception) {
                    Result.failure(e)
                }
            }
        } else {
            // The join request gets 1 for a video call and 0 otherwise.
            JoinGroupCallTask(repo, activity.groupId, activity.callId, if (activity.isVideoCall) 1 else 0)(scope)
        }
        // A failure gives its exception and a success gives its value, so GroupCallStartTask tells
        // them apart by type.
        val data: Any? = result.exceptionOrNull() ?: result.getOrNull()
        // GroupCallStartTask is run on the main thread, while the network work above runs on the
        // caller's dispatcher.
        withContext(Dispatchers.Main) {
            GroupCallStartTask(data, activity, null, kind).invokeSuspend(Unit)
        }
    }
}
