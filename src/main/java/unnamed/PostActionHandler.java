/*
 * Acts as a one-argument callback for a CommunityFragment that takes a CommunityPost and runs the
 * action picked by the stored code. The actions are: share it as text, start a toggle coroutine,
 * open an options sheet, play a sound and start a different toggle, or open a likes or comments
 * sheet. All branches except the share branch read the fragment's repository and throw if it has
 * not been set. Auth tokens that are null become empty strings before they are passed to
 * coroutines or sheet arguments.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melroza.gc365.api.CommunityPost;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

// Runs the community post action selected by the action code.
public final class PostActionHandler implements Function1 {
    /**
     * Codes 0 to 4 pick share, toggle mode 1, options, burst plus toggle mode 0, and likes; any
     * other value opens comments.
     */
    public final byte action;
    /**
     * Supplies the repository, context, view lifecycle and child fragment manager that the
     * branches use.
     */
    public final CommunityFragment fragment;

    public PostActionHandler(CommunityFragment communityFragment, byte b) {
        this.action = b;
        this.fragment = communityFragment;
    }

    /**
     * Every branch casts obj to CommunityPost, so any other type fails, and the getClass call
     * throws on a null post. Always returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        byte b = this.action;
        SoundEffectsManager.Companion analytics = SoundEffectsManager.Companion;
        // Empty fallback used for a null caption and for null auth tokens.
        String str = "";
        CommunityFragment fragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                CommunityPost post = (CommunityPost) obj;
                post.getClass();
                String unameS = post.getUsername();
                String caption = post.getCaption();
                if (caption == null) {
                    caption = str;
                }
                long j = post.getId();
                // For user u1, caption "Hi" and id 42, the text reads "Check out this post by @u1
                // on GlobalChat365:", a blank line, "Hi", a blank line, and then the post link
                // ending in 42.
                StringBuilder sb2 = new StringBuilder("Check out this post by @");
                sb2.append(unameS);
                sb2.append(" on GlobalChat365:\n\n");
                sb2.append(caption);
                sb2.append("\n\nhttps://social.example/community/p/");
                sb2.append(j);
                String shareText = sb2.toString();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                intent.setType("text/plain");
                // The chooser wrapper makes the user pick the receiving app for this share.
                fragment.startActivity(Intent.createChooser(intent, "Share Post via"));
                return unit;
            case 1:
                CommunityPost post2 = (CommunityPost) obj;
                post2.getClass();
                ChatRepository chatRepository = fragment.repository;
                // A null repository means the property was never set; the helper throws, so the
                // following throw null is never reached.
                if (chatRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                String authToken2 = chatRepository.getAuthToken();
                String authToken = authToken2 == null ? "" : authToken2;
                // The coroutine runs in the view lifecycle scope, so it is cancelled when the
                // fragment's view is destroyed; mode 1 is the toggle variant used here.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostToggleCoroutine(post2, fragment, authToken, null, (byte) 1));
                return unit;
            case 2:
                CommunityPost post3 = (CommunityPost) obj;
                post3.getClass();
                ChatRepository chatRepository2 = fragment.repository;
                if (chatRepository2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                String currentUsernameStr = chatRepository2.getUsername();
                // The author name is compared with the current user, ignoring case. If they
                // differ, admin status decides, so canManage is true for the author or an admin.
                boolean isMyPost = StringsKt.equals(post3.getUsername(), currentUsernameStr, true);
                if (!isMyPost) {
                    ChatRepository chatRepository3 = fragment.repository;
                    if (chatRepository3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("repository");
                        throw null;
                    }
                    isMyPost = chatRepository3.isAdmin();
                }
                DialogController bottomSheet = new DialogController();
                bottomSheet.post = post3;
                bottomSheet.canManage = isMyPost;
                // isOwner is only the author match. An admin viewing another user's post gets
                // canManage true and isOwner false.
                bottomSheet.isOwner = StringsKt.equals(post3.getUsername(), currentUsernameStr, true);
                // Each sheet callback gets the same fragment and post, with codes 1 to 5 picking
                // the action it runs.
                bottomSheet.onEdit = new PostActionCallback(fragment, post3, (byte) 1);
                bottomSheet.onDelete = new PostActionCallback(fragment, post3, (byte) 2);
                bottomSheet.onViewContact = new PostActionCallback(fragment, post3, (byte) 3);
                bottomSheet.onAction2 = new PostActionCallback(fragment, post3, (byte) 4);
                bottomSheet.onAction1 = new PostActionCallback(fragment, post3, (byte) 5);
                bottomSheet.show(fragment.getChildFragmentManager(), "PostOptionsSheet");
                return unit;
            case 3:
                CommunityPost post4 = (CommunityPost) obj;
                post4.getClass();
                Context requireContext = fragment.requireContext();
                requireContext.getClass();
                // The sound plays before the repository is checked, so it still plays if the
                // repository is missing.
                analytics.getInstance(requireContext).playSound("burst", false);
                ChatRepository chatRepository4 = fragment.repository;
                if (chatRepository4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                String authToken3 = chatRepository4.getAuthToken();
                String burstToken = authToken3 == null ? "" : authToken3;
                // Same launch as the toggle branch, but with mode 0.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostToggleCoroutine(post4, fragment, burstToken, null, (byte) 0));
                return unit;
            case 4:
                CommunityPost post5 = (CommunityPost) obj;
                post5.getClass();
                ChatRepository chatRepository5 = fragment.repository;
                if (chatRepository5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                String authToken4 = chatRepository5.getAuthToken();
                String tokenS = authToken4 != null ? authToken4 : str;
                long idL = post5.getId();
                BottomSheetDialog2 bottomSheet2 = new BottomSheetDialog2();
                // The sheet gets the post id and token through its arguments bundle, so they are
                // restored if the fragment is recreated.
                Bundle args = new Bundle();
                args.putLong("post_id", idL);
                args.putString("token", tokenS);
                bottomSheet2.setArguments(args);
                bottomSheet2.show(fragment.getChildFragmentManager(), "LikesSheet");
                return unit;
            default:
                CommunityPost post6 = (CommunityPost) obj;
                post6.getClass();
                Context requireContext2 = fragment.requireContext();
                requireContext2.getClass();
                // Plays the tap sound before the repository check, so it still plays if the
                // repository is missing.
                analytics.getInstance(requireContext2).playSound("tap", false);
                ChatRepository chatRepository6 = fragment.repository;
                if (chatRepository6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                String authToken5 = chatRepository6.getAuthToken();
                String token = authToken5 == null ? str : authToken5;
                long postId = post6.getId();
                CommentsBottomSheet bottomSheet3 = new CommentsBottomSheet();
                Bundle args2 = new Bundle();
                args2.putLong("post_id", postId);
                args2.putString("token", token);
                bottomSheet3.setArguments(args2);
                // This callback uses the post-and-fragment constructor, not the coded one used by
                // the options sheet.
                bottomSheet3.onCommentPosted = new PostActionCallback(post6, fragment);
                bottomSheet3.show(fragment.getChildFragmentManager(), "CommentsSheet");
                return unit;
        }
    }
}
