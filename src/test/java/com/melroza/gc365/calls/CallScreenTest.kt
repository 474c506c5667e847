package com.melroza.gc365.calls

import android.view.View
import android.view.ViewGroup
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The connected call screen: its in-call chat opens from the chat button and reaches the chat with the other side; notices open in the header pill. */
@RunWith(RobolectricTestRunner::class)
class CallScreenTest {
    @Test
    fun inCallChatLineIsSavedToTheChat() {
        val (call, two) = connectedCall()
        assertEquals(View.GONE, call.binding.layoutInCallChatPopup.visibility)
        call.binding.btnInCallChat.performClick()
        assertEquals(View.VISIBLE, call.binding.layoutInCallChatPopup.visibility)
        call.binding.etInCallMessage.setText("on my way")
        call.binding.btnSendInCallMessage.performClick()
        TestServer.waitFor {
            runBlocking { ApiClient.service.fetchMessages(two.otherToken, two.me).body()!! }.any { it.message == "on my way" && it.isSentBy(two.me) }
        }
        call.binding.btnEndCall.performClick()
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
