/*
 * Drains a local outbox table. Rows are read oldest first into a JSON array. Each usable row is
 * resent through the repository, with its temp_id as the client id, and a row is deleted only
 * after its send succeeds. Read and delete errors are logged, not thrown. If any send succeeded, a
 * continuation runs on the main thread.
 */
package unnamed

import com.melroza.gc365.ui.activities.ChatActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

suspend fun ChatActivity.syncOutbox() {
    var successfulSends = false
    val db = LocalChatDatabase.getInstance(this@syncOutbox)

    val outbox = JSONArray()
    try {
        // Ordering by created_at resends messages in the order they were queued.
        val cursor = db.readableDatabase.query("outbox", null, null, null, null, null, "created_at ASC")
        cursor.use {
            while (it.moveToNext()) {
                val entry = JSONObject()
                entry.put("tempId", it.getString(it.getColumnIndexOrThrow("temp_id")))
                entry.put("room", it.getString(it.getColumnIndexOrThrow("room")))
                entry.put("recipient", it.getString(it.getColumnIndexOrThrow("recipient")))
                entry.put("message", it.getString(it.getColumnIndexOrThrow("message")))
                entry.put("created_at", it.getLong(it.getColumnIndexOrThrow("created_at")))
                outbox.put(entry)
            }
        }
    } catch (e: Exception) {
        android.util.Log.e("LocalChatDB", "getOutbox error: " + e.message)
    }
    // An empty table, or a read that failed before the first row, ends the sync with no UI work.
    if (outbox.length() == 0) return

    for (i in 0 until outbox.length()) {
        val entry = outbox.getJSONObject(i)
        val tempId = entry.optString("tempId")
        val recipient = entry.optString("recipient")
        val text = entry.optString("message")

        // Rows missing a recipient or text are skipped but stay in the table, since only a
        // successful send deletes a row.
        if (recipient.isBlank() || text.isBlank()) continue

        // The AI chat mode is passed only when the recipient is "ai", compared case-insensitively:
        // "AI" gets it, and "bob" gets null.
        val res = repository.sendMessage(
            recipient,
            text,
            clientId = tempId,
            aiChatMode = if (recipient.equals("ai", ignoreCase = true)) aiChatMode else null
        )
        if (res.isSuccess) {
            try {
                db.writableDatabase.delete("outbox", "temp_id = ?", arrayOf(tempId))
            } catch (e: Exception) {
                android.util.Log.e("LocalChatDB", "removeFromOutbox error: " + e.message)
            }
            successfulSends = true
        }
    }

    // The notice, pop and reload run on the main thread and only if at least one send succeeded.
    if (successfulSends) {
        withContext(Dispatchers.Main, ActionContinuation(Ref.BooleanRef().apply { element = true }, this, null, 2.toByte()) as suspend CoroutineScope.() -> Any?)
    }
}
