/*
 * Process-wide static state that coordinates speech output across an offline Sherpa model, the
 * system TextToSpeech engine, a Google TextToSpeech engine and one shared AudioTrack. whenReady
 * starts both platform engines and queues readiness callbacks, launching warmup on the IO
 * dispatcher only when none is already running. speak resolves its defaults from a bitmask,
 * sanitizes the text, routes audio through AudioManager, then takes a fresh token from
 * requestCounter and replaces currentJob with a new coroutine in ttsScope. stopAll and
 * releaseAudioTrack cancel that job, stop both engines and pause and flush the track.
 * applyPersonaFilter shapes PCM per persona, and hasVoiceForPersona builds on isFemaleVoice and
 * isMaleVoice.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.util.Log;

import com.k2fsa.sherpa.onnx.OfflineTts;
import com.melroza.gc365.util.AiCallHelper;
import com.melroza.gc365.util.VoicePersona;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import java.util.Collections;
import java.util.concurrent.CancellationException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class SherpaTtsManager {
    // Static TextToSpeech components and engine states.
    public static volatile TextToSpeech systemTts;
    /**
     * The ready flags and engine references are volatile so the init methods can test them without
     * taking a lock; they recheck them under systemTtsLock or googleTtsLock before posting
     * creation work.
     */
    public static volatile boolean systemTtsReady;
    public static volatile TextToSpeech googleTts;
    public static volatile boolean googleTtsReady;
    public static OfflineTts offlineTts;
    public static boolean offlineTtsReady;
    public static boolean warmupInProgress;
    /**
     * The one shared track. Readers copy it into a local first because releaseAudioTrack can set
     * it to null at any time.
     */
    public static AudioTrack audioTrack;
    public static int playbackMode = 1;
    /**
     * Only one speech job runs at a time: speak cancels the previous job before storing the new
     * one, and stopAll cancels it and clears it.
     */
    public static Job currentJob;
    public static final Object systemTtsLock = new Object();
    public static final Object googleTtsLock = new Object();
    public static final AtomicBoolean speaking = new AtomicBoolean(false);
    /**
     * Every speak call takes a new token from this counter. stopAll also increments it, so a token
     * issued earlier is no longer the latest value.
     */
    public static final AtomicLong requestCounter = new AtomicLong(0L);
    /**
     * Built on a SupervisorJob, so a failed child job does not cancel the scope or the other jobs
     * launched in it.
     */
    public static final CoroutineScope ttsScope;
    /**
     * Guarded by synchronizing on the list itself; whenReady appends to it while warmup is
     * pending.
     */
    public static final ArrayList<Function1> pendingCallbacks;

    static {
        // Jobs in ttsScope default to Dispatchers.Default unless the launch call names another
        // dispatcher, as whenReady does with IO.
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CompletableJob element = SupervisorKt.SupervisorJob(null);
        ttsScope = CoroutineScopeKt.CoroutineScope(dispatcher.plus(element));
        pendingCallbacks = new ArrayList<>();
    }

    /**
     * Apply persona-specific DSP filters to the generated PCM audio buffer.
     */
    public static float[] applyPersonaFilter(float[] pcm, int sampleRate, VoicePersona persona) {
        // One counter serves whichever loop runs, since each case returns on its own.
        int index = 0;
        // Each case builds three new filters on every call, feeds each sample through first, then
        // second, then third, and clamps the result to [-1, 1]. A null persona makes the enum
        // switch throw NullPointerException.
        switch (persona) {
            case MARCUS:
                {
                    float rate = sampleRate;
                    BiquadFilter first = BiquadFilter.highPass(rate, 70.0F);
                    BiquadFilter second = BiquadFilter.lowShelf(rate, 140.0F, 2.5F, 0.8F);
                    BiquadFilter third = BiquadFilter.peaking(rate, 3500.0F, -1.0F, 1.0F);
                    float[] out = new float[pcm.length];
                    int length = pcm.length;
                    for (; index < length; index++) {
                        out[index] = RangesKt.coerceIn(third.process(second.process(first.process(pcm[index]))), -1.0F, 1.0F);
                    }
                    return out;
                }
            case ARTHUR:
                {
                    float rate = sampleRate;
                    BiquadFilter first = BiquadFilter.highPass(rate, 90.0F);
                    BiquadFilter second = BiquadFilter.peaking(rate, 2400.0F, 2.2F, 1.2F);
                    BiquadFilter third = BiquadFilter.lowPass(rate, 6000.0F, 1.0F);
                    // Short echo, about 7 ms behind the dry signal.
                    int delay = (int) (sampleRate * 0.007);
                    // Only rates below about 143 Hz yield 0. The clamp keeps the echo reading a
                    // sample that has already been written, not the slot being filled.
                    if (delay < 1) {
                        delay = 1;
                    }
                    float[] out = new float[pcm.length];
                    int length = pcm.length;
                    for (; index < length; index++) {
                        // The echo reads from out, not pcm, so it feeds back on itself: each
                        // repeat is 0.08 of the previous clipped output. Samples before index
                        // delay get no echo.
                        out[index] = RangesKt.coerceIn(third.process(second.process(first.process(pcm[index])))
                                + (index >= delay ? out[index - delay] * 0.08F : 0.0F), -1.0F, 1.0F);
                    }
                    return out;
                }
            case PRIYA:
                {
                    float rate = sampleRate;
                    BiquadFilter first = BiquadFilter.lowShelf(rate, 220.0F, 1.5F, 0.7071F);
                    BiquadFilter second = BiquadFilter.peaking(rate, 1800.0F, 2.5F, 1.0F);
                    BiquadFilter third = BiquadFilter.peaking(rate, 3000.0F, 1.2F, 1.2F);
                    float[] out = new float[pcm.length];
                    int length = pcm.length;
                    for (; index < length; index++) {
                        out[index] = RangesKt.coerceIn(third.process(second.process(first.process(pcm[index]))), -1.0F, 1.0F);
                    }
                    return out;
                }
            case JARVIS:
                {
                    float rate = sampleRate;
                    BiquadFilter first = BiquadFilter.highPass(rate, 80.0F);
                    BiquadFilter second = BiquadFilter.peaking(rate, 2800.0F, 2.0F, 1.2F);
                    BiquadFilter third = BiquadFilter.lowPass(rate, 8000.0F, 1.2F);
                    float[] out = new float[pcm.length];
                    int length = pcm.length;
                    for (; index < length; index++) {
                        out[index] = RangesKt.coerceIn(third.process(second.process(first.process(pcm[index]))), -1.0F, 1.0F);
                    }
                    return out;
                }
            case RADIO:
                {
                    float rate = sampleRate;
                    BiquadFilter first = BiquadFilter.lowShelf(rate, 120.0F, 2.5F, 0.75F);
                    BiquadFilter second = BiquadFilter.peaking(rate, 450.0F, -1.0F, 1.0F);
                    BiquadFilter third = BiquadFilter.lowPass(rate, 5000.0F, 1.2F);
                    float[] out = new float[pcm.length];
                    int length = pcm.length;
                    for (; index < length; index++) {
                        out[index] = RangesKt.coerceIn(third.process(second.process(first.process(pcm[index]))), -1.0F, 1.0F);
                    }
                    return out;
                }
            case PIXIE:
                {
                    float rate = sampleRate;
                    BiquadFilter first = BiquadFilter.highPass(rate, 150.0F);
                    BiquadFilter second = BiquadFilter.lowPass(rate, 4500.0F, 2.8F);
                    BiquadFilter third = BiquadFilter.peaking(rate, 2200.0F, 1.5F, 1.0F);
                    float[] out = new float[pcm.length];
                    int length = pcm.length;
                    for (; index < length; index++) {
                        out[index] = RangesKt.coerceIn(third.process(second.process(first.process(pcm[index]))), -1.0F, 1.0F);
                    }
                    return out;
                }
            // NOVA applies no filtering. The method returns the caller's own array, not a copy, so
            // writes to the result also change the input.
            case NOVA:
                break;
            default:
                // Reached only for enum constants that this switch does not list.
                throw new NoWhenBranchMatchedException();
        }
        return pcm;
    }

    /**
     * Sets pitch on the live AudioTrack using PlaybackParams; speed stays at 1.0.
     * Values outside 0.5..2.0 fall back to 1.0.
     */
    public static void setPlaybackPitch(float factor) {
        try {
            // The bounds 0.5 and 2.0 are themselves accepted. NaN fails both comparisons and
            // becomes 1.0, as does 2.5.
            if (!(0.5F <= factor) || !(factor <= 2.0F)) {
                factor = 1.0F;
            }
            // A local copy, so a concurrent releaseAudioTrack cannot null the field between the
            // check and the call.
            AudioTrack track = audioTrack;
            if (track != null) {
                PlaybackParams params = new PlaybackParams();
                params.setPitch(factor);
                // Speed is pinned to 1.0 so a pitch change does not also change the tempo.
                params.setSpeed(1.0F);
                track.setPlaybackParams(params);
            }
            // This logs even when no track exists and nothing was applied.
            Log.d("SherpaTtsManager", "AudioTrack playbackParams applied: pitch=" + factor);
        } catch (Exception e) {
            // setPlaybackParams can throw for parameters the track does not support or for an
            // uninitialized track; here the failure is only logged.
            StringFormatter.logError("PlaybackParams pitch tuning skipped: ", e.getMessage(), "SherpaTtsManager");
        }
    }

    /**
     * Returns true if the engine has a voice in the locale's language that matches the persona's gender.
     */
    public static boolean hasVoiceForPersona(TextToSpeech tts, Locale locale, VoicePersona persona) {
        if (tts == null) {
            return false;
        }
        Set<Voice> voices = null;
        // If the engine throws while listing voices, the result is treated the same as having no
        // voices.
        try {
            voices = tts.getVoices();
        } catch (Throwable e) {}
        if (voices == null) {
            return false;
        }
        ArrayList<Voice> matching = new ArrayList<>();
        for (Voice voice : voices) {
            // Only the language is compared, case-insensitively, and the country is ignored, so an
            // en-US voice matches an en-GB locale.
            if (StringsKt.equals(voice.getLocale().getLanguage(), locale.getLanguage(), true)) {
                matching.add(voice);
            }
        }
        if (matching.isEmpty()) {
            return false;
        }
        // Any gender other than "male" in any case, including null, takes the female branch.
        if (StringsKt.equals(persona.getGender(), "male", true)) {
            for (Voice voice : matching) {
                // A voice must look male and not also look female; a voice that both checks flag
                // counts for neither gender.
                if (isMaleVoice(voice) && !isFemaleVoice(voice)) {
                    return true;
                }
            }
        } else {
            for (Voice voice : matching) {
                if (isFemaleVoice(voice) && !isMaleVoice(voice)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Registers [callback] to run once Sherpa TTS is ready (either immediately
     * if the model is already warm, or after warmup finishes). Also initializes
     * the system and Google TTS engines.
     */
    public static void whenReady(Context context, Function1 callback) {
        // The engines receive the application context, so posted init work does not hold a
        // shorter-lived context such as an Activity.
        Context applicationContext = context.getApplicationContext();
        initSystemTts(applicationContext);
        Context googleContext = context.getApplicationContext();
        initGoogleTts(googleContext);
        // Fast path outside the lock: once the model is warm, the callback runs at once on the
        // caller's thread with TRUE and is never queued.
        if (offlineTtsReady && offlineTts != null) {
            callback.invoke(Boolean.TRUE);
            return;
        }
        // The callback is queued before the warmup check, so a warmup that is already running can
        // still pick it up. Only the first caller sets the flag and goes on to launch.
        synchronized (pendingCallbacks) {
            pendingCallbacks.add(callback);
            if (warmupInProgress) {
                return;
            }
            warmupInProgress = true;
        }
        // Launched after the lock is released, on the IO dispatcher, and with the caller's
        // original context rather than the application context.
        BuildersKt.launch(ttsScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new PiperTtsSetup(context).setup(continuation));
    }

    /**
     * Double-checked start: a lock-free volatile test, then a recheck under googleTtsLock, then
     * engine creation posted to the main looper through ContextRunnable with code 4.
     */
    public static void initGoogleTts(Context context) {
        if (googleTtsReady && googleTts != null) {
            return;
        }
        synchronized (googleTtsLock) {
            if (!googleTtsReady || googleTts == null) {
                // The ready flag is not set here, so the post only schedules the work; readiness
                // comes later from that runnable.
                new Handler(Looper.getMainLooper()).post(new ContextRunnable(context, (byte) 4));
            }
        }
    }

    /**
     * Same pattern as initGoogleTts, but with systemTtsLock and ContextRunnable code 5.
     */
    public static void initSystemTts(Context context) {
        if (systemTtsReady && systemTts != null) {
            return;
        }
        synchronized (systemTtsLock) {
            if (!systemTtsReady || systemTts == null) {
                new Handler(Looper.getMainLooper()).post(new ContextRunnable(context, (byte) 5));
            }
        }
    }

    /**
     * Check if a voice sounds female based on its features and name.
     * Fallback: if system tags gender=unknown, use name pattern matching on known
     * Google female voice suffixes like -x-sfg, -x-iol, -x-fis, etc.
     */
    public static boolean isFemaleVoice(Voice voice) {
        // Lowercased with Locale.ROOT so the matching does not depend on the device locale, for
        // example Turkish dotless i.
        String name = voice.getName().toLowerCase(Locale.ROOT);
        Set features = voice.getFeatures();
        if (features == null) {
            features = Collections.EMPTY_SET;
        }
        // The feature tests ignore case. The name tests below need no case flag because the name
        // is already lowercase.
        for (String feature : (Set<String>) features) {
            if (StringsKt.contains(feature, "gender=female", true) || feature.equalsIgnoreCase("female")) {
                return true;
            }
        }
        // Plain substring matches anywhere in the name, so "female" also matches names such as
        // "xfemale1".
        if (StringsKt.contains(name, "female", false) || StringsKt.contains(name, "woman", false)
                || StringsKt.contains(name, "girl", false) || StringsKt.contains(name, "-smt-f", false)
                || StringsKt.contains(name, "_smt_f", false) || StringsKt.contains(name, "-f0", false)
                || StringsKt.contains(name, "_f0", false) || StringsKt.contains(name, "#female", false)
                || StringsKt.contains(name, "/female", false)) {
            return true;
        }
        Iterable suffixes = (Iterable) ArraysKt.asList(new String[]{"-x-sfg", "-x-iol", "-x-cfl", "-x-ena", "-x-enc",
                "-x-ene", "-x-fis", "-x-gba", "-x-hia", "-x-hib", "-x-cfn", "-x-hie", "-x-gfa", "-x-gfb", "-x-mfa",
                "-x-bfa", "-x-tfa", "-x-kfa", "-x-pfa", "-x-eea", "-x-eec", "-x-vfa", "-x-vfc", "-x-dea", "-x-dec",
                "-x-ita", "-x-itc", "-x-pta", "-x-ptc", "-x-rua", "-x-ara", "-x-ida", "-x-jca", "-x-koa", "-x-tra",
                "-x-via", "-x-nla"});
        // Any listed suffix counts if it appears anywhere in the name, not only at its end.
        for (Object suffix : suffixes) {
            if (StringsKt.contains(name, (String) suffix, false)) {
                return true;
            }
        }
        // Last fallback, compiled on each call. For example, "en-us-x-qqa-network" matches: "-us",
        // then "-x-", then "qq", then "a", then "-".
        Pattern pattern = Pattern.compile("-[a-z0-9]+-x-[a-z0-9]*(?:fa|ga|la|na|a|f)(?:-|$|#)");
        return pattern.matcher(name).find();
    }

    /**
     * Check if a voice sounds male based on its name and features.
     */
    public static boolean isMaleVoice(Voice voice) {
        String name = voice.getName().toLowerCase(Locale.ROOT);
        // Checked before the features because "female", "woman" and "girl" contain "male" and
        // "man". Without this, every such name would pass the male substring test below, and a
        // name with "female" is never male even if a feature says male.
        if (StringsKt.contains(name, "female", false) || StringsKt.contains(name, "woman", false)
                || StringsKt.contains(name, "girl", false)) {
            return false;
        }
        // A null feature set is treated as empty, as in isFemaleVoice.
        Set features = voice.getFeatures();
        if (features == null) {
            features = Collections.EMPTY_SET;
        }
        for (String feature : (Set<String>) features) {
            if (StringsKt.contains(feature, "gender=male", true) || feature.equalsIgnoreCase("male")) {
                return true;
            }
        }
        // Substring matches, so "man" also hits any name containing those letters, such as
        // "german".
        if (StringsKt.contains(name, "male", false) || StringsKt.contains(name, "man", false)
                || StringsKt.contains(name, "boy", false) || StringsKt.contains(name, "-smt-m", false)
                || StringsKt.contains(name, "_smt_m", false) || StringsKt.contains(name, "-m0", false)
                || StringsKt.contains(name, "_m0", false) || StringsKt.contains(name, "#male", false)
                || StringsKt.contains(name, "/male", false)) {
            return true;
        }
        Iterable suffixes = (Iterable) ArraysKt.asList(new String[]{"-x-tpd", "-x-iom", "-x-iob", "-x-iog", "-x-end",
                "-x-ahp", "-x-enm", "-x-rjs", "-x-gbb", "-x-hic", "-x-hid", "-x-gfc", "-x-gfd", "-x-mfb",
                "-x-bfb", "-x-tfb", "-x-kfb", "-x-pfb", "-x-urc", "-x-urd", "-x-eed", "-x-esd", "-x-vfb",
                "-x-vfd", "-x-deb", "-x-ded", "-x-itb", "-x-itd", "-x-ptb", "-x-ptd", "-x-rud", "-x-ard",
                "-x-idc", "-x-idd", "-x-jcd", "-x-kod", "-x-trd", "-x-vid", "-x-nld", "-x-aub", "-x-aud"});
        // Any listed suffix counts wherever it occurs in the name.
        for (Object suffix : suffixes) {
            if (StringsKt.contains(name, (String) suffix, false)) {
                return true;
            }
        }
        // For example, "en-us-x-qqd-local" matches: "-us", then "-x-", then "qq", then "d", then
        // "-".
        Pattern pattern = Pattern.compile("-[a-z0-9]+-x-[a-z0-9]*(?:fb|fc|fd|eb|ed|b|c|d|m)(?:-|$|#)");
        return pattern.matcher(name).find();
    }

    /**
     * Stops playback and releases the persistent AudioTrack.
     */
    public static void releaseAudioTrack() {
        // stopAll runs first so the speech job is cancelled and the track paused before it is torn
        // down.
        stopAll();
        AudioTrack track = audioTrack;
        if (track != null) {
            // Each step has its own try, so a throw from one of them, for example on a track in
            // the wrong state, still lets release run.
            try {
                track.pause();
            } catch (Exception e) {}
            try {
                track.flush();
            } catch (Exception e) {}
            try {
                track.stop();
            } catch (Exception e) {}
            try {
                track.release();
            } catch (Exception e) {}
        }
        // Cleared even if release threw, so later readers see no track.
        audioTrack = null;
    }

    /**
     * Speaks [text]. Bits of [defaultsMask] select defaults: 0x4 speed from prefs,
     * 0x8 pitch from prefs, 0x10 no voice name, 0x20 loudspeaker on, 0x40 media
     * (non-call) routing, 0x80 / 0x100 no-op start / done callbacks.
     */
    public static void speak(Context context, String text, float speed, float pitch, String voiceName, boolean loudSpeaker,
            Function0<Unit> onStart, Function0<Unit> onDone, int defaultsMask) {
        // The passed speed is replaced by the stored value, with 1.0 when the key is missing.
        // Example: mask 0x64 = 0x4 | 0x20 | 0x40 loads speed from prefs, forces the loudspeaker
        // and takes the media routing branch below.
        if ((defaultsMask & 4) != 0) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("GlobalChatPrefs", 0);
            speed = sharedPreferences.getFloat("ai_speech_speed", 1.0F);
        }
        if ((defaultsMask & 8) != 0) {
            pitch = AiCallHelper.getSpeechPitch(context);
        }
        String voice;
        if ((defaultsMask & 0x10) != 0) {
            voice = null;
        } else {
            voice = voiceName;
        }
        if ((defaultsMask & 0x20) != 0) {
            loudSpeaker = true;
        }
        boolean inCall;
        // Communication routing is the default, and only 0x40 turns it off.
        if ((defaultsMask & 0x40) != 0) {
            inCall = false;
        } else {
            inCall = true;
        }
        Function0<Unit> startCallback = (defaultsMask & 0x80) != 0 ? new DefaultCallback((byte) 17) : onStart;
        Function0<Unit> doneCallback;
        if ((defaultsMask & 0x100) != 0) {
            doneCallback = new DefaultCallback((byte) 18);
        } else {
            doneCallback = onDone;
        }
        // Sanitized text is used for the blank test, but the raw text is also handed to the
        // coroutine.
        String cleanText = SpeechText.sanitize(text);
        if (StringsKt.isBlank(cleanText)) {
            // On blank input only the done callback fires. The start callback never runs, no token
            // is taken, and any current job keeps running.
            doneCallback.invoke();
            return;
        }
        if (inCall) {
            try {
                Object systemService = context.getApplicationContext().getSystemService("audio");
                AudioManager manager;
                if (systemService instanceof AudioManager) {
                    manager = (AudioManager) systemService;
                } else {
                    manager = null;
                }
                if (manager != null) {
                    // 3 = MODE_IN_COMMUNICATION
                    if (manager.getMode() != 3) {
                        manager.setMode(3);
                    }
                    if (loudSpeaker) {
                        // 2 = TYPE_BUILTIN_SPEAKER
                        AudioDeviceInfo speaker = null;
                        // The first built-in speaker found among the communication devices is
                        // used.
                        for (AudioDeviceInfo device : manager.getAvailableCommunicationDevices()) {
                            if (device.getType() == 2) {
                                speaker = device;
                                break;
                            }
                        }
                        if (speaker != null) {
                            try {
                                manager.setCommunicationDevice(speaker);
                            } catch (Throwable e) {
                                Log.w("SherpaTtsManager", "setCommunicationDevice speaker failed: " + e.getMessage());
                            }
                        }
                        // Speakerphone is switched on even when no speaker device was found or
                        // setCommunicationDevice failed.
                        manager.setSpeakerphoneOn(true);
                    }
                    // 0 = STREAM_VOICE_CALL
                    int streamMaxVolume = manager.getStreamMaxVolume(0);
                    int streamVolume = manager.getStreamVolume(0);
                    float maxVolume = streamMaxVolume;
                    // Boosts only below 70% of maximum. With a maximum of 15 the threshold is
                    // 10.5, so a volume of 10 goes to (int) 12.75 = 12 and a volume of 11 is left
                    // alone.
                    if (streamVolume < 0.7F * maxVolume) {
                        int target = (int) (maxVolume * 0.85F);
                        // Example: a maximum of 1 gives (int) 0.85 = 0, which is raised to 1.
                        if (target < 1) {
                            target = 1;
                        }
                        // A flags value of 0 changes the volume without showing any UI or playing
                        // a sound.
                        manager.setStreamVolume(0, target, 0);
                        Log.d("SherpaTtsManager",
                                "Boosted STREAM_VOICE_CALL volume from " + streamVolume + " to " + target + " / "
                                + streamMaxVolume);
                    }
                }
            } catch (Exception e) {
                StringFormatter.logError("ensureCallAudioVolume warning: ", e.getMessage(), "SherpaTtsManager");
            }
        } else if (loudSpeaker) {
            try {
                Object systemService = context.getApplicationContext().getSystemService("audio");
                AudioManager manager;
                if (systemService instanceof AudioManager) {
                    manager = (AudioManager) systemService;
                } else {
                    manager = null;
                }
                if (manager != null) {
                    // 0 = MODE_NORMAL
                    manager.setMode(0);
                    try {
                        // The communication device is cleared so output is not kept on a device
                        // picked earlier by the call branch.
                        manager.clearCommunicationDevice();
                    } catch (Throwable e) {
                        Log.w("SherpaTtsManager", "clearCommunicationDevice failed: " + e.getMessage());
                    }
                    manager.setSpeakerphoneOn(true);
                    // 3 = STREAM_MUSIC
                    int streamMaxVolume = manager.getStreamMaxVolume(3);
                    int streamVolume = manager.getStreamVolume(3);
                    float maxVolume = streamMaxVolume;
                    // The threshold here is 60%, not 70%. With a maximum of 25 the threshold is
                    // 15.0, so a volume of 14 goes to (int) 21.25 = 21 and a volume of 15 is left
                    // alone.
                    if (streamVolume < 0.6F * maxVolume) {
                        int target = (int) (maxVolume * 0.85F);
                        if (target < 1) {
                            target = 1;
                        }
                        manager.setStreamVolume(3, target, 0);
                        Log.d("SherpaTtsManager",
                                "Boosted STREAM_MUSIC volume from " + streamVolume + " to " + target + " / "
                                + streamMaxVolume);
                    }
                }
            } catch (Exception e) {
                StringFormatter.logError("routeToLoudSpeaker warning: ", e.getMessage(), "SherpaTtsManager");
            }
        }
        // The token is taken after routing and before the previous job is cancelled; the new job
        // receives it to compare against later values.
        long token = requestCounter.incrementAndGet();
        Job previous = currentJob;
        if (previous != null) {
            // Cancellation is cooperative: the old coroutine stops at its next suspension point,
            // not instantly.
            previous.cancel((CancellationException) null);
        }
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        SherpaSpeakCoroutine task = new SherpaSpeakCoroutine(inCall, context, voice, pitch, speed, text, cleanText, token, loudSpeaker,
                startCallback, doneCallback);
        // This replaces the job reference, so a later speak or stopAll cancels this job.
        currentJob = BuildersKt.launch(ttsScope, dispatcher, CoroutineStart.DEFAULT, task);
    }

    /**
     * Immediately stop whatever is currently playing and cancel any in-flight
     * synthesis coroutine.
     */
    public static void stopAll() {
        // The new value is discarded; incrementing is enough to make the token held by any running
        // job out of date.
        requestCounter.incrementAndGet();
        Job job = currentJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        // Cleared so that later speak or stopAll calls do not cancel an already cancelled job
        // again.
        currentJob = null;
        speaking.set(false);
        try {
            // Each engine is stopped in its own try, so an error from the system engine does not
            // skip the Google engine.
            TextToSpeech tts = systemTts;
            if (tts != null) {
                tts.stop();
            }
        } catch (Exception e) {
            StringFormatter.logError("systemTts stop error: ", e.getMessage(), "SherpaTtsManager");
        }
        try {
            TextToSpeech tts = googleTts;
            if (tts != null) {
                tts.stop();
            }
        } catch (Exception e) {
            StringFormatter.logError("googleTts stop error: ", e.getMessage(), "SherpaTtsManager");
        }
        AudioTrack track = audioTrack;
        if (track != null) {
            try {
                // The track is paused and flushed, not stopped or released, so it stays usable for
                // the next utterance. If pause throws, the flush is skipped.
                track.pause();
                track.flush();
            } catch (Exception e) {}
        }
    }
}
