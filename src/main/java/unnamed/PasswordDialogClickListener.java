/*
 * Click handler for a password dialog whose mode is fixed by the constructor used: change mode (1)
 * checks current, new and confirmation fields, while reset mode (0) checks a new password and its
 * confirmation. Validation stops at the first failing rule and shows one error on the matching
 * layout, after clearing errors left by earlier clicks. On valid input the submit button is
 * disabled and relabelled, and a main-dispatcher coroutine calls the matching account-update
 * function. token and secondary are Object fields whose real type depends on the mode.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class PasswordDialogClickListener implements View.OnClickListener {
    // 0: reset password, otherwise: change password
    public final byte mode;
    public final TextInputEditText passwordField;
    public final TextInputEditText confirmField;
    /**
     * In change mode this is an edit text whose text is the confirmation value; in reset mode a
     * String passed to resetPassword.
     */
    public final Object token;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout confirmLayout;
    /**
     * In change mode the layout that shows the mismatch error; in reset mode a String passed to
     * resetPassword.
     */
    public final Object secondary;
    public final AppCompatButton submitButton;
    public final Context context;
    public final Dialog dialog;
    public final String uid;

    /**
     * Change-mode constructor: sets mode 1 and keeps token and secondary as views.
     */
    public PasswordDialogClickListener(TextInputEditText passwordField, TextInputEditText confirmField, TextInputEditText token, TextInputLayout passwordLayout, TextInputLayout confirmLayout, TextInputLayout secondary, AppCompatButton submitButton, Context context, Dialog dialog, String uid) {
        this.mode = 0x01;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
        this.token = token;
        this.passwordLayout = passwordLayout;
        this.confirmLayout = confirmLayout;
        this.secondary = secondary;
        this.submitButton = submitButton;
        this.context = context;
        this.dialog = dialog;
        this.uid = uid;
    }

    /**
     * Reset-mode constructor; dialog comes before context here, and token and secondary arrive as
     * strings.
     */
    public PasswordDialogClickListener(TextInputEditText passwordField, TextInputEditText confirmField, TextInputLayout passwordLayout, TextInputLayout confirmLayout, AppCompatButton submitButton, Dialog dialog, Context context, String uid, String token, String secondary) {
        this.mode = 0x00;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
        this.passwordLayout = passwordLayout;
        this.confirmLayout = confirmLayout;
        this.submitButton = submitButton;
        this.dialog = dialog;
        this.context = context;
        this.uid = uid;
        this.token = token;
        this.secondary = secondary;
    }

    @Override
    public final void onClick(View view) {
        String passwordStr;
        String confirmStr;
        String newPasswordStr;
        String currentPasswordStr;
        String confirmStr2;

        // Any nonzero mode takes the change path; only the reset constructor sets 0.
        if (this.mode != 0x00) {
            TextInputEditText currentPasswordField = this.passwordField;
            TextInputEditText confirmField = this.confirmField;
            // This field's text becomes confirmStr2, the value the new password must match, while
            // confirmField's text serves as the new password.
            AppCompatEditText newPasswordField = (TextInputEditText) this.token;

            Editable text2 = currentPasswordField.getText();
            // A null Editable yields an empty string, which then fails the blank or length check.
            if (text2 == null || (currentPasswordStr = text2.toString()) == null) {
                currentPasswordStr = "";
            }
            Editable text3 = confirmField.getText();
            if (text3 == null || (newPasswordStr = text3.toString()) == null) {
                newPasswordStr = "";
            }
            Editable text4 = newPasswordField.getText();
            if (text4 == null || (confirmStr2 = text4.toString()) == null) {
                confirmStr2 = "";
            }

            TextInputLayout currentPasswordLayout = this.passwordLayout;
            TextInputLayout newPasswordLayout = this.confirmLayout; // this.confirmLayout is actually newPasswordLayout here
            TextInputLayout confirmLayoutVal = (TextInputLayout) this.secondary;

            currentPasswordLayout.setError(null);
            newPasswordLayout.setError(null);
            confirmLayoutVal.setError(null);

            // isBlank treats whitespace-only input as empty, so a current password of two spaces
            // stops here.
            if (StringsKt.isBlank(currentPasswordStr)) {
                currentPasswordLayout.setError("Please enter your current password");
            } else if (newPasswordStr.length() < 6) {
                newPasswordLayout.setError("Must be at least 6 characters");
            } else if (newPasswordStr.equals(currentPasswordStr)) {
                newPasswordLayout.setError("New password must be different from current password");
            } else if (!newPasswordStr.equals(confirmStr2)) {
                confirmLayoutVal.setError("Passwords do not match");
            } else {
                AppCompatButton submitButton = this.submitButton;
                // A disabled button takes no further clicks, so repeated taps cannot launch a
                // second update while this one runs.
                submitButton.setEnabled(false);
                submitButton.setText("Updating...");

                final String currentPw = currentPasswordStr;
                final String newPw = newPasswordStr;
                // A fresh scope on the main dispatcher is made per click and is not bound to any
                // lifecycle shown here.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> AccountUpdateJobKt.updatePassword(submitButton, this.context, this.dialog, currentPasswordLayout, this.uid, currentPw, newPw, cont));
            }
        } else { // mode == 0x00
            TextInputEditText passwordField = this.passwordField;
            TextInputEditText confirmField = this.confirmField;
            TextInputLayout passwordLayout = this.passwordLayout;
            TextInputLayout confirmLayoutVal = this.confirmLayout;

            Editable text5 = passwordField.getText();
            if (text5 == null || (passwordStr = text5.toString()) == null) {
                passwordStr = "";
            }
            Editable text6 = confirmField.getText();
            if (text6 != null && (confirmStr = text6.toString()) != null) {
                newPasswordStr = confirmStr;
            } else {
                newPasswordStr = "";
            }

            passwordLayout.setError(null);
            confirmLayoutVal.setError(null);

            // Reset has no current-password or must-differ rule; only length and match are
            // checked.
            if (passwordStr.length() < 6) {
                passwordLayout.setError("Must be at least 6 characters");
            } else if (!passwordStr.equals(newPasswordStr)) {
                confirmLayoutVal.setError("Passwords do not match");
            } else {
                AppCompatButton submitButton = this.submitButton;
                submitButton.setEnabled(false);
                submitButton.setText("Resetting...");

                final String newPw = passwordStr;
                // token and secondary are cast back to String, which holds only when the reset
                // constructor built this listener.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> AccountUpdateJobKt.resetPassword(submitButton, this.dialog, this.context, this.uid, (String) this.token, (String) this.secondary, newPw, cont));
            }
        }
    }
}
