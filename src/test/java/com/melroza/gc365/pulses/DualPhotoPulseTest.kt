/*
 * Covers both routes to a dual-camera photo pulse: a long press on the pulses tab's camera button
 * followed by a dialog choice, and the studio's media picker. Activities are not really launched,
 * so results are passed by hand through Robolectric shadows: the started intent is read, the next
 * activity is built from it, and its result intent is fed back with receiveResult. takeDualPhoto
 * gives the camera two solid bitmaps in place of a live camera. share waits until the server lists
 * an image pulse that has a media URL.
 */
package com.melroza.gc365.pulses

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.community.latestDialog
import com.melroza.gc365.community.tapText
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.main.openTab
import com.melroza.gc365.ui.activities.DualCameraCaptureActivity
import com.melroza.gc365.ui.activities.PulseMediaPickerActivity
import com.melroza.gc365.ui.activities.PulseStudioActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A dual (50/50) photo taken from the pulses tab's camera button or from the studio's picker, posted as a pulse. */
@RunWith(RobolectricTestRunner::class)
class DualPhotoPulseTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Reads the account's own pulses from the server feed; a missing list counts as empty.
     */
    private fun myPulses(token: String) = runBlocking { ApiClient.service.getPulseFeed(token).body()!!.myPulses.orEmpty() }

    /**
     * Opens the dual camera screen this intent starts. There is no camera on this JVM, so its two
     * shots are handed to it; the user swaps the halves (the photo is saved again) and confirms.
     */
    private fun takeDualPhoto(intent: Intent): Intent {
        assertEquals(DualCameraCaptureActivity::class.java.name, intent.component!!.className)
        // FileProvider keeps the paths of an earlier test's application (its own cache dir) in a static map.
        // The map is private and FileProvider has no call that clears it, hence reflection.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        val camera = Robolectric.buildActivity(DualCameraCaptureActivity::class.java, intent).setup().get()
        // A solid red top and a solid blue bottom let a single pixel show whether the halves were
        // swapped.
        camera.frozenTopBitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        camera.frozenBottomBitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        camera.findViewById<View>(R.id.btnReviewSwapHalves).performClick()
        // The swap saves the photo file again without blocking, so the test waits until the file
        // exists before confirming.
        TestServer.waitFor { camera.photoFile?.exists() == true }
        // After the swap, the top half holds what was the blue bottom bitmap.
        assertEquals(Color.BLUE, camera.frozenTopBitmap!!.getPixel(0, 0))
        camera.findViewById<View>(R.id.btnReviewConfirm).performClick()
        assertTrue(camera.isFinishing)
        // The result intent set before finishing is what the caller's receiveResult is given.
        return shadowOf(camera).resultIntent
    }

    private fun share(studio: PulseStudioActivity, token: String) {
        studio.findViewById<View>(R.id.btnSharePulse).performClick()
        TestServer.waitFor { myPulses(token).any { it.mediaType == "image" && it.mediaUrl != null } }
    }

    @Test
    fun dualPhotoFromTabCameraButton() {
        TestServer.start()
        val (_, token) = SignIn.signedIn(app)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openTab(R.id.tabPulses, 2)
        // A long press, unlike the plain tap in the other test, opens a chooser dialog; the
        // dual-camera entry is picked by its text.
        main.findViewById<View>(R.id.btnCameraPulse).performLongClick()
        latestDialog().tapText("Dual Camera (50/50 Shot)")
        val camera = shadowOf(main).nextStartedActivityForResult.intent
        // The camera result goes back to the main screen, which then starts the studio for a
        // result.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, takeDualPhoto(camera))
        val studioIntent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(PulseStudioActivity::class.java.name, studioIntent.component!!.className)
        share(Robolectric.buildActivity(PulseStudioActivity::class.java, studioIntent).setup().get(), token)
    }

    @Test
    fun dualPhotoFromStudioPicker() {
        TestServer.start()
        val (_, token) = SignIn.signedIn(app)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openTab(R.id.tabPulses, 2)
        main.findViewById<View>(R.id.btnCameraPulse).performClick()
        // A plain tap opens the studio, and the studio starts the media picker during its own
        // setup.
        val studio = Robolectric.buildActivity(PulseStudioActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        val pickerIntent = shadowOf(studio).nextStartedActivityForResult.intent
        assertEquals(PulseMediaPickerActivity::class.java.name, pickerIntent.component!!.className)
        val picker = Robolectric.buildActivity(PulseMediaPickerActivity::class.java, pickerIntent).setup().get()
        picker.findViewById<View>(R.id.btnDualCamera).performClick()
        val camera = shadowOf(picker).nextStartedActivityForResult.intent
        // The picker receives the camera result and finishes; its own result intent is then passed
        // on to the studio.
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, takeDualPhoto(camera))
        assertTrue(picker.isFinishing)
        shadowOf(studio).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        share(studio, token)
    }
}
