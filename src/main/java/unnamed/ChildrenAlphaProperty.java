/*
 * Animatable "childrenAlpha" property for a ViewGroup: the value lives in a view tag, and setting
 * it fades every current child to that alpha.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

import com.melroza.gc365.R;

public final class ChildrenAlphaProperty extends Property {
    public static final ChildrenAlphaProperty CHILDREN_ALPHA = new ChildrenAlphaProperty(Float.class, "childrenAlpha");

    public ChildrenAlphaProperty(Class type, String name) {
        super(type, name);
    }

    public final Object get(Object object) {
        Float alpha_ = (Float)((ViewGroup)object).getTag(R.id.mtrl_internal_children_alpha_tag);
        float alpha;
        if (alpha_ != null) {
            alpha = alpha_.floatValue();
            return alpha;
        }

        // With no tag stored, the group was never set through this property, so it reads as fully
        // opaque.
        alpha = 1.0F;
        return alpha;
    }

    public final void set(Object object, Object payload) {
        ViewGroup viewGroup = (ViewGroup)object;
        float alpha = ((Float)payload).floatValue();
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, Float.valueOf(alpha));
        int childCount = viewGroup.getChildCount();

        // Only children present at set time change; a child added afterwards keeps its own alpha
        // until the next set.
        for(int i = 0; i < childCount; ++i) {
            viewGroup.getChildAt(i).setAlpha(alpha);
        }

    }
}
