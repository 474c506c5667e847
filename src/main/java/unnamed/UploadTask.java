/*
 * Records one media upload queued for a chat message. Content fields are fixed at construction,
 * while status, progress and autoResumable change as the upload runs and start as UPLOADING, 0 and
 * true. The constructor takes a bit mask that replaces optional arguments with defaults. equals,
 * hashCode and toString cover all thirteen fields, the mutable ones included.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final /* data */ class UploadTask {
    public final long messageId;
    public final String clientId;
    public final String recipient;
    public final File file;
    public final String mimeType;
    public final String caption;
    public final Long replyToId;
    public final boolean isViewOnce;
    public final String timeCapsuleUnlockAt;
    /**
     * status, progress and autoResumable feed equals and hashCode, so they must not change while
     * the task is a key in a hash-based collection.
     */
    public UploadState status;
    public int progress;
    public boolean autoResumable;
    public final String aiChatMode;

    // Set bits in defaultsMask replace the matching optional argument with its default value.
    public UploadTask(long messageId, String clientId, String recipient, File file, String mimeType, String caption, Long replyToId, boolean isViewOnce, String timeCapsuleUnlockAt, String aiChatMode, int defaultsMask) {
        // getClass on recipient and mimeType throws NullPointerException when either is null;
        // clientId and file are not checked here, but equals and hashCode dereference them.
        recipient.getClass();
        mimeType.getClass();
        // Bits 0x20, 0x40, 0x80, 0x100 and 0x1000 reset caption, replyToId, isViewOnce,
        // timeCapsuleUnlockAt and aiChatMode; with mask 0x60 the caption and reply id become null
        // while isViewOnce keeps the passed value.
        String resolvedCaption = (defaultsMask & 0x20) != 0 ? null : caption;
        Long resolvedReplyToId = (defaultsMask & 0x40) != 0 ? null : replyToId;
        boolean resolvedViewOnce = (defaultsMask & 0x80) != 0 ? false : isViewOnce;
        String resolvedUnlockAt = (defaultsMask & 0x100) != 0 ? null : timeCapsuleUnlockAt;
        String resolvedAiChatMode = (defaultsMask & 0x1000) != 0 ? null : aiChatMode;
        this.messageId = messageId;
        this.clientId = clientId;
        this.recipient = recipient;
        this.file = file;
        this.mimeType = mimeType;
        this.caption = resolvedCaption;
        this.replyToId = resolvedReplyToId;
        this.isViewOnce = resolvedViewOnce;
        this.timeCapsuleUnlockAt = resolvedUnlockAt;
        // Every new task starts uploading, at 0 progress and resumable, whatever the arguments.
        this.status = UploadState.UPLOADING;
        this.progress = 0;
        this.autoResumable = true;
        this.aiChatMode = resolvedAiChatMode;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof UploadTask) {
                UploadTask other = (UploadTask) o;
                // Nullable fields use Intrinsics.areEqual, which treats two nulls as equal, and
                // the chain stops at the first mismatch.
                if (messageId == other.messageId && clientId.equals(other.clientId)
                        && Intrinsics.areEqual(recipient, other.recipient) && file.equals(other.file)
                        && Intrinsics.areEqual(mimeType, other.mimeType) && Intrinsics.areEqual(caption, other.caption)
                        && Intrinsics.areEqual(replyToId, other.replyToId) && isViewOnce == other.isViewOnce
                        && Intrinsics.areEqual(timeCapsuleUnlockAt, other.timeCapsuleUnlockAt)
                        && status == other.status && progress == other.progress
                        && autoResumable == other.autoResumable && Intrinsics.areEqual(aiChatMode, other.aiChatMode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = ((Long.hashCode(messageId) * 31 + clientId.hashCode()) * 31
                + recipient.hashCode()) * 31;
        result = ((file.hashCode() + result) * 31 + mimeType.hashCode()) * 31;
        String caption = this.caption;
        // A null optional field adds 0 before the multiply.
        result = (result + (caption == null ? 0 : caption.hashCode())) * 31;
        Long replyToId = this.replyToId;
        result = ((result + (replyToId == null ? 0 : replyToId.hashCode())) * 31 + Boolean.hashCode(isViewOnce)) * 31;
        String timeCapsuleUnlockAt = this.timeCapsuleUnlockAt;
        result = (result + (timeCapsuleUnlockAt == null ? 0 : timeCapsuleUnlockAt.hashCode())) * 31;
        result = (status.hashCode() + result) * 31;
        result = ((result + Integer.hashCode(progress)) * 31 + Boolean.hashCode(autoResumable)) * 31;
        String aiChatMode = this.aiChatMode;
        return result + (aiChatMode != null ? aiChatMode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        UploadState status = this.status;
        int progress = this.progress;
        boolean autoResumable = this.autoResumable;
        StringBuilder builder = new StringBuilder("UploadTask(messageId=").append(messageId).append(", clientId=").append(clientId);
        builder.append(", recipient=");
        builder.append(recipient);
        builder.append(", file=");
        builder.append(file);
        builder.append(", mimeType=").append(mimeType).append(", caption=").append(caption);
        return builder.append(", replyToId=").append(replyToId).append(", isViewOnce=").append(isViewOnce)
                .append(", timeCapsuleUnlockAt=").append(timeCapsuleUnlockAt).append(", status=").append(status)
                .append(", progress=").append(progress).append(", autoResumable=").append(autoResumable)
                .append(", aiChatMode=").append(aiChatMode).append(")").toString();
    }
}
