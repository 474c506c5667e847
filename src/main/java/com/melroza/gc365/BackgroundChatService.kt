package com.melroza.gc365

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.ui.activities.CallActivity
import com.melroza.gc365.webrtc.CallNotificationHelper
import com.melroza.gc365.webrtc.CallSignalingHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.NotificationHelper
import unnamed.pollingCoroutine
import unnamed.startBackgroundChatService

class BackgroundChatService : Service() {
    val logTag = "BackgroundChatService"

    /** When pulse videos were last preloaded by the polling loop. */
    var lastPreloadAt: Long = 0

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var pollJob: Job? = null
    private var lastPollTimestamp: Long = 0
    private val unreadCounts = mutableMapOf<String, Int>()

    override fun onCreate() {
        super.onCreate()
        clearLegacySyncNotification()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        clearLegacySyncNotification()
        if (pollJob?.isActive != true) {
            // Poll the recent chats periodically while the scope is active
            pollJob = scope.launch { pollingCoroutine(this@BackgroundChatService, this) }
        }
        return Service.START_STICKY
    }

    override fun onDestroy() {
        pollJob?.cancel()
        scope.cancel()
        Log.d(logTag, "Background polling service stopped.")

        val prefs = getSharedPreferences("GlobalChatPrefs", Context.MODE_PRIVATE)
        val token = prefs.getString("auth_token", null)
        if (!token.isNullOrBlank()) {
            Log.d(logTag, "Scheduling watchdog alarm.")
            ChatAlarmReceiver.scheduleAlarm(this)
        }
        super.onDestroy()
    }

    suspend fun pollRecentChats(token: String, isInitialEmptyDb: Boolean) {
        try {
            val prefs = getSharedPreferences("GlobalChatPrefs", Context.MODE_PRIVATE)
            val username = prefs.getString("username", "")?.trim().orEmpty()

            val response = ApiClient.service.getRecentChats(token)
            if (!response.isSuccessful) return

            val chats = response.body() ?: emptyList()
            var incomingCallCaller: String? = null
            var incomingCallDisplayName: String? = null
            var incomingCallProfilePic: String? = null
            var incomingCallIsVideo: Boolean = false
            var incomingCallId: String? = null
            var incomingCallSdp: String? = null

            for (chat in chats) {
                val cleanUsername = chat.username.trim()
                if (cleanUsername.isEmpty()) continue
                val chatDisplayName = chat.bestDisplayName
                val unread = chat.unreadCount
                val lastMessage = chat.lastMessage.orEmpty()

                if (CallSignalingHelper.isCallSignal(lastMessage)) {
                    CallSignalingHelper.parsePayload(lastMessage)?.let { payload ->
                        val incomingCaller = payload.caller.trim()
                        val diff = Math.abs(System.currentTimeMillis() - payload.timestamp)
                        val isFromMe = incomingCaller.equals(username, ignoreCase = true)

                        val endingTypes = arrayOf("end", "completed", "reject", "declined", "answered_elsewhere")
                        if (payload.type in endingTypes || (isFromMe && payload.type in arrayOf("answer", "reject", "declined", "end", "completed", "answered_elsewhere"))) {
                            if (!CallActivity.callInProgress) CallNotificationHelper.dismissNotification(this)
                        } else if (payload.type in arrayOf("offer", "candidate")) {
                            if (diff < 120000L && incomingCaller.isNotEmpty() && !isFromMe) {
                                incomingCallCaller = incomingCaller
                                incomingCallDisplayName = payload.displayName ?: chatDisplayName
                                incomingCallProfilePic = payload.profilePic ?: chat.profilePic
                                incomingCallIsVideo = payload.isVideo
                                incomingCallId = payload.callId
                                incomingCallSdp = if (!payload.sdp.isNullOrBlank()) payload.sdp else incomingCallSdp
                            }
                        }
                    }
                }

                // Compare the unread count with the one seen on the previous poll
                val lastUnread = unreadCounts[cleanUsername] ?: 0
                if (lastUnread > 0 && unread == 0) {
                    Log.d(logTag, "Chat with $cleanUsername was read elsewhere. Dismissing local notification.")
                    NotificationHelper.clearNotification(this, cleanUsername)
                } else if (!isInitialEmptyDb && unread > lastUnread) {
                    val displayTitle = if (chatDisplayName.isBlank()) cleanUsername else chatDisplayName
                    val displayDesc = if (CallSignalingHelper.isCallSignal(lastMessage)) {
                        CallSignalingHelper.formatCallSummary(lastMessage, false)
                    } else if (lastMessage.isBlank()) {
                        if (unread > 1) "$unread new messages received" else "Sent you a message • Tap to open"
                    } else {
                        lastMessage
                    }
                    
                    val isCallSig = CallSignalingHelper.isCallSignal(lastMessage)
                    
                    if (!isCallSig) {
                        Log.d(logTag, "New message detected from $displayTitle ($cleanUsername)! Triggering notification.")
                        NotificationHelper.onMessageReceived(this, cleanUsername, displayTitle, displayDesc, unread, chat.profilePic)
                    }
                }
                unreadCounts[cleanUsername] = unread
            }

            // Cleanup check: if the server reports 0 unread across ALL recent chats, but our internal
            // memory still tracks unread counts > 0, the messages were read elsewhere.
            // We should cancel ALL local background notifications.
            if (chats.sumOf { it.unreadCount } == 0 && unreadCounts.values.any { it > 0 }) {
                Log.d(logTag, "All conversations have 0 unread. Clearing any stale chat notifications.")
                unreadCounts.keys.forEach { cleanUsername ->
                    NotificationHelper.clearNotification(this, cleanUsername)
                }
            }

            if (incomingCallCaller != null) {
                if (!CallActivity.callInProgress) {
                    Log.d(logTag, "Incoming call active from $incomingCallCaller (callId: $incomingCallId)! Triggering notification.")
                    CallNotificationHelper.showIncomingCallNotification(
                        this,
                        incomingCallCaller!!,
                        incomingCallDisplayName,
                        incomingCallProfilePic,
                        incomingCallIsVideo,
                        incomingCallId,
                        incomingCallSdp
                    )
                }
            } else if (!CallActivity.callInProgress) {
                if (CallNotificationHelper.isShowingNotification()) {
                    CallNotificationHelper.dismissNotification(this)
                }
            }
        } catch (e: Exception) {
            Log.w(logTag, "Poll check failed: ${e.message}")
        }
    }

    private fun clearLegacySyncNotification() {
        try {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            notificationManager?.cancel(1001)
            
            // Delete the legacy sync notification channel
            notificationManager?.deleteNotificationChannel("globalchat_sync_channel")
        } catch (e: Exception) {
            Log.w(logTag, "Could not clear legacy sync notification: ${e.message}")
        }
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        Log.d(logTag, "App task removed (swiped away). Rescheduling background alarm and restarting service.")
        
        // 1. Reschedule the background alarm
        ChatAlarmReceiver.scheduleAlarm(this)
        
        // 2. Restart the service
        val context = applicationContext
        startBackgroundChatService(context)
    }

    companion object {
        @JvmField
        val IDLE_STATE = 0
    }
}
