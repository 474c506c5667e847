package com.melroza.gc365.calls

import android.view.View
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.groups.Squads
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.main.shownTexts
import com.melroza.gc365.ui.activities.GroupCallActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatRepository

/**
 * A member starts a squad call from the squad chat's call button; a second member's squad chat
 * shows the live-call banner, joining from it lists the first member, offers them a connection,
 * and hanging up leaves the call.
 */
@RunWith(RobolectricTestRunner::class)
class GroupCallTest {
    @Test
    fun callStartedFromSquadChatIsJoinedFromBanner() {
        TestServer.start()
        val app = RuntimeEnvironment.getApplication()
        val (me, myToken) = SignIn.signedIn(app)
        val (other, otherToken) = SignIn.newAccount("squad")
        val groupId = Squads.create(otherToken, "Squad $other", listOf(me))
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.BLUETOOTH_CONNECT)
        fun inCall() = runBlocking { ApiClient.service.getActiveGroupCall(otherToken, groupId).body()!!.activeCall?.participantsCount ?: 0 }

        // Me: the squad chat's voice call button starts the squad call.
        val myChat = Squads.openChat("Squad $other")
        myChat.findViewById<View>(R.id.btnChatVoiceCall).performClick()
        val start = shadowOf(myChat).nextStartedActivity
        myChat.goesBehindCallScreen()
        assertTrue(start.getBooleanExtra("extra_is_starting", false))
        val mine = Robolectric.buildActivity(GroupCallActivity::class.java, start).setup()
        TestServer.waitFor { inCall() == 1 }

        // The other member, on this device now: their squad chat shows the banner, a tap joins.
        ChatRepository(app).saveSession(otherToken, other, "Name $other")
        val theirChat = Squads.openChat("Squad $other")
        val banner = theirChat.binding.layoutLiveSquadCallBanner
        TestServer.waitFor { banner.visibility == View.VISIBLE && banner.shownTexts().any { it.contains("1 in call") } }
        banner.performClick()
        theirChat.goesBehindCallScreen()
        val screen = Robolectric.buildActivity(GroupCallActivity::class.java, shadowOf(theirChat).nextStartedActivity).setup()
        val call = screen.get()
        TestServer.waitFor { call.binding.rvParticipantsGrid.shownTexts().any { it.contains("Name $me") } }
        assertEquals(2, inCall())
        TestServer.waitFor { signals(myToken, call.callId).any { it.caller == other && it.data.contains("\"offer\"") } }

        call.binding.btnEndCall.performClick()
        screen.pause().stop().destroy()
        TestServer.waitFor { inCall() == 1 }
        // Back on my phone I hang up too: the last one out ends the squad call.
        ChatRepository(app).saveSession(myToken, me, "Name $me")
        mine.get().binding.btnEndCall.performClick()
        mine.pause().stop().destroy()
        TestServer.waitFor { inCall() == 0 }
    }
}
