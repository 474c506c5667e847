/*
 * Holds one shared default buffer size, obtained once at class load through
 * ByteArrays.readIntProperty.
 */
package unnamed;

public final class DefaultBufferConfig {
    public static final DefaultBufferConfig INSTANCE = new DefaultBufferConfig();
    public static final int DEFAULT_BUFFER = (int) ByteArrays.readIntProperty(64L, 1L, Integer.MAX_VALUE - 1L, "kotlinx.coroutines.channels.defaultBuffer");
}
