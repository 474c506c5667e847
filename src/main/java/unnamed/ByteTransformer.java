/*
 * Declares one operation that takes a length and a byte array and returns a byte array.
 */
package unnamed;

public interface ByteTransformer {
    byte[] transformBytes(int length, byte[] bytes);
}
