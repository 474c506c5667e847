/*
 * Saves a settings switch and, for the privacy switches, sends the change to the server. Action 0
 * only writes a local flag and refreshes the particle view. Actions 1 to 4 become setting indexes
 * 0 to 3, which pick both the preference key and the server call's argument. Each such change
 * launches privacySettingUpdate in the view's lifecycle scope. The fragment's updatingProfile flag
 * breaks the loop that would otherwise start when that update reverts the switch.
 */
package unnamed;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/**
 * The switches of the settings screen: 0 ambient particles (local only); 1 hide last seen, 2 show
 * date of birth, 3 show phone, 4 show city, which are saved locally and sent to the server by
 * privacySettingUpdate (it reverts the switch when the server refuses).
 */
public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final byte action;
    public final SettingsFragment fragment;

    public SettingsSwitchListener(SettingsFragment settingsFragment, byte b) {
        this.action = b;
        this.fragment = settingsFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton button, final boolean isChecked) {
        final SettingsFragment fragment = this.fragment;
        // The particle flag lives in the app preferences file read through the repository's
        // context, not in repository.prefs like the privacy keys.
        if (this.action == 0) {
            fragment.repository.context.getSharedPreferences("GlobalChatPrefs", 0).edit().putBoolean("ambient_particles_enabled", isChecked).apply();
            // The particles show and run, or stop and hide, as the saved setting says (DeferredTask kind 0).
            new DeferredTask(fragment.getBinding().ambientSettingsParticlesView, (byte) 0).run();
            return;
        }
        // A change made while a refused update is being reverted is not sent again.
        if (fragment.updatingProfile) {
            return;
        }
        final int setting = this.action - 1;
        // For example, action 3 gives setting 2, which is "show_phone"; every setting of 3 or more
        // maps to "show_city".
        String key = setting == 0 ? "hide_last_seen" : setting == 1 ? "show_dob" : setting == 2 ? "show_phone" : "show_city";
        // The new value is saved locally before the server answers, so the stored key shows the
        // switch state even while the request is still pending.
        fragment.repository.prefs.edit().putBoolean(key, isChecked).apply();
        Function2 update = (scope, continuation) -> PrivacySettingUpdateKt.privacySettingUpdate(fragment, setting, isChecked ? 1 : 0, isChecked, (kotlin.coroutines.Continuation) continuation);
        // The view lifecycle scope cancels the request if the settings view is destroyed while it
        // is still running.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, update);
    }
}
