package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * The app's short interface sounds ("pop", "chime", "record", "tap", "burst", "ring", "laser",
 * "drop"), played as system tones. Sounds follow the "sound_effects_enabled" setting in
 * GlobalChatPrefs (on by default); a forced play (previews, the audition list) ignores it.
 */
public final class SoundEffectsManager {
    public static final Companion Companion = new Companion();
    private static volatile SoundEffectsManager instance;

    public final Context context;
    private ToneGenerator toneGenerator;

    public SoundEffectsManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Holder of the shared instance, one per process. */
    public static final class Companion {
        private Companion() {
        }

        public SoundEffectsManager getInstance(Context context) {
            SoundEffectsManager current = instance;
            if (current == null) {
                synchronized (SoundEffectsManager.class) {
                    current = instance;
                    if (current == null) {
                        current = new SoundEffectsManager(context);
                        instance = current;
                    }
                }
            }
            return current;
        }
    }

    /** The shared instance (the same as Companion.getInstance, reachable from Kotlin). */
    public static SoundEffectsManager getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public boolean isEnabled() {
        return context.getSharedPreferences("GlobalChatPrefs", 0).getBoolean("sound_effects_enabled", true);
    }

    /** Plays the named sound; unknown names play the tap. Failures are ignored. */
    public void playSound(String key, boolean force) {
        if (!force && !isEnabled()) {
            return;
        }
        int tone;
        int durationMs;
        switch (key == null ? "" : key) {
            case "pop":
                tone = ToneGenerator.TONE_PROP_BEEP;
                durationMs = 60;
                break;
            case "chime":
                tone = ToneGenerator.TONE_PROP_ACK;
                durationMs = 150;
                break;
            case "record":
                tone = ToneGenerator.TONE_PROP_BEEP2;
                durationMs = 120;
                break;
            case "burst":
                tone = ToneGenerator.TONE_CDMA_PIP;
                durationMs = 120;
                break;
            case "ring":
                tone = ToneGenerator.TONE_SUP_RINGTONE;
                durationMs = 600;
                break;
            case "laser":
                tone = ToneGenerator.TONE_CDMA_ALERT_NETWORK_LITE;
                durationMs = 150;
                break;
            case "drop":
                tone = ToneGenerator.TONE_PROP_PROMPT;
                durationMs = 100;
                break;
            default:
                tone = ToneGenerator.TONE_PROP_BEEP;
                durationMs = 30;
                break;
        }
        try {
            if (toneGenerator == null) {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 60);
            }
            toneGenerator.startTone(tone, durationMs);
        } catch (RuntimeException ignored) {
            // No audio output available; sounds are optional.
        }
    }
}
