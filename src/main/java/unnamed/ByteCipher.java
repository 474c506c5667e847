/*
 * Contract for reversible byte-array encryption. encrypt and decrypt each take the data plus a
 * second array, ad, and may raise the checked JCA key, parameter, padding and block-size
 * exceptions.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public interface ByteCipher {
    byte[] encrypt(byte[] plain, byte[] ad) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException;
    byte[] decrypt(byte[] cipherText, byte[] ad) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException;
}
