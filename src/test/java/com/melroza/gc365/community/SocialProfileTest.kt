/*
 * Robolectric tests in which a second account posts to the feed and the signed-in user opens that
 * author's profile by tapping the author area on the post. openAuthor is the shared entry point.
 * It captures the intent the feed screen fired and builds the profile activity from that same
 * intent, so each test runs on what the app actually launched. One test follows the author and
 * then opens the followers sheet. The other opens a post from the profile grid into its detail
 * screen. TestServer.waitFor covers the network loads that finish asynchronously.
 */
package com.melroza.gc365.community

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.main.shownTexts
import com.melroza.gc365.ui.activities.PostDetailActivity
import com.melroza.gc365.ui.activities.SocialProfileActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An author's social profile, opened from their post in the feed: follow, followers, a post's detail. */
@RunWith(RobolectricTestRunner::class)
class SocialProfileTest {
    private fun openAuthor(caption: String): SocialProfileActivity {
        val main = Feed.open(caption)
        Feed.tap(main, caption, R.id.layoutAuthorProfile)
        val intent = shadowOf(main).nextStartedActivity
        // Fails unless the tap launched the profile screen. component!! also fails if the intent
        // carried no explicit component.
        assertEquals(SocialProfileActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SocialProfileActivity::class.java, intent).setup().get()
    }

    @Test
    fun followAuthorThenSeeFollowers() {
        TestServer.start()
        val (me, myToken) = SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (author, authorToken) = SignIn.newAccount("writer")
        Feed.post(authorToken, "worth following")
        val profile = openAuthor("worth following")
        profile.findViewById<View>(R.id.btnFollowToggle).performClick()
        // Waits for the server to record the follow before opening the followers sheet, so the
        // sheet loads a list that already holds me.
        TestServer.waitFor { runBlocking { ApiClient.service.getFollowers(myToken, author).body()!!.users.orEmpty() }.any { it.username == me } }
        profile.findViewById<View>(R.id.layoutStatFollowers).performClick()
        TestServer.waitFor {
            // Until the sheet is added and its view created, this is null, the check yields false
            // and polling continues.
            val sheet = (profile.supportFragmentManager.findFragmentByTag("AudienceSheet") as DialogFragment?)?.view
            sheet?.shownTexts().orEmpty().any { it.contains(me) }
        }
    }

    @Test
    fun postDetailFromProfileGrid() {
        TestServer.start()
        SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (_, authorToken) = SignIn.newAccount("writer")
        Feed.post(authorToken, "look closer")
        val profile = openAuthor("look closer")
        val grid = profile.findViewById<RecyclerView>(R.id.rvUserPosts)
        // The grid fills only after the author's posts load. Child 0 is the single post made
        // above.
        TestServer.waitFor { grid.childCount > 0 }
        grid.getChildAt(0).performClick()
        val intent = shadowOf(profile).nextStartedActivity
        val detail = Robolectric.buildActivity(PostDetailActivity::class.java, intent).setup().get()
        TestServer.waitFor { detail.window.decorView.shownTexts().any { it.contains("look closer") } }
    }
}
