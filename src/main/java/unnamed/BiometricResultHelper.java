/*
 * Returns the authentication type that the platform reports on a biometric authentication result.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

public abstract class BiometricResultHelper {
    public static int authenticationTypeOf(BiometricPrompt.AuthenticationResult authenticationResult) {
        return authenticationResult.getAuthenticationType();
    }
}
