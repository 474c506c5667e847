/*
 * Predicate over CommunityPost that returns Boolean true when the argument's id equals the target
 * post's id. All three variant branches run the same comparison, so the byte only tells instances
 * apart. The argument must be a CommunityPost, or the cast throws ClassCastException.
 */
package unnamed;

import com.melroza.gc365.api.CommunityPost;

import kotlin.jvm.functions.Function1;

public final class PostIdMatcher implements Function1 {
    public final byte variant;
    public final CommunityPost targetPost;

    public PostIdMatcher(CommunityPost communityPost, byte b) {
        this.variant = b;
        this.targetPost = communityPost;
    }

    @Override
    public final Object invoke(Object obj) {
        byte variant = this.variant;
        boolean matches = false;
        CommunityPost target = this.targetPost;
        CommunityPost post = (CommunityPost) obj;
        switch (variant) {
            case 0:
                if (post.getId() == target.getId()) {
                    matches = true;
                }
                return Boolean.valueOf(matches);
            case 1:
                if (post.getId() == target.getId()) {
                    matches = true;
                }
                return Boolean.valueOf(matches);
            default:
                if (post.getId() == target.getId()) {
                    matches = true;
                }
                return Boolean.valueOf(matches);
        }
    }
}
