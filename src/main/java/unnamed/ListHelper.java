/*
 * Operates on list-typed fields of message objects, reached by raw field offset through
 * UnsafeFieldAccess. makeImmutable freezes a field's list, mergeLists appends another message's
 * list, and mutableListAt obtains a writable list through ListCopier.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class ListHelper {

    public static final ListCopier listFactory = new ListCopier();
    public static final ProtoListFactory immutableListFactory = new ProtoListFactory();

    public void makeImmutable(long fieldOffset, Object message) {
        List<?> mutableValue = (List<?>) UnsafeFieldAccess.getObject(fieldOffset, message);
        List<?> immutableList;
        // A ManagedList supplies its own read-only view, which then replaces the field.
        if (mutableValue instanceof ManagedList) {
            immutableList = ((ManagedList) mutableValue).getUnmodifiableView();
        } else {
            Class<?> listTypeClass = listFactory.unmodifiableListClass;
            if (listTypeClass.isAssignableFrom(mutableValue.getClass())) {
                return;
            }
            // A list of this kind is frozen by clearing its isMutable flag, so the field keeps the
            // same object and nothing is written back.
            if ((mutableValue instanceof RandomAccessMarker) && (mutableValue instanceof MutableListMarker)) {
                MutableListMarker mutableListMarker = (MutableListMarker) mutableValue;
                if (((BaseAbstractList) mutableListMarker).isMutable) {
                    ((BaseAbstractList) mutableListMarker).isMutable = false;
                }
                return;
            }
            immutableList = Collections.unmodifiableList(mutableValue);
        }
        UnsafeFieldAccess.putObject(message, fieldOffset, immutableList);
    }

    public void mergeLists(Object into, long fieldOffset, Object from) {
        List sourceList = (List) UnsafeFieldAccess.getObject(fieldOffset, from);
        List mergedList = ListCopier.mutableListAt(sourceList.size(), fieldOffset, into);
        int destSize = mergedList.size();
        int sourceSize = sourceList.size();
        if (destSize > 0 && sourceSize > 0) {
            mergedList.addAll(sourceList);
        }
        // destSize is read before addAll. With a destination of 2 entries and a source of 3, the
        // field keeps the merged 5-entry list. With a destination of 0, the field receives from's
        // list object itself, so both messages share it.
        if (destSize > 0) sourceList = mergedList;
        UnsafeFieldAccess.putObject(into, fieldOffset, sourceList);
    }

    public List<?> mutableListAt(long fieldOffset, Object message) {
        // It passes 10 in the position where mergeLists passes the source list's size.
        return ListCopier.mutableListAt(10, fieldOffset, message);
    }
}
