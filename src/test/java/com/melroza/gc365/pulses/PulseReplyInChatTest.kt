package com.melroza.gc365.pulses

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.chat.friendSees
import com.melroza.gc365.chat.friendWrote
import com.melroza.gc365.chat.messageList
import com.melroza.gc365.chat.openChatFromRow
import com.melroza.gc365.chat.rowShowing
import com.melroza.gc365.chat.signInAs
import com.melroza.gc365.community.Feed
import com.melroza.gc365.main.openTab
import com.melroza.gc365.main.shownTexts
import com.melroza.gc365.ui.activities.PulseViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A friend's reply to my pulse, sent from their pulse viewer, shows in my chat under a quote of the pulse. */
@RunWith(RobolectricTestRunner::class)
class PulseReplyInChatTest {
    @Test
    fun replyShowsUnderPulseQuote() {
        val s = friendWrote()
        Pulses.postPhoto(s.myToken, "sunset walk")
        // The friend follows me, opens my pulse from their pulses tab and replies in the viewer.
        signInAs(s.other, s.otherToken)
        Feed.follow(s.me)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openTab(R.id.tabPulses, 2)
        val feed = main.findViewById<RecyclerView>(R.id.rvPulsesFeed)
        TestServer.waitFor { feed.shownTexts().any { it.contains("Name ${s.me}") } }
        // Position 0 is tapped only after the wait above shows my name in the tray.
        feed.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val viewer = Robolectric.buildActivity(PulseViewerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        viewer.findViewById<EditText>(R.id.etPulseReply).setText("lovely view")
        viewer.findViewById<View>(R.id.btnSendPulseReply).performClick()
        // The reply is confirmed as delivered before switching accounts, so the chat opened next
        // already holds it; endsWith is used because a pulse quote tag comes before the reply
        // text.
        TestServer.waitFor { s.friendSees().any { it.message.orEmpty().endsWith("lovely view") } }
        signInAs(s.me, s.myToken)
        val chat = openChatFromRow("lovely view")
        val row = rowShowing(chat.messageList(), "lovely view")
        assertEquals("📷 sunset walk", row.findViewById<TextView>(R.id.tvPulseQuoteCaption).text.toString())
    }
}
