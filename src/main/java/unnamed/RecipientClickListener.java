/*
 * Sends a picker tap either into the fragment's multi-selection or straight to forwarding. The
 * chat's username is the key on both paths, and forwarding always receives a one-element immutable
 * list.
 */
package unnamed;

import android.view.View;

import com.melroza.gc365.api.RecentChat;

import java.util.Collections;

/**
 * Clicks on a row of the forward picker (MultiTypeAdapter3 mode 9). Kind 0 is the row: while a
 * multi-selection is active it toggles the chat, otherwise it forwards to that chat at once. Kind
 * 1 is the row's send button, which always forwards to that chat alone.
 */
public final class RecipientClickListener implements View.OnClickListener {
    public final ForwardPickerFragment fragment;
    public final RecentChat chat;
    public final byte kind;

    public RecipientClickListener(ForwardPickerFragment fragment, RecentChat chat, byte kind) {
        this.fragment = fragment;
        this.chat = chat;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The selection flag is read at click time, so a row tap changes behaviour as soon as
        // selection starts or ends; kind 1 never consults it.
        if (kind == 0 && fragment.selectionActive) {
            fragment.toggleSelection(chat.getUsername());
            return;
        }
        fragment.forwardMessages(Collections.singletonList(chat.getUsername()));
    }
}
