/*
 * Signs in a new account, posts once through Feed, then opens the main screen's profile tab at
 * pager page 4. It waits for the posts list to hold exactly that one post before reading the
 * username header and the posts counter, because both are filled only once the profile has loaded
 * from the server.
 */
package com.melroza.gc365.main

import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.community.Feed
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The profile tab shows the signed-in user's profile and post count from the server. */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {
    @Test
    fun profileShowsOwnDetailsAndPosts() {
        TestServer.start()
        val (me, myToken) = SignIn.signedIn(RuntimeEnvironment.getApplication())
        Feed.post(myToken, "my own post")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.openTab(R.id.tabProfile, 4)
        TestServer.waitFor { (activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvUserPosts)?.adapter?.itemCount ?: 0) == 1 }
        assertEquals("@$me", activity.findViewById<android.widget.TextView>(R.id.tvProfileUsername).text.toString())
        assertEquals("1", activity.findViewById<android.widget.TextView>(R.id.tvStatPostsCount).text.toString())
    }
}
