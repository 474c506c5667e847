/*
 * Immutable pair of a role and a content string, with value equality, a matching hash and a
 * readable toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ChatTurn {
    public final String role;
    public final String content;

    public ChatTurn(String role, String content) {
        this.role = role;
        this.content = content;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChatTurn) {
                ChatTurn chatTurn = (ChatTurn) obj;
                // Role is compared with equals, so it must be non-null. Content goes through
                // Intrinsics.areEqual.
                if (this.role.equals(chatTurn.role) && Intrinsics.areEqual(this.content, chatTurn.content)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 * role hash + content hash, so equal turns hash equally. Both fields must
        // be non-null here.
        return this.content.hashCode() + (this.role.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ChatTurn(role=" + this.role + ", content=" + this.content + ")";
    }
}
