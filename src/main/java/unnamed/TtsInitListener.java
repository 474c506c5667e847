/*
 * Completion callback for text-to-speech engine start-up, sharing static state in
 * SherpaTtsManager. taskType 0 handles the system engine and any other value handles the Google
 * speech services engine. On success the engine's ready flag is set and its voice count is logged.
 * A failed status or any throwable clears that flag.
 */
package unnamed;

import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.util.Log;

import java.util.Set;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    /**
     * 0 handles the system engine and its systemTtsReady flag. Any other value handles
     * googleTtsReady.
     */
    public final byte taskType;

    @Override
    public final void onInit(int i) {
        switch (this.taskType) {
            case 0:
                try {
                    // Status 0 is TextToSpeech.SUCCESS. Any other status, such as ERROR (-1),
                    // marks the engine not ready.
                    if (i == 0) {
                        // The flag is set before the voice query, so the engine stays marked ready
                        // even when getVoices fails.
                        SherpaTtsManager.systemTtsReady = true;
                        // The voice count stays 0 when the engine field is null, when getVoices
                        // returns null, or when the query throws.
                        int size = 0;
                        try {
                            TextToSpeech tts = SherpaTtsManager.systemTts;
                            if (tts != null) {
                                Set<Voice> voices = tts.getVoices();
                                if (voices != null) {
                                    size = voices.size();
                                }
                            }
                        } catch (Throwable th) {
                        }
                        // The label stays default when the engine field is null, getDefaultEngine
                        // returns null, or the call throws.
                        String str = "default";
                        try {
                            TextToSpeech tts2 = SherpaTtsManager.systemTts;
                            if (tts2 != null) {
                                str = tts2.getDefaultEngine();
                                if (str == null) {
                                    str = "default";
                                }
                            }
                        } catch (Throwable th2) {
                        }
                        Log.d("SherpaTtsManager", "Native System TextToSpeech initialized successfully! Available voices: " + size + " (engine=" + str + ")");
                        return;
                    }
                    Log.w("SherpaTtsManager", "Native System TextToSpeech initialization returned status: " + i);
                    SherpaTtsManager.systemTtsReady = false;
                    return;
                } catch (Throwable e) {
                    // A throwable anywhere in this branch clears the ready flag, so the engine is
                    // never left marked ready after an error here.
                    Log.e("SherpaTtsManager", "Error in Native System TextToSpeech onInit: " + e.getMessage(), e);
                    SherpaTtsManager.systemTtsReady = false;
                    return;
                }
            default:
                try {
                    if (i == 0) {
                        // Same flow as the system branch, but without the engine-name lookup in
                        // the success log.
                        SherpaTtsManager.googleTtsReady = true;
                        int size2 = 0;
                        try {
                            TextToSpeech googleTtsEngine = SherpaTtsManager.googleTts;
                            if (googleTtsEngine != null) {
                                Set<Voice> voices2 = googleTtsEngine.getVoices();
                                if (voices2 != null) {
                                    size2 = voices2.size();
                                }
                            }
                        } catch (Throwable th3) {
                        }
                        Log.d("SherpaTtsManager", "Google Speech Services TTS initialized successfully! Available voices: " + size2);
                        return;
                    }
                    Log.w("SherpaTtsManager", "Google Speech Services TTS initialization returned status: " + i);
                    SherpaTtsManager.googleTtsReady = false;
                    return;
                } catch (Throwable e2) {
                    // Any throwable here clears googleTtsReady, matching the non-success status
                    // path above.
                    Log.e("SherpaTtsManager", "Error in Google Speech Services TTS onInit: " + e2.getMessage(), e2);
                    SherpaTtsManager.googleTtsReady = false;
                    return;
                }
        }
    }

    public TtsInitListener(byte b) {
        this.taskType = b;
    }
}
