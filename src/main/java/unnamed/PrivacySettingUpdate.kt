/*
 * Sends one privacy switch change to the server and reports the result with a toast. The setting
 * index picks, in matching when blocks, the preference key, the success message, the request field
 * that carries serverValue, and the switch. On a successful reply only the toast is shown. On any
 * other reply, or on an exception, the stored preference and the switch are set back to the
 * opposite of enabled. The failure path reads the binding through getBinding(), while the
 * exception path allows a null binding and a missing context.
 */
package unnamed

import androidx.appcompat.widget.SwitchCompat
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.UpdateProfileRequest
import java.util.concurrent.CancellationException

/**
 * setting picks the setting: 0 hide last seen, 1 date of birth, 2 phone, anything else city.
 * serverValue is sent to the server and enabled is the new switch state.
 */
suspend fun privacySettingUpdate(activity: SettingsFragment, setting: Int, serverValue: Int, enabled: Boolean) {
            // The key names the boolean preference rewritten on revert, so it must stay in step
            // with the request field chosen below; for example, setting 2 pairs show_phone with
            // showPhone.
            val key = when (setting) {
                0 -> "hide_last_seen"
                1 -> "show_dob"
                2 -> "show_phone"
                else -> "show_city"
            }
            val successMsg = when (setting) {
                0 -> if (enabled) "Last seen is now hidden (Reciprocal privacy enabled)" else "Last seen is now visible"
                1 -> if (enabled) "Date of Birth is now visible on profile" else "Date of Birth is now hidden"
                2 -> if (enabled) "Mobile number is now visible on profile" else "Mobile number is now hidden"
                else -> if (enabled) "City is now visible on profile" else "City is now hidden"
            }
            try {
                // A missing token is sent as an empty string rather than skipping the call.
                val token = activity.repository.getAuthToken() ?: ""
                val localName = activity.repository.getFullName()
                val request = when (setting) {
                    0 -> UpdateProfileRequest(localName, hideLastSeen = serverValue)
                    1 -> UpdateProfileRequest(localName, showDob = serverValue)
                    2 -> UpdateProfileRequest(localName, showPhone = serverValue)
                    else -> UpdateProfileRequest(localName, showCity = serverValue)
                }
                val res = ApiClient.service.updateProfile(token, request)
                // Both an HTTP success and a body status of "success" are required; a 2xx reply
                // with any other status is handled as a failure.
                if (res.isSuccessful && res.body()?.status == "success") {
                    activity.context?.let { ErrorNotifier.showToast(it, successMsg, ToastType.SUCCESS) }
                } else {
                    // revert on failure
                    activity.repository.prefs.edit().putBoolean(key, !enabled).apply()
                    // The flag is raised only while the switch is flipped back, and finally clears
                    // it even if the binding lookup throws.
                    activity.updatingProfile = true
                    try {
                        val swRef: SwitchCompat = when (setting) {
                            0 -> activity.getBinding().switchHideLastSeen
                            1 -> activity.getBinding().switchShowDobSettings
                            2 -> activity.getBinding().switchShowPhoneSettings
                            else -> activity.getBinding().switchShowCitySettings
                        }
                        swRef.isChecked = !enabled
                    } finally { activity.updatingProfile = false }
                    ErrorNotifier.showToast(activity.requireContext(), "Failed to update privacy setting", ToastType.ERROR)
                }
            } catch (e: Exception) {
                // Coroutine cancellation is rethrown, so a cancelled update is neither reverted
                // nor reported as a network error.
                if (e is CancellationException) throw e
                activity.repository.prefs.edit().putBoolean(key, !enabled).apply()
                activity.updatingProfile = true
                try {
                    val swRef: SwitchCompat? = when (setting) {
                        0 -> activity.binding?.switchHideLastSeen
                        1 -> activity.binding?.switchShowDobSettings
                        2 -> activity.binding?.switchShowPhoneSettings
                        else -> activity.binding?.switchShowCitySettings
                    }
                    // With enabled true, the switch ends unchecked and the preference is stored as
                    // false.
                    swRef?.isChecked = !enabled
                } finally { activity.updatingProfile = false }
                val context = activity.context
                if (context != null) {
                    ErrorNotifier.showToast(context, "Network error: ${e.localizedMessage}", ToastType.ERROR)
                }
            }
        }
