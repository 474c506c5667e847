/*
 * Sends one message's reaction; if the call fails, the reactions passed in are put back at the
 * message's list position.
 */
package unnamed

import com.melroza.gc365.ui.activities.ChatActivity

class ReactionUpdateCoroutine(
    private val activity: ChatActivity,
    private val messageId: Long,
    private val reaction: String?,
    private val position: Int,
    private val reactions: com.google.gson.JsonArray?
) {

    suspend fun update() {
        // A null reaction is sent as an empty string.
        val result = activity.repository.sendReactionSuspend(messageId, reaction ?: "")
        if (result.isSuccess) {
            ChatActivity.initChatMode(activity)
            return
        }
        // The update failed: put the previous reactions back on the message
        if (position != -1) {
            activity.messages[position] = activity.messages[position].copy(
                reactions = reactions
            )
            activity.adapter.notifyItemChanged(position, "PAYLOAD_REACTIONS")
        }
    }
}
