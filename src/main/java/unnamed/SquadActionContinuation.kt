package unnamed

import android.view.View
import com.melroza.gc365.api.GroupMember
import kotlinx.coroutines.CoroutineScope

/**
 * Launch blocks of the squad details sheet: kind 0 leaves the squad (after the confirmation),
 * kind 1 loads the squad's details and members into the sheet.
 */
class SquadActionContinuation(
    private val fragment: GroupDetailsDialogFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind.toInt() == 0) leaveSquad() else loadDetails()
    }

    private suspend fun leaveSquad() {
        val repository = fragment.viewModel ?: return
        val token = repository.getAuthToken() ?: return
        val response = try {
            repository.apiService.leaveGroup(token, fragment.groupId, null, null, null)
        } catch (e: Exception) {
            null
        }
        if (!fragment.isAdded) return
        val body = response?.body()
        if (response == null || !response.isSuccessful || body?.status != "success") {
            ErrorNotifier.showToastForFragment(fragment, body?.message ?: "Failed to leave squad", ToastType.ERROR)
            return
        }
        ErrorNotifier.showToastForFragment(fragment, body.message ?: "You left the squad", ToastType.SUCCESS)
        fragment.dismiss()
        fragment.activity?.finish()
    }

    private suspend fun loadDetails() {
        val repository = fragment.viewModel ?: return
        val result = SquadCallFetcher.fetchGroupInfo(repository, fragment.groupId)
        val binding = fragment.binding ?: return
        if (!fragment.isAdded) return
        val info = result.getOrNull()
        if (info == null) {
            ErrorNotifier.showToastForFragment(
                fragment, result.exceptionOrNull()?.message ?: "Failed to load squad details", ToastType.ERROR,
            )
            return
        }
        val details = info.group
        fragment.groupDetails = details
        val members: List<GroupMember> = info.members.orEmpty()
        fragment.members.clear()
        fragment.members.addAll(members)
        fragment.memberAdapter?.notifyDataSetChanged()

        val name = details?.name.orEmpty()
        binding.tvGroupName.text = name
        binding.tvGroupSubtitle.text = "${members.size} member" + (if (members.size == 1) "" else "s")
        binding.tvMembersSectionTitle.text = "Members (${members.size})"
        val description = details?.description
        binding.tvGroupDescription.text = description.orEmpty()
        binding.tvGroupDescription.visibility = if (description.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvGroupAvatarInitial.text = name.trim().firstOrNull()?.uppercaseChar()?.toString() ?: "S"

        // What the current user may do follows their own member row.
        val me = members.firstOrNull { it.username.equals(repository.getUsername(), ignoreCase = true) }
        fragment.selectedMember = me
        val isAdmin = me != null && (me.isAdminRole || me.isGroupCreator)
        binding.btnEditInfo.visibility = if (isAdmin || isTruthy(me?.canEditInfo)) View.VISIBLE else View.GONE
        binding.btnAddMembers.visibility =
            if (isAdmin || isTruthy(me?.canInviteMembers) || details?.joinMode == "open") View.VISIBLE else View.GONE
        binding.layoutJoinRequestsBanner.visibility =
            if (isAdmin || isTruthy(me?.canApproveRequests)) View.VISIBLE else View.GONE
    }

    private fun isTruthy(value: Any?): Boolean = when (value) {
        is Boolean -> value
        is Number -> value.toInt() != 0
        is String -> value == "1" || value.equals("true", ignoreCase = true)
        else -> false
    }
}
