/*
 * Handles taps on a post-detail screen, with action choosing the handler. 0 toggles following the
 * post's author, 1 opens comments, 2 opens the post options sheet, and any other value opens the
 * author's profile. The follow path updates the post and button at once, shows a notice, then
 * launches ToggleStateCoroutine. Repository and binding are late-initialised on the activity and
 * throw if read before they are set.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.melroza.gc365.api.CommunityPost;
import com.melroza.gc365.databinding.ActivityPostDetailBinding;
import com.melroza.gc365.ui.activities.PostDetailActivity;
import com.melroza.gc365.ui.activities.UserProfileActivity;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class PostDetailMenuClickListener implements View.OnClickListener {
    public final byte action;

    public final PostDetailActivity activity;

    public final CommunityPost post;

    public PostDetailMenuClickListener(PostDetailActivity postDetailActivity, CommunityPost communityPost, byte b) {
        this.action = b;
        this.activity = postDetailActivity;
        this.post = communityPost;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PostDetailActivity postDetailActivity = this.activity;
                ChatRepository chatRepository = postDetailActivity.repository;
                if (chatRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                String authToken = chatRepository.getAuthToken();
                // A missing auth token is passed on as an empty string rather than null.
                String str = authToken != null ? authToken : "";
                CommunityPost communityPost = this.post;
                boolean z = communityPost.is_following();
                boolean z2 = !z;
                // The flag is flipped before the coroutine runs, and z keeps the prior state to
                // hand to it.
                communityPost.set_following(z2);
                ActivityPostDetailBinding activityPostDetailBinding = postDetailActivity.binding;
                if (activityPostDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so the follow button hides once following
                // and shows after unfollowing.
                activityPostDetailBinding.layoutPostItem.btnPostFollow.setVisibility(z2 ? 8 : 0);
                String strConcatPair = StringFormatter.concatPair(z2 ? "Now following @" : "Unfollowed @", communityPost.getUsername());
                // A finishing or destroyed activity gets a plain Toast on the application context,
                // with any exception ignored. Otherwise a NoticeTask runs on the UI thread.
                if (postDetailActivity.isFinishing() || postDetailActivity.isDestroyed()) {
                    try {
                        Toast.makeText(postDetailActivity.getApplicationContext(), strConcatPair, 0).show();
                    } catch (Exception unused) {
                    }
                } else {
                    postDetailActivity.runOnUiThread(new NoticeTask(postDetailActivity, strConcatPair, ToastType.SUCCESS, 2400L, (byte) 0));
                }
                // Runs in the activity's lifecycle scope and receives the pre-toggle state z and
                // the token from above.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(postDetailActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleStateCoroutine(communityPost, postDetailActivity, z, str, null));
                break;
            case 1:
                this.activity.showComments(this.post);
                break;
            case 2:
                PostDetailActivity postDetailActivity2 = this.activity;
                ChatRepository chatRepository2 = postDetailActivity2.repository;
                if (chatRepository2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                String username = chatRepository2.getUsername();
                CommunityPost communityPost2 = this.post;
                // The match ignores case, so "Alice" owns a post by "alice".
                boolean z3 = StringsKt.equals(communityPost2.getUsername(), username, true);
                // Non-owners may still manage the post when the repository reports admin;
                // canManage ends true for owner or admin and false otherwise.
                if (!z3) {
                    ChatRepository chatRepository3 = postDetailActivity2.repository;
                    if (chatRepository3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("repository");
                        throw null;
                    }
                    if (chatRepository3.isAdmin()) {
                        z3 = true;
                    } else {
                        z3 = false;
                    }
                }
                DialogController dialogController = new DialogController();
                dialogController.post = communityPost2;
                dialogController.canManage = z3;
                // isOwner is set apart from canManage, so an admin on another user's post gets
                // canManage true and isOwner false.
                dialogController.isOwner = StringsKt.equals(communityPost2.getUsername(), username, true);
                // Each action gets its own OnActionCallback, told apart by its byte tag; the
                // report callback takes post and activity in swapped order.
                dialogController.onEdit = new OnActionCallback(postDetailActivity2, communityPost2, (byte) 0);
                dialogController.onDelete = new OnActionCallback(postDetailActivity2, communityPost2, (byte) 1);
                dialogController.onShare = new OnActionCallback(postDetailActivity2, communityPost2, (byte) 2);
                dialogController.onForward = new OnActionCallback(postDetailActivity2, communityPost2, (byte) 3);
                OnActionCallback onActionCallback3 = new OnActionCallback(communityPost2, postDetailActivity2, (byte) 5);
                dialogController.onReport = onActionCallback3;
                dialogController.onViewContact = new OnActionCallback(postDetailActivity2, communityPost2, (byte) 4);
                // Shown through the activity's support fragment manager under the tag
                // "PostOptionsSheet".
                dialogController.show(postDetailActivity2.getSupportFragmentManager(), "PostOptionsSheet");
                break;
            default:
                CommunityPost communityPost3 = this.post;
                String username2 = communityPost3.getUsername();
                String displayName = communityPost3.getDisplayName();
                String profile_pic = communityPost3.getProfile_pic();
                String country = communityPost3.getCountry();
                // country_code is used when country is null.
                if (country == null) {
                    country = communityPost3.getCountry_code();
                }
                Boolean bool = communityPost3.is_following();
                Context context = this.activity;
                // The profile intent carries the post's username, display name, picture and
                // country, with null in the other object slots.
                context.startActivity(MainComponent.createProfileIntent(context, username2, displayName, profile_pic, null, null, null, country, null, 64368));
                break;
        }
    }
}
