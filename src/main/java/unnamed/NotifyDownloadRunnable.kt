/*
 * Runs one of six unrelated deferred actions, chosen by the kind byte fixed at construction:
 * showing a banner on a live activity, playing a call reaction, ending a hold gesture in chat,
 * passing download progress to listeners, forwarding a media format change, or cancelling and
 * rescheduling work. Each constructor stores up to four untyped arguments, and run casts them back
 * according to kind. The slot a constructor fills must therefore match the slot run reads for that
 * kind.
 */
package unnamed

import android.app.Activity
import android.os.Handler
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkGenerationalId
import com.melroza.gc365.ui.activities.CallActivity
import com.melroza.gc365.ui.activities.ChatActivity
import com.melroza.gc365.webrtc.SoundFx

class NotifyDownloadRunnable : Runnable {
    /**
     * The four argument slots are untyped, and what each one holds depends entirely on kind.
     */
    val firstArg: Any?
    val fourthArg: Any?
    val kind: Byte
    val secondArg: Any?
    val thirdArg: Any?

    constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?, i: Byte) {
        this.kind = i
        this.firstArg = o
        this.secondArg = o1
        // The general constructor puts its third parameter into fourthArg and its fourth into
        // thirdArg, so callers must pass them in that crossed order.
        this.fourthArg = o2
        this.thirdArg = o3
    }

    /**
     * Fixes kind 2, the chat hold branch, with each argument in the slot that branch reads.
     */
    constructor(sendResult: kotlin.jvm.internal.Ref.BooleanRef, view: View, chatActivity: ChatActivity, str: String) {
        this.kind = 2.toByte()
        this.firstArg = sendResult
        this.secondArg = view
        this.thirdArg = chatActivity
        this.fourthArg = str
    }

    /**
     * Fixes kind 3; the target URI goes to fourthArg, while the old and base URIs go to firstArg
     * and secondArg.
     */
    constructor(str: String, str2: String?, str3: String?, downloadProgress: DownloadProgress) {
        this.kind = 3.toByte()
        this.fourthArg = str
        this.firstArg = str2
        this.secondArg = str3
        this.thirdArg = downloadProgress
    }

    override fun run() {
        when (this.kind.toInt()) {
            0 -> {
                val activity = this.firstArg as Activity
                val getRoot = this.secondArg as ViewGroup
                val NETWORK_REQUEST_TIMEOUT_MS = this.fourthArg as String
                val baseActivity = this.thirdArg as ToastType2
                // The banner is shown only while the activity is neither finishing nor destroyed,
                // so a closed screen is skipped.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val handler: Handler = BannerUtils.mainHandler
                    BannerUtils.showBanner(activity, NETWORK_REQUEST_TIMEOUT_MS, baseActivity, 2400L)
                }
            }
            1 -> {
                val fx = this.firstArg as SoundFx?
                val callActivity = this.secondArg as CallActivity
                val remoteBaseId = this.thirdArg as String?
                val emoji = this.fourthArg as String
                // The sound plays only when a SoundFx was given; the reaction is shown either way.
                if (fx != null) {
                    callActivity.audioFxManager?.playReactionSound(fx)
                } else {
                    val callLive = CallActivity.callInProgress
                }
                // The reaction is posted to the UI thread because run may execute elsewhere. With
                // callerName "A" and remoteBaseId "x" the label is "A sent x"; a null id becomes
                // "sent null" through string concatenation.
                callActivity.runOnUiThread { callActivity.showReaction(emoji, callActivity.callerName + " sent " + remoteBaseId) }
            }
            2 -> {
                val sendResult = this.firstArg as kotlin.jvm.internal.Ref.BooleanRef
                val view = this.secondArg as View
                val chatActivity = this.thirdArg as ChatActivity
                val str = this.fourthArg as String

                // Sets the shared flag, so the code holding the same Ref can see that the hold
                // completed.
                sendResult.element = true
                view.animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(180)
                    .start()

                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

                // Hides the hold hint before the tone picker opens for the given string.
                chatActivity.binding.layoutHoldForAiHint.setVisibility(View.GONE)
                chatActivity.showTonePicker(str)
            }
            3 -> {
                val targetUri = this.fourthArg as String
                val oldUri = this.firstArg as String?
                val baseUri = this.secondArg as String?
                val progress = this.thirdArg as DownloadProgress

                // Notify the listeners registered under the target, old and base keys
                val listeners = FileDownloadManager.listenersByUrl

                val map = listeners[targetUri] as Collection<Function1<Any?, Any?>>?
                if (map != null) {
                    // toList iterates over a copy, so a listener that changes the registered
                    // collection while being invoked does not disturb this loop.
                    map.toList().forEach {
                        it.invoke(progress)
                    }
                }

                // The old key is skipped when it equals the target, so the same listeners are not
                // called twice. For example, with target "a", old "a" and base "b", the listeners
                // for "a" run once and then those for "b".
                if (oldUri != null && !oldUri.equals(targetUri)) {
                    val map = listeners[oldUri] as Collection<Function1<Any?, Any?>>?
                    if (map != null) {
                        map.toList().forEach {
                            it.invoke(progress)
                        }
                    }
                }

                // The base key is also skipped when it is blank.
                if (baseUri != null && !baseUri.isBlank() && !baseUri.equals(targetUri)) {
                    val map = listeners[baseUri] as Collection<Function1<Any?, Any?>>?
                    if (map != null) {
                        map.toList().forEach {
                            it.invoke(progress)
                        }
                    }
                }
            }
            4 -> {
                val eventDispatcher = this.firstArg as MediaSourceEventListener.EventDispatcher
                val listener = this.secondArg as MediaSourceEventListener
                val mediaPeriodId = this.fourthArg as MediaSource.MediaPeriodId
                val mediaLoadData = this.thirdArg as MediaLoadData
                // The format change is forwarded with the dispatcher's window index.
                listener.onDownstreamFormatChanged(eventDispatcher.windowIndex, mediaPeriodId, mediaLoadData)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = this.firstArg as List<Scheduler>
                val workGenerationalId = this.secondArg as WorkGenerationalId
                val configuration = this.fourthArg as Configuration
                val workDatabase = this.thirdArg as WorkDatabase
                // Every scheduler first cancels the work by its spec id, and then the same list is
                // handed to Schedulers.schedule.
                list.forEach { it.cancel(workGenerationalId.workSpecId) }
                Schedulers.schedule(configuration, workDatabase, list)
            }
        }
    }
}
