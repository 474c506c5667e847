package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Custom implementation of a Parcelable object for Bundle data.
 */
public final class BundleParcelable extends AbstractSafeParcelable {

    public static final Parcelable.Creator<BundleParcelable> CREATOR = new ParcelableTypeCreator((byte) 26);

    /**
     * Wrapper for the bundle data to be parcelled.
     */
    public final Bundle bundle;

    /**
     * Not written to the parcel.
     */
    public DataHolder dataHolder;

    /**
     * Initializes a new BundleParcelable with the specified data bundle.
     *
     * @param bundle the bundle to be parcelled
     */
    public BundleParcelable(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Writes the bundle data to the provided Parcel destination.
     *
     * @param dest  the parcel destination
     * @param flags additional behavior flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The header offset is kept so that finishing the header can write the object's length at
        // that offset.
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        // The bundle is field id 2, and false means a null bundle writes nothing, not an empty
        // field.
        SafeParcelWriter.writeBundle(dest, 2, this.bundle, false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
