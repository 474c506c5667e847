/*
 * Robolectric tests of the text composer that the pulses tab opens. Each test starts the server,
 * signs in and posts, then polls the server's pulse feed and the tab's subtitle until they match
 * what was typed. The @Before hook clears LiveData state that PulseCache.changes can carry from
 * one test into the next. openComposer keeps the MainActivity in main so that header() can read
 * its subtitle afterwards. postWithExpiry turns the server's createdAt and expiresAt into whole
 * hours and compares them with the hours the composer kept.
 */
package com.melroza.gc365.pulses

import com.melroza.gc365.settings.vipSeenInSettings
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.main.shownTexts
import com.melroza.gc365.ui.activities.TextPulseComposerActivity
import kotlinx.coroutines.runBlocking
import unnamed.PulseCache
import androidx.lifecycle.LiveData
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Posting a text pulse from the composer the pulses tab opens. */
@RunWith(RobolectricTestRunner::class)
class TextPulseTest {
    /**
     * Robolectric drops the main looper's queue between tests, so a PulseCache.changes post left
     * pending by an earlier test (an upload ending after it) would swallow every later post. A post
     * already queued in this test's looper runs first: dropping its value would deliver no value.
     */
    @Before
    fun dropPendingPulseChange() {
        shadowOf(Looper.getMainLooper()).idle()
        // NOT_SET is LiveData's private marker for no pending value. postValue only queues a
        // delivery when mPendingData holds that marker, so writing it back lets the next post be
        // delivered.
        val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }.set(PulseCache.changes, notSet)
    }

    /**
     * Set by openComposer. header() reads from it, so openComposer must be called first.
     */
    private lateinit var main: MainActivity

    /** Opens the composer the way the pulses tab's text button does. */
    private fun openComposer(): TextPulseComposerActivity {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return Pulses.textComposer(main)
    }

    @Test
    fun postTextPulseFromComposer() {
        TestServer.start()
        val (_, token) = SignIn.signedIn(RuntimeEnvironment.getApplication())
        val composer = openComposer()
        composer.findViewById<EditText>(R.id.etTextPulse).setText("hello from the composer")
        composer.findViewById<View>(R.id.btnPostPulse).performClick()
        TestServer.waitFor {
            runBlocking { ApiClient.service.getPulseFeed(token).body()!!.myPulses.orEmpty() }
                .any { it.textContent == "hello from the composer" && it.pulseType == "text" }
        }
        // The subtitle must count just the one pulse posted, which shows the tab picked up the new
        // pulse.
        TestServer.waitFor { header() == "1 active pulse \u2022 Tap to view" }
    }

    private fun header() = main.findViewById<android.widget.TextView>(R.id.tvMyPulseSubtitle).text.toString()

    @Test
    fun refusedPulseLeavesNoPendingPulse() {
        TestServer.start()
        val (_, token) = SignIn.signedIn(RuntimeEnvironment.getApplication())
        // Each of the ten posts is waited on until its upload ends, which brings the account to
        // the server's limit before the eleventh.
        repeat(10) { Pulses.postText(token, "pulse $it") }
        val composer = openComposer()
        composer.findViewById<EditText>(R.id.etTextPulse).setText("one too many")
        composer.findViewById<View>(R.id.btnPostPulse).performClick()
        TestServer.waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.contains("limit of 10 pulses") == true }
        // The header still reads ten after the refusal, so the rejected pulse is not counted as
        // pending.
        TestServer.waitFor { header() == "10 active pulses \u2022 Tap to view" }
    }

    /** Posts from a new composer after tapping an expiry chip; returns the chip's effect and the hours the server gave. */
    private fun postWithExpiry(token: String, chip: Int, text: String): Pair<Int, Long> {
        val composer = openComposer()
        composer.findViewById<View>(chip).performClick()
        composer.findViewById<EditText>(R.id.etTextPulse).setText(text)
        composer.findViewById<View>(R.id.btnPostPulse).performClick()
        var pulse: com.melroza.gc365.api.PulseItem? = null
        // Pulses are matched by text, so each call needs text that no other pulse of this account
        // uses.
        TestServer.waitFor { pulse = runBlocking { ApiClient.service.getPulseFeed(token).body()!!.myPulses.orEmpty() }.firstOrNull { it.textContent == text }; pulse != null }
        val time = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
        // Both timestamps are parsed with one formatter, so their time zone cancels out in the
        // difference.
        val ms = time.parse(pulse!!.expiresAt!!)!!.time - time.parse(pulse!!.createdAt!!)!!.time
        // Adding half an hour rounds to the nearest hour. For example, an expiry 2 s short of 24 h
        // gives (86398000 + 1800000) / 3600000 = 24.
        return composer.expiryHours.toInt() to (ms + 1800_000) / 3_600_000
    }

    @Test
    fun longerExpiryIsVipOnly() {
        val server = TestServer.start()
        val (me, token) = SignIn.signedIn(RuntimeEnvironment.getApplication())
        // Without VIP the 48h chip has no effect: the composer keeps 24 hours and the server gives
        // 24 hours.
        assertEquals(24 to 24L, postWithExpiry(token, R.id.btnExpiry48h, "free tier"))

        server.setRole(me, true, false)
        // The app learns the new role only through the settings profile sync, which this waits for
        // before the next composer is opened.
        vipSeenInSettings()
        assertEquals(48 to 48L, postWithExpiry(token, R.id.btnExpiry48h, "vip tier"))
    }

    @Test
    fun fontAndMusicPickedInSheetsGoWithPulse() {
        TestServer.start()
        val (_, token) = SignIn.signedIn(RuntimeEnvironment.getApplication())
        val composer = openComposer()
        composer.findViewById<View>(R.id.btnComposerFont).performClick()
        var fonts: androidx.recyclerview.widget.RecyclerView? = null
        TestServer.waitFor { fonts = (composer.supportFragmentManager.findFragmentByTag("PulseFontPicker") as unnamed.FontPickerSheet?)?.binding?.rvFonts; fonts?.childCount ?: 0 > 1 }
        // Position 1 is the second font. The wait above needs more than one row laid out, so this
        // view holder exists.
        fonts!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("serif", composer.fontFamily)

        composer.findViewById<View>(R.id.btnComposerMusic).performClick()
        var tracks: androidx.recyclerview.widget.RecyclerView? = null
        TestServer.waitFor {
            tracks = (composer.supportFragmentManager.findFragmentByTag("PulseMusicPicker") as unnamed.MusicPickerSheet?)?.binding?.rvMusicTracks
            // A null list gives null from the safe call, so orEmpty keeps the wait false until the
            // sheet's list shows the track.
            tracks?.shownTexts().orEmpty().contains("City Lights")
        }
        // single fails the test if no row, or more than one row, shows City Lights.
        val row = (0 until tracks!!.childCount).map { tracks!!.getChildAt(it) }.single { it.shownTexts().contains("City Lights") }
        row.findViewById<View>(R.id.btnSelectTrack).performClick()

        composer.findViewById<EditText>(R.id.etTextPulse).setText("with a tune")
        composer.findViewById<View>(R.id.btnPostPulse).performClick()
        TestServer.waitFor {
            runBlocking { ApiClient.service.getPulseFeed(token).body()!!.myPulses.orEmpty() }
                .any { it.textContent == "with a tune" && it.fontStyle == "serif" && it.bgMusicName == "City Lights" }
        }
    }
}
