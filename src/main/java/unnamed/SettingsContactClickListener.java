/*
 * Forwards a click to SettingsFragment.submitVerificationCode with the six captured values
 * unchanged, adding only the channel string that the mode picks. Beyond what it captured at
 * construction, the listener holds no state, so two instances built with different modes over the
 * same buttons and dialog differ only in that channel.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Click handler for the settings email-change method buttons. The mode chooses which channel
 * string goes to the OTP call.
 */
public final class SettingsContactClickListener implements View.OnClickListener {
    public final byte mode;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final TextView textView;
    public final SettingsFragment fragment;
    public final String value;
    public final Dialog dialog;

    /**
     * The button, text view, value and dialog references are fixed at construction, so a changed
     * value string needs a new listener.
     */
    public SettingsContactClickListener(AppCompatButton firstButton, AppCompatButton secondButton, TextView textView, SettingsFragment fragment, String value, Dialog dialog, byte mode) {
        this.mode = mode;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.textView = textView;
        this.fragment = fragment;
        this.value = value;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0:
                // Mode 0 passes "phone"; every other mode passes "email". Both go through the same
                // method with the same views and dialog.
                SettingsFragment.submitVerificationCode(this.firstButton, this.secondButton, this.textView, this.fragment, this.value, this.dialog, "phone");
                return;
            default:
                SettingsFragment.submitVerificationCode(this.firstButton, this.secondButton, this.textView, this.fragment, this.value, this.dialog, "email");
        }
    }
}
