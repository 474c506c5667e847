package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Property;

import java.util.WeakHashMap;

/**
 * Alpha property for drawables, usable with object animators.
 */
public final class DrawableAlphaProperty extends Property<Drawable, Integer> {

    /**
     * Type and name are passed straight to Property.
     */
    public DrawableAlphaProperty(Class type, String name) {
        super(type, name);
    }

    /**
     * property that calls {@link Drawable#setAlpha(int)} and {@link Drawable#getAlpha()} on
     * {@link Drawable}
     */
    public static final DrawableAlphaProperty INSTANCE;

    static {
        DrawableAlphaProperty property = new DrawableAlphaProperty(Integer.class, "drawableAlphaCompat");
        new WeakHashMap<>();
        INSTANCE = property;
    }

    @Override
    public final Integer get(Drawable object) {
        return object.getAlpha();
    }

    @Override
    public final void set(Drawable object, Integer value) {
        // The Integer is unboxed, so a null value throws NullPointerException.
        object.setAlpha(value);
    }
}
