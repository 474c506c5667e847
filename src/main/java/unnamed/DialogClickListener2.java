/*
 * One click listener class serves three buttons of MediaStagerDialog, chosen by a byte tag. The
 * emoji picker it opens gets two helpers bound to the same dialog, and these edit the caption.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.Editable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Buttons of the document stager dialog. Tag 0 closes it. Tag 1 opens the emoji picker for the
 * caption (emoji are inserted by CaseDispatcher kind 5, backspace is UiActionTask2 kind 9). Tag 2
 * hands the trimmed caption to the dialog's send listener and closes the dialog.
 */
public final class DialogClickListener2 implements View.OnClickListener {
    public final MediaStagerDialog dialog;
    public final byte tag;

    public DialogClickListener2(MediaStagerDialog dialog, byte tag) {
        this.dialog = dialog;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        MediaStagerDialog dialog = this.dialog;
        switch (this.tag) {
            case 0:
                dialog.dismiss();
                return;
            case 1: {
                // The dialog's context can be a wrapper around the activity, so it is unwrapped to
                // reach the fragment manager. Without an activity, nothing opens.
                FragmentActivity activity = findActivity(dialog.getContext());
                if (activity != null) {
                    new EmojiPickerSheet(new CaseDispatcher(dialog, (byte) 5), new UiActionTask2(dialog, (byte) 9))
                            .show(activity.getSupportFragmentManager(), "DocumentStagerEmojiPicker");
                }
                return;
            }
            // Any tag other than 0 or 1 sends, not only 2.
            default: {
                Editable text = dialog.binding.etCaption.getText();
                // A null text sends an empty caption, and surrounding spaces are dropped.
                String caption = text != null ? text.toString().trim() : "";
                if (dialog.sendListener != null) {
                    dialog.sendListener.invoke(caption);
                }
                // The dialog is dismissed after the send callback, and also when no listener is
                // set.
                dialog.dismiss();
                return;
            }
        }
    }

    private static FragmentActivity findActivity(Context context) {
        // Walks the base contexts until one is a FragmentActivity. A chain that ends in a
        // non-wrapper returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
