/*
 * Parcelable holder for saved fragment state: writeToParcel writes three string lists, a typed
 * back-stack array, its index, a string and two typed lists, and CREATOR rebuilds it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class FragmentStateSnapshot
  implements Parcelable {
  public ArrayList added;

  public ArrayList retained;

  public androidx.fragment.app.b[] backStack;

  public int backStackIndex;

  public String primaryWho;

  public ArrayList extraNames;

  public ArrayList activeStates;

  public static final Parcelable.Creator<FragmentStateSnapshot> CREATOR = new ParcelableTypeCreator((byte) 8);

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    out.writeStringList(added);
    out.writeStringList(retained);
    out.writeTypedArray(backStack, flags);
    out.writeInt(backStackIndex);
    out.writeString(primaryWho);
    out.writeStringList(extraNames);
    out.writeTypedList(this.activeStates);
    // Parcel data has no field names, so the order of writes must match the order CREATOR reads
    // them.
    out.writeTypedList(pendingStates);
  }

  public ArrayList pendingStates;

}
