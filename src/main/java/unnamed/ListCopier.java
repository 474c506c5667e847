/*
 * Readies the list stored at a raw field offset for appending, writing a growable copy with n
 * extra slots back into the field when the stored list is empty, an unmodifiable wrapper or a
 * marker list that is not flagged mutable. Any other list is returned as it is.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListCopier extends ListHelper {
    /**
     * Class of the JDK's unmodifiable-list wrapper, so wrapped lists can be detected by type.
     */
    public static final Class unmodifiableListClass = Collections.unmodifiableList(Collections.EMPTY_LIST).getClass();

    // returns the list stored at the offset, first replacing it with a growable copy where needed
    public static List mutableListAt(int n, long offset, Object object) {
        List list = (List)UnsafeFieldAccess.getObject(offset, object);
        List r1;
        // An empty list is always replaced, even a mutable one, by a new list of capacity n from
        // the same family: managed, marker-typed or a plain ArrayList.
        if (list.isEmpty()) {
            if (list instanceof ManagedList) {
                r1 = new ManagedArrayList(n);
            } else if (list instanceof RandomAccessMarker && list instanceof MutableListMarker) {
                r1 = ((MutableListMarker) list).mutableCopyWithCapacity(n);
            } else {
                r1 = new ArrayList(n);
            }
            UnsafeFieldAccess.putObject(object, offset, r1);
            return r1;
        }

        if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
            // Capacity is size plus n, so a 3-element list with n of 2 gives a copy of capacity 5
            // that already holds the 3 elements.
            ArrayList arrayList2 = new ArrayList(list.size() + n);
            arrayList2.addAll(list);
            UnsafeFieldAccess.putObject(object, offset, arrayList2);
            r1 = arrayList2;
        } else {
            if (list instanceof UnmodifiableManagedList) {
                UnmodifiableManagedList unmodifiableList = ((UnmodifiableManagedList) list);
                ManagedArrayList managedCopy = new ManagedArrayList(unmodifiableList.list.size() + n);
                managedCopy.addAll(unmodifiableList);
                UnsafeFieldAccess.putObject(object, offset, managedCopy);
                r1 = managedCopy;
            } else {
                if (list instanceof RandomAccessMarker && list instanceof MutableListMarker) {
                    MutableListMarker markerList = (MutableListMarker) list;
                    // A marker list that is already flagged mutable is kept; only one that is not
                    // gets copied.
                    if (!((LazyListMarker) markerList).mutable) {
                        MutableListMarker copy = markerList.mutableCopyWithCapacity(list.size() + n);
                        UnsafeFieldAccess.putObject(object, offset, copy);
                        return copy;
                    }
                }
                // Here the field is not written and the stored list is returned unchanged.
                r1 = list;
            }
        }
        return r1;
    }
}
