/*
 * Shared steps for the call tests, run on one device that plays both phones by switching the
 * signed-in account. ringFromFriend, friendCalls and ringsOn set up a ringing call: the friend
 * taps call, and openStartedCall picks up the call screen their chat asked for. The callee's
 * MainActivity then opens the incoming screen once the offer and the chat message have reached
 * them, and connectedCall accepts it. waitLive is the wait they all use, since the call screens'
 * polling runs only as the main looper's clock advances. The other helpers read server signals and
 * the local call log, tap dialogs and views, and set up speech recognition and text-to-speech.
 */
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
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.CallSignalItem
import com.melroza.gc365.ui.activities.CallActivity
import com.melroza.gc365.chat.TwoAccounts
import com.melroza.gc365.chat.friendWrote
import com.melroza.gc365.chat.openChatFromRow
import com.melroza.gc365.chat.signInAs
import com.melroza.gc365.main.shownTexts
import com.melroza.gc365.webrtc.CallSignalingHelper
import com.melroza.gc365.webrtc.CallSignalPayload
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
    // The timeout is measured in real time, while the looper's clock is virtual; the condition is
    // always checked at least once before the timeout can fire.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Each round advances the looper by 100 ms before checking, so a condition that needs one
        // more delayed round can pass on this same check.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        // The short real sleep lets the server and network threads make progress between rounds.
        Thread.sleep(20)
    }
}

/** Waits until a signal of this type reached the account, and returns its parsed payload. */
fun awaitSignal(token: String, callId: String, type: String): CallSignalPayload {
    // Assigned inside the condition lambda, so the payload found by the successful poll is the one
    // returned.
    var found: CallSignalPayload? = null
    // Signals whose data fails to parse are skipped, and the first parsable signal of the type is
    // used.
    waitLive { found = signals(token, callId).filter { it.type == type }.firstNotNullOfOrNull { CallSignalingHelper.parsePayload(it.data) }; found != null }
    return found!!
}

/** A press and release, as a finger taps a view with a touch listener. */
fun View.touchTap() {
    val t = SystemClock.uptimeMillis()
    // Both events share the down time t as one gesture, and the up comes 50 ms later at the same
    // point.
    dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
}

/** Picks the item with this text in the open list dialog. */
fun pickDialogItem(text: String) {
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    val list = dialog.listView
    // Matches each item's toString by contains and takes the first match; with no match, first
    // throws.
    val index = (0 until list.adapter.count).first { list.adapter.getItem(it).toString().contains(text) }
    // A fresh item view is built for the click, so the item does not need to be laid out on
    // screen.
    list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
}

/** Taps the row with this text in the open options sheet. */
fun tapOption(text: String) {
    val rows = ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(R.id.layoutOptionsContainer)
    (0 until rows.childCount).map { rows.getChildAt(it) }.first { row -> row.shownTexts().any { it.contains(text) } }.performClick()
}

/** The dialog this call screen shows, if it shows one. */
fun CallActivity.shownAlert(): AlertDialog? = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
    .lastOrNull { d -> d.isShowing && generateSequence(d.context) { (it as? android.content.ContextWrapper)?.baseContext }.any { it === this } }

/**
 * Opens the call screen the app asked for from this activity (of this call, when given: the app's
 * earlier screens, still polling, may have asked for an earlier call's). Its thinking orb asks for a frame on
 * every frame; Robolectric's choreographer would advance the clock for each and never let the
 * looper go idle, so frames run only as the clock moves.
 */
fun Activity.openStartedCall(callId: String? = null): CallActivity {
    org.robolectric.shadows.ShadowChoreographer.setPaused(true)
    var intent: android.content.Intent? = null
    waitLive {
        // Drains the started activities: each intent that is not a CallActivity of this call is
        // taken and dropped, and an empty queue breaks out so the looper runs another round.
        while (intent == null) intent = (shadowOf(this).nextStartedActivity ?: break)
            .takeIf { it.component?.className == CallActivity::class.java.name && (callId == null || it.getStringExtra("extra_call_id") == callId) }
        intent != null
    }
    // Only a chat is paused here; a MainActivity, as ringsOn uses, is left as it is.
    if (this is com.melroza.gc365.ui.activities.ChatActivity) goesBehindCallScreen()
    // setup() runs create, start, post-create, resume and visible, so the returned screen is
    // already live.
    return Robolectric.buildActivity(CallActivity::class.java, intent).setup().get()
}

/** A chat that starts a call goes behind the call screen, as on a phone (and lets go of its realtime socket). */
fun Activity.goesBehindCallScreen() = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(this)

/** The shown row of the in-call chat list at this position. */
fun CallActivity.inCallRow(position: Int) = (binding.rvInCallMessages.findViewHolderForAdapterPosition(position) as unnamed.ChatClickHandler).binding

/** Rows of the app's local call log matching the condition. */
fun callLogCount(context: android.content.Context, where: String, vararg args: String): Int =
    unnamed.LocalChatDatabase.lock.getHelper(context).readableDatabase
        .rawQuery("SELECT 1 FROM call_logs WHERE $where", args).use { it.count }

/**
 * The friend who wrote rings me from their chat's call button; my app, by its own chats poll, opens
 * the incoming call screen. Both run on this one device: the session on it is switched to whichever
 * account acts, as if each had its own phone. Returns the caller's and my call screens; I act next.
 */
fun ringFromFriend(video: Boolean = false): Triple<CallActivity, CallActivity, TwoAccounts> {
    // The friend's chat is opened from the row showing "hi from <friend>", with the friend's
    // session in place.
    val two = friendWrote()
    signInAs(two.other, two.otherToken)
    val (caller, mine) = two.friendCalls(openChatFromRow("hi from ${two.other}"), video)
    return Triple(caller, mine, two)
}

/** The friend taps the call button of their chat with me (again, after earlier calls); returns their call screen and my ringing one. */
fun TwoAccounts.friendCalls(chat: com.melroza.gc365.ui.activities.ChatActivity, video: Boolean = false): Pair<CallActivity, CallActivity> {
    // Signed in as the friend first, so the tap places the call from their account.
    signInAs(other, otherToken)
    shadowOf(chat).clearNextStartedActivities() // screens asked for earlier, which nothing opened
    chat.findViewById<View>(if (video) R.id.btnChatVideoCall else R.id.btnChatVoiceCall).performClick()
    val caller = chat.openStartedCall()
    // My screen is built on this same device with the session switched to mine, and caller.callId
    // ties it to this call.
    val mine = ringsOn(me, myToken, other, caller.callId)
    assertEquals("Name $other", mine.binding.tvCallName.text.toString())
    return caller to mine
}

/**
 * The callee's phone rings: once the caller's offer (which their screen also puts in the chat) has
 * reached the callee, the device's session becomes the callee's and their app, by its own chats
 * poll, opens the incoming call screen of this call. Returns that screen; the callee acts next.
 */
fun ringsOn(callee: String, calleeToken: String, caller: String, callId: String): CallActivity {
    // Both waits finish before the session switches, so the offer signal and a chat message naming
    // the call id are already in place when my app polls.
    awaitSignal(calleeToken, callId, "offer")
    waitLive { runBlocking { ApiClient.service.fetchMessages(calleeToken, caller).body()!! }.any { it.message.orEmpty().contains(callId) } }
    signInAs(callee, calleeToken)
    CallActivity.callInProgress = false // this phone has no call running; the caller's screen is on the other phone
    // A fresh MainActivity under my session does the polling, and openStartedCall accepts only the
    // screen for this call id.
    val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get().openStartedCall(callId)
    assertEquals(callId, screen.callId)
    assertEquals("Incoming call", screen.binding.tvCallStatus.text.toString())
    assertEquals(View.VISIBLE, screen.binding.layoutIncomingControls.visibility)
    return screen
}

/** A friend's call that I accept on my incoming call screen; returns my connected call screen and both accounts. */
fun connectedCall(video: Boolean = false): Pair<CallActivity, TwoAccounts> {
    val (_, mine, two) = ringFromFriend(video)
    mine.binding.btnAcceptCall.performClick()
    // Accepting only starts the connection, so the wait lasts until the status reads Connected.
    waitLive { mine.binding.tvCallStatus.text.toString() == "Connected" }
    // Returns my screen, not the caller's.
    return mine to two
}

/** The friend who called hangs up the connected call on their own call screen, which sends the end; my phone acts next. */
fun TwoAccounts.friendHangsUp(caller: CallActivity) {
    signInAs(other, otherToken)
    // Waiting for Connected first means the end is sent for a call both sides have joined.
    waitLive { caller.binding.tvCallStatus.text.toString() == "Connected" }
    caller.binding.btnEndCall.performClick()
    // The end must reach my account before the session becomes mine again.
    awaitSignal(myToken, caller.callId, "end")
    signInAs(me, myToken)
}

/** The phone's speech recognition service, which the call screen's recognizers look for. */
fun installSpeechRecognition() {
    // Registers one service for the recognition service intent, so a package manager lookup for
    // recognizers finds it.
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
    // Makes US English available before any engine is initialised here.
    org.robolectric.shadows.ShadowTextToSpeech.addLanguageAvailability(java.util.Locale.US)
    // The system engine comes first, then the Google one; an engine that was never created is left
    // out, so the list can be shorter than two or empty.
    val engines = listOfNotNull(unnamed.SherpaTtsManager.systemTts, unnamed.SherpaTtsManager.googleTts)
    if (!unnamed.SherpaTtsManager.systemTtsReady && !unnamed.SherpaTtsManager.googleTtsReady) {
        // Runs only when neither engine reports ready, and fires a successful init on each created
        // engine.
        engines.forEach { shadowOf(it).onInitListener.onInit(android.speech.tts.TextToSpeech.SUCCESS) }
    }
    // An entry is null when that engine has spoken nothing yet.
    return engines.map { shadowOf(it).lastSpokenText }
}
