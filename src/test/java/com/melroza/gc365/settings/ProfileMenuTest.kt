/*
 * Robolectric tests of the profile tab's own actions. Each test starts the server with a signed-in
 * account, opens the tab through MainActivity, and checks both what the screen shows and what the
 * server stored. profileTab returns the activity with its single ProfileFragment and clears the
 * launches made while opening the tab, so awaitStarted later sees only what a test's tap started.
 * followersSheetWithAFanOf creates a second account that follows the signed-in one, then opens the
 * followers sheet; the two followers tests build on it.
 */
package com.melroza.gc365.settings

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.community.Feed
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.main.openTab
import com.melroza.gc365.main.shownTexts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AudienceSheetFragment
import unnamed.MoodStatusSheet
import unnamed.ProfileFragment

/** The profile tab's own actions: the mood status, sharing the profile and the followers list. */
@RunWith(RobolectricTestRunner::class)
class ProfileMenuTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun profileTab(): Pair<MainActivity, ProfileFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openTab(R.id.tabProfile, 4)
        shadowOf(main).clearNextStartedActivities()
        // single fails the test unless exactly one ProfileFragment is attached.
        return main to main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
    }

    @Test
    fun moodStatusShowsOnProfileAndReachesServer() {
        TestServer.start()
        val (_, token) = SignIn.signedIn(app)
        val (main, profile) = profileTab()
        main.findViewById<View>(R.id.layoutProfileMood).performClick()
        TestServer.waitFor { profile.childFragmentManager.findFragmentByTag("MoodStatusBottomSheet") != null }
        // The sheet is added to the profile fragment's child manager, not to the activity's
        // manager.
        val sheet = profile.childFragmentManager.findFragmentByTag("MoodStatusBottomSheet") as MoodStatusSheet
        sheet.binding.etCustomStatus.setText("Deep work")
        sheet.binding.btnSaveStatus.performClick()
        // This is checked right after the tap with no wait, so the profile text is set at once,
        // before the server is polled on the next line.
        assertEquals("Deep work", main.findViewById<TextView>(R.id.tvProfileMoodText).text.toString())
        TestServer.waitFor { runBlocking { ApiClient.service.getProfile(token).body()!!.profile!!.statusText } == "Deep work" }
    }

    @Test
    fun shareProfileOffersProfileLink() {
        TestServer.start()
        val (me, _) = SignIn.signedIn(app)
        val (main, _) = profileTab()
        main.findViewById<View>(R.id.btnShareProfile).performClick()
        val chooser = main.awaitStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the share intent in EXTRA_INTENT. The form of getParcelableExtra that
        // takes a class is the API 33 form.
        val text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text is passed as the assertion message, so a failure shows the full shared text.
        assertTrue(text, text.contains("@$me") && text.endsWith("/@$me"))
    }

    @Test
    fun followersSheetListsServerFollowers() {
        TestServer.start()
        val (me, _) = SignIn.signedIn(app)
        val (fan, sheet) = followersSheetWithAFanOf(me)
        TestServer.waitFor {
            val list = sheet.requireView().findViewById<RecyclerView>(R.id.rvAudienceUsers)
            // Robolectric does not lay out views by itself. Measuring and laying out at 1080 by
            // 2000 makes the RecyclerView bind its rows before they are read.
            list.measure(0, 0); list.layout(0, 0, 1080, 2000)
            list.shownTexts().any { it.contains(fan) }
        }
        // The following tab loads whom I follow: nobody.
        sheet.requireView().findViewById<View>(R.id.tabAudienceFollowing).performClick()
        TestServer.waitFor { sheet.requireView().findViewById<View>(R.id.layoutEmptyAudience).visibility == View.VISIBLE }
    }

    @Test
    fun followerINotFollowOffersFollowBackAndTapFollows() {
        TestServer.start()
        val (me, myToken) = SignIn.signedIn(app)
        val (fan, sheet) = followersSheetWithAFanOf(me)
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rvAudienceUsers)
        fun button(): TextView? {
            list.measure(0, 0); list.layout(0, 0, 1080, 2000)
            // The button is looked up again on every call because rows can be rebound. It is null
            // until the fan's row, with its action button, is laid out.
            return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.shownTexts().any { t -> t.contains(fan) } }
                ?.findViewById(R.id.btnAudienceAction)
        }
        TestServer.waitFor { button() != null }
        assertEquals("Follow Back", button()!!.text.toString())
        button()!!.performClick()
        // This reads the fan's followers, so it passes only once the follow has reached the
        // server.
        TestServer.waitFor { runBlocking { ApiClient.service.getFollowers(myToken, fan).body()!!.users.orEmpty() }.any { it.username == me } }
        TestServer.waitFor { button()!!.text.toString() == "Following" }
    }

    /** A new account follows me on its own screens; my profile tab's followers count opens the sheet. */
    private fun followersSheetWithAFanOf(me: String): Pair<String, AudienceSheetFragment> {
        val (fan, fanToken) = SignIn.newAccount("fan")
        SignIn.actingAs(fanToken) { Feed.follow(me) }
        val (main, _) = profileTab()
        // The count must read 1 before the tap, which also shows that the follow has reached this
        // profile.
        TestServer.waitFor { main.findViewById<TextView>(R.id.tvStatFollowersCount).text.toString() == "1" }
        main.findViewById<View>(R.id.layoutStatFollowers).performClick()
        TestServer.waitFor { main.supportFragmentManager.findFragmentByTag("UserAudienceBottomSheetDialog") != null }
        return fan to main.supportFragmentManager.findFragmentByTag("UserAudienceBottomSheetDialog") as AudienceSheetFragment
    }
}
