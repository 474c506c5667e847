/*
 * Deferred action that, when invoked, launches a BulkChatActionCoroutine in the chat list
 * fragment's view lifecycle scope with the stored posts and position. actionId selects the mode
 * handed to the coroutine: 0 passes 0, and any other value passes 1. Because the scope belongs to
 * the fragment's view lifecycle, the coroutine is cancelled when that view is destroyed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.util.List;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class FeedLifecycleLauncher implements Function0 {
    public final byte actionId;
    public final ChatListFragment fragment;
    public final List posts;
    public final int position;

    public FeedLifecycleLauncher(ChatListFragment chatListFragment, List list, int i, byte b) {
        this.actionId = b;
        this.fragment = chatListFragment;
        this.posts = list;
        this.position = i;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.actionId) {
            case 0:
                ChatListFragment chatListFragment = this.fragment;
                androidx.lifecycle.LifecycleOwner viewLifecycleOwner = chatListFragment.getViewLifecycleOwner();
                // getClass() serves only as a null check, so a null owner throws before anything
                // is launched.
                viewLifecycleOwner.getClass();
                // launch returns at once; invoke yields Unit without waiting for the coroutine to
                // finish.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BulkChatActionCoroutine(this.posts, chatListFragment, this.position, null, (byte) 0));
                return unit;
            default:
                ChatListFragment chatListFragment2 = this.fragment;
                androidx.lifecycle.LifecycleOwner viewLifecycleOwner2 = chatListFragment2.getViewLifecycleOwner();
                viewLifecycleOwner2.getClass();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BulkChatActionCoroutine(this.posts, chatListFragment2, this.position, null, (byte) 1));
                return unit;
        }
    }
}
