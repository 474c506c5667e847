/*
 * Runs two accounts' call screens side by side on one device, switching the signed-in session
 * before each side acts so that each screen's polling runs as that account. Every check waits with
 * waitLive, which moves the main looper's clock so that delayed polling rounds and deliveries run.
 * The chat test also checks that lines are saved to the server chat. The video test counts signals
 * before and after each request so that repeated rounds are told apart. The weak-link and notice
 * tests reach into the call's peer connection and header pill directly.
 */
package com.melroza.gc365.calls

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.chat.signInAs
import kotlinx.coroutines.runBlocking
import androidx.appcompat.app.AlertDialog
import com.melroza.gc365.chat.signInAs
import com.melroza.gc365.webrtc.NetworkTier
import com.melroza.gc365.webrtc.WebRtcManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import org.webrtc.PeerConnection
import org.webrtc.VideoSink
import java.util.concurrent.TimeUnit

/**
 * The connected call screen: its in-call chat opens from the chat button, lists lines on both phones and reaches the chat with the
 * other side; the other side's request to switch to video is declined or accepted; a weak link shows in the status; notices open in
 * the header pill.
 */
@RunWith(RobolectricTestRunner::class)
class CallScreenTest {
    @Test
    fun inCallChatLinesReachTheOtherPhoneBothWaysAndAreSavedToTheChat() {
        val (caller, mine, two) = ringFromFriend()
        mine.binding.btnAcceptCall.performClick()
        // Their phone: they open the in-call chat; an empty line sends nothing, the keyboard's send sends the typed one.
        signInAs(two.other, two.otherToken)
        waitLive { caller.binding.tvCallStatus.text.toString() == "Connected" }
        caller.binding.btnInCallChat.performClick()
        assertEquals(View.VISIBLE, caller.binding.layoutInCallChatPopup.visibility)
        caller.binding.etInCallMessage.onEditorAction(EditorInfo.IME_ACTION_SEND)
        caller.binding.etInCallMessage.setText("meet at platform 9")
        caller.binding.etInCallMessage.onEditorAction(EditorInfo.IME_ACTION_SEND)
        // A count of one shows that the empty send made earlier added no row.
        waitLive { caller.binding.rvInCallMessages.childCount == 1 }
        assertEquals(View.VISIBLE, caller.inCallRow(0).layoutSentRow.visibility)
        assertEquals("meet at platform 9", caller.inCallRow(0).tvSentMessage.text.toString())
        // Fetched with my token for my chat with the friend, so a match shows the line was saved
        // to that chat as sent by them.
        TestServer.waitFor {
            runBlocking { ApiClient.service.fetchMessages(two.myToken, two.other).body()!! }.any { it.message == "meet at platform 9" && it.isSentBy(two.other) }
        }

        // My phone: their data channel carried the line to mine; it is listed as received, and the chat button is
        // marked until I open the chat. My reply goes back the same way.
        signInAs(two.me, two.myToken)
        waitLive { mine.binding.rvInCallMessages.childCount == 1 }
        assertEquals(View.VISIBLE, mine.inCallRow(0).layoutReceivedRow.visibility)
        // Received rows hold the sender's shown name and the text in separate views, joined here
        // as "name: text" for one comparison.
        assertEquals("Name ${two.other}: meet at platform 9", mine.inCallRow(0).let { "${it.tvReceivedSender.text}: ${it.tvReceivedMessage.text}" })
        assertEquals(View.VISIBLE, mine.binding.viewInCallChatBadge.visibility)
        mine.binding.btnInCallChat.performClick()
        assertEquals(View.GONE, mine.binding.viewInCallChatBadge.visibility)
        mine.binding.etInCallMessage.setText("see you there")
        mine.binding.etInCallMessage.onEditorAction(EditorInfo.IME_ACTION_SEND)

        signInAs(two.other, two.otherToken)
        // Index 1 because the caller's own line stays at position 0, so my reply is the second
        // row.
        waitLive { caller.binding.rvInCallMessages.childCount == 2 }
        assertEquals("Name ${two.me}: see you there", caller.inCallRow(1).let { "${it.tvReceivedSender.text}: ${it.tvReceivedMessage.text}" })
        signInAs(two.me, two.myToken)
        mine.binding.btnEndCall.performClick()
        signInAs(two.other, two.otherToken)
        // My end is acted on by the caller's screen only while the session is theirs, and the
        // screen then finishes.
        waitLive { caller.isFinishing }
    }

    @Test
    fun videoSwitchAskedByTheOtherSideIsDeclinedThenAccepted() {
        val (caller, mine, two) = ringFromFriend()
        mine.binding.btnAcceptCall.performClick()
        waitLive { mine.binding.tvCallStatus.text.toString() == "Connected" }
        // The friend asks on their screen; my phone shows the request and I answer it there.
        fun friendAsksAndIAnswer(answer: Int) {
            signInAs(two.other, two.otherToken)
            waitLive { caller.callActive }
            // Counted before the tap, so the wait below sees a new request even on the second
            // round, when an earlier request is already stored.
            val asked = signals(two.myToken, caller.callId).count { it.type == "mode_switch_request" }
            caller.binding.btnToggleVideo.performClick()
            waitLive { signals(two.myToken, caller.callId).count { it.type == "mode_switch_request" } > asked }
            signInAs(two.me, two.myToken)
            waitLive { mine.shownAlert() != null }
            val answered = signals(two.otherToken, caller.callId).count { it.type == "mode_switch_response" }
            // answer is an AlertDialog button constant: BUTTON_NEGATIVE declines and
            // BUTTON_POSITIVE accepts.
            mine.shownAlert()!!.getButton(answer).performClick()
            waitLive { signals(two.otherToken, caller.callId).count { it.type == "mode_switch_response" } > answered }
            // The session ends as the friend's, so the caller's screen is the one that acts on my
            // response.
            signInAs(two.other, two.otherToken)
        }
        friendAsksAndIAnswer(AlertDialog.BUTTON_NEGATIVE)
        waitLive { caller.binding.tvPillNoticeText.text.toString() == "Switch to video call declined" }
        // A decline leaves both sides on audio.
        assertFalse(mine.isVideoCall || caller.isVideoCall)

        friendAsksAndIAnswer(AlertDialog.BUTTON_POSITIVE)
        waitLive { caller.isVideoCall }
        assertTrue(mine.isVideoCall)
        assertEquals(View.VISIBLE, caller.binding.rendererRemoteVideo.visibility)
        assertEquals(View.VISIBLE, mine.binding.rendererRemoteVideo.visibility)
        // Both cameras are on: each preview shows its side's enabled camera track, and each renderer of the other side shows the track received.
        for (side in listOf(caller, mine)) {
            val camera = side.webRtcManager!!.localVideoTrack!!
            assertTrue(camera.enabled())
            // sinks is a private field of the track, read by reflection to see which renderers are
            // attached to it.
            assertTrue(ReflectionHelpers.getField<List<VideoSink>>(camera, "sinks").contains(side.binding.rendererLocalVideo))
            assertTrue(ReflectionHelpers.getField<List<VideoSink>>(side.remoteVideoTrack, "sinks").contains(side.binding.rendererRemoteVideo))
        }
        caller.binding.btnEndCall.performClick()
    }

    @Test
    fun weakLinkShowsInCallStatus() {
        val (call, _) = connectedCall()
        // The stand-in link measures 420 ms round trips on the connected pair, as a slow network would.
        val link = WebRtcManager::class.java.getDeclaredField("peerConnection").apply { isAccessible = true }.get(call.webRtcManager) as PeerConnection
        // The stats entry is the selected candidate pair, whose currentRoundTripTime is given in
        // seconds.
        link.measured("pair", "candidate-pair", mapOf("selected" to true, "currentRoundTripTime" to 0.42))
        waitLive { call.binding.tvCallStatus.text.startsWith("Network Weak") }
        // Both the status text and the connection tier follow from that one measurement.
        assertEquals(NetworkTier.SLOW, call.connectionState)
        call.binding.btnEndCall.performClick()
    }

    @Test
    fun noticeOpensInHeaderPillThenCloses() {
        val (call, _) = connectedCall()
        call.binding.btnDualCam.performClick()
        // Gives the pill 300 ms of looper time to open before its text and width are read.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertEquals("Dual Camera mode is available during video calls", call.binding.tvPillNoticeText.text.toString())
        assertEquals(View.VISIBLE, call.binding.layoutPillNoticeContent.visibility)
        // While a notice is open the pill has a set positive width; once it closes, the width
        // returns to WRAP_CONTENT.
        assertTrue(call.binding.layoutHeaderPill.layoutParams.width > 0)

        // The notice closes by itself (another notice of the call, such as its state, may follow it first).
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (i >= 30 && call.binding.layoutPillNoticeContent.visibility == View.GONE) break
        }
        assertEquals(View.GONE, call.binding.layoutPillNoticeContent.visibility)
        assertEquals(View.VISIBLE, call.binding.layoutPillNormalContent.visibility)
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, call.binding.layoutHeaderPill.layoutParams.width)
        call.binding.btnEndCall.performClick()
    }
}
