/*
 * Performs one of five UI actions as a no-argument function. Each case casts first, second and
 * third to the types it expects, so a mismatched value throws ClassCastException. Case 0 returns
 * whatever playReactionSound returns, and every other case returns Unit. There is no case 3, so
 * index 3 and any unlisted index take the else branch.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import com.melroza.gc365.R
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.CommunityPost
import com.melroza.gc365.ui.activities.CallActivity
import com.melroza.gc365.ui.activities.MediaViewerActivity
import com.melroza.gc365.webrtc.ArEffect
import com.melroza.gc365.webrtc.AudioFxManager
import com.melroza.gc365.webrtc.SoundFx
import org.json.JSONObject

// Runs one of several UI actions; caseIndex picks which one and how the three values are read.
class UiActionTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseIndex: Byte,
) : Function0<Any?> {
    override fun invoke(): Any? = when (caseIndex.toInt()) {
        0 -> (first as AudioFxManager).playReactionSound(second as SoundFx) { (third as Function0<*>).invoke() }
        1 -> {
            val callActivity = first as CallActivity
            val arEffect = second as ArEffect
            val arEffectGrid = third as GridLayout
            // The selected id is set before the effect is applied and before the grid is rebuilt
            // from the activity.
            callActivity.selectedEffectId = arEffect.id
            callActivity.applyArEffect(arEffect)
            CallActivity.populateArEffectGrid(arEffectGrid, callActivity)
            Unit
        }
        2 -> {
            val callActivity = first as CallActivity
            val sound = second as SoundFx
            val view = third as View
            callActivity.audioFxManager?.playReactionSound(sound)
            // Sends the reaction to the peer as JSON with type "reaction_sound" plus the sound's
            // id, name and emoji. Each manager call is skipped when its manager is null.
            callActivity.webRtcManager?.sendDataChannelMessage(
                JSONObject().apply {
                    put("type", "reaction_sound")
                    put("id", sound.id)
                    put("name", sound.name)
                    put("emoji", sound.emoji)
                }.toString()
            )
            val emoji = sound.emoji
            val text = "You played ${sound.name}"
            callActivity.runOnUiThread {
                callActivity.showReaction(emoji, text)
            }
            // Pulses the tapped view by scaling it to 1.12 over 120 ms, then back to 1.0 over 160
            // ms.
            view.animate()
                .scaleX(1.12f)
                .scaleY(1.12f)
                .setDuration(120)
                .withEndAction {
                    view.animate()
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .setDuration(160)
                        .start()
                }
                .start()
            Unit
        }
        4 -> {
            val mediaUrl = first as String
            val mediaViewerActivity = second as MediaViewerActivity
            val fileName = third as String
            // Falls back to the raw URL when no full URL is produced, and the listener and the
            // download both use the same resolved URL.
            val fullUrl = ApiClient.getFullMediaUrl(mediaUrl) ?: mediaUrl
            mediaViewerActivity.binding.btnDownload.startAnimating()
            FileDownloadManager.addListener(fullUrl, CaseDispatcher(mediaViewerActivity, 10))
            FileDownloadManager.startDownload(mediaViewerActivity, fullUrl, fileName, false)
            Unit
        }
        else -> {
            // The runnable is posted only when the context is an Activity, and any other context
            // does nothing.
            val context = first as Context
            val communityItem = second as ReceivedMessageViewHolder
            val onUnfollow = third as MessageAdapter
            (context as? Activity)?.runOnUiThread(ProgressUpdateRunnable(communityItem, onUnfollow, 1))
            Unit
        }
    }
}
