/*
 * Runs one of two loops chosen by mode. Mode 0 animates the thinking orb with random speech energy
 * while activity.callEnding stays true. Any other mode polls WebRTC network stats about every
 * three seconds, and only while the call is active and the default speaker is off. Both loops also
 * stop once the coroutine scope is cancelled.
 */
package unnamed

import android.view.View
import com.melroza.gc365.ui.activities.CallActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class CallPollingCoroutine(private val activity: CallActivity, private val mode: Byte) {
    final suspend fun CoroutineScope.run() {
        if (mode == 0.toByte()) {
            activity.binding.thinkingOrbView.setState(OrbState.LISTENING);
            while (isActive && activity.callEnding) {
                // Random level in the range [3.5, 9.0). For example, a random value of 0.5 gives
                // 0.5 * 5.5 + 3.5 = 6.25.
                val simLevel = (Math.random().toFloat() * 5.5f + 3.5f);
                activity.binding.thinkingOrbView.setSpeechEnergy(simLevel);
                delay(130L);
            }
            // Resets the energy to zero so the orb does not keep the last random level after the
            // loop exits.
            activity.binding.thinkingOrbView.setSpeechEnergy(0.0f);
        }
        else {
            // Checked before the first wait and again at the top and bottom of each round, so a
            // change to callActive or defaultSpeakerOn ends polling within one three-second
            // period.
            if (!isActive || !activity.callActive || activity.defaultSpeakerOn){
                return;
            }
            delay(3000L);
            while (true) {
                if (!isActive || !activity.callActive || activity.defaultSpeakerOn) {
                    return;
                }
                
                // Query WebRTC stats for the network quality indicator
                activity.webRtcManager?.getNetworkStats { lossPercent, rttMs ->
                    // The link's tier follows loss and round-trip time; the call status shows it.
                    DualCameraToggleCallback(activity, 3).invoke(lossPercent, rttMs)
                    activity.runOnUiThread {
                        // toInt truncates the loss, so 0.9% becomes 0 and maps to level 0, while
                        // 3.7% becomes 3 and maps to level 2.
                        val cleanLoss: Int = lossPercent.toInt();
                        val lossLevel: Int = when {
                            (cleanLoss > 5) -> 3;
                            (cleanLoss > 1)  -> 2;
                            (cleanLoss > 0)   -> 1;
                            else                -> 0;
                        };
                        // The indicator is only updated while the quality badge is on screen.
                        if (activity.binding.tvCallQualityBadge.visibility == View.VISIBLE) {
                            activity.updateNetworkIndicator(lossLevel);
                        }
                    }
                }
                
                if (!isActive || !activity.callActive || activity.defaultSpeakerOn) {
                    return;
                }
                delay(3000L);
            }
        }
    }
}
