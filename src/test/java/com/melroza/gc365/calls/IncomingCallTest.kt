package com.melroza.gc365.calls

import android.view.View
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.chat.TwoAccounts
import com.melroza.gc365.chat.friendWrote
import com.melroza.gc365.chat.openChatFromRow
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
import unnamed.ChatRepository

/**
 * One account calls another from its chat's call button; the other account's app, by its own chats
 * poll, opens the incoming call screen. Both run on this one device: the session on it is switched
 * to whichever account acts, as if each had its own phone.
 */
@RunWith(RobolectricTestRunner::class)
class IncomingCallTest {
    private fun phoneOf(name: String, token: String) = ChatRepository(RuntimeEnvironment.getApplication()).saveSession(token, name, "Name $name")

    /** The caller (the friend who wrote) rings me; returns the caller's and my call screens. */
    private fun ringFromFriend(video: Boolean): Triple<CallActivity, CallActivity, TwoAccounts> {
        val two = friendWrote()
        phoneOf(two.other, two.otherToken)
        val chat = openChatFromRow("hi from ${two.other}")
        chat.findViewById<View>(if (video) R.id.btnChatVideoCall else R.id.btnChatVoiceCall).performClick()
        val caller = chat.openStartedCall()
        awaitSignal(two.myToken, caller.callId, "offer")
        // The caller's screen also puts the offer in our chat; wait until it is there before my phone acts.
        waitLive { runBlocking { ApiClient.service.fetchMessages(two.myToken, two.other).body()!! }.any { it.message.orEmpty().contains(caller.callId) } }

        phoneOf(two.me, two.myToken)
        CallActivity.callInProgress = false // my phone has no call running; the caller's screen is on the other phone
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val mine = main.openStartedCall()
        assertEquals(caller.callId, mine.callId)
        assertEquals("Incoming call", mine.binding.tvCallStatus.text.toString())
        assertEquals(View.VISIBLE, mine.binding.layoutIncomingControls.visibility)
        assertEquals("Name ${two.other}", mine.binding.tvCallName.text.toString())
        return Triple(caller, mine, two)
    }

    @Test
    fun acceptedCallConnectsBothAndBothLogIt() {
        val (caller, mine, two) = ringFromFriend(video = false)
        mine.binding.btnAcceptCall.performClick()
        assertEquals(View.GONE, mine.binding.layoutIncomingControls.visibility)
        assertTrue(awaitSignal(two.otherToken, caller.callId, "answer").sdp!!.startsWith("v=0"))

        phoneOf(two.other, two.otherToken)
        waitLive { caller.binding.tvCallStatus.text.toString() == "Connected" }
        caller.binding.btnEndCall.performClick()
        awaitSignal(two.myToken, caller.callId, "end")

        phoneOf(two.me, two.myToken)
        waitLive { mine.isFinishing }
        waitLive {
            callLogCount(caller, "target_username = ? AND direction = 'outgoing' AND status = 'completed'", two.me) == 1 &&
                callLogCount(mine, "target_username = ? AND direction = 'incoming'", two.other) == 1
        }
    }

    @Test
    fun decliningSendsRejectAndLogsMissedCall() {
        val (caller, mine, two) = ringFromFriend(video = true)
        mine.binding.btnDeclineCall.performClick()
        assertTrue(mine.isFinishing)
        awaitSignal(two.otherToken, caller.callId, "reject")
        waitLive { callLogCount(mine, "status = 'declined' AND call_type = 'video' AND direction = 'incoming'") == 1 }
        phoneOf(two.other, two.otherToken)
        waitLive { caller.isFinishing }
    }

    @Test
    fun answeredOnMyOtherPhoneStopsRingingHere() {
        val (caller, mine, two) = ringFromFriend(video = false)
        // My other phone answers: it tells the caller in our chat, as its call screen does.
        val answer = CallSignalingHelper.createAnswerPayload(caller.callId, two.me, "v=0\r\n")
        runBlocking { ApiClient.service.sendMessage(two.myToken, two.other, answer) }
        waitLive { mine.isFinishing }
        waitLive { callLogCount(mine, "status = 'canceled' AND direction = 'incoming'") == 1 }
        assertTrue(signals(two.otherToken, caller.callId).none { it.type == "end" })
        phoneOf(two.other, two.otherToken)
        caller.binding.btnEndCall.performClick()
    }
}
