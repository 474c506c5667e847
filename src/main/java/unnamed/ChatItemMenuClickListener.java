/*
 * Callback handed to a file download. Every progress value it receives goes to the static status
 * painter of the holder type that tag selects, along with the type name, style and size fixed at
 * construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Download listener of a file card: each DownloadProgress it gets repaints the card's status.
 * Tag 1 serves a received row (ReceivedMessageViewHolder.updateFileStatus), any other tag a sent
 * row (MessageViewHolder.bindFileStatus).
 */
public final class ChatItemMenuClickListener implements Function1 {
    public final Object holder;
    public final String typeName;
    public final BubbleStyle style;
    public final String fileSize;
    public final byte tag;

    public ChatItemMenuClickListener(Object holder, String typeName, BubbleStyle style, String fileSize, byte tag) {
        this.holder = holder;
        this.typeName = typeName;
        this.style = style;
        this.fileSize = fileSize;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object progress) {
        DownloadProgress downloadProgress = (DownloadProgress) progress;
        // The holder's class must match the tag; a received holder under any tag other than 1
        // fails the cast.
        switch (this.tag) {
            case 1:
                ReceivedMessageViewHolder.updateFileStatus((ReceivedMessageViewHolder) this.holder, this.typeName, this.style, this.fileSize, downloadProgress);
                break;
            default:
                MessageViewHolder.bindFileStatus((MessageViewHolder) this.holder, this.typeName, this.style, this.fileSize, downloadProgress);
                break;
        }
        // Kotlin's Function1 needs a return value, so Unit is returned.
        return Unit.INSTANCE;
    }
}
