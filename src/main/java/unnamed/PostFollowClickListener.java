/*
 * Click handler for a community post row; the action byte picks the behavior. Action 0 hands the
 * post and its follow button to the adapter's extraCallback, while any other value marks the post
 * temporarily unshielded and notifies the adapter that the row changed. The three-argument
 * constructor always uses action 0, and the four-argument one takes the action explicitly.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import android.view.View;
import android.widget.TextView;

import com.melroza.gc365.api.CommunityPost;

public final class PostFollowClickListener implements View.OnClickListener {
    // 0 handles the follow button, any other value reveals a shielded post
    public final byte action;
    public final CommunityPostAdapter adapter;
    public final CommunityPost post;
    public final CommunityPostViewHolder holder;

    public PostFollowClickListener(CommunityPostAdapter communityPostAdapter, CommunityPost communityPost, CommunityPostViewHolder communityPostViewHolder) {
        this.action = 0;
        this.adapter = communityPostAdapter;
        this.post = communityPost;
        this.holder = communityPostViewHolder;
    }

    @Override
    public final void onClick(View view) {
        CommunityPostAdapter adapter = this.adapter;
        CommunityPost post = this.post;
        CommunityPostViewHolder holder = this.holder;
        switch (this.action) {
            case 0: {
                // With no callback set on the adapter, a follow click does nothing.
                Function2 circleMenuXfPadding = adapter.extraCallback;
                if (circleMenuXfPadding != null) {
                    TextView btnPostFollow = holder.binding.btnPostFollow;
                    circleMenuXfPadding.invoke(post, btnPostFollow);
                }
                return;
            }
            case 1:
                post.setTemporarilyUnshielded(true);
                // The row is notified at the holder's current adapter position, so it is rebound
                // with the post's new state.
                adapter.notifyItemChanged(holder.getBindingAdapterPosition());
                return;
            default:
                post.setTemporarilyUnshielded(true);
                adapter.notifyItemChanged(holder.getBindingAdapterPosition());
                return;
        }
    }

    public PostFollowClickListener(CommunityPost communityPost, CommunityPostAdapter communityPostAdapter, CommunityPostViewHolder communityPostViewHolder, byte action) {
        this.action = action;
        this.post = communityPost;
        this.adapter = communityPostAdapter;
        this.holder = communityPostViewHolder;
    }
}
