/*
 * Holds one Dialog and dismisses it from onClick, so a single instance can be set on any button
 * whose click should simply close that dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener of a dialog's cancel or close button: every kind dismisses the dialog.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final byte kind;

    public DialogDismissListener(Dialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
