/*
 * Glide listener attached to a chat media load. onResourceReady reads the decoded drawable's
 * intrinsic size and stores it in the process-wide MessageAdapter.sharedCache under cacheKey. When
 * the message already carried a positive width and height, or a sizeHint was supplied, the size is
 * only cached. Otherwise a changed size is written, and the matching card is resized on a later
 * frame: through MessageContentHelper.applyMediaSize for sent media, or a MediaThumbnailRunnable
 * for received thumbnails. Every path returns false, so Glide still delivers the image to its
 * target.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melroza.gc365.api.ChatMessage;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

/**
 * Records the real pixel size of a loaded image or video thumbnail under its cache key in
 * MessageAdapter.sharedCache, and resizes the card when no size was known before the load. Tag 0
 * is a sent image, 1 a sent video thumbnail, any other tag a received video thumbnail.
 */
public final class ImageLoadListener2 implements RequestListener {
    public final ChatMessage message;
    public final Pair sizeHint;
    public final String cacheKey;
    public final Object holder;
    public final byte tag;

    public ImageLoadListener2(ChatMessage message, Pair sizeHint, String cacheKey, Object holder, byte tag) {
        this.message = message;
        this.sizeHint = sizeHint;
        this.cacheKey = cacheKey;
        this.holder = holder;
        this.tag = tag;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        final int width = drawable.getIntrinsicWidth();
        final int height = drawable.getIntrinsicHeight();
        String key = this.cacheKey;
        // Nothing is recorded for a drawable without an intrinsic size (reported as -1 or 0) or
        // for a blank key.
        if (width <= 0 || height <= 0 || key == null || key.trim().isEmpty()) {
            return false;
        }
        ChatMessage message = this.message;
        ConcurrentHashMap cache = MessageAdapter.sharedCache;
        // Both stored dimensions must be non-null and above zero; a message with width 640 and
        // height 0 counts as unknown unless sizeHint is set.
        boolean sizeKnown = (message.getMediaWidth() != null && message.getMediaHeight() != null
                && message.getMediaWidth().intValue() > 0 && message.getMediaHeight().intValue() > 0) || this.sizeHint != null;
        if (sizeKnown) {
            // A size was already used for the layout: it is only cached, the view is not relaid out.
            cache.putIfAbsent(key, new Pair(Integer.valueOf(width), Integer.valueOf(height)));
            return false;
        }
        Pair cached = (Pair) cache.get(key);
        // When the same size is already cached (for example 1080×720 cached and 1080×720 loaded),
        // nothing is rewritten and no resize is posted.
        if (cached != null && ((Number) cached.getFirst()).intValue() == width && ((Number) cached.getSecond()).intValue() == height) {
            return false;
        }
        // put overwrites any older, different size for the key.
        cache.put(key, new Pair(Integer.valueOf(width), Integer.valueOf(height)));
        final View card;
        final ImageView image;
        switch (this.tag) {
            case 0:
                // Tags 0 and 1 need the holder to be a MessageViewHolder and any other tag a
                // ReceivedMessageViewHolder; a mismatch throws ClassCastException.
                card = ((MessageViewHolder) this.holder).binding.cardMediaImage;
                image = ((MessageViewHolder) this.holder).binding.ivMessageImage;
                break;
            case 1:
                card = ((MessageViewHolder) this.holder).binding.cardMediaVideo;
                image = ((MessageViewHolder) this.holder).binding.ivVideoThumbnail;
                break;
            default:
                ReceivedMessageViewHolder received = (ReceivedMessageViewHolder) this.holder;
                received.binding.getRoot().post(new MediaThumbnailRunnable(received, width, height, (byte) 1));
                return false;
        }
        // Resizing is posted, so it runs after the current load callback returns.
        card.post(new Runnable() {
            @Override
            public void run() {
                MessageContentHelper.applyMediaSize(card, image, width, height);
            }
        });
        return false;
    }
}
