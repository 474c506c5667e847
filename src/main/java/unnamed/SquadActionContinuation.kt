/*
 * Runs the squad sheet's background work as suspending blocks, chosen by kind: leaving the squad,
 * or loading its details. After every network call the code checks isAdded again, because the
 * fragment may have been detached while the call was suspended. A load writes the fetched group
 * and member list into the fragment's shared state, then fills the views and sets which controls
 * the current user sees from their own member row. uploadSquadPhoto sends the current name,
 * description and join mode along with the new image, then reloads the sheet through
 * loadGroupDetails.
 */
package unnamed

import android.net.Uri
import android.view.View
import com.bumptech.glide.Glide
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.GroupMember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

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
        // With no repository or no token, the block ends without a message.
        val repository = fragment.viewModel ?: return
        val token = repository.getAuthToken() ?: return
        // A thrown network error becomes null, so it ends in the same failure toast as an
        // unsuccessful reply.
        val response = try {
            repository.apiService.leaveGroup(token, fragment.groupId, null, null, null)
        } catch (e: Exception) {
            null
        }
        if (!fragment.isAdded) return
        val body = response?.body()
        // Success needs an HTTP success code and a body status of exactly "success"; the server's
        // message, when present, is used in either toast.
        if (response == null || !response.isSuccessful || body?.status != "success") {
            ErrorNotifier.showToastForFragment(fragment, body?.message ?: "Failed to leave squad", ToastType.ERROR)
            return
        }
        ErrorNotifier.showToastForFragment(fragment, body.message ?: "You left the squad", ToastType.SUCCESS)
        fragment.dismiss()
        // The hosting activity is closed too, so the user does not stay on a screen for a squad
        // they have left.
        fragment.activity?.finish()
    }

    private suspend fun loadDetails() {
        val repository = fragment.viewModel ?: return
        val result = SquadCallFetcher.fetchGroupInfo(repository, fragment.groupId)
        // Without a binding the views are gone, so the fetched result is dropped before any state
        // is touched.
        val binding = fragment.binding ?: return
        if (!fragment.isAdded) return
        val info = result.getOrNull()
        // A failed Result gives a null here; the toast shows the exception's message when there is
        // one.
        if (info == null) {
            ErrorNotifier.showToastForFragment(
                fragment, result.exceptionOrNull()?.message ?: "Failed to load squad details", ToastType.ERROR,
            )
            return
        }
        val details = info.group
        fragment.groupDetails = details
        val members: List<GroupMember> = info.members.orEmpty()
        // The list is cleared and refilled in place, so an adapter that shares this list sees the
        // new members after the notify call.
        fragment.members.clear()
        fragment.members.addAll(members)
        fragment.memberAdapter?.notifyDataSetChanged()

        val name = details?.name.orEmpty()
        binding.tvGroupName.text = name
        // One member gives "1 member" and three give "3 members".
        binding.tvGroupSubtitle.text = "${members.size} member" + (if (members.size == 1) "" else "s")
        binding.tvMembersSectionTitle.text = "Members (${members.size})"
        val description = details?.description
        binding.tvGroupDescription.text = description.orEmpty()
        binding.tvGroupDescription.visibility = if (description.isNullOrBlank()) View.GONE else View.VISIBLE
        // A name of "  alpha" shows "A"; an empty or blank name falls back to "S".
        binding.tvGroupAvatarInitial.text = name.trim().firstOrNull()?.uppercaseChar()?.toString() ?: "S"
        val avatar = ApiClient.getFullMediaUrl(details?.avatarUrl)
        // The initial letter shows only when there is no avatar URL; otherwise Glide draws the
        // picture as a circle.
        binding.tvGroupAvatarInitial.visibility = if (avatar.isNullOrBlank()) View.VISIBLE else View.GONE
        if (!avatar.isNullOrBlank()) Glide.with(fragment).load(avatar).circleCrop().into(binding.ivGroupAvatar)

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

    /**
     * The permission fields may arrive as booleans, numbers or strings: true, any non-zero number,
     * "1" and "true" in any case count as granted, and anything else, including null, does not.
     */
    private fun isTruthy(value: Any?): Boolean = when (value) {
        is Boolean -> value
        is Number -> value.toInt() != 0
        is String -> value == "1" || value.equals("true", ignoreCase = true)
        else -> false
    }
}

/**
 * Sends the picked photo as the squad's new avatar, keeping its name, description and join mode,
 * then reloads the sheet.
 */
suspend fun GroupDetailsDialogFragment.uploadSquadPhoto(photo: Uri) {
    // Nothing is sent until the details have been loaded, because the other fields are copied from
    // groupDetails.
    val repository = viewModel ?: return
    val token = repository.getAuthToken() ?: return
    val group = groupDetails ?: return
    val text = "text/plain".toMediaTypeOrNull()
    val response = try {
        // The file is read on the IO dispatcher; a null stream throws at the double-bang and, like
        // any other failure here, ends as a null response.
        val bytes = withContext(Dispatchers.IO) { requireContext().contentResolver.openInputStream(photo)!!.use { it.readBytes() } }
        val file = MultipartBody.Part.createFormData("avatar", "squad_$groupId.jpg", bytes.toRequestBody("image/jpeg".toMediaTypeOrNull()))
        // Every text field is sent as a plain-text part, so the server receives the unchanged
        // name, description and join mode along with the image.
        repository.apiService.updateGroupMultipart(token.toRequestBody(text), groupId.toString().toRequestBody(text),
            group.name.orEmpty().toRequestBody(text), group.description.orEmpty().toRequestBody(text), group.joinMode.orEmpty().toRequestBody(text), file)
    } catch (e: Exception) {
        null
    }
    if (!isAdded) return
    val body = response?.body()
    // Only a body status of "success" counts; a missing body or a thrown call both give the error
    // toast.
    if (body?.status != "success") {
        ErrorNotifier.showToastForFragment(this, body?.message ?: "Failed to update the squad photo", ToastType.ERROR)
        return
    }
    ErrorNotifier.showToastForFragment(this, "Squad photo updated", ToastType.SUCCESS)
    loadGroupDetails()
}
