/*
 * One listener type serves all of the lock screen's buttons, and the tag fixed at construction
 * picks the branch. Every branch works on the activity's binding, its PIN buffer and its helper
 * methods. Any tag other than 0 and 2 falls through to the biometric prompt.
 */
package unnamed;

import android.app.Activity;
import android.text.Editable;
import android.view.View;

import com.melroza.gc365.ui.activities.AppLockActivity;

/**
 * The lock screen's buttons, chosen by tag: 0 unlocks with the typed password, 1, 3, 4, 6 and 7
 * raise the biometric prompt (password, keypad, pattern, retry and icon buttons), 2 is the PIN
 * backspace.
 */
public final class AppLockUnlockListener implements View.OnClickListener {
    public final AppLockActivity activity;
    public final byte tag;

    public AppLockUnlockListener(AppLockActivity activity, byte tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        AppLockActivity activity = this.activity;
        switch (tag) {
            case 0: {
                Editable editable = activity.binding.etPassword.getText();
                // A null field text is read as an empty password, which is then checked like any
                // other.
                String password = editable != null ? editable.toString() : "";
                // Same check as the PIN and pattern: a match lifts the lock and returns RESULT_OK.
                if (AppLockManager.ENTRANCE_ANIMATION.verifyPassword(activity, password)) {
                    // The flag is cleared before the screen finishes, so code that reads
                    // AppLockManager.lockEnabled afterwards sees the lock lifted.
                    AppLockManager.lockEnabled = false;
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    activity.showError("Incorrect password. Please try again.");
                    activity.shakeView(activity.binding.tilPassword);
                }
                return;
            }
            case 2: {
                StringBuilder sb = activity.pinInput;
                // An empty PIN does nothing, as on the setup keypad.
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                    activity.updatePinDots();
                    // Feedback constant 1 is HapticFeedbackConstants.VIRTUAL_KEY, the keypad tap.
                    view.performHapticFeedback(1);
                    // INVISIBLE rather than GONE keeps the error line's space, so the layout does
                    // not shift.
                    activity.binding.tvLockError.setVisibility(View.INVISIBLE);
                }
                return;
            }
            default:
                activity.showBiometricPrompt();
        }
    }
}
