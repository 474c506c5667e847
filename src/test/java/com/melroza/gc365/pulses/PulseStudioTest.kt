/*
 * Drives the pulse studio that Pulses.studioWithPhotos builds, covering posting, music preview,
 * upload failures, expiry choice and drawing on a photo. Each test starts the TestServer and signs
 * in a new account, then acts only through the studio's views. Outcomes are judged from toasts,
 * MediaPlayer shadow states, or the account's pulses as the server returns them. Work that runs in
 * the background is awaited with TestServer.waitFor polls.
 */
package com.melroza.gc365.pulses

import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.main.shownTexts
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/** Photo pulses posted through the studio the pulses tab's camera button opens. */
@RunWith(RobolectricTestRunner::class)
class PulseStudioTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun postTwoPickedPhotosThroughStudio() {
        TestServer.start()
        val (_, token) = SignIn.signedIn(app)
        val studio = Pulses.studioWithPhotos(Pulses.photo("first.jpg"), Pulses.photo("second.jpg"))
        studio.findViewById<View>(R.id.btnStudioMusic).performClick()
        var tracks: androidx.recyclerview.widget.RecyclerView? = null
        var next = 0 // the sheet shows only part of the list on this screen size: scroll through it as a user would
        TestServer.waitFor {
            tracks = (studio.supportFragmentManager.findFragmentByTag("StudioMusicPicker") as unnamed.MusicPickerSheet?)?.binding?.rvMusicTracks
            // Each failed check scrolls one position further and wraps at the item count; maxOf(1,
            // …) keeps the modulo from dividing by zero while the adapter is empty or missing.
            tracks?.shownTexts().orEmpty().contains("Slow Tide") || run { tracks?.let { it.scrollToPosition(next++ % maxOf(1, it.adapter?.itemCount ?: 1)) }; false }
        }
        // single requires exactly one laid-out row showing the track, so a duplicate row or one
        // scrolled out of view fails here.
        val row = (0 until tracks!!.childCount).map { tracks!!.getChildAt(it) }.single { it.shownTexts().contains("Slow Tide") }
        row.findViewById<View>(R.id.btnSelectTrack).performClick()
        studio.findViewById<EditText>(R.id.etPulseCaption).setText("from the studio")
        studio.findViewById<View>(R.id.btnSharePulse).performClick()
        TestServer.waitFor { ShadowToast.showedToast("All items uploaded securely ✅") }
        // Both photos are on the server with the music; the caption goes with the first only.
        val pulses = Pulses.myPulses(token).sortedBy { it.id }
        // Sorting by id puts the pulses in upload order, so the caption is expected on the first
        // and null on the second.
        assertEquals(listOf("from the studio", null), pulses.map { it.caption })
        assertTrue(pulses.all { it.mediaType == "image" && it.mediaUrl != null && it.bgMusicName == "Slow Tide" })
    }

    @Test
    fun musicPreviewKeepsOneStoppablePlayerForTheSelectedTrack() {
        TestServer.start()
        SignIn.signedIn(app)
        val players = mutableListOf<android.media.MediaPlayer>()
        // Every preview reports a 60 s track, and the create listener records each player so the
        // test can count how many are in STARTED state.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        val playing = { players.filter { shadowOf(it).state == ShadowMediaPlayer.State.STARTED } }
        val studio = Pulses.studioWithPhotos(Pulses.photo("picked.jpg"))
        studio.findViewById<View>(R.id.btnStudioMusic).performClick()
        var sheet: unnamed.MusicPickerSheet? = null
        TestServer.waitFor {
            sheet = studio.supportFragmentManager.findFragmentByTag("StudioMusicPicker") as unnamed.MusicPickerSheet?
            (sheet?.binding?.rvMusicTracks?.adapter?.itemCount ?: 0) >= 2
        }
        val tracks = sheet!!.binding!!.rvMusicTracks
        fun preview(name: String): View {
            // Measuring and laying out at 1080 by 1920 makes the recycler bind its rows, so the
            // named row can be found among its children.
            tracks.measure(0, 0); tracks.layout(0, 0, 1080, 1920)
            return (0 until tracks.childCount).map { tracks.getChildAt(it) }.single { it.shownTexts().contains(name) }
                .findViewById(R.id.btnPlayTrack)
        }
        preview("City Lights").performClick() // played once, so it is cached
        TestServer.waitFor { playing().size == 1 }
        preview("City Lights").performClick()
        // An uncached track, then at once the cached one: once both previews' jobs end, the cached one alone plays.
        val (uncached, cached) = preview("Morning Walk") to preview("City Lights")
        uncached.performClick()
        cached.performClick()
        // The scope having no children left means both preview jobs have ended, so the check
        // cannot pass before the slower uncached load finishes.
        TestServer.waitFor { sheet!!.viewLifecycleOwner.lifecycleScope.coroutineContext.job.children.none() && playing().isNotEmpty() }
        assertEquals(listOf(sheet!!.mediaPlayer), playing())
        // The current track is the one tapped last, whichever load finished first.
        assertEquals("t2", sheet!!.currentTrackUrl)
        sheet!!.binding!!.btnCloseMusicPicker.performClick()
        // binding becomes null once the sheet's view is destroyed; after that, no player may still
        // be started.
        TestServer.waitFor { sheet!!.binding == null }
        assertEquals(emptyList<Any>(), playing())
    }

    @Test
    fun failedUploadStopsTheBatch() {
        TestServer.start()
        val (_, token) = SignIn.signedIn(app)
        // The first photo is made without content, which the server refuses, so the batch stops
        // before the second photo is sent.
        val studio = Pulses.studioWithPhotos(Pulses.photo("empty.jpg", bytes = false), Pulses.photo("fine.jpg"))
        studio.findViewById<View>(R.id.btnSharePulse).performClick()
        // The server refuses the empty file; the photo after it is never sent.
        TestServer.waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("Upload failed ‼️") == true }
        assertEquals("Upload failed ‼️: No media received", ShadowToast.getTextOfLatestToast())
        // Neither the refused photo nor the one queued after it was stored.
        assertEquals(emptyList<Any>(), Pulses.myPulses(token))
    }

    @Test
    fun eleventhPulseOfTheDayShowsServersReason() {
        TestServer.start()
        val (_, token) = SignIn.signedIn(app)
        // Ten text pulses use up the daily limit, so the studio's photo is the eleventh and the
        // toast carries the server's refusal text.
        repeat(10) { Pulses.postText(token, "pulse $it") }
        Pulses.studioWithPhotos(Pulses.photo("eleventh.jpg")).findViewById<View>(R.id.btnSharePulse).performClick()
        TestServer.waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("Upload failed ‼️") == true }
        assertEquals("Upload failed ‼️: You reached your limit of 10 pulses a day", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun freeUserCannotPickVipExpiry() {
        TestServer.start()
        val (_, token) = SignIn.signedIn(app)
        val studio = Pulses.studioWithPhotos(Pulses.photo("picked.jpg"))
        studio.findViewById<View>(R.id.btnExpiry72h).performClick()
        // For a free account, the 72 h tap leaves the expiry at 24 hours.
        assertEquals(24, studio.expiryHours.toInt())
        studio.findViewById<View>(R.id.btnSharePulse).performClick()
        TestServer.waitFor { Pulses.myPulses(token).isNotEmpty() }
        val pulse = Pulses.myPulses(token).single()
        val time = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
        // The server's two timestamps must differ by 24 h, which is 86,400,000 ms, within a 2000
        // ms tolerance.
        assertEquals(24 * 3_600_000.0, (time.parse(pulse.expiresAt!!)!!.time - time.parse(pulse.createdAt!!)!!.time).toDouble(), 2000.0)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun lineErasedWhileDrawingOnPhotoIsGoneFromPostedPulse() {
        TestServer.start()
        val (_, token) = SignIn.signedIn(app)
        val studio = Pulses.studioWithPhotos(Pulses.photo("drawn.jpg"))
        studio.findViewById<View>(R.id.btnDrawPhoto).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val canvas = dialog.findViewById<View>(R.id.drawingView)
        // Strokes need the drawing view to be laid out, since its size decides where the line
        // runs.
        TestServer.waitFor { canvas.width > 0 }
        // A red line across the photo's middle, then the eraser along the same line.
        fun line() {
            val (t, y) = android.os.SystemClock.uptimeMillis() to canvas.height / 2f
            canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 0f, y, 0))
            // Moves every 10 px from x = 10 to the width; on a 1080 px canvas that is 108 move
            // events along the middle row.
            for (x in 10..canvas.width step 10) canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, x.toFloat(), y, 0))
            canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, canvas.width.toFloat(), y, 0))
        }
        line()
        dialog.findViewById<View>(R.id.btnEraserDrawing).performClick()
        line()
        dialog.findViewById<View>(R.id.btnSendDrawing).performClick()
        studio.findViewById<View>(R.id.btnSharePulse).performClick()
        TestServer.waitFor { Pulses.myPulses(token).any { it.mediaUrl != null } }
        // Downloads the posted image from its full media URL, so the check reads the pixels the
        // server stored.
        val bytes = java.net.URL(ApiClient.getFullMediaUrl(Pulses.myPulses(token).single().mediaUrl)).readBytes()
        val posted = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // The middle is as dark as the untouched corner: no red is left of the erased line.
        val red = { x: Int, y: Int -> android.graphics.Color.red(posted.getPixel(x, y)).toFloat() }
        // A red channel within 40 of the corner's value means no red stroke is left at the center.
        assertEquals(red(1, 1), red(posted.width / 2, posted.height / 2), 40f)
    }
}
