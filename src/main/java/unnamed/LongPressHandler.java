/*
 * Long-press listener shared by four row types; the kind byte picks the behaviour and decides how
 * the three untyped references are cast. A conversation row toggles its selection, and two sticker
 * rows pass the press to a callback held by the adapter. A media album either toggles selection of
 * its first message or passes that message to the media callback. It returns true when it handles
 * the press, and false only when the album list is empty.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.api.RecentChat;
import com.melroza.gc365.databinding.LayoutMediaAlbumGridBinding;
import com.melroza.gc365.stickers.StickerItem;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import unnamed.ConversationListAdapter.ConversationViewHolder;

public final class LongPressHandler implements View.OnLongClickListener {
    public final byte kind;
    public final Object owner;
    public final Object presenter;
    public final Object item;

    /**
     * owner, presenter and item mean different things for each kind, and callers must pass the
     * types that onLongClick casts them to.
     */
    public LongPressHandler(Object owner, Object presenter, Object item, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        byte b = this.kind;
        Object presenterRef = this.presenter;
        Object ownerRef = this.owner;
        Object itemRef = this.item;
        switch (b) {
            case 0:
                ConversationViewHolder conversationViewHolder = (ConversationViewHolder) ownerRef;
                ConversationListAdapter conversationListAdapter = (ConversationListAdapter) presenterRef;
                RecentChat recentChat = (RecentChat) itemRef;
                // Haptic feedback comes first. The selection is then toggled by username, and the
                // updated selection goes to onItemClick when it is set.
                conversationViewHolder.binding.getRoot().performHapticFeedback(0);
                conversationListAdapter.toggleSelection(recentChat.getUsername());
                Function1 function1 = conversationListAdapter.onItemClick;
                if (function1 != null) {
                    function1.invoke(conversationListAdapter.getSelectedChats());
                }
                return true;
            case 1:
                MultiTypeAdapter2 multiTypeAdapter2 = (MultiTypeAdapter2) ownerRef;
                StickerItem stickerItem = (StickerItem) presenterRef;
                StickerRowBinding stickerRowBinding = (StickerRowBinding) itemRef;
                // The adapter's defaultKey holds the sticker callback, cast to StickerClickHandler
                // here and to Function2 in kind 2. The callback receives the sticker together with
                // the row's root view.
                StickerClickHandler stickerClickHandler = (StickerClickHandler) multiTypeAdapter2.defaultKey;
                FrameLayout root_2 = stickerRowBinding.binding.getRoot();
                // getClass() throws NullPointerException for a null root before the callback is
                // invoked.
                root_2.getClass();
                stickerClickHandler.invoke(stickerItem, root_2);
                return true;
            case 2:
                MultiTypeAdapter2 multiTypeAdapter22 = (MultiTypeAdapter2) ownerRef;
                StickerItem stickerItem2 = (StickerItem) presenterRef;
                StickerRowHolder stickerRowHolder = (StickerRowHolder) itemRef;
                Function2 stickerRowAction = (Function2) multiTypeAdapter22.defaultKey;
                FrameLayout root_22 = stickerRowHolder.binding.getRoot();
                root_22.getClass();
                stickerRowAction.invoke(stickerItem2, root_22);
                return true;
            default:
                // Any kind other than 0 to 2 ends up here and uses the first message of the album
                // list.
                List list = (List) ownerRef;
                MessageAdapter messageAdapter = (MessageAdapter) presenterRef;
                LayoutMediaAlbumGridBinding layoutMediaAlbumGridBinding = (LayoutMediaAlbumGridBinding) itemRef;
                ChatMessage chatMessage = (ChatMessage) CollectionsKt.firstOrNull(list);
                if (chatMessage != null) {
                    // While messages are selected, a long press toggles the first message's
                    // selection. Otherwise mediaCallback, if set, receives that message and the
                    // album card's root view.
                    if (messageAdapter.hasSelection()) {
                        messageAdapter.toggleSelection(chatMessage.getId());
                    } else {
                        ChatActionHandler2 chatActionHandler2 = messageAdapter.mediaCallback;
                        if (chatActionHandler2 != null) {
                            LinearLayout linearLayout = layoutMediaAlbumGridBinding.cardMediaAlbumRoot;
                            linearLayout.getClass();
                            chatActionHandler2.invoke(chatMessage, linearLayout);
                        }
                    }
                    return true;
                }
                // An empty list leaves the press unconsumed.
                return false;
        }
    }
}
