package com.melroza.gc365.pulses

import android.widget.TextView
import com.melroza.gc365.R
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.chat.friendWrote
import com.melroza.gc365.chat.messageList
import com.melroza.gc365.chat.openChatFromRow
import com.melroza.gc365.chat.rowShowing
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A friend's reply to my pulse, as their viewer sends it, shows in my chat under a quote of the pulse. */
@RunWith(RobolectricTestRunner::class)
class PulseReplyInChatTest {
    @Test
    fun replyShowsUnderPulseQuote() {
        val accounts = friendWrote()
        runBlocking {
            ApiClient.service.sendMessage(accounts.otherToken, accounts.me, "[pulse_quote:id=7&type=image&thumb=&cap=sunset%20walk&reaction=0] lovely view")
        }
        val chat = openChatFromRow("lovely view")
        val row = rowShowing(chat.messageList(), "lovely view")
        assertEquals("📷 sunset walk", row.findViewById<TextView>(R.id.tvPulseQuoteCaption).text.toString())
    }
}
