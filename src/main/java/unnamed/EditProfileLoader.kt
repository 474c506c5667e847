/*
 * Fills the edit-profile form from a fresh server sync. Each field takes the nested profile value
 * first, then the same field on the top-level response, treats blank text as missing, and falls
 * back to the caller's default. The resolved values then go into the text fields, preferences,
 * selectors and avatar. Focused fields keep what the user is typing, and selectors are set only
 * while hasChanges is false.
 */
package unnamed

import com.melroza.gc365.ui.activities.EditProfileActivity

suspend fun EditProfileActivity.loadEditProfile(defaultFullName: String, defaultBio: String, defaultPhone: String, defaultEmail: String, defaultLocation: String, defaultGender: String, defaultCountry: String, defaultLanguage: String, defaultCountryCode: String) {
    val result = repository.syncProfileSuspend()
    // Nothing is updated when the profile could not be loaded
    val response = result.getOrNull() as com.melroza.gc365.api.UserProfileResponse? ?: return

    val profile = response.profile

    var fullName = profile?.fullName ?: response.fullName
    if (fullName != null && fullName.isBlank()) {
        fullName = null
    }
    if (fullName == null) fullName = defaultFullName

    // Unlike the other fields, a blank bio is kept rather than replaced by defaultBio, so an empty
    // bio from the server clears the field.
    val bio = profile?.bio ?: response.bio ?: defaultBio

    var phone = profile?.phoneNumber ?: response.phoneNumber
    if (phone != null && phone.isBlank()) {
        phone = null
    }
    if (phone == null) phone = defaultPhone

    var email = profile?.email ?: response.email
    if (email != null && email.isBlank()) {
        email = null
    }
    if (email == null) email = defaultEmail

    var location = profile?.location ?: response.location
    // City is consulted only when location is null, not when it is blank. For example, a location
    // of "" with a city of "Pune" still ends at defaultLocation.
    if (location == null) {
        location = profile?.city ?: response.city
    }
    if (location != null && location.isBlank()) {
        location = null
    }
    if (location == null) location = defaultLocation

    // The date of birth has no default argument. It falls back to the stored "dob" preference and
    // then to an empty string before formatDob runs.
    var dobValue = profile?.dob ?: response.dob
    if (dobValue == null) {
        dobValue = repository.prefs.getString("dob", "")
    }
    if (dobValue == null) dobValue = ""
    val dob = EditProfileActivity.formatDob(dobValue)

    var gender = profile?.gender ?: response.gender
    if (gender != null && gender.isBlank()) {
        gender = null
    }
    if (gender == null) gender = defaultGender

    var country = profile?.country ?: response.country
    if (country != null && country.isBlank()) {
        country = null
    }
    if (country == null) country = defaultCountry

    var lang = profile?.preferredLanguage ?: response.preferredLanguage
    if (lang != null && lang.isBlank()) {
        lang = null
    }
    if (lang == null) lang = defaultLanguage

    var pic = profile?.profilePic ?: response.profilePic
    if (pic != null && pic.isBlank()) {
        pic = null
    }
    // With no server picture, the avatar path already held is kept and reloaded below.
    if (pic == null) pic = avatarPath

    var cc = profile?.countryCode ?: response.countryCode
    if (cc != null && cc.isBlank()) {
        cc = null
    }
    if (cc == null) cc = defaultCountryCode

    // Fields the user is currently editing are left untouched
    if (!binding.etEditFullName.hasFocus()) binding.etEditFullName.setText(fullName)
    if (!binding.etEditBio.hasFocus()) binding.etEditBio.setText(bio)
    if (!email.isBlank()) {
        repository.prefs.edit().putString("email", email).apply()
        if (!binding.etEditEmail.hasFocus()) binding.etEditEmail.setText(email)
    }
    // The phone number is saved even while its field has focus; only the displayed text is
    // skipped.
    if (!phone.isBlank()) {
        repository.savePhoneNumber(phone)
        if (!binding.etEditPhone.hasFocus()) {
            // The shown number drops the resolved country code, or else a literal "+91". The match
            // is case-sensitive, and only one prefix is removed: "+447700900" with cc "+44" shows
            // "7700900".
            var displayPhone = phone
            if (displayPhone.startsWith(cc, false)) {
                displayPhone = displayPhone.removePrefix(cc)
            } else if (displayPhone.startsWith("+91", false)) {
                displayPhone = displayPhone.removePrefix("+91")
            }
            binding.etEditPhone.setText(displayPhone)
        }
    }
    if (!binding.etEditLocation.hasFocus()) binding.etEditLocation.setText(location)
    if (!binding.etEditDob.hasFocus()) binding.etEditDob.setText(dob)

    // Once the user has changed something, server values no longer overwrite the gender, country,
    // language or country code.
    if (!hasChanges) {
        selectGender(gender)
        selectCountry(country)
        selectLanguage(lang)
        setCountryCode(cc)
    }

    // avatarPath is stored before loading, so a later sync without a picture falls back to this
    // one.
    avatarPath = pic
    loadAvatar(fullName, pic)
    updateStatusDisplay()
}
