/*
 * Ordered JSON array element backed by an ArrayList, which iteration, indexed get and equality all
 * use. The scalar getters read a one-element array as its only value, so [7] reads as 7.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class JsonArrayValue extends JsonElement implements Iterable {
    public final ArrayList<JsonElement> values = new ArrayList<>();

    public final void add(JsonElement jsonElement) {
        this.values.add(jsonElement);
    }

    @Override
    public final double getAsDouble() {
        return getSingle().getAsDouble();
    }

    @Override
    public final float getAsFloat() {
        return getSingle().getAsFloat();
    }

    @Override
    public final int getAsInt() {
        return getSingle().getAsInt();
    }

    @Override
    public final String getAsString() {
        return getSingle().getAsString();
    }

    public final JsonElement get(int i) {
        return this.values.get(i);
    }

    /**
     * Expects exactly one element. For any other size it logs the size and returns null, so the
     * scalar getters above need a single-element array.
     */
    public final JsonElement getSingle() {
        int size = this.values.size();
        if (size == 1) {
            return this.values.get(0);
        }
        Logger3.error(FipsMode.concat(size, "Array must have size 1, but has size "));
        return null;
    }

    @Override
    public final Iterator iterator() {
        return this.values.iterator();
    }

    @Override
    public final long getAsLong() {
        return getSingle().getAsLong();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Two arrays are equal when their lists hold equal elements in the same order, and
        // hashCode uses the same list so the two stay consistent.
        return (obj instanceof JsonArrayValue) && ((JsonArrayValue) obj).values.equals(this.values);
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }
}
