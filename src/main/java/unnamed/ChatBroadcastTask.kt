/*
 * Runs Lockout with the items, the application context and 3 on the IO dispatcher, then fetches
 * the chat named by the activity's chat type.
 */
package unnamed

import com.melroza.gc365.ui.activities.ChatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun chatBroadcastTask(activity: ChatActivity, items: ArrayList<Any>) {
    val appContext = activity.applicationContext
    withContext(Dispatchers.IO) {
        Lockout(items, appContext, 3)
    }

    activity.repository.fetchChatByNameSuspend(activity.chatType)
}
