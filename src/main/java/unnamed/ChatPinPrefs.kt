package unnamed

import android.content.Context
import com.melroza.gc365.api.RecentChat

/**
 * The pinned (favourite) chats of the chat list: usernames in GlobalChatPinPrefs /
 * pinned_usernames_set, stored trimmed and lower-cased as ChatListFragment reads them.
 */
object ChatPinPrefs {
    @JvmStatic
    fun setPinned(context: Context, username: String, pinned: Boolean) {
        val key = username.trim().lowercase()
        if (key.isEmpty()) return
        val prefs = context.getSharedPreferences("GlobalChatPinPrefs", Context.MODE_PRIVATE)
        val set = HashSet(prefs.getStringSet("pinned_usernames_set", emptySet()).orEmpty())
        if (pinned) set.add(key) else set.remove(key)
        prefs.edit().putStringSet("pinned_usernames_set", set).apply()
    }

    /** Pins all the chats, or unpins them all when every one is pinned already. */
    @JvmStatic
    fun togglePinned(context: Context, chats: List<RecentChat>) {
        toggleAll(context, "GlobalChatPinPrefs", "pinned_usernames_set", chats)
    }

    /**
     * Mutes all the chats, or unmutes them all when every one is muted already (GlobalChatMutePrefs
     * / muted_usernames_set, the list notifications read).
     */
    @JvmStatic
    fun toggleMuted(context: Context, chats: List<RecentChat>) {
        toggleAll(context, "GlobalChatMutePrefs", "muted_usernames_set", chats)
    }

    private fun toggleAll(context: Context, file: String, key: String, chats: List<RecentChat>) {
        val names = chats.map { it.username.trim().lowercase() }.filter { it.isNotEmpty() }
        if (names.isEmpty()) return
        val prefs = context.getSharedPreferences(file, Context.MODE_PRIVATE)
        val set = HashSet(prefs.getStringSet(key, emptySet()).orEmpty())
        if (set.containsAll(names)) set.removeAll(names.toSet()) else set.addAll(names)
        prefs.edit().putStringSet(key, set).apply()
    }
}
