package com.melroza.gc365.community

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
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
    private val app get() = RuntimeEnvironment.getApplication()

    /** Feed row → author's profile → the post in their grid → its detail screen. */
    private fun openDetail(caption: String): PostDetailActivity {
        val main = Feed.open(caption)
        Feed.tap(main, caption, R.id.layoutAuthorProfile)
        val profile = Robolectric.buildActivity(SocialProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val grid = profile.findViewById<RecyclerView>(R.id.rvUserPosts)
        TestServer.waitFor { grid.childCount > 0 }
        grid.getChildAt(0).performClick()
        val detail = Robolectric.buildActivity(PostDetailActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        TestServer.waitFor { detail.window.decorView.shownTexts().any { it.contains(caption) } }
        return detail
    }

    /** Taps ⋯ on the detail screen and then a button of the sheet it opens. */
    private fun option(detail: PostDetailActivity, button: Int): View {
        detail.findViewById<View>(R.id.btnPostMore).performClick()
        var sheet: View? = null
        TestServer.waitFor { sheet = (detail.supportFragmentManager.findFragmentByTag("PostOptionsSheet") as DialogFragment?)?.view; sheet != null }
        val view = sheet!!
        view.findViewById<View>(button).performClick()
        TestServer.waitFor { true }
        return view
    }

    @Test
    fun ownPostEditedFromDetail() {
        TestServer.start()
        val (_, myToken) = SignIn.signedIn(app)
        val id = Feed.post(myToken, "draft words")
        val detail = openDetail("draft words")
        option(detail, R.id.btnOptionEditCaption)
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
        val sheet = option(detail, R.id.btnOptionReportPost)
        // Editing and deleting are for the author only.
        assertFalse(sheet.findViewById<View>(R.id.btnOptionEditCaption).isShown)
        latestDialog().tapText("Spam or Scams")
        TestServer.waitFor { runBlocking { ApiClient.service.getHiddenPosts(myToken).body()!! }.getAsJsonArray("hidden_posts").size() == 1 }
        val hidden = runBlocking { ApiClient.service.getHiddenPosts(myToken).body()!! }.getAsJsonArray("hidden_posts")
        assertEquals(id, hidden[0].asJsonObject["item_id"].asLong)
    }

    @Test
    fun detailSharesForwardsAndShowsAuthor() {
        TestServer.start()
        SignIn.signedIn(app)
        val (author, authorToken) = SignIn.newAccount("author")
        val id = Feed.post(authorToken, "pass it on")
        val detail = openDetail("pass it on")
        option(detail, R.id.btnOptionSharePost)
        val chooser = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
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
        rows.getChildAt(0).findViewById<View>(R.id.btnPostMore).performClick()
        var sheet: View? = null
        TestServer.waitFor { sheet = (saved.supportFragmentManager.findFragmentByTag("PostOptionsSheet") as DialogFragment?)?.view; sheet != null }
        sheet!!.findViewById<View>(R.id.btnOptionReportPost).performClick()
        latestDialog().tapText("Submit report") // with no reason picked the report is for spam
        TestServer.waitFor { runBlocking { ApiClient.service.getHiddenPosts(myToken).body()!! }.getAsJsonArray("hidden_posts").size() == 1 }
    }

    @Test
    fun reportedPostIsShieldedUntilViewedAnyway() {
        TestServer.start()
        val (_, authorToken) = SignIn.newAccount("author")
        Feed.post(authorToken, "flagged by many")
        Feed.post(authorToken, "harmless words")
        // Five readers report the post from their feed's options; the server shields it.
        repeat(5) {
            SignIn.signedIn(app, "reader")
            val feed = Feed.open("flagged by many")
            Feed.tap(feed, "flagged by many", R.id.btnPostMore)
            Feed.sheet(feed, "PostOptionsSheet").findViewById<View>(R.id.btnOptionReportPost).performClick()
            latestDialog().findViewById<View>(R.id.rbSpam).performClick()
            latestDialog().findViewById<View>(R.id.btnSubmitReport).performClick()
            TestServer.waitFor { !Feed.shows(feed, "flagged by many") }
        }
        SignIn.signedIn(app)
        val activity = Feed.open("harmless words")
        assertFalse(Feed.row(activity, "harmless words")!!.findViewById<View>(R.id.btnPostViewAnyway).isShown)
        // The shielded post shows a notice in place of its caption, and the button over it.
        TestServer.waitFor { Feed.shows(activity, "Content under review") }
        val shielded = Feed.row(activity, "Content under review")!!.findViewById<View>(R.id.btnPostViewAnyway)
        assertTrue(shielded.isShown)
        shielded.performClick()
        // The row is bound again on the next frame.
        TestServer.waitFor { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); Feed.row(activity, "flagged by many")?.findViewById<View>(R.id.layoutShieldOverlay)?.isShown == false }
    }
}
