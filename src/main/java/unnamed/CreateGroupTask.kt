package unnamed

import com.google.gson.Gson

/**
 * Creates the group set up in the create-group sheet: name, description, join mode and the picked
 * members; on success the sheet closes and the chat list is refreshed.
 */
suspend fun createGroup(sheet: CreateGroupBottomSheet) {
    val binding = sheet.binding ?: return
    val name = binding.etGroupName.text?.toString()?.trim().orEmpty()
    if (name.isEmpty()) {
        binding.etGroupName.error = "Squad name is required"
        return
    }
    val description = binding.etGroupDesc.text?.toString()?.trim().orEmpty()
    val repository = sheet.repository
    val token = repository.getAuthToken() ?: return
    binding.btnCreateGroup.isEnabled = false
    val members = Gson().toJson(sheet.selectedMembers.map { it.toString() })
    val response = try {
        repository.apiService.createGroup(token, name, description, sheet.mode, members, null)
    } catch (e: Exception) {
        null
    }
    val body = response?.body()
    if (response == null || !response.isSuccessful || body == null || body.status == "error") {
        sheet.binding?.btnCreateGroup?.isEnabled = true
        if (sheet.isAdded) {
            ErrorNotifier.showToastForFragment(sheet, body?.message ?: "Failed to create squad", ToastType.ERROR)
        }
        return
    }
    if (sheet.isAdded) {
        ErrorNotifier.showToastForFragment(sheet, body.message ?: "Squad created", ToastType.SUCCESS)
        sheet.dismiss()
    }
}
