/*
 * Registered as a SharedPreferences change listener, it filters for a single key and then reads
 * the state back from ParticleFieldView.isAmbientEnabled rather than from prefs, so the view's own
 * reading decides. kind is stored but both paths depend only on the key and that reading.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.melroza.gc365.ui.views.ParticleFieldView;

/**
 * Follows the "ambient_particles_enabled" setting for a ParticleFieldView: shows and animates it
 * when turned on, hides it and stops the animation when turned off.
 */
public final class PreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final ParticleFieldView view;
    public final byte kind;

    public PreferenceListener(ParticleFieldView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Comparing from the constant side means a null key, which newer Android versions pass
        // when preferences are cleared, returns here instead of throwing.
        if (!"ambient_particles_enabled".equals(key)) {
            return;
        }
        ParticleFieldView field = view;
        if (field.isAmbientEnabled()) {
            field.setVisibility(View.VISIBLE);
            field.startAnimation();
        } else {
            field.setVisibility(View.GONE);
            if (field.animator != null) {
                field.animator.cancel();
            }
            // Set to null even when there was no animator, so after every off switch the view
            // holds none.
            field.animator = null;
        }
    }
}
