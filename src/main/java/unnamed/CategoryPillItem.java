/*
 * Immutable value for a category pill: an id, a display name, an icon string and an optional icon
 * resource. Equality compares these fields one by one, the hash is built from them, and toString
 * lists them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryPillItem {
    public final String icon;
    public final Integer iconRes;
    public final String id;
    public final String name;

    public CategoryPillItem(String str, String str2, String str3, Integer num, int i) {
        // Bit 4 of the mask means the default icon string is used and str3 is ignored. Bit 8 means
        // iconRes is null and num is ignored. For example, mask 12 applies both defaults.
        String icon = (i & 4) != 0 ? "\u2728" : str3;
        Integer iconRes = (i & 8) != 0 ? null : num;
        this.id = str;
        this.name = str2;
        this.icon = icon;
        this.iconRes = iconRes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CategoryPillItem) {
                CategoryPillItem categoryPillItem = (CategoryPillItem) obj;
                // icon is compared with a plain equals call, so it must be non-null. id, name and
                // the nullable iconRes are compared null-tolerantly.
                if (!Intrinsics.areEqual(this.id, categoryPillItem.id) || !Intrinsics.areEqual(this.name, categoryPillItem.name) || !this.icon.equals(categoryPillItem.icon) || !Intrinsics.areEqual(this.iconRes, categoryPillItem.iconRes)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds id, name and icon through StringFormatter3.addHash with multiplier 31, then adds
        // the iconRes hash, which counts as 0 when iconRes is null.
        int e = StringFormatter3.addHash(StringFormatter3.addHash(this.id.hashCode() * 31, 31, this.name), 31, this.icon);
        Integer num = this.iconRes;
        return e + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringFormatter3.stringBuilderOf("CategoryPillItem(id=", this.id, ", name=", this.name, ", icon=");
        builder.append(this.icon);
        builder.append(", iconRes=");
        builder.append(this.iconRes);
        builder.append(")");
        return builder.toString();
    }
}
