/*
 * Runnable that applies a squad call event to the call screens currently registered in
 * RealtimeWebSocketManager. Kind 0 handles one participant leaving: it drops the peer from the
 * WebRTC manager, removes the matching tile from the grid, plays a pop sound and shows a notice.
 * Kind 1 handles the call ending: it hides the live call banner in a matching group chat, shows a
 * notice, plays a chime and finishes the call screen. Screens showing another group are left
 * alone.
 */
package unnamed;

import android.widget.Toast;

import com.melroza.gc365.databinding.ActivityChatBinding;
import com.melroza.gc365.ui.activities.ChatActivity;
import com.melroza.gc365.ui.activities.GroupCallActivity;
import com.melroza.gc365.webrtc.GroupWebRtcManager;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class SquadCallEventTask implements Runnable {
   public final byte kind;
   public final int callId;
   public final String userId;
   public final String userName;

   /**
    * The four-argument form sets kind 1 (call ended); the second int only selects this overload.
    */
   public SquadCallEventTask(int callId, int unusedFlag, String userId, String userName) {
      this.kind = 1;
      this.callId = callId;
      this.userId = userId;
      this.userName = userName;
   }

   /**
    * The three-argument form sets kind 0 (participant left).
    */
   public SquadCallEventTask(int callId, String userId, String userName) {
      this.kind = 0;
      this.callId = callId;
      this.userId = userId;
      this.userName = userName;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      SoundEffectsManager.Companion analytics = SoundEffectsManager.Companion;
      String userName = this.userName;
      String userId = this.userId;
      int callId = this.callId;

      switch(kind) {
         case 0: {
            // A participant left the call.
            GroupCallActivity activity = RealtimeWebSocketManager.callActivity;
            // Nothing happens when no call screen is registered or when it shows a group other
            // than callId.
            if (activity != null) {
               // These getClass() calls throw NullPointerException for a null userId or userName
               // before any state changes.
               userId.getClass();
               userName.getClass();
               ArrayList participants = activity.participants;
               if (activity.groupId == callId) {
                  GroupWebRtcManager webRtcManager = activity.webRtcManager;
                  if (webRtcManager != null) {
                     // The peer is dropped from the WebRTC manager even if no matching tile is
                     // found below.
                     webRtcManager.removePeer(userName);
                  }

                  int size = participants.size();
                  int index = 0;

                  // Linear search for the first tile whose userId equals userName; index ends at
                  // -1 when none matches, so with three non-matching tiles the UI updates are
                  // skipped.
                  while(true) {
                     if (index >= size) {
                        index = -1;
                        break;
                     }

                     if (Intrinsics.areEqual(((GroupCallTile)participants.get(index)).userId, userName)) {
                        break;
                     }

                     ++index;
                  }

                  if (index >= 0) {
                     GroupCallTile tile = (GroupCallTile)participants.remove(index);
                     activity.updateGridLayout();
                     ParticipantGridAdapter gridAdapter = activity.gridAdapter;
                     if (gridAdapter == null) {
                        // gridAdapter is a late-initialized property, so reaching this point
                        // before it is set throws.
                        Intrinsics.throwUninitializedPropertyAccessException("gridAdapter");
                        throw null;
                     }

                     gridAdapter.notifyDataSetChanged();
                     analytics.getInstance(activity).playSound("pop", false);
                     String message = String.join("", tile.displayName, " left the squad call");
                     // While the activity is alive, the notice is posted to its UI thread.
                     // Otherwise a short Toast on the application context is attempted, and any
                     // exception from it is swallowed.
                     if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.runOnUiThread(new NoticeTask(activity, message, ToastType.INFO, 2400L, (byte)0));
                        return;
                     }

                     try {
                        Toast.makeText(activity.getApplicationContext(), message, 0).show();
                        return;
                     } catch (Exception ignored) {
                        return;
                     }
                  }

                  return;
               }
            }

            return;
         }
         default: {
            // The whole call ended.
            ActivityRef listener = RealtimeWebSocketManager.listener;
            if (listener != null) {
               userId.getClass();
               // The listener's activity is cast to ChatActivity, so any other activity type
               // registered there throws ClassCastException.
               ChatActivity chatActivity = (ChatActivity)listener.activity;
               // getGroupId is narrowed to int before the comparison with callId.
               if (chatActivity.isGroupChat() && (int)chatActivity.getGroupId() == callId) {
                  ActivityChatBinding binding = chatActivity.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  binding.layoutLiveSquadCallBanner.setVisibility(8);
               }
            }

            GroupCallActivity activity = RealtimeWebSocketManager.callActivity;
            if (activity != null) {
               userId.getClass();
               userName.getClass();
               if (activity.groupId == callId) {
                  String message = String.join("", "Squad call ended (", userName, ")");
                  if (!activity.isFinishing() && !activity.isDestroyed()) {
                     activity.runOnUiThread(new NoticeTask(activity, message, ToastType.INFO, 2400L, (byte)0));
                  } else {
                     try {
                        Toast.makeText(activity.getApplicationContext(), message, 0).show();
                     } catch (Exception ignored) {
                     }
                  }

                  // The notice is queued and the chime played before finish closes the call
                  // screen.
                  analytics.getInstance(activity).playSound("chime", false);
                  activity.finish();
               }
            }

            return;
         }
      }
   }
}
