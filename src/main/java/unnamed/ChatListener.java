/*
 * A single class serves several unrelated callbacks, and the tag fixed at construction chooses the
 * branch each call takes.
 */
package unnamed;

import com.melroza.gc365.api.ChatMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callback picked by tag. Tags 10 to 12 are the upload callbacks MediaUploadManager
 * registers in ChatFlows: 10 (startCallback) cancels the upload of a message id at the user's
 * request, 11 (progressCallback) retries the upload of a message id, 12 (messageCallback) retries
 * the upload of a ChatMessage. Tag 4 formats one sticker tag for the preview ("#tag").
 */
public final class ChatListener implements Function1 {
    public final byte tag;

    public ChatListener(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.tag) {
            case 4:
                // Java string concatenation: "sport" gives "#sport", and a null value gives
                // "#null".
                return "#" + value;
            case 10:
                // Values for tags 10 and 11 must be numbers; they are widened to long message ids.
                MediaUploadManager.stopUpload(((Number) value).longValue(), StopReason.USER_REQUEST);
                return Unit.INSTANCE;
            case 11:
                // No message is passed here, unlike tag 12, which hands over the whole message
                // along with its id.
                MediaUploadManager.retryUpload(((Number) value).longValue(), null);
                return Unit.INSTANCE;
            case 12: {
                ChatMessage message = (ChatMessage) value;
                MediaUploadManager.retryUpload(message.getId(), message);
                return Unit.INSTANCE;
            }
            // Unlisted tags do nothing.
            default:
                return Unit.INSTANCE;
        }
    }
}
