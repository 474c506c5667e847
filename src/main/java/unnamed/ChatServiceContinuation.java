/*
 * Suspension frame for BackgroundChatService.pollRecentChats. It keeps the resumed result, a label
 * word and the saved pendingText and flag between suspensions. On resumption it re-enters
 * pollRecentChats with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.melroza.gc365.BackgroundChatService;

public final class ChatServiceContinuation extends ContinuationImpl {
    public Object result;
    public String pendingText;
    public boolean savedFlag;
    public int state;
    public final BackgroundChatService service;

    public ChatServiceContinuation(BackgroundChatService backgroundChatService, Continuation continuation) {
        super(continuation);
        this.service = backgroundChatService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is the usual resume marker that a Kotlin suspend function checks so it
        // reuses this frame instead of allocating a new one.
        this.state |= Integer.MIN_VALUE;
        int i = BackgroundChatService.IDLE_STATE;
        return this.service.pollRecentChats(null, false, this);
    }
}
