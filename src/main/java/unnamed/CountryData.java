/*
 * Country table built from fixed rows of ISO code, name and dial code. countries is built from
 * these rows once, at class load. getFlag searches the same rows before falling back to the
 * platform's ISO code list. Flags are composed from regional indicator symbols rather than stored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The countries offered by the phone-number pickers, with their dial codes, and flag lookup.
 */
public final class CountryData {
    private static final String[][] TABLE = {
            {"IN", "India", "+91"}, {"US", "United States", "+1"}, {"GB", "United Kingdom", "+44"},
            {"CA", "Canada", "+1"}, {"AU", "Australia", "+61"}, {"AE", "United Arab Emirates", "+971"},
            {"SA", "Saudi Arabia", "+966"}, {"PK", "Pakistan", "+92"}, {"BD", "Bangladesh", "+880"},
            {"NP", "Nepal", "+977"}, {"LK", "Sri Lanka", "+94"}, {"ID", "Indonesia", "+62"},
            {"MY", "Malaysia", "+60"}, {"SG", "Singapore", "+65"}, {"DE", "Germany", "+49"},
            {"FR", "France", "+33"}, {"ES", "Spain", "+34"}, {"JP", "Japan", "+81"},
            {"CN", "China", "+86"}, {"BR", "Brazil", "+55"}
    };

    /** Dial-code entries, in the order of the app's country_codes_array. */
    public static final List<CountryItem> countries = build();

    private CountryData() {
    }

    private static List<CountryItem> build() {
        ArrayList<CountryItem> list = new ArrayList<>();
        for (String[] row : TABLE) {
            // Each item gets the dial code as its code, which is what the phone pickers show and
            // search.
            list.add(new CountryItem(row[1], row[2], flagOf(row[0])));
        }
        return list;
    }

    /** The regional-indicator flag of a two-letter country code, e.g. "IN" gives 🇮🇳. */
    private static String flagOf(String iso) {
        // Locale.ROOT keeps 'i' mapping to 'I' whatever the device language is.
        String upper = iso.toUpperCase(Locale.ROOT);
        // Each letter maps to U+1F1E6 plus its offset from 'A', so "IN" gives 0x1F1EE followed by
        // 0x1F1F3. Callers pass two-letter codes.
        return new String(Character.toChars(0x1F1E6 + upper.charAt(0) - 'A'))
                + new String(Character.toChars(0x1F1E6 + upper.charAt(1) - 'A'));
    }

    /**
     * The flag for a country given by its two-letter code or by its name (any case); "" when it
     * is unknown or null.
     */
    public static String getFlag(String country) {
        if (country == null) {
            return "";
        }
        String key = country.trim();
        for (String[] row : TABLE) {
            // Matches the ISO code or the English name, not the dial code, so "+91" finds nothing
            // here.
            if (row[0].equalsIgnoreCase(key) || row[1].equalsIgnoreCase(key)) {
                return flagOf(row[0]);
            }
        }
        // A code outside the table still gets a flag if the platform lists it: "it" gives a flag,
        // while "xx" falls through to "".
        if (key.length() == 2 && Character.isLetter(key.charAt(0)) && Character.isLetter(key.charAt(1))
                && Arrays.asList(Locale.getISOCountries()).contains(key.toUpperCase(Locale.ROOT))) {
            return flagOf(key);
        }
        return "";
    }
}
