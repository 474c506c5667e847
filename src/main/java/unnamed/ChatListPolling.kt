/*
 * Polls the contact list in a loop bound to the calling coroutine. Each pass launches a separate
 * job in the view lifecycle scope that fetches chats, caches them in allChats, refreshes the list
 * and metadata, and scans every chat's last message for a fresh incoming call offer. A matching
 * offer starts CallActivity with the caller, display details, media type, call id and optional SDP
 * as extras.
 */
package unnamed

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.melroza.gc365.ui.activities.CallActivity
import com.melroza.gc365.webrtc.CallSignalingHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// Refreshes the recent chats every 6 seconds while active
internal suspend fun ChatListFragment.pollRecentChats() {
    while (kotlinx.coroutines.currentCoroutineContext().isActive) {
        // This job is not joined, so the 6-second delay starts at once and a slow fetch can
        // overlap the next pass; the job is cancelled with the view lifecycle, not with this loop.
        viewLifecycleOwner.lifecycleScope.launch {
            val chatsResult = repository.fetchContactsSuspend()
            if (chatsResult.isSuccess) {
                val chats = chatsResult.getOrThrow()
                allChats = chats
                // allChats is always updated, but the list is redrawn only when the trimmed search
                // text is empty, so an active search result is not replaced.
                if ((binding.etSearch.text?.toString()?.trim() ?: "").isEmpty()) {
                    updateChatList(chats)
                }
                
                loadChatMetadata(chats)
                val myUsername = repository.getUsername()
                for (chat in chats) {
                    // Open the call screen for a recent incoming offer from someone else
                    val msg = chat.lastMessage ?: ""
                    if (!CallSignalingHelper.isCallSignal(msg)) continue
                    
                    val payload = CallSignalingHelper.parsePayload(msg) ?: continue
                    if (payload.type != "offer") continue
                    
                    // The absolute age accepts clock skew either way: an offer 90 s old or 90 s
                    // ahead is under the 120000 ms limit, while one 3 min old is skipped.
                    val ageMs = Math.abs(System.currentTimeMillis() - payload.timestamp)
                    val isFromMe = payload.caller.trim().equals(myUsername.trim(), ignoreCase = true)
                    val isAlreadyAnswered = CallActivity.callInProgress

                    if (ageMs < 120000L && payload.caller.isNotEmpty() && !isFromMe && !isAlreadyAnswered) {
                        val intent = Intent(requireContext(), CallActivity::class.java).apply {
                            putExtra("extra_target_user", payload.caller)
                            putExtra("extra_display_name", payload.displayName ?: chat.bestDisplayName)
                            putExtra("extra_profile_pic", payload.profilePic ?: chat.profilePic)
                            putExtra("extra_is_video", payload.isVideo)
                            putExtra("extra_is_outgoing", false)
                            putExtra("extra_call_id", payload.callId)
                            if (!payload.sdp.isNullOrBlank()) {
                                putExtra("extra_sdp", payload.sdp)
                            }
                        }
                        startActivity(intent)
                    }
                }
            }
        }
        delay(6000L)
    }
}
