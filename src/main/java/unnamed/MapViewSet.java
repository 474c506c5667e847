/*
 * Set view built on MapViewCollection whose equals and hashCode are delegated to
 * ImageLoader.setEquals and ImageLoader.setHashCode.
 */
package unnamed;

import java.util.Set;

public final class MapViewSet extends MapViewCollection implements Set {

    protected MapViewSet() {
        super(null, 0);
    }

    @Override
    public final boolean equals(Object obj) {
        return ImageLoader.setEquals(this, obj);
    }

    @Override
    public final int hashCode() {
        return ImageLoader.setHashCode(this);
    }
}
