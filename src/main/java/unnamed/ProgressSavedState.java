/*
 * Saved view state carrying a position and a scale. writeToParcel writes the superclass state,
 * then scale, then position, and the Parcel constructor reads them back in that same order;
 * changing one order without the other corrupts restored values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public final class ProgressSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ProgressSavedState> CREATOR = new ParcelableTypeCreator((byte) 24);
    public int position;
    public float scale;

    public ProgressSavedState(FloatParcelable floatParcelable) {
        super(floatParcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeFloat(this.scale);
        parcel.writeInt(this.position);
    }

    public ProgressSavedState(Parcel parcel) {
        // The superstate is read with this class's loader so its concrete type can be resolved.
        super(parcel.readParcelable(ProgressSavedState.class.getClassLoader()));
        this.scale = parcel.readFloat();
        this.position = parcel.readInt();
    }
}
