/*
 * Reads one item of a FlatBuffers-layout vector. `getAccessor` finds entry `index` in the vector
 * stored at field slot 6 of the holder's `MetadataTable` and places a per-thread accessor on that
 * item's table. `codepointAt` and `toString` then read fields through it. Every call repositions
 * the same per-thread object, so an accessor is only valid until the next `getAccessor` call on
 * that thread. Field offsets of 0 are treated as absent fields.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FlatTableReader {
    /**
     * One accessor is cached per thread, so reads allocate nothing after the first call on each
     * thread.
     */
    public static final ThreadLocal CURRENT_ITEM;
    public volatile int state = 0;
    public final AnalyticsHolder holder;
    public final int index;

    static {
        CURRENT_ITEM = new ThreadLocal();
    }

    public FlatTableReader(final AnalyticsHolder holder, final int index) {
        this.holder = holder;
        this.index = index;
    }

    /**
     * Reads element n of the int vector in field slot 16, or returns 0 if the field is absent. n
     * is not checked against the vector length, so callers must keep it below that length, as
     * `toString` does.
     */
    public final int codepointAt(final int n) {
        final FlatTable accessor = getAccessor();
        final int offset = accessor.offsetOf(16);
        if (offset != 0) {
            final ByteBuffer buffer = (ByteBuffer) accessor.buffer;
            final int n2 = offset + accessor.position;
            // The int at n2 is the offset from n2 to the vector, whose first int is its length,
            // hence the +4. Example: a vector at 100 puts element 2 at 100+4+8=112.
            return buffer.getInt(n * 4 + (buffer.getInt(n2) + n2 + 4));
        }
        return 0;
    }

    public final EmptyCallback getAccessor() {
        final ThreadLocal cache = FlatTableReader.CURRENT_ITEM;
        EmptyCallback item = (EmptyCallback) cache.get();
        if (item == null) {
            item = new EmptyCallback();
            cache.set(item);
        }
        final FlatTable table = (MetadataTable) holder.content;
        final int offset = table.offsetOf(6);
        // When field 6 is absent, the accessor is returned without repositioning, so it keeps its
        // previous state.
        if (offset != 0) {
            final int n = offset + table.position;
            final int vectorStart = ((ByteBuffer) table.buffer).getInt(n) + n + 4;
            final int n2 = this.index * 4 + vectorStart;
            // Each vector element holds an offset relative to its own position, so adding n2 gives
            // the item table's absolute position.
            final int itemPosition = ((ByteBuffer) table.buffer).getInt(n2) + n2;
            final ByteBuffer buffer = (ByteBuffer) table.buffer;
            item.buffer = buffer;
            if (buffer != null) {
                item.position = itemPosition;
                // The vtable lies at the table start minus the signed int stored there, and its
                // first short is the vtable's size.
                final int vtable = item.vtableStart = itemPosition - buffer.getInt(itemPosition);
                item.vtableSize = ((ByteBuffer) item.buffer).getShort(vtable);
                return item;
            }
            // A null buffer resets all positions to zero.
            item.position = 0;
            item.vtableStart = 0;
            item.vtableSize = 0;
        }
        return item;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(", id:");
        final FlatTable accessor = getAccessor();
        final int idOffset = accessor.offsetOf(4);
        int n7 = 0;
        // The id field (slot 4) is printed in hex, or 0 if it is absent.
        sb.append(Integer.toHexString(idOffset != 0 ? ((ByteBuffer) accessor.buffer).getInt(idOffset + accessor.position) : 0));
        sb.append(", codepoints:");
        final FlatTable accessor2 = getAccessor();
        final int codepointsOffset = accessor2.offsetOf(16);
        final int n8;
        if (codepointsOffset != 0) {
            final int n = codepointsOffset + accessor2.position;
            // Reads the vector's length prefix so the loop prints each element. An absent field
            // gives a length of 0 and prints none.
            final int vector = ((ByteBuffer) accessor2.buffer).getInt(n) + n;
            n8 = ((ByteBuffer) accessor2.buffer).getInt(vector);
        }
        else {
            n8 = 0;
        }
        while (n7 < n8) {
            sb.append(Integer.toHexString(codepointAt(n7)));
            sb.append(" ");
            ++n7;
        }
        return sb.toString();
    }
}
