package com.melroza.gc365.community

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.main.openTab
import com.melroza.gc365.ui.activities.CommunityImagePickerActivity
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A post made in the composer the community tab opens, with a photo from the camera shortcut. */
@RunWith(RobolectricTestRunner::class)
class CreatePostTest {
    /** Opens the composer from the community tab, takes a photo, writes the caption and publishes. */
    private fun publish(caption: String): CommunityImagePickerActivity {
        // FileProvider keeps the paths of the first test's application (its own cache dir) in a static map.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openTab(R.id.tabGlobal, 3)
        main.findViewById<View>(R.id.btnCreatePost).performClick()
        val picker = Robolectric.buildActivity(CommunityImagePickerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        picker.findViewById<View>(R.id.btnCameraShortcut).performClick()
        val camera = shadowOf(picker).nextStartedActivityForResult
        // The camera app writes its photo where the picker's uri points (cache/camera_photos).
        val photo = File(picker.cacheDir, "camera_photos/" + picker.cameraUri!!.lastPathSegment)
        ImageIO.write(BufferedImage(640, 800, BufferedImage.TYPE_INT_RGB), "jpg", photo)
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, null)
        picker.findViewById<EditText>(R.id.etCaption).setText(caption)
        picker.findViewById<View>(R.id.btnPublish).performClick()
        return picker
    }

    @Test
    fun publishCameraPhotoWithCaption() {
        TestServer.start()
        val (me, myToken) = SignIn.signedIn(RuntimeEnvironment.getApplication())
        val picker = publish("sunset from the roof")
        TestServer.waitFor { picker.isFinishing }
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
        val picker = publish("one too many")
        val button = picker.findViewById<TextView>(R.id.btnPublish)
        TestServer.waitFor { button.isEnabled }
        assertEquals("Publish", button.text.toString())
        assertFalse(picker.isFinishing)
        assertEquals(10, runBlocking { ApiClient.service.getUserPosts(myToken, me).body()!!.posts!! }.size)
    }
}
