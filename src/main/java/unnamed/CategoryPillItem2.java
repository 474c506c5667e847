/*
 * Value type for a pill with an id, a name and an optional icon, compared by all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryPillItem2 {
    public final String id;
    public final String name;
    public final String icon;

    public CategoryPillItem2(String id, String name, String icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CategoryPillItem2)) return false;
        CategoryPillItem2 that = (CategoryPillItem2) other;
        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        return Intrinsics.areEqual(this.icon, that.icon);
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences id and name, so both must be non-null; a null icon adds 0,
        // matching equals, which treats two null icons as equal.
        int result = id.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + (icon == null ? 0 : icon.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "CategoryPillItem(id=" + id + ", name=" + name + ", icon=" + icon + ")";
    }
}
