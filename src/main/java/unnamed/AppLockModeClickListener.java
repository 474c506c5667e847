/*
 * Handles taps on the app-lock setup screen, with the action byte choosing the lock method to
 * configure. Actions 1 to 3 reset the setup stage and pending entry and show the setup content.
 * Each then reveals one of the PIN, password or pattern containers inside the included lock layout
 * and wires its input handlers back to the activity. Action 4 checks for usable biometrics before
 * prompting, action 0 goes back, and any other value asks for confirmation before turning the lock
 * off. The branches share the activity's fields stage, pendingPin, pinInput and binding.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import com.melroza.gc365.R;
import com.melroza.gc365.databinding.ActivityAppLockBinding;
import com.melroza.gc365.databinding.ActivityAppLockSetupBinding;
import com.melroza.gc365.ui.activities.AppLockSetupActivity;

import java.util.Iterator;
import java.util.concurrent.Executor;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppLockModeClickListener implements View.OnClickListener {
    public final byte action;
    public final AppLockSetupActivity activity;

    public AppLockModeClickListener(AppLockSetupActivity activity, byte b) {
        this.action = b;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        byte action = this.action;
        AppLockSetupActivity activity = this.activity;
        switch (action) {
            case 0:
                // Action 0 delegates entirely to the activity's back handling.
                activity.handleBack();

                return;

            case 1:
                // Starts a fresh entry at stage 1 with an empty pending value, so values left from
                // an earlier attempt are discarded.
                activity.stage = 1;
                activity.pendingPin = "";
                StringBuilder sb = activity.pinInput;
                sb.getClass();
                // Empties the digits typed so far in place, keeping the activity's StringBuilder
                // instance.
                sb.setLength(0);
                activity.showSetupContent();

                ActivityAppLockSetupBinding activityAppLockSetupBinding = activity.binding;
                // binding is a lateinit property, so reading it before the activity sets it raises
                // the uninitialized-property error instead of a null dereference.
                if (activityAppLockSetupBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ActivityAppLockBinding setupLockInclude = activityAppLockSetupBinding.setupLockInclude;
                setupLockInclude.getClass();
                // Only the PIN container stays visible. The error line is made invisible rather
                // than gone, so the layout keeps its space.
                setupLockInclude.layoutPinContainer.setVisibility(View.VISIBLE);
                setupLockInclude.layoutPasswordContainer.setVisibility(View.GONE);
                setupLockInclude.layoutPatternContainer.setVisibility(View.GONE);
                setupLockInclude.layoutBiometricContainer.setVisibility(View.GONE);
                setupLockInclude.btnForgotPasscode.setVisibility(View.GONE);
                setupLockInclude.tvLockPrompt.setText("Enter new 6-digit PIN");
                setupLockInclude.tvLockError.setVisibility(View.INVISIBLE);
                // Called after pinInput is emptied, so the indicator reflects the reset input.
                activity.updatePinDots();

                // The digit keys are listed in order 0 to 9. Each gets its own ClickRouter in mode
                // 4, holding the activity and that key's TextView.
                TextView[] arrayOfTextView = {
                        setupLockInclude.btnKey0, setupLockInclude.btnKey1, setupLockInclude.btnKey2,
                        setupLockInclude.btnKey3, setupLockInclude.btnKey4, setupLockInclude.btnKey5,
                        setupLockInclude.btnKey6, setupLockInclude.btnKey7, setupLockInclude.btnKey8,
                        setupLockInclude.btnKey9
                };

                Iterator it = ((Iterable) ArraysKt.asList(arrayOfTextView)).iterator();
                while (it.hasNext()) {
                    TextView textView = (TextView) it.next();
                    textView.setOnClickListener(new ClickRouter(activity, textView, (byte) 4));
                }
                // Backspace gets a separate handler built from the activity and the lock layout
                // binding.
                setupLockInclude.btnKeyBackspace.setOnClickListener(new AppLockClickListener(activity, setupLockInclude));
                return;

            case 2:

                // Password setup resets the stage and pending value but, unlike the PIN branch,
                // leaves pinInput untouched.
                AppLockSetupActivity passwordActivity = activity;
                passwordActivity.stage = 1;
                passwordActivity.pendingPin = "";
                passwordActivity.showSetupContent();
                ActivityAppLockSetupBinding viewbinding = passwordActivity.binding;
                if (viewbinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ActivityAppLockBinding lockbinding = viewbinding.setupLockInclude;
                lockbinding.getClass();
                lockbinding.layoutPinContainer.setVisibility(View.GONE);
                lockbinding.layoutPasswordContainer.setVisibility(View.VISIBLE);
                lockbinding.layoutPatternContainer.setVisibility(View.GONE);
                lockbinding.layoutBiometricContainer.setVisibility(View.GONE);
                lockbinding.btnForgotPasscode.setVisibility(View.GONE);
                lockbinding.tvLockPrompt.setText("Enter new password");
                // The field is cleared in place only when it has an Editable, removing any earlier
                // entry.
                Editable text = lockbinding.etPassword.getText();
                if (text != null) {
                    text.clear();
                }

                // The unlock button is relabeled and rewired to a handler built from the lock
                // binding and the activity, replacing whatever click listener it had.
                lockbinding.btnUnlockPassword.setText("Next");
                lockbinding.btnUnlockPassword.setOnClickListener(new AppLockClickListener(lockbinding, activity));
                return;

            case 3:
                AppLockSetupActivity patternActivity = activity;
                patternActivity.stage = 1;
                patternActivity.pendingPin = "";
                patternActivity.showSetupContent();
                ActivityAppLockSetupBinding viewobind1 = patternActivity.binding;
                if (viewobind1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ActivityAppLockBinding lockobind2 = viewobind1.setupLockInclude;
                lockobind2.getClass();
                lockobind2.layoutPinContainer.setVisibility(View.GONE);
                lockobind2.layoutPasswordContainer.setVisibility(View.GONE);
                lockobind2.layoutPatternContainer.setVisibility(View.VISIBLE);
                lockobind2.layoutBiometricContainer.setVisibility(View.GONE);
                lockobind2.btnForgotPasscode.setVisibility(View.GONE);
                // The pattern view is reset before a new PatternSetupListener in mode 6 is
                // attached, so any earlier pattern is discarded first.
                lockobind2.patternLockView.reset();
                lockobind2.patternLockView.setListener(new PatternSetupListener(lockobind2, activity, (byte) 6, false));
                return;

            case 4:
                AppLockSetupActivity biometricActivity = activity;
                ComponentBridge biometricManager = ComponentBridge.from(biometricActivity);
                // A result of 0 from canAuthenticate2 is the only value that leads to the prompt.
                // Every other result shows the not-available dialog instead.
                if (biometricManager.canAuthenticate2() == 0) {
                    Executor mainExecutor = ContextCompat.getMainExecutor(biometricActivity);
                    mainExecutor.getClass();
                    // Callbacks run on the main thread through the activity's main executor and
                    // are handled by BiometricCallback in mode 1.
                    BiometricPrompt biometricPrompt = new BiometricPrompt(biometricActivity, mainExecutor, new BiometricCallback(biometricActivity, (byte) 1));
                    CharSequence charSequence = "Confirm Biometric Lock";
                    // Title and negative-button text are checked before the prompt info is built.
                    // If either is empty, only an error is logged and no prompt appears.
                    if (!TextUtils.isEmpty(charSequence)) {
                        if (!TextUtils.isEmpty("Cancel")) {
                            TextUtils.isEmpty("Cancel");
                            biometricPrompt.authenticate(new BiometricPrompt.PromptInfo.Builder().setTitle(charSequence).setSubtitle("Authenticate using your fingerprint or face to enable Biometric Lock").setNegativeButtonText("Cancel").build());
                        } else {
                            Log.e("BiometricPrompt", "Negative text must be set and non-empty.");
                        }
                    } else {
                        Log.e("BiometricPrompt", "Title must be set and non-empty.");
                    }
                } else {
                    ErrorNotifier.showConfirmationDialog(biometricActivity,
                            "Biometrics Not Available",
                            "Fingerprint or Face authentication is not enrolled or not supported on this device. Please set up biometrics in your Android system Settings first.",
                            "OK", "Cancel", R.drawable.ic_lock_check_green, false, new SingletonProvider((byte) 6));
                }
                return;

            default:
                AppLockSetupActivity disableActivity = activity;
                // Disabling goes through a confirmation dialog whose action is a UiActionTask2 in
                // mode 1 built with the activity. The flag passed here is true, where the
                // biometric branch passes false.
                ErrorNotifier.showConfirmationDialog(disableActivity, "Turn Off App Lock",
                        "Are you sure you want to disable App Lock? Anyone with access to your device will be able to open GlobalChat 365.",
                        "Turn Off", "Cancel", R.drawable.ic_lock_check_green, true, new UiActionTask2(disableActivity, (byte) 1));
        }
    }
}
