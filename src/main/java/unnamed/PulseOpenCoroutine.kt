/*
 * Opens the pulse viewer on a chosen pulse from a chat. openPulse loads the owner's pulse list
 * through the activity's repository and starts the viewer intent, and PulseOpenCoroutine wraps
 * that call as a suspend block. Load failures and thrown exceptions only show a toast.
 */
package unnamed

import com.melroza.gc365.api.PulseItem
import com.melroza.gc365.ui.activities.ChatActivity

suspend fun openPulse(
    chatActivity: ChatActivity,
    userId: String,
    currentUserId: String,
    displayName: String,
    selectedPulseId: Long
) {
    try {
        // Own pulses come from the feed response, other users' pulses are fetched by id
        val result: Result<List<PulseItem>> = if (userId.equals(currentUserId, ignoreCase = true)) {
            (chatActivity.repository.fetchTopUsersSuspend() as Result<com.melroza.gc365.api.PulseFeedResponse>).map { it.myPulses ?: emptyList() }
        } else {
            // Errors thrown here, rather than returned inside the Result, reach the outer catch
            // and show the "open" message instead of the "load" one.
            chatActivity.repository.fetchAvatarSuspend(userId) as Result<List<PulseItem>>
        }

        result.onSuccess { pulses ->
            val selected = pulses.firstOrNull { it.id == selectedPulseId }
            // Only an empty list shows the toast. A non-empty list opens the viewer even when
            // selectedPulseId is not in it; for example, pulses with ids 4 and 7 and a selected id
            // of 9 still start the viewer.
            if (selected == null && pulses.isEmpty()) {
                ErrorNotifier.showToast(chatActivity, "This pulse has expired or was removed", ToastType.INFO)
            } else {
                chatActivity.startActivity(
                    MainComponent.createPulseViewerIntent(
                        chatActivity,
                        userId,
                        displayName,
                        if (userId == chatActivity.chatType) chatActivity.avatarPath else null,
                        pulses,
                        null, 0,
                        selectedPulseId, 0
                    )
                )
            }
        }.onFailure {
            ErrorNotifier.showToast(chatActivity, "Failed to load pulse", ToastType.ERROR)
        }
    } catch (e: Exception) {
        ErrorNotifier.showToast(chatActivity, "Failed to open pulse", ToastType.ERROR)
    }
}

/**
 * Launch block of a pulse quote tap in a chat: opens the quoted pulse of userId's pulses in the
 * viewer, titled displayName.
 */
class PulseOpenCoroutine(
    private val userId: String,
    private val currentUserId: String,
    private val chatActivity: ChatActivity,
    private val displayName: String,
    private val selectedPulseId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope is unused, and all work is delegated to openPulse.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        openPulse(chatActivity, userId, currentUserId, displayName, selectedPulseId)
    }
}
