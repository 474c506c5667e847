package unnamed

import com.melroza.gc365.ui.activities.UserProfileActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Launch block that finishes UserProfileActivity's shared-media row (kind 17): a media count found
 * by the local history scan is cached for the next visit; when neither the scan, the cache nor the
 * intent gave a count, the empty row is shown, which ends the shimmer.
 */
class ProcessUserTurnJob(
    private val activity: UserProfileActivity,
    private val openAction: UserProfileActionCallback,
    private val items: ArrayList<SharedMediaItem>,
    private val counter: Ref.IntRef,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val count = counter.element
        if (count > 0) {
            UserProfileCache.putCountryCallingCode(count, activity.username)
        } else if (UserProfileCache.getCountryCallingCode(activity.username) == null &&
            activity.intent.getIntExtra("extra_media_docs_count", -1) < 0) {
            activity.showSharedMedia(items, 0, openAction)
        }
    }
}
