/*
 * Top-level suspend functions that each carry out one screen action or network call, taking the
 * activity, fragment, sheet or repository they act on and reading or writing its fields directly.
 * Most follow one shape: await a repository call that returns a Result, change the screen's list
 * and adapter only on success, then report the outcome. A notice is posted through runOnUiThread
 * while the activity is neither finishing nor destroyed, and a plain Toast on the application
 * context is shown otherwise. Two functions are loops that run until their coroutine scope is
 * cancelled. The music preview caches the track on the IO dispatcher before building an
 * asynchronously prepared MediaPlayer, and the tone rewrite parses model JSON with a regex
 * fallback.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import com.google.gson.JsonParser
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.BlockedUser
import com.melroza.gc365.api.ChatMessage
import com.melroza.gc365.api.CommunityPost
import com.melroza.gc365.api.MutedUser
import com.melroza.gc365.api.PulseItem
import com.melroza.gc365.api.PulseMusicTrack
import com.melroza.gc365.api.StarredMessage
import com.melroza.gc365.api.UpdateProfileRequest
import com.melroza.gc365.ui.activities.AuthActivity
import com.melroza.gc365.ui.activities.ChatActivity
import com.melroza.gc365.ui.activities.NotificationsActivity
import com.melroza.gc365.ui.activities.PulseStudioActivity
import com.melroza.gc365.ui.activities.PulseViewerActivity
import com.melroza.gc365.ui.activities.SavedPostsActivity
import com.melroza.gc365.ui.activities.ShareTargetActivity
import com.melroza.gc365.ui.activities.SocialProfileActivity
import com.melroza.gc365.ui.activities.StarredMessagesActivity
import com.melroza.gc365.ui.activities.MutedUsersActivity
import com.melroza.gc365.ui.activities.BlockedUsersActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.regex.Pattern

/**
 * Reports progress only through the sheet's callbacks: stopPreview plus a full adapter refresh on
 * failure, or the three MediaPlayer listeners after prepareAsync. A non-empty cache file is
 * preferred over the remote URL, and a missing cache falls back to streaming. Any exception thrown
 * while building the player, including from setDataSource or prepareAsync, ends in the same
 * stopPreview and refresh as the case where nothing is playable.
 */
suspend fun startPreview(activity: MusicPickerSheet, track: PulseMusicTrack) {
        try {
            // Stream directly from a local FileDescriptor on the internal cache file
            val cacheFile = kotlinx.coroutines.withContext(Dispatchers.IO) { activity.cacheTrack(track) }
            // A track tapped away from during the cache wait, or whose player a later tap already
            // made, gets no player: only the selected track's one player is kept to be stopped.
            if (track.id != activity.currentTrackUrl || activity.mediaPlayer != null) return
            val remoteUrl = ApiClient.getFullMediaUrl(track.url)
            
            // With neither a cached copy nor a resolvable URL there is nothing to feed the player,
            // so the selection is reset and every row is rebound.
            if (cacheFile == null && remoteUrl == null) {
                activity.stopPreview()
                activity.adapter.notifyDataSetChanged()
                return
            }

            Log.d("PulseMusicPicker", "Setting up MediaPlayer: cacheFile=${cacheFile?.absolutePath}, remoteUrl=$remoteUrl")

            // The field is assigned only after the apply block returns, so prepareAsync has
            // already been called. If the block throws, the field stays null and the catch below
            // runs.
            activity.mediaPlayer = MediaPlayer().apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
                )
                setVolume(1.0f, 1.0f)
                // A zero-length or deleted cache file is treated like no cache, so the remote URL
                // is used. If the URL is also null, no data source is set and the call falls into
                // the catch.
                if (cacheFile != null && cacheFile.exists() && cacheFile.length() > 0) {
                    Log.d("PulseMusicPicker", "Using FileDescriptor, file size=${cacheFile.length()}")
                    val fis = FileInputStream(cacheFile)
                    setDataSource(fis.fd)
                    fis.close() // close the stream, not the fd itself.
                } else if (remoteUrl != null) {
                    Log.d("PulseMusicPicker", "Using remote URL: $remoteUrl")
                    setDataSource(remoteUrl)
                }
                // The track is passed along with the player so the sheet's prepared handler knows
                // which track the player belongs to.
                setOnPreparedListener { player -> activity.onPreviewPrepared(player, track) }
                setOnCompletionListener { activity.onPreviewCompleted() }
                setOnErrorListener { _, what, extra -> activity.onPreviewError(what, extra) }
                
                // Returns at once; preparation runs in the background, and its success or failure
                // arrives through the listeners set above.
                prepareAsync()
                Log.d("PulseMusicPicker", "prepareAsync() called")
            }
        } catch (e: Exception) {
            Log.e("PulseMusicPicker", "Failed to start preview: ${e.message}", e)
            activity.stopPreview()
            activity.adapter.notifyDataSetChanged()
        }
    }

/**
     * Send a text reply to the current pulse owner as a message.
     */
suspend fun sendReply(activity: PulseViewerActivity, text: String) {
        try {
            // The target is read from the activity at send time. A thrown exception is reported
            // with the same "Failed to send reply" notice as a failure Result.
            val result = activity.repository.sendMessage(activity.targetUsername, text)
            if (result.isSuccess) {
                val msg = "Reply sent to @${activity.targetUsername}"
                // A notice goes to the activity only while it is alive. Once it is finishing or
                // destroyed, a short Toast on the application context is used instead, and any
                // exception from that Toast is swallowed.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.runOnUiThread(NoticeTask(activity, msg, ToastType.SUCCESS, 2400L, 0))
                } else {
                    try {
                        Toast.makeText(activity.applicationContext, msg, Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                    }
                }
            } else {
                val errMsg = "Failed to send reply"
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.runOnUiThread(NoticeTask(activity, errMsg, ToastType.ERROR, 2400L, 0))
                } else {
                    try {
                        Toast.makeText(activity.applicationContext, errMsg, Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                    }
                }
            }
        } catch (e: Exception) {
            val errMsg = "Failed to send reply"
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread(NoticeTask(activity, errMsg, ToastType.ERROR, 2400L, 0))
            } else {
                try {
                    Toast.makeText(activity.applicationContext, errMsg, Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                }
            }
        }
    }

suspend fun unsavePost(activity: SavedPostsActivity, post: CommunityPost) {
        try {
            // A failure Result returns early and leaves savedPosts and the adapter unchanged.
            val success = activity.repository.deleteAfterSuspend(post.id)
            if (success.isFailure) {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.runOnUiThread(NoticeTask(activity, "Failed to unsave post", ToastType.ERROR, 2400L, 0))
                } else {
                    try {
                        Toast.makeText(activity.applicationContext, "Failed to unsave post", Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                    }
                }
                return
            }
            // removeAll drops every entry with the same id, not only the first, so duplicates of
            // the post disappear together.
            activity.savedPosts.removeAll { it.id == post.id }
            // A fresh copy is submitted, so the adapter gets a list instance other than the
            // mutable savedPosts it was given before.
            activity.adapter.submitList(activity.savedPosts.toList())
            activity.updateEmptyState()
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread(NoticeTask(activity, "Post removed from Saved Posts", ToastType.SUCCESS, 2400L, 0))
            } else {
                try {
                    Toast.makeText(activity.applicationContext, "Post removed from Saved Posts", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                }
            }
        } catch (error: Exception) {
            // Exceptions thrown by the repository call or by the list updates end here, and the
            // message shown is built from the exception's localized text.
            val msg = "Error: ${error.localizedMessage}"
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread(NoticeTask(activity, msg, ToastType.ERROR, 2400L, 0))
            } else {
                try {
                    Toast.makeText(activity.applicationContext, msg, Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                }
            }
        }
    }

suspend fun handleShareIntent(activity: ShareTargetActivity, text: String) {
        // delay is cancellable, so if the caller's scope is cancelled within these 200 ms,
        // filterChats is never called.
        delay(200L)
        activity.filterChats(text)
    }

/**
     * Extracts the bundled voice model to real filesystem if present in assets.
     * Otherwise, returns a failure result.
     */
suspend fun resolveVoiceModelDir(context: Context, onProgress: (Int) -> Unit): Result<File> {
        // Fast path: the model is already on disk, so 100 is reported on the Main dispatcher and
        // the directory path is built without copying anything.
        if (ErrorNotifier.isModelReady(context)) {
            val modelDirName = "vits-piper-en_US-lessac-medium-int8"
            withContext(Dispatchers.Main) {
                onProgress(100)
            }
            val modelsRoot = File(context.filesDir, "sherpa_models")
            // Only the parent folder is created here; the model directory itself is returned as a
            // path whether or not it exists.
            if (!modelsRoot.exists()) modelsRoot.mkdirs()
            val modelDir = File(modelsRoot, modelDirName)
            return Result.success(modelDir)
        }

        // Detect & Extract bundled APK voice models if present!
        try {
            val assetModels = "sherpa_models/vits-piper-en_US-lessac-medium-int8"
            // A null or empty listing means nothing is bundled under that asset path, so
            // extraction is skipped and the failure below is returned.
            val contents = context.assets.list(assetModels)
            if (!contents.isNullOrEmpty()) {
                android.util.Log.d("SherpaModelManager", "Extracting bundled voice model from APK assets to filesDir...")
                val modelDir = ErrorNotifier.getModelDir(context)
                if (!modelDir.exists()) modelDir.mkdirs()

                ErrorNotifier.copyAssetsRecursively(context, assetModels, modelDir)
                // Unlike the fast path, this progress call runs on whatever dispatcher the caller
                // is using.
                onProgress(100)
                // Readiness is checked again after copying; if it still fails, control falls
                // through to the failure result.
                if (ErrorNotifier.isModelReady(context)) {
                    return Result.success(ErrorNotifier.getModelDir(context))
                }
            }
        } catch (e: Exception) {
            // Ignore - assets missing or empty
        }

        // Reached when no assets exist, when the copy leaves the model incomplete, or when
        // extraction threw, because the catch above swallows every exception.
        return Result.failure(IllegalStateException("Voice model not installed. Please download from Settings."))
    }

suspend fun CoroutineScope.pollSocialWeather(activity: SocialProfileActivity) {
        // Rewrites the label every second from activity.weather and leaves it unchanged while
        // weather is null. It writes to a view directly, so it must run on the main thread, and it
        // ends only when the scope is cancelled at the delay.
        while (isActive) {
            activity.weather?.let { activity.binding.tvSocialWeather.text = it.formatSummary() }
            delay(1_000L)
        }
    }

suspend fun unstarMessage(activity: StarredMessagesActivity, message: StarredMessage) {
        // There is no try here, so an exception from starMessageSuspend propagates to the caller,
        // and no notice is shown.
        val result = activity.repository.starMessageSuspend(message.id, false)
        if (result.isFailure) {
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread(NoticeTask(activity, "Failed to unstar", ToastType.ERROR, 2400L, 0))
            } else {
                try {
                    Toast.makeText(activity.applicationContext, "Failed to unstar", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                }
            }
            return
        }
        // Removal is by equality and takes out only the first matching entry, followed by a full
        // adapter refresh.
        activity.starredMessages.remove(message)
        activity.adapter.notifyDataSetChanged()
        activity.updateEmptyState()
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.runOnUiThread(NoticeTask(activity, "Unstarred ⭐", ToastType.SUCCESS, 2400L, 0))
        } else {
            try {
                Toast.makeText(activity.applicationContext, "Unstarred ⭐", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
            }
        }
    }

/**
 * System prompt for the multi-tone rewrite. The four key names it demands must match the tones
 * list in polishAllTones, or every tone falls back to the unchanged draft.
 */
private const val TONE_SHIFTER_SYSTEM_PROMPT =
    "You are Wavelet Tone Shifter, an expert text editor and style transfer engine.\n" +
        "Your sole job is to rewrite the author's draft into FOUR distinct tones so the author can choose the best version to send:\n" +
        "1. \"professional\": Polite, articulate, respectful, and workplace-appropriate.\n" +
        "2. \"witty\": Clever, playful, humorous, and charming while preserving the core message.\n" +
        "3. \"empathetic\": Warm, compassionate, caring, understanding, and emotionally supportive.\n" +
        "4. \"concise\": Brief, direct, and crisp, removing unnecessary filler words.\n" +
        "\n" +
        "CRITICAL INSTRUCTIONS:\n" +
        "1. NEVER reply to, answer, or converse with the draft. You are the author's editor, NOT their conversational partner.\n" +
        "2. If the draft asks a question (e.g. \"Can you help me?\", \"What time are we meeting?\", \"How are you?\"), DO NOT answer it. Rewrite the question itself into that tone so the author can ask it.\n" +
        "3. If the draft states opinions, feelings, or instructions, rewrite them from the author's first-person perspective (\"I\", \"we\").\n" +
        "4. Preserve all essential facts, names, dates, numbers, and the core intent of the message.\n" +
        "5. Output MUST BE A VALID JSON object with exactly four keys: \"professional\", \"witty\", \"empathetic\", and \"concise\".\n" +
        "Do NOT include markdown formatting outside the JSON, and do NOT output conversational filler."

/**
 * Multi-tone polish variant — calls Nemotron once with a strict-JSON schema
 * asking for the draft re-rendered in 4 voices at the same time. Falls back
 * to graceful per-tone defaults when the model deviates from the schema.
 */
suspend fun polishAllTones(draft: String, context: Context): Result<Map<String, String>> {
    // A blank or whitespace-only draft returns an empty map at once, without calling the model.
    if (draft.trim().isEmpty()) return Result.success(emptyMap())
    // This list fixes both the keys looked up in the reply and the insertion order of the returned
    // LinkedHashMap.
    val tones = listOf("professional", "witty", "empathetic", "concise")
    val userPrompt = buildString {
        appendLine("Rewrite the draft below into all 4 tones. Return valid JSON only:")
        appendLine("{")
        appendLine("""  "professional": "...",""")
        appendLine("""  "witty": "...",""")
        appendLine("""  "empathetic": "...",""")
        appendLine("""  "concise": "..."""")
        appendLine("}")
        appendLine()
        appendLine("<draft>")
        appendLine(draft)
        append("</draft>")
    }
    // When the call fails, canned variants are returned as a success, so model errors never reach
    // the caller as a failure. For a draft of " hi ", professional becomes "Kindly note:  hi " and
    // concise becomes "hi".
    val raw = AiPromptHelper.callModelText(context, TONE_SHIFTER_SYSTEM_PROMPT, userPrompt, 0.35, 1024)
    if (raw.isFailure) {
        // Offline fallback: simple canned variants of the draft
        return Result.success(
            mapOf(
                "professional" to "Kindly note: $draft",
                "witty" to "$draft \u2728",
                "empathetic" to "I truly understand: $draft",
                "concise" to draft.trim()
            )
        )
    }
    return runCatching {
        val text = raw.getOrNull().orEmpty()

        val out = LinkedHashMap<String, String>(tones.size)
        try {
            // A missing, blank or JSON-null tone falls back to the original draft. A value Gson
            // cannot read as a string throws, which sends all four tones through the regex path
            // below and overwrites any already filled.
            val cleaned = AiPromptHelper.extractJsonObject(text)
            val obj = JsonParser.parseString(cleaned).asJsonObject
            for (tone in tones) {
                val v = obj.get(tone)?.asString?.trim()
                out[tone] = if (!v.isNullOrEmpty()) AiPromptHelper.sanitizeRewrite(v, draft) else draft
            }
        } catch (e: Exception) {
            // Best-effort: split on `"tone":` markers if the model returned freeform
            Log.w("NemotronAiManager", "polishAllTones JSON parse failed, attempting regex fallback: ${e.message}")
            for (tone in tones) {
                // Finds the first "tone": "…" pair, matching the key in any case and allowing
                // escaped characters inside the value. For example, the text "witty": "Say \"hi\""
                // captures Say \"hi\", which unescapeJson turns into Say "hi".
                val match = Pattern.compile(
                    """"$tone"\s*:\s*"([^"\\]*(?:\\.[^"\\]*)*)"""",
                    Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
                ).matcher(text)
                // Only escaped quotes and \n are unescaped; other escapes such as \t or \\ stay
                // literal in the captured value.
                val v = if (match.find()) match.group(1)?.unescapeJson()?.trim() else null
                out[tone] = if (!v.isNullOrEmpty()) AiPromptHelper.sanitizeRewrite(v, draft) else draft
            }
        }
        if (out.isEmpty()) tones.forEach { out[it] = draft }
        out
    }
}

/** Cheap unescape for the regex-fallback path. */
private fun String.unescapeJson(): String = this
    .replace("\\\"", "\"")
    .replace("\\n", "\n")

suspend fun unblockUser(activity: BlockedUsersActivity, user: BlockedUser) {
    // Like unmuteUser, this has no try, so only a failure Result produces the "Failed to unblock"
    // notice; a thrown exception propagates to the caller.
    val result = activity.repository.setBlockedSuspend(user.blockedUsername, false)
    if (result.isSuccess) {
        // The list and adapter change only after the server confirms, and the removal is by
        // equality.
        activity.blockedUsers.remove(user)
        activity.adapter.notifyDataSetChanged()
        activity.updateEmptyState()
        val msg = "@${user.blockedUsername} unblocked"
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.runOnUiThread(NoticeTask(activity, msg, ToastType.SUCCESS, 2400L, 0))
        } else {
            try {
                Toast.makeText(activity.applicationContext, msg, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
            }
        }
    } else if (!activity.isFinishing && !activity.isDestroyed) {
        activity.runOnUiThread(NoticeTask(activity, "Failed to unblock", ToastType.ERROR, 2400L, 0))
    } else {
        try {
            Toast.makeText(activity.applicationContext, "Failed to unblock", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
        }
    }
}

suspend fun checkUnreadPulses(repository: ChatRepository, usernames: List<String>): Result<Map<String, *>> {
    // Unlike the other calls, a missing token gives a successful empty map rather than a failure.
    val token = repository.getAuthToken() ?: return Result.success(emptyMap<String, Any>())
    val pulses = try {
        // Usernames are sent as one comma-joined string; an empty list sends an empty string.
        val response = repository.api.checkUnreadPulses(token, usernames.joinToString(","))
        val body = response.body()
        // users is preferred and activePulses is the fallback. A null body, a network exception or
        // an HTTP error all end as an empty map, so this function always returns success.
        body?.users ?: body?.activePulses ?: emptyMap()
    } catch (e: Exception) {
        emptyMap()
    }
    return Result.success(pulses)
}

suspend fun markNotificationsRead(repository: ChatRepository, notificationId: Long?): Result<Boolean> {
    val token = repository.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
    return try {
        // An HTTP error status yields success(false); only a thrown exception becomes a failure.
        Result.success(repository.api.markNotificationsRead(token, notificationId).isSuccessful)
    } catch (e: Exception) {
        Result.failure(e)
    }
}

suspend fun submitProfileUpdate(repository: ChatRepository, request: UpdateProfileRequest): Result<Any> {
    val token = repository.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
    return try {
        val response = repository.api.updateProfile(token, request)
        // Success requires both a 2xx status and a non-null body. Anything else becomes a failure
        // carrying the HTTP status message.
        if (response.isSuccessful && response.body() != null) {
            Result.success(response.body()!!)
        } else {
            Result.failure(Exception(response.message()))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}

suspend fun unmuteUser(activity: MutedUsersActivity, user: MutedUser) {
    // No try here, so exceptions from setMutedSuspend propagate to the caller.
    val result = activity.repository.setMutedSuspend(user.mutedUsername, false)
    if (result.isSuccess) {
        activity.mutedUsers.remove(user)
        activity.adapter.notifyDataSetChanged()
        activity.updateEmptyState()
        val msg = "@${user.mutedUsername} unmuted"
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.runOnUiThread(NoticeTask(activity, msg, ToastType.SUCCESS, 2400L, 0))
        } else {
            try {
                Toast.makeText(activity.applicationContext, msg, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
            }
        }
    } else if (!activity.isFinishing && !activity.isDestroyed) {
        activity.runOnUiThread(NoticeTask(activity, "Failed to unmute", ToastType.ERROR, 2400L, 0))
    } else {
        try {
            Toast.makeText(activity.applicationContext, "Failed to unmute", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
        }
    }
}

suspend fun logout(repository: ChatRepository, context: Context) {
    try {
        // Uses an empty token when none is stored. Every exception is swallowed, so the local
        // sign-out below always runs.
        ApiClient.service.logout(repository.getAuthToken() ?: "", "this_device")
    } catch (e: Exception) {
        // Local sign-out continues even if the server call fails
    }
    // The session is cleared before AuthActivity starts, so the new screen sees no stored token.
    repository.clearSession()
    val intent = Intent(context, AuthActivity::class.java)
    // NEW_TASK allows starting from a non-Activity context, and CLEAR_TASK removes the existing
    // task so Back cannot return to signed-in screens.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    context.startActivity(intent)
}

suspend fun CoroutineScope.loopTrimmedPreview(activity: PulseStudioActivity) {
    // Keep the preview playing inside the selected trim window
    while (isActive) {
        // Polls every 100 ms, so playback can run up to about that long past trimEndMs before it
        // is pulled back.
        delay(100L)
        if (activity.binding.videoPreview.isPlaying) {
            val position = activity.binding.videoPreview.currentPosition.toLong()
            // Positions outside [trimStartMs, trimEndMs) restart at the start. For example, with a
            // window of 2000–5000 ms, position 5030 seeks to 2000, while a paused video is left
            // alone.
            if (position >= activity.trimEndMs || position < activity.trimStartMs) {
                activity.binding.videoPreview.seekTo(activity.trimStartMs.toInt())
            }
        }
    }
}

suspend fun markPulseViewed(activity: PulseViewerActivity, pulse: PulseItem) {
    // The returned value is discarded, so a failure is never reported; an exception still
    // propagates to the caller.
    activity.repository.fetchLastSeenSuspend(pulse.id)
}

suspend fun addMembers(fragment: GroupDetailsDialogFragment, usernames: ArrayList<String>) {
    // A Result is always either success or failure, so exactly one of the two toasts below is
    // shown. requireContext throws if the fragment has been detached by the time the call resumes.
    val result = fragment.viewModel.sendBatchSuspend(fragment.groupId, usernames)
    if (result.isSuccess) {
        ErrorNotifier.showToast(fragment.requireContext(), "Members added! 👥", ToastType.SUCCESS)
        fragment.loadGroupDetails()
    }
    val error = result.exceptionOrNull()
    if (error != null) {
        ErrorNotifier.showToast(fragment.requireContext(), error.message ?: "Failed to add members", ToastType.ERROR)
    }
}

suspend fun loadAudience(sheet: AudienceSheetFragment, username: String) {
    try {
        // The fetch runs on the IO dispatcher; the list and view updates below run on the caller's
        // dispatcher.
        val response = withContext(Dispatchers.IO) { MultiTaskLambda().fetchAudienceList(username, sheet) }
        // Both a 2xx status and a body status of "success" are required. On success the full list
        // is replaced and the current search text is reapplied.
        if (response.isSuccessful && response.body()?.status == "success") {
            val users = response.body()?.users ?: emptyList()
            sheet.allUsers.clear()
            sheet.allUsers.addAll(users)
            sheet.filterUsers(sheet.binding!!.etSearchAudience.text?.toString() ?: "")
        } else {
            // Any other response, or an exception, empties the list and filters with an empty
            // query.
            sheet.allUsers.clear()
            sheet.filterUsers("")
        }
    } catch (e: Exception) {
        sheet.allUsers.clear()
        sheet.filterUsers("")
    } finally {
        // Runs on every path, so the progress bar is hidden even after an error. binding must
        // still be non-null here.
        sheet.binding!!.progressBarAudience.visibility = View.GONE
    }
}
