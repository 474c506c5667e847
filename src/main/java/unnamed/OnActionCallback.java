/*
 * Deferred post-detail action: invoke switches on actionId to run one operation on the stored post
 * within PostDetailActivity, and returns Unit in each branch that does not throw. Codes 0 to 5
 * open UI: the caption edit dialog, delete confirmation, share chooser, share to app, user info
 * sheet and report options. Code 6 shows a new comment count, code 7 performs the deletion, and
 * codes 8 to 12 send a report reason through followUser. Dialogs chain back into this class, since
 * the delete confirmation carries code 7 and each report option carries one of codes 8 to 12.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.melroza.gc365.R;
import com.melroza.gc365.api.CommunityPost;
import com.melroza.gc365.databinding.ActivityPostDetailBinding;
import com.melroza.gc365.ui.activities.PostDetailActivity;
import kotlin.collections.ArraysKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class OnActionCallback implements Function0 {
    public final PostDetailActivity activity;
    public final byte actionId;
    public final CommunityPost post;

    public OnActionCallback(CommunityPost communityPost, PostDetailActivity postDetailActivity, byte b) {
        this.actionId = b;
        this.post = communityPost;
        this.activity = postDetailActivity;
    }

    @Override
    public final Object invoke() {
        byte actionId = this.actionId;
        Unit unit = Unit.INSTANCE;
        PostDetailActivity postDetailActivity = this.activity;
        CommunityPost communityPost = this.post;
        switch (actionId) {
            case 0:
                String caption = communityPost.getCaption();
                // A null caption becomes empty so the edit dialog opens blank instead of failing.
                if (caption == null) {
                    caption = "";
                }
                ErrorNotifier.showEditCaptionDialog(postDetailActivity, caption, R.drawable.ic_nav_global, new ClickActionHandler(postDetailActivity, communityPost, (byte) 8));
                return unit;
            case 1:
                // Confirming runs a new callback with code 7. This constructor takes the activity
                // before the post but fills the same fields.
                ErrorNotifier.showConfirmationDialog(postDetailActivity, "Delete Post?", "Are you sure you want to permanently delete this post? This action cannot be undone.", "Delete", "Cancel", R.drawable.ic_delete, true, new OnActionCallback(postDetailActivity, communityPost, (byte) 7));
                return unit;
            case 2:
                postDetailActivity.sharePostChooser(communityPost);
                return unit;
            case 3:
                postDetailActivity.shareToApp(communityPost);
                return unit;
            case 4:
                String username = communityPost.getUsername();
                String full_name = communityPost.getFull_name();
                String profile_pic = communityPost.getProfile_pic();
                boolean isVip = communityPost.is_vip();
                // getClass() throws NullPointerException for a null username before the sheet is
                // built.
                username.getClass();
                UserInfoSheetFragment userInfoSheetFragment = new UserInfoSheetFragment();
                Bundle bundle = new Bundle();
                bundle.putString("username", username);
                // Only full_name is defaulted to empty; profile_pic is passed to the bundle even
                // when null.
                if (full_name == null) {
                    full_name = "";
                }
                bundle.putString("full_name", full_name);
                bundle.putString("profile_pic", profile_pic);
                bundle.putBoolean("is_vip", isVip);
                userInfoSheetFragment.setArguments(bundle);
                userInfoSheetFragment.show(postDetailActivity.getSupportFragmentManager(), "UserInfoSheet");
                return unit;
            case 5:
                // The options map to codes in order: 8 spam, 9 nudity, 10 hate, 11 violence and 12
                // other, with 12 handled by the default branch.
                ErrorNotifier.showOptionsBottomSheet(postDetailActivity, "Report Post", ArraysKt.asList(new OptionItem[]{new OptionItem("Spam or Scams", null, null, "⚠️", false, false, new OnActionCallback(postDetailActivity, communityPost, (byte) 8)), new OptionItem("Nudity or Sexual Content", null, null, "🔞", false, false, new OnActionCallback(postDetailActivity, communityPost, (byte) 9)), new OptionItem("Harassment or Hate Speech", null, null, "🚫", false, false, new OnActionCallback(postDetailActivity, communityPost, (byte) 10)), new OptionItem("Violence or Dangerous Content", null, null, "⚔️", false, false, new OnActionCallback(postDetailActivity, communityPost, (byte) 11)), new OptionItem("Other Policy Violation", null, null, "📝", false, false, new OnActionCallback(postDetailActivity, communityPost, (byte) 12))}));
                return unit;
            case 6:
                // The count is raised on the post itself so the labels and returnUpdatedPost all
                // see the new value; for example, 4 becomes 5 and the label reads "View all 5
                // comments".
                communityPost.setComments_count(communityPost.getComments_count() + 1);
                ActivityPostDetailBinding activityPostDetailBinding = postDetailActivity.binding;
                // A null binding ends in Intrinsics.throwUninitializedPropertyAccessException and throw null, so none of the views below are
                // touched.
                if (activityPostDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityPostDetailBinding.layoutPostItem.tvCommentsCount.setText(String.valueOf(communityPost.getComments_count()));
                ActivityPostDetailBinding activityPostDetailBinding2 = postDetailActivity.binding;
                if (activityPostDetailBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 0 is View.VISIBLE; the link is shown because there is now at least one comment.
                activityPostDetailBinding2.layoutPostItem.tvViewAllComments.setVisibility(0);
                ActivityPostDetailBinding activityPostDetailBinding3 = postDetailActivity.binding;
                if (activityPostDetailBinding3 != null) {
                    // Singular wording is used only when the count is exactly 1.
                    activityPostDetailBinding3.layoutPostItem.tvViewAllComments.setText(communityPost.getComments_count() == 1 ? "View 1 comment" : StringFormatter.concatWithInt(communityPost.getComments_count(), "View all ", " comments"));
                    postDetailActivity.returnUpdatedPost();
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 7:
                // A null repository throws before any notice is shown or the activity finishes.
                ChatRepository chatRepository = postDetailActivity.repository;
                if (chatRepository != null) {
                    String authToken = chatRepository.getAuthToken();
                    // A missing token is sent as an empty string and does not stop the deletion.
                    if (authToken == null) {
                        authToken = "";
                    }
                    // A finishing or destroyed activity gets a plain Toast on the application
                    // context, with any exception swallowed. Otherwise a NoticeTask success notice
                    // with 2400L runs on the UI thread.
                    if (postDetailActivity.isFinishing() || postDetailActivity.isDestroyed()) {
                        try {
                            Toast.makeText(postDetailActivity.getApplicationContext(), "Post deleted 🗑️", 0).show();
                        } catch (Exception unused) {
                        }
                    } else {
                        postDetailActivity.runOnUiThread(new NoticeTask(postDetailActivity, "Post deleted 🗑️", ToastType.SUCCESS, 2400L, (byte) 0));
                    }
                    // -1 is RESULT_OK; DELETED_POST_ID lets the caller drop the post, and the
                    // screen closes before the server request is made.
                    Intent intent = new Intent();
                    intent.putExtra("DELETED_POST_ID", communityPost.getId());
                    postDetailActivity.setResult(-1, intent);
                    postDetailActivity.finish();
                    // The request runs in a fresh IO-dispatcher scope that is not tied to the
                    // activity, so finish() does not cancel it.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new PostActionContinuation(authToken, communityPost, null, (byte) 5));
                    return unit;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
            case 8:
                postDetailActivity.followUser(communityPost.getId(), "spam");
                return unit;
            case 9:
                postDetailActivity.followUser(communityPost.getId(), "nudity");
                return unit;
            case 10:
                postDetailActivity.followUser(communityPost.getId(), "hate");
                return unit;
            case 11:
                postDetailActivity.followUser(communityPost.getId(), "violence");
                return unit;
            // The default branch covers code 12 and any code not listed above, reporting "other".
            default:
                postDetailActivity.followUser(communityPost.getId(), "other");
                return unit;
        }
    }

    /**
     * Same fields as the first constructor with the argument order swapped, so call sites can pass
     * either order.
     */
    public OnActionCallback(PostDetailActivity postDetailActivity, CommunityPost communityPost, byte b) {
        this.actionId = b;
        this.activity = postDetailActivity;
        this.post = communityPost;
    }
}
