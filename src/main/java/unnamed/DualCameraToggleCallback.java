/*
 * Two-argument callback for CallActivity whose action depends on the kind byte. Kinds 0, 1 and 2
 * post UI work to the activity's UI thread. Any other kind treats the arguments as packet loss in
 * percent and round-trip time in milliseconds. It turns them into a network tier, passes a changed
 * tier to the WebRtcManager and logs it, then refreshes the call status on every call.
 */
package unnamed;

import android.util.Log;

import com.melroza.gc365.ui.activities.CallActivity;
import com.melroza.gc365.webrtc.NetworkTier;
import com.melroza.gc365.webrtc.WebRtcManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DualCameraToggleCallback implements Function2<Object, Object, Unit>
{
   public final byte kind;
   public final CallActivity activity;

   public DualCameraToggleCallback(CallActivity activity, byte kind)
   {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Unit invoke(Object first, Object second)
   {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      CallActivity activity = this.activity;
      switch (kind) {
         case 0: {
            ((Boolean) first).getClass();
            String message = (String) second;
            activity.runOnUiThread(new CallUiUpdater(activity, (byte) 4));
            return unit;
         }
         case 1: {
            // Unboxing throws NullPointerException on a null code, and the getClass call below
            // does the same for a null message.
            int code = (Integer) first;
            String message = (String) second;
            message.getClass();
            activity.runOnUiThread(new DeferredTask2(activity, code, message, (byte) 0));
            return unit;
         }
         case 2: {
            String label = (String) first;
            boolean enabled = (Boolean) second;
            // The lambda captures the enabled flag, so onSubtitleRequest runs later on the UI
            // thread with that value.
            activity.runOnUiThread(() -> activity.onSubtitleRequest(enabled));
            return unit;
         }
         default: {
            double loss = (Double) first;
            double rtt = (Double) second;
            // Loss above 6% or RTT above 300 ms is slow; above 2% or 150 ms is moderate.
            NetworkTier tier;
            // Worked example: loss 3.0 and rtt 100 pass the outer test, but loss exceeds 2.0,
            // giving MODERATE. Loss 1.0 with rtt 400 fails the outer test and gives SLOW.
            if (!(loss > 6.0) && !(rtt > 300.0)) {
               if (!(loss > 2.0) && !(rtt > 150.0)) {
                  tier = NetworkTier.GOOD;
               } else {
                  tier = NetworkTier.MODERATE;
               }
            } else {
               tier = NetworkTier.SLOW;
            }

            // Reconfiguration and logging happen only when the tier changes, so repeated reports
            // in the same tier cost nothing beyond the status refresh.
            if (tier != activity.connectionState) {
               activity.connectionState = tier;
               WebRtcManager manager = activity.webRtcManager;
               if (manager != null) {
                  manager.setNetworkTier(tier);
               }

               Log.d(
                  "CallActivity",
                  "Network quality dynamically adapted: tier="
                     + tier
                     + " (loss="
                     + String.format(
                        "%.1f",
                        new Object[]{first}
                     )
                     + "%, rtt=" + (int) rtt + "ms)"
               );
            }

            activity.runOnUiThread(new CallStatusUpdater(activity, (byte) 0));
            return unit;
         }
      }
   }
}
