/*
 * Click listener that closes its AlertDialog. action selects a switch branch, but every branch
 * calls dismiss(), so any action value gives the same behaviour.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final byte action;
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog alertDialog, byte b) {
        this.action = b;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
