/*
 * Saved view state that adds an expanded flag on top of SavedStateBase. The flag is written as int
 * 1 or 0 after the parent state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedExpandState extends SavedStateBase {
    /**
     * Android rebuilds parcelled instances through this static CREATOR.
     */
    public static final Parcelable.Creator<SavedExpandState> CREATOR = new ParcelCreatorFactory((byte) 3);
    public boolean expanded;

    public SavedExpandState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Read order mirrors writeToParcel: the superclass reads its state first, then this int.
        // Any value except 1 reads as false.
        this.expanded = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.expanded ? 1 : 0);
    }

    public SavedExpandState(Parcelable parcelable) {
        super(parcelable);
    }
}
