/*
 * Runnable posted with a `ChatActivity` message position. It looks up that position's view holder
 * in `rvMessages` and animates the row's view. A position with no bound view holder is skipped
 * silently, and a binding that was never set throws the Kotlin uninitialized-property exception.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ActivityChatBinding;
import com.melroza.gc365.ui.activities.ChatActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dims one message row to 0.35 alpha over 120 ms, then passes the view to an ActionRunnable.
 * Kind 0 uses end action 6 and any other kind uses 5.
 */
public final class MessageHighlighter implements Runnable {
    public final byte kind;
    public final ChatActivity activity;
    public final int position;

    /**
     * n is the adapter position that is looked up when the runnable runs, not when it is created.
     */
    public MessageHighlighter(final ChatActivity activity, final int n, final byte kind) {
        this.kind = kind;
        this.activity = activity;
        position = n;
    }

    @Override
    public final void run() {
        final byte kind = this.kind;
        final int position = this.position;
        final ChatActivity activity = this.activity;
        switch (kind) {
            case 0:
                final ActivityChatBinding binding = activity.binding;
                if (binding != null) {
                    // `findViewHolderForAdapterPosition` returns null when no laid-out holder
                    // matches, and the method then returns without animating.
                    final RecyclerView.ViewHolder holder = binding.rvMessages.findViewHolderForAdapterPosition(position);
                    if (holder != null) {
                        final View itemView = holder.itemView;
                        if (itemView != null) {
                            // No starting alpha is set, so the fade begins from the view's current
                            // alpha. The end action runs only once the animation finishes.
                            itemView.animate().alpha(0.35F).setDuration(120L).withEndAction(new ActionRunnable(itemView, (byte) 6)).start();
                        }
                    }
                    return;
                } else {
                    // This call always throws; `throw null` only ends the branch for the compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Same lookup and fade as kind 0; only the `ActionRunnable` tag differs.
            default:
                final ActivityChatBinding otherBinding = activity.binding;
                if (otherBinding != null) {
                    final RecyclerView.ViewHolder holder = otherBinding.rvMessages.findViewHolderForAdapterPosition(position);
                    if (holder != null) {
                        final View itemView = holder.itemView;
                        if (itemView != null) {
                            itemView.animate().alpha(0.35F).setDuration(120L).withEndAction(new ActionRunnable(itemView, (byte) 5)).start();
                        }
                    }
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
