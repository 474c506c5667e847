/*
 * Long-press handler for message rows. During multi-select it toggles the message. Otherwise it
 * picks an anchor view from the holder type and tag, then passes the message and anchor to the
 * adapter's mediaCallback. It always consumes the press.
 */
package unnamed;

import android.view.View;

import com.melroza.gc365.api.ChatMessage;

/**
 * Long press on a part of a message row. While a selection is active the press toggles the
 * message; otherwise the adapter's media callback opens the message menu anchored at a view. The
 * text, bubble and row presses (sent tags 8, 9, 10; received tags 3, 5, 6) anchor at the bubble;
 * every other tag anchors at the pressed view itself.
 */
public final class MessageLongClickListener implements View.OnLongClickListener {
    public final MessageAdapter adapter;
    public final ChatMessage message;
    public final Object holder;
    public final byte tag;

    public MessageLongClickListener(MessageAdapter adapter, ChatMessage message, Object holder, byte tag) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
        this.tag = tag;
    }

    @Override
    public final boolean onLongClick(View view) {
        MessageAdapter adapter = this.adapter;
        // Selection mode takes precedence: the press toggles the message by id and no menu opens.
        if (adapter.hasSelection()) {
            adapter.toggleSelection(this.message.getId());
            return true;
        }
        View anchor = view;
        Object holder = this.holder;
        // Sent rows (MessageViewHolder) and received rows (ReceivedMessageViewHolder) use
        // different tag numbers for the same parts; any other holder type keeps the pressed view
        // as the anchor.
        if (holder instanceof MessageViewHolder) {
            switch (this.tag) {
                case 8:
                case 9:
                case 10:
                    // Example: tag 9 on a sent row anchors at cardMessage, while tag 3 on a sent
                    // row keeps the pressed view.
                    anchor = ((MessageViewHolder) holder).binding.cardMessage;
                    break;
                default:
                    break;
            }
        } else if (holder instanceof ReceivedMessageViewHolder) {
            switch (this.tag) {
                case 3:
                case 5:
                case 6:
                    anchor = ((ReceivedMessageViewHolder) holder).binding.cardMessage;
                    break;
                default:
                    break;
            }
        }
        ChatActionHandler2 callback = adapter.mediaCallback;
        if (callback != null) {
            callback.invoke(this.message, anchor);
        }
        // The press is consumed even without a callback, so no click follows it.
        return true;
    }
}
