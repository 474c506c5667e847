/*
 * Every kind takes the same path: onClick ignores both the tapped view and the kind byte, and
 * dismisses the Dialog given to the constructor, so each instance belongs to exactly one sheet.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Close and done buttons of bottom sheets: every kind dismisses the sheet it was built with.
 * Kinds 0 (AI call setup), 1 (country picker), 6 (resolution picker), 7 and 8 (support sheet).
 */
public final class VoiceFxCloseListener implements View.OnClickListener {
    public final byte kind;
    public final Dialog dialog;

    public VoiceFxCloseListener(Dialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
