/*
 * Opens a dialog to change either the mobile number or the email address, chosen by the variant
 * that the constructor overload sets. Both dialogs pass the input view, the activity, the shared
 * views and both Ref.ObjectRef holders to an AuthSubmitListener tagged with the same variant byte,
 * and that listener handles the submit.
 */
package unnamed;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melroza.gc365.ui.activities.AuthActivity;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Ref;

public final class ContactEditClickListener implements View.OnClickListener {
    /**
     * 0 selects the mobile number dialog and 1 the email dialog; no other value is ever set.
     */
    public final byte variant;

    public final AuthActivity activity;
    public final TextView productLabel;

    public final Ref.ObjectRef timerHolderA;
    public final String updateActionType;
    public final TextView registerBackToLoginBtn;
    public final EditText registerConfirmPw;
    public final TextView productName;

    public final Ref.ObjectRef timerHolderB;

    /**
     * This overload takes timerHolderA as its second argument and builds the email variant; Java
     * picks between the overloads by whether the second argument is a Ref.ObjectRef or a TextView.
     */
    public ContactEditClickListener(AuthActivity activity, Ref.ObjectRef timerHolderA,
            TextView productLabel, String updateActionType, TextView registerBackToLoginBtn,
            EditText registerConfirmPw, TextView productName, Ref.ObjectRef timerHolderB) {
        this.variant = 1;
        this.activity = activity;
        this.timerHolderA = timerHolderA;
        this.productLabel = productLabel;
        this.updateActionType = updateActionType;
        this.registerBackToLoginBtn = registerBackToLoginBtn;
        this.registerConfirmPw = registerConfirmPw;
        this.productName = productName;
        this.timerHolderB = timerHolderB;
    }

    /**
     * This overload takes productLabel as its second argument and builds the mobile number
     * variant.
     */
    public ContactEditClickListener(AuthActivity activity, TextView productLabel,
            Ref.ObjectRef timerHolderA,
            String updateActionType, TextView registerBackToLoginBtn,
            EditText registerConfirmPw, TextView productName,
            Ref.ObjectRef timerHolderB) {
        this.variant = 0;
        this.activity = activity;
        this.productLabel = productLabel;
        this.timerHolderA = timerHolderA;
        this.updateActionType = updateActionType;
        this.registerBackToLoginBtn = registerBackToLoginBtn;
        this.registerConfirmPw = registerConfirmPw;
        this.productName = productName;
        this.timerHolderB = timerHolderB;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                int requestCode = AuthActivity.defaultRequestCode;
                final AuthActivity authActivity = this.activity;

                String actionType = this.updateActionType;
                TextView backToLoginView = this.registerBackToLoginBtn;
                EditText confirmPwInput = this.registerConfirmPw;
                TextView labelView = this.productLabel;
                TextView nameView = this.productName;
                Ref.ObjectRef secondTimerHolder = this.timerHolderB;

                final EditText input = new EditText(authActivity);
                input.setHint("Enter 10-digit mobile number");
                // Input type 2 is the number class, so a numeric keyboard appears; the length
                // filter stops input after 10 characters but does not require 10.
                input.setInputType(2);
                input.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
                // The Cancel button has no listener, so it only closes the dialog; the positive
                // button receives the same input view so AuthSubmitListener can read what was
                // typed.
                new AlertDialog.Builder(authActivity)
                        .setTitle("Change Mobile Number")
                        .setView(input)
                        .setPositiveButton("Update & Send SMS", new AuthSubmitListener(input, authActivity, labelView, this.timerHolderA, actionType, backToLoginView, confirmPwInput, nameView, secondTimerHolder, (byte) 0))
                        .setNegativeButton("Cancel", null).show();
                return;
            }
            // Reached only for variant 1, the email dialog.
            default: {
                int requestCode = AuthActivity.defaultRequestCode;
                final AuthActivity authActivity = this.activity;

                String actionType = this.updateActionType;
                TextView backToLoginView = this.registerBackToLoginBtn;
                EditText confirmPwInput = this.registerConfirmPw;
                TextView labelView = this.productLabel;
                TextView nameView = this.productName;
                Ref.ObjectRef secondTimerHolder = this.timerHolderB;

                final EditText input = new EditText(authActivity);
                input.setHint("Enter new email address");
                // Input type 33 is text (1) with the email-address variation (32).
                input.setInputType(33);
                // The current value in timerHolderA is cast to CharSequence and used as the
                // starting text, so that holder must carry a CharSequence or null.
                input.setText((CharSequence) this.timerHolderA.element);
                // Same wiring as the mobile dialog, except that the submit listener is built with
                // variant byte 1.
                new AlertDialog.Builder(authActivity)
                        .setTitle("Change Email Address").setView(input)
                        .setPositiveButton("Update & Send Code", new AuthSubmitListener(input, authActivity, labelView, this.timerHolderA, actionType, backToLoginView, confirmPwInput, nameView, secondTimerHolder, (byte) 1)).setNegativeButton("Cancel", null).show();
                return;
            }
        }
    }
}
