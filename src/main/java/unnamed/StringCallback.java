/*
 * Kotlin Function1 that receives a link URL string and posts a MessageViewUpdate for the stored
 * holder, message, avatar flag and context onto the holder's root view, then returns Unit.
 */
package unnamed;

import android.content.Context;

import com.melroza.gc365.api.ChatMessage;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class StringCallback implements Function1 {
    public final boolean withAvatar;
    public final ChatMessage message;
    public final ReceivedMessageViewHolder presenter;
    public final Context context;

    public StringCallback(ReceivedMessageViewHolder presenter, ChatMessage message, boolean withAvatar, Context context) {
        this.presenter = presenter;
        this.message = message;
        this.withAvatar = withAvatar;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        String linkUrl = (String) obj;
        // A null or non-String argument fails here, through the cast or getClass.
        linkUrl.getClass();
        ReceivedMessageViewHolder holderRef = this.presenter;
        // Posting to the root view queues the update on that view's UI thread, so invoke may be
        // called from any thread.
        holderRef.binding.getRoot().post(new MessageViewUpdate(holderRef, this.message, this.withAvatar, this.context, linkUrl));
        return Unit.INSTANCE;
    }
}
