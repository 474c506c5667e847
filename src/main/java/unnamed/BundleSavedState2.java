/*
 * Saved view state that adds one Bundle after the parent's state, writing and reading both through
 * a Parcel in the same order.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleSavedState2 extends SavedStateBase {
    public static final Parcelable.Creator<BundleSavedState2> CREATOR = new ParcelCreatorFactory((byte) 9);
    public Bundle bundle;

    public BundleSavedState2(Parcel source, ClassLoader loader) {
        super(source, loader);
        ClassLoader classLoader;
        if (loader == null) {
            classLoader = BundleSavedState2.class.getClassLoader();
        } else {
            classLoader = loader;
        }
        // The bundle is read after the super state, mirroring writeToParcel; a null loader falls
        // back to this class's own loader.
        this.bundle = source.readBundle(classLoader);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeBundle(this.bundle);
    }

    /**
     * This save-side constructor leaves bundle null until the caller assigns it.
     */
    public BundleSavedState2(Parcelable superState) {
        super(superState);
    }
}
