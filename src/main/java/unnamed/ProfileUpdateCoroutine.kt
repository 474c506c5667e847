/*
 * Sends the edited profile to the server without reporting back to the screen.
 * ProfileUpdateCoroutine captures the field values and, when invoked, passes them by position to
 * updateProfileInBackground. That function builds an UpdateProfileRequest, adding the activity's
 * current country code, and calls updateProfile with the token. A non-success reply or an
 * exception is only logged.
 */
package unnamed

/**
 * Updates profile fields on server in background.
 */
private suspend fun updateProfileInBackground(
    name: String,
    fullName: String?,
    other: String,
    website: String,
    location: String,
    phone: String,
    birthday: String,
    activity: com.melroza.gc365.ui.activities.EditProfileActivity,
    gender: String?,
    preferredLanguage: String,
    username: String
) {
    try {
        // Blank values become null; full name and country are sent as given, even when blank.
        val reqOther = if (other.isBlank()) null else other
        val reqWebsite = if (website.isBlank()) null else website
        val reqPhone = if (phone.isBlank()) null else phone
        val reqEmail = if (phone.isBlank()) null else phone
        val reqBirthday = if (birthday.isBlank()) null else birthday

        // Fields match the caller by position, not by parameter name. The launch block's dob
        // arrives here as fullName, its gender as website, its phone as birthday and its avatar
        // path as gender.
        val request = com.melroza.gc365.api.UpdateProfileRequest(
            fullName = name,
            dob = fullName,
            bio = reqOther,
            gender = reqWebsite,
            country = location,
            location = reqPhone,
            phoneNumber = reqBirthday,
            countryCode = activity.countryCode,
            profilePic = gender,
            preferredLanguage = preferredLanguage
        )

        val response = com.melroza.gc365.api.ApiClient.service.updateProfile(username, request)
        // Success needs both an HTTP success code and a body status of "success".
        if (!(response.isSuccessful && response.body()?.status == "success")) {
            android.util.Log.w(
                "EditProfileActivity",
                "Background profile update non-success: ${response.body()?.message}"
            )
        }
    } catch (e: Exception) {
        // Exceptions are logged and swallowed, so the launching coroutine completes normally.
        android.util.Log.e("EditProfileActivity", "Background profile update failed", e)
    }
}

/**
 * Launch block of the edit-profile save (EditProfileClickListener): the arguments in the order
 * full name, dob, bio, gender, country, location, phone, screen, picture, language, token.
 */
class ProfileUpdateCoroutine(
    private val fullName: String,
    private val dob: String?,
    private val bio: String,
    private val gender: String,
    private val country: String,
    private val location: String,
    private val phone: String,
    private val activity: com.melroza.gc365.ui.activities.EditProfileActivity,
    private val avatarPath: String?,
    private val language: String,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The token becomes the username argument.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        updateProfileInBackground(fullName, dob, bio, gender, country, location, phone, activity, avatarPath, language, token)
}
