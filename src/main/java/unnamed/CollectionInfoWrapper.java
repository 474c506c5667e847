/*
 * Wraps a platform accessibility collection descriptor so that get() returns it as a
 * ValueProvider3. The two static factories build either table-level info or per-item info and
 * store the platform object unchanged.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionInfoWrapper implements ValueProvider3 {

    public final Object info;

    public CollectionInfoWrapper(Object info) {
        this.info = info;
    }
    public static CollectionInfoWrapper obtainCollectionInfo(int rowCount, int columnCount, int selectionMode) {
        // The third argument, hierarchical, is always false, so every table built here is flat.
        Object o = AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount,
                false, selectionMode);
        return new CollectionInfoWrapper(o);
    }

    public static CollectionInfoWrapper obtainCollectionItemInfo(int rowIndex, int rowSpan, int columnIndex, boolean heading, boolean selected, int columnSpan) {
        // Arguments are passed in the platform's order, so columnSpan, which comes last in this
        // method's signature, goes fourth, before heading and selected.
        Object o = AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected);
        return new CollectionInfoWrapper(o);
    }
    @Override
    public Object get() {
        return info;
    }
}
