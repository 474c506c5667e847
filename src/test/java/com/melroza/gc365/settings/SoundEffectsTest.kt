/*
 * Tests SoundEffectsManager through the settings switch and a like on a post, using Robolectric's
 * shadow SoundPool to record playbacks. The singleton is cleared first and its pool is reached by
 * reflection. notifyResourceLoaded stands in for decoding: a sound played before it is not
 * recorded, and a sound played while the setting is off never plays.
 */
package com.melroza.gc365.settings

import android.widget.CompoundButton
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.community.Feed
import com.melroza.gc365.main.SignIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import unnamed.SoundEffectsManager

/** The interface sounds: loaded into a SoundPool, played once loaded and while the setting is on. */
@RunWith(RobolectricTestRunner::class)
class SoundEffectsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun soundsPlayOnceLoadedAndOnlyWhileSwitchedOn() {
        TestServer.start()
        SignIn.signedIn(app)
        val (_, authorToken) = SignIn.newAccount("author")
        val id = Feed.post(authorToken, "a post to like")
        ReflectionHelpers.setStaticField(SoundEffectsManager::class.java, "instance", null) // process-wide: made again on this test's application
        val switch = openSettings().findViewById<CompoundButton>(R.id.switchSoundEffects)
        // Read after getInstance creates the manager, so the shadow wraps the same pool the app
        // plays through.
        val pool = shadowOf(ReflectionHelpers.getField<android.media.SoundPool>(SoundEffectsManager.getInstance(app), "soundPool"))
        switch.performClick()
        switch.performClick() // on again: the preview's tap, not loaded yet
        assertFalse(pool.wasResourcePlayed(R.raw.sfx_tap))
        // The device's part: the pool has decoded the files.
        pool.notifyResourceLoaded(R.raw.sfx_tap, true)
        pool.notifyResourceLoaded(R.raw.sfx_burst, true)
        switch.performClick() // sounds off
        val feed = Feed.open("a post to like")
        Feed.tap(feed, "a post to like", R.id.btnLike) // a like plays the burst while sounds are on
        TestServer.waitFor { runBlocking { ApiClient.service.getCommunityPost(authorToken, id).body()!!.post!!.likes_count } == 1 }
        // With sounds off, the like reaches the server but the burst is never played.
        assertFalse(pool.wasResourcePlayed(R.raw.sfx_burst))
        switch.performClick() // on: the preview plays the tap
        // Only the preview made after loading counts, because the earlier preview made before
        // loading left no playback. That is why the size is 1.
        assertEquals(1, pool.getResourcePlaybacks(R.raw.sfx_tap).size)
    }
}
