package unnamed;

import org.webrtc.VideoTrack;

/**
 * equals and hashCode cover every field, mutable ones included, so a tile changed while held in a
 * hash set or as a map key will not be found again.
 */
public final class GroupCallTile {
   public final String username;
   public String fullName;
   public String profilePic;
   public final boolean isLocal;
   public boolean isMuted;
   public boolean isVideoOn;
   public VideoTrack videoTrack;

   public GroupCallTile(String username, String fullName, boolean isLocal, boolean isMuted, String profilePic, boolean isVideoOn) {
      this.username = username;
      this.fullName = fullName;
      this.profilePic = profilePic;
      this.isLocal = isLocal;
      this.isMuted = isMuted;
      this.isVideoOn = isVideoOn;
      this.videoTrack = null;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof GroupCallTile) {
            GroupCallTile tile = (GroupCallTile) other;
            // videoTrack takes part, so tiles with different track objects differ even when every
            // other field matches.
            if (EqualityHelper.areEqual(this.username, tile.username) && EqualityHelper.areEqual(this.fullName, tile.fullName) && EqualityHelper.areEqual(this.profilePic, tile.profilePic) && this.isLocal == tile.isLocal && this.isMuted == tile.isMuted && this.isVideoOn == tile.isVideoOn && EqualityHelper.areEqual(this.videoTrack, tile.videoTrack)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // username must be non-null or this throws; profilePic and videoTrack count as 0 when null.
      int hash = StringFormatter3.hashWithString(this.username.hashCode() * 31, 31, this.fullName);
      String profilePic = this.profilePic;
      int picHash = profilePic == null ? 0 : profilePic.hashCode();
      // The fixed false matches the isSpeaking=false that toString always prints.
      int combined = StringFormatter3.hashWithBoolean(StringFormatter3.hashWithBoolean(StringFormatter3.hashWithBoolean(StringFormatter3.hashWithBoolean((hash + picHash) * 31, 31, this.isLocal), 31, this.isMuted), 31, this.isVideoOn), 31, false);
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
      String username = this.username;
      String fullName = this.fullName;
      String profilePic = this.profilePic;
      boolean isLocal = this.isLocal;
      boolean isMuted = this.isMuted;
      boolean isVideoOn = this.isVideoOn;
      VideoTrack track = this.videoTrack;
      StringBuilder builder = FipsMode.newBuilder("ParticipantTileItem(username=", username, ", fullName=", fullName, ", profilePic=");
      builder.append(profilePic);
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
