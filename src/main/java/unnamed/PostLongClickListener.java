/*
 * Long-press handler whose type byte chooses between two actions on a CommunityPost. Type 0 passes
 * the post to the adapter's onProfileClick callback, and any other type shows the post's likes in
 * PostDetailActivity. Both actions are skipped when enabled is true, and the press is always
 * reported as consumed.
 */
package unnamed;

import android.view.View;

import com.melroza.gc365.api.CommunityPost;
import com.melroza.gc365.ui.activities.PostDetailActivity;

import kotlin.jvm.functions.Function1;

public final class PostLongClickListener implements View.OnLongClickListener {
    public final boolean enabled;
    public final byte type;
    public final Object owner;
    public final CommunityPost post;

    public PostLongClickListener(boolean enabled, Object owner, CommunityPost post, byte type) {
        this.type = type;
      this.enabled = enabled;
      this.owner = owner;
      this.post = post;
    }

    @Override
    public final boolean onLongClick(View view) {
        Function1 callback;
       switch (this.type) {
          case 0:
             // Returning true even when the action is skipped keeps the long press from reaching
             // other handlers.
             if (this.enabled) {
                return true;
             }

             callback = ((CommunityPostAdapter)this.owner).onProfileClick;
             if (callback != null) {
                callback.invoke(this.post);
             }

             return true;
          default:
             PostDetailActivity activity = (PostDetailActivity) this.owner;
             if (!enabled) {
                 activity.showLikes(this.post);
             }
             return true;
       }
    }
}
