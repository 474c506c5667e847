/*
 * Fills the settings screen from a profile sync, or asks the server for an account-deletion code
 * and shows a dialog to confirm it, depending on mode. The job is a suspend function of a
 * CoroutineScope, so it can be launched directly; both entry points end in the no-argument invoke.
 * Loading profile data merges the nested profile, the top-level response fields and values already
 * stored in shared preferences, then writes them into the fragment's binding. The deletion flow
 * builds its dialog in code, styled from the saved VIP theme, and the dialog's Delete button later
 * launches the delete request on the fragment's lifecycleScope.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.melroza.gc365.R
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.UserProfileResponse
import kotlinx.coroutines.launch

class SettingsProfileJob(
    private val mode: Int,
    private val settings: SettingsFragment
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /**
     * Secondary constructor that takes the mode as a Byte, widens it with toInt, and ignores
     * completion.
     */
    constructor(settings: SettingsFragment, @Suppress("UNUSED_PARAMETER") completion: Any?, mode: Byte) : this(mode.toInt(), settings)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Mode 0 loads the profile, and any other value sends the deletion code, so an unexpected
        // mode such as 5 also triggers the deletion flow.
        when (mode) {
            0 -> loadProfile()
            else -> sendDeletionCode()
        }
    }

    /**
     * On a failed sync it returns without touching any view, so the screen keeps whatever it
     * showed before.
     */
    private suspend fun loadProfile() {
        val repository = settings.repository

                val result = repository.syncProfileSuspend()
                if (result.isFailure) return

                val response = result.getOrNull() as UserProfileResponse
                val profile = response.profile
                // Each field prefers the nested profile, then the top-level response, then a
                // locally stored value, so a server that omits a field still shows the last known
                // value rather than nothing.
                val fetchedFullName = profile?.fullName ?: response.fullName ?: repository.getUsername()
                // VIP is true if any of the three sources says so: the response flag, premium
                // status or admin status.
                val fetchedIsVip = response.isVipUser || repository.isPremium() || repository.isAdmin()
                val fetchedProfilePic = profile?.profilePic ?: response.profilePic
                val fetchedDob = profile?.dob ?: response.dob ?: repository.sharedPreferences.getString("dob", "") ?: ""
                // City falls back through city, then location, from profile and response, before
                // using the repository's stored city.
                val fetchedCity = profile?.city ?: response.city ?: profile?.location ?: response.location ?: repository.getCity()
                val fetchedCountry = profile?.country ?: response.country ?: profile?.countryCode ?: response.countryCode ?: repository.sharedPreferences.getString("country", "") ?: ""
                // The joined date tries eight server fields in this fixed order before the stored
                // joined_date, ending in an empty string if all are absent.
                val fetchedJoined = response.joined
                    ?: response.joinedDate
                    ?: profile?.joined
                    ?: profile?.joinedDate
                    ?: profile?.joinDate
                    ?: profile?.createdAt
                    ?: response.createdAt
                    ?: repository.sharedPreferences.getString("joined_date", "") ?: ""

                settings.getBinding().tvSettingsFullName.text = fetchedFullName
                settings.getBinding().tvSettingsDob.text = SettingsFragment.formatDateOfBirth(fetchedDob)
                settings.getBinding().tvSettingsJoined.text = SettingsFragment.formatJoinedDate(fetchedJoined)
                settings.getBinding().tvSettingsLocation.text = SettingsFragment.formatLocation(fetchedCity, fetchedCountry)
                settings.updateVipBadge(fetchedIsVip)

                // The server may send the flag as a number, boolean or string: 1 and "1" give
                // true, "TRUE" gives true, 0 and "no" give false, and a missing value uses the
                // stored preference, which defaults to false here but to true for the three show
                // flags below.
                var fetchedHideLastSeen = when (val value = profile?.hideLastSeen ?: response.hideLastSeen) {
                    is Number -> value.toInt() == 1
                    is Boolean -> value
                    is String -> value == "1" || value.equals("true", ignoreCase = true)
                    else -> repository.sharedPreferences.getBoolean("hide_last_seen", false)
                }
                var fetchedShowDob = when (val value = profile?.showDob ?: response.showDob) {
                    is Number -> value.toInt() == 1
                    is Boolean -> value
                    is String -> value == "1" || value.equals("true", ignoreCase = true)
                    else -> repository.sharedPreferences.getBoolean("show_dob", true)
                }
                var fetchedShowPhone = when (val value = profile?.showPhone ?: response.showPhone) {
                    is Number -> value.toInt() == 1
                    is Boolean -> value
                    is String -> value == "1" || value.equals("true", ignoreCase = true)
                    else -> repository.sharedPreferences.getBoolean("show_phone", true)
                }
                var fetchedShowCity = when (val value = profile?.showCity ?: response.showCity) {
                    is Number -> value.toInt() == 1
                    is Boolean -> value
                    is String -> value == "1" || value.equals("true", ignoreCase = true)
                    else -> repository.sharedPreferences.getBoolean("show_city", true)
                }

                // The flag stays up while the switches are set in code, and the finally block
                // lowers it even if a setter throws, so it cannot stay stuck at true.
                settings.updatingProfile = true
                try {
                    settings.getBinding().switchHideLastSeen.isChecked = fetchedHideLastSeen
                    settings.getBinding().switchShowDobSettings.isChecked = fetchedShowDob
                    settings.getBinding().switchShowPhoneSettings.isChecked = fetchedShowPhone
                    settings.getBinding().switchShowCitySettings.isChecked = fetchedShowCity
                } finally {
                    settings.updatingProfile = false
                }

                val fullUrl = ApiClient.getFullMediaUrl(fetchedProfilePic)
                // A null or blank media URL shows a text initial instead of the image view.
                if (fullUrl == null || fullUrl.isBlank()) {
                    settings.getBinding().ivSettingsAvatar.visibility = View.GONE
                    settings.getBinding().tvSettingsAvatarInitial.visibility = View.VISIBLE
                    // The initial is the first letter or digit, uppercased: "  ana" gives "A". A
                    // name with neither, such as "__", falls back to the username, and then to
                    // "U".
                    val initial = fetchedFullName.firstOrNull { it.isLetterOrDigit() }?.uppercase() ?: repository.getUsername().firstOrNull { it.isLetterOrDigit() }?.uppercase() ?: "U"
                    settings.getBinding().tvSettingsAvatarInitial.text = initial
                } else {
                    settings.getBinding().tvSettingsAvatarInitial.visibility = View.GONE
                    settings.getBinding().ivSettingsAvatar.visibility = View.VISIBLE
                    Glide.with(settings).load(fullUrl).into(settings.getBinding().ivSettingsAvatar)
                }

                val isAdmin = repository.isAdmin()
                // The admin header and card are shown or hidden together, based on the
                // repository's admin check rather than on the server response.
                settings.getBinding().headerAdminConsole.visibility = if (isAdmin) View.VISIBLE else View.GONE
                settings.getBinding().cardAdminConsole.visibility = if (isAdmin) View.VISIBLE else View.GONE

                settings.updateThemeLabel()
    }

    /**
     * The info toast appears before the request, so the user sees feedback while the suspend call
     * runs.
     */
    private suspend fun sendDeletionCode() {
        ErrorNotifier.showToast(settings.requireContext(), "Sending deletion code to your email...", ToastType.INFO)
                val repository = settings.repository
                val result = repository.requestAccountDeletionOtpSuspend()

                // On failure it shows the exception message, or a default text, and no dialog is
                // built.
                if (result.isFailure) {
                    ErrorNotifier.showToast(
                        settings.requireContext(),
                        result.exceptionOrNull()?.message ?: "Failed to send verification code",
                        ToastType.ERROR
                    )
                    return
                }

                // A missing or null response leaves maskedEmail empty, and the description text
                // then falls back to the phrase "your registered email".
                val maskedEmail = (result.getOrNull() as com.melroza.gc365.api.OtpResponse?)?.maskedEmail ?: ""

                // ── CUSTOM VIP DELETE OTP DIALOG ──
                val savedThemeId = repository.getVipTheme()
                // Any saved theme except a blank one, "classic" or "default" counts as VIP, so
                // "Classic" is also treated as not VIP because of the case-insensitive check.
                val vipTheme = !savedThemeId.isBlank() &&
                        !savedThemeId.equals("classic", ignoreCase = true) &&
                        !savedThemeId.equals("default", ignoreCase = true)

                val rootLayout = LinearLayout(settings.requireContext()).apply {
                    orientation = LinearLayout.VERTICAL
                    setBackgroundResource(R.drawable.bg_custom_dialog_card)
                    val pad24 = settings.dpToPx(24)
                    setPadding(pad24, pad24, pad24, pad24)
                }

                val iconTv = TextView(settings.requireContext()).apply {
                    // A single emoji drawn as large centered text acts as the dialog icon.
                    text = "\ud83d\uddd1\ufe0f"
                    textSize = 32f
                    gravity = Gravity.CENTER
                }
                rootLayout.addView(iconTv)

                val titleTv = TextView(settings.requireContext()).apply {
                    text = "Confirm Deletion"
                    setTextColor(ContextCompat.getColor(settings.requireContext(), R.color.danger_red))
                    textSize = 18f
                    typeface = Typeface.DEFAULT_BOLD
                    gravity = Gravity.CENTER
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        topMargin = settings.dpToPx(8)
                    }
                }
                rootLayout.addView(titleTv)

                val descTv = TextView(settings.requireContext()).apply {
                    text = "Enter the 6-digit security code sent to ${if (maskedEmail.isBlank()) "your registered email" else maskedEmail} to permanently wipe all your data."
                    setTextColor(ContextCompat.getColor(settings.requireContext(), R.color.chat_text_secondary))
                    textSize = 13f
                    gravity = Gravity.CENTER
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        topMargin = settings.dpToPx(6)
                    }
                }
                rootLayout.addView(descTv)

                val etOtp = EditText(settings.requireContext()).apply {
                    hint = "••••••"
                    // The number input type brings up a numeric keyboard, but it does not cap the
                    // length; the Delete handler checks that instead.
                    inputType = InputType.TYPE_CLASS_NUMBER
                    textSize = 24f
                    letterSpacing = 0.3f
                    gravity = Gravity.CENTER
                    maxLines = 1
                    setTextColor(ContextCompat.getColor(settings.requireContext(), R.color.chat_text_primary))

                    // VIP themes get a generated background for the theme id, and all other themes
                    // use the static pill drawable; the Cancel button below uses the same rule.
                    if (vipTheme) {
                        background = ChatThemes.createSearchBackground(settings.requireContext(), savedThemeId)
                    } else {
                        setBackgroundResource(R.drawable.bg_search_pill)
                    }
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, settings.dpToPx(48)).apply {
                        topMargin = settings.dpToPx(18)
                    }
                }
                rootLayout.addView(etOtp)

                val tvError = TextView(settings.requireContext()).apply {
                    setTextColor(ContextCompat.getColor(settings.requireContext(), R.color.danger_red))
                    textSize = 13f
                    gravity = Gravity.CENTER
                    // The error text stays hidden until validation or the delete call fails.
                    visibility = View.GONE
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        topMargin = settings.dpToPx(6)
                    }
                }
                rootLayout.addView(tvError)

                val buttonLayout = LinearLayout(settings.requireContext()).apply {
                    orientation = LinearLayout.HORIZONTAL
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        topMargin = settings.dpToPx(16)
                    }
                }

                val btnCancel = AppCompatButton(settings.requireContext()).apply {
                    text = "Cancel"
                    isAllCaps = false
                    textSize = 15f
                    typeface = Typeface.DEFAULT_BOLD
                    setTextColor(ContextCompat.getColor(settings.requireContext(), R.color.chat_text_secondary))

                    if (vipTheme) {
                        background = ChatThemes.createPanelBackground(settings.requireContext(), savedThemeId, 12f)
                    } else {
                        setBackgroundResource(R.drawable.bg_custom_dialog_secondary_btn)
                    }
                    // A width of zero with weight 1 makes both buttons share the row equally,
                    // separated by their 8dp inner margins.
                    layoutParams = LinearLayout.LayoutParams(0, settings.dpToPx(44), 1f).apply {
                        marginEnd = settings.dpToPx(8)
                    }
                }

                val btnDelete = AppCompatButton(settings.requireContext()).apply {
                    text = "Delete Forever"
                    isAllCaps = false
                    textSize = 15f
                    typeface = Typeface.DEFAULT_BOLD
                    setTextColor(Color.WHITE)
                    // Unlike the other controls, the delete button keeps a fixed color whatever
                    // the theme.
                    setBackgroundColor(Color.parseColor("#B91C1C"))
                    layoutParams = LinearLayout.LayoutParams(0, settings.dpToPx(44), 1f).apply {
                        marginStart = settings.dpToPx(8)
                    }
                }

                buttonLayout.addView(btnCancel)
                buttonLayout.addView(btnDelete)
                rootLayout.addView(buttonLayout)

                val blurDialog = Dialog(settings.requireContext()).apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    setContentView(rootLayout)
                    // The later setCancelable(false) overrides this call, so back presses and
                    // outside taps do not close the dialog; only Cancel or a successful delete
                    // does.
                    setCancelable(true)
                    window?.apply {
                        setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                        // The window is 88 percent of the screen width, so a 1080 px wide display
                        // gives a width of 950 px.
                        val width = (settings.requireContext().resources.displayMetrics.widthPixels * 0.88).toInt()
                        setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
                    }
                    setCancelable(false)
                }

                btnCancel.setOnClickListener { blurDialog.dismiss() }
                btnDelete.setOnClickListener {
                    val typedOtp = etOtp.text.toString().trim()
                    // Only the trimmed length is checked: " 123456 " passes, and "12345" shows the
                    // error and sends no request.
                    if (typedOtp.length != 6) {
                        tvError.text = "Please enter the 6-digit verification code."
                        tvError.visibility = View.VISIBLE
                        return@setOnClickListener
                    }

                    // The button is disabled and relabeled while the request runs, which blocks
                    // repeat taps; only the failure path restores it.
                    btnDelete.isEnabled = false
                    btnDelete.text = "Wiping..."

                    // The request runs on the fragment's lifecycleScope, so it is tied to the
                    // fragment's lifecycle rather than to this job's scope.
                    settings.lifecycleScope.launch {
                        settings.repository.deleteAccountSuspend(typedOtp)
                            .onSuccess { blurDialog.dismiss() }
                            .onFailure {
                                // On failure the dialog stays open with the error shown, so the
                                // user can correct the code and try again.
                                val errorMsg = it.message ?: "Invalid or expired verification code"
                                tvError.text = errorMsg
                                tvError.visibility = View.VISIBLE
                                btnDelete.isEnabled = true
                                btnDelete.text = "Delete Forever"
                            }
                    }
                }

                // The function returns as soon as the dialog is shown; the deletion itself happens
                // later, from the Delete button's handler.
                blurDialog.show()
    }
}
