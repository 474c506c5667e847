/*
 * Creates a cipher object for a transformation string and a given security provider.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface CipherFactory {
    Object createCipher(String transformation, Provider providerArg) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
