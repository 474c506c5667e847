/*
 * Describes a user profile that Gson builds from JSON, where several fields accept alternate key
 * names and the visibility and role flags are held as untyped values. Only is_online goes through
 * a custom adapter, which turns booleans, numbers and strings into a Boolean. The other flags stay
 * as raw values, and isVipUser combines two of them through isTruthy.
 */
package com.melroza.gc365.api

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Fields typed Any? keep whatever JSON type arrived, such as a Boolean, a Double or a String. For
 * fields with alternate names, Gson keeps whichever matching key it reads last.
 */
data class UserProfile(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("username") val username: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("masked_email") val maskedEmail: String? = null,
    @SerializedName("full_name") val fullName: String? = null,
    @SerializedName("bio") val bio: String? = null,
    @SerializedName("dob") val dob: String? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("location") val location: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName(value = "phone_number", alternate = ["phone", "mobile", "mobile_number", "contact_number", "phone_no", "phoneNumber"]) val phoneNumber: String? = null,
    @SerializedName(value = "country_code", alternate = ["countryCode", "dial_code", "dialCode"]) val countryCode: String? = null,
    @SerializedName("profile_pic") val profilePic: String? = null,
    @SerializedName("preferred_language") val preferredLanguage: String? = null,
    @SerializedName("is_admin") val isAdmin: Any? = null,
    @SerializedName("is_vip") val isVip: Any? = null,
    @SerializedName("vip_theme") val vipTheme: String? = null,
    @SerializedName("vip_custom_title") val vipCustomTitle: String? = null,
    @SerializedName("vip_badge_emoji") val vipBadgeEmoji: String? = null,
    @SerializedName("stealth_mode") val stealthMode: Any? = null,
    @SerializedName("hide_last_seen") val hideLastSeen: Any? = null,
    @SerializedName("vip_expires_at") val vipExpiresAt: String? = null,
    @SerializedName(value = "social_handle", alternate = ["social_Social"]) val socialHandle: String? = null,
    @SerializedName("joined") val joined: String? = null,
    @SerializedName("joined_date") val joinedDate: String? = null,
    @SerializedName("join_date") val joinDate: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @JsonAdapter(LenientBooleanAdapter::class) @SerializedName("is_online") val isOnline: Boolean = false,
    @SerializedName("last_seen") val lastSeen: String? = null,
    @SerializedName("last_active_formatted") val lastActiveFormatted: String? = null,
    @SerializedName("status_text") val statusText: String? = null,
    @SerializedName("status_emoji") val statusEmoji: String? = null,
    @SerializedName("status_color") val statusColor: String? = null,
    @SerializedName("show_dob") val showDob: Any? = null,
    @SerializedName(value = "show_phone", alternate = ["show_mobile", "is_phone_visible", "showPhone", "phone_visible"]) val showPhone: Any? = null,
    @SerializedName("show_city") val showCity: Any? = null
) {
    // Admins count as VIP. Because of the short-circuit, isAdmin is only checked when isVip is not
    // truthy.
    val isVipUser: Boolean get() = isTruthy(isVip) || isTruthy(isAdmin)
}

// Reads a boolean sent as a boolean, a number or a string.
private class LenientBooleanAdapter : TypeAdapter<Boolean>() {
    override fun write(out: JsonWriter, value: Boolean?) {
        // A null value is written as false, so the output is always a JSON boolean and never null.
        out.value(value == true)
    }

    /**
     * The peeked token picks the branch, and each branch consumes exactly one value so the reader
     * stays aligned with the next field.
     */
    override fun read(reader: JsonReader): Boolean = when (reader.peek()) {
        JsonToken.BOOLEAN -> reader.nextBoolean()
        // Any nonzero number is true, including negatives and fractions: 0.5 gives true, and 0
        // gives false.
        JsonToken.NUMBER -> reader.nextDouble() != 0.0
        // The trimmed text is true if it equals "true" in any case or parses as a nonzero number:
        // " TRUE " and "1" give true, while "0.0", "yes" and "false" give false.
        JsonToken.STRING -> reader.nextString().trim().let { s ->
            s.equals("true", ignoreCase = true) || (s.toDoubleOrNull() ?: 0.0) != 0.0
        }
        // The null is consumed so the reader advances. Arrays or objects are skipped whole and
        // read as false.
        JsonToken.NULL -> { reader.nextNull(); false }
        else -> { reader.skipValue(); false }
    }
}
