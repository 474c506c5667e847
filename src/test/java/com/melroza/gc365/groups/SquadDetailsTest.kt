/*
 * Tests GroupDetailsDialogFragment, opened from a squad chat's header with Squads.openDetails.
 * Each test builds its squad through the real create sheet with Squads.create, acts on the details
 * sheet and the dialogs it opens, then confirms the outcome on the server through Squads.info or
 * ApiClient with some member's token. The cases are: the admin's view with sharing, info edits and
 * adding a contact; a picked photo becoming the squad avatar; a plain member seeing no admin
 * controls; approving and rejecting join requests; promoting with chosen rights; and demoting and
 * removing. Dialogs are found through ShadowDialog.getLatestDialog or by fragment tag after
 * idle(). Any wait on the server or the UI goes through TestServer.waitFor.
 */
package com.melroza.gc365.groups

import android.content.ClipboardManager
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.GroupMember
import com.melroza.gc365.chat.newChatWith
import com.melroza.gc365.chat.sendEach
import com.melroza.gc365.chat.write
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.main.shownTexts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.GroupDetailsDialogFragment
import unnamed.GroupJoinRequestsDialog
import unnamed.PromoteAdminDialog

/** The squad details sheet, opened from the squad chat's header: members, info edits, new members, requests, admins. */
@RunWith(RobolectricTestRunner::class)
class SquadDetailsTest {
    /**
     * Runs queued main-looper work, which includes committing dialog fragments shown with show()
     * so they can be found by tag.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun adminSeesMembersEditsInfoAndAddsContact() {
        TestServer.start()
        val (me, myToken) = SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (pal, palToken) = SignIn.newAccount("pal")
        val (newbie, newbieToken) = SignIn.newAccount("newbie")
        // newbie writes to me so newbie is among my chats, which the add-members list offers.
        write(newbieToken, me, "add me to your squad")
        val id = Squads.create(myToken, "Hikers $me", listOf(pal))

        val details = Squads.openDetails(Squads.openChat("Hikers $me"), 2)
        val b = details.binding
        assertEquals("Hikers $me", b.tvGroupName.text.toString())
        assertEquals("Members (2)", b.tvMembersSectionTitle.text.toString())
        // Member rows show a role label: the creator's reads "👑 Creator" and a plain member's
        // reads "Squad Member".
        assertTrue(b.rvGroupMembers.row("@$me")!!.shownTexts().contains("👑 Creator"))
        assertTrue(b.rvGroupMembers.row("@$pal")!!.shownTexts().contains("Squad Member"))
        assertEquals(View.VISIBLE, b.btnEditInfo.visibility)

        b.btnShareLink.performClick()
        // The share button copies the invite link to the clipboard. primaryClip!! fails if nothing
        // was copied.
        val clip = details.requireContext().getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        // The expected link ends with the invite code the server holds for this group.
        assertEquals("https://messenger.example/chat.php?action=join_group&code=" + Squads.info(myToken, id).group?.inviteCode, clip)

        b.btnEditInfo.performClick()
        // The edit dialog reuses the create sheet's view ids; its btnCreateGroup is the save
        // button.
        val edit = ShadowDialog.getLatestDialog()
        edit.findViewById<EditText>(R.id.etGroupName).setText("Summit club")
        edit.findViewById<EditText>(R.id.etGroupDesc).setText("Weekend climbs")
        edit.findViewById<View>(R.id.btnCreateGroup).performClick()
        // The sheet shows the new name only after the server accepts the edit.
        TestServer.waitFor { b.tvGroupName.text.toString() == "Summit club" }
        // Reading the description through pal's token shows the server stored it, not just the
        // sheet.
        assertEquals("Weekend climbs", Squads.info(palToken, id).group?.description)

        details.addFromContacts(newbie)
        // details.members grows to 3 once the add goes through and the sheet reloads.
        TestServer.waitFor { details.members.size == 3 }
        assertTrue(Squads.info(newbieToken, id).members!!.any { it.username == newbie })
    }

    @Test
    fun photoPickedInDetailsBecomesSquadAvatar() {
        TestServer.start()
        val (me, myToken) = SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (pal, _) = SignIn.newAccount("pal")
        // Approval mode is used so that the last assertion can show the avatar upload left the
        // name and join mode unchanged.
        val id = Squads.create(myToken, "Snaps $me", listOf(pal), "approval")
        val details = Squads.openDetails(Squads.openChat("Snaps $me"), 2)

        details.binding.ivGroupAvatar.performClick()
        val activity = details.requireActivity()
        // Tapping the avatar starts a content picker for a result.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, pick.intent.action)
        // A small file in the cache dir is returned as the picked photo through a file Uri.
        val photo = java.io.File(activity.cacheDir, "squad.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3, 4)) }
        // receiveResult delivers RESULT_OK with the file's Uri to the pending picker request.
        shadowOf(activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(photo)))
        // The initial-letter placeholder hides once the sheet shows the uploaded avatar.
        TestServer.waitFor { details.binding.tvGroupAvatarInitial.visibility == View.GONE }
        val group = Squads.info(myToken, id).group!!
        assertFalse(group.avatarUrl.isNullOrBlank())
        assertEquals("Snaps $me" to "approval", group.name to group.joinMode)
    }

    @Test
    fun plainMemberSeesNoAdminControls() {
        TestServer.start()
        val (me, _) = SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (_, bossToken) = SignIn.newAccount("boss")
        Squads.create(bossToken, "Closed $me", listOf(me), "approval")
        val b = Squads.openDetails(Squads.openChat("Closed $me"), 2).binding
        assertEquals(View.GONE, b.btnEditInfo.visibility)
        assertEquals(View.GONE, b.btnAddMembers.visibility)
        // Even in approval mode, the join-requests banner stays hidden from a plain member.
        assertEquals(View.GONE, b.layoutJoinRequestsBanner.visibility)
    }

    @Test
    fun adminApprovesOneJoinRequestAndRejectsAnother() {
        TestServer.start()
        val (me, myToken) = SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (pal, palToken) = SignIn.newAccount("pal")
        val (joiner, _) = SignIn.newAccount("joiner")
        val (refused, _) = SignIn.newAccount("refused")
        val id = Squads.create(myToken, "Quiet $me", listOf(pal), "approval")
        val details = Squads.openDetails(Squads.openChat("Quiet $me"), 2)
        // An admin without the invite right: their invitations, from their chats, wait for the creator.
        details.promote(pal)
        // actingAs runs the block in pal's session. pal opens chats with both joiners first, so
        // the add list offers them.
        SignIn.actingAs(palToken) {
            newChatWith(joiner).sendEach("hi")
            newChatWith(refused).sendEach("hi")
            // Because pal lacks the invite right, the picks become pending requests instead of new
            // members.
            Squads.openDetails(Squads.openChat("Quiet $me"), 2).addFromContacts(joiner, refused)
            // Requests are read with the creator's token. Exactly two are expected, one for each
            // pick.
            TestServer.waitFor { runBlocking { ApiClient.service.getGroupJoinRequests(myToken, id).body()!! }.requests.orEmpty().size == 2 }
        }

        details.binding.layoutJoinRequestsBanner.performClick()
        // Idling commits the requests dialog that the banner tap shows.
        idle()
        val requests = details.childFragmentManager.findFragmentByTag("GroupJoinRequests") as GroupJoinRequestsDialog
        val rows = requests.binding.rvRequests
        TestServer.waitFor { rows.row("@$joiner") != null && rows.row("@$refused") != null }
        rows.row("@$joiner")!!.findViewById<View>(R.id.btnApprove).performClick()
        // Approving joiner makes the details sheet reload, giving three members.
        TestServer.waitFor { details.members.size == 3 } // the sheet reloads its members
        rows.row("@$refused")!!.findViewById<View>(R.id.btnReject).performClick()
        // The dialog's own list empties once the last request is handled, and its empty-state text
        // shows.
        TestServer.waitFor { requests.requests.isEmpty() }
        assertEquals(View.VISIBLE, requests.binding.tvEmptyRequests.visibility)
        // refused was rejected, so only me, pal and joiner are members.
        assertEquals(setOf(me, pal, joiner), Squads.info(myToken, id).members!!.map { it.username }.toSet())
        assertTrue(runBlocking { ApiClient.service.getGroupJoinRequests(myToken, id).body()!! }.requests.orEmpty().isEmpty())
    }

    @Test
    fun creatorPromotesMemberWithChosenRights() {
        TestServer.start()
        val (me, myToken) = SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (pal, _) = SignIn.newAccount("pal")
        val id = Squads.create(myToken, "Crew $me", listOf(pal))

        val details = Squads.openDetails(Squads.openChat("Crew $me"), 2)
        details.pickFromMemberMenu(pal, "Promote to Squad Admin")
        val promote = ShadowDialog.getLatestDialog() as PromoteAdminDialog
        // The invite right starts unchecked in the promote dialog.
        assertFalse(promote.binding.cbInviteMembers.isChecked)
        // Tapping the row toggles its checkbox, so invite is the only right turned on.
        promote.binding.rowInviteMembers.performClick()
        promote.binding.btnSave.performClick()
        TestServer.waitFor { details.members.any { (it as GroupMember).username == pal && it.isAdminRole } }
        val row = Squads.info(myToken, id).members!!.single { it.username == pal }
        assertEquals("admin", row.role)
        // The server returns the rights as numbers: edit 0, invite 1, approve 0, matching the
        // single toggle above.
        assertEquals(listOf(0, 1, 0), listOf(row.canEditInfo, row.canInviteMembers, row.canApproveRequests).map { (it as Number).toInt() })
    }

    @Test
    fun creatorDemotesAdminAndRemovesMember() {
        TestServer.start()
        val (me, myToken) = SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (pal, _) = SignIn.newAccount("pal")
        val (extra, _) = SignIn.newAccount("extra")
        val id = Squads.create(myToken, "Team $me", listOf(pal, extra))
        // 3 is the member count to wait for: me, pal and extra.
        val details = Squads.openDetails(Squads.openChat("Team $me"), 3)
        details.promote(pal)
        // pal is first promoted so that the menu offers the demote entry.
        details.pickFromMemberMenu(pal, "Demote from Squad Admin")
        TestServer.waitFor { details.members.none { (it as GroupMember).isAdminRole && it.username == pal } }
        details.pickFromMemberMenu(extra, "Remove from Squad")
        // Removing a member asks for confirmation first.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDialogConfirm).performClick()
        TestServer.waitFor { details.members.size == 2 }
        val members = Squads.info(myToken, id).members!!
        assertEquals(setOf(me, pal), members.map { it.username }.toSet())
        // After the demotion the server lists pal's role as "member" again.
        assertEquals("member", members.single { it.username == pal }.role)
    }

    /** Taps Add members and picks these users from the contacts it lists. */
    private fun GroupDetailsDialogFragment.addFromContacts(vararg users: String) {
        // It lists the device's stored chats: the chats tab's fetch that stores the newest may still be on its way.
        TestServer.waitFor { viewModel.loadRecentChats().map { it.username }.containsAll(users.toList()) }
        binding.btnAddMembers.performClick()
        // Add members opens an AlertDialog with a list of the stored contacts.
        val add = ShadowDialog.getLatestDialog() as AlertDialog
        // Idling lets the dialog's list lay out its rows before they are looked up with
        // getChildAt.
        idle()
        val list = add.listView
        for (user in users) {
            // Each item's toString is matched against "@user". single fails if none or several
            // items match.
            val pos = (0 until list.adapter.count).single { list.adapter.getItem(it).toString().contains("@$user") }
            // performItemClick toggles the item as a tap would.
            list.performItemClick(list.getChildAt(pos), pos, pos.toLong())
        }
        // The positive button submits all the picked users at once.
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
}
