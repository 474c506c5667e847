/*
 * Opens a bottom sheet of choices for one of two settings. The current value is read from prefs at
 * click time, so the sheet marks whatever was saved last. Each row carries its own handler for the
 * choice it represents.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.melroza.gc365.webrtc.VideoQualityPreset;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Settings rows that open a choice sheet backed by GlobalChatPrefs: 0 the app theme mode, 1 the
 * preferred video quality for calls.
 */
public final class SettingsPrefsClickListener implements View.OnClickListener {
    public final byte action;
    public final SharedPreferences prefs;
    public final SettingsFragment fragment;

    public SettingsPrefsClickListener(SharedPreferences prefs, SettingsFragment settingsFragment, byte b) {
        this.action = b;
        this.prefs = prefs;
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final SettingsFragment fragment = this.fragment;
        final SharedPreferences prefs = this.prefs;
        List<OptionItem> options = new ArrayList<>();
        if (this.action == 0) {
            // theme_mode: 0 system default, 1 light, 2 dark; ThemeModeClickHandler saves the choice.
            int current = prefs.getInt("theme_mode", 0);
            // System Default is checked for 0 and for any stored value other than 1 or 2, such as
            // 5, so exactly one theme row is checked.
            options.add(new OptionItem("System Default", "Follow the device setting", null, "\uD83D\uDCF1", false, current != 1 && current != 2, new ThemeModeClickHandler(prefs, fragment, (byte) 0)));
            options.add(new OptionItem("Light Mode", null, null, "\u2600\uFE0F", false, current == 1, new ThemeModeClickHandler(prefs, fragment, (byte) 1)));
            options.add(new OptionItem("Dark Mode", null, null, "\uD83C\uDF19", false, current == 2, new ThemeModeClickHandler(prefs, fragment, (byte) 2)));
            ErrorNotifier.showOptionsBottomSheet(fragment.requireContext(), "App Theme", options);
            return;
        }
        // Falls back to "720p" when nothing is saved; a saved id that matches no preset leaves
        // every row unchecked.
        String savedId = prefs.getString("pref_video_quality", "720p");
        // A chosen quality is saved and shown (ClickActionHandler kind 1).
        ClickActionHandler choose = new ClickActionHandler(prefs, fragment, (byte) 1);
        // Rows follow the declaration order of VideoQualityPreset.
        for (final VideoQualityPreset preset : VideoQualityPreset.values()) {
            // Each lambda captures its own loop preset, so every row passes its own preset to the
            // one shared handler.
            options.add(new OptionItem(preset.getTitle(), preset.getSubtitle(), null, null, false, preset.getId().equals(savedId), () -> (Unit) choose.invoke(preset)));
        }
        ErrorNotifier.showOptionsBottomSheet(fragment.requireContext(), "Preferred Video Quality", options);
    }
}
