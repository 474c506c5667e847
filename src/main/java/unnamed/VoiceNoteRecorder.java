/*
 * start() refuses while recording is true. Otherwise it sets the DSP effect and output file, opens
 * and starts a 44.1 kHz AudioRecord, and hands capture to a named non-daemon thread that runs
 * Callback2 kind 21 with the file and this recorder.
 */
package unnamed;

import android.media.AudioRecord;
import android.util.Log;

import com.melroza.gc365.ui.activities.ChatActivity;
import com.melroza.gc365.webrtc.AudioDspProcessor;
import com.melroza.gc365.webrtc.VoiceEffect;

import java.io.File;
import kotlin.concurrent.ThreadsKt;

/**
 * Records microphone audio for voice notes, handing the work to a background
 * thread that uses the configured AudioDspProcessor effect.
 */
public final class VoiceNoteRecorder {
    public AudioRecord audioRecord;
    public File outputFile;
    public final AudioDspProcessor dspProcessor = new AudioDspProcessor();
    public CaseDispatcher listener;
    public Thread recordThread;
    public volatile boolean recording;

    /**
     * The activity argument is not stored.
     */
    public VoiceNoteRecorder(ChatActivity chatActivity) {
    }

    public final boolean start(File file, VoiceEffect effect) {
        effect.getClass();
        if (this.recording) {
            return false;
        }
        this.dspProcessor.setEffect(effect);
        this.outputFile = file;
        // 16 is AudioFormat.CHANNEL_IN_MONO and 2 is ENCODING_PCM_16BIT, both at 44100 Hz.
        int bufferSize = AudioRecord.getMinBufferSize(44100, 16, 2);
        // Floors the buffer at 4096 bytes, so a reported 3584 or a negative error code such as -2
        // both become 4096.
        int effectiveBuffer = Math.max(bufferSize, 4096);
        try {
            this.audioRecord = new AudioRecord(1, 44100, 16, 2, effectiveBuffer);
            // 1 is AudioRecord.STATE_INITIALIZED; any other state returns false before recording
            // starts.
            if (this.audioRecord.getState() != 1) {
                Log.e("VoiceNoteRecorder", "AudioRecord failed to initialize");
                return false;
            }
            AudioRecord audioRecord = this.audioRecord;
            if (audioRecord != null) {
                audioRecord.startRecording();
            }
            // Set before the thread starts, so a second start() returns false at the guard above.
            this.recording = true;
            this.recordThread = ThreadsKt.thread(true, false, null, "VoiceNoteRecordThread", -1, new Callback2(file, this, (byte) 21));
            return true;
        } catch (Exception e) {
            StringFormatter.logError("start recording error: ", e.getMessage(), "VoiceNoteRecorder");
            return false;
        }
    }

}
