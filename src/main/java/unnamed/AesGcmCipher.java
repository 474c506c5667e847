/*
 * Holds an AES key for GCM use and builds the parameter spec for a given IV. The constructor
 * refuses to build when FipsMode.isCompatible(2) is false, and otherwise checks the key length
 * before wrapping it.
 */
package unnamed;

import android.os.Build;

import java.security.spec.AlgorithmParameterSpec;
import java.util.Objects;

import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesGcmCipher {

    public static final ThreadLocalFactory defaultTag = new ThreadLocalFactory((byte) 6);

    public final SecretKeySpec keySpec;

    public AesGcmCipher(byte[] key) {
        if (!FipsMode.isCompatible(2)) {
            Log2.fail("Can not use AES-GCM in FIPS-mode, as BoringCrypto module is not available.");
            throw null;
        } else {
            // The length is checked before the SecretKeySpec is built, so a rejected key never
            // reaches the field.
            KeySizeValidator.validate(key.length);
            this.keySpec = new SecretKeySpec(key, "AES");
        }
    }

    public static AlgorithmParameterSpec createParameterSpec(byte[] iv) {
        int len = iv.length;
        if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            int i = SdkConstants.value;
            Integer num = Objects.equals(System.getProperty("java.vendor"), "The Android Project") ? Build.VERSION.SDK_INT : null;
            // On Android at SDK 19 or lower, the whole IV goes into a plain IvParameterSpec. For
            // example, a 12-byte IV gives offset 0 and length 12.
            if ((num != null ? num.intValue() : -1) <= 19) {
                return new IvParameterSpec(iv, 0, len);
            }
        }
        // In every other case a GCMParameterSpec with a 128-bit tag covers the full IV.
        return new GCMParameterSpec(128, iv, 0, len);
    }
}
