package com.melroza.gc365.pulses

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.main.openTab
import com.melroza.gc365.main.shownTexts
import com.melroza.gc365.ui.activities.PulseMediaPickerActivity
import com.melroza.gc365.ui.activities.PulseStudioActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Photo pulses posted through the studio the pulses tab's camera button opens. */
@RunWith(RobolectricTestRunner::class)
class PulseStudioTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** A photo file in the cache; an empty file when it has no bytes. */
    private fun photo(name: String, bytes: Boolean = true): File = File(app.cacheDir, name).also { f ->
        f.outputStream().use { if (bytes) Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** Opens the studio from the pulses tab's camera button and hands it the picked photo files. */
    private fun studioWithPhotos(vararg photos: File): PulseStudioActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openTab(R.id.tabPulses, 2)
        main.findViewById<View>(R.id.btnCameraPulse).performClick()
        val studioIntent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(PulseStudioActivity::class.java.name, studioIntent.component!!.className)
        val studio = Robolectric.buildActivity(PulseStudioActivity::class.java, studioIntent).setup().get()

        // The studio opens its picker at once; the picker hands back photo files (MediaStore is empty here).
        val picker = shadowOf(studio).nextStartedActivityForResult.intent
        assertEquals(PulseMediaPickerActivity::class.java.name, picker.component!!.className)
        shadowOf(studio).receiveResult(picker, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("extra_media_uris", ArrayList(photos.map { Uri.fromFile(it) })))
        return studio
    }

    private fun myPulses(token: String) = runBlocking { ApiClient.service.getPulseFeed(token).body()!!.myPulses.orEmpty() }

    @Test
    fun postTwoPickedPhotosThroughStudio() {
        TestServer.start()
        val (_, token) = SignIn.signedIn(app)
        val studio = studioWithPhotos(photo("first.jpg"), photo("second.jpg"))
        studio.findViewById<View>(R.id.btnStudioMusic).performClick()
        var tracks: androidx.recyclerview.widget.RecyclerView? = null
        var next = 0 // the sheet shows only part of the list on this screen size: scroll through it as a user would
        TestServer.waitFor {
            tracks = (studio.supportFragmentManager.findFragmentByTag("StudioMusicPicker") as unnamed.MusicPickerSheet?)?.binding?.rvMusicTracks
            tracks?.shownTexts().orEmpty().contains("Slow Tide") || run { tracks?.let { it.scrollToPosition(next++ % maxOf(1, it.adapter?.itemCount ?: 1)) }; false }
        }
        val row = (0 until tracks!!.childCount).map { tracks!!.getChildAt(it) }.single { it.shownTexts().contains("Slow Tide") }
        row.findViewById<View>(R.id.btnSelectTrack).performClick()
        studio.findViewById<EditText>(R.id.etPulseCaption).setText("from the studio")
        studio.findViewById<View>(R.id.btnSharePulse).performClick()
        TestServer.waitFor { ShadowToast.showedToast("All items uploaded securely ✅") }
        // Both photos are on the server with the music; the caption goes with the first only.
        val pulses = myPulses(token).sortedBy { it.id }
        assertEquals(listOf("from the studio", null), pulses.map { it.caption })
        assertTrue(pulses.all { it.mediaType == "image" && it.mediaUrl != null && it.bgMusicName == "Slow Tide" })
    }

    @Test
    fun failedUploadStopsTheBatch() {
        TestServer.start()
        val (_, token) = SignIn.signedIn(app)
        val studio = studioWithPhotos(photo("empty.jpg", bytes = false), photo("fine.jpg"))
        studio.findViewById<View>(R.id.btnSharePulse).performClick()
        // The server refuses the empty file; the photo after it is never sent.
        TestServer.waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("Upload failed ‼️") == true }
        assertEquals(emptyList<Any>(), myPulses(token))
    }

    @Test
    fun freeUserCannotPickVipExpiry() {
        TestServer.start()
        val (_, token) = SignIn.signedIn(app)
        val studio = studioWithPhotos(photo("picked.jpg"))
        studio.findViewById<View>(R.id.btnExpiry72h).performClick()
        assertEquals(24, studio.expiryHours.toInt())
        studio.findViewById<View>(R.id.btnSharePulse).performClick()
        TestServer.waitFor { myPulses(token).isNotEmpty() }
        val pulse = myPulses(token).single()
        val time = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
        assertEquals(24 * 3_600_000.0, (time.parse(pulse.expiresAt!!)!!.time - time.parse(pulse.createdAt!!)!!.time).toDouble(), 2000.0)
    }
}
