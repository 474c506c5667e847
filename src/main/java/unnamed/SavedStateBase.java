/*
 * Base for Parcelable saved state that carries a parent superState. EMPTY_STATE marks the absence
 * of parent state. A null read from a parcel becomes EMPTY_STATE, and passing EMPTY_STATE to the
 * Parcelable constructor stores null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SavedStateBase implements Parcelable {
    public static final EmptyParcelable EMPTY_STATE = new EmptyParcelable();
    public static final Creator<SavedStateBase> CREATOR = new ParcelCreatorFactory((byte) 0);
    public final Parcelable superState;

    public SavedStateBase(Parcel parcel, ClassLoader classLoader) {
        Parcelable parcelable = parcel.readParcelable(classLoader);
        parcelable = parcelable == null ? EMPTY_STATE : parcelable;
        this.superState = parcelable;
    }

    public SavedStateBase() {
        // Leaves superState null, which writeToParcel writes as a null parcelable.
        this.superState = null;
    }

    public SavedStateBase(Parcelable parcelable) {
        if (parcelable == null) {
            // Null is rejected: fail is called, and throw null raises NullPointerException if fail
            // returns normally.
            Logger3.fail("superState must not be null");
            throw null;
        }
        this.superState = parcelable == EMPTY_STATE ? null : parcelable;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parent state is written first. Subclasses call this before appending their own
        // fields, matching the read order in the Parcel constructor.
        parcel.writeParcelable(this.superState, i);
    }
}
