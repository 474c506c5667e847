/*
 * Tests the community tab's feed against the test server. The global feed shows posts from other
 * accounts. The following feed keeps only the posts of followed accounts. A post made while the
 * feed is open and scrolled down reaches the list through the feed's poll and brings up a button
 * that scrolls back to the new top.
 */
package com.melroza.gc365.main

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.CommunityPost
import com.melroza.gc365.community.Feed
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The community tab's global feed shows other users' posts, and new ones while it is open; the following feed only followed ones. */
@RunWith(RobolectricTestRunner::class)
class CommunityTabTest {
    @Test
    fun feedShowsPost() {
        TestServer.start()
        SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (other, otherToken) = SignIn.newAccount("author")
        Feed.post(otherToken, "first post by $other")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Opens the community tab, which is given as page 3 of the pager.
        activity.openTab(R.id.tabGlobal, 3)
        TestServer.waitFor { activity.findViewById<RecyclerView>(R.id.rvCommunityFeed)?.shownTexts().orEmpty().any { it.contains("first post by $other") } }
    }

    @Test
    fun followingFeedShowsOnlyFollowedAuthors() {
        TestServer.start()
        SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (friend, friendToken) = SignIn.newAccount("friend")
        val (_, strangerToken) = SignIn.newAccount("stranger")
        Feed.post(friendToken, "post by a friend")
        Feed.post(strangerToken, "post by a stranger")
        Feed.follow(friend)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.openTab(R.id.tabGlobal, 3)
        val feed = { activity.findViewById<RecyclerView>(R.id.rvCommunityFeed)?.shownTexts().orEmpty() }
        // Waits for the stranger's post first, so the global feed is known to be loaded before the
        // switch to the following feed. The check after the switch can then tell the two lists
        // apart.
        TestServer.waitFor { feed().any { it.contains("post by a stranger") } }
        activity.findViewById<android.view.View>(R.id.btnFeedFollowing).performClick()
        TestServer.waitFor { feed().any { it.contains("post by a friend") } && feed().none { it.contains("post by a stranger") } }
    }

    @Test
    @Config(qualifiers = "h240dp") // a short screen, so two posts scroll
    fun postOfFollowedAccountWhileFeedIsOpenBringsUpNewPostsButton() {
        TestServer.start()
        SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (friend, friendToken) = SignIn.newAccount("friend")
        Feed.follow(friend)
        Feed.post(friendToken, "older post one")
        Feed.post(friendToken, "older post two")
        val activity = Feed.open("older post two")
        val rv = activity.findViewById<RecyclerView>(R.id.rvCommunityFeed)
        val rows = rv.layoutManager as LinearLayoutManager
        rows.scrollToPositionWithOffset(1, 0)
        // The new post is made only once the list has moved away from position 0.
        TestServer.waitFor { rows.findFirstVisibleItemPosition() > 0 }
        Feed.post(friendToken, "fresh post")
        // Advances the main looper by 12 seconds in one step so the feed's timed refresh runs.
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS) // the feed's poll
        val button = activity.findViewById<View>(R.id.btnNewPostsScroll)
        // the polled list reaches the adapter after its diff, so the tap scrolls to the new top
        TestServer.waitFor { ShadowLooper.idleMainLooper(); button.isShown && (rv.adapter as ListAdapter<*, *>).currentList.firstOrNull().let { it is CommunityPost && it.caption == "fresh post" } }
        button.performClick()
        // The tap must bring position 0 back to the top, and the first child on screen must be the
        // fresh post.
        TestServer.waitFor { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); rows.findFirstVisibleItemPosition() == 0 && rv.getChildAt(0).shownTexts().any { it.contains("fresh post") } }
    }
}
