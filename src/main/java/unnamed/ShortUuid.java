/*
 * Builds a 22-character id by Base64-encoding a random UUID's 16 bytes plus a 17th byte.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class ShortUuid {
    public static final byte VERSION_MASK_SET = Byte.parseByte("01110000", 2);
    public static final byte LOW_NIBBLE_MASK = Byte.parseByte("00001111", 2);

    public static String generateShortId() {
        UUID randomUUID = UUID.randomUUID();
        ByteBuffer wrap = ByteBuffer.wrap(new byte[17]);
        wrap.putLong(randomUUID.getMostSignificantBits());
        wrap.putLong(randomUUID.getLeastSignificantBits());
        byte[] array = wrap.array();
        // The first byte's high nibble is saved in byte 16 and replaced by 0111. Twenty-two
        // characters cover 132 bits, which is all 16 bytes plus that saved nibble.
        array[16] = array[0];
        byte b = array[0];
        byte b2 = LOW_NIBBLE_MASK;
        byte b3 = VERSION_MASK_SET;
        array[0] = (byte) ((b & b2) | b3);
        return new String(Base64.encode(array, 11), Charset.defaultCharset()).substring(0, 22);
    }
}
