package unnamed

/** A cached social profile: its counts, the follow state and the posts as JSON. */
data class ProfileData(
    val profileName: String,
    val postsCount: Int,
    val followersCount: Int,
    val followingCount: Int,
    val isFollowing: Boolean,
    val postsJson: String?,
    val timestamp: Long
)
