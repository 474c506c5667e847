/*
 * Runs the bulk actions chosen in multi-select mode. The launch block casts its untyped targets to
 * recent chats and picks clear-history or delete by kind. Each path drops the selection, refreshes
 * the list and shows a count toast. deleteMessages does the same for selected messages in the
 * grouped album screen.
 */
package unnamed

import android.widget.Toast
import com.melroza.gc365.ui.activities.GroupedAlbumActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Launch block of the chat list's bulk confirm dialogs: kind 0 clears the history of the targets,
 * kind 1 deletes their conversations; count is the number shown in the toast.
 */
class BulkChatActionCoroutine(
    private val targets: Any?,
    private val fragment: ChatListFragment,
    private val count: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the List type is checked at runtime, so elements of another type fail later, when
        // read.
        val list = targets as List<com.melroza.gc365.api.RecentChat>
        // Any kind other than 0 deletes.
        if (kind.toInt() == 0) fragment.clearHistory(list, count) else fragment.deleteConversations(list, count)
    }
}

private suspend fun ChatListFragment.clearHistory(targets: List<com.melroza.gc365.api.RecentChat>, count: Int) {
    targets.forEach { chat -> repository.fetchChatByNameSuspend(chat.username) }
    clearSelection()
    updateChatList(repository.loadRecentChats())
    ErrorNotifier.showToast(requireContext(), "Cleared history for $count ${if (count == 1) "chat" else "chats"}", ToastType.INFO)
}

private suspend fun ChatListFragment.deleteConversations(targets: List<com.melroza.gc365.api.RecentChat>, count: Int) {
    // Matching ignores case, so a target "Alice" also removes a stored "alice".
    val normalizedUsernames = targets.map { it.username.lowercase() }.toSet()
    // The local list and toast update before the per-chat server calls, so the screen changes even
    // if those calls are slow.
    allChats = allChats.filterNot { c -> normalizedUsernames.contains(c.username.lowercase()) }
    clearSelection()
    updateChatList(allChats)
    ErrorNotifier.showToast(requireContext(), "Deleted $count ${if (count == 1) "conversation" else "conversations"}", ToastType.INFO)
    targets.forEach { chat ->
        ChatPinPrefs.setPinned(requireContext(), chat.username, false)
        repository.fetchChatByNameSuspend(chat.username)
    }
}

suspend fun GroupedAlbumActivity.deleteMessages(targets: ArrayList<com.melroza.gc365.api.ChatMessage>, count: Int) {
    val repository = ChatRepository(this)
    // As the chat's delete: unsent on the server, then dropped from the local store.
    targets.forEach { msg -> repository.archiveSuspend(msg.id); repository.fetchRecentSuspend(msg.id) }
    
    // Removal relies on ChatMessage equality.
    messages = messages.filterNot(targets::contains)
    exitSelectionMode()
    if (messages.isEmpty()) finish() else {
        updateHeader()
        binding.rvAlbum.adapter?.notifyDataSetChanged()
    }
    val message = "Deleted $count item(s)"
    // The styled notice is used only while the activity is alive; otherwise a plain toast goes
    // through the application context, and its errors are swallowed.
    if (!this.isFinishing && !this.isDestroyed) this.runOnUiThread(NoticeTask(this, message, ToastType.SUCCESS, 2400L, 0))
    else try { Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show() } catch (_: Exception) {}
}
