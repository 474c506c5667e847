/*
 * View saved state that carries one extra string, the current tab, on top of the superclass state.
 * writeToParcel writes the superclass data first and then the string, and the Parcel constructor
 * reads them back in that same order. toString prints the identity hash and the tab.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class StringParcelable extends View.BaseSavedState {

    public static final Parcelable.Creator<StringParcelable> CREATOR = new ParcelableTypeCreator((byte)10);
    public String currentTab;
    public final String toString() {
        StringBuilder sb = new StringBuilder("FragmentTabHost.SavedState{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" curTab=");
        return AppUtils.appendAndBuild(this.currentTab, "}", sb);
    }
    public final void writeToParcel(Parcel out, int flags) {
        // The string must follow the superclass data, because the Parcel constructor calls
        // super(in) before it reads the string.
        super.writeToParcel(out, flags);
        out.writeString(this.currentTab);
    }
    public StringParcelable(Parcel in) {
        super(in);
        this.currentTab = in.readString();
    }
    /**
     * A state built from a superclass state leaves currentTab null until a caller sets it.
     */
    public StringParcelable(Parcelable superState) {
        super(superState);
    }
}
