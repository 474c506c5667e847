package com.melroza.gc365.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.community.latestDialog
import com.melroza.gc365.community.tapText
import com.melroza.gc365.groups.banners
import com.melroza.gc365.ui.activities.MediaViewerActivity
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Media in the one-to-one chat: a view-once photo's download, and the viewer of a video's upload. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen, so a short conversation fits
class ChatMediaTest {
    @Test
    fun viewOnceDownloadThatFailsShowsItsReason() {
        val s = friendWrote()
        val photo = ByteArray(600) { it.toByte() }
        // The friend's app sends a view-once photo in one chunk.
        val id = runBlocking {
            val upload = ApiClient.service.initChunkedUpload(s.otherToken, "once.jpg", photo.size.toLong(), "image/jpeg", 1, s.me, isViewOnce = 1).body()!!.upload_id!!
            fun text(v: String) = v.toRequestBody("text/plain".toMediaType())
            ApiClient.service.uploadChunk(text(s.otherToken), text(upload), text("0"), MultipartBody.Part.createFormData("chunk", "once.jpg", photo.toRequestBody("image/jpeg".toMediaType())))
            ApiClient.service.finalizeChunkedUpload(s.otherToken, upload).body()!!.id!!
        }
        val chat = openChatFromRow("Photo")
        // The friend unsends it before it is opened here: the server drops its media.
        runBlocking { ApiClient.service.unsendMessage(s.otherToken, id) }
        rowShowing(chat.messageList(), "Photo").findViewById<View>(R.id.layoutViewOnce).performClick()
        TestServer.waitFor { chat.window.decorView.banners().contains("Server HTTP error: 404") }
    }

    @Test
    fun mediaViewerFollowsTheRetriedUploadOfAFailedVideo() {
        val s = friendWrote()
        runBlocking { ApiClient.service.blockUser(s.otherToken, s.me) }
        val chat = openChatFromRow("hi from ${s.other}")
        // A clip from the gallery picker: the server refuses it while the friend blocks me.
        chat.findViewById<View>(R.id.btnAttachImage).performClick()
        latestDialog().tapText("Gallery (Photos & Videos)")
        val pick = shadowOf(chat).nextStartedActivityForResult
        val clip = File(chat.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("EXTRA_MEDIA_URIS", arrayListOf(clip.path))
            .putStringArrayListExtra("EXTRA_MEDIA_TYPES", arrayListOf("video")))
        val list = chat.messageList()
        fun bubble() = (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.cardMediaVideo) }.firstOrNull { it?.isShown == true }
        TestServer.waitFor { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); chat.messages.any { it.isFailedUpload } && bubble() != null }

        // Its bubble opens the viewer, which offers a retry; unblocked, I retry there.
        shadowOf(chat).clearNextStartedActivities()
        bubble()!!.performClick()
        val viewer = Robolectric.buildActivity(MediaViewerActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        assertEquals("Retry", viewer.binding.tvUploadActionText.text.toString())
        runBlocking { ApiClient.service.unblockUser(s.otherToken, s.me) }
        viewer.binding.layoutUploadAction.performClick()
        // The viewer follows the upload's events to the end: full progress, and the retry button goes.
        TestServer.waitFor { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); viewer.binding.pbUploadAction.progress == 100f && viewer.binding.layoutUploadAction.visibility == View.GONE }
        assertEquals(1, s.friendSees().count { !it.videoPath.isNullOrBlank() })
    }
}
