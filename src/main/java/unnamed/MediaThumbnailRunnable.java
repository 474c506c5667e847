/*
 * Runnable that applies a given width and height to the media views of a received-message holder.
 * Mode 0 sizes the image card and image view, and any other mode sizes the video card and its
 * thumbnail. The sizes are captured at construction, so the runnable can be posted and run later
 * on the holder's views.
 */
package unnamed;

import com.melroza.gc365.databinding.ItemMessageReceivedBinding;

import java.util.concurrent.ConcurrentHashMap;

public final class MediaThumbnailRunnable implements Runnable {
    public final byte mode;
    public final ReceivedMessageViewHolder holder;
    public final int width;
    public final int height;

    public MediaThumbnailRunnable(ReceivedMessageViewHolder holder, int width, int height, byte mode) {
        this.mode = mode;
        this.holder = holder;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        int height = this.height;
        int width = this.width;
        ReceivedMessageViewHolder holder = this.holder;
        switch (mode) {
            case 0:
                ConcurrentHashMap concurrentHashMap = MessageAdapter.sharedCache;
                ItemMessageReceivedBinding itemMessageReceivedBinding = holder.binding;
                // The card and the inner view are passed together, so applyMediaSize sizes both
                // from the same width and height.
                MessageContentHelper.applyMediaSize(itemMessageReceivedBinding.cardMediaImage, itemMessageReceivedBinding.ivMessageImage, width, height);
                return;
            default:
                ConcurrentHashMap concurrentHashMap2 = MessageAdapter.sharedCache;
                ItemMessageReceivedBinding itemMessageReceivedBinding2 = holder.binding;
                MessageContentHelper.applyMediaSize(itemMessageReceivedBinding2.cardMediaVideo, itemMessageReceivedBinding2.ivVideoThumbnail, width, height);
                return;
        }
    }
}
