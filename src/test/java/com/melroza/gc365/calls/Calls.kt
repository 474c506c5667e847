package com.melroza.gc365.calls

import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.CallSignalItem
import com.melroza.gc365.ui.activities.CallActivity
import com.melroza.gc365.webrtc.CallSignalingHelper
import com.melroza.gc365.webrtc.CallSignalPayload
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The call signals of one call that reached this account, as its app fetches them. */
fun signals(token: String, callId: String): List<CallSignalItem> =
    runBlocking { ApiClient.service.getCallSignals(token, callId).body()!!.signals }

/**
 * Like TestServer.waitFor, but the main looper's clock moves on (100 ms a step) as time passes on a
 * phone, so the call screen's delayed polling rounds run.
 */
fun waitLive(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        Thread.sleep(20)
    }
}

/** Waits until a signal of this type reached the account, and returns its parsed payload. */
fun awaitSignal(token: String, callId: String, type: String): CallSignalPayload {
    var found: CallSignalPayload? = null
    waitLive { found = signals(token, callId).filter { it.type == type }.firstNotNullOfOrNull { CallSignalingHelper.parsePayload(it.data) }; found != null }
    return found!!
}

/** A press and release, as a finger taps a view with a touch listener. */
fun View.touchTap() {
    val t = SystemClock.uptimeMillis()
    dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
}

/** Picks the item with this text in the open list dialog. */
fun pickDialogItem(text: String) {
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    val list = dialog.listView
    val index = (0 until list.adapter.count).first { list.adapter.getItem(it).toString().contains(text) }
    list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
}

/**
 * Opens the call screen the app asked for from this activity. Its thinking orb asks for a frame on
 * every frame; Robolectric's choreographer would advance the clock for each and never let the
 * looper go idle, so frames run only as the clock moves.
 */
fun Activity.openStartedCall(): CallActivity {
    org.robolectric.shadows.ShadowChoreographer.setPaused(true)
    var intent: android.content.Intent? = null
    waitLive {
        while (intent == null) intent = (shadowOf(this).nextStartedActivity ?: break).takeIf { it.component?.className == CallActivity::class.java.name }
        intent != null
    }
    if (this is com.melroza.gc365.ui.activities.ChatActivity) goesBehindCallScreen()
    return Robolectric.buildActivity(CallActivity::class.java, intent).setup().get()
}

/** A chat that starts a call goes behind the call screen, as on a phone (and lets go of its realtime socket). */
fun Activity.goesBehindCallScreen() = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(this)

/** Rows of the app's local call log matching the condition. */
fun callLogCount(context: android.content.Context, where: String, vararg args: String): Int =
    unnamed.LocalChatDatabase.lock.getHelper(context).readableDatabase
        .rawQuery("SELECT 1 FROM call_logs WHERE $where", args).use { it.count }

/**
 * A call placed from the chat with a friend (the chat's voice or video call button), which the
 * friend's phone answers; returns the connected call screen and both accounts.
 */
fun connectedCall(video: Boolean = false): Pair<CallActivity, com.melroza.gc365.chat.TwoAccounts> {
    val two = com.melroza.gc365.chat.friendWrote()
    val chat = com.melroza.gc365.chat.openChatFromRow("hi from ${two.other}")
    chat.findViewById<View>(if (video) com.melroza.gc365.R.id.btnChatVideoCall else com.melroza.gc365.R.id.btnChatVoiceCall).performClick()
    val call = chat.openStartedCall()
    awaitSignal(two.otherToken, call.callId, "offer")
    val answer = CallSignalingHelper.createAnswerPayload(call.callId, two.other, "v=0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=setup:active\r\n")
    runBlocking { ApiClient.service.sendCallSignal(two.otherToken, call.callId, two.me, "answer", answer) }
    waitLive { call.binding.tvCallStatus.text.toString() == "Connected" }
    return call to two
}

/** The phone's speech recognition service, which the call screen's recognizers look for. */
fun installSpeechRecognition() {
    shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(Intent(RecognitionService.SERVICE_INTERFACE),
        ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "com.example.speech"; name = "Recognizer" } })
}

/** What the recognizer heard, as its results bundle carries it. */
fun heard(text: String) = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text)) }

/**
 * What the phone's text-to-speech engines (the ones the app created) said last. The phone's engines
 * speak US English and report themselves ready once created.
 */
fun spokenAloud(): List<String?> {
    org.robolectric.shadows.ShadowTextToSpeech.addLanguageAvailability(java.util.Locale.US)
    val engines = listOfNotNull(unnamed.SherpaTtsManager.systemTts, unnamed.SherpaTtsManager.googleTts)
    if (!unnamed.SherpaTtsManager.systemTtsReady && !unnamed.SherpaTtsManager.googleTtsReady) {
        engines.forEach { shadowOf(it).onInitListener.onInit(android.speech.tts.TextToSpeech.SUCCESS) }
    }
    return engines.map { shadowOf(it).lastSpokenText }
}
