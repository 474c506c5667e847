package unnamed

/**
 * Suspend function to fetch all posts associated with a specific user.
 */
private suspend fun com.melroza.gc365.ui.activities.SocialProfileActivity.fetchUserPosts(username: String) =
    com.melroza.gc365.api.ApiClient.service.getUserPosts(username, this.username)

/**
 * Suspend function to fetch the social profile data for a user.
 */
private suspend fun com.melroza.gc365.ui.activities.SocialProfileActivity.fetchSocialProfile(username: String) =
    com.melroza.gc365.api.ApiClient.service.getSocialUserProfile(username, this.username)

/**
 * Suspend function to toggle the follow status for a specific user.
 */
private suspend fun com.melroza.gc365.ui.activities.SocialProfileActivity.toggleFollow(username: String) =
    com.melroza.gc365.api.ApiClient.service.toggleFollow(username, this.username)
