/*
 * Refreshes the group dialog's candidate member list and re-runs its search filter. The list loses
 * reserved usernames, the name given as query, and group chats. A second entry point applies the
 * query as the filter after a short wait.
 */
package unnamed

import kotlinx.coroutines.delay

internal class ContactsFilter(private val dialog: CreateGroupBottomSheet, private val query: String) {

    /**
     * Loads the recent chats and keeps the ones that can be added to a group.
     */
    suspend fun loadContacts() {
        val list = dialog.allMembers
        val result = dialog.repository.fetchContactsSuspend()
        if (result.isSuccess) {
            // A success with a null value returns early and keeps the previous list.
            val members = result.getOrNull() ?: return
            list.clear()
            list.addAll(members.filter {
                !it.username.equals("global", ignoreCase = true) &&
                !it.username.equals("ai", ignoreCase = true) &&
                !it.username.equals("globalai", ignoreCase = true) &&
                !it.username.equals(query, ignoreCase = true) &&
                !it.isGroupChat
            })
            // Re-apply current filter
            dialog.filterMembers(dialog.binding.etSearchContacts.text?.toString() ?: "")
        }
    }

    suspend fun filterAfterDelay() {
        // Waits 200 ms, then filters by the query it was built with.
        delay(200)
        dialog.filterMembers(query)
    }
}
