package unnamed;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;

/**
 * Lookup helper for the platform biometric service.
 */
public abstract class BiometricManagers {

    /**
     * Retrieves a BiometricManager instance for the given context.
     *
     * @param context The context.
     * @return An instance of BiometricManager.
     */
    public static BiometricManager getBiometricManager(Context context) {

        // May return null when the device has no such service.
        return context.getSystemService(BiometricManager.class);
    }

}
