/*
 * View click listener that covers two owners, chosen by mode. For modes 0 and 1, a tap on a
 * message either toggles its selection while a selection is active, or passes the message list to
 * the adapter's action callback. For mode 2, it opens the media viewer's popup menu and gives the
 * chosen item to a handler along with the media id and dialog holder.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;

import com.melroza.gc365.databinding.ActivityMediaViewerBinding;
import com.melroza.gc365.ui.activities.MediaViewerActivity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.PopupMenu;
import android.view.Menu;
import kotlin.jvm.internal.Ref;

/**
 * Modes 0 and 1 are message taps on a MessageAdapter, with item holding a List; mode 2 is the
 * media viewer's more-menu, with item holding a Ref.ObjectRef.
 */
public final class MediaMenuClickListener implements View.OnClickListener {
    public final byte mode;
    public final Object owner;
    public final long messageId;
    public final Object item;

    /**
     * This constructor always sets mode 2, so owner and item are the activity and the dialog
     * holder.
     */
    public MediaMenuClickListener(MediaViewerActivity activity, Ref.ObjectRef dialogHolder, long mediaId) {
        this.mode = 2;
        this.owner = activity;
        this.item = dialogHolder;
        this.messageId = mediaId;
    }

    @Override
    public final void onClick(View view) {
        byte m = this.mode;
        long messageId = this.messageId;
        Object item = this.item;
        switch (m) {
            case 0: {
                MessageAdapter adapter = (MessageAdapter) this.owner;
                // While any message is selected, taps only toggle this message's selection and
                // never fire the action.
                if (adapter.hasSelection()) {
                    adapter.toggleSelection(messageId);
                } else {
                    ChatActionHandler2 callback = adapter.onAction;
                    if (callback != null) {
                        // Mode 0 passes FALSE and mode 1 passes TRUE; with no callback set, the
                        // tap does nothing.
                        callback.invoke((List) item, Boolean.FALSE);
                    }
                }
                return;
            }
            case 1: {
                MessageAdapter adapter = (MessageAdapter) this.owner;
                if (adapter.hasSelection()) {
                    adapter.toggleSelection(messageId);
                } else {
                    ChatActionHandler2 callback = adapter.onAction;
                    if (callback != null) {
                        callback.invoke((List) item, Boolean.TRUE);
                    }
                }
                return;
            }
            default: {
                MediaViewerActivity activity = (MediaViewerActivity) this.owner;
                Ref.ObjectRef dialogHolder = (Ref.ObjectRef) item;
                ActivityMediaViewerBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageButton btnMediaMore = binding.btnMore;
                // Each click builds a new PopupMenu anchored on the more button, with item ids 1
                // and 2 in that order.
                PopupMenu popup = new PopupMenu(activity, btnMediaMore);
                Menu menu = popup.getMenu();
                menu.add(0, 1, 0, "Edit Caption");
                menu.add(0, 2, 1, "Delete Post");
                // The handler gets the activity, the media id and the dialog holder, so it can act
                // on whichever id was chosen.
                popup.setOnMenuItemClickListener(new MultiEventHandler(activity, messageId, dialogHolder));
                // PopupMenu.show does nothing more while the menu is already showing.
                popup.show();
                return;
            }
        }
    }

    /**
     * Modes other than 0 or 1 reach the default branch, which casts this adapter owner to
     * MediaViewerActivity and throws ClassCastException.
     */
    public MediaMenuClickListener(MessageAdapter adapter, long messageId, List list, byte mode) {
        this.mode = mode;
        this.owner = adapter;
        this.messageId = messageId;
        this.item = list;
    }
}
