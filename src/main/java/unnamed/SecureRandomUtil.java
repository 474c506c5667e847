/*
 * Returns fresh random bytes from a SecureRandom kept per thread by the shared thread-local
 * factory.
 */
package unnamed;

import java.security.SecureRandom;

public abstract class SecureRandomUtil {
    public static final ThreadLocalFactory secureRandom = new ThreadLocalFactory((byte) 7);

    public static byte[] randomBytes(int i) {
        // A count of zero gives an empty array; a negative count throws.
        byte[] bArr = new byte[i];
        ((SecureRandom) secureRandom.get()).nextBytes(bArr);
        return bArr;
    }
}
