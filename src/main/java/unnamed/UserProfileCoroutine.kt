package unnamed

import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.FollowUserItem
import com.melroza.gc365.ui.activities.UserProfileActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private suspend fun UserProfileActivity.toggleFollowUser(token: String, user: FollowUserItem) = ApiClient.service.toggleFollow(token, user.username)

/**
 * Redraws the weather summary once a second until the scope is cancelled; nothing is drawn while
 * weather is null.
 */
private suspend fun CoroutineScope.refreshWeatherEverySecond(activity: UserProfileActivity) {
    while (isActive) {
        activity.weather?.let { activity.binding.tvUserProfileWeather.text = it.formatSummary() }
        delay(1_000L)
    }
}

/**
 * Launch block kept in UserProfileActivity's profileJob (so a newer one, and onDestroy, cancel it):
 * redraws the weather line every second; the profile itself is loaded by AvatarFetchJob.
 */
class UserProfileCoroutine(
    private val activity: UserProfileActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.refreshWeatherEverySecond(activity)
    }
}
