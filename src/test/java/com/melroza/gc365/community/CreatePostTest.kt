/*
 * Robolectric tests of the post composer that Feed.compose opens from the community tab, checked
 * against the posts TestServer keeps for the account. Publishing a camera photo closes the
 * composer and stores one post with one media item. A post the server refuses leaves the composer
 * open with its Publish button usable again.
 */
package com.melroza.gc365.community

import android.widget.TextView
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.main.SignIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A post made in the composer the community tab opens, with a photo from the camera shortcut. */
@RunWith(RobolectricTestRunner::class)
class CreatePostTest {
    @Test
    fun publishCameraPhotoWithCaption() {
        TestServer.start()
        val (me, myToken) = SignIn.signedIn(RuntimeEnvironment.getApplication())
        val picker = Feed.compose("sunset from the roof")
        // The composer closes only once publishing is done.
        TestServer.waitFor { picker.isFinishing }
        // single() fails unless the account has exactly one post.
        val post = runBlocking { ApiClient.service.getUserPosts(myToken, me).body()!!.posts!! }.single()
        assertEquals("sunset from the roof", post.caption)
        assertEquals(1, post.media!!.size)
    }

    @Test
    fun refusedPostKeepsComposerOpenForRetry() {
        TestServer.start()
        val (me, myToken) = SignIn.signedIn(RuntimeEnvironment.getApplication())
        // A free account may post 10 times a day.
        repeat(10) { Feed.post(myToken, "post $it") }
        val picker = Feed.compose("one too many")
        val button = picker.findViewById<TextView>(R.id.btnPublish)
        // The button comes back enabled, and reading Publish again, once the server's answer
        // arrives.
        TestServer.waitFor { button.isEnabled }
        assertEquals("Publish", button.text.toString())
        assertFalse(picker.isFinishing)
        // The server still holds only the ten earlier posts.
        assertEquals(10, runBlocking { ApiClient.service.getUserPosts(myToken, me).body()!!.posts!! }.size)
    }
}
