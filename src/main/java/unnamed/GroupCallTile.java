/*
 * Value object for one participant tile in a group call, holding identity, display data, mute and
 * video flags and an optional WebRTC video track. equals compares all seven fields, and hashCode
 * mixes them together with a constant term in the speaking slot. toString prints them under
 * different labels and adds an isSpeaking flag that is always false.
 */
package unnamed;

import org.webrtc.VideoTrack;

import kotlin.jvm.internal.Intrinsics;

public final class GroupCallTile {
   /**
    * userId and isLocal are fixed; the other fields can change in place, which changes the equals
    * and hashCode results of a tile already stored in a hashed collection.
    */
   public final String userId;
   public String displayName;
   public String avatarUrl;
   public final boolean isLocal;
   public boolean isMuted;
   public boolean isVideoOn;
   public VideoTrack videoTrack;

   public GroupCallTile(String userId, String displayName, boolean isLocal, boolean isMuted, String avatarUrl, boolean isVideoOn) {
      this.userId = userId;
      this.displayName = displayName;
      this.avatarUrl = avatarUrl;
      this.isLocal = isLocal;
      this.isMuted = isMuted;
      this.isVideoOn = isVideoOn;
      // The video track starts empty and is attached later by assignment.
      this.videoTrack = null;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof GroupCallTile) {
            GroupCallTile tile = (GroupCallTile) other;
            // Strings and the track are compared with null-safe equality, and the three booleans
            // must also match.
            if (Intrinsics.areEqual(this.userId, tile.userId) && Intrinsics.areEqual(this.displayName, tile.displayName) && Intrinsics.areEqual(this.avatarUrl, tile.avatarUrl) && this.isLocal == tile.isLocal && this.isMuted == tile.isMuted && this.isVideoOn == tile.isVideoOn && Intrinsics.areEqual(this.videoTrack, tile.videoTrack)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // userId must be non-null or this throws; avatarUrl and videoTrack count as 0 when null.
      int hash = (this.userId.hashCode() * 31 + this.displayName.hashCode()) * 31;
      String avatarUrl = this.avatarUrl;
      int picHash = avatarUrl == null ? 0 : avatarUrl.hashCode();
      // Boolean.hashCode(false) is the constant 1237 in the speaking slot, so it shifts every hash
      // by the same amount and does not change which tiles collide.
      int combined = (((((hash + picHash) * 31 + Boolean.hashCode(this.isLocal)) * 31 + Boolean.hashCode(this.isMuted)) * 31 + Boolean.hashCode(this.isVideoOn)) * 31 + Boolean.hashCode(false)) * 31;
      VideoTrack track = this.videoTrack;
      int trackHash;
      if (track != null) {
         trackHash = track.hashCode();
      } else {
         trackHash = 0;
      }

      return combined + trackHash;
   }

   @Override
   public final String toString() {
      String userId = this.userId;
      String displayName = this.displayName;
      String avatarUrl = this.avatarUrl;
      boolean isLocal = this.isLocal;
      boolean isMuted = this.isMuted;
      boolean isVideoOn = this.isVideoOn;
      VideoTrack track = this.videoTrack;
      // The labels differ from the field names: userId prints as username, displayName as fullName
      // and avatarUrl as profilePic.
      StringBuilder builder = new StringBuilder(String.join("", "ParticipantTileItem(username=", userId, ", fullName=", displayName, ", profilePic="));
      builder.append(avatarUrl);
      builder.append(", isLocal=");
      builder.append(isLocal);
      builder.append(", isMuted=");
      builder.append(isMuted);
      builder.append(", isVideoOn=");
      builder.append(isVideoOn);
      builder.append(", isSpeaking=");
      builder.append(false);
      builder.append(", videoTrack=");
      builder.append(track);
      builder.append(")");
      return builder.toString();
   }
}
