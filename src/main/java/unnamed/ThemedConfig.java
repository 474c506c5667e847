/*
 * Immutable bundle of a color state list, a configuration and a theme identity.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemedConfig {
    public final ColorStateList colors;
    public final Configuration configuration;
    public final int themeHash;

    public ThemedConfig(ColorStateList colorStateList, Configuration configuration, Resources.Theme theme) {
        this.colors = colorStateList;
        this.configuration = configuration;
        // Keeps only the theme's hash code, with 0 standing for a null theme.
        this.themeHash = theme == null ? 0 : theme.hashCode();
    }
}
