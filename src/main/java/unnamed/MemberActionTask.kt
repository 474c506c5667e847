package unnamed

import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.GroupMember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Squad-details member menu actions: kind 0 demotes the member from squad admin, kind 1 removes
 * the member from the squad (after the confirmation). On success the group details are reloaded;
 * a failure shows the server's message or a fixed text.
 */
class MemberActionTask(
    private val fragment: GroupDetailsDialogFragment,
    private val member: GroupMember,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment.requireContext()
        val token = ChatRepository(context).getAuthToken() ?: ""
        val remove = kind.toInt() == 1
        val failure = if (remove) "Failed to remove member" else "Failed to demote squad admin"
        try {
            val response = withContext(Dispatchers.IO) {
                if (remove) ApiClient.service.removeGroupMember(token, fragment.groupId, member.username)
                else ApiClient.service.demoteAdmin(token, fragment.groupId, member.username)
            }
            val body = response.body()
            if (response.isSuccessful && body?.status == "success") {
                val done = if (remove) " removed from the squad" else " is no longer a squad admin"
                ErrorNotifier.showToast(context, "@" + member.username + done, ToastType.SUCCESS)
                fragment.loadGroupDetails()
            } else {
                ErrorNotifier.showToast(context, body?.message ?: failure, ToastType.ERROR)
            }
        } catch (e: Exception) {
            ErrorNotifier.showToast(context, e.message ?: failure, ToastType.ERROR)
        }
    }
}
