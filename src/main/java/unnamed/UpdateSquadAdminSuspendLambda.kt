/*
 * Coroutine body that sends the promoteAdmin request on the IO dispatcher and handles the answer
 * back in the caller's context, where the toasts and the reload run. Success needs both an HTTP
 * success code and a body whose status is exactly "success"; anything else counts as failure.
 */
package unnamed

import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.GroupMember
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves a member's squad-admin rights chosen in PromoteAdminDialog (edit info, invite members,
 * approve requests; each sent as 1 or 0). On success the group details are reloaded so the member
 * list shows the new role; a failure shows the server's message or a fixed text.
 */
class UpdateSquadAdminSuspendLambda(
    private val fragment: GroupDetailsDialogFragment,
    private val member: GroupMember,
    private val canEditInfo: Boolean,
    private val canInviteMembers: Boolean,
    private val canApproveRequests: Boolean,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment.requireContext()
        // A missing token is sent as an empty string instead of stopping the request.
        val token = ChatRepository(context).getAuthToken() ?: ""
        try {
            val response = withContext(Dispatchers.IO) {
                // The three rights go as 1 or 0 in the fixed order edit info, invite, approve;
                // with only invite checked the request sends 0, 1, 0.
                ApiClient.service.promoteAdmin(
                    token,
                    fragment.groupId,
                    member.username,
                    if (canEditInfo) 1 else 0,
                    if (canInviteMembers) 1 else 0,
                    if (canApproveRequests) 1 else 0
                )
            }
            val body = response.body()
            // A success code with a null body or any other status still takes the error branch.
            if (response.isSuccessful && body?.status == "success") {
                ErrorNotifier.showToast(context, "@" + member.username + " squad admin rights updated", ToastType.SUCCESS)
                fragment.loadGroupDetails()
            } else {
                // The server's message is preferred; a null message or a null body falls back to
                // the fixed text.
                ErrorNotifier.showToast(context, body?.message ?: "Failed to update squad admin", ToastType.ERROR)
            }
        } catch (e: Exception) {
            // Any exception from the call shows its own message when it has one.
            ErrorNotifier.showToast(context, e.message ?: "Failed to update squad admin", ToastType.ERROR)
        }
    }
}
