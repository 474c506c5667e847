/*
 * Wraps a platform LocaleList, held inside an ed1, with a shared instance b created once when the
 * class loads. a(String) builds a new wrapper from a comma-separated tag string and returns b for
 * null or empty input. Indexing, size, hash and text all go straight to the wrapped list.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class dd1 {

    public static final dd1 b;

    public final ed1 a;

    static {
        LocaleList localeList = cd1.a();
        b = new dd1(new ed1(localeList));
    }

    public dd1(final ed1 wrapper) {
        this.a = wrapper;
    }

    public static dd1 a(final String list) {
        if (list != null && !list.isEmpty()) {
            // The limit of -1 keeps empty trailing pieces, so "en,fr," yields three tags, the last
            // one empty, and each is converted by bd1.a.
            final String[] tags = list.split(",", -1);
            final int size = tags.length;
            final Locale[] locales = new Locale[size];
            for (int i = 0; i < size; ++i) {
                locales[i] = bd1.a(tags[i]);
            }
            final LocaleList localeList = cd1.a(locales);
            return new dd1(new ed1(localeList));
        }
        return dd1.b;
    }

    public final Locale b(final int index) {
        return this.a.a.get(index);
    }

    public final int c() {
        return this.a.a.size();
    }

    @Override
    public final boolean equals(final Object o) {
        // Equality compares the ed1 wrappers, while hashCode hashes the inner LocaleList directly.
        return o instanceof dd1 && this.a.equals(((dd1)o).a);
    }

    @Override
    public final int hashCode() {
        return this.a.a.hashCode();
    }

    @Override
    public final String toString() {
        return this.a.a.toString();
    }
}
