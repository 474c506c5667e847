/*
 * Receives BiometricPrompt results for two screens chosen by variant: 0 drives the unlock screen
 * (AppLockActivity), and any other value drives the setup screen (AppLockSetupActivity). On
 * unlock, errors and mismatches are shown on the screen, and success clears
 * AppLockManager.lockEnabled and finishes with RESULT_OK. On setup, errors and success are
 * reported as notices, and success stores a "biometric" lock through AppLockManager before
 * finishing. The owner must be an instance of the activity that matches variant, or the casts
 * throw ClassCastException.
 */
package unnamed;

import android.app.Activity;

import androidx.biometric.BiometricPrompt;

import com.melroza.gc365.ui.activities.AppLockActivity;
import com.melroza.gc365.ui.activities.AppLockSetupActivity;

public final class BiometricCallback extends BiometricPrompt.AuthenticationCallback {

    public final byte variant;
    public final BaseActivity owner;

    public BiometricCallback(BaseActivity baseActivity, byte b) {
        super();
        variant = b;
        owner = baseActivity;
    }

    @Override
    public final void onAuthenticationError(int errCode, CharSequence errString) {
        byte b = this.variant;
        BaseActivity baseActivity = this.owner;
        switch (b) {
            case 0 -> {
                // Codes 10 and 13 are BiometricPrompt's user-canceled and negative-button errors,
                // so a cancel that the user chose shows no message.
                if (errCode == 10 || errCode == 13) {
                    return;
                }
                AppLockActivity appLockActivity = (AppLockActivity) baseActivity;
                int i = AppLockActivity.initialIndex;
                appLockActivity.showError(errString.toString());
            }
            default -> {
                // These are the same user-cancel and negative-button codes as in the unlock
                // branch, and they are ignored here too.
                if (errCode == 10 || errCode == 13) {

                } else {
                    AppLockSetupActivity appLockSetupActivity = (AppLockSetupActivity) baseActivity;
                    String str = "Biometric error: " + errString;
                    // The notice task is queued on the activity only while it is still alive; a
                    // finishing or destroyed activity falls back to a short Toast on the
                    // application context.
                    boolean shouldPostTask = !appLockSetupActivity.isFinishing() && !appLockSetupActivity.isDestroyed();
                    if (shouldPostTask) {
                        ToastType toastType = ToastType.ERROR;
                        appLockSetupActivity.runOnUiThread(new NoticeTask(appLockSetupActivity, str, toastType, 2400L, (byte) 0));
                    } else {
                        // An exception from the fallback Toast is swallowed so that it does not
                        // propagate out of the prompt callback.
                        try {
                            android.content.Context context = appLockSetupActivity.getApplicationContext();
                            android.content.Context resContext = context;
                            android.widget.Toast.makeText(resContext, str, 0).show();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onAuthenticationFailed() {
        // Only the unlock screen reacts to a non-matching biometric; during setup a mismatch is
        // ignored.
        switch (this.variant) {
            case 0 -> {
                // Biometric didn't match
                AppLockActivity appLockActivity = (AppLockActivity) this.owner;
                int i = AppLockActivity.initialIndex;
                appLockActivity.showError("Fingerprint not recognized. Try again.");
            }
            default -> {
            }
        }
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        byte b = this.variant;
        BaseActivity baseActivity = this.owner;
        switch (b) {
            case 0 -> {
                Activity activity = (AppLockActivity) baseActivity;
                // Biometric verified
                int i = AppLockActivity.initialIndex;
                // In this class, success on the unlock screen is the only path that clears
                // lockEnabled; errors and mismatches leave it unchanged.
                AppLockManager.lockEnabled = false;
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
            default -> {
                String pin = "";
                // The lock is saved before any notice is shown, so a failing notice cannot stop it
                // from being stored.
                AppLockManager.ENTRANCE_ANIMATION.setLock((AppLockSetupActivity) baseActivity, "biometric", pin);
                AppLockSetupActivity appLockSetupActivity2 = (AppLockSetupActivity) baseActivity;
                String str3 = "Biometric unlock enabled successfully! 🔒";
                // This uses the same alive check as the error path, split in two: both the
                // finishing and the destroyed state fall back to a Toast on the application
                // context.
                if (!appLockSetupActivity2.isFinishing()) {
                    boolean hasNotDestroyed = !appLockSetupActivity2.isDestroyed();
                    if (hasNotDestroyed) {
                        ToastType toastType = ToastType.SUCCESS;
                        appLockSetupActivity2.runOnUiThread(new NoticeTask(appLockSetupActivity2, str3, toastType, 2400L, (byte) 0));
                    } else {
                        try {
                            android.content.Context context = appLockSetupActivity2.getApplicationContext();
                            android.content.Context resContext = context;
                            android.widget.Toast.makeText(resContext, str3, 0).show();
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    try {
                        android.content.Context context = appLockSetupActivity2.getApplicationContext();
                        android.content.Context resContext = context;
                        android.widget.Toast.makeText(resContext, str3, 0).show();
                    } catch (Exception ignored) {
                    }
                }
                // The setup activity finishes in every success case, however the notice was
                // delivered.
                appLockSetupActivity2.finish();
            }
        }
    }
}
