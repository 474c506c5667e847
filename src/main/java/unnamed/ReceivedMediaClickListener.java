/*
 * Decides what a tap on the media of a received message does. An active selection takes precedence
 * over everything else; otherwise the type picks the handler. Image and video taps go to optional
 * handlers held by the adapter. Audio taps go to the adapter's own playback toggle, together with
 * the row's player views.
 */
package unnamed;

import android.view.View;

import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.databinding.ItemMessageReceivedBinding;

/**
 * Media clicks of a received message row, chosen by type: 0 and 3 toggle the voice note's
 * playback, 1 opens the image, 2 the video. While a selection is active a click toggles this
 * message's selection instead.
 */
public final class ReceivedMediaClickListener implements View.OnClickListener {
    public final byte type;
    public final ChatMessage message;
    public final MessageAdapter adapter;
    public final ReceivedMessageViewHolder holder;
    public final String mediaUrl;

    public ReceivedMediaClickListener(MessageAdapter adapter, ChatMessage message, String mediaUrl, ReceivedMessageViewHolder holder, byte type) {
        this.type = type;
        this.adapter = adapter;
        this.message = message;
        this.mediaUrl = mediaUrl;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        MessageAdapter adapter = this.adapter;
        ChatMessage message = this.message;
        ItemMessageReceivedBinding binding = this.holder.binding;
        // Checked first so that, while messages are being selected, a media tap never reaches a
        // handler and only adds or removes this message by id.
        if (adapter.hasSelection()) {
            adapter.toggleSelection(message.getId());
            return;
        }
        switch (type) {
            case 1: {
                ChatCallbacks downloadHandler = adapter.downloadHandler;
                // The handler is nullable, so when the adapter has none set an image tap does
                // nothing at all.
                if (downloadHandler != null) {
                    downloadHandler.invoke(mediaUrl, message, binding.ivMessageImage);
                }
                return;
            }
            case 2: {
                ChatMediaHandler uploadHandler = adapter.uploadHandler;
                if (uploadHandler != null) {
                    // Receives the URL, the message's text, the message itself and the video card
                    // view; with no handler set the tap is ignored.
                    uploadHandler.invoke(mediaUrl, message.getMessage(), message, binding.cardMediaVideo);
                }
                return;
            }
            // Type 0, type 3 and any unknown type all toggle audio playback.
            default:
                // The play button, waveform and duration views are handed over so the adapter can
                // update this row's player state.
                adapter.togglePlayback(mediaUrl, binding.btnPlayAudio, binding.waveformView, binding.tvAudioDuration);
                return;
        }
    }
}
