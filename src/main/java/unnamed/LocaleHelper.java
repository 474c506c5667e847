/*
 * A static-only helper with a private constructor. lookup scans entries in list order and returns
 * the first entry whose canonical form or an alias matches, and normalize trims text and squeezes
 * its whitespace.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The local table of regional words the assistant explains without a web lookup, and the
 * normalisation applied to recognised speech.
 */
public final class LocaleHelper {
    /** Regional word entries, matched by canonical form or alias. */
    public static final List<RegionalWordEntry> entries = new ArrayList<>();

    private LocaleHelper() {
    }

    /**
     * The entry whose canonical form or one of whose aliases equals the text, ignoring case and
     * surrounding spaces; null when the text is blank or no entry matches.
     */
    public static RegionalWordEntry lookup(Context context, String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        // Locale.ROOT makes lowercasing the same on every device, so a dotted or dotless i does
        // not change the match.
        String key = text.trim().toLowerCase(Locale.ROOT);
        for (RegionalWordEntry entry : entries) {
            // Every entry needs a non-null canonical form. aliases may be null, and null aliases
            // inside the list are skipped.
            if (entry.canonical.toLowerCase(Locale.ROOT).equals(key)) {
                return entry;
            }
            if (entry.aliases != null) {
                for (Object alias : entry.aliases) {
                    if (alias != null && alias.toString().toLowerCase(Locale.ROOT).equals(key)) {
                        return entry;
                    }
                }
            }
        }
        return null;
    }

    /** Trims recognised speech and collapses runs of whitespace to one space. */
    public static String normalize(String text) {
        if (text == null) {
            return "";
        }
        // For "  good   morning\n" the result is "good morning"; null gives an empty string.
        return text.trim().replaceAll("\\s+", " ");
    }
}
