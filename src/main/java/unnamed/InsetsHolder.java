/*
 * Holds window insets behind an InsetsSet implementation, reads the four edge values from it and
 * can hand back the platform WindowInsets. fromWindowInsets wraps platform insets and, for a view
 * attached to a window, also gives the implementation that view's root insets and root view.
 * Equality and hashing both go through the implementation.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;
import java.util.WeakHashMap;

public final class InsetsHolder {
    /**
     * Shared holder for consumed insets, taken from WindowInsetsCompatApi30.
     */
    public static final InsetsHolder CONSUMED;
    public final InsetsSet impl;

    static {
        InsetsHolder windowInsetsCompat;
        windowInsetsCompat = WindowInsetsCompatApi30.CONSUMED_INSETS;
        CONSUMED = windowInsetsCompat;
    }

    public InsetsHolder(WindowInsets windowInsets) {
        this.impl = new WindowInsetsCompatApi30(this, windowInsets);
    }

    /**
     * Throws a NullPointerException for null insets; a null or detached view adds no root
     * information.
     */
    public static InsetsHolder fromWindowInsets(WindowInsets windowInsets, View view) {
        InsetsHolder insetsHolder = new InsetsHolder(Objects.requireNonNull(windowInsets));
        if (view != null) {
            WeakHashMap weakHashMap = ViewTagMap.map;
            if (ViewAttachCompat.isAttachedToWindow(view)) {
                InsetsHolder rootInsets = RootInsetsCompat.getRootWindowInsets(view);
                InsetsSet insetsSet = insetsHolder.impl;
                insetsSet.setRootWindowInsets(rootInsets);
                insetsSet.copyRootViewBounds(view.getRootView());
            }
        }
        return insetsHolder;
    }

    public int getBottom() {
        return this.impl.getInsets().bottom;
    }

    public int getLeft() {
        return this.impl.getInsets().left;
    }

    public int getRight() {
        return this.impl.getInsets().right;
    }

    public int getTop() {
        return this.impl.getInsets().top;
    }

    public WindowInsets toWindowInsets() {
        InsetsSet insetsSet = this.impl;
        // Only an implementation of type WindowInsetsImplApi29 carries platform insets; any other
        // gives null.
        if (insetsSet instanceof WindowInsetsImplApi29) {
            return ((WindowInsetsImplApi29) insetsSet).platformInsets;
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsetsHolder)) {
            return false;
        }
        InsetsHolder windowInsetsCompat = (InsetsHolder) obj;
        return EqualityUtils.equal(this.impl, windowInsetsCompat.impl);
    }

    @Override
    public int hashCode() {
        InsetsSet insetsSet = this.impl;
        return insetsSet == null ? 0 : insetsSet.hashCode();
    }

    /**
     * Empty holder backed by the base InsetsSet.
     */
    public InsetsHolder() {
        this.impl = new InsetsSet(this);
    }
}
