/*
 * Alert button handler that tears down the email verification dialog and starts the skip-email
 * request on the activity's lifecycle scope. The timer and the email arrive in Ref.ObjectRef cells
 * shared with the dialog's other listeners, so this reads whatever they hold at click time.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.CountDownTimer;

import androidx.lifecycle.LifecycleOwnerKt;

import com.melroza.gc365.ui.activities.AuthActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * "Continue to Chat" of the "Verify Email Later?" alert: the phone is already verified, so the
 * email step is skipped. Stops the resend countdown, closes the email code dialog and asks the
 * server to activate the account without the email (skipEmailVerification), which opens the app.
 */
public final class ContinueToChatListener implements DialogInterface.OnClickListener {
    /** Holds the email dialog's resend CountDownTimer, if one is running. */
    public final Ref.ObjectRef timerHolder;
    /** Holds the email address as last entered (it can be changed from the dialog). */
    public final Ref.ObjectRef emailHolder;
    public final Dialog dialog;
    public final AuthActivity activity;
    public final String phone;
    public final String username;

    public ContinueToChatListener(Ref.ObjectRef timerHolder, Ref.ObjectRef emailHolder, Dialog dialog, AuthActivity activity, String phone, String username) {
        this.timerHolder = timerHolder;
        this.emailHolder = emailHolder;
        this.dialog = dialog;
        this.activity = activity;
        this.phone = phone;
        this.username = username;
    }

    @Override
    public final void onClick(DialogInterface alert, int which) {
        CountDownTimer timer = (CountDownTimer) this.timerHolder.element;
        // The cell is empty when no countdown was started. Cancelling first stops ticks from
        // reaching a dismissed dialog.
        if (timer != null) {
            timer.cancel();
        }
        this.dialog.dismiss();
        // The email is read into a local before launching, so the request uses the address as it
        // stood at the tap, even if the cell changes afterwards.
        String email = (String) this.emailHolder.element;
        // The request is tied to the activity's lifecycle, so it is cancelled if the activity is
        // destroyed first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> ResetPasswordJobKt.skipEmailVerification(this.activity, email, this.phone, this.username, cont));
    }
}
