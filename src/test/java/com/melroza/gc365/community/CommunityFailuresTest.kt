/*
 * Checks how the community feed recovers when the server refuses actions on a post deleted after
 * the feed showed it. Each test starts the server, signs in, has a second account post, opens the
 * feed, and deletes the post through the author's token. A like and a save are shown at once, then
 * both counts must return to 0. A comment sent from the open sheet must end up offering "Tap to
 * retry".
 */
package com.melroza.gc365.community

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.main.shownTexts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What the feed does when the server refuses an action: the post was removed after the feed loaded. */
@RunWith(RobolectricTestRunner::class)
class CommunityFailuresTest {
    @Test
    fun likeAndSaveOfRemovedPostAreReverted() {
        TestServer.start()
        SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (_, authorToken) = SignIn.newAccount("author")
        Feed.post(authorToken, "here briefly")
        val activity = Feed.open("here briefly")
        // Deleting after the feed is open leaves the row showing while the server refuses any
        // action on the post.
        Feed.delete(authorToken, "here briefly")
        // Reads a counter's text from the post's row; the !! fails if the row has gone from the
        // feed.
        fun count(view: Int) = Feed.row(activity, "here briefly")!!.findViewById<TextView>(view).text.toString()
        Feed.tap(activity, "here briefly", R.id.btnLike)
        Feed.tap(activity, "here briefly", R.id.btnSave)
        // The taps show at once (1), then the refused toggles put both back.
        TestServer.waitFor { count(R.id.tvLikesCount) == "0" && count(R.id.tvSavesCount) == "0" }
    }

    @Test
    fun commentOnRemovedPostIsMarkedFailed() {
        TestServer.start()
        SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (_, authorToken) = SignIn.newAccount("author")
        Feed.post(authorToken, "soon gone")
        val activity = Feed.open("soon gone")
        Feed.tap(activity, "soon gone", R.id.btnComment)
        val sheet = Feed.sheet(activity, "CommentsSheet")
        // The sheet is already open when the post is deleted, so the comment is typed and sent
        // against a post the server no longer has.
        Feed.delete(authorToken, "soon gone")
        sheet.findViewById<EditText>(R.id.etCommentInput).setText("too late")
        sheet.findViewById<android.view.View>(R.id.btnSendComment).performClick()
        val rv = sheet.findViewById<RecyclerView>(R.id.rvComments)
        TestServer.waitFor { rv.shownTexts().any { it.contains("Tap to retry") } }
    }
}
