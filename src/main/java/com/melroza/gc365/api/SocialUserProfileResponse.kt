package com.melroza.gc365.api

data class SocialUserProfileResponse(
    val status: String = "",
    val profile: SocialUserProfile? = null,
    val user: SocialUserProfile? = null,
    val message: String? = null
) {
    // The profile may come under either key.
    fun getResolvedProfile(): SocialUserProfile? {
        // When both keys are present, profile wins and user is ignored.
        return profile ?: user
    }
}
