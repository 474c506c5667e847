/*
 * Holds one chunk of bytes, its position index and whether it is the final chunk.
 */
package unnamed;

public final class ChunkData {
    public final int index;
    public final byte[] data;
    public final boolean isLast;

    public ChunkData(byte[] data, int index, boolean isLast) {
        this.index = index;
        this.data = data;
        this.isLast = isLast;
    }
}
