/*
 * Value object that pairs a message id with an upload progress int. Equality and the hash both use
 * both fields, so equal events always hash alike.
 */
package unnamed;

public final class UploadProgressEvent {
    public final long messageId;
    public final int progress;

    public UploadProgressEvent(final long messageId, final int progress) {
        this.messageId = messageId;
        this.progress = progress;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UploadProgressEvent)) {
            return false;
        }
        final UploadProgressEvent other = (UploadProgressEvent) o;
        return this.messageId == other.messageId && this.progress == other.progress;
    }

    @Override
    public final int hashCode() {
        // Example: messageId 1 and progress 50 give 1*31 + 50 = 81.
        return Integer.hashCode(this.progress) + Long.hashCode(this.messageId) * 31;
    }

    @Override
    public final String toString() {
        return "UploadProgressEvent(messageId=" + this.messageId + ", progress=" + this.progress + ")";
    }
}
