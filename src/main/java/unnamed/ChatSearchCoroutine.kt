package unnamed

import android.view.View
import com.melroza.gc365.api.RecentChat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Server-side user search behind the chat list's search box (TaggedTextWatcher kind 2): after a
 * short pause, users found for the query that are not among the local matches are appended to
 * them and shown; when nothing at all matches, the "Searching..." state turns into "No results".
 * The watcher cancels this job on each keystroke, so only the newest query finishes.
 */
class ChatSearchCoroutine(
    private val fragment: ChatListFragment,
    private val lowerQuery: String,
    private val matches: List<RecentChat>,
    private val query: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(350L)
        val found = fragment.repository.searchUsersSuspend(lowerQuery).getOrNull() ?: emptyList()
        val me = fragment.repository.getUsername()
        val known = matches.map { it.username.lowercase() }.toHashSet()
        val extra = found
            .filter { !it.username.equals(me, ignoreCase = true) && known.add(it.username.lowercase()) }
            .map { RecentChat(username = it.username, fullName = it.fullName, profilePic = it.profilePic, isVip = it.isVip, isOnline = it.isOnline) }
        if (fragment.view == null) return
        val merged = matches + extra
        fragment.displayedChats = merged
        fragment.adapter.submitList(merged)
        if (merged.isEmpty()) {
            fragment.binding.tvEmptyTitle.text = "No results"
            fragment.binding.tvEmptySubtitle.text = "No chats or users match \"$query\"."
        } else {
            fragment.binding.layoutEmpty.visibility = View.GONE
            fragment.binding.rvChats.visibility = View.VISIBLE
        }
    }
}

/** Forward picker search (ActionCoroutine kind 8): a newer keystroke cancels this during the delay. */
suspend fun debouncedSearch(host: ForwardPickerFragment, query: String) {
    // If the calling job is cancelled during this delay the search never runs, which is what
    // debounces rapid typing.
    delay(250L)
    host.filterChats(query)
}
