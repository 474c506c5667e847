package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Buttons of the document stager dialog. Tag 0 closes it. Tag 1 opens the emoji picker for the
 * caption (emoji are inserted by tag 3, backspace is UiActionTask2 kind 9). Tag 2 hands the
 * trimmed caption to the dialog's send listener and closes the dialog. Tag 3 is the picker's emoji
 * callback: it inserts the emoji at the caption's cursor.
 */
public final class DialogClickListener2 implements View.OnClickListener, Function1 {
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
                FragmentActivity activity = findActivity(dialog.getContext());
                if (activity != null) {
                    new EmojiPickerSheet(new DialogClickListener2(dialog, (byte) 3), new UiActionTask2(dialog, (byte) 9))
                            .show(activity.getSupportFragmentManager(), "DocumentStagerEmojiPicker");
                }
                return;
            }
            default: {
                Editable text = dialog.binding.etCaption.getText();
                String caption = text != null ? text.toString().trim() : "";
                if (dialog.sendListener != null) {
                    dialog.sendListener.invoke(caption);
                }
                dialog.dismiss();
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object emoji) {
        EditText caption = this.dialog.binding.etCaption;
        Editable text = caption.getText();
        int start = Math.max(caption.getSelectionStart(), 0);
        if (text != null) {
            text.insert(Math.min(start, text.length()), (String) emoji);
        } else {
            caption.setText((String) emoji);
        }
        return Unit.INSTANCE;
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
