/*
 * Value object for a regional word: canonical form, language, aliases, English and native
 * meanings, category and cultural note. equals compares all seven fields with null-tolerant
 * Intrinsics.areEqual. hashCode folds them with a multiplier of 31, and toString lists them in the
 * same field order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RegionalWordEntry {
    public final List aliases;
    public final String canonical;
    public final String category;
    public final String culturalNote;
    public final String language;
    public final String meaningEn;
    public final String meaningNative;

    /**
     * The constructor takes aliases last, while equals, hashCode and toString place aliases third,
     * after language.
     */
    public RegionalWordEntry(String canonical, String language, String meaningEn, String meaningNative, String category, String culturalNote, List aliases) {
        this.canonical = canonical;
        this.language = language;
        this.aliases = aliases;
        this.meaningEn = meaningEn;
        this.meaningNative = meaningNative;
        this.category = category;
        this.culturalNote = culturalNote;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegionalWordEntry)) {
            return false;
        }
        RegionalWordEntry regionalWordEntry = (RegionalWordEntry) obj;
        if (!Intrinsics.areEqual(this.canonical, regionalWordEntry.canonical)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.language, regionalWordEntry.language)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.aliases, regionalWordEntry.aliases)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.meaningEn, regionalWordEntry.meaningEn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.meaningNative, regionalWordEntry.meaningNative)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, regionalWordEntry.category)) {
            return false;
        }
        return Intrinsics.areEqual(this.culturalNote, regionalWordEntry.culturalNote);
    }

    @Override
    public final int hashCode() {
        // canonical and aliases are dereferenced directly, so hashCode requires both to be
        // non-null even though equals tolerates null; a null culturalNote adds 0.
        int hash = StringFormatter3.addHash(this.canonical.hashCode() * 31, 31, this.language);
        // Fields are folded in the same order equals checks them: canonical, language, aliases,
        // meaningEn, meaningNative, category, then culturalNote added without a final multiply.
        int combined = StringFormatter3.addHash(StringFormatter3.addHash(StringFormatter3.addHash((this.aliases.hashCode() + hash) * 31, 31, this.meaningEn), 31, this.meaningNative), 31, this.category);
        String note = this.culturalNote;
        return combined + (note == null ? 0 : note.hashCode());
    }

    @Override
    public final String toString() {
        // Output reads like "RegionalWordEntry(canonical=..., language=..., aliases=[...], ...)",
        // with aliases printed through the list's own toString.
        StringBuilder builder = StringFormatter3.newBuilder("RegionalWordEntry(canonical=", this.canonical, ", language=", this.language, ", aliases=");
        builder.append(this.aliases);
        builder.append(", meaningEn=");
        builder.append(this.meaningEn);
        builder.append(", meaningNative=");
        StringFormatter.appendAll(builder, this.meaningNative, ", category=", this.category, ", culturalNote=");
        return StringFormatter3.appendAndBuild(this.culturalNote, ")", builder);
    }
}
