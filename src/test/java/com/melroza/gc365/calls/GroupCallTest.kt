/*
 * Exercises squad calls between two accounts on one device, handing the device back and forth with
 * phoneOf so that only the active account's call screen holds the realtime socket. The first test
 * walks through starting the call, joining from the banner, the offer and answer over the socket,
 * video on both sides, and leaving. It checks the server's participant count after each step. The
 * second test checks that only the missing camera permission is requested. Server state is read
 * with the other member's token, since both accounts belong to the squad.
 */
package com.melroza.gc365.calls

import android.view.View
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.chat.signInAs
import com.melroza.gc365.groups.Squads
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.main.shownTexts
import com.melroza.gc365.ui.activities.GroupCallActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.GroupCallTile

/**
 * A member starts a squad video call from the squad chat's call button; a second member's squad
 * chat shows the live-call banner and joining from it lists the first member. Over the realtime
 * socket the first member's screen learns of the join and gets the joiner's offer, and the joiner
 * gets the answer (each side then has the other's video); when the joiner hangs up, the first
 * member's grid drops them. Both phones run on this one device in turn (phoneOf). A member who
 * allowed the microphone earlier is asked only for the camera, and allowing it starts the call.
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
        // All three are granted up front, so neither screen stops to ask.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA,
            android.Manifest.permission.BLUETOOTH_CONNECT)
        // Returns zero when the server reports no active call.
        fun inCall() = runBlocking { ApiClient.service.getActiveGroupCall(otherToken, groupId).body()!!.activeCall?.participantsCount ?: 0 }
        fun GroupCallActivity.shows(count: Int, name: String) =
            binding.tvParticipantCount.text.toString() == "$count in call" && binding.rvParticipantsGrid.shownTexts().any { it.contains(name) }
        // A participant counts as having video once its tile holds a video track.
        fun GroupCallActivity.hasVideoOf(user: String) = participants.any { (it as GroupCallTile).userId == user && it.videoTrack != null }

        // Me: the squad chat's video call button starts the squad call.
        val myChat = Squads.openChat("Squad $other")
        myChat.findViewById<View>(R.id.btnChatVideoCall).performClick()
        // The chat asks for the call screen, which is then built from that same intent.
        val start = shadowOf(myChat).nextStartedActivity
        myChat.goesBehindCallScreen()
        assertTrue(start.getBooleanExtra("extra_is_starting", false))
        val mine = Robolectric.buildActivity(GroupCallActivity::class.java, start).setup()
        // The server lists one participant once my start has registered.
        TestServer.waitFor { inCall() == 1 }

        // The other member's phone: their squad chat shows the banner, a tap joins; they see me and offer me a connection.
        phoneOf(other, otherToken, mine)
        val theirChat = Squads.openChat("Squad $other")
        val banner = theirChat.binding.layoutLiveSquadCallBanner
        // The banner must both show and carry the count of one before it is tapped.
        TestServer.waitFor { banner.visibility == View.VISIBLE && banner.shownTexts().any { it.contains("1 in call") } }
        banner.performClick()
        theirChat.goesBehindCallScreen()
        val theirs = Robolectric.buildActivity(GroupCallActivity::class.java, shadowOf(theirChat).nextStartedActivity).setup()
        val call = theirs.get()
        TestServer.waitFor { call.shows(2, "Name $me") }
        // Looks for an offer signal from them to me in this call; the quoted key tells it apart
        // from other signal data.
        TestServer.waitFor { signals(myToken, call.callId).any { it.caller == other && it.data.contains("\"offer\"") } }

        // My phone: the join and the offer come over my socket; my screen shows them with their video and answers.
        phoneOf(me, myToken, theirs, mine)
        TestServer.waitFor { mine.get().shows(2, "Name $other") && mine.get().hasVideoOf(other) }
        TestServer.waitFor { signals(otherToken, call.callId).any { it.caller == me && it.data.contains("\"answer\"") } }

        // Their phone: my answer comes over their socket, and my video with it. They hang up.
        phoneOf(other, otherToken, mine, theirs)
        TestServer.waitFor { call.hasVideoOf(me) }
        call.binding.btnEndCall.performClick()
        // Runs the rest of their screen's lifecycle, so it has left the call before my side
        // checks.
        theirs.pause().stop().destroy()
        TestServer.waitFor { inCall() == 1 }

        // My phone: my grid drops them. I hang up too: the last one out ends the squad call.
        phoneOf(me, myToken, null, mine)
        TestServer.waitFor { mine.get().binding.tvParticipantCount.text.toString() == "1 in call" }
        assertTrue(mine.get().binding.rvParticipantsGrid.shownTexts().none { it.contains("Name $other") })
        mine.get().binding.btnEndCall.performClick()
        mine.pause().stop().destroy()
        // Zero means the server reports no active call for the squad.
        TestServer.waitFor { inCall() == 0 }
    }

    @Test
    fun cameraGrantedAtStartOfSquadVideoCallWithMicAllowedEarlier() {
        TestServer.start()
        val app = RuntimeEnvironment.getApplication()
        val (me, _) = SignIn.signedIn(app)
        val (other, otherToken) = SignIn.newAccount("squad")
        val groupId = Squads.create(otherToken, "Squad $other", listOf(me))
        // The camera is left out, so the screen asks only for it.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.BLUETOOTH_CONNECT)
        val myChat = Squads.openChat("Squad $other")
        myChat.findViewById<View>(R.id.btnChatVideoCall).performClick()
        val start = shadowOf(myChat).nextStartedActivity
        myChat.goesBehindCallScreen()
        val mine = Robolectric.buildActivity(GroupCallActivity::class.java, start).setup()
        // Only the camera is asked for; I allow it and the call starts.
        val asked = shadowOf(mine.get()).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        // 0 is PERMISSION_GRANTED, passed back with the screen's own request code and permissions.
        mine.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0))
        // Allowing the camera keeps the screen open instead of finishing it.
        assertFalse(mine.get().isFinishing)
        TestServer.waitFor { runBlocking { ApiClient.service.getActiveGroupCall(otherToken, groupId).body()!!.activeCall?.participantsCount ?: 0 } == 1 }
        mine.get().binding.btnEndCall.performClick()
        mine.pause().stop().destroy()
    }

    /**
     * This one device becomes [user]'s phone: the other phone's call screen [leaving] goes behind
     * (letting go of its realtime socket), the session is theirs, and their squad call screen, if
     * they have one, comes back to the front and takes the socket.
     */
    private fun phoneOf(user: String, token: String, leaving: ActivityController<GroupCallActivity>?, screen: ActivityController<GroupCallActivity>? = null) {
        // leaving may be null and screen defaults to null, so either step can be skipped.
        leaving?.pause()
        signInAs(user, token)
        screen?.resume()
    }
}
