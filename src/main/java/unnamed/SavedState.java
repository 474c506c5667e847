/*
 * Saved state that appends a count and an enabled flag after the base state; the Parcel
 * constructor reads them back in the order writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends SavedStateBase {
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelCreatorFactory((byte) 18);
    public int count;
    public boolean enabled;

    public SavedState(Parcel src, ClassLoader loader) {
        super(src, loader);
        this.count = src.readInt();
        // Written as 1 or 0; any nonzero int reads back as true.
        this.enabled = src.readInt() != 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.count);
        dest.writeInt(this.enabled ? 1 : 0);
    }

    public SavedState(Parcelable superState) {
        super(superState);
    }
}
