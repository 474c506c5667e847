/*
 * Immutable pair of a message id and a status text with value semantics, so events compare by
 * content and can serve as map or set keys. The status may be null; equals and hashCode both treat
 * null as a value in its own right.
 */
package unnamed;

/**
 * Value object published on ChatFlows when an upload changes state ("uploading", "sent",
 * "failed", "stopped"...). Two events are equal only when both fields match.
 */
public final class UploadStatusEvent {
    public final long messageId;
    public final String status;

    public UploadStatusEvent(final long messageId, final String status) {
        this.messageId = messageId;
        this.status = status;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UploadStatusEvent)) {
            return false;
        }
        final UploadStatusEvent other = (UploadStatusEvent) o;
        return this.messageId == other.messageId && java.util.Objects.equals(this.status, other.status);
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares; id 5 with a null status hashes to 5 *
        // 31 = 155.
        return Long.hashCode(this.messageId) * 31 + (this.status == null ? 0 : this.status.hashCode());
    }

    @Override
    public final String toString() {
        return "UploadStatusEvent(messageId=" + this.messageId + ", status=" + this.status + ")";
    }
}
