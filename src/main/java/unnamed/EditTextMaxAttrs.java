/*
 * Reads one integer style attribute into maxLength when the EditText is built from XML attributes.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

public final class EditTextMaxAttrs {
    public int maxLength;

    public EditTextMaxAttrs(EditText editText, AttributeSet attributeSet, int defStyleAttr) {
        if (attributeSet != null) {
            TypedArray typedArray = editText.getContext().obtainStyledAttributes(attributeSet, StyleableIds.ATTRS, defStyleAttr, 0);
            // The first entry of StyleableIds.ATTRS is read, and Integer.MAX_VALUE is used when it
            // is absent. With a null AttributeSet nothing is read and maxLength stays 0.
            this.maxLength = typedArray.getInteger(0, Integer.MAX_VALUE);
            typedArray.recycle();
        }
    }

}
