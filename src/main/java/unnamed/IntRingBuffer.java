/*
 * Growable circular queue of ints whose capacity stays a power of two, so maxSize serves as a bit
 * mask for wrapping indices. addLast writes at lastIndex and advances it; when it reaches
 * firstIndex the buffer is full, and the contents are copied into an array twice as long.
 */
package unnamed;

public final class IntRingBuffer {

    public int maxSize;
    public int[] elementArray;
    public int firstIndex;
    public int lastIndex;

    public IntRingBuffer() {
        // starting size is 8
        int initialSize = 8;

        // Rounds a size that is not a power of two up to the next one: 6 gives highestOneBit(5)=4,
        // shifted to 8; 8 has one set bit and stays 8.
        int bitCount = Integer.bitCount(initialSize);
        if (bitCount != 1) {
            initialSize = Integer.highestOneBit(initialSize - 1) << 1;
        }
        this.maxSize = initialSize - 1; // 7
        this.elementArray = new int[initialSize];
    }

    public final void addLast(int i) {
        int[] copy;

        int[] emptyArray = this.elementArray;
        int lastIndex = this.lastIndex;
        emptyArray[lastIndex] = i;

        // change lastIndex -- wrap if off the end
        this.lastIndex = this.maxSize & (lastIndex + 1);

        // check if full
        int firstIndex = this.firstIndex;
        if (this.lastIndex == firstIndex) {

            int emptyArrayLength = emptyArray.length;
            int tailTailLength = emptyArrayLength - firstIndex;
            int newLength = emptyArrayLength << 1;

            // Doubling a length past Integer.MAX_VALUE turns negative, which sends control to the
            // failure branch.
            if (newLength >= 0) {
                // create the new array, need to resize
                copy = new int[newLength];
                CollectionsUtil.copyRange(0, firstIndex, emptyArrayLength, emptyArray, copy);
                CollectionsUtil.copyRange(tailTailLength, 0, this.firstIndex, this.elementArray, copy);
                this.elementArray = copy;
                this.firstIndex = 0;
                // The resized array holds the old elements from index 0, so the next write lands
                // at the old length, e.g. slot 8 of a 16-slot array.
                this.lastIndex = emptyArrayLength;

                // set the new max index mask
                this.maxSize = newLength - 1;

            } else {
                Log2.fail("Max array capacity exceeded");
            }
        }
    }
}
