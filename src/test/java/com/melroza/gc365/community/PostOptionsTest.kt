/*
 * Robolectric tests of the post options sheet on PostDetailActivity and SavedPostsActivity, and of
 * the shield over posts under review, all against TestServer. The detail screen is reached as a
 * user would: from a feed row to the author's profile to the first post in their grid. option then
 * opens the sheet there, lets a check look at it, and taps one button. reportedByFive has five
 * reader sessions report a post through their feeds. The tests that use it sign in a new account
 * only afterwards, and expect the feed and the detail screen to cover the post until View Anyway
 * is tapped.
 */
package com.melroza.gc365.community

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.groups.banners
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.main.shownTexts
import com.melroza.gc365.ui.activities.PostDetailActivity
import com.melroza.gc365.ui.activities.SavedPostsActivity
import com.melroza.gc365.ui.activities.ShareTargetActivity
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The options sheet of a post's detail screen and of the saved posts screen, and the shield over reported posts. */
@RunWith(RobolectricTestRunner::class)
class PostOptionsTest {
    /**
     * A getter, so each use reads the application of the test running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Feed row showing [row] → author's profile → the post in their grid → its detail screen, once it shows [shows]. */
    private fun openDetail(row: String, shows: String = row): PostDetailActivity {
        // shows defaults to row; the two differ when the detail screen shows other text than the
        // feed row.
        val main = Feed.open(row)
        Feed.tap(main, row, R.id.layoutAuthorProfile)
        // The profile is built from the intent that the author tap started.
        val profile = Robolectric.buildActivity(SocialProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val grid = profile.findViewById<RecyclerView>(R.id.rvUserPosts)
        TestServer.waitFor { grid.childCount > 0 }
        // The first cell of the author's grid; the tests that use it have the author post only the
        // post they want opened.
        grid.getChildAt(0).performClick()
        val detail = Robolectric.buildActivity(PostDetailActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        TestServer.waitFor { detail.window.decorView.shownTexts().any { it.contains(shows) } }
        return detail
    }

    /** Taps ⋯ on the detail screen, checks the sheet it opens, then taps one of its buttons. */
    private fun option(detail: PostDetailActivity, button: Int, check: (View) -> Unit = {}) {
        // The detail screen shows the sheet from its own fragment manager, so Feed.sheet, which
        // looks in the feed fragment, cannot find it.
        detail.findViewById<View>(R.id.btnPostMore).performClick()
        var sheet: View? = null
        TestServer.waitFor { sheet = (detail.supportFragmentManager.findFragmentByTag("PostOptionsSheet") as DialogFragment?)?.view; sheet != null }
        // check runs while the sheet is still shown, before any of its buttons is tapped.
        check(sheet!!)
        sheet!!.findViewById<View>(button).performClick()
        TestServer.waitFor { true }
    }

    /** Five readers report the post from their feed's options; the server shields it. */
    private fun reportedByFive(caption: String) = repeat(5) {
        SignIn.signedIn(app, "reader")
        val feed = Feed.open(caption)
        Feed.tap(feed, caption, R.id.btnPostMore)
        Feed.sheet(feed, "PostOptionsSheet").findViewById<View>(R.id.btnOptionReportPost).performClick()
        latestDialog().findViewById<View>(R.id.rbSpam).performClick()
        latestDialog().findViewById<View>(R.id.btnSubmitReport).performClick()
        // Each pass waits until that reader's feed drops the post, so the reports reach the server
        // one after another.
        TestServer.waitFor { !Feed.shows(feed, caption) }
    }

    @Test
    fun ownPostEditedFromDetail() {
        TestServer.start()
        val (_, myToken) = SignIn.signedIn(app)
        val id = Feed.post(myToken, "draft words")
        // The check inside option makes sure the sheet holds no actions about another user.
        val detail = openDetail("draft words")
        assertFalse(detail.findViewById<View>(R.id.layoutShieldOverlay).isShown)
        // Nothing about oneself on one's own post.
        option(detail, R.id.btnOptionEditCaption) { assertFalse(it.findViewById<View>(R.id.layoutOtherUserActions).isShown) }
        val edit = latestDialog()
        edit.findViewById<EditText>(R.id.etDialogInput).setText("final words")
        edit.findViewById<View>(R.id.btnInputDialogSubmit).performClick()
        TestServer.waitFor { runBlocking { ApiClient.service.getCommunityPost(myToken, id).body()!!.post!!.caption } == "final words" }
        TestServer.waitFor { detail.window.decorView.shownTexts().any { it.contains("final words") } }
    }

    @Test
    fun othersPostReportedFromDetail() {
        TestServer.start()
        val (_, myToken) = SignIn.signedIn(app)
        val (_, authorToken) = SignIn.newAccount("author")
        val id = Feed.post(authorToken, "shady offer")
        val detail = openDetail("shady offer")
        // Editing and deleting are for the author only.
        option(detail, R.id.btnOptionReportPost) { assertFalse(it.findViewById<View>(R.id.btnOptionEditCaption).isShown) }
        // In the detail's report dialog a single tap on a reason files the report, with no
        // separate submit.
        latestDialog().tapText("Spam or Scams")
        TestServer.waitFor { runBlocking { ApiClient.service.getHiddenPosts(myToken).body()!! }.getAsJsonArray("hidden_posts").size() == 1 }
        val hidden = runBlocking { ApiClient.service.getHiddenPosts(myToken).body()!! }.getAsJsonArray("hidden_posts")
        assertEquals(id, hidden[0].asJsonObject["item_id"].asLong)
        // The server refuses a second report of the post; the screen shows its reason.
        option(detail, R.id.btnOptionReportPost)
        latestDialog().tapText("Spam or Scams")
        // The refusal reaches the screen as a banner that gives the server's reason.
        TestServer.waitFor { detail.window.decorView.banners().contains("You already reported this post") }
    }

    @Test
    fun detailSharesForwardsAndShowsAuthor() {
        TestServer.start()
        SignIn.signedIn(app)
        val (author, authorToken) = SignIn.newAccount("author")
        val id = Feed.post(authorToken, "pass it on")
        val detail = openDetail("pass it on")
        // The sheet shows only buttons with an action here: the author can be reported, not muted.
        option(detail, R.id.btnOptionSharePost) {
            assertEquals(listOf(true, false), listOf(R.id.btnOptionReportPost, R.id.btnOptionMuteUser).map { id -> it.findViewById<View>(id).isShown })
        }
        val chooser = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared text ends with the post's path, /p/ followed by its id.
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/p/$id"))
        option(detail, R.id.btnOptionForwardPost)
        assertEquals(ShareTargetActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        option(detail, R.id.btnOptionViewContact)
        TestServer.waitFor {
            (detail.supportFragmentManager.findFragmentByTag("UserInfoSheet") as DialogFragment?)?.view?.shownTexts().orEmpty().any { it.contains(author) }
        }
    }

    @Test
    fun savedPostReported() {
        TestServer.start()
        val (_, myToken) = SignIn.signedIn(app)
        val (_, authorToken) = SignIn.newAccount("author")
        val id = Feed.post(authorToken, "kept then reported")
        val activity = Feed.open("kept then reported")
        Feed.tap(activity, "kept then reported", R.id.btnSave)
        TestServer.waitFor { runBlocking { ApiClient.service.getSavedPosts(myToken).body()!!.posts.orEmpty() }.any { it.id == id } }
        val saved = Robolectric.buildActivity(SavedPostsActivity::class.java).setup().get()
        val rows = saved.findViewById<RecyclerView>(R.id.rvSavedPosts)
        TestServer.waitFor { rows.shownTexts().any { it.contains("kept then reported") } }
        // The saved list holds one post, so its first row is the one saved above.
        rows.getChildAt(0).findViewById<View>(R.id.btnPostMore).performClick()
        var sheet: View? = null
        // The saved screen shows the sheet from its own fragment manager, as the detail screen
        // does.
        TestServer.waitFor { sheet = (saved.supportFragmentManager.findFragmentByTag("PostOptionsSheet") as DialogFragment?)?.view; sheet != null }
        // No share or forward here: the saved screen gives the sheet no action for them.
        assertEquals(listOf(true, false, false), listOf(R.id.btnOptionReportPost, R.id.btnOptionSharePost, R.id.btnOptionForwardPost).map { sheet!!.findViewById<View>(it).isShown })
        sheet!!.findViewById<View>(R.id.btnOptionReportPost).performClick()
        latestDialog().tapText("Submit report") // with no reason picked the report is for spam
        TestServer.waitFor { runBlocking { ApiClient.service.getHiddenPosts(myToken).body()!! }.getAsJsonArray("hidden_posts").size() == 1 }
    }

    @Test
    fun reportedPostIsShieldedUntilViewedAnyway() {
        TestServer.start()
        // The author and the posts exist before any reader signs in, so the readers find them in
        // their feeds.
        val (_, authorToken) = SignIn.newAccount("author")
        Feed.post(authorToken, "flagged by many")
        Feed.post(authorToken, "harmless words")
        reportedByFive("flagged by many")
        // A new account that has not reported signs in, so the post is shielded, not hidden.
        SignIn.signedIn(app)
        val activity = Feed.open("harmless words")
        // The unreported post has no View Anyway button shown.
        assertFalse(Feed.row(activity, "harmless words")!!.findViewById<View>(R.id.btnPostViewAnyway).isShown)
        // The shielded post shows a notice in place of its caption, and the button over it.
        TestServer.waitFor { Feed.shows(activity, "Content under review") }
        val shielded = Feed.row(activity, "Content under review")!!.findViewById<View>(R.id.btnPostViewAnyway)
        assertTrue(shielded.isShown)
        shielded.performClick()
        // The row is bound again on the next frame.
        TestServer.waitFor { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); Feed.row(activity, "flagged by many")?.findViewById<View>(R.id.layoutShieldOverlay)?.isShown == false }
    }

    @Test
    fun detailShieldsPostUnderReviewUntilViewedAnyway() {
        TestServer.start()
        val (_, authorToken) = SignIn.newAccount("author")
        Feed.post(authorToken, "judged in detail")
        reportedByFive("judged in detail")
        SignIn.signedIn(app)
        // The feed row is found by its notice, while the detail screen is ready once it shows its
        // own text, "Content hidden pending".
        val detail = openDetail("Content under review", "Content hidden pending")
        val shield = detail.findViewById<View>(R.id.layoutShieldOverlay)
        assertTrue(shield.isShown)
        detail.findViewById<View>(R.id.btnPostViewAnyway).performClick()
        // The shield must be gone and the caption shown on the same check.
        TestServer.waitFor { !shield.isShown && detail.window.decorView.shownTexts().any { it.contains("judged in detail") } }
    }
}
