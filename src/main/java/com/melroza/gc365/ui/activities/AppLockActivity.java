/*
 * Keeps the user out of the app until they pass the lock type saved under app_lock_type, and
 * finishes at once with RESULT_OK when that type is "none". onCreate shows one of the pattern,
 * PIN, biometric or password panels, sets the prompt text and attaches listener objects tagged
 * with byte codes. The biometric panel always starts the system prompt. The other panels add a
 * biometric button and start the prompt only when canAuthenticate2 returns 0. Typed PIN digits
 * build up in pinInput, which updatePinDots and tintPinDots show on six dots, while shakeView and
 * showError give failure feedback.
 */
package com.melroza.gc365.ui.activities;

import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.melroza.gc365.R;
import com.melroza.gc365.databinding.ActivityAppLockBinding;

import java.util.concurrent.Executor;

import unnamed.AppLockManager;
import unnamed.BiometricCallback;
import unnamed.ObserverRegistry2;
import unnamed.BaseActivity;
import unnamed.BiometricKeys;
import unnamed.ChatRepository;
import unnamed.AppLockUnlockListener;
import unnamed.ClickHandler;
import unnamed.ClickTarget;
import unnamed.UiActionTask2;
import unnamed.ClickRouter;
import unnamed.ComponentBridge;
import unnamed.AppSystemKt;

/**
 * handleClick is the ClickTarget entry point, used by the forgot button's ClickHandler with code
 * 5.
 */
public final class AppLockActivity extends BaseActivity implements ClickTarget {
    public static final int initialIndex = 0;
    public static final int DEFAULT_VALUE = 0;
    public ActivityAppLockBinding binding;
    /**
     * Holds the PIN digits typed so far; updatePinDots fills one dot per character.
     */
    public final StringBuilder pinInput = new StringBuilder();
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread; onDestroy drops
     * every pending message.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean isLocked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The stored theme_mode (default 0) is applied before super.onCreate so the mode is in
        // place before any view is inflated.
        SharedPreferences prefs = getSharedPreferences("GlobalChatPrefs", MODE_PRIVATE);
        AppSystemKt.applyThemeMode(prefs.getInt("theme_mode", 0));

        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and blanks the window in the recent-apps preview while
        // the lock screen is up.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        binding = ActivityAppLockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        int baseBgColor = ContextCompat.getColor(this, R.color.app_bg_dark);
        AppSystemKt.setStatusBarColor(this, baseBgColor);

        final ChatRepository repository = new ChatRepository(this);

        ObserverRegistry2 customPressHandler = new ObserverRegistry2(this, (byte) 0);

        // Registered with this activity as lifecycle owner, so system back presses go to
        // ObserverRegistry2 code 0 instead of the default handling, and the callback is removed
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, customPressHandler);

        final String lockTypeKey = AppLockManager.ENTRANCE_ANIMATION.getPrefs(this).getString("app_lock_type", "none");
        // display starts as the raw key (or "none" if null) and is rewritten to a label; for
        // example "biometric" falls to default and the button reads "Forgot Passcode?".
        String display = lockTypeKey != null ? lockTypeKey : "none";
        switch (display) {
            case "none" -> {
                // With no lock configured the activity clears lockEnabled, reports success and
                // returns before wiring any panel.
                AppLockManager.lockEnabled = false;
                setResult(RESULT_OK);
                finish();
                return;
            }
            case "pin" -> {
                display = "PIN";
            }
            case "password" -> {
                display = "Password";
            }
            case "pattern" -> {
                display = "Pattern";
            }
            default -> {
                display = "Passcode";
            }
        }

        binding.btnForgotPasscode.setText("Forgot " + display + "?");
        binding.btnForgotPasscode.setOnClickListener(new ClickHandler(this, (byte) 5));

        // Switches on the raw key again, not the label, to choose which panel to show; any key not
        // listed here gets the PIN keypad.
        switch (lockTypeKey) {
            case "pattern" -> {
                binding.layoutPatternContainer.setVisibility(View.VISIBLE);
                binding.tvLockPrompt.setText("Draw your unlock pattern");
                binding.patternLockView.setListener(new ComponentBridge(this, (byte) 11));

                // A result of 0 is treated as biometrics being usable; only then is the shortcut
                // button shown and the prompt started straight away.
                boolean canUseBiometric = ComponentBridge.of(this).canAuthenticate2() == 0;
                if (canUseBiometric) {
                    binding.btnPatternBiometric.setVisibility(View.VISIBLE);
                    binding.btnPatternBiometric.setOnClickListener(new AppLockUnlockListener(this, (byte) 4));
                    showBiometricPrompt();
                } else {
                    binding.btnPatternBiometric.setVisibility(View.GONE);
                }
            }
            case "pin" -> showPinKeypad();
            case "biometric" -> {
                binding.layoutBiometricContainer.setVisibility(View.VISIBLE);
                binding.tvLockPrompt.setText("Unlock with Biometrics");
                binding.btnBiometricRetry.setOnClickListener(new AppLockUnlockListener(this, (byte) 6));
                binding.ivBiometricIcon.setOnClickListener(new AppLockUnlockListener(this, (byte) 7));
                showBiometricPrompt();
            }
            case "password" -> {
                binding.layoutPasswordContainer.setVisibility(View.VISIBLE);
                binding.tvLockPrompt.setText("Enter your password");
                binding.btnUnlockPassword.setOnClickListener(new AppLockUnlockListener(this, (byte) 0));
                boolean canUseBiometric = ComponentBridge.of(this).canAuthenticate2() == 0;
                if (canUseBiometric) {
                    binding.btnPasswordBiometric.setVisibility(View.VISIBLE);
                    binding.btnPasswordBiometric.setOnClickListener(new AppLockUnlockListener(this, (byte) 1));
                    showBiometricPrompt();
                } else {
                    binding.btnPasswordBiometric.setVisibility(View.GONE);
                }
            }
            default -> showPinKeypad();
        }
    }

    public void showPinKeypad() {
        binding.layoutPinContainer.setVisibility(View.VISIBLE);
        binding.tvLockPrompt.setText("Enter 6-digit PIN");
        // Each digit key gets its own ClickRouter holding a reference to that key, so one listener
        // type serves all ten digits.
        for (TextView key : new TextView[]{binding.btnKey0, binding.btnKey1, binding.btnKey2, binding.btnKey3, binding.btnKey4, binding.btnKey5, binding.btnKey6, binding.btnKey7, binding.btnKey8, binding.btnKey9}) {
            key.setOnClickListener(new ClickRouter(this, key, (byte) 3));
        }
        binding.btnKeyBackspace.setOnClickListener(new AppLockUnlockListener(this, (byte) 2));

        boolean canUseBiometric = ComponentBridge.of(this).canAuthenticate2() == 0;
        if (canUseBiometric) {
            binding.btnKeyBiometric.setVisibility(View.VISIBLE);
            binding.btnKeyBiometric.setOnClickListener(new AppLockUnlockListener(this, (byte) 3));
            showBiometricPrompt();
        } else {
            // INVISIBLE rather than GONE keeps the biometric key's slot in the keypad, so the
            // backspace and zero keys stay in place.
            binding.btnKeyBiometric.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fills dots by position against pinInput's length: with 3 digits typed, dots 1 to 3 are
     * filled and 4 to 6 unfilled; 6 or more digits fill all six.
     */
    public void updatePinDots() {
        View[] dots = new View[]{binding.dot1, binding.dot2, binding.dot3, binding.dot4, binding.dot5, binding.dot6};
        int i = 0;
        for (View dot : dots) {
            if (i < pinInput.length()) {
                dot.setBackgroundResource(R.drawable.bg_pin_dot_filled);
            } else {
                dot.setBackgroundResource(R.drawable.bg_pin_dot_unfilled);
            }
            i++;
        }
    }

    /** The forgot button: account recovery for the signed-in user, or for the account entered. */
    @Override
    public void handleClick() {
        new UiActionTask2(this, (byte) 0).invoke();
    }

    /**
     * Shakes a view sideways by a distance given in dp, so the motion looks the same size on any
     * screen density.
     */
    public static void shakeView(View view) {
        float density = view.getResources().getDisplayMetrics().density;
        float x = 12 * density;
        // With density 2.0, x is 24 px and the keyframes are 0, -24, 24, -16.8, 16.8, -9.6, 9.6,
        // 0, so each swing is smaller than the last over 450 ms.
        ObjectAnimator an = ObjectAnimator.ofFloat(view, "translationX", 0f, -x, x, -x * 0.7f, x * 0.7f, -x * 0.4f, x * 0.4f, 0f);
        an.setDuration(450);
        an.setInterpolator(new DecelerateInterpolator());
        an.start();
    }

    /**
     * Shows the message in the error label and also gives haptic feedback through the window's
     * decor view.
     */
    public void showError(String msg) {
        binding.tvLockError.setText(msg);
        binding.tvLockError.setVisibility(View.VISIBLE);
        getWindow().getDecorView().performHapticFeedback(16);
    }

    /**
     * Builds a fresh BiometricPrompt on each call, with results delivered on the main thread to
     * BiometricCallback code 0. It tries to bind an AES/CBC/PKCS7 encrypt cipher as a CryptoObject
     * and falls back to a prompt without crypto when no cipher can be made.
     */
    public void showBiometricPrompt() {
        Executor mainExecutor = ContextCompat.getMainExecutor(this);
        BiometricPrompt biometricPrompt = new BiometricPrompt(
                this,
                mainExecutor,
                new BiometricCallback(this, (byte) 0));
        String title = "Unlock GlobalChat 365";
        if (!TextUtils.isEmpty(title)) {
            String negativeText = "Cancel";
            if (!TextUtils.isEmpty(negativeText)) {
                TextUtils.isEmpty(negativeText);
                BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                        .setTitle(title)
                        .setSubtitle("Confirm your biometric credentials to continue")
                        .setNegativeButtonText(negativeText).build();
                javax.crypto.Cipher cipher;
                try {
                    try {
                        // The cipher is initialised with the key from BiometricKeys.generateKey;
                        // if that key was permanently invalidated, init throws the exception
                        // caught below.
                        javax.crypto.SecretKey key = BiometricKeys.generateKey();
                        cipher = javax.crypto.Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
                        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key);
                    } catch (KeyPermanentlyInvalidatedException e) {
                        // The key was invalidated (e.g. biometrics changed); drop it so it is recreated next time
                        java.security.KeyStore ks = java.security.KeyStore.getInstance("AndroidKeyStore");
                        ks.load(null);
                        if (ks.containsAlias("GlobalChatBiometricMasterKey")) {
                            ks.deleteEntry("GlobalChatBiometricMasterKey");
                        }
                        cipher = null;
                    }
                } catch (Exception e) {
                    cipher = null;
                }
                if (cipher != null) {
                    BiometricPrompt.CryptoObject crypto = new BiometricPrompt.CryptoObject(cipher);
                    // 255 marks authenticators that cannot back a crypto-based prompt
                    boolean unsupported = (promptInfo.getAllowedAuthenticators() & 0xFF) == 255;
                    if (unsupported) {
                        Log.w("BiometricPrompt", "Crypto-based authentication is not supported for Class 2 (Weak) biometrics.");
                        // Returns without showing any prompt, so the user must use the panel's own
                        // input or the biometric button.
                        return;
                    }
                    biometricPrompt.authenticate(promptInfo, crypto);
                } else {
                    biometricPrompt.authenticate(promptInfo);
                }
            } else {
                Log.w("BiometricPrompt", "Negative text must be set and non-empty.");
            }
        } else {
            Log.w("BiometricPrompt", "Title must be set and non-empty.");
        }
    }

    /**
     * Passing true tints all six dots red; passing false sets a null tint, so each dot shows its
     * drawable's own colour again.
     */
    public void tintPinDots(boolean error) {
        View[] dots = new View[]{binding.dot1, binding.dot2, binding.dot3, binding.dot4, binding.dot5, binding.dot6};
        int errColor = ContextCompat.getColor(this, R.color.nothing_red);
        ColorStateList tint = error ? ColorStateList.valueOf(errColor) : null;
        for (View dot : dots) {
            dot.setBackgroundTintList(tint);
        }
    }

    @Override
    public void onDestroy() {
        // A null token matches every callback and message, so no delayed task on this handler can
        // touch the binding after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
