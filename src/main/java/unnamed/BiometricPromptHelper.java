/*
 * Static helper that forwards the confirmation-required flag to a BiometricPrompt.Builder.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

public abstract class BiometricPromptHelper {
    public static void setConfirmationRequired(BiometricPrompt.Builder builder, boolean z) {
        builder.setConfirmationRequired(z);
    }
}
