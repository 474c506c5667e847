/*
 * Function0 handed to the text formatter. When invoked, it builds a Callback2 with tag 11 over the
 * same adapter and holder, runs it, and returns its result.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

/**
 * Called by MarkdownFormatter when a spoiler in a message is revealed: the row is rebound so the
 * revealed text shows, through Callback2 11. Every tag does the same.
 */
public final class MessageTextCallback implements Function0 {
    public final MessageAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final byte tag;

    public MessageTextCallback(MessageAdapter adapter, RecyclerView.ViewHolder holder, byte tag) {
        this.adapter = adapter;
        this.holder = holder;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        // A fresh Callback2 is built on each call, so nothing carries over between reveals.
        return new Callback2(this.adapter, this.holder, (byte) 11).invoke();
    }
}
