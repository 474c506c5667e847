/*
 * Read-aloud button listener for a received message row that starts or stops speech through
 * SherpaTtsManager. It marks the message as the adapter's speakingMessageId, picks the translation
 * for its segment when one exists, sanitizes the text and starts speech. It then refreshes the row
 * with the PAYLOAD_TTS payload, so the adapter can rebind just the speech state.
 */
package unnamed;

import android.speech.tts.TextToSpeech;
import android.view.View;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class TtsClickListener implements android.view.View.OnClickListener {
    public final ReceivedMessageViewHolder holder;
    public final MessageAdapter adapter;
    public final String messageId;
    public final long segmentId;
    public final String fallbackText;
    public final android.content.Context context;

    public TtsClickListener(ReceivedMessageViewHolder holder, MessageAdapter adapter, String messageId, long segmentId, String fallbackText, android.content.Context context) {
        this.holder = holder;
        this.adapter = adapter;
        this.messageId = messageId;
        this.segmentId = segmentId;
        this.fallbackText = fallbackText;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        ReceivedMessageViewHolder holder = this.holder;
        MessageAdapter adapter = this.adapter;
        String messageId = this.messageId;
        long segmentId = this.segmentId;
        String fallbackText = this.fallbackText;
        android.content.Context context = this.context;
        holder.binding.btnReadAloud.performHapticFeedback(3);

        // A match with the id of the message being read means this row owns the
        // current playback.
        boolean isPlaying = Intrinsics.areEqual(adapter.speakingMessageId, messageId);
        if (isPlaying) {
            TextToSpeech systemTts = SherpaTtsManager.systemTts;
            boolean isSpeaking = SherpaTtsManager.speaking.get();
            // A tap on the current row while it is being spoken stops the speech and clears it.
            // Otherwise the tap falls through and speech restarts for the same message.
            if (isSpeaking) {
                SherpaTtsManager.stopAll();
                adapter.speakingMessageId = null;
                
                // getBindingAdapterPosition returns -1 (NO_POSITION) when the row is no longer
                // bound, so the refresh is skipped.
                int pos = holder.getBindingAdapterPosition();
                if (pos != -1) {
                    adapter.notifyItemChanged(pos, CollectionsKt.listOf("PAYLOAD_TTS"));
                }
                return;
            }
        }

        // Stopping all speech first ends any other row's playback before this message claims
        // speakingMessageId.
        SherpaTtsManager.stopAll();
        adapter.speakingMessageId = messageId;

        List translations = ChatUtils.translations;
        boolean hasTranslation = ChatUtils.hasTranslation(segmentId);
        String translated = ChatUtils.getTranslation(segmentId);

        String textToSpeak;
        // A blank or missing translation falls back to the original text, e.g. a translation of
        // only spaces reads fallbackText instead.
        if (hasTranslation && translated != null && !StringsKt.isBlank(translated)) {
            textToSpeak = translated;
        } else {
            textToSpeak = fallbackText;
        }

        // Text is sanitized after it is chosen, so both sources get the same cleaning.
        String cleaned = SpeechText.sanitize(textToSpeak);
        
        int pos = holder.getBindingAdapterPosition();
        if (pos != -1) {
            adapter.notifyItemChanged(pos, CollectionsKt.listOf("PAYLOAD_TTS"));
        }

        context.getClass();
        // The two trailing callbacks receive the context, holder and adapter, so they can update
        // the row once speak invokes them.
        SherpaTtsManager.speak(
            context,
            cleaned,
            0.0f,
            0.0f,
            null,
            false,
            (kotlin.jvm.functions.Function0) new UiActionTask(context, holder, adapter, (byte)5),
            new UiThreadActivityAction(context, adapter, messageId, holder),
            124
        );
    }
}
