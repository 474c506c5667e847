/*
 * Shared helpers for the squad tests, all working through the app's own screens. create signs in
 * as the owner for the duration of the call, gives each member a chat with the owner and drives
 * the create-squad sheet. It returns the new group's id, parsed from the chat intent the app
 * launched. info reads a group blocking from the server. openChat and openDetails navigate from
 * the chats tab to a squad chat and then to its details sheet. Call create first, so the chat row
 * exists before openChat looks for it. openDetails needs the expected member count so it can wait
 * until the members are loaded. The top-level helpers find list rows by their text and act on a
 * member row's menu.
 */
package com.melroza.gc365.groups

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.GroupMember
import com.melroza.gc365.api.GroupInfoResponse
import com.melroza.gc365.chat.newChatWith
import com.melroza.gc365.chat.openChatFromRow
import com.melroza.gc365.chat.sendEach
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.main.shownTexts
import com.melroza.gc365.ui.activities.ChatActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.CreateGroupBottomSheet
import unnamed.GroupDetailsDialogFragment
import unnamed.PromoteAdminDialog

/** Squads made on the create-squad sheet, and the app's way into a squad chat and its details. */
object Squads {
    /**
     * The owner, on this device, writes to each member (the sheet offers the owner's chats), then
     * creates the squad on the chats header's create-squad sheet with them; returns its id.
     */
    fun create(ownerToken: String, name: String, members: List<String>, mode: String = "open"): Int = SignIn.actingAs(ownerToken) {
        // The sheet only offers the owner's chats, so each member needs a chat with the owner
        // before the sheet opens.
        for (member in members) newChatWith(member).sendEach("hi $member")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.btnHeaderCreateGroup).performClick()
        // Idling commits the sheet so it can be found by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = main.supportFragmentManager.findFragmentByTag("CreateGroupBottomSheetDialog") as CreateGroupBottomSheet
        val b = sheet.binding
        for (member in members) {
            // The member list loads asynchronously, so the test waits for each row before tapping
            // it.
            TestServer.waitFor { b.rvMembersList.row("@$member") != null }
            b.rvMembersList.row("@$member")!!.performClick()
        }
        b.etGroupName.setText(name)
        // Any mode other than "open" taps the approval button, e.g. "approval".
        if (mode != "open") b.btnModeApproval.performClick()
        b.btnCreateGroup.performClick()
        TestServer.waitFor { !sheet.isAdded } // and the new squad's chat opens
        // The target "group_17" gives 17. toInt throws if what remains is not a number.
        shadowOf(main).nextStartedActivity.getStringExtra("extra_target_user")!!.removePrefix("group_").toInt()
    }

    /**
     * body()!! throws when the call returns no body, as Retrofit does for error responses.
     */
    fun info(token: String, groupId: Int): GroupInfoResponse = runBlocking { ApiClient.service.getGroupInfo(token, groupId).body()!! }

    /** Main screen -> chats tab -> the row of this chat -> the chat screen the row opens. */
    fun openChat(rowTitle: String): ChatActivity = openChatFromRow(rowTitle, shown = null)

    /** Taps the chat header, which opens the squad details sheet, and waits for its members. */
    fun openDetails(chat: ChatActivity, memberCount: Int): GroupDetailsDialogFragment {
        chat.findViewById<View>(R.id.chatHeaderBar).performClick()
        // Idling commits the details sheet that the header tap shows.
        shadowOf(Looper.getMainLooper()).idle()
        val details = chat.supportFragmentManager.findFragmentByTag("GroupDetailsDialogFragment") as GroupDetailsDialogFragment
        // The test waits for both the data list and the rendered rows, so later row lookups find
        // the member views.
        TestServer.waitFor { details.members.size == memberCount && details.binding.rvGroupMembers.childCount == memberCount }
        return details
    }
}

/** The row view of a list whose texts include this text. */
fun RecyclerView.row(text: String): View? =
    (0 until childCount).map { getChildAt(it) }.firstOrNull { v -> v.shownTexts().any { it.contains(text) } }

/** Taps a member row's actions button and picks this entry of the menu it opens. */
fun GroupDetailsDialogFragment.pickFromMemberMenu(username: String, label: String) {
    // row(...)!! fails if the member's row is not on screen.
    binding.rvGroupMembers.row("@$username")!!.findViewById<View>(R.id.btnMemberActions).performClick()
    val menu = ShadowDialog.getLatestDialog() as AlertDialog
    // Idling fills the menu's list before its items are read.
    shadowOf(Looper.getMainLooper()).idle()
    val list = menu.listView
    // The label must match exactly, and exactly one entry must match.
    val pos = (0 until list.adapter.count).single { list.adapter.getItem(it).toString() == label }
    list.performItemClick(list.getChildAt(pos), pos, pos.toLong())
}

/** Promotes this member from their row's menu with the promote dialog's preset rights; waits until the sheet lists them as admin. */
fun GroupDetailsDialogFragment.promote(username: String) {
    pickFromMemberMenu(username, "Promote to Squad Admin")
    (ShadowDialog.getLatestDialog() as PromoteAdminDialog).binding.btnSave.performClick()
    // The promote only counts once the sheet's reloaded members show the user in an admin role.
    TestServer.waitFor { members.any { (it as GroupMember).username == username && it.isAdminRole } }
}
