/*
 * Immutable record of a user's cached profile: username, posts, followers and following counts, a
 * following flag, a posts string and an update timestamp. Equality, hashing and toString work
 * field by field. postsJson may be null, and hashCode maps it to 0. username is hashed directly,
 * so it must not be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CachedSocialData {
    public final String username;
    public final int postsCount;
    public final int followersCount;
    public final int followingCount;
    public final boolean isFollowing;
    public final String postsJson;
    public final long updatedAt;

    public CachedSocialData(String username, int postsCount, int followersCount, int followingCount, boolean isFollowing, String postsJson, long updatedAt) {
        super();
        this.username = username;
        this.postsCount = postsCount;
        this.followersCount = followersCount;
        this.followingCount = followingCount;
        this.isFollowing = isFollowing;
        this.postsJson = postsJson;
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CachedSocialData)) {
            return false;
        }
        CachedSocialData that = (CachedSocialData) other;
        if (!Intrinsics.areEqual(this.username, that.username)) {
            return false;
        }
        if (this.postsCount != that.postsCount) {
            return false;
        }
        if (this.followersCount != that.followersCount) {
            return false;
        }
        if (this.followingCount != that.followingCount) {
            return false;
        }
        if (this.isFollowing != that.isFollowing) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postsJson, that.postsJson)) {
            return false;
        }
        if (this.updatedAt != that.updatedAt) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with the usual multiplier 31, so objects that are
        // equal under equals get equal hashes.
        int result = this.username.hashCode() * 31;
        result = (result + Integer.hashCode(this.postsCount)) * 31;
        int followersHash = (result + Integer.hashCode(this.followersCount)) * 31;
        result = ((followersHash + Integer.hashCode(this.followingCount)) * 31 + Boolean.hashCode(this.isFollowing)) * 31;
        String json = this.postsJson;
        result = (result + (json == null ? 0 : json.hashCode())) * 31;
        result = result + Long.hashCode(this.updatedAt);
        return result;
    }

    @Override
    public final String toString() {
        // Output has the form CachedSocialData(username=..., postsCount=..., ...), listing the
        // fields in declaration order.
        StringBuilder builder = new StringBuilder("CachedSocialData(username=");
        builder.append(this.username);
        builder.append(", postsCount=");
        builder.append(this.postsCount);
        builder.append(", followersCount=");
        builder.append(this.followersCount).append(", followingCount=").append(this.followingCount).append(", isFollowing=");
        return StringFormatter.appendLongAndString(builder.append(this.isFollowing).append(", postsJson=").append(this.postsJson).append(", updatedAt="), this.updatedAt, ")");
    }
}
