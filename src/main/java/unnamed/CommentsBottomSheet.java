/*
 * A bottom sheet that lists and posts comments for one post. onCreate reads the post id and token
 * from the arguments. onCreateView and onDestroyView set and clear the view binding, so
 * binding-based methods work only while the view exists. onViewCreated wires the adapter and
 * buttons and starts a coroutine that loads comments. submitComment adds a local placeholder right
 * away, then starts a coroutine that sends it. showCommentActions offers copy and report.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.Lazy;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.api.CommunityComment;
import com.melroza.gc365.databinding.BottomSheetCommunityCommentsBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import android.content.ClipData;
import android.content.ClipboardManager;
import androidx.appcompat.app.AlertDialog;

public final class CommentsBottomSheet extends BottomSheetDialogFragment {

    /**
     * Resolved on first use; submitComment casts its value to ChatRepository to read the current
     * user's name, picture and premium flag.
     */
    public final Lazy session = LazyKt.lazy(new UiActionTask2(this, (byte) 5));
    public BottomSheetCommunityCommentsBinding binding;
    public CommunityCommentAdapter adapter;
    public long postId;
    public CommunityComment replyTarget = null;
    public String token = "";

    public Function0 onCommentPosted;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave postId at 0 and token as the empty string.
        this.postId = (getArguments() != null ? getArguments().getLong("post_id") : 0L);
        String argToken = (getArguments() != null ? getArguments().getString("token") : null);
        this.token = argToken != null ? argToken : "";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BottomSheetCommunityCommentsBinding inflated = BottomSheetCommunityCommentsBinding.inflate(inflater, container, false);
        this.binding = inflated;
        return inflated.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any binding access after this point, for example from a late coroutine, would hit a null
        // binding.
        this.binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both handlers are built around this sheet and differ only in their byte tag.
        this.adapter = new CommunityCommentAdapter(new CommentActionHandler(this,(byte)0), new CommentActionHandler(this,(byte)1));
        BottomSheetCommunityCommentsBinding b = this.binding;
        b.rvComments.setLayoutManager(new LinearLayoutManager(requireContext()));
        b = this.binding;
        RecyclerView rvComments = b.rvComments;
        CommunityCommentAdapter commentAdapter = this.adapter;
        rvComments.setAdapter(commentAdapter);
        b = this.binding;
        b.btnCloseSheet.setOnClickListener(new SheetButtonListener(this,(byte)0));
        b = this.binding;
        b.btnCancelReply.setOnClickListener(new SheetButtonListener(this,(byte)1));
        b = this.binding;
        b.btnSendComment.setOnClickListener(new SheetButtonListener(this,(byte)2));

        // Loading runs in the fragment's lifecycle scope, so it is cancelled when that lifecycle
        // is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (scope, continuation) -> new CommentsLoader(this).load((kotlin.coroutines.Continuation) continuation));

    }

    public final void submitComment(String content, Long parentId) {
        CommunityComment parent = replyTarget;
        // The parent id comes from replyTarget, not from the parentId argument.
        Long parentIdActual = parent != null ? parent.getId() : null;
        String username = ((ChatRepository)session.getValue()).getUsername();

        // A blank username shows as "User" on the placeholder.
        String myName = StringsKt.isBlank(username) ? "User" : username;
        String myFull = ((ChatRepository)session.getValue()).getFullName();
        String myPic = ((ChatRepository)session.getValue()).getProfilePic();
        boolean amIVip = ((ChatRepository)session.getValue()).isPremium();
        // With a parentId, that value becomes the temporary id; without one it is the negated
        // clock, e.g. 5000 ms gives -5000.
        long myTempId = parentId != null ? parentId.longValue() : -System.currentTimeMillis();

        BottomSheetCommunityCommentsBinding b = this.binding;
        // Input is cleared and reply mode reset before sending, so the sheet is ready for the next
        // comment at once.
        b.etCommentInput.getText().clear();
        this.replyTarget = null;
        b = this.binding;
        b.layoutReplyBanner.setVisibility(8);
        // Any exception from the sound is swallowed, so a sound problem never stops the post.
        try {
            Context context = requireContext();
            SoundEffectsManager.Companion.getInstance(context).playSound("pop", false);
        } catch (Exception ignored) {
        }

        // The placeholder carries the "just now" label and the user details read above.
        CommunityComment optimistic = new CommunityComment(myTempId, postId, myName, myFull, myPic, parentIdActual, content, 0, amIVip, null, null, "just now", true, false);
        CommunityCommentAdapter currentAdapter = this.adapter;
        Object currentList = currentAdapter.getCurrentList();
        Iterable comments = (Iterable<?>) currentList;
        Collection remaining = new ArrayList();
        Iterator iterator = comments.iterator();

        boolean keep;
        // Entries with the same id as the placeholder are dropped. For example, ids [10, -5000]
        // with myTempId -5000 become [10], and the placeholder is then appended.
        while (iterator.hasNext()) {
            Object element = iterator.next();
            CommunityComment comment = (CommunityComment) element;
            keep = comment.getId() != myTempId;
            if (keep) {
                remaining.add(element);
            }
        }
        List newList = new ArrayList<>((Collection<? extends CommunityComment>) remaining);
        newList.add(optimistic);
        CommunityCommentAdapter listAdapter = this.adapter;
        TaskDispatcher commitCallback = new TaskDispatcher(this,newList,(byte)13);
        // The adapter receives the copied list together with a callback object holding it.
        listAdapter.submitList(newList, commitCallback);
        b = this.binding;
        // The count includes the placeholder, e.g. three loaded comments give "COMMENTS (4)".
        b.tvSheetTitle.setText("COMMENTS (" + newList.size() + ")");
        b = this.binding;
        b.tvEmptyComments.setVisibility(8);
        Function0 callback = this.onCommentPosted;
        if (this.onCommentPosted != null) {
            callback.invoke();
        }

        // The sending coroutine is given the temporary id, the reply parent id and the text.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostActionSuspendLambda(myTempId,this,parentIdActual,content,null));

    }

    /** Actions of one comment ("more"): copy its text, or report it for review. */
    public final void showCommentActions(String text, long commentId) {
        // Index 0 copies; any other index reports the comment.
        new AlertDialog.Builder(requireContext()).setItems(new CharSequence[]{"Copy text", "Report comment"}, (dialog, which) -> {
            if (which == 0) {
                ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("comment", text));
                ErrorNotifier.showToast(requireContext(), "Comment copied", ToastType.SUCCESS);
                return;
            }
            // The context is taken here because requireContext throws once the fragment is
            // detached.
            Context context = requireContext();
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, cont) -> CommunityPostActionKt.reportComment(context, token, commentId, (Continuation) cont));
        }).show();
    }


}
