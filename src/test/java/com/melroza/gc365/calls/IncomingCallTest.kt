package com.melroza.gc365.calls

import android.view.View
import com.melroza.gc365.MainActivity
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.ui.activities.CallActivity
import com.melroza.gc365.webrtc.CallSignalingHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A call from another account opens the incoming call screen; accepting answers, declining rejects. */
@RunWith(RobolectricTestRunner::class)
class IncomingCallTest {
    /** The other account rings this one the way its call screen does (a call signal and a chat line), and the main screen opens the incoming call. */
    private fun ringFromOther(video: Boolean): Triple<CallActivity, String, String> {
        TestServer.start()
        val (me, _) = SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (other, otherToken) = SignIn.newAccount("caller")
        val callId = "call_${System.nanoTime()}"
        val sdp = "v=0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=setup:actpass\r\n" + if (video) "m=video 9 UDP/TLS/RTP/SAVPF 96\r\n" else ""
        val offer = CallSignalingHelper.createOfferPayload(callId, other, "Name $other", null, video, sdp)
        runBlocking {
            ApiClient.service.sendCallSignal(otherToken, callId, me, "offer", offer)
            ApiClient.service.sendMessage(otherToken, me, offer)
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val call = main.openStartedCall()
        assertEquals(callId, call.callId)
        assertEquals("Incoming call", call.binding.tvCallStatus.text.toString())
        assertEquals(View.VISIBLE, call.binding.layoutIncomingControls.visibility)
        assertEquals("Name $other", call.binding.tvCallName.text.toString())
        return Triple(call, callId, otherToken)
    }

    @Test
    fun acceptingSendsAnswerToCaller() {
        val (call, callId, otherToken) = ringFromOther(video = false)
        call.binding.btnAcceptCall.performClick()
        assertEquals(View.GONE, call.binding.layoutIncomingControls.visibility)
        val answer = awaitSignal(otherToken, callId, "answer")
        assertTrue(answer.sdp!!.startsWith("v=0"))
        call.binding.btnEndCall.performClick()
        awaitSignal(otherToken, callId, "end")
    }

    @Test
    fun decliningSendsRejectAndLogsMissedCall() {
        val (call, callId, otherToken) = ringFromOther(video = true)
        call.binding.btnDeclineCall.performClick()
        assertTrue(call.isFinishing)
        awaitSignal(otherToken, callId, "reject")
        waitLive { callLogCount(call, "status = 'declined' AND call_type = 'video' AND direction = 'incoming'") == 1 }
    }
}
