/*
 * Reads the reply field and trims it; if anything remains, it passes the text to the activity's
 * quote-reply sender, then clears the field and hides the keyboard. Neither actionId nor the key
 * event is inspected, so every editor action on the field is treated as send.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.melroza.gc365.databinding.LayoutPulseReplyBarBinding;
import com.melroza.gc365.ui.activities.PulseViewerActivity;

/**
 * Sends the typed pulse reply from the keyboard's send action. Blank text is ignored; after
 * sending, the field is cleared and the keyboard hidden.
 */
public final class ReplyEditorActionListener implements TextView.OnEditorActionListener {
    public final LayoutPulseReplyBarBinding replyBar;
    public final PulseViewerActivity activity;

    public ReplyEditorActionListener(LayoutPulseReplyBarBinding replyBar, PulseViewerActivity activity) {
        this.replyBar = replyBar;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Trimmed first, so "  hi " is sent as "hi" and a field of only spaces counts as empty.
        String text = String.valueOf(this.replyBar.etPulseReply.getText()).trim();
        if (text.isEmpty()) {
            // Returning true even for blank input marks the action as handled, so the editor runs
            // no default handling of its own.
            return true;
        }
        this.activity.sendQuoteReply(text);
        this.replyBar.etPulseReply.setText("");
        this.activity.hideKeyboard(this.replyBar.etPulseReply);
        return true;
    }
}
