/*
 * Handles two buttons of the app-lock setup screen, chosen by the mode byte: mode 0 deletes the
 * last PIN digit, and any other mode submits the password field. Password setup takes two passes
 * over the activity's shared stage and pendingPin fields. Stage 1 stores the first entry and
 * switches the screen to a confirm prompt, and any other stage compares the new entry with the
 * stored one. A match saves the lock under the "password" type, shows a success notice and
 * finishes the activity, while a mismatch shows an error.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.melroza.gc365.databinding.ActivityAppLockBinding;
import com.melroza.gc365.ui.activities.AppLockSetupActivity;

public final class AppLockClickListener implements View.OnClickListener {

    public final byte mode;
    public final AppLockSetupActivity activity;
    public final ActivityAppLockBinding binding;

    /**
     * Argument order alone picks the mode: binding first gives mode 1 (password submit), and
     * activity first gives mode 0 (PIN backspace).
     */
    public AppLockClickListener(ActivityAppLockBinding binding, AppLockSetupActivity activity) {
        this.mode = 1;
        this.binding = binding;
        this.activity = activity;
    }

    public AppLockClickListener(AppLockSetupActivity activity, ActivityAppLockBinding binding) {
        this.mode = 0;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        byte currentMode = mode;
        ActivityAppLockBinding currentBinding = binding;

        switch (currentMode) {
            case 0:
                AppLockSetupActivity activity0 = activity;
                StringBuilder sb = activity0.pinInput;
                // On an empty PIN the tap does nothing, not even haptic feedback or hiding the
                // error.
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                    activity0.updatePinDots();
                    view.performHapticFeedback(1);
                    currentBinding.tvLockError.setVisibility(View.INVISIBLE);
                }
                return;

            default:
                Editable editable = currentBinding.etPassword.getText();
                String password = (editable != null) ? editable.toString() : null;
                // A null Editable counts as an empty entry, so it fails the length check below.
                if (password == null) {
                    password = "";
                }

                // Checked on both passes, before the stage is looked at: "abc" (3 characters) is
                // rejected, so a short entry never advances the stage or gets compared.
                if (password.length() < 4) {
                    currentBinding.tvLockError.setText("Password must be at least 4 characters.");
                    currentBinding.tvLockError.setVisibility(View.VISIBLE);
                    return;
                }

                AppLockSetupActivity activity = this.activity;
                // First entry is stored, second entry must confirm it.
                if (activity.stage == 1) {
                    activity.pendingPin = password;
                    activity.stage = 2;
                    Editable passwordText = currentBinding.etPassword.getText();
                    if (passwordText != null) {
                        passwordText.clear();
                    }

                    currentBinding.tvLockPrompt.setText("Confirm your password");
                    currentBinding.btnUnlockPassword.setText("Save Password");
                    currentBinding.tvLockError.setVisibility(View.INVISIBLE);
                    return;
                }

                // Reached at any stage other than 1. On a mismatch, pendingPin and stage stay as
                // they are, so the next submit is again checked against the first entry.
                if (password.equals(activity.pendingPin)) {
                    AppLockManager.ENTRANCE_ANIMATION.setLock(activity, "password", password);

                    // Once the activity is finishing or destroyed, the notice falls back to a
                    // plain Toast on the application context, with any exception swallowed;
                    // otherwise an in-app notice of type SUCCESS is posted to the UI thread.
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        try {
                            Toast.makeText(activity.getApplicationContext(), "Password lock enabled successfully! 🔒", Toast.LENGTH_SHORT).show();
                        } catch (Exception ignored) {}
                    } else {
                        activity.runOnUiThread(new NoticeTask(activity, "Password lock enabled successfully! 🔒", ToastType.SUCCESS, 2400L, (byte) 0));
                    }

                    activity.finish();
                } else {
                    currentBinding.tvLockError.setText("Passwords do not match. Try again.");
                    currentBinding.tvLockError.setVisibility(View.VISIBLE);
                    TextInputLayout tilPassword = currentBinding.tilPassword;
                    tilPassword.getClass();
                    activity.fadeIn(tilPassword);
                }
        }
    }
}
