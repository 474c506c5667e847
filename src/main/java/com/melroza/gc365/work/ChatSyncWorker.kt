package com.melroza.gc365.work

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.webrtc.CallSignalingHelper
import org.json.JSONObject
import unnamed.ChatRepository
import unnamed.NotificationHelper
import java.util.concurrent.TimeUnit

class ChatSyncWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    private val tag = "ChatSyncWorker"

    companion object {
        private const val UNIQUE_WORK_NAME = "globalchat365_periodic_sync"

        /** Syncs every 15 minutes (WorkManager's shortest period) beside the alarm; a queued sync is kept. */
        @JvmStatic
        fun schedule(context: Context) {
            val request = PeriodicWorkRequest.Builder(ChatSyncWorker::class.java, 15, TimeUnit.MINUTES).build()
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(UNIQUE_WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
        }

        @JvmStatic
        fun cancel(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(UNIQUE_WORK_NAME)
        }
    }

    override suspend fun doWork(): Result {
        val prefs = applicationContext.getSharedPreferences("GlobalChatPrefs", Context.MODE_PRIVATE)
        val token = prefs.getString("auth_token", null)
        // With no saved token there is nothing to sync, so the run counts as a success rather than
        // a retry.
        if (token.isNullOrBlank()) return Result.success()

        try {
            val response = ApiClient.service.getRecentChats(token)
            if (!response.isSuccessful) return Result.retry()
            val chats = response.body().orEmpty()

            val lastMapJson = prefs.getString("last_unread_map", "{}") ?: "{}"
            val lastMap = JSONObject(lastMapJson)
            var anyChange = false

            for (chat in chats) {
                val username = chat.username.trim()
                val displayName = chat.bestDisplayName
                val unread = chat.unreadCount
                var lastMsg = chat.lastMessage.orEmpty()

                if (username.isEmpty()) continue

                // A username never stored counts as zero, so any unread message on a new chat
                // triggers a notification.
                val lastKnown = lastMap.optInt(username, 0)
                // No notifications while a chat is open; the stored count is still updated
                if (unread > lastKnown && !NotificationHelper.chatActive) {
                    // Call signalling messages update the stored count but never raise a message
                    // notification.
                    if (!CallSignalingHelper.isCallSignal(lastMsg)) {
                        val title = if (!displayName.isBlank()) displayName else username
                        // An empty last message falls back to a count, e.g. 3 unread gives "3 new
                        // messages".
                        if (lastMsg.isBlank()) lastMsg = "$unread new messages"
                        NotificationHelper.onMessageReceived(
                            applicationContext,
                            username,
                            title,
                            lastMsg,
                            unread,
                            chat.profilePic
                        )
                    }
                    anyChange = true
                }
                // Counts are stored even when they drop, and a drop alone saves the map; a rise
                // held back while the app is in front keeps the old count, so it is notified later.
                if (unread < lastKnown) anyChange = true
                lastMap.put(username, if (unread > lastKnown && NotificationHelper.chatActive) lastKnown else unread)
            }

            if (anyChange) {
                prefs.edit().putString("last_unread_map", lastMap.toString()).apply()
            }

            try {
                // A failed repository refresh is ignored so it cannot turn a completed sync into a
                // retry.
                ChatRepository(applicationContext).refreshSuspend()
            } catch (_: Exception) {
            }

            return Result.success()
        } catch (e: Exception) {
            Log.w(tag, "ChatSyncWorker error: ${e.message}")
            return Result.retry()
        }
    }
}
