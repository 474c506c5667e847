/*
 * Menu and dialog actions for one community post, chosen by the kind byte. Several kinds create
 * further instances of this class as their next step, so one flow spans several callbacks. Delete
 * runs from kind 2 through a confirmation dialog to kind 7. Report runs from kind 4 through the
 * report call to kind 8, handled by the default branch. Block runs from kind 3 through the user
 * sheet to kind 6, whose confirmation is handled by another class. Actions that touch the
 * fragment's adapter or repository throw if either was never set. The others need an attached
 * fragment and a live view lifecycle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.R;
import com.melroza.gc365.api.CommunityPost;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class PostActionCallback implements Function0 {
    public final CommunityPost $post;
    public final CommunityFragment fragment;
    public final byte kind;

    /**
     * This constructor always makes kind 0, the comment-count bump.
     */
    public PostActionCallback(CommunityPost communityPost, CommunityFragment communityFragment) {
        this.kind = 0;
        this.$post = communityPost;
        this.fragment = communityFragment;
    }

    public PostActionCallback(CommunityFragment communityFragment, CommunityPost communityPost, byte b) {
        this.kind = b;
        this.fragment = communityFragment;
        this.$post = communityPost;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The count rises before the adapter check, so a missing adapter still leaves the
                // new count on the post.
                this.$post.setComments_count(this.$post.getComments_count() + 1);
                RecyclerView.Adapter adapter = this.fragment.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            case 1: {
                Context context = this.fragment.requireContext();
                context.getClass();
                String caption = this.$post.getCaption();
                if (caption == null) {
                    // A post with no caption opens the editor empty rather than passing null.
                    caption = "";
                }
                // The edited caption is applied by the handler passed in, not here.
                ErrorNotifier.showEditCaptionDialog(context, caption, R.drawable.ic_nav_global, new ClickActionHandler(this.fragment, this.$post, (byte) 4));
                return Unit.INSTANCE;
            }
            case 2: {
                Context context = this.fragment.requireContext();
                context.getClass();
                ErrorNotifier.showConfirmationDialog(context, "Delete Post?", "Are you sure you want to permanently delete this post? This action cannot be undone.", "Delete", "Cancel", R.drawable.ic_delete, true, new PostActionCallback(this.fragment, this.$post, (byte) 7));
                return Unit.INSTANCE;
            }
            case 3: {
                String username = this.$post.getUsername();
                String full_name = this.$post.getFull_name();
                String profile_pic = this.$post.getProfile_pic();
                boolean is_vip = this.$post.is_vip();
                // A null username throws here before the sheet is built; a null full name becomes
                // empty, while a null picture is stored as null.
                username.getClass();
                UserInfoSheetFragment userInfoSheet = new UserInfoSheetFragment();
                Bundle bundle = new Bundle();
                bundle.putString("username", username);
                bundle.putString("full_name", full_name != null ? full_name : "");
                bundle.putString("profile_pic", profile_pic);
                bundle.putBoolean("is_vip", is_vip);
                userInfoSheet.setArguments(bundle);
                // Blocking from the sheet leads to kind 6, the block confirmation.
                userInfoSheet.onBlockUser = new PostActionCallback(this.fragment, this.$post, (byte) 6);
                userInfoSheet.show(this.fragment.getChildFragmentManager(), "UserInfoSheet");
                return Unit.INSTANCE;
            }
            case 4: {
                Context context = this.fragment.requireContext();
                context.getClass();
                long id = this.$post.getId();
                ChatRepository chatRepository = this.fragment.repository;
                if (chatRepository != null) {
                    LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
                    viewLifecycleOwner.getClass();
                    // Reporting runs in the view's lifecycle scope. Kind 8 is handed over as its
                    // follow-up, which reaches the default branch and removes the post locally.
                    CoroutineHelpers.reportContent(context, "community_post", id, chatRepository, LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), new PostActionCallback(this.fragment, this.$post, (byte) 8));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("repository");
                throw null;
            }
            case 5: {
                String username = this.$post.getUsername();
                LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
                viewLifecycleOwner.getClass();
                // Muting runs as a coroutine in the view's lifecycle scope with default start.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MuteUserCoroutine(this.fragment, username, null));
                return Unit.INSTANCE;
            }
            case 6: {
                String username = this.$post.getUsername();
                Context context = this.fragment.requireContext();
                context.getClass();
                // The block itself is left to the Callback2 handler passed to the dialog.
                ErrorNotifier.showConfirmationDialog(context, "Block @" + username + "?", "You will no longer see posts or receive messages from this user.", "Block", "Cancel", R.drawable.ic_block, true, new Callback2(this.fragment, username, (byte) 7));
                return Unit.INSTANCE;
            }
            case 7: {
                // Reached after the delete confirmation: the post leaves the local list and
                // adapter at once, and the server delete runs afterwards in a coroutine.
                java.util.List posts = this.fragment.posts;
                ChatRepository chatRepository = this.fragment.repository;
                if (chatRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                // The token is read before anything is removed, so a repository that was never set
                // throws with the list untouched; a null token is sent on as empty.
                String authToken = chatRepository.getAuthToken();
                if (authToken == null) {
                    authToken = "";
                }
                CollectionsKt.removeAll(posts, new PostIdMatcher(this.$post, (byte) 1));
                CommunityPostAdapter adapter = this.fragment.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // toList hands the adapter a separate copy, so later edits to posts do not alter
                // the list it holds.
                adapter.submitList(CollectionsKt.toList(posts));
                Context context = this.fragment.requireContext();
                context.getClass();
                ErrorNotifier.showToast(context, "Post deleted 🗑️", ToastType.SUCCESS);
                LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
                viewLifecycleOwner.getClass();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new PostActionContinuation(authToken, this.$post, null, (byte) 1));
                return Unit.INSTANCE;
            }
            default: {
                // Reached as kind 8 after a report: the post is only dropped locally, using a
                // different matcher kind from the delete path.
                java.util.List posts = this.fragment.posts;
                CollectionsKt.removeAll(posts, new PostIdMatcher(this.$post, (byte) 0));
                CommunityPostAdapter adapter = this.fragment.adapter;
                if (adapter != null) {
                    adapter.submitList(CollectionsKt.toList(posts));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
    }
}
