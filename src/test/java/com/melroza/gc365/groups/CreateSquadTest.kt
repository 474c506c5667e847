/*
 * Runs the create-squad sheet end to end as the signed-in user. pal first writes to me, so pal is
 * among my chats, which the sheet lists as candidates. The test opens the main screen, taps the
 * header button and idles the looper so the sheet is committed. It then picks pal, tries to create
 * with no name to see the inline error, names the squad, switches to approval mode and creates it.
 * Finally it checks both the chat intent the app launched and the server's record of the squad,
 * read through pal's token.
 */
package com.melroza.gc365.groups

import android.os.Looper
import android.view.View
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.chat.write
import com.melroza.gc365.main.SignIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CreateGroupBottomSheet

/** The chats header's create-squad sheet makes a squad with a contact picked from the list. */
@RunWith(RobolectricTestRunner::class)
class CreateSquadTest {
    @Test
    fun headerButtonCreatesSquadWithPickedContact() {
        TestServer.start()
        val (me, _) = SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (pal, palToken) = SignIn.newAccount("pal")
        // Without a chat between us, pal would not appear in the sheet's member list.
        write(palToken, me, "hi")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.btnHeaderCreateGroup).performClick()
        // Idling commits the sheet's show() transaction, so findFragmentByTag can find it.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = main.supportFragmentManager.findFragmentByTag("CreateGroupBottomSheetDialog") as CreateGroupBottomSheet
        val b = sheet.binding
        // The candidate rows appear only after the chats load asynchronously.
        TestServer.waitFor { b.rvMembersList.row("@$pal") != null }
        b.rvMembersList.row("@$pal")!!.performClick()
        assertEquals("1 selected", b.tvSelectedMembersCount.text.toString())

        b.btnCreateGroup.performClick() // no name yet: refused on the spot
        TestServer.waitFor { b.etGroupName.error != null }
        b.etGroupName.setText("Trail crew")
        b.btnModeApproval.performClick()
        b.btnCreateGroup.performClick()
        // The sheet removes itself once the create call has gone through.
        TestServer.waitFor { !sheet.isAdded }
        // The new squad's chat opens.
        val chat = shadowOf(main).nextStartedActivity
        assertEquals("Trail crew", chat.getStringExtra("extra_target_name"))

        // single fails unless pal's recent chats hold exactly one group chat, the new squad.
        val squad = runBlocking { ApiClient.service.getRecentChats(palToken).body()!! }.single { it.isGroupChat }
        // The chat target is "group_" followed by the numeric id, the same form Squads.create
        // parses.
        assertEquals("group_${squad.groupId}", chat.getStringExtra("extra_target_user"))
        val info = Squads.info(palToken, squad.groupId!!)
        assertEquals("Trail crew", info.group?.name)
        assertEquals("approval", info.group?.joinMode)
        assertEquals(setOf(me, pal), info.members!!.map { it.username }.toSet())
        // The user who created the squad on the sheet is marked as its creator.
        assertTrue(info.members!!.single { it.username == me }.isGroupCreator)
    }
}
