/*
 * Runnable that builds one TextToSpeech engine and stores it in a static SherpaTtsManager field,
 * wherever the runnable is posted.
 */
package unnamed;

import android.content.Context;
import android.speech.tts.TextToSpeech;

/**
 * Creates a platform TextToSpeech engine on the main thread for SherpaTtsManager: kind 4 the
 * Google speech services engine, kind 5 the system default engine. TtsInitListener sets the
 * matching ready flag.
 */
public final class ContextRunnable implements Runnable {
    public final Context context;
    public final byte kind;

    public ContextRunnable(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                // The Google engine gets listener flag 1; the default engine gets flag 0.
                SherpaTtsManager.googleTts = new TextToSpeech(context, new TtsInitListener((byte) 1), "com.google.android.tts");
                return;
            // Every kind other than 4 lands here, not only 5.
            default:
                SherpaTtsManager.systemTts = new TextToSpeech(context, new TtsInitListener((byte) 0));
                return;
        }
    }
}
