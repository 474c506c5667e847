package com.melroza.gc365

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.os.SystemClock
import android.util.Log
import com.melroza.gc365.api.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.NotificationHelper
import unnamed.runBackgroundPoll
import unnamed.startBackgroundChatService

/**
 * Watchdog alarm: while signed in it wakes the app every 15 minutes, checks the unread chats and
 * restarts the background polling service.
 */
class ChatAlarmReceiver : BroadcastReceiver() {
    val TAG = "ChatAlarmReceiver"

    override fun onReceive(context: Context, intent: Intent?) {
        val appContext = context.applicationContext
        val result = goAsync()
        val powerManager = appContext.getSystemService(Context.POWER_SERVICE) as? PowerManager
        val wakeLock = powerManager?.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "GlobalChat:AlarmPoll")
        wakeLock?.acquire(30_000L)
        CoroutineScope(Dispatchers.IO).launch { runBackgroundPoll(appContext, wakeLock, result) }
        startBackgroundChatService(appContext)
        scheduleAlarm(appContext)
    }

    /** Notifies each chat whose unread count grew since the last check. */
    suspend fun checkUnreadMessages(context: Context, token: String) {
        val response = ApiClient.service.getRecentChats(token)
        if (!response.isSuccessful) return
        val seen = context.getSharedPreferences("GlobalChatAlarmPrefs", Context.MODE_PRIVATE)
        val editor = seen.edit()
        for (chat in response.body() ?: emptyList()) {
            val username = chat.username.trim()
            if (username.isEmpty()) continue
            val unread = chat.unreadCount
            if (unread > seen.getInt(username, 0)) {
                NotificationHelper.onMessageReceived(context, username, chat.bestDisplayName, chat.lastMessage.orEmpty(), unread, chat.profilePic)
            }
            editor.putInt(username, unread)
        }
        editor.apply()
        Log.d(TAG, "Background alarm poll done")
    }

    companion object {
        @JvmField
        val defaultValue = 0
        private const val INTERVAL_MS = 15 * 60 * 1000L

        private fun pendingIntent(context: Context): PendingIntent =
            PendingIntent.getBroadcast(
                context, 2024, Intent(context, ChatAlarmReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        @JvmStatic
        fun scheduleAlarm(context: Context) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
            alarmManager.setInexactRepeating(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + INTERVAL_MS, INTERVAL_MS, pendingIntent(context)
            )
        }

        @JvmStatic
        fun cancel(context: Context) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
            alarmManager.cancel(pendingIntent(context))
        }
    }
}
