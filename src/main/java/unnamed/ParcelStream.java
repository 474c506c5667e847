/*
 * Reads and writes a Parcel as a run of field records, each made of a size int, a field id int and
 * then the payload. startField writes a header and fills in the previous record's size. readField
 * walks records from position toward end to find an id, leaving the parcel at that record's
 * payload. copy opens a nested stream that shares the three caches.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelStream extends ParcelStreamBase {
    public final int end;
    public final String indent;
    public final Parcel parcel;
    public int position;
    public final int start;
    public final SparseIntArray offsets = new SparseIntArray();
    public int lastField = -1;
    public int currentField = -1;

    public ParcelStream(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CacheMap(0), new CacheMap(0), new CacheMap(0));
    }

    @Override
    public final boolean readField(int i) {
        while (this.position < this.end) {
            int i3 = this.currentField;
            if (i3 == i) {
                return true;
            }
            // Ids are compared as decimal text, so a current id of 12 against a wanted 3 compares
            // "12" before "3" and the scan goes on.
            if (String.valueOf(i3).compareTo(String.valueOf(i)) > 0) {
                return false;
            }
            this.parcel.setDataPosition(this.position);
            int dataSize = this.parcel.readInt();
            this.currentField = this.parcel.readInt();
            // The stored size counts from the record's header, so this lands on the next header.
            this.position += dataSize;
        }
        return this.currentField == i;
    }

    @Override
    public final void startField(int i) {
        int i2 = this.lastField;
        SparseIntArray sparseIntArray = this.offsets;
        Parcel parcel = this.parcel;
        if (i2 >= 0) {
            int i3 = sparseIntArray.get(i2);
            int dataPosition = parcel.dataPosition();
            // With a header at 100 and writing now at 140, this stores 40 at offset 100 and then
            // returns to 140.
            parcel.setDataPosition(i3);
            parcel.writeInt(dataPosition - i3);
            parcel.setDataPosition(dataPosition);
        }
        this.lastField = i;
        sparseIntArray.put(i, parcel.dataPosition());
        // Zero holds the size slot until the next startField fills it in.
        parcel.writeInt(0);
        parcel.writeInt(i);
    }

    public ParcelStream(Parcel parcel, int i, int i2, String str, CacheMap cacheMap, CacheMap cacheMap2, CacheMap cacheMap3) {
        super(cacheMap, cacheMap2, cacheMap3);
        this.parcel = parcel;
        this.start = i;
        this.end = i2;
        this.position = i;
        this.indent = str;
    }

    @Override
    public final ParcelStream copy() {
        int dataPosition = this.parcel.dataPosition();
        // Before any record has been read, the nested stream runs to end; otherwise it stops at
        // the start of the next record.
        int i = this.position == this.start ? this.end : this.position;
        StringBuilder sb = new StringBuilder();
        return new ParcelStream(this.parcel, dataPosition, i, StringFormatter3.appendBoth(this.indent, "  ", sb), this.readCache, this.writeCache, this.typeCache);
    }
}
