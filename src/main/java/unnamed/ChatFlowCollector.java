/*
 * Flow collector whose handling depends on `kind`. Kind 0 applies `UploadProgressEvent` values to
 * the matching `ChatMessage`. Kind 1 applies the status strings of `UploadStatusEvent` values. Any
 * other kind treats the target as a `PulsesFragment` and calls `loadPulses` on it for each emitted
 * `Unit`. Message fields are updated on the collecting thread, and a `DispatchTask` is then posted
 * to the UI thread to show the change. Every branch returns `Unit.INSTANCE` without suspending.
 */
package unnamed;

import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.ui.activities.ChatActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;

public final class ChatFlowCollector implements FlowCollector {
    public final byte kind;
    public final Object activity;

    public ChatFlowCollector(final Object activity, final byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object emit(Object value, final Continuation continuation) {
        final byte kind = this.kind;
        final Unit instance = Unit.INSTANCE;
        final Object activity = this.activity;
        switch (kind) {
            case 0: {
                final UploadProgressEvent event = (UploadProgressEvent) value;
                final ChatActivity chatActivity = (ChatActivity) activity;
                final long messageId = event.messageId;
                final int defaultValue = ChatActivity.DEFAULT_VALUE;
                final ChatMessage message = chatActivity.findMessageById(messageId);
                // Events for ids with no matching message are dropped. An event with the same
                // progress as before posts nothing, so repeated emissions cause no UI work.
                if (message != null && message.getUploadProgress() != event.progress) {
                    message.setUploadProgress(event.progress);
                    chatActivity.runOnUiThread(new DispatchTask(chatActivity, message, event, (byte) 2));
                }
                return instance;
            }
            case 1: {
                final UploadStatusEvent event = (UploadStatusEvent) value;
                final ChatActivity chatActivity = (ChatActivity) activity;
                final long messageId = event.messageId;
                final String status = event.status;
                final int defaultValue = ChatActivity.DEFAULT_VALUE;
                final ChatMessage message = chatActivity.findMessageById(messageId);
                // `areEqual` handles null, so a change between a null status and a non-null one
                // counts as a change.
                if (message != null && !Intrinsics.areEqual(message.getSendStatus(), status)) {
                    message.setSendStatus(status);
                    // Tag 3 selects the status redraw in `DispatchTask`, where the progress branch
                    // uses tag 2.
                    chatActivity.runOnUiThread(new DispatchTask(chatActivity, message, event, (byte) 3));
                }
                return instance;
            }
            default: {
                final Unit unit = (Unit) value;
                ((PulsesFragment) activity).loadPulses(false);
                return instance;
            }
        }
    }
}
