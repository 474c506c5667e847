/*
 * Immutable record of one chat message sent during a call, holding sender, text, display time and
 * whether the local user sent it. It has value equality over all six fields. equals compares the
 * sender and time fields null-safely but calls equals on this.text directly, so text must not be
 * null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class InCallChatMessage {
    public final long id;
    public final String senderId;
    public final String senderDisplayName;
    public final String text;
    public final String time;
    public final boolean isSentByMe;

    /**
     * The id comes last in the parameter list although it is the first field compared and printed.
     */
    public InCallChatMessage(String senderId, String senderDisplayName, String text, String time, boolean isSentByMe, long id) {
        this.id = id;
        this.senderId = senderId;
        this.senderDisplayName = senderDisplayName;
        this.text = text;
        this.time = time;
        this.isSentByMe = isSentByMe;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof InCallChatMessage) {
                InCallChatMessage inCallChatMessage = (InCallChatMessage) obj;
                if (this.id == inCallChatMessage.id && Intrinsics.areEqual(this.senderId, inCallChatMessage.senderId) && Intrinsics.areEqual(this.senderDisplayName, inCallChatMessage.senderDisplayName) && this.text.equals(inCallChatMessage.text) && Intrinsics.areEqual(this.time, inCallChatMessage.time) && this.isSentByMe == inCallChatMessage.isSentByMe) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Starts from the id hash times 31 and passes it through StringFormatter3.addHash with each
     * string field in turn, then adds the boolean's hash.
     */
    public final int hashCode() {
        return Boolean.hashCode(this.isSentByMe) + StringFormatter3.addHash(StringFormatter3.addHash(StringFormatter3.addHash(StringFormatter3.addHash(Long.hashCode(this.id) * 31, 31, this.senderId), 31, this.senderDisplayName), 31, this.text), 31, this.time);
    }

    public final String toString() {
        long j = this.id;
        String str = this.senderId;
        String str2 = this.senderDisplayName;
        String str3 = this.text;
        // The helpers build the text from the labels passed here, giving the form
        // InCallChatMessage(id=…, senderId=…, senderDisplayName=…, text=…, time=…, isSentByMe=…).
        StringBuilder sbBuildLogMessage = StringFormatter3.buildLogMessage(j, "InCallChatMessage(id=", ", senderId=", str);
        StringFormatter.appendFields(sbBuildLogMessage, ", senderDisplayName=", str2, ", text=", str3);
        sbBuildLogMessage.append(", time=");
        sbBuildLogMessage.append(this.time);
        sbBuildLogMessage.append(", isSentByMe=");
        sbBuildLogMessage.append(this.isSentByMe);
        sbBuildLogMessage.append(")");
        return sbBuildLogMessage.toString();
    }
}
