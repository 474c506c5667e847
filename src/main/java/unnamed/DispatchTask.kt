/*
 * Runs one deferred UI or call action, chosen by a one-byte opcode, casting the three untyped
 * slots (target, payload, extra) to the types that branch expects. The chat branches change a
 * ChatMessage held by ChatActivity or by the adapter's current list, then refresh a single row
 * with notifyItemChanged and a payload tag, so only part of the row rebinds. The group call
 * branches hand video tracks, connection states and signaling messages to GroupCallActivity or
 * GroupWebRtcManager. A caller must pair each opcode with arguments of the matching types, because
 * a mismatched or null slot makes its cast fail with an exception.
 */
package unnamed

import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.TextureView
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.melroza.gc365.api.ChatMessage
import com.melroza.gc365.ui.activities.ChatActivity
import com.melroza.gc365.ui.activities.DualCameraCaptureActivity
import com.melroza.gc365.ui.activities.GroupCallActivity
import com.melroza.gc365.webrtc.GroupCallSignalingHelper
import com.melroza.gc365.webrtc.GroupWebRtcManager
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.VideoTrack
import kotlin.random.Random
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Runnable that performs one of several deferred actions, selected by [opcode].
 */
class DispatchTask(
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
    @JvmField val opcode: Byte,
) : Runnable {


    /**
     * The suppression covers the generic casts of activity.participants to
     * ArrayList<GroupCallTile>, which cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any opcode not listed does nothing.
        when (opcode.toInt()) {
            // Opcode 1 handles a super reaction. It plays the burst sound, runs a particle burst
            // when the emoji is not blank, shows the reaction on the message at once, and then
            // hands the prior reactions and index to ReactionUpdateCoroutine.
            1 -> {
                val activity = target as ChatActivity
                val message = payload as ChatMessage
                val emoji = extra as String
                activity.hideMessageFocusOverlay()
                val targetId = message.id
                val messages = activity.messages
                SoundEffectsManager.getInstance(activity).playSound("burst", false)
                val overlay = activity.superReactionOverlay
                val particles = overlay.particles
                if (!emoji.isBlank()) {
                    // Cancelling the running animator and clearing particles first keeps a second
                    // burst from stacking onto the first one's particles.
                    overlay.burstAnimator?.cancel()
                    particles.clear()
                    // Before layout the overlay's width is 0, so the screen size is used instead.
                    val width = overlay.width.toFloat().takeIf { it > 0f }
                        ?: overlay.resources.displayMetrics.widthPixels.toFloat()
                    val height = overlay.height.toFloat().takeIf { it > 0f }
                        ?: overlay.resources.displayMetrics.heightPixels.toFloat()
                    overlay.originX = width / 2f
                    // The burst starts at the horizontal centre, 65 % of the way down; with a
                    // height of 2000 px, originY is 1300.
                    overlay.originY = height * 0.65f
                    val density = overlay.resources.displayMetrics.density
                    val sparkles = listOf("\u2728", "\u2b50", "\ud83d\udcab", "\ud83d\udc96")
                    // 38 particles spread around a full circle, some replaced by sparkles
                    for (i in 0 until 38) {
                        // About 28 % of particles become a random sparkle glyph rather than the
                        // reacted emoji.
                        val isSparkle = Random.nextFloat() < 0.28f
                        val text = if (isSparkle) sparkles.random() else emoji
                        // Particles are spaced evenly around 2π and jittered by up to ±0.3 rad;
                        // for example, i = 19 gives a base angle of π, pointing left.
                        val baseAngle = i / 38.0 * 6.283185307179586
                        val angle = Random.nextDouble(-0.3, 0.3) + baseAngle
                        // The speed falls between 3 and 9 density units; at density 2 that is 6 to
                        // 18 px.
                        val speed = 3.0f * density + Random.nextFloat() * 6.0f * density
                        val velocityX = (Math.cos(angle) * speed).toFloat()
                        // Subtracting 2.5 density units from the vertical velocity tilts every
                        // particle upward, since screen y grows downward.
                        val velocityY = (Math.sin(angle) * speed).toFloat() - 2.5f * density
                        val offset = density * 10.0f
                        // The start points are scattered over a 20-unit square centred on the
                        // origin: a random 0–20 units, minus the 10-unit offset.
                        val startX = Random.nextFloat() * 20.0f * density + overlay.originX - offset
                        val startY = Random.nextFloat() * 20.0f * density + overlay.originY - offset
                        val fall = density * 0.18f
                        val spin = (Random.nextFloat() - 0.5f) * 8.0f
                        val rotation = Random.nextFloat() * 360.0f
                        // Sparkles are drawn at 20 units and emoji at 32 units, each then scaled
                        // by a random factor from 1.0 to 1.3.
                        val size = if (isSparkle) 20.0f * density else density * 32.0f
                        val scale = Random.nextFloat() * 0.3f + 1.0f
                        particles.add(
                            Particle(
                                startX, startY, velocityX, velocityY, fall, spin, rotation, size, text, isSparkle, scale,
                            ),
                        )
                    }
                    // These overlay fields are reset before the animator starts, so the first
                    // update reads this burst's values.
                    overlay.gravity = density * 10.0f
                    overlay.damping = 0.85f
                    overlay.fraction = 0.0f
                    val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                    // The fraction runs from 0 to 1 over 2 s and slows toward the end.
                    animator.duration = 2000L
                    animator.interpolator = DecelerateInterpolator()
                    animator.addUpdateListener(SuperReactionUpdateListener(overlay, density))
                    animator.start()
                    // The animator is kept so that the next burst can cancel it.
                    overlay.burstAnimator = animator
                }
                // If the message is not in the list, index stays −1. The list is then left alone,
                // and the coroutine receives −1 and null prior reactions.
                val index = messages.indexOfFirst { it.id == targetId }
                val previousReactions = if (index != -1) messages[index].reactions else null
                if (index != -1) {
                    val currentMsg = messages[index]
                    // The whole reactions array is replaced with one entry holding this emoji and
                    // a count of 1, so other reactions are dropped from the local copy.
                    val reactionsArray = JsonArray()
                    val reactionObject =
                        JsonObject().apply {
                            addProperty("emoji", emoji)
                            addProperty("count", 1)
                        }
                    reactionsArray.add(reactionObject)
                    messages[index] =
                        currentMsg.copy(reactions = reactionsArray)
                    activity.adapter.notifyItemChanged(
                        index,
                        "PAYLOAD_REACTIONS",
                    )
                }
                // The update is launched in the activity's lifecycle scope and is cancelled with
                // it.
                activity.lifecycleScope.launch {
                    ReactionUpdateCoroutine(activity, targetId, emoji, index, previousReactions).update()
                }
            }
            // Opcode 2 applies upload progress to a message and redraws its row, subject to a
            // throttle.
            2 -> {
                val activity = target as ChatActivity
                val message = payload as ChatMessage
                val progress = extra as UploadProgressEvent
                val messageId = message.id
                val percent = progress.progress
                val stored = activity.findMessageById(messageId)
                if (stored != null) {
                    // A message already sent, delivered or read ignores late progress events; the
                    // return ends run without a redraw.
                    if (stored.sendStatus == "sent" || stored.sendStatus == "delivered" ||
                        stored.sendStatus == "read"
                    ) {
                        return
                    }
                    // Any other status is forced to pending while progress arrives.
                    stored.uploadProgress = percent
                    if (stored.sendStatus != "pending") {
                        stored.sendStatus = "pending"
                    }
                }
                val now = SystemClock.uptimeMillis()
                // Redraws of the same message are throttled to 2 % steps or 80 ms, except at 100 %.
                if (messageId != activity.lastProgressMessageId || percent >= 100 ||
                    percent - activity.lastProgressPercent >= 2 || now - activity.lastProgressUpdateAt >= 80L
                ) {
                    // For example, after 40 % at 1000 ms, an event of 41 % at 1050 ms is skipped,
                    // while 42 % or any value at 1080 ms passes. The throttle state is updated
                    // only when a redraw happens, and it runs even when findMessageById returns
                    // null.
                    activity.lastProgressMessageId = messageId
                    activity.lastProgressPercent = percent
                    activity.lastProgressUpdateAt = now
                    val position = activity.indexOfMessage(messageId)
                    if (position >= 0) {
                        // The position comes from indexOfMessage but is read from the adapter's
                        // current list, so getOrNull guards against that list being shorter.
                        val item = activity.adapter.currentList.getOrNull(position) as ChatMessage?
                        if (item != null) {
                            // The row may be an album whose own id differs from messageId; in that
                            // case only the matching album entry is updated.
                            if (item.id == messageId) {
                                item.uploadProgress = percent
                                if (item.sendStatus != "pending") {
                                    item.sendStatus = "pending"
                                }
                            }
                            val albumItem = item.albumMedia?.firstOrNull { it.id == messageId }
                            if (albumItem != null) {
                                albumItem.uploadProgress = percent
                                if (albumItem.sendStatus != "pending") {
                                    albumItem.sendStatus = "pending"
                                }
                            }
                        }
                        activity.adapter.notifyItemChanged(position, listOf("PAYLOAD_PROGRESS"))
                    }
                }
            }
            // Opcode 3 writes the upload status to the row item and to any matching album entry.
            // Unlike opcode 2 it has no throttle and no terminal-status check, so any status
            // string overwrites the current one.
            3 -> {
                val activity = target as ChatActivity
                val message = payload as ChatMessage
                val statusEvent = extra as UploadStatusEvent
                val status = statusEvent.status
                val position = activity.indexOfMessage(message.id)
                if (position >= 0) {
                    val item = activity.adapter.currentList.getOrNull(position) as ChatMessage?
                    if (item != null) {
                        if (item.id == message.id) {
                            item.sendStatus = status
                        }
                        val albumItem = item.albumMedia?.firstOrNull { it.id == message.id }
                        if (albumItem != null) {
                            albumItem.sendStatus = status
                        }
                    }
                    activity.adapter.notifyItemChanged(position, listOf("PAYLOAD_STATUS"))
                }
            }
            // Opcode 6 passes the string and TextureView to openCameraSession.
            6 -> (target as DualCameraCaptureActivity).openCameraSession(payload as String, extra as TextureView)
            // Opcode 10 attaches a remote video track to the tile with the same userId and turns
            // its video on. If no tile matches, the track is ignored; otherwise the whole grid is
            // refreshed.
            10 -> {
                val activity = target as GroupCallActivity
                val stream = payload as VideoTrack
                val userId = extra as String
                val participant = (activity.participants as ArrayList<GroupCallTile>).find { it.userId == userId }
                if (participant != null) {
                    participant.videoTrack = stream
                    participant.isVideoOn = true
                    activity.gridAdapter.notifyDataSetChanged()
                }
            }
            // Opcodes 11 and 12 forward a remote track or a peer connection state to
            // GroupWebRtcManager's static handlers, passing the manager instance along.
            11 -> {
                val manager = target as GroupWebRtcManager
                val userId = payload as String
                val stream = extra as VideoTrack
                GroupWebRtcManager.handleRemoteVideoTrack(manager, userId, stream)
            }
            12 -> {
                val manager = target as GroupWebRtcManager
                val userId = payload as String
                val state = extra as PeerConnection.PeerConnectionState
                GroupWebRtcManager.handleConnectionStateChange(manager, userId, state)
            }
            // Opcode 14 clears the text-to-speech marker for a message and redraws its row.
            14 -> {
                val adapter = target as MessageAdapter
                val messageId = payload as String
                val holder = extra as ReceivedMessageViewHolder
                // The row is refreshed only if speakingMessageId still holds this id, so a newer value set
                // meanwhile is left untouched.
                if (adapter.speakingMessageId == messageId) {
                    adapter.speakingMessageId = null
                    // If the holder is no longer bound to a row, the marker is still cleared but
                    // no redraw is requested.
                    val position = holder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        adapter.notifyItemChanged(position, listOf("PAYLOAD_TTS"))
                    }
                }
            }
            // Opcode 16 routes a group call signaling message. The payload string is used as the
            // peer id; messages whose peer id equals the local user id, ignoring case, are
            // dropped. The branch also returns when no call activity is registered or the signal
            // cannot be parsed.
            16 -> {
                val callId = target as String
                val eventType = payload as String
                val messageData = extra as JSONObject
                val activity = RealtimeWebSocketManager.callActivity ?: return
                val localId = activity.localUserId
                if (eventType.equals(localId, ignoreCase = true)) return
                val signal = GroupCallSignalingHelper.parseSignal(messageData) ?: return
                when (signal.type) {
                    "offer" -> {
                        // An offer without SDP is dropped. The same applies to an answer without
                        // SDP and a candidate without candidate SDP.
                        val offer = signal.sdp ?: return
                        activity.webRtcManager?.handleOfferFromPeer(
                            eventType,
                            offer,
                            GroupCallCallback(activity, eventType, 3),
                        )
                    }
                    "answer" -> {
                        val answer = signal.sdp ?: return
                        activity.webRtcManager?.handleAnswerFromPeer(eventType, answer)
                    }
                    "candidate" -> {
                        val candidateSdp = signal.candidateSdp ?: return
                        val candidate =
                            IceCandidate(
                                signal.candidateSdpMid.orEmpty(),
                                signal.candidateSdpMLineIndex,
                                candidateSdp,
                            )
                        // When webRtcManager is null, the safe calls skip offers, answers and
                        // candidates without any error.
                        activity.webRtcManager?.addIceCandidateForPeer(eventType, candidate)
                    }
                    "media_state" -> {
                        // media_state copies the mute and video flags onto the sender's tile and
                        // refreshes the grid; signal types not listed here are ignored.
                        val participant =
                            (activity.participants as ArrayList<GroupCallTile>).find { participant ->
                                participant.userId == eventType
                            }
                        if (participant != null) {
                            participant.isMuted = signal.isMuted
                            participant.isVideoOn = signal.isVideoOn
                            activity.gridAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }
}
