/*
 * Runs one saved-post action when invoked as a Function0. Kind 0 updates the post locally, and
 * kind 4 hands off to CoroutineHelpers.reportContent. Kind 1 and every other kind build a suspend
 * block, which is launched in the activity's lifecycle scope and so is cancelled with that
 * lifecycle.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;

import com.melroza.gc365.api.CommunityPost;
import com.melroza.gc365.ui.activities.SavedPostsActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Callbacks of the saved posts screen. kind 0: a comment was posted, so the post's count grows;
 * kind 1: the unsave was confirmed; kind 3 and 4 are the options sheet's actions, muting the
 * post's author and reporting the post.
 */
public final class SavedPostCallback implements Function0 {
    public final SavedPostsActivity activity;
    public final CommunityPost post;
    public final byte kind;

    public SavedPostCallback(CommunityPost post, SavedPostsActivity activity, byte kind) {
        this.post = post;
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Same as the other constructor with the first two arguments swapped, so call sites may pass
     * them in either order.
     */
    public SavedPostCallback(SavedPostsActivity activity, CommunityPost post, byte kind) {
        this(post, activity, kind);
    }

    @Override
    public final Object invoke() {
        SavedPostsActivity activity = this.activity;
        CommunityPost post = this.post;
        Function2 block;
        switch (this.kind) {
            case 0:
                // Only the in-memory post changes, and the whole list is redrawn rather than the
                // one row.
                post.setComments_count(post.getComments_count() + 1);
                activity.adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            case 1:
                block = (scope, continuation) -> ActionCoroutineKt.unsavePost(activity, post, (kotlin.coroutines.Continuation) continuation);
                break;
            case 4:
                // The same reasons sheet and request as the feed's report.
                CoroutineHelpers.reportContent(activity, "community_post", post.getId(), activity.repository, LifecycleOwnerKt.getLifecycleScope(activity), () -> Unit.INSTANCE);
                return Unit.INSTANCE;
            default: {
                // kind 3 mutes (SavedPostsAction action 1).
                SavedPostsAction action = new SavedPostsAction(activity, post.getUsername(), (byte) 1);
                block = (scope, continuation) -> action.run((kotlin.coroutines.Continuation) continuation);
                break;
            }
        }
        // Only kind 1 and the default path reach this launch; kinds 0 and 4 have already returned.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
