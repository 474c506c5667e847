package com.melroza.gc365.chat

import android.view.View
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.groups.banners
import com.melroza.gc365.main.shownTexts
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Media in the one-to-one chat: a view-once photo's download. */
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
        TestServer.waitFor { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); chat.messageList().shownTexts().contains("Photo") }
        rowShowing(chat.messageList(), "Photo").findViewById<View>(R.id.layoutViewOnce).performClick()
        TestServer.waitFor { chat.window.decorView.banners().contains("Server HTTP error: 404") }
    }
}
