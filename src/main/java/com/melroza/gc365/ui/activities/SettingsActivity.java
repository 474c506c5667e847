/*
 * Hosts the settings screen. onCreate inflates the view binding, applies edge-to-edge insets and
 * the stored VIP chat theme, and wires the toolbar's navigation button. On a fresh start it also
 * places a SettingsFragment in settingsContainer. Every method reads the shared binding field, so
 * applyTheme and setToolbarTitle depend on onCreate having assigned it and throw an
 * uninitialized-property exception otherwise. The theme is reapplied on each resume, and
 * setToolbarTitle lets callers change the toolbar title with a short fade.
 */
package com.melroza.gc365.ui.activities;

import android.os.Bundle;
import android.transition.Fade;
import android.transition.TransitionManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melroza.gc365.R;
import com.melroza.gc365.databinding.ActivitySettingsBinding;

import unnamed.BaseActivity;
import unnamed.ChatRepository;
import unnamed.ChatThemes;
import unnamed.ClickHandler;
import unnamed.FullScreenThemePalette;
import kotlin.jvm.internal.Intrinsics;
import unnamed.AppSystemKt;
import unnamed.SettingsFragment;

public final class SettingsActivity extends BaseActivity {
    /**
     * Assigned once in onCreate; each method below checks it and throws if it is still null.
     */
    public ActivitySettingsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySettingsBinding inflate2 = ActivitySettingsBinding.inflate(getLayoutInflater());
        this.binding = inflate2;
        ActivitySettingsBinding viewBinding = null;
        setContentView(inflate2.getRoot());
        AppSystemKt.applyEdgeToEdgeInsets(this);
        // The theme is applied only after the binding is assigned, because applyTheme reads the
        // root view and the toolbar from it.
        applyTheme();
        ActivitySettingsBinding activitySettingsBinding = this.binding;
        if (activitySettingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            viewBinding = activitySettingsBinding;
        }
        viewBinding.toolbarSettings.setNavigationOnClickListener(new ClickHandler(this, (byte) 22));
        // This runs only on a fresh start. After recreation the FragmentManager restores the
        // fragment already in the container, and replacing it here would discard that restored
        // fragment's state.
        if (savedInstanceState == null) {
            SettingsFragment settingsFragment = new SettingsFragment();
            // The fragment receives the same extras that started this activity, or null when the
            // intent carries none.
            settingsFragment.setArguments(getIntent().getExtras());
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            beginTransaction.setCustomAnimations(
                    R.anim.m3_shared_axis_x_open_enter,
                    R.anim.m3_shared_axis_x_open_exit,
                    R.anim.m3_shared_axis_x_close_enter,
                    R.anim.m3_shared_axis_x_close_exit);
            beginTransaction.replace(R.id.settingsContainer, (Fragment) settingsFragment, (String) null);
            beginTransaction.commit();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-reads the stored VIP theme each time the screen returns to the foreground, so the
        // palette matches whatever theme is saved at that moment.
        applyTheme();
    }

    public final void applyTheme() {
        // A new ChatRepository is built on every call to read the current VIP theme name, which
        // drives both the root background and the toolbar styling.
        String vipTheme = new ChatRepository(this).getVipTheme();
        FullScreenThemePalette theme = ChatThemes.createTheme(this, vipTheme);
        ActivitySettingsBinding activitySettingsBinding = this.binding;
        ActivitySettingsBinding viewBinding = null;
        if (activitySettingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activitySettingsBinding = null;
        }
        activitySettingsBinding.getRoot().setBackground(theme.headerBackground);
        ActivitySettingsBinding activitySettingsBinding2 = this.binding;
        if (activitySettingsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            viewBinding = activitySettingsBinding2;
        }
        MaterialToolbar toolbar = viewBinding.toolbarSettings;
        ChatThemes.applyToolbarTheme(this, toolbar, (AppBarLayout) null, vipTheme);
    }

    public final void setToolbarTitle(String title) {
        ActivitySettingsBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        // Skips the fade when the title is unchanged, so repeated calls with the same text do not
        // restart the animation.
        if (!Intrinsics.areEqual(currentBinding.toolbarSettings.getTitle(), title)) {
            ActivitySettingsBinding activitySettingsBinding = this.binding;
            if (activitySettingsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activitySettingsBinding = null;
            }
            MaterialToolbar materialToolbar = activitySettingsBinding.toolbarSettings;
            // The 200 ms fade must begin before setTitle so the transition captures the old title
            // and animates to the new one.
            TransitionManager.beginDelayedTransition(materialToolbar, new Fade().setDuration(200));
            ActivitySettingsBinding activitySettingsBinding2 = this.binding;
            if (activitySettingsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activitySettingsBinding2 = null;
            }
            activitySettingsBinding2.toolbarSettings.setTitle(title);
        }
    }
}
