package com.melroza.gc365.calls

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.chat.signInAs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.WebRtcCallback
import java.util.concurrent.TimeUnit

/** The connected call screen: its in-call chat opens from the chat button, lists lines on both phones and reaches the chat with the other side; notices open in the header pill. */
@RunWith(RobolectricTestRunner::class)
class CallScreenTest {
    @Test
    fun inCallChatLineIsListedOnBothPhonesAndSavedToTheChat() {
        val (caller, mine, two) = ringFromFriend()
        mine.binding.btnAcceptCall.performClick()
        // Their phone: they open the in-call chat; an empty line sends nothing, the keyboard's send sends the typed one.
        signInAs(two.other, two.otherToken)
        waitLive { caller.binding.tvCallStatus.text.toString() == "Connected" }
        caller.binding.btnInCallChat.performClick()
        assertEquals(View.VISIBLE, caller.binding.layoutInCallChatPopup.visibility)
        caller.binding.etInCallMessage.onEditorAction(EditorInfo.IME_ACTION_SEND)
        caller.binding.etInCallMessage.setText("on my way")
        caller.binding.etInCallMessage.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitLive { caller.binding.rvInCallMessages.childCount == 1 }
        assertEquals(View.VISIBLE, caller.inCallRow(0).layoutSentRow.visibility)
        assertEquals("on my way", caller.inCallRow(0).tvSentMessage.text.toString())
        TestServer.waitFor {
            runBlocking { ApiClient.service.fetchMessages(two.myToken, two.other).body()!! }.any { it.message == "on my way" && it.isSentBy(two.other) }
        }

        // My phone: the one line their data channel carried reaches my screen's channel handler; it is listed as
        // received, and the chat button is marked until I open the chat.
        signInAs(two.me, two.myToken)
        assertEquals(View.GONE, mine.binding.viewInCallChatBadge.visibility)
        WebRtcCallback(mine, 5).invoke(caller.sentOnChannel().single())
        waitLive { mine.binding.rvInCallMessages.childCount == 1 }
        assertEquals(View.VISIBLE, mine.inCallRow(0).layoutReceivedRow.visibility)
        assertEquals("Name ${two.other}: on my way", mine.inCallRow(0).let { "${it.tvReceivedSender.text}: ${it.tvReceivedMessage.text}" })
        assertEquals(View.VISIBLE, mine.binding.viewInCallChatBadge.visibility)
        mine.binding.btnInCallChat.performClick()
        assertEquals(View.GONE, mine.binding.viewInCallChatBadge.visibility)
        mine.binding.btnEndCall.performClick()
        signInAs(two.other, two.otherToken)
        waitLive { caller.isFinishing }
    }

    @Test
    fun noticeOpensInHeaderPillThenCloses() {
        val (call, _) = connectedCall()
        call.binding.btnDualCam.performClick()
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertEquals("Dual Camera mode is available during video calls", call.binding.tvPillNoticeText.text.toString())
        assertEquals(View.VISIBLE, call.binding.layoutPillNoticeContent.visibility)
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
