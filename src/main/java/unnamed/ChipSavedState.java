/*
 * Carries one extra string, savedText, through a Parcel on top of SavedStateBase's saved state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ChipSavedState extends SavedStateBase {
    public static final Parcelable.Creator<ChipSavedState> CREATOR = new ParcelCreatorFactory((byte) 13);
    public String savedText;

    public ChipSavedState(Parcel source, ClassLoader classLoader) {
        super(source, classLoader);
        // Must read in the order writeToParcel writes: base state first, then this string.
        this.savedText = source.readString();
    }

    @Override
    public final void writeToParcel(Parcel dataParcel, int flags) {
        super.writeToParcel(dataParcel, flags);
        dataParcel.writeString(this.savedText);
    }

    /**
     * Leaves savedText null until the caller sets it.
     */
    public ChipSavedState(Parcelable parcel) {
        super(parcel);
    }
}
