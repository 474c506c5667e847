/*
 * Saved state that carries an extra Bundle after the parent's state. The parcel constructor reads
 * it in the same order writeToParcel writes it, so the two must change together; the superState
 * constructor leaves bundle null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleSavedState extends SavedStateBase {
    public static final Parcelable.Creator<BundleSavedState> CREATOR = new ParcelCreatorFactory((byte) 10);
    public Bundle bundle;

    public BundleSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        bundle = in.readBundle(loader);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeBundle(bundle);
    }

    public BundleSavedState(Parcelable superState) {
        super(superState);
    }
}
