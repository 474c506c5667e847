/*
 * Handles a long press on an in-call chat message: it gives haptic feedback, looks up the value
 * stored for the message's id in ChatUtils.targetLanguages, and opens the chat message menu with a
 * handler bound to this message.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.List;

public final class ChatItemLongClickListener implements View.OnLongClickListener {
    public final MultiTypeAdapter3 callback;
    public final Context context;
    public final ChatClickHandler clickHandler;
    public final InCallChatMessage item;

    public ChatItemLongClickListener(InCallChatMessage inCallChatMessage, Context context, ChatClickHandler chatClickHandler, MultiTypeAdapter3 multiTypeAdapter3) {
        this.item = inCallChatMessage;
        this.context = context;
        this.clickHandler = chatClickHandler;
        this.callback = multiTypeAdapter3;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View v) {
        // Constant 0 is Android's long-press haptic feedback kind.
        v.performHapticFeedback(0);
        List list = ChatUtils.items;
        InCallChatMessage message = this.item;
        long messageId = message.id;
        // The language the message was last translated into, or null when it never was.
        String username = (String) ChatUtils.targetLanguages.get(messageId);
        Context context = this.context;
        ChatUtils.showChatMessageMenu(context, username, new ChatMenuActionHandler(this.clickHandler, this.callback, context, message, (byte) 0));
        // Returning true consumes the long press, so the view does not also handle it as a normal
        // click.
        return true;
    }
}
