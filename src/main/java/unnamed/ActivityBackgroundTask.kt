/*
 * Runs one of several deferred jobs against a screen object passed in as target, and the kind byte
 * picks the job: a voicemail fallback for an unanswered call, a two-stage media load, a tier-limit
 * refresh, a connectivity re-check, a pulse list load, or a cache wipe. Each branch casts target
 * to the type it expects, so kind and target must match or the cast throws ClassCastException.
 * Waiting is done with coroutine delays, and work moves between threads with withContext. Results
 * go back through the target's own methods and view bindings.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.Toast
import com.bumptech.glide.Glide
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.ui.activities.CallActivity
import com.melroza.gc365.ui.activities.MediaLinksDocsActivity
import com.melroza.gc365.ui.activities.MediaPickerActivity
import com.melroza.gc365.ui.activities.OfflineRoadActivity
import com.melroza.gc365.ui.activities.PulseViewerActivity
import com.melroza.gc365.webrtc.CallAiAssistant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * kind is compared as an Int, so any value other than 0 to 4, negatives included, runs the
 * cache-clear branch.
 */
class ActivityBackgroundTask(val kind: Byte, val target: Any) {
    /**
     * Must be called from a coroutine; if that coroutine is cancelled during one of the delays,
     * the rest of the job does not run.
     */
    suspend fun run() {
        when (kind.toInt()) {
            0 -> { // VOICEMAIL CHECK
                val activity = target as CallActivity

                // ── Voicemail after a 45-second unanswered timeout ──────────────────
                delay(45000L)
                // Both flags are checked again after the 45 s wait, so the fallback only goes
                // ahead if neither became true in the meantime.
                if (!activity.callActive && !activity.defaultSpeakerOn) {
                    // AI calls get no voicemail: they show "No Answer" and end as missed.
                    if (activity.isAiCall) {
                        activity.runOnUiThread {
                            activity.binding.tvCallStatus.text = "No Answer"
                            activity.binding.tvCallStatus.setTextColor(Color.parseColor("#FF6B9D"))
                        }
                        // A 3 s pause shows the status before ending. The flags are checked again
                        // so a call answered in that window is not ended; the total is 48 s from
                        // start to endCall.
                        delay(3000L)
                        if (!activity.callActive && !activity.defaultSpeakerOn) {
                            activity.endCall("missed")
                        }
                    } else {
                        // isRecognitionRunning guards against a second start. It is set true
                        // before the assistant starts, and each of the three callbacks below sets
                        // it back to false.
                        if (!activity.callActive && !activity.defaultSpeakerOn && !activity.isRecognitionRunning) {
                            activity.isRecognitionRunning = true
                            activity.logCallEvent("VOICEMAIL", "Call unanswered after 45s timeout. Starting voicemail flow.")
                            activity.runOnUiThread {
                                activity.binding.tvCallStatus.text = "No Answer"
                            }
                            val assistant = CallAiAssistant(activity, activity.repository)
                            // The first callback is success: it shows "Voicemail Sent" and ends
                            // the call as "voicemail" on the UI thread. The second is failure,
                            // which ends the call as "missed". The third only clears the guard
                            // flag.
                            assistant.speakVoicemailPrompt(
                                activity.lastStatus,
                                activity.callerName,
                                {
                                    activity.isRecognitionRunning = false
                                    activity.logCallEvent("VOICEMAIL", "Voicemail downloaded successfully. Ending as missed call.")
                                    activity.runOnUiThread {
                                        activity.binding.tvCallStatus.text = "Voicemail Sent"
                                        activity.binding.tvCallStatus.setTextColor(Color.parseColor("#00FFCC"))
                                        activity.endCall("voicemail")
                                    }
                                },
                                { _ ->
                                    activity.isRecognitionRunning = false
                                    activity.logCallEvent("VOICEMAIL", "Voicemail flow failed.")
                                    activity.endCall("missed")
                                },
                                {
                                    activity.isRecognitionRunning = false
                                }
                            )
                            // The assistant is stored on the activity after its prompt has already
                            // been started.
                            activity.aiAssistant = assistant
                        }
                    }
                }
            }
            1 -> { // MEDIA FETCH
                val activity = target as MediaLinksDocsActivity

                // Show locally stored messages before the network fetch
                try {
                    // Locally stored messages are loaded on the IO dispatcher and shown first. Any
                    // exception is swallowed so the network fetch below still runs.
                    val roomMsgs = withContext(Dispatchers.IO) {
                        activity.helper.loadMessages(activity.targetUser)
                    }
                    if (roomMsgs.isNotEmpty()) {
                        activity.collectMedia(roomMsgs)
                    }
                } catch (e: Exception) { }

                try {
                    val result = withContext(Dispatchers.IO) {
                        // The coroutine is invoked with the IO scope as its receiver.
                        FetchMessagesCoroutine(activity.targetUser, activity.targetUser, activity.helper, 0L, 1).invoke(this)
                    }
                    if (result.isSuccess) {
                        val allMessages = result.getOrNull()?.messages ?: emptyList()
                        if (allMessages.isNotEmpty()) {
                            activity.collectMedia(allMessages)
                        }
                        // Any successful fetch returns here, even one with no messages, so the
                        // fallback below is skipped.
                        return
                    }
                } catch (e: Exception) { }

                // Reached only if the fetch failed or threw. If nothing is collected yet,
                // collectMedia still gets an empty list; for example, no cached messages plus a
                // network error leads to collectMedia(emptyList()).
                if (activity.mediaItems.isEmpty() && activity.linkItems.isEmpty() && activity.docItems.isEmpty()) {
                    activity.collectMedia(emptyList<Any>())
                }
            }
            2 -> { // TIER LIMITS
                val activity = target as MediaPickerActivity
                try {
                    val prefs = activity.getSharedPreferences("GlobalChatPrefs", Context.MODE_PRIVATE)
                    // With no saved token the branch returns quietly and the picker keeps its
                    // current limits.
                    val token = prefs.getString("auth_token", null) ?: return

                    val res = ApiClient.service.getTierLimits(token)
                    if (res.isSuccessful && res.body() != null) {
                        val limits = res.body()!!
                        // The limits are saved through the repository before the UI is updated.
                        ChatRepository(activity).saveTierLimits(limits)
                        // The user is VIP if either the top-level flag or the nested flag is true;
                        // a null user_limits counts as false.
                        val isVip = limits.is_vip || limits.user_limits?.is_vip == true
                        // When user_limits or its max_batch_media is null the cap is 200.
                        val maxSelection = limits.user_limits?.max_batch_media ?: 200

                        // updateTierLimits touches views, so it runs on the Main dispatcher.
                        withContext(Dispatchers.Main) {
                            activity.updateTierLimits(isVip, maxSelection)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> { // REFRESH
                    val activity = target as OfflineRoadActivity
                    delay(1000L) // Short pause before re-checking the connection

                    // When still offline, isChecking is cleared and the red dot and retry text are
                    // shown.
                    if (!ConnectivityHolder.getInstance(activity).isConnected()) {
                        // isChecking is cleared only on the offline path; on the online path the
                        // activity is finished instead.
                        activity.isChecking = false
                        activity.binding.viewStatusDot.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#E11D48"))
                        activity.binding.tvStatusMessage.text = "Still offline · Check connection & honk again! 🛺"
                        activity.binding.tvRefreshBtnText.text = "Refresh Page"
                    } else {
                        activity.binding.viewStatusDot.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#10B981"))
                        activity.binding.tvStatusMessage.text = "Back Online! Reconnecting..."
                        activity.binding.tvRefreshBtnText.text = "Connected!"

                        // The 600 ms pause keeps "Connected!" on screen before the activity
                        // closes.
                        delay(600L)
                        activity.finish()
                    }
                }
            4 -> { // PULSE LOAD
                val activity = target as PulseViewerActivity

                try {
                    // Own pulses come from the feed response; another user's pulses are fetched by username
                    val result = if (activity.isOwnPulse) {
                        (activity.repository.fetchTopUsersSuspend() as Result<com.melroza.gc365.api.PulseFeedResponse>).map { it.myPulses ?: emptyList() }
                    } else {
                        // Both fetch results are cast to Result with generic types that the
                        // runtime cannot check, so a wrong element type shows up later as a
                        // ClassCastException inside the lambdas.
                        activity.repository.fetchAvatarSuspend(activity.targetUsername) as Result<List<com.melroza.gc365.api.PulseItem>>
                    }

                    result.onSuccess { myPulses ->
                        activity.pulses.clear()
                        // Pulses are ordered newest first by createdAt, so index 0 is the latest
                        // pulse.
                        activity.pulses.addAll(myPulses.sortedByDescending { it.createdAt })

                        if (activity.pulses.isNotEmpty()) {
                            // Segments are built from the filled list before showPulse is called.
                            activity.buildSegments()
                            var startIndex = 0
                            // A positive initialPulseId asks to start on that pulse. For ids [9,
                            // 7, 4] and initialPulseId 7 the start is index 1; an id not in the
                            // list leaves the start at 0.
                            if (activity.initialPulseId > 0L) {
                                val idx = activity.pulses.indexOfFirst { it.id == activity.initialPulseId }
                                if (idx >= 0) {
                                    startIndex = idx
                                }
                            }
                            activity.showPulse(startIndex)
                        } else {
                            // The activity's own toast is used only while it is alive; otherwise a
                            // plain Toast on the application context is shown and any error from
                            // it is ignored.
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                activity.runOnUiThread {
                                    activity.showToast("No active pulses found", ToastType.INFO, 2400L)
                                }
                            } else {
                                try {
                                    Toast.makeText(activity.applicationContext, "No active pulses found", Toast.LENGTH_SHORT).show()
                                } catch (e: Exception) {}
                            }
                            // An empty list always closes the viewer.
                            activity.finish()
                        }
                    }.onFailure {
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            activity.runOnUiThread {
                                activity.showToast("Failed to load pulse", ToastType.ERROR, 2400L)
                            }
                        } else {
                            try {
                                Toast.makeText(activity.applicationContext, "Failed to load pulse", Toast.LENGTH_SHORT).show()
                            } catch (e: Exception) {}
                        }
                        activity.finish()
                    }
                } catch (e: Exception) {
                    // This catch also covers exceptions thrown inside the onSuccess and onFailure
                    // lambdas, such as a failing cast or an error in buildSegments, and handles
                    // them the same way as a failed load.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        activity.runOnUiThread {
                            activity.showToast("Failed to load pulse", ToastType.ERROR, 2400L)
                        }
                    } else {
                        try {
                            Toast.makeText(activity.applicationContext, "Failed to load pulse", Toast.LENGTH_SHORT).show()
                        } catch (e2: Exception) {}
                    }
                    activity.finish()
                }
            }
            else -> { // CACHE CLEAR
                // Every kind value not listed above lands here, so target must be a
                // SettingsFragment.
                val fragment = target as SettingsFragment
                try {
                    // 1. Clear internal cache directory
                    val cacheDir = fragment.requireContext().cacheDir
                    if (cacheDir != null) {
                        // deleteRecursively also removes the cache directory itself, which is why
                        // mkdirs recreates it on the next line.
                        cacheDir.deleteRecursively()
                    }

                    // Recreate cache dir if necessary
                    fragment.requireContext().cacheDir?.mkdirs()

                    // 2. Clear Glide disk cache
                    try {
                        // Glide requires clearDiskCache to run off the main thread, while
                        // clearMemory must run on it; this is why the memory clear sits inside
                        // withContext(Main).
                        Glide.get(fragment.requireContext()).clearDiskCache()
                    } catch (e: Exception) {
                        // Ignore
                    }

                    withContext(Dispatchers.Main) {
                        // 3. Clear Glide memory cache
                        try {
                            Glide.get(fragment.requireContext()).clearMemory()
                        } catch (e: Exception) { }

                        // The size is measured after the wipe, so the subtitle shows whatever is
                        // left in the recreated directory.
                        val totalSize = SettingsFragment.formatFileSize(SettingsFragment.getDirectorySize(fragment.requireContext().cacheDir))
                        fragment.binding.tvClearCacheSubtitle.setText("${totalSize} used • Tap to clear")

                        Toast.makeText(fragment.requireContext(), "Processing finished ✨", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    // The failure path shows the same subtitle and toast as success, so the user
                    // sees the same result either way.
                    withContext(Dispatchers.Main) {
                        val totalSize = SettingsFragment.formatFileSize(SettingsFragment.getDirectorySize(fragment.requireContext().cacheDir))
                        fragment.binding.tvClearCacheSubtitle.setText("${totalSize} used • Tap to clear")
                        Toast.makeText(fragment.requireContext(), "Processing finished ✨", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
