/*
 * Adds or removes one username in the stored pin set. The whole set is read, changed and written
 * back in one edit.
 */
package unnamed

import android.content.Context

/**
 * The pinned (favourite) chats of the chat list: usernames in GlobalChatPinPrefs /
 * pinned_usernames_set, stored trimmed and lower-cased as ChatListFragment reads them.
 */
object ChatPinPrefs {
    @JvmStatic
    fun setPinned(context: Context, username: String, pinned: Boolean) {
        // Example: " Alice " becomes "alice"; names that are blank after trimming are ignored.
        val key = username.trim().lowercase()
        if (key.isEmpty()) return
        val prefs = context.getSharedPreferences("GlobalChatPinPrefs", Context.MODE_PRIVATE)
        // A copy is changed because the set that getStringSet returns must not be modified.
        val set = HashSet(prefs.getStringSet("pinned_usernames_set", emptySet()).orEmpty())
        if (pinned) set.add(key) else set.remove(key)
        prefs.edit().putStringSet("pinned_usernames_set", set).apply()
    }
}
