package com.melroza.gc365.main

import androidx.recyclerview.widget.RecyclerView
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The community tab's global feed shows other users' posts; the following feed only followed ones. */
@RunWith(RobolectricTestRunner::class)
class CommunityTabTest {
    @Test
    fun feedShowsPost() {
        TestServer.start()
        SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (other, otherToken) = SignIn.newAccount("author")
        runBlocking { ApiClient.service.createCommunityPost(otherToken.toRequestBody(), "first post by $other".toRequestBody(), emptyList()) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.openTab(R.id.tabGlobal, 3)
        TestServer.waitFor { activity.findViewById<RecyclerView>(R.id.rvCommunityFeed)?.shownTexts().orEmpty().any { it.contains("first post by $other") } }
    }

    @Test
    fun followingFeedShowsOnlyFollowedAuthors() {
        TestServer.start()
        val (_, myToken) = SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (friend, friendToken) = SignIn.newAccount("friend")
        val (_, strangerToken) = SignIn.newAccount("stranger")
        runBlocking {
            ApiClient.service.createCommunityPost(friendToken.toRequestBody(), "post by a friend".toRequestBody(), emptyList())
            ApiClient.service.createCommunityPost(strangerToken.toRequestBody(), "post by a stranger".toRequestBody(), emptyList())
            ApiClient.service.toggleFollow(myToken, friend)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.openTab(R.id.tabGlobal, 3)
        val feed = { activity.findViewById<RecyclerView>(R.id.rvCommunityFeed)?.shownTexts().orEmpty() }
        TestServer.waitFor { feed().any { it.contains("post by a stranger") } }
        activity.findViewById<android.view.View>(R.id.btnFeedFollowing).performClick()
        TestServer.waitFor { feed().any { it.contains("post by a friend") } && feed().none { it.contains("post by a stranger") } }
    }
}
