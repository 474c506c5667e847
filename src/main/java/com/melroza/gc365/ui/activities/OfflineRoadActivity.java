/*
 * Shows a full-screen fallback page whose texts and tints depend on a code taken lazily from
 * errorCodeHolder. onCreate inflates the layout and copies the code into mode. It then fills the
 * rickshaw plate, kicker, headline, description and status line for the 404, unsupported or
 * default offline theme. After that it prepares the honk sound, wires the rickshaw and the two
 * buttons to listeners, and launches a coroutine in the lifecycle scope. honkPlayer is the shared
 * state: onCreate creates it, honkAndVibrate restarts it and onDestroy releases it, so no sound
 * can play before onCreate has run.
 */
package com.melroza.gc365.ui.activities;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

import com.melroza.gc365.R;
import com.melroza.gc365.databinding.ActivityOfflineRoadBinding;

import unnamed.ActivityClickListener;
import unnamed.OfflineRoadClickListener;
import unnamed.MediaUploadCoroutine;
import unnamed.BaseActivity;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Styled error / fallback screen. Three themes are supported, chosen by the error code:
 *   - "404"          → wrong turn / road not found variant
 *   - "unsupported"  → detour/unsupported URL variant
 *   - anything else  → standard offline / no-internet variant
 */
public final class OfflineRoadActivity extends BaseActivity {
    /**
     * Computed on the first getValue, which onCreate makes once. The value comes from the
     * ActivityClickListener built with tag 1 and is cast to String, so it must be a String or null
     * or the cast throws.
     */
    public final Lazy errorCodeHolder = LazyKt.lazy(
            new ActivityClickListener(this, (byte) 1)
    );
    /**
     * Honk sound player. It is null before onCreate, when creation fails, and after onDestroy
     * releases it; each use shown checks for null first.
     */
    public MediaPlayer honkPlayer;
    public boolean isActive;
    /**
     * Cancelled in onDestroy if set, so an animation stored here does not outlive the activity.
     */
    public ObjectAnimator animator;
    /**
     * This is set in onCreate before any view is touched. Every read is guarded by a null check
     * that calls Intrinsics.throwUninitializedPropertyAccessException("binding") before the value is dereferenced.
     */
    public ActivityOfflineRoadBinding binding;

    public static final int defaultCode= 0;

    /** The screen's theme, "offline", "404" or "unsupported"; only "offline" closes itself when back online. */
    public String mode = "offline";
    /** True while a manual connection check runs, so repeated taps start no second check. */
    public boolean isChecking;
    /** Read by ConnectivityCollector, which closes the screen only while this is false; no app code sets it. */
    public boolean isLeaving;
    /** The refresh icon's spin of the current check. */
    public Animator refreshAnimator;
    /**
     * Plays the honk from its start and then a short two-pulse vibration. Each part has its own
     * catch, so a failing sound still lets the vibration run, and neither failure reaches the
     * caller.
     */
    public final void honkAndVibrate() {
        try {
            // Copied into a local so the null check and the calls that follow use the same object.
            MediaPlayer mediaPlayer = honkPlayer;
            if (mediaPlayer != null) {
                try {
                    // A honk that is still playing is rewound to 0 rather than ignored, so rapid
                    // repeat calls restart the sound from the beginning; start() then plays from
                    // that position.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.seekTo(0);
                    }
                    // On a player that is already playing after the rewind, start simply keeps
                    // playing.
                    mediaPlayer.start();
                } catch (Exception exception2) {
                }
            }
        } catch (Exception exception) {
        }
        try {
            // Looks up the vibrator manager service by name. If the lookup yields anything else,
            // including null, manager and vibrator stay null and no vibration is made.
            Object systemService = getSystemService("vibrator_manager");
            VibratorManager manager = systemService instanceof VibratorManager ? (VibratorManager) systemService : null;
            Vibrator vibrator = manager != null ? manager.getDefaultVibrator() : null;
            // hasVibrator skips devices without vibration hardware.
            if (vibrator != null && vibrator.hasVibrator()) {
                // Timings and amplitudes pair up by index: 0 ms at 0, 50 ms at 180, 60 ms at 0, 70
                // ms at 255. That gives two pulses over 180 ms in total, and repeat index -1 plays
                // the pattern once.
                vibrator.vibrate(VibrationEffect.createWaveform(new long[]{(long) 0, (long) 50, (long) 60, (long) 70}, new int[]{0, 180, 0, 255}, -1));
            }
        } catch (Exception exception3) {
        }
    }

    /**
     * Builds the themed screen in a fixed order: the binding is set and shown before any view is
     * filled, the theme texts come next, and the sound, listeners and coroutine are set up last.
     */
    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        ActivityOfflineRoadBinding inflate = ActivityOfflineRoadBinding.inflate(getLayoutInflater());
        // Assigning binding before any read is what keeps every later guard from throwing.
        binding = inflate;
        setContentView(binding.getRoot());
        // The status bar color is set once, before the branch, so it is the same for all three
        // themes.
        getWindow().setStatusBarColor(Color.parseColor("#FAF9FE"));
        // The first getValue runs the lazy initializer. mode keeps the raw code, which may be any
        // string or null, not only one of the three theme names.
        String errorCode = (String) errorCodeHolder.getValue();
        mode = errorCode;
        // Intrinsics.areEqual is null-safe, so a null code fails both comparisons and ends in the
        // offline branch.
        if (Intrinsics.areEqual(errorCode, "404")) {
            ActivityOfflineRoadBinding activityOfflineRoadBinding = binding;
            ActivityOfflineRoadBinding activityOfflineRoadBinding2;
            // binding was assigned above, so this guard and each identical one below always takes
            // the else path in onCreate.
            if (activityOfflineRoadBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityOfflineRoadBinding2 = null;
            } else {
                activityOfflineRoadBinding2 = activityOfflineRoadBinding;
            }
            // The plate takes a short code and a subtitle, here "404" over "Road Not Found".
            activityOfflineRoadBinding2.rickshawRoadView.setPlate("404", "Road Not Found");
            ActivityOfflineRoadBinding activityOfflineRoadBinding3 = binding;
            ActivityOfflineRoadBinding activityOfflineRoadBinding4;
            if (activityOfflineRoadBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityOfflineRoadBinding4 = null;
            } else {
                activityOfflineRoadBinding4 = activityOfflineRoadBinding3;
            }
            activityOfflineRoadBinding4.tvKickerText.setText("WRONG TURN · 404");
            ActivityOfflineRoadBinding activityOfflineRoadBinding5 = binding;
            ActivityOfflineRoadBinding activityOfflineRoadBinding6;
            if (activityOfflineRoadBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityOfflineRoadBinding6 = null;
            } else {
                activityOfflineRoadBinding6 = activityOfflineRoadBinding5;
            }
            // In this theme the kicker text and its dot get two different amber tints, while the
            // other two themes use one color for both.
            activityOfflineRoadBinding6.tvKickerText.setTextColor(Color.parseColor("#D97706"));
            ActivityOfflineRoadBinding activityOfflineRoadBinding7 = binding;
            ActivityOfflineRoadBinding activityOfflineRoadBinding8;
            if (activityOfflineRoadBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityOfflineRoadBinding8 = null;
            } else {
                activityOfflineRoadBinding8 = activityOfflineRoadBinding7;
            }
            activityOfflineRoadBinding8.viewKickerDot.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F59E0B")));
            ActivityOfflineRoadBinding activityOfflineRoadBinding9 = binding;
            ActivityOfflineRoadBinding activityOfflineRoadBinding10;
            if (activityOfflineRoadBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityOfflineRoadBinding10 = null;
            } else {
                activityOfflineRoadBinding10 = activityOfflineRoadBinding9;
            }
            // The newline splits the headline onto two lines, the same two-line form each theme's
            // headline uses.
            activityOfflineRoadBinding10.tvHeadline.setText("404\nRoad not found.");
            ActivityOfflineRoadBinding activityOfflineRoadBinding11 = binding;
            ActivityOfflineRoadBinding activityOfflineRoadBinding12;
            if (activityOfflineRoadBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityOfflineRoadBinding12 = null;
            } else {
                activityOfflineRoadBinding12 = activityOfflineRoadBinding11;
            }
            activityOfflineRoadBinding12.tvDescription.setText("Looks like this rickshaw took a detour. The screen or link you're looking for does not exist or has moved.");
            ActivityOfflineRoadBinding activityOfflineRoadBinding13 = binding;
            ActivityOfflineRoadBinding activityOfflineRoadBinding14;
            if (activityOfflineRoadBinding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityOfflineRoadBinding14 = null;
            } else {
                activityOfflineRoadBinding14 = activityOfflineRoadBinding13;
            }
            activityOfflineRoadBinding14.tvStatusMessage.setText("Screen not found · Lost? Even the best drivers take detours 🛺");
        } else {
            // Only the exact string "unsupported" selects the detour theme; any difference in case
            // or spacing falls through to offline.
            boolean isUnsupported = Intrinsics.areEqual(errorCode, "unsupported");
            // Read once here and shared by the first guard of both sub-branches below.
            ActivityOfflineRoadBinding activityOfflineRoadBinding15 = binding;
            if (isUnsupported) {
                ActivityOfflineRoadBinding activityOfflineRoadBinding16;
                if (activityOfflineRoadBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityOfflineRoadBinding16 = null;
                } else {
                    activityOfflineRoadBinding16 = activityOfflineRoadBinding15;
                }
                activityOfflineRoadBinding16.rickshawRoadView.setPlate("DETOUR", "Unsupported");
                ActivityOfflineRoadBinding activityOfflineRoadBinding17 = binding;
                ActivityOfflineRoadBinding activityOfflineRoadBinding18;
                if (activityOfflineRoadBinding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityOfflineRoadBinding18 = null;
                } else {
                    activityOfflineRoadBinding18 = activityOfflineRoadBinding17;
                }
                activityOfflineRoadBinding18.tvKickerText.setText("UNSUPPORTED DESTINATION");
                ActivityOfflineRoadBinding activityOfflineRoadBinding19 = binding;
                ActivityOfflineRoadBinding activityOfflineRoadBinding20;
                if (activityOfflineRoadBinding19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityOfflineRoadBinding20 = null;
                } else {
                    activityOfflineRoadBinding20 = activityOfflineRoadBinding19;
                }
                // The same dark color serves both the kicker text and the dot in this theme.
                activityOfflineRoadBinding20.tvKickerText.setTextColor(Color.parseColor("#323844"));
                ActivityOfflineRoadBinding activityOfflineRoadBinding21 = binding;
                ActivityOfflineRoadBinding activityOfflineRoadBinding22;
                if (activityOfflineRoadBinding21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityOfflineRoadBinding22 = null;
                } else {
                    activityOfflineRoadBinding22 = activityOfflineRoadBinding21;
                }
                activityOfflineRoadBinding22.viewKickerDot.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#323844")));
                ActivityOfflineRoadBinding activityOfflineRoadBinding23 = binding;
                ActivityOfflineRoadBinding activityOfflineRoadBinding24;
                if (activityOfflineRoadBinding23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityOfflineRoadBinding24 = null;
                } else {
                    activityOfflineRoadBinding24 = activityOfflineRoadBinding23;
                }
                activityOfflineRoadBinding24.tvHeadline.setText("Dead End.\nURL unsupported.");
                ActivityOfflineRoadBinding activityOfflineRoadBinding25 = binding;
                ActivityOfflineRoadBinding activityOfflineRoadBinding26;
                if (activityOfflineRoadBinding25 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityOfflineRoadBinding26 = null;
                } else {
                    activityOfflineRoadBinding26 = activityOfflineRoadBinding25;
                }
                activityOfflineRoadBinding26.tvDescription.setText("This link, protocol, or feature is unsupported on your device. Tap Refresh Page to retry or head back home.");
                ActivityOfflineRoadBinding activityOfflineRoadBinding27 = binding;
                ActivityOfflineRoadBinding activityOfflineRoadBinding28;
                if (activityOfflineRoadBinding27 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityOfflineRoadBinding28 = null;
                } else {
                    activityOfflineRoadBinding28 = activityOfflineRoadBinding27;
                }
                // Unlike the other themes, this status line points the user to Take Me Home rather
                // than Refresh Page.
                activityOfflineRoadBinding28.tvStatusMessage.setText("Unsupported link · Tap Take Me Home to return 🛺");
            } else {
                // Default branch for every other code, including "offline" itself and null.
                ActivityOfflineRoadBinding activityOfflineRoadBinding29;
                if (activityOfflineRoadBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityOfflineRoadBinding29 = null;
                } else {
                    activityOfflineRoadBinding29 = activityOfflineRoadBinding15;
                }
                activityOfflineRoadBinding29.rickshawRoadView.setPlate("OFFLINE", "No Connection");
                ActivityOfflineRoadBinding activityOfflineRoadBinding30 = binding;
                ActivityOfflineRoadBinding activityOfflineRoadBinding31;
                if (activityOfflineRoadBinding30 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityOfflineRoadBinding31 = null;
                } else {
                    activityOfflineRoadBinding31 = activityOfflineRoadBinding30;
                }
                activityOfflineRoadBinding31.tvKickerText.setText("NO INTERNET CONNECTION");
                ActivityOfflineRoadBinding activityOfflineRoadBinding32 = binding;
                ActivityOfflineRoadBinding activityOfflineRoadBinding33;
                if (activityOfflineRoadBinding32 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityOfflineRoadBinding33 = null;
                } else {
                    activityOfflineRoadBinding33 = activityOfflineRoadBinding32;
                }
                // Rose red, used for both the kicker text and the dot.
                activityOfflineRoadBinding33.tvKickerText.setTextColor(Color.parseColor("#E11D48"));
                ActivityOfflineRoadBinding activityOfflineRoadBinding34 = binding;
                ActivityOfflineRoadBinding activityOfflineRoadBinding35;
                if (activityOfflineRoadBinding34 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityOfflineRoadBinding35 = null;
                } else {
                    activityOfflineRoadBinding35 = activityOfflineRoadBinding34;
                }
                activityOfflineRoadBinding35.viewKickerDot.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#E11D48")));
                ActivityOfflineRoadBinding activityOfflineRoadBinding36 = binding;
                ActivityOfflineRoadBinding activityOfflineRoadBinding37;
                if (activityOfflineRoadBinding36 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityOfflineRoadBinding37 = null;
                } else {
                    activityOfflineRoadBinding37 = activityOfflineRoadBinding36;
                }
                activityOfflineRoadBinding37.tvHeadline.setText("Signal Lost.\nRoad blocked.");
                ActivityOfflineRoadBinding activityOfflineRoadBinding38 = binding;
                ActivityOfflineRoadBinding activityOfflineRoadBinding39;
                if (activityOfflineRoadBinding38 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityOfflineRoadBinding39 = null;
                } else {
                    activityOfflineRoadBinding39 = activityOfflineRoadBinding38;
                }
                activityOfflineRoadBinding39.tvDescription.setText("Looks like your rickshaw drove out of network range. Check your Wi-Fi or mobile data, then tap Refresh Page to honk and get back on the road!");
                ActivityOfflineRoadBinding activityOfflineRoadBinding40 = binding;
                ActivityOfflineRoadBinding activityOfflineRoadBinding41;
                if (activityOfflineRoadBinding40 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityOfflineRoadBinding41 = null;
                } else {
                    activityOfflineRoadBinding41 = activityOfflineRoadBinding40;
                }
                activityOfflineRoadBinding41.tvStatusMessage.setText("Offline · Tap Refresh Page to retry");
            }
        }
        try {
            // MediaPlayer.create returns null when the raw resource cannot be prepared, hence the
            // check below.
            MediaPlayer player = MediaPlayer.create(this, R.raw.rickshaw_honk);
            if (player != null) {
                // Content type 4 and usage 13 are the AudioAttributes sonification constants,
                // which mark the honk as an interface sound rather than media.
                player.setAudioAttributes(new AudioAttributes.Builder().setContentType(4).setUsage(13).build());
            } else {
                player = null;
            }
            // When creation returned null, honkPlayer is set to null and honkAndVibrate then only
            // vibrates. If an exception is thrown instead, the field keeps its previous value.
            honkPlayer = player;
        } catch (Exception exception) {
        }
        ActivityOfflineRoadBinding activityOfflineRoadBinding42 = binding;
        ActivityOfflineRoadBinding activityOfflineRoadBinding43 = activityOfflineRoadBinding42;
        if (activityOfflineRoadBinding42 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityOfflineRoadBinding43 = null;
        }
        // A tap on the rickshaw goes to an ActivityClickListener built with tag 0; errorCodeHolder
        // uses the same class with tag 1.
        activityOfflineRoadBinding43.rickshawRoadView.setOnRickshawClickListener(new ActivityClickListener(this, (byte) 0));
        ActivityOfflineRoadBinding activityOfflineRoadBinding44 = binding;
        ActivityOfflineRoadBinding activityOfflineRoadBinding45 = activityOfflineRoadBinding44;
        if (activityOfflineRoadBinding44 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityOfflineRoadBinding45 = null;
        }
        // The refresh button gets OfflineRoadClickListener with tag 0, and the home button below
        // gets the same class with tag 1.
        activityOfflineRoadBinding45.btnRefreshPage.setOnClickListener(new OfflineRoadClickListener(this, (byte) 0));
        ActivityOfflineRoadBinding activityOfflineRoadBinding46 = binding;
        ActivityOfflineRoadBinding activityOfflineRoadBinding47 = activityOfflineRoadBinding46;
        if (activityOfflineRoadBinding46 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityOfflineRoadBinding47 = null;
        }
        activityOfflineRoadBinding47.btnTakeMeHome.setOnClickListener(new OfflineRoadClickListener(this, (byte) 1));
        // Launched in lifecycleScope with the default start, so it begins immediately and is
        // cancelled when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaUploadCoroutine(this, null, (byte) 15));
    }

    /**
     * Frees resources in reverse of setup: the animation first, then the player, with
     * super.onDestroy last.
     */
    @Override
    public final void onDestroy() {
        Animator animaltor = animator;
        if (animaltor != null) {
            animaltor.cancel();
        }
        try {
            MediaPlayer mediaPlayer = honkPlayer;
            if (mediaPlayer != null) {
                // Wrapped in try, so a failing release cannot stop super.onDestroy from running.
                mediaPlayer.release();
            }
            // Clearing the field makes any later honkAndVibrate call skip the sound instead of
            // touching a released player.
            honkPlayer = null;
        } catch (Exception exception) {
        }
        super.onDestroy();
    }
}
