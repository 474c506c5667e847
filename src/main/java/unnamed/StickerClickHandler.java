/*
 * Sticker callback taking a StickerItem and the touched view, with mode choosing the behavior:
 * mode 0 plays a short press animation, records the sticker as recent and hands it to the panel's
 * onStickerSelected, while any other mode opens a preview dialog with the sticker's name, tags and
 * full-size image plus favorite and send buttons. Both paths need the panel's stickerManager to be
 * initialized and return Unit.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melroza.gc365.R;
import com.melroza.gc365.stickers.StickerItem;
import com.melroza.gc365.stickers.StickerManager;
import com.melroza.gc365.ui.activities.ChatActivity;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import androidx.appcompat.app.AlertDialog;

public final class StickerClickHandler implements Function2 {
    public final byte mode;
    public final EmojiPanelController host;

    public StickerClickHandler(EmojiPanelController emojiPanelController, byte b) {
        this.mode = b;
        this.host = emojiPanelController;
    }

    @Override
    public final Object invoke(Object item, Object view) {
        byte b = this.mode;
        StickerItem stickerItem = (StickerItem) item;
        Unit unit = Unit.INSTANCE;
        EmojiPanelController emojiPanelController = this.host;
        View view2 = (View) view;
        switch (b) {
            case 0:
                view2.performHapticFeedback(1);
                // Scales the view to 85% over 60 ms; ActionRunnable with type 7 runs when that
                // animation ends.
                view2.animate().scaleX(0.85f).scaleY(0.85f).setDuration(60L).withEndAction(new ActionRunnable(view2, (byte) 7)).start();
                StickerManager stickerManager = emojiPanelController.stickerManager;
                if (stickerManager == null) {
                    // Kotlin lateinit check: an unset stickerManager throws
                    // UninitializedPropertyAccessException here, so the throw null after it is
                    // never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("stickerManager");
                    throw null;
                }
                stickerManager.addRecent(stickerItem.getId());
                emojiPanelController.onStickerSelected.invoke(stickerItem);
                return unit;
            default:
                view2.performHapticFeedback(0);
                ChatActivity chatActivity = emojiPanelController.chatActivity;
                StickerManager stickerManager2 = emojiPanelController.stickerManager;
                if (stickerManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stickerManager");
                    throw null;
                }
                // Favorite status is read once when the dialog opens, to label the favorite
                // button.
                boolean isFavorite = stickerManager2.isFavorite(stickerItem.getId());
                View dialogView = LayoutInflater.from(chatActivity).inflate(R.layout.dialog_sticker_preview, null);
                ImageView imageView = (ImageView) dialogView.findViewById(R.id.ivPreviewSticker);
                TextView textView = (TextView) dialogView.findViewById(R.id.tvPreviewName);
                TextView textView2 = (TextView) dialogView.findViewById(R.id.tvPreviewTags);
                TextView textView3 = (TextView) dialogView.findViewById(R.id.btnPreviewFavorite);
                TextView textView4 = (TextView) dialogView.findViewById(R.id.btnPreviewSend);
                textView.setText(stickerItem.getName());
                // Shows at most six tags joined by ", "; with limit -1 there is no truncation
                // marker, so eight tags become the first six with no ellipsis.
                textView2.setText(CollectionsKt.joinToString(CollectionsKt.take(stickerItem.getTags(), 6), ", ", "", "", -1, "...", new ChatListener((byte) 4)));
                textView3.setText(isFavorite ? "★ Favorited" : "☆ Add to Favorites");
                ((RequestBuilder) Glide.with(chatActivity).load(stickerItem.getFullAssetUri()).diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView);
                Dialog dialog = new AlertDialog.Builder(chatActivity).setView(dialogView).create();
                Window window = dialog.getWindow();
                if (window != null) {
                    // Color 0 is fully transparent, so the dialog window shows only the inflated
                    // layout's own background.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                // The favorite button's listener receives its own TextView and the send button's
                // listener receives the dialog; both also get the panel and the sticker.
                textView3.setOnClickListener(new MultiActionClickListener(emojiPanelController, stickerItem, textView3, (byte) 4));
                textView4.setOnClickListener(new MultiActionClickListener(dialog, emojiPanelController, stickerItem, (byte) 5));
                dialog.show();
                return unit;
        }
    }
}
