/*
 * Immutable value holding one message shown in a notification, with field-by-field toString,
 * equals and hashCode. text, senderName and senderUsername are dereferenced directly in equals and
 * hashCode, so a null in any of them throws NullPointerException there; only profilePic is handled
 * as possibly null.
 */
package unnamed;

/**
 * Notification message data.
 * Field mapping:
 * - text -> message body
 * - senderName -> display label
 * - isFromMe -> direction flag
 * - timestamp -> message timestamp
 */
public final class NotificationMessage {
   public final String text;
   public final long timestamp;
   public final boolean isFromMe;
   public final String senderName;
   public final String senderUsername;
   public final String profilePic;

   public NotificationMessage(String text, String senderName, String senderUsername, String profilePic, boolean isFromMe, long timestamp) {
      super();
      this.text = text;
      this.timestamp = timestamp;
      this.isFromMe = isFromMe;
      this.senderName = senderName;
      this.senderUsername = senderUsername;
      this.profilePic = profilePic;
   }

   @Override
   public String toString() {
      // Output looks like "NotificationMessage(text=hi, timestamp=5, isFromMe=true,
      // senderName=Ann, senderUsername=ann, profilePic=null)".
      StringBuilder builder = new StringBuilder("NotificationMessage(text=");
      builder.append(this.text);
      builder.append(", timestamp=");
      builder.append(this.timestamp);
      builder.append(", isFromMe=");
      builder.append(this.isFromMe);
      builder.append(", senderName=");
      builder.append(this.senderName);
      builder.append(", senderUsername=").append(this.senderUsername).append(", profilePic=").append(this.profilePic);
      return builder.append(")").toString();
   }

   @Override
   public int hashCode() {
      // Fields are folded with multiplier 31 in the same order that equals compares them, so equal
      // objects hash alike; a null profilePic contributes 0.
      int result = ((((this.text.hashCode() * 31 + Long.hashCode(this.timestamp)) * 31 + Boolean.hashCode(this.isFromMe)) * 31 + this.senderName.hashCode()) * 31 + this.senderUsername.hashCode()) * 31;
      return result + ((profilePic == null ? 0 : profilePic.hashCode()));
   }

   @Override
   public boolean equals(Object other) {
      // Identity returns true at once; otherwise every field must match, with profilePic compared
      // by Objects.equals so two nulls count as equal.
      if (this != other) {
         if (other instanceof NotificationMessage) {
            if (this.text.equals(((NotificationMessage)other).text) && this.timestamp == ((NotificationMessage)other).timestamp && this.isFromMe == ((NotificationMessage)other).isFromMe && this.senderName.equals(((NotificationMessage)other).senderName) && this.senderUsername.equals(((NotificationMessage)other).senderUsername) && java.util.Objects.equals(this.profilePic, ((NotificationMessage)other).profilePic)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
