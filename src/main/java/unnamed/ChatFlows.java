/*
 * Process-wide hub for chat upload events: volatile callback slots that other code fills, and two
 * shared flows, each exposed through a read-only view. notifyUploadProgress reports to one
 * callback and then emits an "uploading" status for that chat, while emitStatus emits whatever
 * state it is given. Because replay is 0, an event emitted while nothing is collecting
 * statusSource is not kept for collectors that arrive later.
 */
package unnamed;

import com.melroza.gc365.api.ChatMessage;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public abstract class ChatFlows {

    /**
     * The callback slots are volatile so that a value set on one thread is seen by the thread that
     * emits. Each use copies the slot into a local before checking it for null.
     */
    public static volatile Function1 startCallback;

    public static volatile Function1 progressCallback;

    public static volatile Function1 messageCallback;

    public static final MutableSharedFlow progressChannel;
    /**
     * Collectors subscribe here; the view cannot be used to emit.
     */
    public static final SharedFlow progressSource;

    public static final MutableSharedFlow statusChannel;

    public static final SharedFlow statusSource;

    static {
        // Both flows are created the same way, with a 64-event buffer. The result of tryEmit
        // is never checked, so an event it does not accept is lost.
        MutableSharedFlow ch = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.SUSPEND);
        progressChannel = ch;
        progressSource = FlowKt.asSharedFlow(ch);

        MutableSharedFlow sc = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.SUSPEND);
        statusChannel = sc;
        statusSource = FlowKt.asSharedFlow(sc);
    }

    public static void emitStatus(long chatId, String state) {
        statusChannel.tryEmit(new UploadStatusEvent(chatId, state));
    }

    public static void notifyUploadProgress(long chatId, ChatMessage message) {
        // A message reaches messageCallback only when the message and the slot are both non-null.
        // Otherwise progressCallback gets only the chat id, so a message sent while
        // messageCallback is unset is reduced to its id.
        if (message != null && messageCallback != null) {
            // The slot is read again into a local, so clearing it to null on another thread after
            // the check above cannot cause a NullPointerException at the call.
            Function1 callback = messageCallback;
            if (callback != null) {
                callback.invoke(message);
            }
        } else {
            Function1 callback = progressCallback;
            if (callback != null) {
                callback.invoke(chatId);
            }
        }
        statusChannel.tryEmit(new UploadStatusEvent(chatId, "uploading"));
    }

}
