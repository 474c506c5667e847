package unnamed

import com.melroza.gc365.ui.activities.ChatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Store the messages on the IO dispatcher, then fetch recent messages from the repository
suspend fun ChatSyncCoroutine(activity: ChatActivity,messages: ArrayList<ChatMessage>,conversationId: Long){
    // The database work runs on IO; the fetch afterwards runs on the caller's dispatcher.
    withContext(Dispatchers.IO) {
        messages.forEach { it.setTo10() }
        activity.appDatabase.chatDao().insertAllSuspend(messages)
        activity.isConversationMuted()
    }
    // Runs only after the insert has finished.
    activity.repository.fetchRecentSuspend(conversationId)
}
