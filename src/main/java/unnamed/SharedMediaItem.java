/*
 * Immutable value describing one shared media entry. Equality, hashing and the text form all cover
 * the same five fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SharedMediaItem {

    public final long id;

    public final String rawUrl;

    public final String senderName;

    public final String dateStr;

    public final boolean isVideo;

    public SharedMediaItem(long id, String rawUrl, String senderName, String dateStr, boolean isVideo) {
        super();
        this.id = id;
        this.rawUrl = rawUrl;
        this.senderName = senderName;
        this.dateStr = dateStr;
        this.isVideo = isVideo;
    }

    @Override public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SharedMediaItem)) return false;
        SharedMediaItem sharedMediaItem = (SharedMediaItem) obj;
        // The id is compared first; the strings are compared with null-tolerant areEqual.
        if (this.id != sharedMediaItem.id) return false;
        if (!Intrinsics.areEqual(this.rawUrl, sharedMediaItem.rawUrl)) return false;
        if (!Intrinsics.areEqual(this.senderName, sharedMediaItem.senderName)) return false;
        if (!Intrinsics.areEqual(this.dateStr, sharedMediaItem.dateStr)) return false;
        return this.isVideo == sharedMediaItem.isVideo;
    }

    @Override public int hashCode() {
        // Fields are combined in declaration order with multiplier 31. The string fields are
        // dereferenced here, so hashCode needs them non-null, even though equals accepts nulls.
        int partial = (((Long.hashCode(this.id) * 31 + this.rawUrl.hashCode()) * 31
                + this.senderName.hashCode()) * 31 + this.dateStr.hashCode()) * 31;
        return Boolean.hashCode(this.isVideo) + partial;
    }

    @Override public String toString() {
        // Produces text such as SharedMediaItem(id=7, rawUrl=..., senderName=..., dateStr=...,
        // isVideo=false).
        StringBuilder sb0 = new StringBuilder("SharedMediaItem(id=").append(this.id).append(", rawUrl=").append(this.rawUrl);
        sb0.append(", senderName=").append(this.senderName).append(", dateStr=").append(this.dateStr);
        sb0.append(", isVideo=");
        sb0.append(this.isVideo);
        sb0.append(")");
        return sb0.toString();
    }


}
