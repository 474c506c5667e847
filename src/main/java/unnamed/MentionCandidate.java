/*
 * Immutable record of a username, full name, optional avatar URL, role and isAll flag, with
 * field-by-field equality, hashing and a readable toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MentionCandidate {
    public final String username;
    public final String fullName;
    public final String avatarUrl;
    public final String role;
    public final boolean isAll;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MentionCandidate)) {
            return false;
        }
        MentionCandidate mentionCandidate = (MentionCandidate) other;
        // Intrinsics.areEqual accepts null on either side for the first three fields, but role is
        // compared with equals, so a null role here throws NullPointerException.
        return Intrinsics.areEqual(this.username, mentionCandidate.username) && Intrinsics.areEqual(this.fullName, mentionCandidate.fullName) && Intrinsics.areEqual(this.avatarUrl, mentionCandidate.avatarUrl) && this.role.equals(mentionCandidate.role) && this.isAll == mentionCandidate.isAll;
    }

    @Override
    public final int hashCode() {
        // Builds ((((username·31 + fullName)·31 + avatar)·31 + role)·31 + isAll), with a null
        // avatarUrl counting as 0; username, fullName and role are dereferenced directly and must
        // be non-null.
        int iHashCode = ((this.username.hashCode() * 31) + this.fullName.hashCode()) * 31;
        String str = this.avatarUrl;
        return ((((iHashCode + (str == null ? 0 : str.hashCode())) * 31) + this.role.hashCode()) * 31) + Boolean.hashCode(this.isAll);
    }

    @Override
    public final String toString() {
        return "MentionCandidate(username=" + this.username + ", fullName=" + this.fullName + ", avatarUrl=" + this.avatarUrl + ", role=" + this.role + ", isAll=" + this.isAll + ")";
    }

    public MentionCandidate(String username, String fullName, String avatarUrl, String role, boolean isAll) {
        this.username = username;
        this.fullName = fullName;
        this.avatarUrl = avatarUrl;
        this.role = role;
        this.isAll = isAll;
    }
}
