/*
 * Click listener for received chat messages whose kind byte selects the action: kinds 0 to 2 open
 * a media album at a given item from one of three album views, and any other kind, which the
 * four-argument constructor always sets to 3, toggles or fetches a translation of the message. The
 * payload and binding fields are untyped, and each kind casts them differently.
 */
package unnamed;

import android.view.View;

import com.melroza.gc365.databinding.ItemMessageReceivedBinding;
import com.melroza.gc365.databinding.LayoutMediaAlbumGridBinding;

import java.util.List;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

public final class MediaAlbumClickListener implements View.OnClickListener {
    public final byte kind;
    public final long messageId;
    public final Object payload;
    public final MessageAdapter holder;
    public final Object binding;

    /**
     * Translation constructor: payload holds the view holder, the holder field holds the adapter
     * and binding holds the source language string.
     */
    public MediaAlbumClickListener(long j, ReceivedMessageViewHolder receivedMessageViewHolder, MessageAdapter messageAdapter, String str) {
        this.kind = 3;
        this.messageId = j;
        this.payload = receivedMessageViewHolder;
        this.holder = messageAdapter;
        this.binding = str;
    }

    /**
     * Album constructor: payload holds the media list and binding the album grid binding; b
     * chooses the album view, 0 to 2.
     */
    public MediaAlbumClickListener(MessageAdapter messageAdapter, long j, List list, LayoutMediaAlbumGridBinding layoutMediaAlbumGridBinding, byte b) {
        this.kind = b;
        this.holder = messageAdapter;
        this.messageId = j;
        this.payload = list;
        this.binding = layoutMediaAlbumGridBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.kind;
        long j = this.messageId;
        MessageAdapter messageAdapter = this.holder;
        Object obj = this.binding;
        Object obj2 = this.payload;
        switch (b) {
            case 0:
                List list = (List) obj2;
                LayoutMediaAlbumGridBinding layoutMediaAlbumGridBinding = (LayoutMediaAlbumGridBinding) obj;
                // While the adapter is in selection mode a tap toggles this message's selection
                // instead of opening the album.
                if (messageAdapter.hasSelection()) {
                    messageAdapter.toggleSelection(j);
                    return;
                }
                ChatCallbacks chatCallbacks = messageAdapter.retryHandler;
                if (chatCallbacks != null) {
                    // Opens the album at index 0, passing the front card view to the callback.
                    chatCallbacks.invoke(list, 0, layoutMediaAlbumGridBinding.cardFanFront);
                    return;
                }
                return;
            case 1:
                List list2 = (List) obj2;
                LayoutMediaAlbumGridBinding layoutMediaAlbumGridBinding2 = (LayoutMediaAlbumGridBinding) obj;
                if (messageAdapter.hasSelection()) {
                    messageAdapter.toggleSelection(j);
                    return;
                }
                ChatCallbacks chatCallbacks2 = messageAdapter.retryHandler;
                if (chatCallbacks2 != null) {
                    // The middle card opens index 1, falling back to 0 for a single-item list so
                    // the index never exceeds the list.
                    chatCallbacks2.invoke(list2, list2.size() > 1 ? 1 : 0, layoutMediaAlbumGridBinding2.cardFanMiddle);
                    return;
                }
                return;
            case 2:
                List list3 = (List) obj2;
                LayoutMediaAlbumGridBinding layoutMediaAlbumGridBinding3 = (LayoutMediaAlbumGridBinding) obj;
                if (messageAdapter.hasSelection()) {
                    messageAdapter.toggleSelection(j);
                    return;
                }
                ChatCallbacks chatCallbacks3 = messageAdapter.retryHandler;
                if (chatCallbacks3 != null) {
                    chatCallbacks3.invoke(list3, 0, layoutMediaAlbumGridBinding3.cardMediaAlbumRoot);
                    return;
                }
                return;
            default:
                ReceivedMessageViewHolder receivedMessageViewHolder = (ReceivedMessageViewHolder) obj2;
                ItemMessageReceivedBinding itemMessageReceivedBinding = receivedMessageViewHolder.binding;
                String sourceLang = (String) obj;
                List list4 = ChatUtils.entries;
                // A translation already in flight for this id makes the click a no-op, so repeated
                // taps do not launch parallel requests.
                if (ChatUtils.pendingIds.contains(Long.valueOf(j))) {
                    break;
                }
                boolean showingTranslation = ChatUtils.isShowingTranslation(j);
                String cachedTranslation = ChatUtils.getCachedTranslation(j);
                // A visible translation is hidden by toggling, and the row is refreshed with the
                // PAYLOAD_TRANSLATION payload so only that part rebinds instead of the whole item.
                if (showingTranslation) {
                    ChatUtils.toggleTranslation(j);
                    int bindingAdapterPosition = receivedMessageViewHolder.getBindingAdapterPosition();
                    // -1 is RecyclerView.NO_POSITION, returned when the holder is no longer bound
                    // to an adapter position.
                    if (bindingAdapterPosition != -1) {
                        messageAdapter.notifyItemChanged(bindingAdapterPosition, CollectionsKt.listOf("PAYLOAD_TRANSLATION"));
                    }
                } else if (cachedTranslation == null || StringsKt.isBlank(cachedTranslation)) {
                    // With no cached text, the globe is hidden (INVISIBLE, keeping its space) and
                    // the progress bar shown while TranslateMessageTask fetches the translation on
                    // the main dispatcher.
                    itemMessageReceivedBinding.btnTranslateGlobe.setVisibility(4);
                    itemMessageReceivedBinding.pbTranslateProgress.setVisibility(0);
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TranslateMessageTask(receivedMessageViewHolder, j, sourceLang, messageAdapter, null));
                } else {
                    // A cached translation is shown without a new request by toggling and
                    // refreshing the row.
                    ChatUtils.toggleTranslation(j);
                    int bindingAdapterPosition2 = receivedMessageViewHolder.getBindingAdapterPosition();
                    if (bindingAdapterPosition2 != -1) {
                        messageAdapter.notifyItemChanged(bindingAdapterPosition2, CollectionsKt.listOf("PAYLOAD_TRANSLATION"));
                    }
                }
                break;
        }
    }
}
