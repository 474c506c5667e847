package unnamed

import android.view.View
import com.melroza.gc365.api.RecentChat
import com.melroza.gc365.ui.activities.ShareTargetActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Server-side user search behind the chat filters of the forward picker (kind 8) and the share
 * target screen (kind 16): users found for the query that are not already listed are appended to
 * the shown matches, unless the query changed meanwhile.
 */
class ChatSearchJob(
    private val target: Any,
    private val query: String,
    private val shown: List<RecentChat>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = when (target) {
            is ShareTargetActivity -> target.repository
            is ForwardPickerFragment -> target.repository
            else -> null
        } ?: return
        val found = repository.refreshConversationSuspend(query).getOrNull() ?: return
        val me = repository.getUsername()
        val known = shown.map { it.username.lowercase() }.toHashSet()
        val extra = found
            .filter { !it.username.equals(me, ignoreCase = true) && known.add(it.username.lowercase()) }
            .map { RecentChat(username = it.username, fullName = it.fullName, profilePic = it.profilePic, isVip = it.isVip, isOnline = it.isOnline) }
        if (extra.isEmpty()) return
        val merged = shown + extra
        if (kind.toInt() == 16) {
            val activity = target as ShareTargetActivity
            if (activity.binding.etSearch.text?.toString()?.trim() != query) return
            activity.adapter?.submitList(merged)
            activity.binding.layoutEmpty.visibility = View.GONE
            activity.binding.rvShareChats.visibility = View.VISIBLE
        } else {
            val fragment = target as ForwardPickerFragment
            val binding = fragment.binding ?: return
            if (binding.etSearch.text?.toString()?.trim() != query.trim()) return
            val adapter = fragment.adapter ?: return
            adapter.items = ArrayList(merged)
            adapter.notifyDataSetChanged()
        }
    }
}
