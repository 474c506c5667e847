/*
 * Immutable value describing a quoted pulse: its id, media type, media URL, caption, a reaction
 * flag and content text. Equality, hashing and toString compare or print every field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class PulseQuoteData {
    public final long pulseId;
    public final String mediaType;
    public final String mediaUrl;
    public final String caption;
    public final boolean isReaction;
    public final String content;

    /**
     * The arguments come in a different order from the fields: the four strings first, then
     * isReaction, with pulseId last.
     */
    public PulseQuoteData(String mediaType, String mediaUrl, String caption, String content, boolean isReaction, long pulseId) {
        super();
        this.pulseId = pulseId;
        this.mediaType = mediaType;
        this.mediaUrl = mediaUrl;
        this.caption = caption;
        this.isReaction = isReaction;
        this.content = content;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PulseQuoteData)) {
            return false;
        }
        PulseQuoteData that = (PulseQuoteData) other;
        // The id is checked first because a long comparison is the cheapest way to rule out most
        // mismatches.
        if (this.pulseId != that.pulseId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaType, that.mediaType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaUrl, that.mediaUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.caption, that.caption)) {
            return false;
        }
        if (this.isReaction != that.isReaction) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, that.content)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // mediaType, mediaUrl and caption are hashed null-safely with Objects.hashCode. content is
        // dereferenced directly, so it must not be null.
        int result = Long.hashCode(this.pulseId) * 31;
        result = (result + Objects.hashCode(this.mediaType)) * 31;
        result = (result + Objects.hashCode(this.mediaUrl)) * 31;
        result = (result + Objects.hashCode(this.caption)) * 31;
        result = (result + Boolean.hashCode(this.isReaction)) * 31;
        result = result + this.content.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Prints the fields in declaration order, starting with PulseQuoteData(pulseId=...
        StringBuilder builder = new StringBuilder("PulseQuoteData(pulseId=").append(this.pulseId).append(", mediaType=").append(this.mediaType);
        StringFormatter.appendStrings(builder, ", mediaUrl=", this.mediaUrl, ", caption=", this.caption);
        builder.append(", isReaction=").append(this.isReaction).append(", content=").append(this.content).append(")");
        return builder.toString();
    }
}
