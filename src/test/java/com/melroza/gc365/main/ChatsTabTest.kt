/*
 * Tests the chats tab of the main screen against the test server with two or more accounts.
 * Messages that other accounts send appear as chat rows. A row's avatar opens either the profile
 * or, when a pulse ring shows, the pulse viewer. A long press selects a row for pin, mute or
 * delete, each with a confirmation dialog. The filter chips and the search box narrow the list,
 * and a search can also find users who have no chat yet. Pin and mute state is checked in
 * SharedPreferences, with user names stored in lower case.
 */
package com.melroza.gc365.main

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.RuntimeEnvironment
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.chat.friendWrote
import com.melroza.gc365.chat.newChatWith
import com.melroza.gc365.chat.rowShowing
import com.melroza.gc365.chat.write
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.runBlocking
import com.melroza.gc365.api.ApiClient
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.melroza.gc365.community.Feed
import com.melroza.gc365.pulses.Pulses
import com.melroza.gc365.ui.activities.PulseViewerActivity
import com.melroza.gc365.ui.activities.SocialProfileActivity
import unnamed.ChatListFragment

/** The chats tab lists a conversation another account started, opens its avatar's profile, or its pulse when the avatar shows a pulse ring, finds users for a new chat and pins, mutes or deletes selected chats. */
@RunWith(RobolectricTestRunner::class)
class ChatsTabTest {
    @Test
    fun recentChatsShowMessageFromOtherAccount() {
        TestServer.start()
        val (me, _) = SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (other, otherToken) = SignIn.newAccount("friend")
        // The other account sends the message before the main screen is built, so the first load
        // of the list must already include it.
        write(otherToken, me, "hello from $other")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestServer.waitFor { activity.findViewById<RecyclerView>(R.id.rvChats)?.shownTexts().orEmpty().any { it.contains("hello from $other") } }
    }

    @Test
    fun avatarOpensTheFriendsProfile() {
        val s = friendWrote()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rows = main.findViewById<RecyclerView>(R.id.rvChats)
        TestServer.waitFor { rows.shownTexts().any { it.contains("hi from ${s.other}") } }
        // Taps the avatar container inside the row that shows the message, not the row itself,
        // because that is the part that opens the profile.
        rowShowing(rows, "hi from ${s.other}").findViewById<View>(R.id.avatarContainer).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SocialProfileActivity::class.java.name, intent.component!!.className)
        val profile = Robolectric.buildActivity(SocialProfileActivity::class.java, intent).setup().get()
        TestServer.waitFor { profile.window.decorView.shownTexts().any { it.contains("Name ${s.other}") } }
    }

    @Test
    fun friendsPulseRingsTheirAvatarWhichOpensTheViewer() {
        val s = friendWrote()
        // Following the friend and giving them a text pulse is what is expected to put the ring on
        // their avatar. The test waits for the ring to be shown before it taps.
        Feed.follow(s.other)
        Pulses.postText(s.otherToken, "pulse of ${s.other}")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rows = main.findViewById<RecyclerView>(R.id.rvChats)
        fun avatar() = rowShowing(rows, "hi from ${s.other}").findViewById<View>(R.id.avatarContainer)
        TestServer.waitFor { rows.shownTexts().any { it.contains("hi from ${s.other}") } && avatar().findViewById<View>(R.id.viewPulseRing).isShown }
        avatar().performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PulseViewerActivity::class.java.name, intent.component!!.className)
        val viewer = Robolectric.buildActivity(PulseViewerActivity::class.java, intent).setup().get()
        TestServer.waitFor { viewer.window.decorView.shownTexts().any { it.contains("pulse of ${s.other}") } }
    }

    @Test
    fun searchActionFindsUserForNewChat() {
        TestServer.start()
        SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (stranger, _) = SignIn.newAccount("stranger")
        // newChatWith is given the stranger's name and must return something whose chatType is
        // that same name.
        assertEquals(stranger, newChatWith(stranger).chatType)
    }

    @Test
    fun selectedChatIsPinnedMutedAndDeletedOnceConfirmed() {
        TestServer.start()
        val app = RuntimeEnvironment.getApplication()
        val (me, _) = SignIn.signedIn(app)
        val (other, otherToken) = SignIn.newAccount("friend")
        write(otherToken, me, "keep me on top $other")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rows = activity.findViewById<RecyclerView>(R.id.rvChats)
        TestServer.waitFor { rows.shownTexts().any { it.contains("keep me on top $other") } }
        // Long-presses the row to show the contextual bar, taps the action, confirms in the dialog
        // and then waits for the bar to hide again, so each action starts from an unselected list.
        fun selectAndConfirm(action: Int) {
            rowShowing(rows, "keep me on top $other").performLongClick()
            activity.findViewById<View>(action).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDialogConfirm).performClick()
            TestServer.waitFor { activity.findViewById<View>(R.id.layoutContextualBar).visibility != View.VISIBLE }
        }
        // Reads a string set from a named preferences file and treats a missing set as empty.
        fun saved(file: String, key: String) = app.getSharedPreferences(file, 0).getStringSet(key, null).orEmpty()
        selectAndConfirm(R.id.btnContextualPin)
        assertTrue(saved("GlobalChatPinPrefs", "pinned_usernames_set").contains(other.lowercase()))
        selectAndConfirm(R.id.btnContextualMute)
        assertTrue(saved("GlobalChatMutePrefs", "muted_usernames_set").contains(other.lowercase()))
        // After deleting, the test advances the looper in 16 ms steps until the row is gone, and
        // the chat must also have been dropped from the pinned set.
        selectAndConfirm(R.id.btnContextualDelete)
        TestServer.waitFor { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); rows.shownTexts().none { it.contains("keep me on top $other") } }
        assertFalse(saved("GlobalChatPinPrefs", "pinned_usernames_set").contains(other.lowercase()))
    }

    @Test
    fun chatMutedOnAnotherDeviceShowsMutedHere() {
        TestServer.start()
        val app = RuntimeEnvironment.getApplication()
        val (me, myToken) = SignIn.signedIn(app)
        val (other, otherToken) = SignIn.newAccount("friend")
        write(otherToken, me, "mute me elsewhere $other")
        val mutes = app.getSharedPreferences("GlobalChatMutePrefs", 0)
        fun muteButtonOfSelected(main: MainActivity): View {
            val rows = main.findViewById<RecyclerView>(R.id.rvChats)
            TestServer.waitFor { rows.shownTexts().any { it.contains("mute me elsewhere $other") } }
            rowShowing(rows, "mute me elsewhere $other").performLongClick()
            return main.findViewById(R.id.btnContextualMute)
        }
        // Acting with the same token stands for a second device of this account. Its mute must
        // reach the server's muted-users list before the test goes on.
        SignIn.actingAs(myToken) { // my other phone
            muteButtonOfSelected(Robolectric.buildActivity(MainActivity::class.java).setup().get()).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDialogConfirm).performClick()
            TestServer.waitFor { runBlocking { ApiClient.service.getMutedUsers(myToken).body()!!.string() }.contains(other) }
        }
        // Clearing the local mute set means only the server's list can make the chat show as muted
        // on the screen that is built next.
        mutes.edit().clear().commit() // that phone's own list stays on that phone
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestServer.waitFor { mutes.getStringSet("muted_usernames_set", null).orEmpty().contains(other.lowercase()) }
        // The mute button's description switches to the unmute label once the chat counts as
        // muted.
        assertEquals("Unmute Notifications", muteButtonOfSelected(main).contentDescription)
    }

    @Test
    fun filterChipsListUnreadChatsAndFavourites() {
        TestServer.start()
        val (me, _) = SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (a, aToken) = SignIn.newAccount("fa")
        val (b, bToken) = SignIn.newAccount("fb")
        write(aToken, me, "from $a")
        write(bToken, me, "from $b")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Reads the list fragment's displayedChats directly, so each check sees what the filter
        // produced without having to scroll the RecyclerView.
        val list = main.supportFragmentManager.fragments.filterIsInstance<ChatListFragment>().first()
        fun shown() = list.displayedChats.map { it.username }
        TestServer.waitFor { shown().containsAll(listOf(a, b)) }
        assertTrue(shown().any { it.equals("ai", true) }) // the assistant's chat, with nothing unread

        // b becomes a favourite through the row's long-press bar.
        val rows = main.findViewById<RecyclerView>(R.id.rvChats)
        TestServer.waitFor { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); rows.shownTexts().any { it.contains("from $b") } }
        rowShowing(rows, "from $b").performLongClick()
        main.findViewById<View>(R.id.btnContextualPin).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDialogConfirm).performClick()

        // The unread filter keeps only a and b, leaving out the assistant's chat, which has no
        // unread message.
        main.findViewById<View>(R.id.chipChatsUnread).performClick()
        assertEquals(setOf(a, b), shown().toSet())
        main.findViewById<View>(R.id.chipChatsFavorites).performClick()
        assertEquals(listOf("ai", b), shown()) // the assistant always counts as a favourite
        main.findViewById<View>(R.id.chipChatsAll).performClick()
        assertTrue(shown().containsAll(listOf(a, b, "ai")))

        // Each query searches every chat; the search's clear button empties the box, hides itself
        // and shows every chat again at once, and the chips then start from all of them.
        main.findViewById<EditText>(R.id.etSearch).setText(a)
        // Typing b right after a replaces the results rather than narrowing them, which shows that
        // each query searches every chat again.
        assertEquals(listOf(a), shown())
        main.findViewById<EditText>(R.id.etSearch).setText(b)
        assertEquals(listOf(b), shown())
        main.findViewById<View>(R.id.btnClearSearch).performClick()
        assertEquals("", main.findViewById<EditText>(R.id.etSearch).text.toString())
        assertEquals(View.GONE, main.findViewById<View>(R.id.btnClearSearch).visibility)
        assertTrue(shown().containsAll(listOf(a, b, "ai")))
        main.findViewById<View>(R.id.chipChatsUnread).performClick()
        assertEquals(setOf(a, b), shown().toSet())
    }

    @Test
    fun searchLooksUpUsersBeyondTheChats() {
        TestServer.start()
        SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (outsider, _) = SignIn.newAccount("outsider")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rows = main.findViewById<RecyclerView>(R.id.rvChats)
        val title = main.findViewById<android.widget.TextView>(R.id.tvEmptyTitle)
        // A query that starts with @ at once shows the searching title, and then shows a row for a
        // user who has no chat with this account.
        main.findViewById<EditText>(R.id.etSearch).setText("@$outsider")
        assertEquals("Searching...", title.text.toString())
        TestServer.waitFor { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); rows.isShown && rows.shownTexts().any { it.contains(outsider) } }
        main.findViewById<EditText>(R.id.etSearch).setText("nobody$outsider")
        // A name that no account has leaves the list empty and shows the no-results title.
        TestServer.waitFor { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); title.isShown && title.text.toString() == "No results" }
    }
}
