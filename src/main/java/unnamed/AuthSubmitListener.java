/*
 * Validates the text typed into a dialog's input field when its button is pressed, then starts a
 * contact-change request. The mode byte picks the check: mode 0 wants exactly ten characters after
 * trimming, and any other mode wants an email address. Valid input hides the progress view and
 * launches SignupContactChange in the activity's lifecycle scope with the normalized text. Invalid
 * input shows a warning and launches nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import com.melroza.gc365.ui.activities.AuthActivity;

import java.util.Locale;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AuthSubmitListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the validation branch in onClick: 0 for the ten-character check, any other value for
     * the email check.
     */
    public final byte mode;
    public final EditText inputField;
    public final AuthActivity activity;
    public final TextView progressView;
    public final Ref.ObjectRef callbackA;
    public final String value;
    public final TextView statusView;
    public final EditText secondaryField;
    public final TextView secondaryView;
    public final Ref.ObjectRef callbackB;

    public AuthSubmitListener(EditText editText, AuthActivity authActivity, TextView textView, Ref.ObjectRef holder, String str, TextView textView2, EditText editText2, TextView textView3, Ref.ObjectRef holder2, byte b) {
        this.mode = b;
        this.inputField = editText;
        this.activity = authActivity;
        this.progressView = textView;
        this.callbackA = holder;
        this.value = str;
        this.statusView = textView2;
        this.secondaryField = editText2;
        this.secondaryView = textView3;
        this.callbackB = holder2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ToastType toastType = ToastType.WARNING;
        AuthActivity authActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Only the trimmed length is tested, so "  0123456789 " passes while the
                // nine-character "012345678" shows the warning.
                String digits = StringsKt.trim(String.valueOf(this.inputField.getText())).toString();
                if (digits.length() != 10) {
                    // A finishing or destroyed activity gets a short Toast on the application
                    // context instead of the in-activity notice. Any exception from the Toast is
                    // swallowed, so the click never throws from here.
                    if (authActivity.isFinishing() || authActivity.isDestroyed()) {
                        try {
                            Toast.makeText(authActivity.getApplicationContext(), "Please enter exactly 10 digits", 0).show();
                            return;
                        } catch (Exception unused) {
                            return;
                        }
                    }
                    // Builds a WARNING NoticeTask for this message and runs it at once on the
                    // calling thread.
                    new NoticeTask(authActivity, "Please enter exactly 10 digits", toastType, 2400L, (byte) 0).run();
                    return;
                }
                // 8 is View.GONE, so the view is hidden before the request starts. The task gets
                // code 1 here and code 0 on the email branch, so the listener's mode and the
                // task's code are reversed.
                this.progressView.setVisibility(8);
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(authActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignupContactChange(this.callbackA, digits, this.value, this.statusView, this.secondaryField, authActivity, this.progressView, this.secondaryView, this.callbackB, null, (byte) 1));
                return;
            default:
                String lowerCase = StringsKt.trim(String.valueOf(this.inputField.getText())).toString().toLowerCase(Locale.ROOT);
                if (!StringsKt.isBlank(lowerCase) && Patterns.EMAIL_ADDRESS.matcher(lowerCase).matches()) {
                    this.progressView.setVisibility(8);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(authActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignupContactChange(this.callbackA, lowerCase, this.value, this.statusView, this.secondaryField, authActivity, this.progressView, this.secondaryView, this.callbackB, null, (byte) 0));
                    return;
                } else if (authActivity.isFinishing() || authActivity.isDestroyed()) {
                    try {
                        Toast.makeText(authActivity.getApplicationContext(), "Please enter a valid email", 0).show();
                        return;
                    } catch (Exception unused2) {
                        return;
                    }
                } else {
                    new NoticeTask(authActivity, "Please enter a valid email", toastType, 2400L, (byte) 0).run();
                    return;
                }
        }
    }
}
