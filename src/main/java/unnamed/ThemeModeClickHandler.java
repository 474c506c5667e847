/*
 * Applies a theme choice in SettingsFragment. The variant byte picks System Default for 0, Light
 * for 1 and Dark for any other value, which is stored as 2. Each branch saves the choice under
 * "theme_mode", updates the tvActiveThemeMode label, changes AppCompat's default night mode and
 * shows a success toast through ErrorNotifier.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.appcompat.app.AppCompatDelegate;

import kotlin.Unit;

import android.content.SharedPreferences;

import com.melroza.gc365.GlobalChatApp;

public final class ThemeModeClickHandler implements Function0 {
    public final byte variant;
    public final SettingsFragment host;
    public final SharedPreferences preferences;

    /**
     * host must be able to return its binding whenever invoke runs, since every branch writes to
     * getBinding().
     */
    public ThemeModeClickHandler(SharedPreferences sharedPreferences, SettingsFragment settingsFragment, byte b) {
        this.variant = b;
        this.preferences = sharedPreferences;
        this.host = settingsFragment;
    }

    /**
     * The choice is saved with apply(), which writes in the background, before the label, night
     * mode and toast are updated. Always returns Unit.INSTANCE.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                this.preferences.edit().putInt("theme_mode", 0).apply();
                this.host.getBinding().tvActiveThemeMode.setText("System Default →");
                GlobalChatApp app = GlobalChatApp.instance;
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                ErrorNotifier.showToastForFragment(this.host, "Theme set to System Default", ToastType.SUCCESS);
                return Unit.INSTANCE;
            }
            case 1: {
                this.preferences.edit().putInt("theme_mode", 1).apply();
                this.host.getBinding().tvActiveThemeMode.setText("Light Mode →");
                GlobalChatApp app = GlobalChatApp.instance;
                AppCompatDelegate.setDefaultNightMode(1);
                ErrorNotifier.showToastForFragment(this.host, "Theme set to Light Mode", ToastType.SUCCESS);
                return Unit.INSTANCE;
            }
            // Every variant other than 0 and 1 ends up here and selects dark.
            default: {
                this.preferences.edit().putInt("theme_mode", 2).apply();
                this.host.getBinding().tvActiveThemeMode.setText("Dark Mode →");
                GlobalChatApp app = GlobalChatApp.instance;
                AppCompatDelegate.setDefaultNightMode(2);
                ErrorNotifier.showToastForFragment(this.host, "Theme set to Dark Mode", ToastType.SUCCESS);
                return Unit.INSTANCE;
            }
        }
    }
}
