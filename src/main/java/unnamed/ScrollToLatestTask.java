/*
 * Smoothly scrolls the chat message list to its last item when the scroll is forced or when the
 * list was not already at the bottom. It does nothing when there are no messages, and it returns
 * Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ActivityChatBinding;
import com.melroza.gc365.ui.activities.ChatActivity;

public final class ScrollToLatestTask implements Function0 {
    public final boolean forceScroll;
    public final boolean atBottom;
    public final ChatActivity activity;

    public ScrollToLatestTask(boolean forceScroll, boolean atBottom, ChatActivity activity) {
        this.forceScroll = forceScroll;
        this.atBottom = atBottom;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // forceScroll wins; otherwise being at the bottom suppresses the scroll. For example,
        // forceScroll false with atBottom true does nothing.
        if (forceScroll || !atBottom) {
            ChatActivity activity = this.activity;
            if (!activity.messages.isEmpty()) {
                ActivityChatBinding binding = activity.binding;
                // A binding or adapter that is not yet assigned throws Kotlin's
                // uninitialized-property exception rather than a null pointer error.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView rvMessages = binding.rvMessages;
                ListAdapter adapter = activity.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }

                // The target is the adapter's last position, its item count minus one.
                rvMessages.smoothScrollToPosition(adapter.getItemCount() - 1);
            }
        }

        return Unit.INSTANCE;
    }
}
