/*
 * Pairs a floating action button with a key. Equality and hashing use only the key, so entries
 * with equal keys but different buttons count as the same.
 */
package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabKey {
    public final FloatingActionButton fab;
    public final FabKeyValue key;

    public FabKey(FloatingActionButton fab, FabKeyValue key) {
        this.fab = fab;
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FabKey) || !((FabKey) obj).key.equals(this.key)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
