/*
 * Decodes HPACK header-compression pieces from a buffered source: prefixed integers, literal or
 * Huffman-coded strings, and header names addressed by index into the static table followed by a
 * dynamic table. The dynamic table lives in an array filled from the end toward the front, so the
 * newest entry sits just after head and the oldest sits in the last slot. insertEntry appends to
 * headerList, evicts oldest entries until the byte budget fits, and doubles the array when it is
 * full. getHeaderAt relies on that layout to map indices.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class HpackReader {
    /**
     * Sum of the sizes of the entries held in the dynamic table; insertEntry keeps it within
     * maxDynamicTableSize.
     */
    public int dynamicTableByteCount;
    public HeaderEntry[] dynamicTable;
    public int headerCount;
    /**
     * Index of the next free slot; live entries occupy head+1 through the array's last index.
     */
    public int head;
    public int maxDynamicTableSize;
    /**
     * Every inserted entry is appended here, including entries too large to stay in the table.
     */
    public final ArrayList headerList;
    public final BufferedByteSource source;

    public HpackReader(Http2ContinuationSource source) {
        ArrayList arrayList = new ArrayList();
        this.headerList = arrayList;
        this.maxDynamicTableSize = 4096;
        this.source = new BufferedByteSource(source);
        this.dynamicTable = new HeaderEntry[8];
        this.head = this.dynamicTable.length - 1;
    }

    /**
     * Frees at least i bytes by dropping entries from the array's end, oldest first, then slides
     * the survivors back against the end and moves head forward by the number dropped. Example:
     * oldest sizes 40 then 50 with i 45 evicts both, since 5 bytes are still owed after the first,
     * and returns 2. An i of zero or less evicts nothing.
     */
    public final int evictEntries(int i) {
        int length;
        int i2 = 0;
        if (i > 0) {
            int length2 = this.dynamicTable.length - 1;
            int i3 = 0;
            while (true) {
                length = this.head;
                if (length2 < length || i <= 0) {
                    break;
                }
                HeaderEntry headerEntry = this.dynamicTable[length2];
                headerEntry.getClass();
                int i4 = headerEntry.size;
                i -= i4;
                this.dynamicTableByteCount -= i4;
                this.headerCount--;
                i3++;
                length2--;
            }
            HeaderEntry[] headerEntryArr = this.dynamicTable;
            // Moves the headerCount remaining entries, which start just after head, to sit
            // directly before the end so they stay contiguous.
            System.arraycopy(headerEntryArr, length + 1, headerEntryArr, length + 1 + i3, this.headerCount);
            this.head += i3;
            i2 = i3;
        }
        return i2;
    }

    /**
     * Returns only the entry's name. Indices start at zero and cover the static table first; past
     * it, the index equal to the static length maps to head+1, the newest dynamic entry, and
     * larger indices reach older entries. The error message reports the index plus one.
     */
    public final ByteBlock getHeaderAt(int i) throws IOException {
        if (i >= 0) {
            HeaderEntry[] headerEntryArr = StaticHeaderTable.ENTRIES;
            if (i <= headerEntryArr.length + (-1)) {
                return headerEntryArr[i].name;
            }
        }
        int length = i - StaticHeaderTable.ENTRIES.length;
        int index = this.head + 1 + length;
        if (index >= 0) {
            HeaderEntry[] headerEntryArr2 = this.dynamicTable;
            if (index < headerEntryArr2.length) {
                HeaderEntry headerEntry = headerEntryArr2[index];
                headerEntry.getClass();
                return headerEntry.name;
            }
        }
        throw new IOException("Header index too large " + (i + 1));
    }

    public final void insertEntry(HeaderEntry headerEntry) {
        this.headerList.add(headerEntry);
        int i = headerEntry.size;
        int i2 = this.maxDynamicTableSize;
        // An entry bigger than the whole budget empties the table instead of being stored.
        if (i > i2) {
            Arrays.fill(this.dynamicTable, (Object) null);
            this.head = this.dynamicTable.length - 1;
            this.headerCount = 0;
            this.dynamicTableByteCount = 0;
            return;
        }
        // Evicts just enough to fit. Example: budget 4096, 4000 bytes used and a 200-byte entry
        // means 104 bytes must go; a non-positive amount evicts nothing.
        evictEntries((this.dynamicTableByteCount + i) - i2);
        int i3 = this.headerCount + 1;
        HeaderEntry[] headerEntryArr = this.dynamicTable;
        if (i3 > headerEntryArr.length) {
            // Growth copies the old array into the back half of one twice as large, so entries
            // keep their end-anchored order and head becomes the last free slot of the front half.
            HeaderEntry[] headerEntryArr2 = new HeaderEntry[headerEntryArr.length * 2];
            System.arraycopy(headerEntryArr, 0, headerEntryArr2, headerEntryArr.length, headerEntryArr.length);
            this.head = this.dynamicTable.length - 1;
            this.dynamicTable = headerEntryArr2;
        }
        int i4 = this.head;
        this.head = i4 - 1;
        this.dynamicTable[i4] = headerEntry;
        this.headerCount++;
        this.dynamicTableByteCount += i;
    }

    public final ByteBlock readString() {
        BufferedByteSource bufferedSource = this.source;
        byte readByte = bufferedSource.readByte();
        // Bit 7 of the first byte flags Huffman coding; the other seven bits begin the length
        // prefix.
        boolean z = (readByte & 128) == 128;
        long readInt = readInt(readByte & 0xff, 127);
        if (z) {
            ByteBlockBuffer buffer = new ByteBlockBuffer();
            HuffmanNode huffmanNode = HuffmanTree.ROOT;
            HuffmanNode huffmanNode2 = huffmanNode;
            long j = 0;
            int i = 0;
            int i2 = 0;
            // Bits collect in i2, with i counting those not yet decoded. Each step looks up the
            // top eight pending bits in the current node's 256-way table: an inner node consumes
            // all eight and descends, while a leaf emits its symbol, consumes only its bitCount
            // and restarts at the root. Older bits shift off the int's top, which is harmless
            // because fewer than 16 are ever pending.
            while (j < readInt) {
                byte readByte2 = bufferedSource.readByte();
                i2 = (i2 << 8) | (readByte2 & 0xff);
                i += 8;
                while (i >= 8) {
                    HuffmanNode[] huffmanNodeArr = huffmanNode2.children;
                    huffmanNodeArr.getClass();
                    huffmanNode2 = huffmanNodeArr[(i2 >>> (i - 8)) & 255];
                    huffmanNode2.getClass();
                    if (huffmanNode2.children != null) {
                        i -= 8;
                    } else {
                        buffer.writeByte(huffmanNode2.symbol);
                        i -= huffmanNode2.bitCount;
                        huffmanNode2 = huffmanNode;
                    }
                }
                j++;
            }
            // Leftover bits are left-aligned into one eight-bit lookup and decoded while a
            // complete leaf fits in them; whatever remains is treated as padding and dropped.
            while (i > 0) {
                HuffmanNode[] huffmanNodeArr2 = huffmanNode2.children;
                huffmanNodeArr2.getClass();
                HuffmanNode huffmanNode5 = huffmanNodeArr2[(i2 << (8 - i)) & 255];
                huffmanNode5.getClass();
                if (huffmanNode5.children != null || huffmanNode5.bitCount > i) {
                    break;
                }
                buffer.writeByte(huffmanNode5.symbol);
                i -= huffmanNode5.bitCount;
                huffmanNode2 = huffmanNode;
            }
            return buffer.readByteBlock(buffer.size);
        }
        // A plain string is the next readInt bytes, taken as they are.
        return bufferedSource.readByteBlock(readInt);
    }

    /**
     * Reads an HPACK prefixed integer. A prefix below the mask i2 is the value; otherwise
     * seven-bit groups follow, least significant first, and a byte with bit 7 set means more
     * follow. Example: mask 31, prefix 31, then 0x9a and 0x0a give 31 + 26 + (10 << 7) = 1337.
     */
    public final int readInt(int i, int i2) {
        int i3 = i & i2;
        if (i3 < i2) {
            return i3;
        }
        int i4 = 0;
        while (true) {
            byte readByte = this.source.readByte();
            if ((readByte & 128) == 0) {
                return i2 + ((readByte & 0xff) << i4);
            }
            i2 += (readByte & 0x7f) << i4;
            i4 += 7;
        }
    }
}
