// Left out of the build from src/main/java/unnamed/PulseSuspendTask.kt: kinds 0,1,2,3,7,9,12,13,14 (no caller builds them; they target classes absent from the tree: UserListFragment, CallRecorder, TranslationResult, ChatMessageTask, MediaSaver..., or library internals: ChannelFlow.produceImpl, MeasurementFuturesImpl; kind 12 calls repository members that do not exist)
import com.melroza.gc365.util.AiAssistantConfig
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
            0 -> formatAssistantReply(input as String, target as TranslationResult?)
            1 -> logCallFromActivity(target as CallActivity, argument as String, input as String)
            2 -> emitChannelFlow(scope, input as FlowCollector<Any?>, target as ChannelFlow<Any?>)
            3 -> processMessages(input as List<ChatMessage>, target as Context)
            7 -> blockUser(target as UserListFragment, argument as String, input as String)
            9 -> showSavedToast(argument as String, input as Context, target as Ref.ObjectRef<*>)
            12 -> handleJoinRequest(input as GroupJoinRequestsDialog, target as GroupJoinRequest, argument as String)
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
    private suspend fun blockUser(fragment: UserListFragment, username: String, token: String): Unit {
        val users = fragment.users
        try {
            withContext(Dispatchers.IO, UserRequestTask(token, username, 0))
            users.removeAll(UsernameFilter(username, 0))
            fragment.adapter.submitList(users.toList())
            ErrorNotifier.showToast(fragment.requireContext(), "@$username has been blocked", ToastType.SUCCESS)
        } catch (e: Exception) {
            // Same rule as the badge refresh: cancellation propagates, while other errors skip the
            // list update and the toast without telling the user.
            if (e is CancellationException) throw e
        }
    }
    private fun showSavedToast(mimeType: String, context: Context, savedUri: Ref.ObjectRef<*>): Unit {
        ErrorNotifier.showToast(
            context,
            if (!mimeType.startsWith("image") && !mimeType.startsWith("video")) {
                if (mimeType.startsWith("audio")) "Saved to Music! \u2713" else "Saved to Downloads! \u2713"
            } else {
                "Saved to Gallery! \u2713"
            },
            ToastType.SUCCESS
        )
        // The saved item is opened only when asked for and when the save left a URI in savedUri.
        if (openAfterSave) {
            val uri = savedUri.element
            if (uri != null) {
                MediaSaver.openSavedMedia(context, uri as Uri, mimeType)
            }
        }
    }
    private suspend fun handleJoinRequest(dialog: GroupJoinRequestsDialog, request: GroupJoinRequest, action: String): Unit {
        val result = dialog.repository.respondToJoinRequest(request.id, action)
        if (result.isSuccess) {
            val requests = dialog.requests
            ErrorNotifier.showToast(
                dialog.requireContext(),
                if (action == "approved") "Request approved! Member added to squad." else "Request rejected",
                ToastType.SUCCESS
            )
            requests.remove(request)
            dialog.adapter.notifyDataSetChanged()
            // The empty-state label is shown once the last request has been removed.
            dialog.binding.tvEmptyRequests.visibility = if (!requests.isEmpty()) View.GONE else View.VISIBLE
            dialog.onRequestsChanged?.invoke()
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            ErrorNotifier.showToast(dialog.requireContext(), error.message ?: "Failed to process request", ToastType.ERROR)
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
