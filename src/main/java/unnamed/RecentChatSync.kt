/*
 * Invoking it sets the chat user's muted state in the holder's repository to the refresh flag.
 */
package unnamed

import com.melroza.gc365.api.RecentChat

class RecentChatSync(
    private val holder: ChatListFragment,
    private val chat: RecentChat,
    private val refresh: Boolean,
) {
    suspend operator fun invoke() {
        holder.repository.setMutedSuspend(chat.username, refresh)
    }
}
