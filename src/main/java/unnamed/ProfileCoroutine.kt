/*
 * Suspend extension functions that do profile and chat work for several activities: deleting chat
 * messages, loading social notifications, uploading a profile picture and filling a social profile
 * screen. The activity-bound functions call the repository or ApiClient, then write to the
 * activity's view binding or show a toast. While the activity is alive, toasts go through
 * ErrorNotifier; once it is finishing or destroyed, a plain Toast on the application context is
 * used instead. ChatRepository.loadNotifications returns a Result and does not touch the UI.
 * ProfileCoroutine wraps two of these functions as a launchable block and picks one by the type of
 * activity it was built with.
 */
package unnamed

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.ChatMessage
import com.melroza.gc365.api.UpdateProfileRequest
import com.melroza.gc365.api.isTruthy
import com.melroza.gc365.ui.activities.ChatActivity
import com.melroza.gc365.ui.activities.EditProfileActivity
import com.melroza.gc365.ui.activities.SocialProfileActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MultipartBody
import com.melroza.gc365.R

/**
 * Removes the given messages through the repository, reports how many went and then calls
 * initChatMode.
 */
suspend fun ChatActivity.deleteMessages(messages: List<ChatMessage>) {
    withContext(Dispatchers.IO, ChatCoroutine(messages, this@deleteMessages, null, 3.toByte()))
    // Messages are handled one at a time in list order, archive before fetch. The toast only
    // appears after every repository call has returned. An exception from any call propagates and
    // skips both the toast and the reload.
    for (msg in messages) {
        repository.archiveSuspend(msg.id)
        repository.fetchRecentSuspend(msg.id)
    }
    // One message gives "Message deleted", while three give "3 messages deleted".
    val toastMsg = if (messages.size == 1) "Message deleted" else "${messages.size} messages deleted"
    // ErrorNotifier gets the activity only while it is alive. Otherwise the toast uses the
    // application context, and any exception from it is swallowed.
    if (!isFinishing && !isDestroyed) {
        ErrorNotifier.showToast(this@deleteMessages, toastMsg, ToastType.INFO)
    } else {
        try {
            Toast.makeText(applicationContext, toastMsg, Toast.LENGTH_SHORT).show()
        } catch (_: Exception) {}
    }
    // Waits 300 ms after the toast before initChatMode runs.
    delay(300)
    initChatMode()
}
/**
 * Fails at once without a token. An unsuccessful HTTP reply, a missing body or a status other than
 * "success" returns an empty success list, so Result.failure only carries exceptions thrown
 * outside the per-item parsing.
 */
suspend fun ChatRepository.loadNotifications(): Result<List<com.melroza.gc365.api.SocialNotification>> {
    val token = getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
    val currentUsername = getUsername()
    
    return try {
        val resp = apiService.getSocialNotifications(token)
        val body = resp.body()
        if (!resp.isSuccessful || body == null) {
            return Result.success(emptyList())
        }
        // A missing status field becomes an empty string, which fails the check and gives an empty
        // list.
        val status = body.get("status")?.asString ?: ""
        if (status != "success") return Result.success(emptyList())
        val gson = ApiClient.gson
        val list = mutableListOf<com.melroza.gc365.api.SocialNotification>()
        // Each array element is parsed on its own, so a malformed notification is dropped without
        // losing the rest. A missing array leaves the list empty.
        body.getAsJsonArray("notifications")?.forEach { el ->
            try {
                val notification: com.melroza.gc365.api.SocialNotification = gson.fromJson(el, com.melroza.gc365.api.SocialNotification::class.java)
                list.add(notification)
            } catch (_: Exception) {}
        }
        
        // Mark senders the user already follows, from the following list or the local cache
        val followNotifs = list.filter { it.type == "follow" }
        // The following list is fetched only when at least one follow notification exists and a
        // username is known. The flagging loop then runs over every notification, not only the
        // follow ones.
        if (followNotifs.isNotEmpty() && currentUsername.isNotBlank()) {
            // If the following request fails or throws, the set stays empty and only the local
            // cache can mark a sender as followed.
            var followingSet: Set<String> = emptySet()
            try {
                val followingResp = apiService.getFollowing(token, currentUsername)
                if (followingResp.isSuccessful) {
                    followingSet = followingResp.body()?.users?.map { it.username.lowercase().trim() }?.toSet() ?: emptySet()
                }
            } catch (_: Exception) {}
            
            for (notif in list) {
                // Both sides are lowercased and trimmed, so a sender " Foo " matches "foo" in the
                // following list.
                val senderLower = notif.sender_username.lowercase().trim()
                if (senderLower.isNotBlank()) {
                    if (followingSet.contains(senderLower)) {
                        // A match in the server list sets the flag and writes the follow status to
                        // the local database, keeping the cache read below in step.
                        notif.is_following_sender = true
                        dbHelper.updateFollowStatus(senderLower, true)
                    } else if (!notif.is_following_sender) {
                        val cachedProfile = dbHelper.getSocialProfile(senderLower)
                        if (cachedProfile?.isFollowing == true) {
                            notif.is_following_sender = true
                        }
                    }
                }
            }
        }
        
        Result.success(list)
    } catch (e: Exception) {
        Result.failure(e)
    }
}

/**
 * Sends the image as a multipart JPEG part named profile_pic, with the token also sent as a
 * plain-text part. On success it stores the new picture in the session and sends it to the profile
 * endpoint.
 */
suspend fun EditProfileActivity.uploadProfilePic(imageFile: File, dialog: com.google.android.material.bottomsheet.BottomSheetDialog) {
    try {
        val token = repository.getAuthToken() ?: ""
        val reqFile = imageFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("profile_pic", imageFile.name, reqFile)
        val tokenStr = token.toRequestBody("text/plain".toMediaTypeOrNull())

        val resp = ApiClient.service.uploadProfilePic(token, tokenStr, body)
        // The sheet is dismissed as soon as a response arrives, whatever it says. The catch block
        // dismisses it too, so it closes on both the response and exception paths.
        dialog.dismiss()

        val body2: com.melroza.gc365.api.UploadPicResponse? = resp.body()
        val msg = body2?.message

        // Success needs a successful HTTP call plus either a "success" status or a non-blank
        // picture URL. With only the status, url can be null here.
        if (resp.isSuccessful && (body2?.status == "success" || !body2?.profilePic.isNullOrBlank())) {
            val url = body2?.profilePic
            avatarPath = url
            // The display name comes from the edit field, falling back to the stored username when
            // the field is blank.
            val n = binding.etEditFullName.text.toString().trim().ifBlank { repository.getUsername() }
            // The session is rewritten with the new picture and name. The stored premium, admin
            // and VIP theme values are passed back unchanged.
            repository.saveSession(token, repository.getUsername(), n, url, repository.isPremium(), repository.isAdmin(), repository.getVipTheme())
            loadAvatar(n, url)

            // Sending the URL to the profile endpoint is best effort. Any exception is ignored and
            // the success toast still follows.
            try {
                val updateReq = UpdateProfileRequest(
                    fullName = n,
                    token = token,
                    profilePic = url
                )
                ApiClient.service.updateProfile(token, updateReq)
            } catch (_: Exception) {}
            // The toast is posted through runOnUiThread, so it reaches the main thread whatever
            // dispatcher this function resumes on.
            if (!isFinishing && !isDestroyed) runOnUiThread { ErrorNotifier.showToast(this@uploadProfilePic, "Profile picture updated successfully! \uD83D\uDCF8", ToastType.SUCCESS) } else { try { Toast.makeText(applicationContext, "Profile picture updated successfully! \uD83D\uDCF8", Toast.LENGTH_SHORT).show() } catch (_: Exception) {} }
        } else {
            // The error text prefers the server's message, then the HTTP status message, then a
            // fixed text.
            val errMsg = msg ?: resp.message() ?: "Upload failed"
            if (!isFinishing && !isDestroyed) runOnUiThread { ErrorNotifier.showToast(this@uploadProfilePic, errMsg, ToastType.ERROR) } else { try { Toast.makeText(applicationContext, errMsg, Toast.LENGTH_SHORT).show() } catch (_: Exception) {} }
        }
    } catch (e: Exception) {
        dialog.dismiss()
        // If localizedMessage is null, the string template renders it as "null".
        val err = "Upload error: ${e.localizedMessage}"
        if (!isFinishing && !isDestroyed) runOnUiThread { ErrorNotifier.showToast(this@uploadProfilePic, err, ToastType.ERROR) } else { try { Toast.makeText(applicationContext, err, Toast.LENGTH_SHORT).show() } catch(_: Exception) {} }
    }
}
/**
 * Fetches the profile for username and binds every section of the screen. A failed result, or a
 * response whose status is "error", shows the not-found state instead.
 */
suspend fun SocialProfileActivity.loadSocialProfile() {
        val result = repository.fetchProfileByNameSuspend(username) as Result<com.melroza.gc365.api.UserProfileResponse>
        result.onSuccess {
            // Most fields below are read from the nested profile first and the top-level response
            // second, so a value present in both comes from the nested one.
            val p = it.profile
            if (it.status != "error") {
                val fetchedName = p?.fullName ?: it.fullName
                // A null, empty or blank name falls back to the username.
                fullName = fetchedName?.trim()?.ifBlank { username } ?: username
                // Country tries both name fields before the code fields. The first non-null value
                // wins, even if it is blank.
                val fetchedCountry = p?.country ?: it.country ?: p?.countryCode ?: it.countryCode
                val flag = SocialProfileActivity.countryFlag(fetchedCountry)
                
                binding.tvSocialFullName.text = fullName

                // ── Online status from the profile or the response ──
                val isOnline = p?.isOnline == true || isTruthy(it.isOnline)
                // Online when the nested boolean is true or when isTruthy accepts the response
                // field.
                if (isOnline) {
                    binding.viewOnlineDot.visibility = View.VISIBLE
                    binding.tvSocialPresence.visibility = View.VISIBLE
                    binding.tvSocialPresence.text = "● Online"
                    binding.tvSocialPresence.setTextColor(android.graphics.Color.parseColor("#10B981"))
                    AppLockManager.startPulseAnimation(binding.viewOnlineDot)
                } else {
                    binding.viewOnlineDot.visibility = View.GONE
                    // Last-seen uses the response's formatted value only if it is non-blank, then
                    // the nested formatted value, then the raw last-seen field. DateFormatter
                    // turns the chosen value into the shown text.
                    val lastSeen = it.lastActiveFormatted.let { ls -> if (ls.isNullOrBlank()) null else ls }
                        ?: p?.lastActiveFormatted ?: p?.lastSeen
                    val lastSeenStr = DateFormatter.formatOnlineStatus(lastSeen)
                    binding.tvSocialPresence.visibility = View.VISIBLE
                    binding.tvSocialPresence.text = lastSeenStr
                    binding.tvSocialPresence.setTextColor(android.graphics.Color.parseColor("#94A3B8"))
                }
                // Avatar
                val rawPic = p?.profilePic ?: it.profilePic
                // The raw path is expanded with getFullMediaUrl. When the result is null or blank,
                // avatarUrl and the avatar stay as they were.
                var finalPicUrl = com.melroza.gc365.api.ApiClient.getFullMediaUrl(rawPic)
                if (!finalPicUrl.isNullOrBlank()) {
                    avatarUrl = finalPicUrl
                    loadAvatar(finalPicUrl, fullName)
                }

                if (it.isVipUser) {
                    val emoji = p?.vipBadgeEmoji ?: it.vipBadgeEmoji
                    // A missing or unknown emoji name maps to the crown, so "fire" gives "🔥 VIP".
                    // "none" maps to an empty string, so the tag reads just "VIP".
                    val emojiStr = when (emoji?.lowercase() ?: "crown") {
                        "crown" -> "👑"; "star" -> "🌟"; "shield" -> "\uD83D\uDEE1\uFE0F"; "fire" -> "🔥"
                        "diamond" -> "💎"; "rocket" -> "🚀"; "bolt" -> "⚡"; "none" -> ""
                        else -> "👑"
                    }
                    val vipTag = if (emojiStr.isNotBlank()) "$emojiStr VIP" else "VIP"
                    binding.tvSocialVipTag.text = vipTag
                    binding.tvSocialVipTag.visibility = View.VISIBLE
                    val customTitle = (p?.vipCustomTitle ?: it.vipCustomTitle)?.trim()
                    if (!customTitle.isNullOrBlank()) {
                        binding.tvSocialCustomTitle.text = customTitle
                        binding.tvSocialCustomTitle.visibility = View.VISIBLE
                    } else binding.tvSocialCustomTitle.visibility = View.GONE
                    binding.tvSocialFullName.setTextColor(android.graphics.Color.parseColor("#F59E0B"))
                    binding.tvSocialFullName.setShadowLayer(8f, 0f, 0f, android.graphics.Color.parseColor("#80F59E0B"))
                } else {
                    // This branch resets the name colour and shadow, so the VIP styling set above
                    // is never left on a non-VIP profile.
                    binding.tvSocialVipTag.visibility = View.GONE
                    binding.tvSocialCustomTitle.visibility = View.GONE
                    binding.tvSocialFullName.setTextColor(ContextCompat.getColor(this@loadSocialProfile, R.color.chat_text_primary))
                    binding.tvSocialFullName.setShadowLayer(0f, 0f, 0f, 0)
                }

                // Launched in lifecycleScope rather than awaited, so the binding below continues
                // without waiting for this block.
                lifecycleScope.launch(block = MediaUploadCoroutine(this@loadSocialProfile, null, 23.toByte()) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

                val phone = (p?.phoneNumber ?: it.phoneNumber ?: phoneNumber)?.trim()
                val fetchedCC = p?.countryCode ?: it.countryCode
                val normPhone = if (!phone.isNullOrBlank()) UserProfileCache.normalizePhoneNumber(phone, fetchedCC) else null
                // isSelf compares usernames ignoring case. It overrides the phone, city, date of
                // birth and location privacy rules below.
                val isSelf = username.equals(repository.getUsername(), true)
                val fetchedPhoneVisible = p?.showPhone ?: it.showPhone
                // The phone row is visible for one's own profile, when the flag is truthy, or when
                // neither source sends a flag. A flag that is present but falsy hides it from
                // others.
                val phoneVisible = isSelf || isTruthy(fetchedPhoneVisible) || (p?.showPhone == null && it.showPhone == null)
                bindMobileRow(normPhone, phoneVisible)

                // ── COUNTRY ──────────────────────────────────────────────────
                if (!fetchedCountry.isNullOrBlank()) {
                    binding.rowCountry.visibility = View.VISIBLE
                    val countryLabel = try {
                        // A country code becomes its display name in the default locale. If that
                        // name is blank or building it throws, the raw value is shown.
                        java.util.Locale("", fetchedCountry.trim().uppercase()).displayCountry.ifBlank { fetchedCountry }
                    } catch (_: Exception) { fetchedCountry }
                    binding.tvCountryValue.text = if (flag.isNotBlank()) "$countryLabel $flag" else countryLabel
                } else binding.rowCountry.visibility = View.GONE

                // ── CITY ─────────────────────────────────────────────────────
                val fetchedCityVisible = p?.showCity ?: it.showCity
                // An absent city flag counts as visible, unlike an explicit falsy one.
                val cityVisible = if (fetchedCityVisible != null) isTruthy(fetchedCityVisible) else true
                val cityVal = (p?.city ?: it.city)?.trim()
                if (!cityVal.isNullOrBlank() && (isSelf || cityVisible)) {
                    binding.rowCity.visibility = View.VISIBLE
                    binding.tvCityValue.text = cityVal
                } else binding.rowCity.visibility = View.GONE

                // ── GENDER ───────────────────────────────────────────────────
                val fetchedGender = p?.gender ?: it.gender
                val genderVal = fetchedGender?.trim()
                if (!genderVal.isNullOrBlank()) {
                    binding.rowGender.visibility = View.VISIBLE
                    // Only the first character is title-cased, so "male" becomes "Male" and the
                    // rest is kept as sent.
                    binding.tvGenderValue.text = genderVal.replaceFirstChar { c -> if (c.isLowerCase()) c.titlecase() else c.toString() }
                } else binding.rowGender.visibility = View.GONE

                // ── DOB ──────────────────────────────────────────────────────
                val fetchedDobVisible = p?.showDob ?: it.showDob
                val dobVisible = if (fetchedDobVisible != null) isTruthy(fetchedDobVisible) else true
                val dobVal = (p?.dob ?: it.dob)?.trim()
                // The placeholder values "0000-00-00" and "null" hide the row just like an empty
                // value.
                if (!dobVal.isNullOrBlank() && dobVal != "0000-00-00" && !dobVal.equals("null", true)) {
                    var rawDob: String = dobVal
                    val formats = arrayOf("yyyy-MM-dd", "yyyy/MM/dd", "dd-MM-yyyy", "dd/MM/yyyy", "MM/dd/yyyy")
                    // Patterns are tried in order with lenient parsing, and the first one that
                    // yields a date wins. The date is reformatted as day, full month name and
                    // year. If no pattern parses, the trimmed raw text is shown.
                    for (f in formats) {
                        try {
                            val parser = java.text.SimpleDateFormat(f, java.util.Locale.ENGLISH).apply { isLenient = true }
                            val date = parser.parse(rawDob)
                            if (date != null) {
                                val formatter = java.text.SimpleDateFormat("d MMMM yyyy", java.util.Locale.ENGLISH)
                                rawDob = formatter.format(date)
                                break
                            }
                        } catch (ignored: Exception) {}
                    }

                    if (rawDob.isNotBlank() && (isSelf || dobVisible)) {
                        binding.rowDob.visibility = View.VISIBLE
                        binding.tvDobValue.text = rawDob
                    } else binding.rowDob.visibility = View.GONE
                } else binding.rowDob.visibility = View.GONE

                // ── LOCATION ─────────────────────────────────────────────────
                val locationVal = p?.location ?: it.location
                // Location is hidden when it exactly equals the city text. It follows the city's
                // visibility rule, since it has no flag of its own.
                if (!locationVal.isNullOrBlank() && locationVal != cityVal && (isSelf || cityVisible)) {
                    binding.rowLocation.visibility = View.VISIBLE
                    binding.tvLocationValue.text = locationVal
                } else binding.rowLocation.visibility = View.GONE

                // ── LANGUAGE ─────────────────────────────────────────────────
                val fetchedLang = p?.preferredLanguage ?: it.preferredLanguage
                val langVal = if (!fetchedLang.isNullOrBlank()) {
                    // Language codes are looked up lowercased in languageNames. An unknown code is
                    // shown as sent, and a missing or blank one shows "English".
                    languageNames[fetchedLang.lowercase()] ?: fetchedLang
                } else "English"
                binding.tvLanguageValue.text = langVal

                // ── JOINED ───────────────────────────────────────────────────
                var rawJoined: String? = it.joined ?: it.joinedDate ?: p?.joined ?: p?.joinedDate ?: p?.joinDate ?: p?.createdAt ?: it.createdAt
                // Blank, "0000-00-00" or "null" values display as "Recently".
                val joinedResult = if (rawJoined.isNullOrBlank() || rawJoined.equals("0000-00-00", true) || rawJoined.equals("null", true)) {
                    "Recently"
                } else {
                    var jStr = rawJoined.trim()
                    // Leading calendar emoji are stripped first, then a "Joined" prefix in any
                    // case. substring(6) drops exactly the six letters of that word.
                    if (jStr.startsWith("\uD83D\uDDD3\uFE0F")) jStr = jStr.removePrefix("\uD83D\uDDD3\uFE0F").trim()
                    if (jStr.startsWith("\uD83D\uDCC5")) jStr = jStr.removePrefix("\uD83D\uDCC5").trim()
                    if (jStr.startsWith("Joined", true)) jStr = jStr.substring(6).trim()
                    
                    // Text made of "B", whitespace and a four-digit year is shown as the current
                    // month name followed by that year.
                    if (jStr.matches(Regex("(?i)^B\\s+\\d{4}$"))) {
                        val year = jStr.split(" ").last().trim()
                        val currentMonth = java.text.SimpleDateFormat("MMMM", java.util.Locale.ENGLISH).format(java.util.Date())
                        "$currentMonth $year"
                    } else {
                        val timeStamp = jStr.toLongOrNull()
                        if (timeStamp != null && jStr.all { char -> char.isDigit() }) {
                            // All-digit values of up to 10 digits are read as seconds and
                            // multiplied by 1000, while longer ones are read as milliseconds. For
                            // example, 1700000000 becomes 1700000000000 ms.
                            val millis = if (jStr.length <= 10) timeStamp * 1000L else timeStamp
                            java.text.SimpleDateFormat("MMMM yyyy", java.util.Locale.ENGLISH).format(java.util.Date(millis))
                        } else {
                            var format = jStr
                            // Patterns are tried leniently in order, and the first match is shown
                            // as full month name and year. When none parses, the cleaned text is
                            // shown unchanged.
                            val dateFormats = arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", "yyyy/MM/dd", "dd-MM-yyyy", "dd/MM/yyyy", "MM/dd/yyyy", "MMMM yyyy", "MMM yyyy", "MMMM d, yyyy", "MMM d, yyyy", "dd MMMM yyyy", "dd MMM yyyy")
                            for (f in dateFormats) {
                                try {
                                    val parser = java.text.SimpleDateFormat(f, java.util.Locale.ENGLISH).apply { isLenient = true }
                                    val date = parser.parse(jStr)
                                    if (date != null) {
                                        format = java.text.SimpleDateFormat("MMMM yyyy", java.util.Locale.ENGLISH).format(date)
                                        break
                                    }
                                } catch (_: Exception) {}
                            }
                            format
                        }
                    }
                }
                binding.tvJoinedValue.text = joinedResult

                // ── BIO ──────────────────────────────────────────────────────
                val fetchedBio = p?.bio ?: it.bio
                // A missing or blank bio shows a fixed greeting.
                binding.tvSocialBio.text = if (fetchedBio.isNullOrBlank()) "Hey there! I am using GlobalChat 365 ✨" else fetchedBio

                // Social Handle
                val socialHandle = p?.socialHandle ?: it.socialHandle
                if (!socialHandle.isNullOrBlank()) {
                    // A single leading @ is removed, so the label, which adds its own @, never
                    // shows @@.
                    val cleanHandle = socialHandle.removePrefix("@").trim()
                    binding.tvSocialHandle.visibility = View.VISIBLE
                    binding.tvSocialHandle.text = "🌐 @$cleanHandle" 
                    binding.tvSocialHandle.setOnClickListener(PhoneCopyClickListener(cleanHandle, this@loadSocialProfile, 1.toByte()))
                } else binding.tvSocialHandle.visibility = View.GONE

                // Weather
                if (!locationVal.isNullOrBlank()) {
                    // Runs on the IO dispatcher only when a location is known. A null result
                    // leaves the weather field and view untouched.
                    val weather: UserWeatherState? = withContext(Dispatchers.IO, BackgroundTaskCoroutine(locationVal, username, fetchedCountry, null) as suspend kotlinx.coroutines.CoroutineScope.() -> UserWeatherState?)
                    weather?.let { w ->
                        this@loadSocialProfile.weather = w
                        binding.tvSocialWeather.visibility = View.VISIBLE
                        binding.tvSocialWeather.text = w.formatSummary()
                    }
                }
            } else showUserNotFound()
        }
        // A failed fetch shows the same not-found state as a response whose status is "error".
        result.onFailure { showUserNotFound() }
}

/**
 * Launch block built by the Java screens: with a SocialProfileActivity it loads that profile, with
 * an EditProfileActivity it uploads the confirmed picture and then closes the sheet.
 */
class ProfileCoroutine private constructor(
    private val target: Any,
    private val imageFile: File?,
    private val dialog: com.google.android.material.bottomsheet.BottomSheetDialog?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Each public constructor fixes which branch invoke takes. The EditProfileActivity form always
     * supplies imageFile and dialog.
     */
    constructor(activity: SocialProfileActivity, @Suppress("UNUSED_PARAMETER") completion: Any?, @Suppress("UNUSED_PARAMETER") kind: Byte) : this(activity, null, null)
    constructor(activity: EditProfileActivity, imageFile: File, dialog: com.google.android.material.bottomsheet.BottomSheetDialog, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(activity, imageFile, dialog)

    /**
     * The private constructor can only be reached through the two public ones, so target is always
     * one of the two activity types. The !! checks hold for the same reason.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        when (target) {
            is SocialProfileActivity -> target.loadSocialProfile()
            is EditProfileActivity -> target.uploadProfilePic(imageFile!!, dialog!!)
        }
    }
}
