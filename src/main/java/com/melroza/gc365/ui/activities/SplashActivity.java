/*
 * Shows the launch splash in the stored theme mode and moves on after a fixed delay. onCreate
 * installs the system splash screen, switches to postSplashScreenTheme when the theme defines one,
 * and applies the stored mode before super.onCreate. It then colours the views and system bars
 * black or white according to the effective dark mode. For a logged-in user it starts
 * PulseVideoPreloader and an IO coroutine. The content animates in, and a runnable is posted to
 * the main-thread handler for 3000 ms later; onDestroy removes it so it cannot run after the
 * activity is gone.
 */
package com.melroza.gc365.ui.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.melroza.gc365.R;
import com.melroza.gc365.databinding.ActivitySplashBinding;

import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import unnamed.AppSystemKt;
import unnamed.AvatarUpdateTask;
import unnamed.BaseActivity;
import unnamed.ChatRepository;
import unnamed.MediaUploadCoroutine;
import unnamed.PulseVideoPreloader;
import unnamed.SplashExitConfig;

public final class SplashActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    public ActivitySplashBinding binding;
    public boolean navigated;
    public ChatRepository repository;
    /**
     * Main-looper handler that holds the delayed runnable; onDestroy clears everything queued on
     * it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        boolean systemInDarkMode = false;
        SharedPreferences prefs = this.getSharedPreferences("GlobalChatPrefs", 0);

        // installSplashScreen is called before super.onCreate, as the AndroidX splash screen
        // library requires.
        SplashScreen decorHolder = SplashScreen.installSplashScreen(this);
        Resources.Theme installTheme = this.getTheme();
        installTheme.getClass();
        // Switch to the post-splash theme when the current theme defines one
        TypedValue installedTypedValue = new TypedValue();
        if (installTheme.resolveAttribute(R.attr.postSplashScreenTheme, installedTypedValue, true)) {
            int postSplashResId = installedTypedValue.resourceId;
            // A resourceId of 0 means the attribute is not a theme resource reference, so the
            // current theme is kept.
            if (postSplashResId != 0) {
                this.setTheme(postSplashResId);
            }
        }

        SplashExitConfig exitConfig = new SplashExitConfig((byte) 1);
        decorHolder.setOnExitAnimationListener(exitConfig);
        int storedThemeMode = prefs.getInt("theme_mode", 0);
        AppSystemKt.applyThemeMode(storedThemeMode);
        super.onCreate(savedInstanceState);

        ActivitySplashBinding splashBinding = ActivitySplashBinding.inflate(this.getLayoutInflater());
        splashBinding.getClass();
        this.binding = splashBinding;
        this.setContentView(this.binding.getRoot());

        // Mode 1 forces light and mode 2 forces dark; 0 and any other value follow the system
        // setting.
        switch (storedThemeMode) {
            case 1:
                // LIGHT
                break;
            case 2:
                // DARK
                systemInDarkMode = true;
                break;
            default:
                // Follow the system night mode
                int uiMode = this.getResources().getConfiguration().uiMode;
                // 0x30 is Configuration.UI_MODE_NIGHT_MASK and 32 is UI_MODE_NIGHT_YES. A uiMode
                // of 0x21 masks to 0x20, which selects dark.
                if ((uiMode & 0x30) == 32) {
                    systemInDarkMode = true;
                }
                break;
        }

        int backgroundColor = systemInDarkMode ? Color.BLACK : Color.WHITE;
        int titleTextColor = systemInDarkMode ? Color.WHITE : Color.BLACK;

        int footerTextColor = Color.parseColor(systemInDarkMode ? "#8E8E93" : "#737373");

        this.binding.rootSplash.setBackgroundColor(backgroundColor);
        this.binding.tvSplashTitle.setTextColor(titleTextColor);
        this.binding.tvSplashSubtitle.setTextColor(footerTextColor);
        this.binding.tvSplashFooter.setTextColor(footerTextColor);

        AppSystemKt.setStatusBarColor(this, backgroundColor);
        this.getWindow().setNavigationBarColor(backgroundColor);

        Window splashWindow = this.getWindow();
        splashWindow.getDecorView();
        WindowInsetsControllerCompat insets = new WindowInsetsControllerCompat(splashWindow, splashWindow.getDecorView());
        // Dark status and navigation bar icons are requested only on the white background, so the
        // icons stay readable.
        boolean lightControls = !systemInDarkMode;
        insets.setAppearanceLightStatusBars(lightControls);
        insets.setAppearanceLightNavigationBars(lightControls);

        this.repository = new ChatRepository(this);
        String authTokenSplash = this.repository.getAuthToken();
        // Preloading and the IO coroutine start only with a non-blank auth token; logged-out users
        // get the animation and the delayed runnable alone.
        if (authTokenSplash != null && !StringsKt.isBlank(authTokenSplash)) {
            CoroutineScope warmupScope = PulseVideoPreloader.scope;
            Context appContext = this.getApplicationContext();
            appContext.getClass();
            PulseVideoPreloader.preload(appContext);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaUploadCoroutine(this, null, (byte) 24));
        }

        // The centre content starts fully transparent at 88% scale and grows to full size and
        // opacity over 700 ms.
        this.binding.layoutCenterContent.setAlpha(0.0f);
        this.binding.layoutCenterContent.setScaleX(0.88f);
        this.binding.layoutCenterContent.setScaleY(0.88f);
        this.binding.layoutCenterContent.animate()
                .alpha(1.0f)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(700L)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
        // The footer starts fading in 400 ms after launch and takes 600 ms, so it is fully shown
        // at about 1000 ms.
        this.binding.layoutFooter.setAlpha(0.0f);
        this.binding.layoutFooter.animate()
                .alpha(1.0f)
                .setStartDelay(400L)
                .setDuration(600L)
                .start();

        AvatarUpdateTask navigateRunnable = new AvatarUpdateTask(this, (byte) 13);
        this.handler.postDelayed(navigateRunnable, 3000L);
    }

    @Override
    public final void onDestroy() {
        // Dropping all queued callbacks before super.onDestroy keeps the delayed runnable from
        // running on a destroyed activity.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
