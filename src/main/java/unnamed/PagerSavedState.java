/*
 * Parcelable saved state for a pager that carries the current position and the adapter's own saved
 * state on top of the base class's state. The Parcel constructor reads in the same order
 * writeToParcel writes (base data, position int, adapter Parcelable), so both must change
 * together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PagerSavedState extends SavedStateBase {
    public static final Parcelable.Creator<PagerSavedState> CREATOR = new ParcelCreatorFactory((byte) 19);
    public int position;
    public Parcelable adapterState;

    public PagerSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        ClassLoader loader = classLoader;
        // Falls back to this class's loader when none is given, so readParcelable can still
        // resolve the adapter state class.
        if (loader == null) {
            loader = PagerSavedState.class.getClassLoader();
        }
        this.position = parcel.readInt();
        this.adapterState = parcel.readParcelable(loader);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FragmentPager.SavedState{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" position=");
        return StringFormatter3.appendTail(sb, this.position, "}");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.position);
        parcel.writeParcelable(this.adapterState, flags);
    }

    /**
     * Saving-side constructor; position and adapterState stay 0 and null until assigned.
     */
    public PagerSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
