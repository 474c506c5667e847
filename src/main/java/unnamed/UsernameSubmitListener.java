/*
 * Click handler for the dialog's username field. It trims the entered text and, if that text is
 * blank, shows an error on the layout and leaves the dialog open. Otherwise it clears the error,
 * dismisses the dialog and starts AccountRecoveryKt.launchSignedIn with the trimmed value.
 */
package unnamed;

import kotlin.text.StringsKt;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class UsernameSubmitListener implements View.OnClickListener {

    public final TextInputEditText usernameInput;
    public final TextInputLayout inputLayout;
    public final Dialog dialog;
    public final Context context;
    public final boolean emailMode;
    public UsernameSubmitListener(TextInputEditText usernameInput, TextInputLayout inputLayout, Dialog dialog, Context context, boolean emailMode) {
        this.usernameInput = usernameInput;
        this.inputLayout = inputLayout;
        this.dialog = dialog;
        this.context = context;
        this.emailMode = emailMode;
    }

    public final void onClick(View it) {
        // Starting from "" means that a field whose getText() is null counts as blank and gets the
        // error.
        String username = "";

        Editable text = usernameInput.getText();
        if (text != null) {
            String raw = text.toString();
            if (raw != null) {
                // Leading and trailing whitespace is removed, so " bob " is submitted as "bob".
                username = StringsKt.trim(raw).toString();
            }
        }

        // Whitespace-only input is already empty after trimming, so it is reported here as
        // missing.
        if (StringsKt.isBlank(username)) {
            inputLayout.setError((CharSequence)"Please enter your username or email");
        } else {
            // The error is cleared and the dialog dismissed before launchSignedIn gets the trimmed username
            // and emailMode.
            inputLayout.setError((CharSequence)null);
            dialog.dismiss();
            // The second argument is always null here, and emailMode is passed through exactly as
            // the constructor received it.
            AccountRecoveryKt.launchSignedIn(context, (String)null, username, emailMode);
        }
    }
}
