package unnamed

import com.melroza.gc365.ui.activities.UserProfileActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Launch block of UserProfileActivity's profile fetch (kind 2); the raw avatar value is passed on
 * so the load keeps it when the server has none.
 */
class AvatarFetchJob(
    private val activity: UserProfileActivity,
    private val avatar: String?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadProfile(avatar ?: "")
    }
}
