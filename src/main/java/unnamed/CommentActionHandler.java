/*
 * A function object that runs one of two actions on the owning sheet when it is invoked with a
 * CommunityComment. Mode 0 makes the comment the sheet's reply target, shows the reply banner with
 * the author's name and focuses the input field. Any other mode opens the sheet's action menu for
 * that comment.
 */
package unnamed;

import com.melroza.gc365.api.CommunityComment;
import com.melroza.gc365.databinding.BottomSheetCommunityCommentsBinding;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Adapter actions: reply to a comment, and "more" on a comment/reply.
 */
public final class CommentActionHandler implements Function1 {
    public final byte mode; // 0 = reply, otherwise = more
    public final CommentsBottomSheet owner;

    public CommentActionHandler(CommentsBottomSheet owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (mode) {
            case 0:
                CommunityComment comment = (CommunityComment) p1;
                // These getClass() calls act as null checks. A null argument throws
                // NullPointerException before replyTarget is touched, and the binding.getClass()
                // calls below throw the same way if the binding is missing.
                comment.getClass();
                Unit result = Unit.INSTANCE;
                CommentsBottomSheet sheet = owner;
                sheet.replyTarget = comment;
                BottomSheetCommunityCommentsBinding binding = sheet.binding;
                binding.getClass();
                binding.layoutReplyBanner.setVisibility(0);
                binding = sheet.binding;
                binding.getClass();
                // For example, a comment whose username is "user1" shows "Replying to @user1".
                binding.tvReplyingTo.setText("Replying to @" + comment.getUsername());
                binding = sheet.binding;
                binding.getClass();
                binding.etCommentInput.requestFocus();
                return result;
            default:
                comment = (CommunityComment) p1;
                comment.getClass();
                result = Unit.INSTANCE;
                sheet = owner;
                // Only the text and id are handed over, not the comment object itself.
                sheet.showCommentActions(comment.getComment_text(), comment.getId());
                return result;
        }
    }
}
