/*
 * Restores a hidden item through the repository on the IO dispatcher. On a true result, it removes
 * the entry from the dialog's adapter list, shows the empty state if none remain and shows a
 * toast.
 */
package unnamed

import android.view.View
import com.melroza.gc365.api.HiddenPostItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun loadUnhideResult(owner: ConfirmDialog, item: HiddenPostItem): Result<Boolean> {
    val itemType = item.item_type
    val itemId = item.item_id
    // A null or false value becomes false; a failed Result stays failed.
    return owner.repository.fetchMessagesUntil(itemId, itemType).map { it == true }
}

suspend fun unhideItem(owner: ConfirmDialog, item: HiddenPostItem) {
    val result = withContext(Dispatchers.IO) { loadUnhideResult(owner, item) }
    val errorType = ToastType.ERROR
    val fallbackMessage = "Failed to unhide item"
    result.onSuccess { restored ->
        if (restored) {
            val adapter = owner.adapter
            @Suppress("UNCHECKED_CAST")
            val items = adapter.payload as MutableList<HiddenPostItem>
            // Matches by hide_id or by type plus id; if nothing matches, the list is left as it is
            // but the success toast still shows.
            val pos = items.indexOfFirst {
                it.hide_id == item.hide_id || (it.item_type == item.item_type && it.item_id == item.item_id)
            }
            if (pos >= 0) {
                items.removeAt(pos)
                adapter.notifyItemRemoved(pos)
            }
            if (items.isEmpty()) {
                owner.binding.layoutEmptyState.visibility = View.VISIBLE
            }
            ErrorNotifier.showToast(owner.requireContext(), "Restored to your feed", ToastType.SUCCESS)
        } else {
            ErrorNotifier.showToast(owner.requireContext(), fallbackMessage, errorType)
        }
    }.onFailure {
        // Shows the failure's own message when it has one.
        ErrorNotifier.showToast(owner.requireContext(), it.message ?: fallbackMessage, errorType)
    }
}
