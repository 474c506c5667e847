/*
 * Runs the background halves of a call screen, a chat screen, a dual-camera capture screen, a
 * profile screen and a pulse viewer as suspend functions, each taking the owning activity or
 * fragment and reading and writing its fields directly. Blocking or network work moves to
 * Dispatchers.IO and UI callbacks to Dispatchers.Main, while plain view writes happen on the
 * caller's own context. Call signaling uses two cursors kept on CallActivity, lastSignalId and
 * lastPolledMsgId. The polling loop advances both, so it must be the only writer of them while it
 * runs. Most failures are logged or swallowed and not rethrown.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.ChatMessage
import com.melroza.gc365.api.isTruthy
import com.melroza.gc365.ui.activities.CallActivity
import com.melroza.gc365.ui.activities.ChatActivity
import com.melroza.gc365.ui.activities.DualCameraCaptureActivity
import com.melroza.gc365.ui.activities.PulseViewerActivity
import com.melroza.gc365.webrtc.CallSignalingHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.concurrent.CancellationException

class ActivityTaskContinuation {
    /**
     * Both the type and the call id come from the parsed message, falling back to "unknown" and to
     * activity.callId. A non-blank call id sends the message on the call-signal channel, and every
     * type except "candidate" is also sent as a chat message. A candidate with a blank call id is
     * sent nowhere. Any exception is only logged, so the caller never learns of a failed send.
     */
    suspend fun sendSignalingMessage(activity: CallActivity, message: String) {
        try {
            val payload = CallSignalingHelper.parsePayload(message)
            val type = payload?.type ?: "unknown"
            val callId = payload?.callId ?: activity.callId
            if (!callId.isBlank()) {
                activity.repository.sendCallSignal(activity.remoteUsername, type, message, callId)
            }
            // ICE candidates only travel through the call signal channel
            if (type == "candidate") return
            activity.repository.sendMessage(activity.remoteUsername, message)
        } catch (e: Exception) {
            Log.e("CallActivity", "Error sending signaling message: " + e.message)
        }
    }

    suspend fun pollSignaling(activity: CallActivity) {
        // This one-time check runs only on the callee before an offer has arrived, and it inspects
        // just the single latest locally stored message from remoteUsername.
        if (!activity.isCaller && activity.remoteOffer == null) {
            try {
                val lastMessage = LocalChatDatabase.getInstance(activity).getLastMessage(activity.remoteUsername)
                val text = lastMessage?.optString("message", "") ?: ""
                if (CallSignalingHelper.isCallSignal(text)) {
                    val payload = CallSignalingHelper.parsePayload(text)
                    if (payload != null && payload.type == "offer") {
                        val sdp = payload.sdp
                        if (sdp != null && !sdp.isBlank()) {
                            // Only an offer with a non-blank SDP is handed to CallSignalCoroutine,
                            // on the main thread.
                            withContext(Dispatchers.Main, CallSignalCoroutine(activity, payload, null, 0) as suspend CoroutineScope.() -> Any?)
                        }
                    }
                }
            } catch (e: Exception) {
                Log.w("CallActivity", "Error inspecting local message for call offer: " + e.message)
            }
        }

        // Seeding happens only while the cursor is still 0. If the last local message has no
        // positive id, or the lookup throws, the cursor stays 0 and the first fetch starts from
        // there.
        if (activity.lastPolledMsgId == 0L) {
            try {
                val lastMessage = LocalChatDatabase.getInstance(activity).getLastMessage(activity.remoteUsername)
                var seedId = lastMessage?.optLong("id", 0L) ?: 0L
                if (seedId > 0L) {
                    // Step back a few ids so a pending offer is picked up again
                    if (activity.remoteOffer == null && !activity.isCaller) {
                        // Worked numbers: a last id of 42 seeds 37, while a last id of 3 gives -2,
                        // which is clamped to 0.
                        val backedOff = seedId - 5L
                        seedId = if (backedOff >= 0L) backedOff else 0L
                    }
                    activity.lastPolledMsgId = seedId
                    Log.d("CallActivity", "Signaling poller seeded lastPolledMsgId to $seedId")
                }
            } catch (e: Exception) {
            }
        }

        // The loop ends on coroutine cancellation or when callEnded is set. It is checked once per
        // round, so a round already started finishes first.
        while (currentCoroutineContext().isActive && !activity.callEnded) {
            // An exception while fetching or dispatching call signals skips the chat-message pass
            // for this round only. A non-success Result does not skip it.
            var checkMessages = true
            try {
                if (!activity.callId.isBlank()) {
                    val signals = activity.repository.fetchCallSignals(activity.callId, activity.lastSignalId)
                    if (signals.isSuccess) {
                        val items = signals.getOrNull() ?: emptyList()
                        for (item in items) {
                            // The cursor moves to the highest id seen, even for items whose
                            // payload fails to parse, so those items are not requested again.
                            if (item.id > activity.lastSignalId) {
                                activity.lastSignalId = item.id
                            }
                            val payload = CallSignalingHelper.parsePayload(item.data)
                            if (payload != null) {
                                val me = activity.repository.getUsername()
                                // Signals whose caller matches the local username, ignoring case,
                                // are the user's own and are skipped. All others are dispatched on
                                // the main thread.
                                if (!payload.caller.equals(me, ignoreCase = true)) {
                                    withContext(Dispatchers.Main, CallSignalCoroutine(activity, payload, null, 1) as suspend CoroutineScope.() -> Any?)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                checkMessages = false
            }

            if (checkMessages) {
                try {
                    // Messages newer than lastPolledMsgId are scanned, and the cursor is raised as
                    // they are read so the next round starts after them.
                    val fetched = activity.repository.fetchMessages(
                        activity.remoteUsername, activity.remoteUsername, activity.lastPolledMsgId, 0
                    )
                    if (fetched.isSuccess) {
                        val messages = fetched.getOrNull()?.messages ?: emptyList()
                        for (message in messages) {
                            if (message.id > activity.lastPolledMsgId) {
                                activity.lastPolledMsgId = message.id
                            }
                            val text = message.message ?: ""
                            if (CallSignalingHelper.isCallSignal(text)) {
                                val payload = CallSignalingHelper.parsePayload(text)
                                if (payload != null) {
                                    val me = activity.repository.getUsername()
                                    if (payload.caller.equals(me, ignoreCase = true)) {
                                        // Only react to recent responses that belong to the current call
                                        val isRecent = payload.timestamp >= activity.callStartedAt - 10000L
                                        if (!activity.callId.isBlank() && !payload.callId.isBlank() &&
                                            payload.callId == activity.callId && isRecent
                                        ) {
                                            // Responses of any type outside this list, even for
                                            // the current call, are ignored here.
                                            if (listOf(
                                                    "answer", "reject", "declined", "end", "completed",
                                                    "answered_elsewhere"
                                                ).contains(payload.type)
                                            ) {
                                                withContext(Dispatchers.Main) { activity.handleCallResponse(payload) }
                                            }
                                        }
                                    } else {
                                        // Chat signals from another caller are dispatched with no
                                        // call-id or age check, unlike responses to the local
                                        // user's own call.
                                        withContext(Dispatchers.Main, CallSignalCoroutine(activity, payload, null, 3) as suspend CoroutineScope.() -> Any?)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }

            // Polling runs every 500 ms until connected and every 2500 ms after. delay is also a
            // cancellation point, so cancelling the job ends the loop here.
            delay(if (activity.isConnected) 2500L else 500L)
        }
    }

    /**
     * Local copies are deleted on IO first, then each message is archived on the server one at a
     * time in list order. A failing archive call propagates and skips the toast and refresh.
     */
    suspend fun retryUnsentMessages(messages: List<ChatMessage>, activity: ChatActivity) {
        withContext(Dispatchers.IO) { messages.forEach { LocalChatDatabase.getInstance(activity).deleteMessage(it.id) } }
        messages.forEach { msg -> activity.repository.archiveSuspend(msg.id) }
                
                val count = messages.size
                // The toast is pluralised by count: 1 gives "Message unsent 🗑️", 3 gives "3
                // messages unsent 🗑️", and an empty list gives "0 messages unsent 🗑️".
                val toastMsg = if (count == 1) "Message unsent 🗑️" else "$count messages unsent 🗑️"
                
                // A finishing or destroyed activity falls back to a plain Toast on the application
                // context, and any failure there is ignored.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    ErrorNotifier.showToast(activity, toastMsg, ToastType.SUCCESS)
                } else {
                    try {
                        Toast.makeText(activity.applicationContext, toastMsg, Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                    }
                }
                
                // Brief pause before refreshing the UI
                delay(300)
                // The refresh runs even when the activity is finishing.
                activity.refreshOnUi()
    }

    suspend fun captureFrame(activity: DualCameraCaptureActivity, cameraId: String?) {
        try {
                        // A null camera id throws here and is reported through onCaptureError like
                        // any other capture failure.
                        val id = cameraId ?: throw IllegalStateException("Camera ID is null")
                        // A bitmap from openCameraBitmap is preferred. When it returns null, the
                        // texture view's current frame is read on the main thread instead.
                        val live = withContext(Dispatchers.IO) { activity.openCameraBitmap(id) }
                            ?: withContext(Dispatchers.Main) { activity.binding.textureViewTop.bitmap }
                        
                        if (live != null) {
                            // The target size is floored at 1080×960. A 720-wide view crops as if
                            // 1080 wide, and a 1440-wide view keeps 1440.
                            val vWidth = activity.binding.textureViewTop.width.takeIf { it >= 1080 } ?: 1080
                            val vHeight = activity.binding.textureViewTop.height.takeIf { it >= 960 } ?: 960
                            val rect = DualCameraCaptureActivity.computeCenterCropRect(
                                live.width, live.height, vWidth, vHeight
                            )
                            val cropped = Bitmap.createBitmap(live, rect.left, rect.top, rect.width(), rect.height())
                            // Bitmap.createBitmap can return the source itself when the rect
                            // covers it whole, so the source is recycled only when a new bitmap
                            // was made. Otherwise frozenTopBitmap would be recycled.
                            if (cropped != live) live.recycle()
                            activity.frozenTopBitmap = cropped
                            withContext(Dispatchers.Main) { activity.onTopFrameCaptured() }
                        } else {
                            withContext(Dispatchers.Main) { activity.onTopFrameUnavailable() }
                        }
        } catch (e: Exception) {
                        Log.e(activity.logTag, "captureStep1 error: ${e.message}", e)
                        withContext(Dispatchers.Main) { activity.onCaptureError(e) }
        }
    }

    /**
     * The profile and the posts are two sequential requests, and each is applied only on an HTTP
     * success with status "success". Views are written after withContext returns to the caller's
     * context, so this must run on the main thread.
     */
    suspend fun loadProfileData(activity: ProfileFragment, username: String, token: String) {
        try {
                        val res = withContext(Dispatchers.IO) { ApiClient.service.getSocialUserProfile(token, username) }
                        if (res.isSuccessful && res.body()?.status == "success") {
                            val p = res.body()?.getResolvedProfile()
                            if (p != null) {
                                activity.getBinding().tvStatPostsCount.text      = ProfileFragment.formatCount(p.posts_count)
                                activity.getBinding().tvStatFollowersCount.text  = ProfileFragment.formatCount(p.followers_count)
                                activity.getBinding().tvStatFollowingCount.text  = ProfileFragment.formatCount(p.following_count)
                                // A blank name or bio leaves the view's current text untouched
                                // rather than clearing it.
                                if (!p.full_name.isNullOrBlank()) activity.getBinding().tvProfileFullName.text = p.full_name
                                if (!p.bio.isNullOrBlank()) {
                                    activity.getBinding().tvProfileBio.visibility = View.VISIBLE
                                    activity.getBinding().tvProfileBio.text = p.bio
                                }

                                // VIP details
                                if (p.is_vip || activity.repository.isPremium()) {
                                    val badge = p.vip_badge_emoji ?: activity.repository.getVipBadgeEmoji()
                                    val formattedBadge = ProfileFragment.normalizeBadge(badge)
                                    if (formattedBadge.isNotEmpty()) {
                                        activity.getBinding().tvProfileVipBadge.visibility = View.VISIBLE
                                        activity.getBinding().tvProfileVipBadge.text = formattedBadge
                                    } else {
                                        activity.getBinding().tvProfileVipBadge.visibility = View.GONE
                                    }

                                    // A blank title only skips showing the title view. It never
                                    // hides a title that is already visible.
                                    if (!p.vip_custom_title.isNullOrBlank()) {
                                        activity.getBinding().tvProfileVipTitle.visibility = View.VISIBLE
                                        activity.getBinding().tvProfileVipTitle.text = p.vip_custom_title
                                    }
                                }

                                // A null profile_pic falls back to the repository's stored
                                // picture.
                                val logicPicUrl = p.profile_pic ?: activity.repository.getProfilePic()
                                activity.loadAvatar(logicPicUrl, token)
                            }
                        }
                        val postsRes = withContext(Dispatchers.IO) { ApiClient.service.getUserPosts(token, username) }
                        if (postsRes.isSuccessful && postsRes.body()?.status == "success") {
                            val posts = postsRes.body()?.posts ?: emptyList()
                            // Posts are replaced wholesale, and the adapter gets a copy, so a
                            // later clear does not change its list. The posts stat is then
                            // overwritten with the loaded count, replacing posts_count.
                            activity.posts.clear()
                            activity.posts.addAll(posts)
                            activity.postsAdapter.submitList(activity.posts.toList())
                            activity.getBinding().tvStatPostsCount.text = ProfileFragment.formatCount(activity.posts.size)
                        }
                        // The empty state is recomputed even when either request failed without
                        // throwing.
                        activity.binding?.layoutEmptyPosts?.visibility =
                            if (activity.posts.isEmpty()) View.VISIBLE else View.GONE
        } catch (e: Exception) {
                                    // The java.util.concurrent class is the same type
                                    // kotlinx.coroutines uses on the JVM, so rethrowing here keeps
                                    // cancellation from being swallowed.
                                    if (e is CancellationException) throw e
                                    activity.binding?.layoutEmptyPosts?.visibility =
                            if (activity.posts.isEmpty()) View.VISIBLE else View.GONE
                        } finally {
                                    // The refresh spinner is stopped on every path. binding is
                                    // null-checked because the view may already be gone.
                                    activity.binding?.swipeRefreshProfile?.isRefreshing = false
        }
    }

    suspend fun sendPulseReaction(activity: PulseViewerActivity, message: String, emoji: String) {
        try {
            // A failed send jumps to the error toast, and the viewer does not advance.
            activity.repository.sendMessage(activity.targetUsername, message)
            val text = "Reacted $emoji"
            if (!activity.isFinishing && !activity.isDestroyed) {
                // The toast is posted to the UI thread, while nextPulse below runs on the caller's
                // context.
                activity.runOnUiThread { ErrorNotifier.showToast(activity, text, ToastType.SUCCESS) }
            } else {
                try {
                    Toast.makeText(activity.applicationContext, text, Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                }
            }
            // After a 600 ms pause the viewer advances only if the activity is still alive and not
            // paused. Otherwise the current pulse stays.
            delay(600)
            if (!activity.isFinishing && !activity.isDestroyed) {
                if (!activity.isPaused) {
                    activity.nextPulse()
                }
            }
        } catch (e: Exception) {
            // The error toast follows the same fallback as the success toast: a styled toast while
            // the activity lives, otherwise a plain Toast whose failures are ignored.
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread {
                    ErrorNotifier.showToast(activity, "Failed to send reaction", ToastType.ERROR)
                }
            } else {
                try {
                    Toast.makeText(activity.applicationContext, "Failed to send reaction", Toast.LENGTH_SHORT).show()
                } catch (ignored: Exception) {
                }
            }
        }
    }
}
