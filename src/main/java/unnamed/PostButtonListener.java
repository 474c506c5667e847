/*
 * One listener type covers a feed post's buttons, each built with the post, a kind and either the
 * adapter or the row's view holder. Kinds 0 to 2 and 4 pass the post to one of the adapter's
 * function fields, kind 3 starts ShareTargetActivity itself, and any other kind goes to the
 * holder. The adapter-only constructor leaves holder null, so its save and like kinds skip every
 * row refresh.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.melroza.gc365.api.CommunityPost;
import com.melroza.gc365.ui.activities.ShareTargetActivity;

/**
 * Action row of a feed post. kind 0 lists the likes, 1 opens the comments, 2 shares, 3 forwards
 * the post text inside the app, 4 toggles the bookmark and 5 toggles the like; the adapter's
 * callbacks (onProfileClick, onLikeClick, onCommentClick, onShareClick, and onFollowClick through
 * the row's toggleLike) do the rest. A post under the content shield ignores every button.
 */
public final class PostButtonListener implements View.OnClickListener {
    public final boolean shielded;
    public final CommunityPostAdapter adapter;
    public final CommunityPostViewHolder holder;
    public final CommunityPost post;
    public final byte kind;

    public PostButtonListener(boolean shielded, CommunityPostAdapter adapter, CommunityPost post, byte kind) {
        this.shielded = shielded;
        this.adapter = adapter;
        this.holder = null;
        this.post = post;
        this.kind = kind;
    }

    public PostButtonListener(boolean shielded, CommunityPostViewHolder holder, CommunityPost post, byte kind) {
        this.shielded = shielded;
        // The adapter comes from the holder's likeListener field, so that field must be set before
        // the holder's listeners are built.
        this.adapter = holder.likeListener;
        this.holder = holder;
        this.post = post;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.shielded) {
            return;
        }
        CommunityPost post = this.post;
        switch (this.kind) {
            case 0:
                // Each case calls a Kotlin function field with the post; what it does is set
                // wherever the adapter is built.
                this.adapter.onProfileClick.invoke(post);
                return;
            case 1:
                this.adapter.onLikeClick.invoke(post);
                return;
            case 2:
                this.adapter.onCommentClick.invoke(post);
                return;
            case 3: {
                // A null caption becomes an empty string, since Java string concatenation would
                // otherwise insert the word "null".
                String caption = post.getCaption() != null ? post.getCaption() : "";
                // An explicit intent carrying ACTION_SEND and text/plain, so the text goes to the
                // in-app share screen instead of the system chooser.
                Intent intent = new Intent(view.getContext(), ShareTargetActivity.class);
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "Check out this post by @" + post.getUsername() + " on GlobalChat365:\n\n" + caption + "\n\nhttps://social.example/community/p/" + post.getId());
                intent.setType("text/plain");
                // Started from the clicked view's context, which exists with either constructor.
                view.getContext().startActivity(intent);
                return;
            }
            case 4: {
                // The bookmark flips at once; the callback sends it and reverts on failure.
                boolean saved = !post.is_saved();
                post.set_saved(saved);
                // As on the detail screen, unsaving at a count of 0 leaves 0 rather than -1.
                post.setSaves_count(saved ? post.getSaves_count() + 1 : Math.max(0, post.getSaves_count() - 1));
                // Without a holder only the post object changes here; no row is redrawn.
                if (this.holder != null) {
                    this.holder.bindSaveState(post);
                }
                this.adapter.onShareClick.invoke(post);
                return;
            }
            default:
                // Kind 5 and any higher value reach here; without a holder the click does nothing.
                if (this.holder != null) {
                    this.holder.toggleLike(post);
                }
                return;
        }
    }
}
