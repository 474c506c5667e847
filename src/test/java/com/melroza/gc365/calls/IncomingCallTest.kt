/*
 * Drives the receiving side of one-to-one calls. Each test gets a ringing incoming call screen
 * from ringFromFriend or friendCalls, presses its buttons, then checks three things: the signals
 * posted on the server for the call id, the call log rows, and whether the screens finish. The
 * device stands for two phones, so a step taken as the caller first signs in as that account with
 * signInAs. Each test ends by closing both screens. waitLive repeats its check while the app's
 * polls run. The ten short waits give later polls time to post a second answer before anything is
 * counted.
 */
package com.melroza.gc365.calls

import android.view.View
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.chat.friendWrote
import com.melroza.gc365.chat.openChatFromRow
import com.melroza.gc365.chat.signInAs
import com.melroza.gc365.webrtc.WebRtcManager
import kotlinx.coroutines.runBlocking
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import com.melroza.gc365.ui.activities.CallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * One account calls another from its chat's call button; the other account's app, by its own chats
 * poll, opens the incoming call screen (ringFromFriend). Both run on this one device: the session on
 * it is switched to whichever account acts, as if each had its own phone.
 */
@RunWith(RobolectricTestRunner::class)
class IncomingCallTest {
    @Test
    fun acceptedCallConnectsBothAndBothLogIt() {
        // video = false makes a voice call; the triple holds the caller's screen, my incoming
        // screen and the two accounts.
        val (caller, mine, two) = ringFromFriend(video = false)
        mine.binding.btnAcceptCall.performClick()
        assertEquals(View.GONE, mine.binding.layoutIncomingControls.visibility)
        // The answer is read with the friend's token, and its SDP must begin with the version
        // line, so what was posted is a session description.
        assertTrue(awaitSignal(two.otherToken, caller.callId, "answer").sdp!!.startsWith("v=0"))

        // The friend ends the call from their side; my screen then closes without posting an end
        // of its own, as the last assertion checks.
        two.friendHangsUp(caller)
        waitLive { mine.isFinishing }
        // Each side logs the call once, with the other account as target: the caller as outgoing,
        // me as incoming, both completed. == 1 also rules out a duplicate row.
        waitLive {
            callLogCount(caller, "target_username = ? AND direction = 'outgoing' AND status = 'completed'", two.me) == 1 &&
                callLogCount(mine, "target_username = ? AND direction = 'incoming' AND status = 'completed'", two.other) == 1
        }
        // Their end is not echoed back.
        assertTrue(signals(two.otherToken, caller.callId).none { it.type == "end" })
    }

    @Test
    fun offerIsAnsweredOnceAndMyOwnAnswerIsNotApplied() {
        val (caller, mine, two) = ringFromFriend()
        // I accept at once: my screen's signal poll and its chat poll then read the offer again, and the chat poll my answer too.
        mine.binding.btnAcceptCall.performClick()
        // Finds the id of the last chat line carrying an answer, fetched as me; my screen has read
        // that line once its lastPolledMsgId reaches the id.
        fun answerLineId() = runBlocking { ApiClient.service.fetchMessages(two.myToken, two.other).body()!! }
            .lastOrNull { it.message.orEmpty().contains("\"answer\"") }?.id
        waitLive { answerLineId()?.let { mine.lastPolledMsgId >= it } == true }
        // Ten rounds of about 50 ms let more polls run, so a second answer or a re-applied answer
        // would show in the checks below.
        repeat(10) { waitLive { true }; Thread.sleep(50) }
        assertEquals(1, signals(two.otherToken, caller.callId).count { it.type == "answer" })
        // peerConnection is private and is read by reflection. Its remote description staying
        // OFFER shows that my own answer line was not applied back to my connection.
        val peer = WebRtcManager::class.java.getDeclaredField("peerConnection").apply { isAccessible = true }.get(mine.webRtcManager) as PeerConnection
        assertEquals(SessionDescription.Type.OFFER, peer.remoteDescription.type)
        mine.binding.btnEndCall.performClick()
        // Signing in as the friend lets the caller's screen see my end and finish.
        signInAs(two.other, two.otherToken)
        waitLive { caller.isFinishing }
    }

    @Test
    fun callAfterTwoEarlierCallsIsAnsweredOnceAndStaysUp() {
        // The friend called me twice before from their chat: they hung up the first call, I hung up the second.
        val two = friendWrote()
        // Acting as the friend, who opens our chat so that they can call from its button.
        signInAs(two.other, two.otherToken)
        val chat = openChatFromRow("hi from ${two.other}")
        val (first, mineFirst) = two.friendCalls(chat)
        mineFirst.binding.btnAcceptCall.performClick()
        two.friendHangsUp(first)
        waitLive { mineFirst.isFinishing }
        val (second, mineSecond) = two.friendCalls(chat)
        mineSecond.binding.btnAcceptCall.performClick()
        waitLive { mineSecond.binding.tvCallStatus.text.startsWith("Connected") }
        mineSecond.binding.btnEndCall.performClick()
        signInAs(two.other, two.otherToken)
        waitLive { second.isFinishing }

        // The third call, accepted at once: my screen's chat poll, which steps back to find the offer, reads the earlier calls' lines too.
        val (caller, mine) = two.friendCalls(chat)
        mine.binding.btnAcceptCall.performClick()
        // Only this call's answer counts, matched by its callId, since the earlier calls left
        // their own answer lines in the chat.
        fun answerLineId() = runBlocking { ApiClient.service.fetchMessages(two.myToken, two.other).body()!! }
            .lastOrNull { it.message.orEmpty().contains("\"answer\"") && it.message.orEmpty().contains(caller.callId) }?.id
        // isFinishing also ends the wait, so a screen closed by an old line fails at assertFalse
        // below instead of timing out.
        waitLive { mine.isFinishing || answerLineId()?.let { mine.lastPolledMsgId >= it } == true }
        repeat(10) { waitLive { true }; Thread.sleep(50) }
        assertEquals(1, signals(two.otherToken, caller.callId).count { it.type == "answer" })
        assertFalse(mine.isFinishing)
        assertTrue(mine.binding.tvCallStatus.text.startsWith("Connected"))
        mine.binding.btnEndCall.performClick()
        signInAs(two.other, two.otherToken)
        waitLive { caller.isFinishing }
    }

    @Test
    fun decliningSendsRejectAndLogsMissedCall() {
        // A declined video call; the log row must record the video call type as well as declined
        // and incoming.
        val (caller, mine, two) = ringFromFriend(video = true)
        mine.binding.btnDeclineCall.performClick()
        // Decline finishes my screen at once, before the reject signal reaches the server.
        assertTrue(mine.isFinishing)
        awaitSignal(two.otherToken, caller.callId, "reject")
        waitLive { callLogCount(mine, "status = 'declined' AND call_type = 'video' AND direction = 'incoming'") == 1 }
        signInAs(two.other, two.otherToken)
        waitLive { caller.isFinishing }
    }

    @Test
    fun answeredOnMyOtherPhoneStopsRingingHere() {
        val (caller, mine, two) = ringFromFriend(video = false)
        // My other phone rings with the same call; I accept there, and its screen tells the caller in our chat.
        val otherPhone = Robolectric.buildActivity(CallActivity::class.java, mine.intent).setup().get()
        otherPhone.binding.btnAcceptCall.performClick()
        waitLive { mine.isFinishing }
        // My ringing screen logs the call as canceled and posts no end signal to the caller.
        waitLive { callLogCount(mine, "status = 'canceled' AND direction = 'incoming'") == 1 }
        assertTrue(signals(two.otherToken, caller.callId).none { it.type == "end" })
        signInAs(two.other, two.otherToken)
        // Clicked as the friend, the caller's end button closes the call that is still open.
        caller.binding.btnEndCall.performClick()
    }
}
