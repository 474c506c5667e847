/*
 * Serves as one OnClickListener for two dialogs, picked by which constructor ran: each constructor
 * fixes mode and fills the six shared fields, and onClick casts those fields back to the types
 * that constructor took. Mode 0 dismisses the dialog, stops a countdown and hands the email, the
 * otpRef holder and the new password to a PasswordResetCoroutine launched in the activity's
 * lifecycle scope. Mode 1 clears the model folder and refreshes the settings storage widgets.
 * Field contents must match the mode, or the casts in onClick throw ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.melroza.gc365.ui.activities.AuthActivity;

import java.io.File;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import android.util.Log;

/**
 * Dialog click handler for two distinct use-cases:
 *
 * <ul>
 *   <li><b>Case 0:</b> Confirm "Reset Password" — dismisses the dialog, cancels the countdown timer
 *       and launches a coroutine that submits the password-reset request.
 *   <li><b>Case 1 (default):</b> Confirm "Delete Voice Model" — deletes the on-device model
 *       directory, shows a toast, then refreshes the storage status UI.
 * </ul>
 */
public final class DialogClickHandler2 implements DialogInterface.OnClickListener {

    /**
     * 0 selects the reset branch of onClick; 1, or any other value, selects the default delete
     * branch.
     */
    public final byte mode;

    // One union set of fields covers both cases; only the relevant ones are wired per-construction.
    public final Object dialogOrContext;
    public final Object viewOrTimer;
    public final Object button;
    public final KeyEvent.Callback activityOrView;
    public final Object stringOrButton;
    public final Object valueOrModel;

    /** Case-0 constructor — password-reset confirmation. */
    public DialogClickHandler2(Ref.ObjectRef viewOrTimer
            , Ref.ObjectRef button
            , Dialog dialogOrContext
            , AuthActivity activityOrView
            , String stringOrButton
            , String valueOrModel
    ) {
        // In this mode button holds the otpRef holder, stringOrButton the email and valueOrModel
        // the new password, and onClick reads them back under those meanings.
        this.mode = (byte) 0;
        this.dialogOrContext = dialogOrContext;
        this.viewOrTimer = viewOrTimer;
        this.activityOrView = activityOrView;
        this.stringOrButton = stringOrButton;
        this.button = button;
        this.valueOrModel = valueOrModel;
    }

    /** Case-1 constructor — delete voice-model confirmation. */
    public DialogClickHandler2(Context dialogOrContext,
                              TextView viewOrTimer,
                              MaterialButton button,
                              TextView activityOrView,
                              MaterialButton stringOrButton,
                              SettingsFragment valueOrModel) {
        // Stored in the same order that updateStorageStatus later takes them, so onClick can pass
        // them straight through.
        this.mode = (byte) 1;
        this.dialogOrContext = dialogOrContext;
        this.viewOrTimer = viewOrTimer;
        this.button = button;
        this.activityOrView = activityOrView;
        this.stringOrButton = stringOrButton;
        this.valueOrModel = valueOrModel;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                Dialog dialog2 = (Dialog) this.dialogOrContext;
                Ref.ObjectRef timerRef = (Ref.ObjectRef) this.viewOrTimer;
                AuthActivity activity = (AuthActivity) this.activityOrView;
                String email = (String) this.stringOrButton;
                Ref.ObjectRef otpRef = (Ref.ObjectRef) this.button;
                String newPassword = (String) this.valueOrModel;

                // Dismisses the stored dialog, not the one passed to onClick, then stops any
                // running countdown; the holder's element is null when no timer was started.
                dialog2.dismiss();
                CountDownTimer countDownTimer = (CountDownTimer) timerRef.element;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // The job is tied to the activity's lifecycle scope, so it is cancelled if the
                // activity is destroyed before the request finishes.
                androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);

                // The otpRef holder itself is passed, not its current element.
                PasswordResetCoroutine resetJob =
                        new PasswordResetCoroutine(email, otpRef, newPassword, activity, null, (byte) 0);

                BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, resetJob);

                return;
            }
            default: {
                Context context = (Context) this.dialogOrContext;
                TextView tvDetail = (TextView) this.viewOrTimer;
                MaterialButton btnDownload = (MaterialButton) this.button;
                TextView tvStatus = (TextView) this.activityOrView;
                MaterialButton btnDelete = (MaterialButton) this.stringOrButton;
                SettingsFragment settingsFragment = (SettingsFragment) this.valueOrModel;

                // In this branch the dialog from the callback argument is dismissed before any
                // file work.
                dialog.dismiss();
                try {
                    // Targets the sherpa_models folder in the app's internal files directory;
                    // deleteRecursively removes it and everything under it, and its boolean result
                    // is not checked.
                    File piperDir = new File(context.getFilesDir(), "sherpa_models");
                    if (!piperDir.exists()) {
                        piperDir.mkdirs();
                    }
                    if (piperDir.exists()) {
                        kotlin.io.FilesKt.deleteRecursively(piperDir);
                    }
                } catch (Exception e) {
                    // Failures are only logged, so the toast and the storage refresh below run
                    // whether or not the folder was removed.
                    Log.e("SherpaModelManager", "Failed to delete Piper model: " + e.getMessage());
                }
                ErrorNotifier.showToast(context, "Voice model deleted. Storage freed.", ToastType.INFO);
                SettingsFragment.updateStorageStatus(context, tvDetail, btnDownload, tvStatus, btnDelete, settingsFragment);
                return;
            }
        }
    }
}
