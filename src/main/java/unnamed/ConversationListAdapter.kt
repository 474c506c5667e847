/*
 * ListAdapter for chat rows that binds each RecentChat to its row views and keeps a set of
 * selected usernames beside the list. Selection changes rebind every row. Pulse changes go through
 * a payload, so only the ring view is redrawn. The click callbacks are wired on each bind through
 * helper listeners that receive this adapter and the row's chat.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.RecentChat
import com.melroza.gc365.databinding.ItemConversationBinding

/**
 * Rows of the chat list and of the share target list. A tap opens the chat (onAvatarClick); a
 * long press, or a tap while something is selected, toggles the row and reports the selected
 * chats (onItemClick); a tap on the avatar goes to onItemLongClick when set. Rows are keyed by
 * username, and a changed row is told what changed (ChatItemDiffCallback kind 3).
 */
class ConversationListAdapter(
    @JvmField val currentUser: String,
    onClick: (RecentChat) -> Unit,
    onLongClick: (List<RecentChat>) -> Unit,
    onHideClick: ((RecentChat) -> Unit)?
) : ListAdapter<RecentChat, ConversationListAdapter.ConversationViewHolder>(ChatItemDiffCallback(3) as DiffUtil.ItemCallback<RecentChat>) {

    /**
     * The constructor's onClick is stored as onAvatarClick, onLongClick as onItemClick and
     * onHideClick as onItemLongClick; the helper listeners read these fields.
     */
    @JvmField val onAvatarClick: (RecentChat) -> Unit = onClick
    @JvmField val onItemClick: (List<RecentChat>) -> Unit = onLongClick
    @JvmField val onItemLongClick: ((RecentChat) -> Unit)? = onHideClick

    /** Usernames of the selected rows, in selection order. */
    @JvmField val selectedUsernames = LinkedHashSet<String>()

    /** Usernames are compared trimmed and ignoring case, so both spellings name the same chat. */
    fun isSelected(username: String): Boolean = selectedUsernames.any { it.trim().equals(username.trim(), ignoreCase = true) }

    fun toggleSelection(username: String) {
        // removeIf drops every entry that matches loosely, and the raw username is added only when
        // nothing matched. Example: with {"Alice"}, toggle("alice ") empties the set, and toggling
        // again adds "alice ".
        if (!selectedUsernames.removeIf { it.trim().equals(username.trim(), ignoreCase = true) }) selectedUsernames.add(username)
        // Every row's check mark depends on the set, so all rows are rebound.
        notifyDataSetChanged()
    }

    /**
     * Results follow currentList order, not selection order. Selected usernames no longer in the
     * list are left out.
     */
    fun getSelectedChats(): List<RecentChat> = currentList.filter { isSelected(it.username) }

    /** Redraws the pulse ring of the changed usernames among the given chats, from their flags. */
    fun updatePulseStates(chats: List<RecentChat>, changed: Set<String>) {
        for (chat in chats) {
            // This uses an exact username match, unlike selection. A chat missing from currentList
            // gets index -1 and is skipped.
            if (chat.username in changed) {
                val index = currentList.indexOfFirst { it.username == chat.username }
                // The payload set must equal the one tested in onBindViewHolder. The ring is then
                // drawn from the currentList item at that position, so that item's flags must
                // already be current.
                if (index >= 0) notifyItemChanged(index, setOf("PAYLOAD_PULSE"))
            }
        }
    }

    /** A user with an active pulse rings the avatar. */
    fun bindPulseRing(b: ItemConversationBinding, chat: RecentChat) {
        b.viewPulseRing.visibility = if (chat.pulseHasActive) View.VISIBLE else View.GONE
    }

    class ConversationViewHolder(@JvmField val binding: ItemConversationBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder =
        ConversationViewHolder(ItemConversationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /** A pulse-only change (payload PAYLOAD_PULSE) redraws just the ring; any other rebinds the row. */
    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int, payloads: MutableList<Any>) {
        /**
         * Empty payloads, or any payload other than the pulse set, fall back to a full bind.
         */
        if (payloads.isNotEmpty() && payloads.all { it == setOf("PAYLOAD_PULSE") }) bindPulseRing(holder.binding, getItem(position))
        else onBindViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        val chat = getItem(position)
        val b = holder.binding
        val name = chat.bestDisplayName
        b.tvFullName.text = name
        b.tvLastMessage.text = chat.lastMessage ?: ""
        b.tvTime.text = chat.displayTime
        b.tvUnreadBadge.visibility = if (chat.unreadCount > 0) View.VISIBLE else View.GONE
        // The badge shows only for a positive count: 5 shows "5", and 150 shows "99+".
        b.tvUnreadBadge.text = if (chat.unreadCount > 99) "99+" else chat.unreadCount.toString()
        b.viewOnlineDot.visibility = if (chat.isOnlineUser) View.VISIBLE else View.GONE
        b.ivPinnedBadge.visibility = if (chat.isPinnedChat) View.VISIBLE else View.GONE
        bindPulseRing(b, chat)
        b.tvStatusTicks.visibility = if (chat.isSentByCurrentUser(currentUser)) View.VISIBLE else View.GONE
        // Ticks show only on the current user's own last message: two when read, one otherwise.
        b.tvStatusTicks.text = if (chat.isMessageRead) "✓✓" else "✓"
        b.layoutSelectionCheck.visibility = if (isSelected(chat.username)) View.VISIBLE else View.GONE

        val pic = chat.profilePic
        if (pic.isNullOrBlank()) {
            // Clears any image a recycled view still shows before falling back to the initial.
            b.ivAvatar.setImageDrawable(null)
            b.tvAvatarInitial.visibility = View.VISIBLE
            // Takes the first letter or digit of the display name, uppercased: "@bob" gives "B",
            // and a name with neither gives "?".
            b.tvAvatarInitial.text = name.firstOrNull { it.isLetterOrDigit() }?.uppercase() ?: "?"
        } else {
            b.tvAvatarInitial.visibility = View.GONE
            Glide.with(b.ivAvatar).load(ApiClient.getFullMediaUrl(pic)).circleCrop().into(b.ivAvatar)
        }

        // Listeners are reset on every bind because holders are recycled and each must capture
        // this row's chat.
        holder.itemView.setOnClickListener(ClickRouter(this, chat, 10))
        holder.itemView.setOnLongClickListener(LongPressHandler(holder, this, chat, 0))
        b.avatarContainer.setOnClickListener(MultiActionClickListener(this, holder, chat, 3))
    }

    companion object
}
