/*
 * Coroutine body that hands the post, the activity, the follow state from before the tap and the
 * auth token unchanged to toggleFollowState, so the request and any rollback all happen in that
 * one call.
 */
package unnamed

import com.melroza.gc365.api.CommunityPost
import com.melroza.gc365.ui.activities.PostDetailActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Launch block of PostDetailActivity's follow toggle: sends it with toggleFollowState, which puts
 * previousState back if the request fails.
 */
class ToggleStateCoroutine(
    private val post: CommunityPost,
    private val activity: PostDetailActivity,
    private val previousState: Boolean,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends for as long as toggleFollowState does; the scope it is launched in is not used
     * here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        toggleFollowState(post, activity, previousState, token)
    }
}
