/*
 * Click handler for chat bottom-sheet actions. It captures a text, the chat activity and the
 * dialog when constructed, and on click passes all three to
 * ToneSuggestionCoroutineKt.applyToneSuggestion.
 */
package unnamed;

import android.view.View;

import com.melroza.gc365.ui.activities.ChatActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ChatActionClickListener implements View.OnClickListener {
    /**
     * Selects a branch of the switch in onClick. Because each branch makes the same call, the
     * value does not change what a click does.
     */
    public final byte action;
    public final String text;
    public final ChatActivity activity;
    public final BottomSheetDialog dialog;

    /**
     * The constructor takes action last, though action is the first field. Callers must pass
     * arguments in constructor order.
     */
    public ChatActionClickListener(String text, ChatActivity activity, BottomSheetDialog dialog, byte action) {
        this.action = action;
        this.text = text;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        byte action = this.action;
        BottomSheetDialog dialog = this.dialog;
        ChatActivity activity = this.activity;
        String text = this.text;
        // Every variant is handled the same way.
        switch (action) {
            case 0:
                ToneSuggestionCoroutineKt.applyToneSuggestion(activity, text, dialog);
                return;
            case 1:
                ToneSuggestionCoroutineKt.applyToneSuggestion(activity, text, dialog);
                return;
            case 2:
                ToneSuggestionCoroutineKt.applyToneSuggestion(activity, text, dialog);
                return;
            default:
                ToneSuggestionCoroutineKt.applyToneSuggestion(activity, text, dialog);
                return;
        }
    }
}
