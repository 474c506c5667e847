package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Called by MarkdownFormatter when a spoiler in a message is revealed: the row is rebound so the
 * revealed text shows. Every tag does the same.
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
        int position = this.holder.getBindingAdapterPosition();
        // A holder that is no longer bound reports NO_POSITION and is not refreshed.
        if (position != RecyclerView.NO_POSITION) {
            this.adapter.notifyItemChanged(position);
        }
        return Unit.INSTANCE;
    }
}
