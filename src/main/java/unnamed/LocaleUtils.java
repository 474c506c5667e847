/*
 * Moves locale lists between Android Configuration objects and dd1 values, converting through
 * language-tag strings such as "en-US,fr".
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class LocaleUtils {
    /**
     * Copies only when the lists differ, and then sets both the list and the older single locale
     * field on dest from newConfig.
     */
    public static void copyLocalesIfChanged(Configuration config, Configuration newConfig, Configuration dest) {
        LocaleList oldLocales = config.getLocales();
        LocaleList newLocales = newConfig.getLocales();
        if (!oldLocales.equals(newLocales)) {
            dest.setLocales(newLocales);
            dest.locale = newConfig.locale;
        }
    }

    public static dd1 fromConfiguration(Configuration config) {
        return dd1.a(config.getLocales().toLanguageTags());
    }

    public static void setAppDefault(dd1 locales) {
        // Changes the locale list for the whole process, not just for one configuration.
        LocaleList.setDefault(LocaleList.forLanguageTags(locales.a.a.toLanguageTags()));
    }

    public static void applyTo(Configuration config, dd1 locales) {
        config.setLocales(LocaleList.forLanguageTags(locales.a.a.toLanguageTags()));
    }
}
