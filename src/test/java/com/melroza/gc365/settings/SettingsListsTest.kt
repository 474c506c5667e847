/*
 * Robolectric tests for the lists opened from settings and from the main header: blocked users,
 * muted users, the notifications inbox and the call languages. Each test starts the server and
 * signs in, then sets up its data through the app's own screens: blocking from a chat profile,
 * muting from a feed post, or a second account liking and following. It opens the list through the
 * button a user would tap and checks both the rows shown and the server's answer. rows,
 * fanLikesPostAndFollows and openInbox are shared steps, and openInbox returns only once the inbox
 * has finished loading.
 */
package com.melroza.gc365.settings

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.chat.blockFromProfile
import com.melroza.gc365.chat.newChatWith
import com.melroza.gc365.chat.rowShowing
import com.melroza.gc365.TestServer
import com.melroza.gc365.close
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.community.Feed
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.main.shownTexts
import com.melroza.gc365.ui.activities.BlockedUsersActivity
import com.melroza.gc365.ui.activities.MutedUsersActivity
import com.melroza.gc365.ui.activities.NotificationsActivity
import com.melroza.gc365.ui.activities.SocialProfileActivity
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

/** The lists reached from settings and the main header: blocked and muted users, the notifications inbox, and the call languages. */
@RunWith(RobolectricTestRunner::class)
class SettingsListsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val api get() = ApiClient.service

    /**
     * Lays the list out at 1080 by 2000 so Robolectric binds its rows, then counts the adapter's
     * items, which includes rows off screen.
     */
    private fun RecyclerView.rows(): Int { measure(0, 0); layout(0, 0, 1080, 2000); return adapter?.itemCount ?: 0 }

    @Test
    fun blockedUserIsListedAndUnblocked() {
        TestServer.start()
        val (_, token) = SignIn.signedIn(app)
        val (other, _) = SignIn.newAccount("blocked")
        newChatWith(other).blockFromProfile()
        val settings = openSettings()
        settings.findViewById<View>(R.id.rowBlockedUsers).performClick()
        val intent = settings.awaitStarted()
        assertEquals(BlockedUsersActivity::class.java.name, intent.component?.className)
        val blocked = Robolectric.buildActivity(BlockedUsersActivity::class.java, intent).setup().get()
        // Exactly one row, for the account just blocked.
        TestServer.waitFor { blocked.binding.rvBlockedUsers.rows() == 1 }
        assertTrue(blocked.binding.rvBlockedUsers.shownTexts().contains("@$other"))
        blocked.binding.rvBlockedUsers.getChildAt(0).findViewById<View>(R.id.btnUnblock).performClick()
        awaitDialog("Unblock").window!!.decorView.findViewById<View>(R.id.btnDialogConfirm).performClick()
        // Waits on the activity's blockedUsers list. The empty layout and the server are checked
        // once that list is empty.
        TestServer.waitFor { blocked.blockedUsers.isEmpty() }
        assertEquals(View.VISIBLE, blocked.binding.layoutBlockedEmpty.visibility)
        // The endpoint's raw body is searched as text, so this check holds whatever shape the
        // response has.
        assertFalse(runBlocking { api.getBlockedUsers(token).body()!!.string() }.contains(other))
    }

    @Test
    fun mutedUserIsListedAndUnmuted() {
        TestServer.start()
        val (_, token) = SignIn.signedIn(app)
        val (other, otherToken) = SignIn.newAccount("muted")
        // I mute them from their post's options in the feed.
        Feed.post(otherToken, "muted words")
        val feed = Feed.open("muted words")
        Feed.tap(feed, "muted words", R.id.btnPostMore)
        Feed.sheet(feed, "PostOptionsSheet").findViewById<View>(R.id.btnOptionMuteUser).performClick()
        // Confirms the mute reached the server before settings opens, so the list loads with it.
        TestServer.waitFor { runBlocking { api.getMutedUsers(token).body()!!.string() }.contains(other) }
        val settings = openSettings()
        settings.findViewById<View>(R.id.rowMutedUsers).performClick()
        val intent = settings.awaitStarted()
        assertEquals(MutedUsersActivity::class.java.name, intent.component?.className)
        val muted = Robolectric.buildActivity(MutedUsersActivity::class.java, intent).setup().get()
        TestServer.waitFor { muted.binding.rvMutedUsers.rows() == 1 }
        assertTrue(muted.binding.rvMutedUsers.shownTexts().contains("@$other"))
        muted.binding.rvMutedUsers.getChildAt(0).findViewById<View>(R.id.btnUnmute).performClick()
        awaitDialog("Unmute").window!!.decorView.findViewById<View>(R.id.btnDialogConfirm).performClick()
        TestServer.waitFor { muted.mutedUsers.isEmpty() }
        assertEquals(View.VISIBLE, muted.binding.layoutMutedEmpty.visibility)
        assertFalse(runBlocking { api.getMutedUsers(token).body()!!.string() }.contains(other))
    }

    /** I post; a fan likes the post in their feed and follows me from my profile. */
    private fun fanLikesPostAndFollows(me: String, token: String, fanToken: String) {
        val post = Feed.post(token, "my post")
        SignIn.actingAs(fanToken) {
            Feed.tap(Feed.open("my post"), "my post", R.id.btnLike)
            // The like must reach the server before the follow, so the account ends with two
            // notifications, one for each.
            TestServer.waitFor { runBlocking { api.getCommunityPost(fanToken, post).body()!!.post!!.likes_count } == 1 }
            Feed.follow(me)
        }
    }

    /** The main header's bell, as a user opens the inbox; returns it once its rows show. */
    private fun openInbox(): NotificationsActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(main).clearNextStartedActivities()
        main.findViewById<View>(R.id.btnHeaderNotifications).performClick()
        val intent = main.awaitStarted()
        assertEquals(NotificationsActivity::class.java.name, intent.component?.className)
        val inbox = Robolectric.buildActivity(NotificationsActivity::class.java, intent).setup().get()
        // Rows alone are not enough: the progress bar must also be gone, which shows the load has
        // finished.
        TestServer.waitFor { inbox.binding.rvNotifications.rows() > 0 && inbox.binding.progressBar.visibility == View.GONE }
        return inbox
    }

    @Test
    fun notificationsListServerInboxAndMarkAllRead() {
        TestServer.start()
        val (me, token) = SignIn.signedIn(app)
        val (_, otherToken) = SignIn.newAccount("fan")
        fanLikesPostAndFollows(me, token, otherToken)
        val inbox = openInbox()
        val texts = inbox.binding.rvNotifications.shownTexts()
        assertTrue(texts.toString(), texts.any { it.contains("liked your post") })
        assertTrue(texts.toString(), texts.any { it.contains("started following you") })

        inbox.binding.btnMarkAllRead.performClick()
        // A missing unread_count reads as -1, so a missing count cannot pass the check.
        TestServer.waitFor { runBlocking { api.getUnreadNotificationCount(token).body()!!.get("unread_count")?.asInt ?: -1 } == 0 }
    }

    @Test
    fun leavingTheInboxMarksItRead() {
        TestServer.start()
        val (me, token) = SignIn.signedIn(app)
        val (_, otherToken) = SignIn.newAccount("fan")
        fanLikesPostAndFollows(me, token, otherToken)
        // Closing the inbox, without tapping Mark All Read, must still mark everything read.
        openInbox().close()
        TestServer.waitFor { runBlocking { api.getUnreadNotificationCount(token).body()!!.get("unread_count")?.asInt ?: -1 } == 0 }
    }

    @Test
    fun refusedFollowBackFromTheInboxIsReverted() {
        TestServer.start()
        val (me, token) = SignIn.signedIn(app)
        val (fan, otherToken) = SignIn.newAccount("fan")
        fanLikesPostAndFollows(me, token, otherToken)
        // Blocking the fan first makes the server refuse the follow back that is tapped below.
        newChatWith(fan).blockFromProfile()
        val inbox = openInbox()
        val list = inbox.binding.rvNotifications
        // This is a lambda, so the row is laid out and found again after the tap has rebound it.
        val follow = { list.rows(); rowShowing(list, "started following you").findViewById<TextView>(R.id.btnFollowAction) }
        follow().performClick()
        // BannerUtils.bannerViews holds, for this activity, a weak reference to the banner shown.
        // Its message is the text shown for the refusal.
        TestServer.waitFor { ((unnamed.BannerUtils.bannerViews[inbox] as java.lang.ref.WeakReference<*>?)?.get() as unnamed.AnimatedView?)?.message == "Failed to update follow status" }
        // The button is back to the state it had before the tap.
        assertEquals("+ Follow", follow().text.toString())
    }

    @Test
    fun tappedNotificationIsMarkedReadOnServer() {
        TestServer.start()
        val (me, token) = SignIn.signedIn(app)
        val (_, otherToken) = SignIn.newAccount("fan")
        val unread = { runBlocking { api.getUnreadNotificationCount(token).body()!!.get("unread_count")?.asInt ?: -1 } }
        fanLikesPostAndFollows(me, token, otherToken)
        // Two unread notifications: the like and the follow.
        assertEquals(2, unread())
        val inbox = openInbox()
        // Cleared, so awaitStarted below returns the screen that the tapped row opened.
        shadowOf(inbox).clearNextStartedActivities()
        rowShowing(inbox.binding.rvNotifications, "started following you").performClick()
        // Only the tapped follow notification is marked read, which leaves the like unread.
        TestServer.waitFor { unread() == 1 }
        assertEquals(SocialProfileActivity::class.java.name, inbox.awaitStarted().component?.className)
    }

    @Test
    fun settingsCallLanguageSearchNarrowsTheGrid() {
        TestServer.start()
        SignIn.signedIn(app)
        val settings = openSettings()
        val grid = settings.findViewById<android.view.ViewGroup>(R.id.layoutCallLanguagesGrid)
        assertTrue(grid.shownTexts().any { it.contains("Hindi") })
        // The grid is read right after setText with no wait. fren must keep French and hide Hindi,
        // so the search matches part of a name regardless of case.
        settings.findViewById<android.widget.EditText>(R.id.etSearchCallLang).setText("fren")
        assertTrue(grid.shownTexts().any { it.contains("French") })
        assertTrue(grid.shownTexts().none { it.contains("Hindi") })
    }

    @Test
    fun preferredLanguagePickedFromItsListIsKeptAndConfirmed() {
        TestServer.start()
        SignIn.signedIn(app)
        val settings = openSettings()
        // The screens' profile syncs bring the server's language first; a pick is made after they land.
        val calls = ApiClient.getOkHttpClient().dispatcher
        // OkHttp's dispatcher counts queued and running calls. Both at zero means no profile sync
        // is still on its way to overwrite the pick.
        TestServer.waitFor { app.getSharedPreferences("GlobalChatPrefs", 0).contains("preferred_language") && calls.queuedCallsCount() + calls.runningCallsCount() == 0 }
        settings.findViewById<View>(R.id.rowPreferredLanguage).performClick()
        val list = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        // The position comes from ChatUtils.languages, so the dialog's rows must be in that list's
        // order.
        val french = unnamed.ChatUtils.languages.indexOfFirst { it.name == "French" }
        list.performItemClick(null, french, 0)
        // The stored code is checked right after the click, without a wait.
        assertEquals("fr", settings.getSharedPreferences("GlobalChatPrefs", 0).getString("preferred_language", null))
        assertTrue(settings.findViewById<TextView>(R.id.tvActiveLanguage).text.contains("French"))
        // The confirmation banner is found through BannerUtils.bannerViews, the same way as in the
        // inbox test.
        val notice = (unnamed.BannerUtils.bannerViews[settings] as java.lang.ref.WeakReference<*>?)?.get() as unnamed.AnimatedView?
        assertEquals("Preferred language set to French \ud83c\uddeb\ud83c\uddf7", notice?.message)
    }
}
