/*
 * Click handler for a chat screen's pinned-message banner, working on the list of pinned messages
 * and the ChatActivity showing them. In mode 0 a tap scrolls the chat to the current pinned
 * message and briefly highlights it through the message adapter. It then advances the banner to
 * the next pin, with a position counter. In any other mode it launches a coroutine on the
 * activity's lifecycle scope to unpin the current message. activity.retryCount is the index of the
 * current pin and is shared by both modes.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.databinding.ActivityChatBinding;
import com.melroza.gc365.ui.activities.ChatActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.CollectionsKt;

public final class PinnedMessageClickListener implements View.OnClickListener {
    public final byte mode;
    public final ArrayList messages;
    public final ChatActivity activity;

    public PinnedMessageClickListener(ArrayList messages, ChatActivity activity, byte mode) {
        this.mode = mode;
        this.messages = messages;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        byte mode = this.mode;
        ChatActivity activity = this.activity;
        ArrayList messages = this.messages;
        switch (mode) {
            case 0:
                // retryCount may be out of range, so this falls back to the first entry. first
                // throws NoSuchElementException if messages is empty.
                ChatMessage activePinnedItem = (ChatMessage) CollectionsKt.getOrNull(messages, activity.retryCount);
                if (activePinnedItem == null) {
                    activePinnedItem = (ChatMessage) CollectionsKt.first(messages);
                }

                // Find where the pinned message sits in the chat list
                int activePinnedPosition = -1;
                // Matching is by id. If no chat message has this id, scrolling and highlighting
                // are skipped, but the banner still advances.
                ArrayList chatMessages = activity.messages;
                int chatSize = chatMessages.size();
                for (int index = 0; index < chatSize; index++) {
                    if (((ChatMessage) chatMessages.get(index)).getId() == activePinnedItem.getId()) {
                        activePinnedPosition = index;
                        break;
                    }
                }

                if (activePinnedPosition != -1) {
                    ActivityChatBinding activityChatBinding = activity.binding;
                    if (activityChatBinding == null) {
                        // Lateinit check: an unset binding throws here, so the throw null line is
                        // never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityChatBinding.rvMessages.smoothScrollToPosition(activePinnedPosition);

                    MessageAdapter messageAdapter = activity.adapter;
                    if (messageAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    long highlightedId = activePinnedItem.getId();
                    // The highlight position is searched again in the adapter's current list
                    // rather than reusing the chat-list index.
                    messageAdapter.highlightedId = highlightedId;
                    List currentList = messageAdapter.getCurrentList();
                    int position = -1;
                    int index = 0;
                    Iterator iterator = currentList.iterator();
                    while (iterator.hasNext()) {
                        if (((ChatMessage) iterator.next()).getId() == highlightedId) {
                            position = index;
                            break;
                        }
                        index++;
                    }
                    if (position != -1) {
                        // A partial update carrying the PAYLOAD_HIGHLIGHT payload. After 1000 ms,
                        // HighlightRunnable runs on the main thread with the same adapter and id.
                        messageAdapter.notifyItemChanged(position, CollectionsKt.listOf("PAYLOAD_HIGHLIGHT"));
                        new Handler(Looper.getMainLooper()).postDelayed(new HighlightRunnable(messageAdapter, highlightedId, (byte) 3), 1000L);
                    }
                }

                // With a single pin there is nothing to cycle to, so the banner text is left as it
                // is.
                if (messages.size() > 1) {
                    // Wraps around: with 3 pins and retryCount 2, the next index is (2 + 1) % 3 =
                    // 0.
                    int newIndex = (activity.retryCount + 1) % messages.size();
                    activity.retryCount = newIndex;
                    ChatMessage newPinnedMessage = (ChatMessage) messages.get(newIndex);

                    String pinnedText = "Pinned message";
                    // Label priority runs as follows. First comes non-blank text other than the
                    // unsent placeholder, then a photo label, then a voice note label. Next is a
                    // file labelled by fileName or "Document", and otherwise the generic "Pinned
                    // message".
                    if (newPinnedMessage.getMessage() != null && !StringsKt.isBlank(newPinnedMessage.getMessage()) && !Intrinsics.areEqual(newPinnedMessage.getMessage(), "This message was unsent")) {
                        pinnedText = newPinnedMessage.getMessage();
                    } else {
                        String image = newPinnedMessage.getImagePath();
                        if (image != null && !StringsKt.isBlank(image)) {
                            pinnedText = "\ud83d\udcf7 Photo";
                        } else {
                            String audio = newPinnedMessage.getAudioPath();
                            if (audio != null && !StringsKt.isBlank(audio)) {
                                pinnedText = "\ud83c\udf99\ufe0f Voice note";
                            } else {
                                String file = newPinnedMessage.getFilePath();
                                if (file != null && !StringsKt.isBlank(file)) {
                                    String fileName = newPinnedMessage.getFileName();
                                    if (fileName == null) fileName = "Document";
                                    pinnedText = "\ud83d\udcc4 " + fileName;
                                }
                            }
                        }
                    }

                    // The counter is one-based, so index 0 of 3 pins shows " (1/3)".
                    String counterText = " (" + (activity.retryCount + 1) + "/" + messages.size() + ")";
                    ActivityChatBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.tvChatPinnedMessage.setText(pinnedText + counterText);
                }
                break;
            default:
                // Same fallback as mode 0; the unpin coroutine receives the message at retryCount,
                // or the first one.
                ChatMessage targetPinnedMessage = (ChatMessage) CollectionsKt.getOrNull(messages, activity.retryCount);
                if (targetPinnedMessage == null) {
                    targetPinnedMessage = (ChatMessage) CollectionsKt.first(messages);
                }

                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UnpinMessageCoroutine(activity, targetPinnedMessage, null, (byte) 0));
                break;
        }
    }
}
