package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * The fields are written after the super state in this order, and the reading side has to use the
 * same order.
 */
public final class ViewSavedState extends View.BaseSavedState {
    public int selectedTab;
    public int scrollPosition;
    public Parcelable childState;
    public static final Parcelable.Creator<ViewSavedState> CREATOR =
        new ParcelCreatorFactory((byte) 20);

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.selectedTab);
        parcel.writeInt(this.scrollPosition);
        // A null childState is written too, so reading must allow for null.
        parcel.writeParcelable(this.childState, flags);
    }

    public ViewSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.selectedTab = source.readInt();
        this.scrollPosition = source.readInt();
        this.childState = source.readParcelable(loader);
    }

    public ViewSavedState(Parcelable superState) {
        super(superState);
    }
}
