/*
 * Callbacks for the saved-posts screen, with the kind byte choosing the action; each takes a
 * CommunityPost and returns Unit. Depending on kind, invoke launches a coroutine in the activity's
 * lifecycle scope, opens the likes or comments sheet with the post id and auth token as arguments,
 * or shares a text message. Other kinds ask the user to confirm removing the bookmark or open an
 * options sheet. Actions that need the token or user read the activity's repository, which must
 * already be initialised or Kotlin's lateinit error is thrown.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.melroza.gc365.R;
import com.melroza.gc365.api.CommunityPost;
import com.melroza.gc365.ui.activities.SavedPostsActivity;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.text.StringsKt;
import kotlin.Unit;
import unnamed.ErrorNotifier;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SavedPostActions implements Function1 {
    /**
     * Selects the action: 0 to 4 have their own cases, and every other value opens the options
     * sheet.
     */
    public final byte kind;
    public final SavedPostsActivity activity;

    public SavedPostActions(SavedPostsActivity savedPostsActivity, byte kind) {
        this.kind = kind;
        this.activity = savedPostsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                CommunityPost communityPost = (CommunityPost) obj;
                // getClass() acts only as a null check on the incoming post.
                communityPost.getClass();
                SavedPostsActivity savedPostsActivity = this.activity;
                ChatRepository chatRepository = savedPostsActivity.repository;
                if (chatRepository != null) {
                    String authToken = chatRepository.getAuthToken();
                    // A missing token is sent as an empty string rather than null, here and in the
                    // sheet branches below.
                    if (authToken == null) {
                        authToken = "";
                    }
                    // Runs PulseSuspendTask kind 17 on the activity's lifecycle scope, so the work
                    // is cancelled if the activity is destroyed before it finishes.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(savedPostsActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new PulseSuspendTask(communityPost, savedPostsActivity, authToken, (byte) 17));
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
            case 1:
                CommunityPost communityPost2 = (CommunityPost) obj;
                communityPost2.getClass();
                SavedPostsActivity savedPostsActivity2 = this.activity;
                ChatRepository chatRepository2 = savedPostsActivity2.repository;
                if (chatRepository2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                String authToken2 = chatRepository2.getAuthToken();
                if (authToken2 == null) {
                    authToken2 = "";
                }
                long id = communityPost2.getId();
                BottomSheetDialog2 bottomSheetDialog2 = new BottomSheetDialog2();
                // The post id and token go in as fragment arguments, which the fragment manager
                // restores with the sheet if it is recreated.
                Bundle bundle = new Bundle();
                bundle.putLong("post_id", id);
                bundle.putString("token", authToken2);
                bottomSheetDialog2.setArguments(bundle);
                bottomSheetDialog2.show(savedPostsActivity2.getSupportFragmentManager(), "LikesSheet");
                break;
            case 2:
                CommunityPost communityPost3 = (CommunityPost) obj;
                communityPost3.getClass();
                SavedPostsActivity savedPostsActivity3 = this.activity;
                ChatRepository chatRepository3 = savedPostsActivity3.repository;
                if (chatRepository3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                String authToken3 = chatRepository3.getAuthToken();
                if (authToken3 == null) {
                    authToken3 = "";
                }
                long id2 = communityPost3.getId();
                CommentsBottomSheet commentsBottomSheet = new CommentsBottomSheet();
                Bundle bundle2 = new Bundle();
                bundle2.putLong("post_id", id2);
                bundle2.putString("token", authToken3);
                commentsBottomSheet.setArguments(bundle2);
                // onCommentPosted is a SavedPostCallback kind 0 bound to this post and activity,
                // and it is set before show so it is in place when the sheet opens.
                commentsBottomSheet.onCommentPosted = new SavedPostCallback(communityPost3, savedPostsActivity3, (byte) 0);
                commentsBottomSheet.show(savedPostsActivity3.getSupportFragmentManager(), "CommentsSheet");
                break;
            case 3:
                CommunityPost communityPost4 = (CommunityPost) obj;
                communityPost4.getClass();
                SavedPostsActivity savedPostsActivity4 = this.activity;
                String username = communityPost4.getUsername();
                String caption = communityPost4.getCaption();
                if (caption == null) {
                    caption = "";
                }
                long id3 = communityPost4.getId();
                // A null caption becomes empty, so the message still holds the author handle and a
                // link ending in the post id, for example /42 for id 42.
                StringBuilder c = new StringBuilder("Check out this post by @").append(username).append(" on Murmurly:\n\n").append(caption).append("\n\nhttps://murmurly.example/community/p/");
                c.append(id3);
                String msg = c.toString();
                Intent sendIntent = new Intent();
                // ACTION_SEND with text/plain, sent through a chooser, lets the user pick any app
                // that accepts shared text.
                sendIntent.setAction("android.intent.action.SEND");
                sendIntent.putExtra("android.intent.extra.TEXT", msg);
                sendIntent.setType("text/plain");
                savedPostsActivity4.startActivity(Intent.createChooser(sendIntent, "Share Post via"));
                break;
            case 4:
                CommunityPost communityPost5 = (CommunityPost) obj;
                communityPost5.getClass();
                SavedPostsActivity savedPostsActivity5 = this.activity;
                // Removal is left to SavedPostCallback kind 1, which is handed to the confirmation
                // dialog along with the bookmark icon.
                ErrorNotifier.showConfirmationDialog(savedPostsActivity5, "Remove from Saved?", "This post will be removed from your saved bookmarks.", "Remove", "Cancel", R.drawable.ic_community_bookmark, true, new SavedPostCallback(savedPostsActivity5, communityPost5, (byte) 1));
                break;
            default:
                CommunityPost communityPost6 = (CommunityPost) obj;
                communityPost6.getClass();
                SavedPostsActivity savedPostsActivity6 = this.activity;
                ChatRepository chatRepository4 = savedPostsActivity6.repository;
                if (chatRepository4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                String storedUsername = chatRepository4.getUsername();
                boolean z = false;
                // The user counts as owner when the post's username equals the stored one ignoring
                // case, such as ABC and abc. isAdmin is consulted only for users who are not the
                // author.
                if (!StringsKt.equals(communityPost6.getUsername(), storedUsername, true)) {
                    ChatRepository chatRepository5 = savedPostsActivity6.repository;
                    if (chatRepository5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("repository");
                        throw null;
                    }
                    if (chatRepository5.isAdmin()) {
                        z = true;
                    }
                } else {
                    z = true;
                }
                // The options sheet receives the post, the owner flag and two SavedPostCallback
                // actions, kinds 3 and 4, before it is shown.
                DialogController actionSheet = new DialogController();
                actionSheet.post = communityPost6;
                actionSheet.isOwner = z;
                actionSheet.onAction1 = new SavedPostCallback(communityPost6, savedPostsActivity6, (byte) 3);
                actionSheet.onAction2 = new SavedPostCallback(savedPostsActivity6, communityPost6, (byte) 4);
                actionSheet.show(savedPostsActivity6.getSupportFragmentManager(), "PostOptionsSheet");
                break;
        }
        // Every branch ends here and returns Unit.
        return unit;
    }
}
