/*
 * Handles the comment sheet's buttons by kind: dismiss, clear the reply banner, or trim and submit
 * the typed text. Any kind other than 0 or 1 runs the send branch.
 */
package unnamed;

import android.view.View;

import kotlin.text.StringsKt;

/**
 * Buttons of the comments sheet: kind 0 closes it, 1 cancels the reply being written, 2 sends the
 * typed comment (as a reply when one is selected). Blank text is not sent.
 */
public final class SheetButtonListener implements View.OnClickListener {
    public final CommentsBottomSheet sheet;
    public final byte kind;

    public SheetButtonListener(CommentsBottomSheet sheet, byte kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CommentsBottomSheet sheet = this.sheet;
        switch (this.kind) {
            case 0:
                sheet.dismiss();
                return;
            case 1:
                // Clearing replyTarget together with hiding the banner keeps the two in step, so a
                // later send is not tied to the dismissed reply.
                sheet.replyTarget = null;
                sheet.binding.layoutReplyBanner.setVisibility(View.GONE);
                return;
            default: {
                // The input is converted and trimmed first, so "  hi  " is sent as "hi", and input
                // made only of spaces becomes empty and is not sent.
                String text = StringsKt.trim(String.valueOf(sheet.binding.etCommentInput.getText())).toString();
                if (text.isEmpty()) {
                    return;
                }
                sheet.submitComment(text, null);
                return;
            }
        }
    }
}
