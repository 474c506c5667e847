/*
 * Handles a like gesture on a community post, either from a view holder or from the post detail
 * screen. invoke plays the target's like animation and then likes the post only if it is not
 * already liked, so repeating the gesture never unlikes it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.melroza.gc365.api.CommunityPost;
import com.melroza.gc365.ui.activities.PostDetailActivity;

public final class PostLikeAction implements Function0 {
    // 0: target is a post view holder, otherwise a post detail activity.
    public final byte kind;
    /**
     * When true, invoke does nothing and just returns Unit.
     */
    public final boolean skip;
    /**
     * Cast in invoke according to kind; a target that does not match its kind throws
     * ClassCastException there.
     */
    public final Object target;
    public final CommunityPost post;

    public PostLikeAction(boolean skip, Object target, CommunityPost communityPost, byte kind) {
        this.kind = kind;
        this.skip = skip;
        this.target = target;
        this.post = communityPost;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CommunityPost communityPost = this.post;
        Object obj = this.target;
        boolean z = this.skip;
        switch (this.kind) {
            case 0:
                CommunityPostViewHolder holder = (CommunityPostViewHolder) obj;
                // The animation runs before the check, so it still plays on an already-liked post,
                // but toggleLike is reached only when is_liked() is false.
                if (!z) {
                    holder.playLikeAnimation();
                    if (!communityPost.is_liked()) {
                        holder.toggleLike(communityPost);
                    }
                }
                return unit;
            default:
                // Every kind other than 0, including negatives, treats the target as a
                // PostDetailActivity.
                PostDetailActivity activity = (PostDetailActivity) obj;
                if (!z) {
                    activity.animateHeartPop();
                    if (!communityPost.is_liked()) {
                        activity.toggleLike(communityPost);
                    }
                }
                return unit;
        }
    }
}
