/*
 * Covers three ways of leaving a squad through its details sheet, opened from the squad chat. A
 * plain member gets a confirm dialog, after which the chat screen finishes. A sole admin instead
 * gets LeaveGroupDialog, which needs a successor and the account password; a wrong password keeps
 * them a member and the right one hands the squad over. A creator with another admin present gets
 * the plain confirm. Each test checks the result through a remaining member's token.
 */
package com.melroza.gc365.groups

import android.os.Looper
import android.view.View
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.main.SignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.LeaveGroupDialog

/** Leaving a squad from its details sheet: a member after confirming; the sole admin only by handing it over. */
@RunWith(RobolectricTestRunner::class)
class LeaveSquadTest {
    @Test
    fun memberConfirmsLeavingAndChatCloses() {
        TestServer.start()
        val (me, _) = SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (boss, bossToken) = SignIn.newAccount("boss")
        // The title carries my username, and openChat finds the chat row by that title.
        val id = Squads.create(bossToken, "Club $me", listOf(me))
        val chat = Squads.openChat("Club $me")
        // 2 is the member count openDetails waits for: boss and me.
        Squads.openDetails(chat, 2).binding.btnLeaveGroup.performClick()
        // The leave button shows a confirm dialog, the latest one shown.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDialogConfirm).performClick()
        // The chat screen closing shows the leave went through.
        TestServer.waitFor { chat.isFinishing }
        assertEquals(listOf(boss), Squads.info(bossToken, id).members!!.map { it.username })
    }

    @Test
    fun soleAdminHandsSquadToSuccessorWithPassword() {
        TestServer.start()
        val (me, myToken) = SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (heir, heirToken) = SignIn.newAccount("heir")
        val id = Squads.create(myToken, "Guild $me", listOf(heir))
        val details = Squads.openDetails(Squads.openChat("Guild $me"), 2)
        details.binding.btnLeaveGroup.performClick()
        // Idling commits the LeaveGroupDialog fragment before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val leave = details.childFragmentManager.findFragmentByTag("LeaveGroupSoleAdmin") as LeaveGroupDialog
        val b = leave.binding
        // The successor spinner starts on its first entry, here heir, the only other member.
        assertEquals(0, b.spinnerSuccessor.selectedItemPosition)

        b.etAccountPassword.setText("wrong-password")
        b.btnConfirmLeave.performClick()
        // Waiting for the button to be enabled again means the server's answer has arrived. The
        // next assertion shows it was a refusal.
        TestServer.waitFor { b.btnConfirmLeave.isEnabled } // refused: the button comes back for another try
        assertTrue(Squads.info(heirToken, id).members!!.any { it.username == me })

        // This password is accepted, so the dialog removes itself after the handover.
        leave.binding.etAccountPassword.setText("secret123")
        leave.binding.btnConfirmLeave.performClick()
        TestServer.waitFor { !leave.isAdded }
        val members = Squads.info(heirToken, id).members!!
        assertEquals(listOf(heir), members.map { it.username })
        // The successor takes the creator mark.
        assertTrue(members.single().isGroupCreator)
    }

    @Test
    fun creatorLeavesAfterConfirmWhenAnotherAdminRemains() {
        TestServer.start()
        val (me, myToken) = SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (deputy, deputyToken) = SignIn.newAccount("deputy")
        val id = Squads.create(myToken, "Lodge $me", listOf(deputy))
        val chat = Squads.openChat("Lodge $me")
        val details = Squads.openDetails(chat, 2)
        details.promote(deputy)
        details.binding.btnLeaveGroup.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDialogConfirm).performClick()
        TestServer.waitFor { chat.isFinishing }
        // The creator mark passes to the admin who remains.
        assertTrue(Squads.info(deputyToken, id).members!!.single().isGroupCreator)
    }
}
