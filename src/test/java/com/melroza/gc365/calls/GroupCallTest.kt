package com.melroza.gc365.calls

import android.content.Intent
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.groups.Squads
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.main.shownTexts
import com.melroza.gc365.ui.activities.GroupCallActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Joining a squad's running call lists its member, offers a connection to them, and hanging up leaves it. */
@RunWith(RobolectricTestRunner::class)
class GroupCallTest {
    @Test
    fun joinRunningSquadCallOffersToMemberAndLeavesOnHangUp() {
        TestServer.start()
        val app = RuntimeEnvironment.getApplication()
        val (me, _) = SignIn.signedIn(app)
        val (other, otherToken) = SignIn.newAccount("squad")
        val groupId = Squads.create(otherToken, "Squad $other", listOf(me))
        val callId = runBlocking { ApiClient.service.joinGroupCall(otherToken, groupId, null, 0).body()!!.callId!! }
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.BLUETOOTH_CONNECT)

        // The squad chat's live-call banner opens the call screen with these extras to join the running call.
        val intent = Intent(app, GroupCallActivity::class.java)
            .putExtra("extra_group_id", groupId).putExtra("extra_group_name", "Squad $other")
            .putExtra("extra_call_id", callId).putExtra("extra_call_type", "audio").putExtra("extra_is_starting", false)
        val screen = Robolectric.buildActivity(GroupCallActivity::class.java, intent).setup()
        val call = screen.get()
        TestServer.waitFor { call.binding.rvParticipantsGrid.shownTexts().any { it.contains("Name $other") } }
        fun inCall() = runBlocking { ApiClient.service.getActiveGroupCall(otherToken, groupId).body()!!.activeCall?.participantsCount ?: 0 }
        assertEquals(2, inCall())
        TestServer.waitFor { signals(otherToken, callId).any { it.caller == me && it.data.contains("\"offer\"") } }

        call.binding.btnEndCall.performClick()
        screen.pause().stop().destroy()
        TestServer.waitFor { inCall() == 1 }
    }
}
