/*
 * Screen for choosing and configuring the app lock, themed from the saved VIP theme through
 * ChatThemes. It moves between two states: a menu listing PIN, password, pattern and biometric
 * options, and a setup panel built from the lock screen's own included layout. bindMenuOptions
 * refreshes the menu from AppLockManager whenever the menu is shown, and handleBack steps from
 * setup back to the menu before it closes the screen. Listeners are AppLockModeClickListener
 * instances told apart by byte codes 0 to 5.
 */
package com.melroza.gc365.ui.activities;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.melroza.gc365.R;
import com.melroza.gc365.databinding.ActivityAppLockSetupBinding;

import java.util.List;

import unnamed.AppLockManager;
import unnamed.ObserverRegistry2;
import unnamed.BaseActivity;
import unnamed.ChatRepository;
import unnamed.ChatThemes;
import unnamed.FullScreenThemePalette;
import unnamed.AppLockModeClickListener;
import unnamed.AppSystemKt;

public final class AppLockSetupActivity extends BaseActivity {
    public static final int initialIndex = 0;
    public static final int DEFAULT_VALUE = 0;
    public ActivityAppLockSetupBinding binding;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public byte stage = 1;
    public String pendingPin = "";
    public final StringBuilder pinInput = new StringBuilder();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SharedPreferences prefs = getSharedPreferences("GlobalChatPrefs", MODE_PRIVATE);
        AppSystemKt.applyThemeMode(prefs.getInt("theme_mode", 0));

        super.onCreate(savedInstanceState);

        binding = ActivityAppLockSetupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ChatRepository repo = new ChatRepository(this);
        // The saved VIP theme name picks the palette; its header gradient and status bar colour
        // are used for both the system bars and the header view.
        String currentTheme = repo.getVipTheme();

        final List availableThemes = ChatThemes.THEMES;
        FullScreenThemePalette activeTheme = ChatThemes.createTheme(this, currentTheme);

        final GradientDrawable headerGradient = activeTheme.headerBackground;

        AppSystemKt.applyHeaderBackground(this, headerGradient, activeTheme.statusBarColor);

        binding.layoutHeader.setBackground(headerGradient);
        binding.tvSetupTitle.setTextColor(activeTheme.headerTextColor);
        binding.btnBack.setImageTintList(ColorStateList.valueOf(activeTheme.headerIconTint));
        binding.btnBack.setOnClickListener(new AppLockModeClickListener(this, (byte) 0));

        // System back is routed through ObserverRegistry2 code 1, while this activity's lifecycle
        // is active, instead of closing the activity directly.
        getOnBackPressedDispatcher().addCallback(this, new ObserverRegistry2(this, (byte) 1));

        // The menu is bound once here and again each time handleBack returns to it.
        bindMenuOptions();
    }

    /**
     * Two-level back: from the setup panel it restores the menu, resets the title and rebinds so
     * the status reflects any change just made; from the menu it closes the screen.
     */
    public void handleBack() {
        if (binding.layoutSetupContent.getVisibility() == View.VISIBLE) {
            binding.layoutSetupContent.setVisibility(View.GONE);
            binding.layoutMenuContainer.setVisibility(View.VISIBLE);
            binding.tvSetupTitle.setText("App Lock");
            bindMenuOptions();
        } else {
            finish();
        }
    }

    /**
     * The turn-off row and its divider are shown only while a lock is enabled. Every call replaces
     * all five row listeners and rewrites the status label from getLockTypeLabel.
     */
    public void bindMenuOptions() {
        boolean isLockEnabled = AppLockManager.ENTRANCE_ANIMATION.isLockEnabled(this);
        SharedPreferences prefs = AppLockManager.ENTRANCE_ANIMATION.getPrefs(this);
        String lockType = prefs.getString("app_lock_type", "none");
        String statusLabel = AppLockManager.ENTRANCE_ANIMATION.getLockTypeLabel(this);
        binding.tvCurrentLockStatus.setText("Status: " + statusLabel);
        binding.rowOptionTurnOff.setVisibility(isLockEnabled ? View.VISIBLE : View.GONE);
        binding.dividerTurnOff.setVisibility(isLockEnabled ? View.VISIBLE : View.GONE);
        binding.rowOptionPin.setOnClickListener(new AppLockModeClickListener(this, (byte) 1));
        binding.rowOptionPassword.setOnClickListener(new AppLockModeClickListener(this, (byte) 2));
        binding.rowOptionPattern.setOnClickListener(new AppLockModeClickListener(this, (byte) 3));
        binding.rowOptionBiometrics.setOnClickListener(new AppLockModeClickListener(this, (byte) 4));
        binding.rowOptionTurnOff.setOnClickListener(new AppLockModeClickListener(this, (byte) 5));
    }

    public void fadeIn(View view) {
        Animation fadeIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        // The platform fade_in animation is loaded and its duration set to 300 ms before it starts
        // on the given view.
        fadeIn.setDuration(300);
        view.startAnimation(fadeIn);
    }

    /**
     * Reuses the lock screen layout for setup, hiding the logo, title and all three biometric
     * buttons. The keypad's biometric button is made INVISIBLE rather than GONE so the keypad grid
     * keeps its shape.
     */
    public void showSetupContent() {
        binding.layoutMenuContainer.setVisibility(View.GONE);
        binding.layoutSetupContent.setVisibility(View.VISIBLE);
        binding.tvSetupTitle.setText("Set Up Passcode");
        binding.setupLockInclude.ivLockLogo.setVisibility(View.GONE);
        binding.setupLockInclude.tvLockTitle.setVisibility(View.GONE);
        binding.setupLockInclude.btnKeyBiometric.setVisibility(View.INVISIBLE);
        binding.setupLockInclude.btnPasswordBiometric.setVisibility(View.GONE);
        binding.setupLockInclude.btnPatternBiometric.setVisibility(View.GONE);
    }

    /**
     * Same position rule as on the lock screen: dot n is filled only while pinInput holds at least
     * n characters.
     */
    public void updatePinDots() {
        View[] dots = new View[]{binding.setupLockInclude.dot1, binding.setupLockInclude.dot2, binding.setupLockInclude.dot3, binding.setupLockInclude.dot4, binding.setupLockInclude.dot5, binding.setupLockInclude.dot6};
        int index = 0;
        for (View dot : dots) {
            if (index < pinInput.length()) {
                dot.setBackgroundResource(R.drawable.bg_pin_dot_filled);
            } else {
                dot.setBackgroundResource(R.drawable.bg_pin_dot_unfilled);
            }
            index++;
        }
    }

    @Override
    public void onDestroy() {
        // Drops every pending callback on the main-thread handler so none runs against the binding
        // after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
