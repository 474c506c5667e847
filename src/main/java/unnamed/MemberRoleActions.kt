/*
 * Applies a group member change through the view model and reports the outcome. On success each
 * helper shows an info toast and reloads the group details so the member list updates. On failure
 * it shows the error's message, or a fixed fallback text when that message is null.
 */
package unnamed

import com.melroza.gc365.api.GroupMember

internal suspend fun demoteMember(fragment: GroupDetailsDialogFragment, member: GroupMember) {
    val result = fragment.viewModel.demoteAdminSuspend(fragment.groupId, member.username)
    if (result.isSuccess) {
        ErrorNotifier.showToast(
            fragment.requireContext(),
            "@" + member.username + " demoted to squad member",
            ToastType.INFO
        )
        // Re-fetches the group so the demoted member's new role is shown.
        fragment.loadGroupDetails()
    } else {
        result.exceptionOrNull()?.let { ErrorNotifier.showToast(fragment.requireContext(), it.message ?: "Failed to demote", ToastType.ERROR) }
    }
}

internal suspend fun removeMemberFromSquad(fragment: GroupDetailsDialogFragment, member: GroupMember) {
    val result = fragment.viewModel.removeGroupMemberSuspend(fragment.groupId, member.username)
    if (result.isSuccess) {
        ErrorNotifier.showToast(
            fragment.requireContext(),
            "Member removed from squad",
            ToastType.INFO
        )
        fragment.loadGroupDetails()
    } else {
        result.exceptionOrNull()?.let { ErrorNotifier.showToast(fragment.requireContext(), it.message ?: "Failed to remove member from squad", ToastType.ERROR) }
    }
}
