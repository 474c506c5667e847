/*
 * Places a voice call from the calls tab and follows it into the call log. The callee's message
 * gives me a chat, and the new-call dialog then picks the callee and the call type. The offer is
 * read from the server, and the callee answers through ringsOn. My screen's mute, speaker and end
 * buttons are checked before the calls tab search finds the logged call. The device switches
 * accounts with signInAs, so my session is restored before my call screen polls for the answer.
 */
package com.melroza.gc365.calls

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.chat.signInAs
import com.melroza.gc365.chat.write
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.main.openTab
import com.melroza.gc365.main.shownTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A voice call placed from the calls tab rings the other account, and ending it logs the call. */
@RunWith(RobolectricTestRunner::class)
class OutgoingCallTest {
    @Test
    fun voiceCallFromCallsTabSendsOfferThenEndsAndIsLogged() {
        // The test server must be running before sign-in, because sign-in creates my account on
        // it.
        TestServer.start()
        val (me, myToken) = SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (other, otherToken) = SignIn.newAccount("callee")
        // The callee writes first, so the chats tab has a row, awaited below, before the calls tab
        // is opened.
        write(otherToken, me, "call me")
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()
        TestServer.waitFor { main.findViewById<RecyclerView>(R.id.rvChats)?.shownTexts().orEmpty().any { it.contains("call me") } }

        main.openTab(R.id.tabCalls, 1)
        main.findViewById<View>(R.id.fabNewCall).touchTap()
        pickDialogItem("Name $other")
        pickDialogItem("Voice Call")
        val call = main.openStartedCall()
        assertEquals("Calling...", call.binding.tvCallStatus.text.toString())

        // The offer is read with the callee's token. Its SDP section between m=audio and m=video
        // must be sendrecv and carry an msid line, the check made below.
        val offer = awaitSignal(otherToken, call.callId, "offer")
        assertEquals(me, offer.caller)
        assertFalse(offer.isVideo)
        // The offer sends the microphone's track.
        assertTrue(offer.sdp!!.substringAfter("m=audio").substringBefore("m=video").let { it.contains("a=sendrecv") && it.contains("a=msid:") })

        // The other side answers on their phone's incoming call screen; on mine the call connects,
        // then I mute, turn on the speaker and hang up.
        ringsOn(other, otherToken, me, call.callId).binding.btnAcceptCall.performClick()
        awaitSignal(myToken, call.callId, "answer")
        // Back as me, so that my call screen's polls use my token and read the answer.
        signInAs(me, myToken)
        waitLive { call.binding.tvCallStatus.text.toString() == "Connected" }
        call.binding.btnMuteMic.performClick()
        assertEquals("Unmute", call.binding.tvMuteLabel.text.toString())
        call.binding.btnSpeaker.performClick()
        assertEquals("Speaker", call.binding.tvSpeakerLabel.text.toString())
        call.binding.btnEndCall.performClick()
        assertTrue(call.isFinishing)
        assertEquals("completed", awaitSignal(otherToken, call.callId, "end").status)

        // The call is saved in the call log; back on the main screen (covered by the call screen
        // meanwhile), the calls tab finds it by the callee's name.
        waitLive { callLogCount(call, "target_username = ? AND status = 'completed' AND direction = 'outgoing'", other) == 1 }
        // Stopping and restarting the main screen runs its start again, as a return from the call
        // screen would, so the calls tab can load the new log row.
        screen.pause().stop()
        screen.restart().start().resume()
        // The search box filters the call log by the callee's name.
        main.findViewById<android.widget.EditText>(R.id.etSearchCalls).setText(other)
        waitLive { main.findViewById<RecyclerView>(R.id.rvCallLogs)?.shownTexts().orEmpty().any { it.contains("Name $other") } }
    }
}
