/*
 * Click handler for media in a sent chat message, whose byte type code picks the action. Codes 0
 * and 1 hand an image view to downloadHandler, 2 hands a video card to uploadHandler, and 3 or any
 * other code toggles audio playback. Every branch first checks the adapter's selection mode and,
 * while a selection exists, toggles this message's selection instead. Actions go through the
 * adapter, and nullable handler fields are skipped silently when unset.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.databinding.ItemMessageSentBinding;
import com.melroza.gc365.ui.views.WaveformView;

public final class MediaClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; codes 0 and 1 differ only in which image view is passed, and 3
     * behaves like unmatched codes.
     */
    public final byte type;
    public final ChatMessage message;
    public final MessageAdapter adapter;
    public final MessageViewHolder holder;
    public final String mediaUrl;

    public MediaClickListener(final MessageAdapter adapter, final ChatMessage message, final String mediaUrl, final MessageViewHolder holder, final byte type) {
        this.type = type;
        this.adapter = adapter;
        this.message = message;
        this.mediaUrl = mediaUrl;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        final byte type = this.type;
        final MessageViewHolder holder = this.holder;
        final String mediaUrl = this.mediaUrl;
        final ChatMessage message = this.message;
        final MessageAdapter adapter = this.adapter;
        switch (type) {
            default: {
                // Selection mode wins over playback, so a click while items are selected only
                // changes selection.
                if (adapter.hasSelection()) {
                    adapter.toggleSelection(message.getId());
                    return;
                }
                final ItemMessageSentBinding binding = holder.binding;
                final ImageButton btnPlayAudio = binding.btnPlayAudio;
                final WaveformView waveformView = binding.waveformView;
                final TextView tvAudioDuration = binding.tvAudioDuration;
                // Passes the holder's play button, waveform and duration views so the adapter can
                // update them for this URL.
                adapter.togglePlayback(mediaUrl, btnPlayAudio, waveformView, tvAudioDuration);
                return;
            }
            case 3: {
                if (adapter.hasSelection()) {
                    adapter.toggleSelection(message.getId());
                    return;
                }
                final ItemMessageSentBinding binding2 = holder.binding;
                final ImageButton btnPlayAudio2 = binding2.btnPlayAudio;
                final WaveformView waveformView2 = binding2.waveformView;
                final TextView tvAudioDuration2 = binding2.tvAudioDuration;
                adapter.togglePlayback(mediaUrl, btnPlayAudio2, waveformView2, tvAudioDuration2);
                return;
            }
            case 2: {
                if (adapter.hasSelection()) {
                    adapter.toggleSelection(message.getId());
                    return;
                }
                final ChatMediaHandler uploadHandler = adapter.uploadHandler;
                if (uploadHandler != null) {
                    // Hands over the URL, the message text, the message and the video card view;
                    // nothing happens if no handler is set.
                    uploadHandler.invoke(mediaUrl, message.getMessage(), message, holder.binding.cardMediaVideo);
                }
                return;
            }
            case 1: {
                if (adapter.hasSelection()) {
                    adapter.toggleSelection(message.getId());
                    return;
                }
                // While an upload is pending the click does nothing.
                if (!message.isPendingUpload()) {
                    // A failed upload routes the click to the onLongPress handler with the
                    // message, not to a download.
                    if (message.isFailedUpload()) {
                        final ChatActionHandler onLongPress = adapter.onLongPress;
                        if (onLongPress != null) {
                            onLongPress.invoke(message);
                        }
                        return;
                    }
                    // Only a message that is neither pending nor failed reaches downloadHandler
                    // with the URL, message and image view.
                    final ChatCallbacks downloadHandler = adapter.downloadHandler;
                    if (downloadHandler != null) {
                        downloadHandler.invoke(mediaUrl, message, holder.binding.ivMessageImage);
                    }
                }
                return;
            }
            case 0: {
                if (adapter.hasSelection()) {
                    adapter.toggleSelection(message.getId());
                    return;
                }
                if (!message.isPendingUpload()) {
                    if (message.isFailedUpload()) {
                        final ChatActionHandler onLongPress2 = adapter.onLongPress;
                        if (onLongPress2 != null) {
                            onLongPress2.invoke(message);
                        }
                        return;
                    }
                    final ChatCallbacks downloadHandler2 = adapter.downloadHandler;
                    if (downloadHandler2 != null) {
                        // Passes cardMediaImage here, where case 1 passes ivMessageImage.
                        downloadHandler2.invoke(mediaUrl, message, holder.binding.cardMediaImage);
                    }
                }
                return;
            }
        }
    }
}
