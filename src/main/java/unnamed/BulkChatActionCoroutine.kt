package unnamed

import android.widget.Toast
import com.melroza.gc365.ui.activities.GroupedAlbumActivity

private suspend fun ChatListFragment.clearHistory(targets: List<com.melroza.gc365.api.RecentChat>, count: Int) {
    targets.forEach { chat -> repository.fetchChatByNameSuspend(chat.username) }
    clearSelection()
    updateChatList(repository.loadRecentChats())
    ErrorNotifier.showToast(requireContext(), "Cleared history for $count ${if (count == 1) "chat" else "chats"}", ToastType.INFO)
}

private suspend fun ChatListFragment.deleteConversations(targets: List<com.melroza.gc365.api.RecentChat>, count: Int) {
    // Usernames are compared case-insensitively, so a target also removes chats whose names differ
    // only in letter case.
    val normalizedUsernames = targets.map { it.username.lowercase() }.toSet()
    // The local list is filtered before any per-chat call, so the list and toast update without
    // waiting on those calls.
    allChats = allChats.filterNot { c -> normalizedUsernames.contains(c.username.lowercase()) }
    clearSelection()
    updateChatList(allChats)
    ErrorNotifier.showToast(requireContext(), "Deleted $count ${if (count == 1) "conversation" else "conversations"}", ToastType.INFO)
    targets.forEach { chat ->
        JsonParser.setChatFlag(requireContext(), chat.username, false)
        repository.fetchChatByNameSuspend(chat.username)
    }
}

private suspend fun GroupedAlbumActivity.deleteMessages(targets: ArrayList<com.melroza.gc365.api.ChatMessage>, count: Int) {
    val repository = ChatRepository(this)
    targets.forEach { msg -> repository.fetchRecentSuspend(msg.id) }
    
    // Removes messages equal to any target; the remaining messages keep their order.
    messages = messages.filterNot(targets::contains)
    exitSelectionMode()
    // An emptied album closes the screen instead of showing an empty list.
    if (messages.isEmpty()) finish() else {
        updateHeader()
        binding.rvAlbum.adapter?.notifyDataSetChanged()
    }
    val message = "Deleted $count item(s)"
    // If the activity is finishing or destroyed, a plain Toast on the application context is shown
    // instead, and any failure there is ignored.
    if (!this.isFinishing && !this.isDestroyed) this.runOnUiThread(NoticeTask(this, message, ToastType.SUCCESS, 2400L, 0))
    else try { Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show() } catch (_: Exception) {}
}
