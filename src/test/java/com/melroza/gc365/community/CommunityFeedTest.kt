/*
 * Robolectric tests that drive a post's actions in the community feed on MainActivity against
 * TestServer. Each test starts the server, signs in the acting account, and usually has a second
 * account publish through Feed.post. It then taps the post's row, the sheets and dialogs it opens,
 * and checks the outcome in two places. On the server, ApiClient.service calls are wrapped in
 * runBlocking and polled with TestServer.waitFor. On screen, the texts the views show are checked.
 * The server check usually comes first, so the screen is checked only after the request has
 * landed.
 */
package com.melroza.gc365.community

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.main.shownTexts
import com.melroza.gc365.ui.activities.SavedPostsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ChatRepository

/** The jobs of a post in the community feed: like, comments, save, the options menu. */
@RunWith(RobolectricTestRunner::class)
class CommunityFeedTest {
    /**
     * A getter, so each use asks RuntimeEnvironment for the application of the test now running,
     * not the one from the first test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Liking goes to the server, and the likes count on the row then opens a sheet that lists the
     * account that liked.
     */
    @Test
    fun likeThenSeeWhoLiked() {
        TestServer.start()
        // signedIn gives the acting account's name and token; the name is what the likes sheet
        // must list at the end.
        val (me, _) = SignIn.signedIn(app)
        val (_, authorToken) = SignIn.newAccount("author")
        val id = Feed.post(authorToken, "like me please")
        val activity = Feed.open("like me please")
        Feed.tap(activity, "like me please", R.id.btnLike)
        // The like is sent in the background, so the row's label is only checked after the server
        // reports exactly one like.
        TestServer.waitFor { runBlocking { ApiClient.service.getCommunityPost(authorToken, id).body()!!.post!!.likes_count } == 1 }
        assertEquals("1", Feed.row(activity, "like me please")!!.findViewById<android.widget.TextView>(R.id.tvLikesCount).text.toString())
        Feed.tap(activity, "like me please", R.id.tvLikesCount)
        val sheet = Feed.sheet(activity, "LikesSheet")
        // The sheet loads its list itself, so this polls until some shown text holds the acting
        // account's name.
        TestServer.waitFor { sheet.shownTexts().any { it.contains(me) } }
    }

    /**
     * Typing in the country sheet's search leaves one matching row, and tapping it sets the
     * fragment's country and reloads the feed.
     */
    @Test
    fun countryPickedFromTheFilterSearchNarrowsTheFeed() {
        TestServer.start()
        SignIn.signedIn(app)
        val (_, authorToken) = SignIn.newAccount("author")
        Feed.post(authorToken, "seen everywhere")
        val activity = Feed.open("seen everywhere")
        activity.findViewById<android.view.View>(R.id.btnCountryFilter).performClick()
        val sheet = Feed.sheet(activity, "CountryFilterBottomSheetDialog")
        sheet.findViewById<EditText>(R.id.etCountrySearch).setText("France")
        val list = sheet.findViewById<RecyclerView>(R.id.rvCountries)
        // A RecyclerView creates its child rows only when laid out, so without measure and layout
        // shownTexts would find nothing.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The exact list proves the search left a single row, which shows three texts in order: a
        // first text, the country name, then the code.
        assertEquals(listOf("\ud83c\uddeb\ud83c\uddf7", "France", "FR"), list.shownTexts())
        list.tapText("France")
        assertEquals("FR", Feed.fragment(activity).countryCode)
        // The author's account is not under FR, so the feed reloaded for FR no longer shows the
        // post.
        TestServer.waitFor { !Feed.shows(activity, "seen everywhere") }
    }

    @Test
    fun postOfADialCodeAccountShowsUnderItsCountry() {
        TestServer.start()
        SignIn.signedIn(app)
        val (_, authorToken) = SignIn.newAccount("author") // signed up with +91
        Feed.post(authorToken, "posted from India")
        val activity = Feed.open("posted from India") // All Countries
        pickCountry(activity, "Germany")
        TestServer.waitFor { !Feed.shows(activity, "posted from India") }
        pickCountry(activity, "India")
        TestServer.waitFor { Feed.shows(activity, "posted from India") }
        val label = activity.findViewById<android.widget.TextView>(R.id.tvCountryFilterLabel)
        assertEquals("India", label.text.toString())
        pickCountry(activity, "All Countries")
        // The sheet's entry reads "All Countries", but the label shows "All countries" with a
        // small c.
        assertEquals("All countries", label.text.toString())
    }

    /**
     * Opens the country sheet from the feed, searches for name and taps the row that shows exactly
     * that text; it returns without waiting for the feed to reload.
     */
    private fun pickCountry(activity: androidx.fragment.app.FragmentActivity, name: String) {
        activity.findViewById<android.view.View>(R.id.btnCountryFilter).performClick()
        val sheet = Feed.sheet(activity, "CountryFilterBottomSheetDialog")
        sheet.findViewById<EditText>(R.id.etCountrySearch).setText(name)
        val list = sheet.findViewById<RecyclerView>(R.id.rvCountries)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.tapText(name)
    }

    @Test
    fun commentThenReply() {
        TestServer.start()
        SignIn.signedIn(app)
        val (_, authorToken) = SignIn.newAccount("author")
        val id = Feed.post(authorToken, "talk about this")
        val activity = Feed.open("talk about this")
        Feed.tap(activity, "talk about this", R.id.btnComment)
        val sheet = Feed.sheet(activity, "CommentsSheet")
        sheet.findViewById<EditText>(R.id.etCommentInput).setText("first comment")
        sheet.findViewById<android.view.View>(R.id.btnSendComment).performClick()
        // A lambda, so each call fetches the post's comments afresh and every waitFor sees the
        // server's current list.
        val comments = { runBlocking { ApiClient.service.getCommunityComments(authorToken, id).body()!!.comments.orEmpty() } }
        TestServer.waitFor { comments().any { it.comment_text == "first comment" } }
        // The sheet's comment now comes from the server; its reply button starts a reply to it.
        val rv = sheet.findViewById<RecyclerView>(R.id.rvComments)
        // The block is true only once the row showing "first comment" exists and its reply button
        // is shown; performClick returns a Boolean, so the chain is non-null just when the click
        // happened.
        TestServer.waitFor {
            val row = (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { it.shownTexts().contains("first comment") }
            row?.findViewById<android.view.View>(R.id.btnReply)?.takeIf { it.isShown }?.performClick() != null
        }
        // The reply mode shows itself as a "Replying to @" text in the sheet.
        assertTrue(sheet.shownTexts().any { it.startsWith("Replying to @") })
        sheet.findViewById<EditText>(R.id.etCommentInput).setText("a reply")
        sheet.findViewById<android.view.View>(R.id.btnSendComment).performClick()
        TestServer.waitFor { comments().any { it.comment_text == "a reply" } }
        val first = comments().first { it.comment_text == "first comment" }
        // The reply's parent_comment_id must be the id the server gave the first comment.
        assertEquals(first.id, comments().first { it.comment_text == "a reply" }.parent_comment_id)
        // The row's comment count counts the reply too, so two entries show "2".
        TestServer.waitFor { Feed.row(activity, "talk about this")!!.shownTexts().contains("2") }
    }

    @Test
    fun editThenDeleteOwnPost() {
        TestServer.start()
        val (_, myToken) = SignIn.signedIn(app)
        val id = Feed.post(myToken, "my first words")
        val activity = Feed.open("my first words")
        Feed.tap(activity, "my first words", R.id.btnPostMore)
        val sheet = Feed.sheet(activity, "PostOptionsSheet")
        assertFalse(sheet.findViewById<android.view.View>(R.id.layoutOtherUserActions).isShown) // nothing about oneself on one's own post
        sheet.findViewById<android.view.View>(R.id.btnOptionEditCaption).performClick()
        // Edit Caption opens an input dialog, which is the last dialog shown.
        val edit = latestDialog()
        edit.findViewById<EditText>(R.id.etDialogInput).setText("my better words")
        edit.findViewById<android.view.View>(R.id.btnInputDialogSubmit).performClick()
        TestServer.waitFor { runBlocking { ApiClient.service.getCommunityPost(myToken, id).body()!!.post!!.caption } == "my better words" }
        TestServer.waitFor { Feed.shows(activity, "my better words") }

        Feed.tap(activity, "my better words", R.id.btnPostMore)
        Feed.sheet(activity, "PostOptionsSheet").findViewById<android.view.View>(R.id.btnOptionDeletePost).performClick()
        latestDialog().findViewById<android.view.View>(R.id.btnDialogConfirm).performClick()
        TestServer.waitFor { !Feed.shows(activity, "my better words") }
        // After deletion, asking the server for the post's id answers with status "error".
        TestServer.waitFor { runBlocking { ApiClient.service.getCommunityPost(myToken, id).body()!!.status } == "error" }
    }

    @Test
    fun followAuthorFromFeed() {
        TestServer.start()
        val (me, myToken) = SignIn.signedIn(app)
        val (author, authorToken) = SignIn.newAccount("author")
        Feed.post(authorToken, "follow me here")
        val activity = Feed.open("follow me here")
        Feed.tap(activity, "follow me here", R.id.btnPostFollow)
        // The follow counts once the author's followers on the server include the acting account's
        // name.
        TestServer.waitFor { runBlocking { ApiClient.service.getFollowers(myToken, author).body()!!.users.orEmpty() }.any { it.username == me } }
        // After the follow, the row stops showing its follow button.
        TestServer.waitFor { !Feed.row(activity, "follow me here")!!.findViewById<android.view.View>(R.id.btnPostFollow).isShown }
    }

    @Test
    fun saveThenFindInSavedPosts() {
        TestServer.start()
        val (_, myToken) = SignIn.signedIn(app)
        val (_, authorToken) = SignIn.newAccount("author")
        Feed.post(authorToken, "worth keeping")
        val activity = Feed.open("worth keeping")
        Feed.tap(activity, "worth keeping", R.id.btnSave)
        TestServer.waitFor { runBlocking { ApiClient.service.getSavedPosts(myToken).body()!!.posts.orEmpty() }.any { it.caption == "worth keeping" } }
        // The saved screen is built only after the server lists the save, so its first load
        // already includes the post.
        val saved = Robolectric.buildActivity(SavedPostsActivity::class.java).setup().get()
        TestServer.waitFor { saved.findViewById<RecyclerView>(R.id.rvSavedPosts).shownTexts().any { it.contains("worth keeping") } }
    }

    @Test
    fun reportHidesPost() {
        TestServer.start()
        val (_, myToken) = SignIn.signedIn(app)
        val (_, authorToken) = SignIn.newAccount("author")
        val id = Feed.post(authorToken, "something bad")
        val activity = Feed.open("something bad")
        Feed.tap(activity, "something bad", R.id.btnPostMore)
        Feed.sheet(activity, "PostOptionsSheet").findViewById<android.view.View>(R.id.btnOptionReportPost).performClick()
        val form = latestDialog()
        // Each reason must appear in the report dialog; containsAll ignores their order and any
        // other texts shown.
        assertTrue(form.shownTexts().containsAll(listOf("Report content", "Harassment", "Nudity", "Other", "Scam", "Spam", "Violence")))
        form.tapText("Submit report") // with no reason picked the report is for spam
        TestServer.waitFor { !Feed.shows(activity, "something bad") }
        // The server records the report as a hidden post of the reporter; the first entry's
        // item_id is the post's id.
        val hidden = runBlocking { ApiClient.service.getHiddenPosts(myToken).body()!! }.getAsJsonArray("hidden_posts")
        assertEquals(id, hidden[0].asJsonObject["item_id"].asLong)
        // The post is gone from the feed the server sends this account, not only from the screen.
        assertTrue(runBlocking { ApiClient.service.getCommunityFeed(myToken).body()!!.posts.orEmpty() }.none { it.id == id })
    }

    @Test
    fun muteAuthorDropsTheirPosts() {
        val server = TestServer.start()
        val (me, myToken) = SignIn.signedIn(app)
        // The role is changed on the server, and the next line rewrites the session the app reads,
        // so the feed builds its sheets for an admin.
        server.setRole(me, false, true)
        ChatRepository(app).saveSession(myToken, me, "Name $me", isAdmin = true) // an admin's session, as sign-in stores it
        val (author, authorToken) = SignIn.newAccount("noisy")
        Feed.post(authorToken, "noise one")
        Feed.post(authorToken, "noise two")
        val activity = Feed.open("noise one")
        // The sheet is opened on the second post, but both posts must go, since the mute targets
        // the author.
        Feed.tap(activity, "noise two", R.id.btnPostMore)
        val sheet = Feed.sheet(activity, "PostOptionsSheet")
        // An admin too may mute or report another user; the feed gives the sheet no share or forward.
        assertEquals(listOf(true, true, false, false), listOf(R.id.btnOptionMuteUser, R.id.btnOptionReportPost, R.id.btnOptionSharePost,
            R.id.btnOptionForwardPost).map { sheet.findViewById<android.view.View>(it).isShown })
        sheet.findViewById<android.view.View>(R.id.btnOptionMuteUser).performClick()
        TestServer.waitFor { !Feed.shows(activity, "noise one") && !Feed.shows(activity, "noise two") }
        assertTrue(runBlocking { ApiClient.service.getCommunityFeed(myToken).body()!!.posts.orEmpty() }.none { it.username == author })
    }

    @Test
    fun blockAuthorFromContactInfoDropsTheirPosts() {
        TestServer.start()
        val (_, myToken) = SignIn.signedIn(app)
        val (author, authorToken) = SignIn.newAccount("rude")
        Feed.post(authorToken, "rude one")
        Feed.post(authorToken, "rude two")
        val activity = Feed.open("rude one")
        Feed.tap(activity, "rude two", R.id.btnPostMore)
        // Options, then View Contact opens UserInfoSheet, whose block button asks for confirmation
        // before the request is sent.
        Feed.sheet(activity, "PostOptionsSheet").findViewById<android.view.View>(R.id.btnOptionViewContact).performClick()
        Feed.sheet(activity, "UserInfoSheet").findViewById<android.view.View>(R.id.btnBlockUser).performClick()
        latestDialog().findViewById<android.view.View>(R.id.btnDialogConfirm).performClick()
        TestServer.waitFor { !Feed.shows(activity, "rude one") && !Feed.shows(activity, "rude two") }
        // The raw body is searched for the name in quotes, so only a JSON string equal to the
        // whole name matches, not a longer name that contains it.
        assertTrue(runBlocking { ApiClient.service.getBlockedUsers(myToken).body()!!.string() }.contains("\"$author\""))
    }
}
