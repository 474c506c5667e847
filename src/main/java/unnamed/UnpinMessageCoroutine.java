/*
 * Coroutine body for launch, written as a two-argument function. It receives the scope and the
 * continuation and returns whatever the chosen suspend helper returns, which may be the suspension
 * marker. The tag chooses between the plain unpin and the animated one.
 */
package unnamed;

import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.ui.activities.ChatActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launch block of the chat's unpin actions. Tag 0 unpins the shown pinned message (banner click);
 * tag 2 unpins the pinned message from the chat menu and fades out the banner.
 */
public final class UnpinMessageCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final byte tag;
    public final ChatActivity activity;
    public final ChatMessage message;

    public UnpinMessageCoroutine(ChatActivity activity, ChatMessage message, Continuation continuation, byte tag) {
        this.tag = tag;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Only tag 0 takes the plain path; tag 2 and any other value go to
        // unpinMessageWithAnimation.
        switch (this.tag) {
            case 0:
                // The launch continuation is passed on so the helper can suspend and later resume
                // the coroutine.
                return UnpinMessageCoroutineKt.unpinMessage(this.activity, this.message, continuation);
            default:
                return UnpinMessageCoroutineKt.unpinMessageWithAnimation(this.activity, this.message, continuation);
        }
    }
}
