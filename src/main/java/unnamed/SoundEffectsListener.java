/*
 * Stores the sound-effects switch state and plays a preview sound when the switch is turned on,
 * using the manager passed in at construction.
 */
package unnamed;

import android.widget.CompoundButton;

/**
 * The sound effects switch: stores the setting and, when turned on, plays a tap as a preview.
 */
public final class SoundEffectsListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;
    public final SoundEffectsManager soundManager;

    public SoundEffectsListener(SettingsFragment settingsFragment, SoundEffectsManager soundManager) {
        this.fragment = settingsFragment;
        this.soundManager = soundManager;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Same file and key that SoundEffectsManager.isEnabled reads, so the change applies to the
        // next non-forced sound.
        fragment.requireContext().getSharedPreferences("GlobalChatPrefs", 0).edit().putBoolean("sound_effects_enabled", isChecked).apply();
        if (isChecked) {
            // Forced, so the preview plays without depending on the stored setting.
            soundManager.playSound("tap", true);
        }
    }
}
