// Left out of the build from src/main/java/unnamed/PulseSuspendTask.kt: kinds 0,1,2,3,5,13,14, which no caller builds. 0: TranslationResult (a language profile with original, translated and romanized texts) exists nowhere, nor TranslateTextTask. 1 and 13: CallRecorder.logCall is ChatUtils.translateMessage under another name (kind 1 is the call subtitles' translation that CallActivity.fetchTranslatedName stands for), but kind 1's one caller, translateAndShowSubtitles, is called by nothing, and kind 13's CallEvent and CallParticipant exist nowhere. 3: ChatMessageTask exists nowhere; only ForwardCoroutine.resendMessages (left out, no caller) builds kind 3. 5: ChatsFragment is absent from the tree. 2 and 14: library internals (ChannelFlow.produceImpl, MeasurementFuturesImpl). (Kinds 7, 9 and 12 are built: UserListFragment is CommunityFragment, MediaSaver is FileDownloadManager, and respondToJoinRequest was written in ChatRepository)
import com.melroza.gc365.util.AiAssistantConfig
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
            0 -> formatAssistantReply(input as String, target as TranslationResult?)
            1 -> logCallFromActivity(target as CallActivity, argument as String, input as String)
            2 -> emitChannelFlow(scope, input as FlowCollector<Any?>, target as ChannelFlow<Any?>)
            3 -> processMessages(input as List<ChatMessage>, target as Context)
            5 -> refreshPulseBadges(argument as ChatsFragment, input as ArrayList<String>, target as ArrayList<RecentChat>)
            13 -> logCallEvent(argument as Context, input as CallEvent, target as CallParticipant)
            14 -> registerAttributionSource(argument as MeasurementFuturesImpl, input as Uri, target as InputEvent?)
    private suspend fun formatAssistantReply(reply: String, translation: TranslationResult?): String {
        // Em and en dashes are replaced with commas
        var text = reply.replace(Regex("[\\u2014\\u2013]"), ", ").trim()
        if (AiAssistantConfig.detectLanguage(text).isIndic) {
            try {
                val translated = withContext(Dispatchers.IO, TranslateTextTask(text, 0)) as TranslationResult
                if (!translated.translatedText.isBlank()) {
                    // The translated text is cleaned the same way, since translation can bring the
                    // dashes back.
                    text = translated.translatedText.replace(Regex("[\\u2014\\u2013]"), ", ").trim()
                }
            } catch (e: Exception) {
            }
        }
        var result = text
        if (translation != null) {
            val profile = translation.langProfile
            if (profile.isIndic) {
                val original = translation.originalText.trim()
                val translated = translation.translatedText.trim()
                val romanized = translation.romanizedText.trim()
                // The header is added only when the translation differs from the original
                // (ignoring case), and when the reply does not already carry the English-only
                // marker, so it is never added twice.
                if (!translated.isBlank() && !translated.equals(original, ignoreCase = true)
                    && !text.contains("Replying in English-Only Mode")
                ) {
                    // The romanized form is shown only when it is non-blank and differs from the
                    // original, as "original / romanized".
                    val source = if (!romanized.isBlank() && romanized != original) "$original / $romanized" else original
                    result = "> \uD83C\uDF10 *Translated from ${profile.langName} (\"$source\" = \"$translated\") " +
                        "\u2022 Replying in English-Only Mode:*\n\n$text"
                }
            }
        }
        return result
    }
    private suspend fun logCallFromActivity(activity: CallActivity, remoteUser: String, callType: String): String? {
        // Any failure while logging the call gives null instead of throwing.
        return try {
            CallRecorder.logCall(activity, System.currentTimeMillis(), remoteUser, callType, true)
        } catch (e: Exception) {
            null
        }
    }
    @OptIn(InternalCoroutinesApi::class)
    private suspend fun emitChannelFlow(scope: CoroutineScope, collector: FlowCollector<Any?>, flow: ChannelFlow<Any?>): Unit {
        collector.emitAll(flow.produceImpl(scope))
    }
    private suspend fun processMessages(messages: List<ChatMessage>, context: Context): Unit {
        // Messages are handled one at a time, in list order, each on the IO dispatcher.
        for (message in messages) {
            withContext(Dispatchers.IO, ChatMessageTask(message, context, 4))
        }
    }
    private suspend fun refreshPulseBadges(
        fragment: ChatsFragment,
        usernames: ArrayList<String>,
        chats: ArrayList<RecentChat>
    ): Unit {
        try {
            val statuses = fragment.repository.checkPulseStatus(usernames).getOrNull() ?: return
            for (chat in chats) {
                val user = statuses[chat.username]
                val hasActive = user != null && user.hasActive
                val hasUnread = user != null && user.hasUnread
                // Chats whose flags did not change are skipped, so only real changes cause a
                // rebind. A user missing from the status map counts as having no active and no
                // unread pulse.
                if (chat.pulseHasActive == hasActive && chat.pulseHasUnread == hasUnread) {
                    continue
                }
                chat.pulseHasActive = hasActive
                chat.pulseHasUnread = hasUnread
                // The chat model is updated even when the fragment is detached; only the adapter
                // notification needs an attached fragment.
                if (fragment.isAdded && !fragment.isDetached) {
                    val index = fragment.adapter.currentList.indexOfFirst { it.username == chat.username }
                    if (index >= 0) {
                        // The payload asks the adapter for a partial rebind of the pulse badge
                        // instead of a full row redraw. The row is looked up by username in the
                        // current list, because its position can differ from the position in
                        // chats.
                        fragment.adapter.notifyItemChanged(index, setOf("PAYLOAD_PULSE"))
                    }
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine can still stop; any other failure
            // leaves the badges as they were.
            if (e is CancellationException) throw e
        }
    }
    private suspend fun logCallEvent(context: Context, event: CallEvent, participant: CallParticipant): Any? {
        return CallRecorder.logCall(context, event.timestamp, event.callerId, participant.username, true)
    }
    private suspend fun registerAttributionSource(futures: MeasurementFuturesImpl, uri: Uri, event: InputEvent?): Unit {
        futures.measurementManager.registerSource(uri, event)
    }
// Left out of the build from src/main/java/unnamed/PulseSuspendTask.kt (followUser, kind 20): FollowUpdates exists nowhere in the tree
            FollowUpdates.notifyChanged()
