/*
 * Parcelable record of a position, a gap direction, a gap-after flag and a per-span gap array,
 * written field by field and read back through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class IntArrayParcelable implements Parcelable {
    public static final Creator<IntArrayParcelable> CREATOR = new ParcelableTypeCreator((byte)28);
    public int position;
    public int gapDir;
    public int[] gapPerSpan;
    public boolean hasUnwantedGapAfter;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "FullSpanItem{mPosition=" + this.position + ", mGapDir=" + this.gapDir + ", mHasUnwantedGapAfter=" + this.hasUnwantedGapAfter + ", mGapPerSpan=" + Arrays.toString(this.gapPerSpan) + '}';
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Write order is position, gapDir, the flag as 1 or 0, then the length and the array; the
        // reader in CREATOR must follow the same order.
        dest.writeInt(this.position);
        dest.writeInt(this.gapDir);
        dest.writeInt(this.hasUnwantedGapAfter ? 1 : 0);
        if (this.gapPerSpan != null && this.gapPerSpan.length > 0) {
            dest.writeInt(this.gapPerSpan.length);
            dest.writeIntArray(this.gapPerSpan);
        } else {
            // Null and empty arrays are both written as length 0, so they cannot be told apart
            // after reading.
            dest.writeInt(0);
        }
    }

}
