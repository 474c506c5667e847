package unnamed;

import android.view.View;

import com.melroza.gc365.ui.activities.ChatActivity;

public final class ChatActionClickListener implements View.OnClickListener {
    public final byte action;
    public final String text;
    public final ChatActivity activity;
    public final rl dialog;

    /**
     * The action byte only selects a switch branch; every branch makes the same call.
     */
    public ChatActionClickListener(String text, ChatActivity activity, rl dialog, byte action) {
        this.action = action;
        this.text = text;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        byte action = this.action;
        rl dialog = this.dialog;
        ChatActivity activity = this.activity;
        String text = this.text;
        // Every variant is handled the same way.
        switch (action) {
            case 0:
                ToneSuggestionCoroutine.applyToneSuggestion(activity, dialog, text);
                return;
            case 1:
                ToneSuggestionCoroutine.applyToneSuggestion(activity, dialog, text);
                return;
            case 2:
                ToneSuggestionCoroutine.applyToneSuggestion(activity, dialog, text);
                return;
            default:
                ToneSuggestionCoroutine.applyToneSuggestion(activity, dialog, text);
                return;
        }
    }
}
