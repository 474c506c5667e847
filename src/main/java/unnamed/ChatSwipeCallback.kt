/*
 * Registers left and right swipes with no drag directions. Each swipe becomes a selection toggle
 * followed by a contextual bar refresh with the selected chats.
 */
package unnamed

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe on a row of the chat list: the row springs back and its chat is toggled in the selection,
 * as a long press does, so the contextual bar (pin, mute, clear, delete) offers its actions.
 */
class ChatSwipeCallback(private val fragment: ChatListFragment) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    /**
     * Returning false keeps rows from being reordered.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val adapter = fragment.adapter
        val position = viewHolder.bindingAdapterPosition
        // A holder that is no longer bound to a position is ignored.
        if (position == RecyclerView.NO_POSITION) return
        val chat = adapter.currentList.getOrNull(position)
        // With no chat at that position the row is only redrawn, so it returns to place without
        // changing the selection.
        if (chat == null) {
            adapter.notifyItemChanged(position)
            return
        }
        adapter.toggleSelection(chat.username)
        fragment.updateContextualBar(adapter.getSelectedChats())
    }
}
