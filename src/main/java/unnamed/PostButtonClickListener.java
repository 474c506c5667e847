/*
 * One listener type serves all six buttons of the post detail action row, told apart by kind and
 * each bound to the same PostDetailActivity and CommunityPost. Most kinds hand straight to an
 * activity method; only the save toggle edits the post itself, refreshes the screen and the
 * returned post, and launches the server call in the activity's lifecycle scope.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.melroza.gc365.api.CommunityPost;
import com.melroza.gc365.ui.activities.PostDetailActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Action row of the post detail screen. kind 0 opens the comments, 1 shares through the system
 * chooser, 2 forwards inside the app, 3 toggles saving, 4 toggles the like and 5 lists the likes.
 * A post hidden under the content shield ignores every button.
 */
public final class PostButtonClickListener implements View.OnClickListener {
    public final boolean shielded;
    public final PostDetailActivity activity;
    public final CommunityPost post;
    public final byte kind;

    public PostButtonClickListener(boolean shielded, PostDetailActivity activity, CommunityPost post, byte kind) {
        this.shielded = shielded;
        this.activity = activity;
        this.post = post;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // shielded is fixed when the listener is built, so a post that is unshielded later needs
        // new listeners before its buttons respond.
        if (this.shielded) {
            return;
        }
        PostDetailActivity activity = this.activity;
        CommunityPost post = this.post;
        switch (this.kind) {
            case 0:
                activity.showComments(post);
                return;
            case 1:
                activity.sharePostChooser(post);
                return;
            case 2:
                activity.shareToApp(post);
                return;
            case 3: {
                // Saved state and count change at once; PostReactionCoroutine kind 1 sends it.
                boolean saved = !post.is_saved();
                post.set_saved(saved);
                // Unsaving never takes the count below zero: with a count of 0, max(0, -1) gives
                // 0, while saving at 4 gives 5.
                post.setSaves_count(saved ? post.getSaves_count() + 1 : Math.max(0, post.getSaves_count() - 1));
                activity.updateSaveState(post);
                // Runs before the request, so what it hands back already carries the toggled state
                // even if the request later fails.
                activity.returnUpdatedPost();
                String token = activity.repository.getAuthToken();
                // A missing token is sent as an empty string rather than skipping the request.
                if (token == null) {
                    token = "";
                }
                // Tied to the activity's lifecycle scope, so leaving the screen cancels a request
                // still in flight.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostReactionCoroutine(post, activity, token, null, (byte) 1));
                return;
            }
            case 4:
                activity.toggleLike(post);
                return;
            default:
                activity.showLikes(post);
                return;
        }
    }
}
