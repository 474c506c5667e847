/*
 * Click handler for a profile contact dialog that sends a one-time code through
 * EditProfileActivity.sendEmailOtp, passing the dialog's two buttons, text view, value and dialog
 * along. The mode chosen at construction picks the channel name passed on.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.melroza.gc365.ui.activities.EditProfileActivity;

public final class ProfileContactClickListener implements View.OnClickListener {
    /**
     * Mode 0 sends with the channel name "phone", and every other value sends with "email".
     */
    public final byte mode;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final TextView textView;
    public final EditProfileActivity activity;
    public final String value;
    public final Dialog dialog;

    public ProfileContactClickListener(AppCompatButton firstButton, AppCompatButton secondButton, TextView textView, EditProfileActivity activity, String value, Dialog dialog, byte mode) {
        this.mode = mode;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.textView = textView;
        this.activity = activity;
        this.value = value;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Both branches call the same static method and differ only in the last argument.
        switch(this.mode) {
            case 0:
                EditProfileActivity.sendEmailOtp(this.firstButton, this.secondButton, this.textView, this.activity, this.value, this.dialog, "phone");
                return;
            default:
                EditProfileActivity.sendEmailOtp(this.firstButton, this.secondButton, this.textView, this.activity, this.value, this.dialog, "email");
        }
    }
}
