/*
 * Glide listener that records a received image's decoded size in MessageAdapter.sharedCache, keyed
 * by primaryKey or else fallbackKey, and asks the view holder to resize its thumbnail when the
 * message had no size beforehand. It returns false from both callbacks, so Glide still delivers
 * the result or failure to the target as usual.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melroza.gc365.api.ChatMessage;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.text.StringsKt;
import kotlin.Pair;

public final class ImageSizeCacheListener implements RequestListener {
    public final String fallbackKey;
    public final ReceivedMessageViewHolder holder;
    public final ChatMessage message;
    public final String primaryKey;
    public final Pair sizeHint;

    public ImageSizeCacheListener(ChatMessage chatMessage, Pair gradientColors, String str, String str2, ReceivedMessageViewHolder receivedMessageViewHolder) {
        this.message = chatMessage;
        this.sizeHint = gradientColors;
        this.primaryKey = str;
        this.fallbackKey = str2;
        this.holder = receivedMessageViewHolder;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onLoadFailed(GlideException glideException, Object obj, Target target, boolean z) {
        return false;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean z) {
        Drawable drawable = (Drawable) resource;
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // Drawables without a positive intrinsic size, such as color drawables, carry no usable
        // dimensions and are skipped.
        if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
            return false;
        }
        ChatMessage chatMessage = this.message;
        Integer mediaWidth = chatMessage.getMediaWidth();
        String str = this.primaryKey;
        String str2 = this.fallbackKey;
        // With positive media dimensions on the message or a non-null sizeHint, the decoded size
        // is only stored, under a non-blank key that has no entry yet, and no resize is posted.
        if ((mediaWidth != null && chatMessage.getMediaHeight() != null && chatMessage.getMediaWidth().intValue() > 0 && chatMessage.getMediaHeight().intValue() > 0) || this.sizeHint != null) {
            if (str == null) {
                str = str2;
            }
            if (str != null && !StringsKt.isBlank(str)) {
                ConcurrentHashMap concurrentHashMap2 = MessageAdapter.sharedCache;
                if (!concurrentHashMap2.containsKey(str)) {
                    concurrentHashMap2.put(str, new Pair(intrinsicWidth, intrinsicHeight));
                }
            }
        } else {
            ConcurrentHashMap concurrentHashMap = MessageAdapter.sharedCache;
            Pair gradientColors = (Pair) concurrentHashMap.get(str != null ? str : str2);
            // Otherwise a cached size equal to the decoded one means nothing changed; for example
            // a cached 800×600 and a decoded 800×600 return without posting.
            if (gradientColors != null && ((Number) gradientColors.getFirst()).intValue() == intrinsicWidth && ((Number) gradientColors.getSecond()).intValue() == intrinsicHeight) {
                return false;
            }
            if (str != null) {
                str2 = str;
            }
            concurrentHashMap.put(str2, new Pair(intrinsicWidth, intrinsicHeight));
            ReceivedMessageViewHolder receivedMessageViewHolder = this.holder;
            // The resize is posted to the root view's message queue rather than applied inside the
            // Glide callback.
            receivedMessageViewHolder.binding.getRoot().post(new MediaThumbnailRunnable(receivedMessageViewHolder, intrinsicWidth, intrinsicHeight, (byte) 0));
        }
        return false;
    }
}
