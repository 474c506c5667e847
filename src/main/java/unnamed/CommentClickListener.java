/*
 * Both kinds work through the comment adapter's callback. Kind 0 calls its owner's submitComment
 * directly; any other kind invokes the callback with the comment.
 */
package unnamed;

import android.view.View;

import com.melroza.gc365.api.CommunityComment;

/**
 * Comment row clicks. Kind 0 (tap on a failed comment) posts its text again under its temporary
 * id, which replaces the failed row; kind 1 (the reply button) starts a reply to the comment.
 */
public final class CommentClickListener implements View.OnClickListener {
    public final CommunityCommentAdapter adapter;
    public final CommunityComment comment;
    public final byte kind;

    public CommentClickListener(CommunityCommentAdapter adapter, CommunityComment comment, byte kind) {
        this.adapter = adapter;
        this.comment = comment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            // The comment's text and id are posted again, the id boxed as a Long.
            this.adapter.onCommentAction.owner.submitComment(this.comment.getComment_text(), Long.valueOf(this.comment.getId()));
            return;
        }
        // Any kind other than 0 takes this path.
        this.adapter.onCommentAction.invoke(this.comment);
    }
}
