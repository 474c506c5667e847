/*
 * Posts and removes a single incoming-call notification under a fixed id, so a new call replaces
 * the previous one instead of stacking. A tap, the full-screen intent and the Answer action all
 * share one PendingIntent. It starts CallActivity with the caller, call id and SDP as extras.
 * showing reflects only whether this object last posted or cancelled the notification; it is never
 * read back from the system.
 */
package com.melroza.gc365.webrtc

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.melroza.gc365.R
import com.melroza.gc365.ui.activities.CallActivity

/**
 * The incoming-call notification: one at a time, high priority, opening the call screen for the
 * caller when tapped or answered.
 */
object CallNotificationHelper {
    private const val CHANNEL_ID = "incoming_call_channel_v1"
    private const val NOTIFICATION_ID = 7001

    /**
     * Volatile so a read on another thread sees the latest post or dismiss.
     */
    @Volatile
    private var showing = false

    @JvmStatic
    fun showIncomingCallNotification(
        context: Context,
        caller: String,
        displayName: String?,
        profilePic: String?,
        isVideo: Boolean,
        callId: String?,
        sdp: String?
    ) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        // Re-creating an existing channel leaves its importance as it was, so repeating this on
        // every call is harmless.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "Incoming calls", NotificationManager.IMPORTANCE_HIGH).apply {
                description = "Rings for incoming voice and video calls"
            }
        )
        // A blank or missing display name falls back to the caller id, which is then used for both
        // the title and the extra.
        val name = if (displayName.isNullOrBlank()) caller else displayName
        val intent = Intent(context, CallActivity::class.java).apply {
            // NEW_TASK is needed to start an activity from a context that is not an activity;
            // CLEAR_TOP reuses an existing call screen and clears whatever sits above it.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("extra_target_user", caller)
            putExtra("extra_display_name", name)
            putExtra("extra_profile_pic", profilePic)
            putExtra("extra_is_video", isVideo)
            putExtra("extra_is_outgoing", false)
            putExtra("extra_call_id", callId)
            putExtra("extra_sdp", sdp)
        }
        // A fixed request code with UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras with the latest call's.
        val pending = PendingIntent.getActivity(
            context, NOTIFICATION_ID, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_call_incoming)
            .setContentTitle(name)
            .setContentText(if (isVideo) "Incoming video call" else "Incoming voice call")
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setOngoing(true)
            .setAutoCancel(true)
            .setContentIntent(pending)
            .setFullScreenIntent(pending, true)
            .addAction(R.drawable.ic_call_incoming, "Answer", pending)
            .build()
        // The same id every time, so a second call replaces the first notification.
        manager.notify(NOTIFICATION_ID, notification)
        showing = true
    }

    @JvmStatic
    fun dismissNotification(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        // Cancelled by id; the flag is reset even when no manager was found.
        manager?.cancel(NOTIFICATION_ID)
        showing = false
    }

    @JvmStatic
    fun isShowingNotification(): Boolean = showing
}
