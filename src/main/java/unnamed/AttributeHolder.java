/*
 * Abstract base for objects set up from an Android AttributeSet. Width and height start at -1 and
 * label at null, and the two option hooks do nothing unless a subclass overrides them.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.HashSet;

public abstract class AttributeHolder {
    public HashMap extras;
    public int height = -1;
    public String label = null;
    public byte rule;
    public int width = -1;

    public abstract AttributeHolder copy();

    public void collectOptions(HashMap hashMap) {
    }

    public void peerDeps(HashSet hashSet) {
    }

    /**
     * A Float is returned as it is; any other Number is parsed from its string form, so Integer 3
     * gives 3.0f. A null number throws.
     */
    public static float toFloat(Number number) {
        if (number instanceof Float) {
            return ((Float) number).floatValue();
        }
        String number2 = number.toString();
        return Float.parseFloat(number2);
    }

    public abstract void parseAttributes(Context context, AttributeSet attributeSet);
}
