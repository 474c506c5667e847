/*
 * Runs as a coroutine body. For each message passed in, it searches the row snapshot for the first
 * album row that holds that message. It then archives the album's other items through the
 * repository, one after another, awaiting each call before the next.
 */
package unnamed

import com.melroza.gc365.api.ChatMessage
import com.melroza.gc365.ui.activities.ChatActivity
import kotlinx.coroutines.CoroutineScope

/**
 * IO step of the chat screen's delete (kind 3, the only kind used): a message shown inside an album
 * row stands for the whole album, so the album's other items are unsent on the server too. A row
 * bound while its items were still uploading hands on their local copies, matched by client id.
 */
class ChatCoroutine(
    private val messages: List<ChatMessage>,
    private val activity: ChatActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    /** The adapter's rows, taken when the caller builds this step (on the main thread). */
    @Suppress("UNCHECKED_CAST")
    private val rows = activity.adapter.currentList as List<ChatMessage>

    override suspend fun invoke(scope: CoroutineScope) {
        for (message in messages) {
            // An item matches by server id, or by client id when that id is present and not blank,
            // so two items with blank client ids never match; messages found in no album are
            // skipped.
            val album = rows.firstOrNull { row ->
                row.albumMedia?.any { it.id == message.id || !it.clientId.isNullOrBlank() && it.clientId == message.clientId } == true
            }?.albumMedia ?: continue
            // Example: an album with items 7, 8 and 9 and message 8 archives 7 and 9.
            album.filter { it.id != message.id }.forEach { activity.repository.archiveSuspend(it.id) }
        }
    }
}
