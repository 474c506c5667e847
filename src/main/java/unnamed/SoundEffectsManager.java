/*
 * Plays short interface sounds by name. The constructor loads every raw resource into one
 * SoundPool and records the pool id for each name. Playback only starts for ids found in
 * loadedSoundIds, which the load listener fills in. A tap on a sound that has not finished loading
 * is silently skipped, not queued. One instance per process is kept through the double-checked
 * getInstance.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.melroza.gc365.R;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The app's short interface sounds ("pop", "chime", "record", "tap", "burst", "ring", "laser",
 * "drop"), loaded from res/raw into a SoundPool; a sound plays once the pool reports it loaded
 * (SoundLoadListener). Sounds follow the "sound_effects_enabled" setting in GlobalChatPrefs (on
 * by default); a forced play (previews, the audition list) ignores it.
 */
public final class SoundEffectsManager {
    public static final Companion Companion = new Companion();
    /**
     * Matched to SOUNDS by position: KEYS[i] names the resource SOUNDS[i], so the two arrays must
     * keep the same order and length.
     */
    private static final String[] KEYS = {"pop", "chime", "record", "tap", "burst", "ring", "laser", "drop"};
    private static final int[] SOUNDS = {R.raw.sfx_pop, R.raw.sfx_chime, R.raw.sfx_record, R.raw.sfx_tap,
            R.raw.sfx_burst, R.raw.sfx_ring, R.raw.sfx_laser, R.raw.sfx_drop};
    /** The shared instance, one a process. */
    private static volatile SoundEffectsManager instance;

    public final Context context;
    private final SoundPool soundPool;
    /**
     * The pool ids of the sounds that have finished loading; playSound checks this set before
     * every play.
     */
    public final Set<Integer> loadedSoundIds = new LinkedHashSet<>();
    /**
     * Maps each name to the id returned by SoundPool.load, which is also the id that play expects.
     */
    private final Map<String, Integer> soundIds = new HashMap<>();

    public SoundEffectsManager(Context context) {
        // The application context is kept when available, so the process-wide instance does not
        // hold on to an Activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // At most four sounds play at once; sonification usage lets the system treat them as
        // interface feedback.
        soundPool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()).build();
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
        for (int i = 0; i < KEYS.length; i++) {
            // Each sound is loaded with priority 1; loading runs in the background, and its
            // completion is reported to the listener set just above.
            soundIds.put(KEYS[i], soundPool.load(this.context, SOUNDS[i], 1));
        }
    }

    /** Holder of the shared instance, one per process. */
    public static final class Companion {
        private Companion() {
        }

        public SoundEffectsManager getInstance(Context context) {
            // The first read skips locking once an instance exists; the second read inside the
            // lock stops two threads from both building one.
            SoundEffectsManager current = instance;
            if (current == null) {
                synchronized (SoundEffectsManager.class) {
                    current = instance;
                    if (current == null) {
                        // Only the context passed by the first caller is used; later callers get
                        // the existing instance whatever context they pass.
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

    /** Plays the named sound once the pool has loaded it; unknown names play the tap. */
    public void playSound(String key, boolean force) {
        if (!force && !isEnabled()) {
            return;
        }
        // An unknown name such as "beep" falls back to the tap sound's id.
        Integer id = soundIds.containsKey(key) ? soundIds.get(key) : soundIds.get("tap");
        if (loadedSoundIds.contains(id)) {
            // Both volumes at full, priority 1, loop 0 (a single play) and normal rate 1.
            soundPool.play(id, 1f, 1f, 1, 0, 1f);
        }
    }
}
