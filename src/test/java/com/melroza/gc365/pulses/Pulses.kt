/*
 * Drives the pulses tab the way a user does under Robolectric, then reads the results back from
 * the server's pulse feed. textComposer and studioWithPhotos open the composer or the studio
 * through the tab's buttons, then rebuild the started activity from the intent MainActivity fired.
 * postText and postPhoto run those flows as a given account through SignIn.actingAs, then poll
 * with TestServer.waitFor until myPulses shows the new pulse. photo writes the image files that
 * the studio receives as if they were picked. Every helper blocks the calling thread, so tests
 * call them one after another.
 */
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
import com.melroza.gc365.ui.activities.PulseMediaPickerActivity
import com.melroza.gc365.ui.activities.PulseStudioActivity
import com.melroza.gc365.ui.activities.TextPulseComposerActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PulseCache

/** Pulses posted from the pulses tab's own composers, by the account acting. */
object Pulses {
    /**
     * Calls the feed endpoint synchronously through runBlocking. A null myPulses list becomes
     * empty, so callers can search it without null checks.
     */
    fun myPulses(token: String) = runBlocking { ApiClient.service.getPulseFeed(token).body()!!.myPulses.orEmpty() }

    /** Opens the text composer the way the pulses tab's text button does. */
    fun textComposer(main: MainActivity): TextPulseComposerActivity {
        main.openTab(R.id.tabPulses, 2)
        main.findViewById<View>(R.id.btnTextPulse).performClick()
        // Robolectric records started activities instead of launching them, so the intent is taken
        // from the shadow and the activity is built by hand below.
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(TextPulseComposerActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(TextPulseComposerActivity::class.java, intent).setup().get()
    }

    /** This account posts a text pulse from the composer; returns its id once its upload has ended. */
    fun postText(token: String, text: String): Long = SignIn.actingAs(token) {
        val composer = textComposer(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        composer.findViewById<EditText>(R.id.etTextPulse).setText(text)
        composer.findViewById<View>(R.id.btnPostPulse).performClick()
        var id: Long? = null
        // The wait ends only when the pulse is on the server and PulseCache holds no pending
        // upload, so the next post starts with nothing pending. If several pulses share the text,
        // the first in feed order is taken.
        TestServer.waitFor { id = myPulses(token).firstOrNull { it.textContent == text }?.id; id != null && PulseCache.pendingItems.isEmpty() }
        id!!
    }

    /** A photo file in the cache; an empty file when it has no bytes. */
    fun photo(name: String, bytes: Boolean = true): File = File(RuntimeEnvironment.getApplication().cacheDir, name).also { f ->
        f.outputStream().use { if (bytes) Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** Opens the studio from the pulses tab's camera button and hands it the picked photo files. */
    fun studioWithPhotos(vararg photos: File): PulseStudioActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openTab(R.id.tabPulses, 2)
        main.findViewById<View>(R.id.btnCameraPulse).performClick()
        val studioIntent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(PulseStudioActivity::class.java.name, studioIntent.component!!.className)
        val studio = Robolectric.buildActivity(PulseStudioActivity::class.java, studioIntent).setup().get()

        // The studio opens its picker at once; the picker hands back photo files (MediaStore is empty here).
        val picker = shadowOf(studio).nextStartedActivityForResult.intent
        assertEquals(PulseMediaPickerActivity::class.java.name, picker.component!!.className)
        // The result carries a file Uri for every photo passed, under extra_media_uris, as the
        // picker would return them.
        shadowOf(studio).receiveResult(picker, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("extra_media_uris", ArrayList(photos.map { Uri.fromFile(it) })))
        return studio
    }

    /** This account posts a photo pulse with this caption from the studio, and waits until the server has it. */
    fun postPhoto(token: String, caption: String) = SignIn.actingAs(token) {
        val studio = studioWithPhotos(photo("picked.jpg"))
        studio.findViewById<EditText>(R.id.etPulseCaption).setText(caption)
        studio.findViewById<View>(R.id.btnSharePulse).performClick()
        // A non-null mediaUrl shows that the photo upload has finished, not only that the caption
        // arrived.
        TestServer.waitFor { myPulses(token).any { it.caption == caption && it.mediaUrl != null } }
    }
}
