package com.melroza.gc365.chat

import android.view.View
import android.widget.TextView
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.melroza.gc365.GlobalChatFirebaseMessagingService
import com.melroza.gc365.ui.activities.MediaLinksDocsActivity
import com.melroza.gc365.ui.activities.MediaViewerActivity
import com.melroza.gc365.ui.activities.UserProfileActivity
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.concurrent.TimeUnit

/** Media a friend sent: a voice note plays, a view-once photo is seen once and leaves no copy, their profile opens what they shared. */
@RunWith(RobolectricTestRunner::class)
class ReceivedMediaTest {
    /** The friend's app sends a file through the chunked upload, as its own upload does. */
    private fun TwoAccounts.friendSendsFile(name: String, mime: String, viewOnce: Int = 0) = runBlocking {
        val api = ApiClient.service
        val bytes = ByteArray(4096) { it.toByte() }
        val id = api.initChunkedUpload(otherToken, name, bytes.size.toLong(), mime, 1, me, "sent you $name", isViewOnce = viewOnce).body()!!.upload_id!!
        api.uploadChunk(otherToken.toRequestBody(), id.toRequestBody(), "0".toRequestBody(), MultipartBody.Part.createFormData("chunk", name, bytes.toRequestBody()))
        api.finalizeChunkedUpload(otherToken, id)
    }

    /** The message row whose view with this id is shown. */
    private fun com.melroza.gc365.ui.activities.ChatActivity.rowWith(id: Int): View? =
        (0 until messageList().childCount).map { messageList().getChildAt(it) }.firstOrNull { it.findViewById<View>(id)?.visibility == View.VISIBLE }

    @Test
    fun receivedVoiceNotePlays() {
        val two = friendWrote()
        two.friendSendsFile("note.m4a", "audio/mp4")
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        val chat = openChatFromRow("sent you note.m4a")
        TestServer.waitFor { chat.rowWith(R.id.cardMediaAudio) != null }
        chat.rowWith(R.id.cardMediaAudio)!!.findViewById<View>(R.id.btnPlayAudio).performClick()
        TestServer.waitFor { chat.adapter.mediaPlayer?.isPlaying == true }
        assertTrue(chat.adapter.playingUrl!!.endsWith(".m4a"))
    }

    @Test
    fun viewOncePhotoDownloadsOpensAndLeavesNoCopy() {
        val two = friendWrote()
        two.friendSendsFile("secret.jpg", "image/jpeg", viewOnce = 1)
        val chat = openChatFromRow("sent you secret.jpg")
        TestServer.waitFor { chat.rowWith(R.id.layoutViewOnce) != null }
        val cached = { chat.cacheDir.list().orEmpty().filter { it.startsWith(".vo_ephemeral_") } }
        chat.rowWith(R.id.layoutViewOnce)!!.findViewById<View>(R.id.layoutViewOnce).performClick()
        TestServer.waitFor { chat.rowWith(R.id.layoutViewOnce)!!.findViewById<TextView>(R.id.tvVoSubtitle).text.toString() == "Tap to view" }
        assertEquals(1, cached().size)
        chat.rowWith(R.id.layoutViewOnce)!!.findViewById<View>(R.id.layoutViewOnce).performClick()
        val intent = shadowOf(chat).nextStartedActivity
        assertEquals(MediaViewerActivity::class.java.name, intent.component!!.className)
        val viewer = Robolectric.buildActivity(MediaViewerActivity::class.java, intent).setup().get()
        viewer.findViewById<View>(R.id.btnClose).performClick()
        TestServer.waitFor { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); cached().isEmpty() }
    }

    @Test
    fun followersProfileOpensTheMediaTheyShared() {
        val two = friendWrote()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // The server's push of a new follower; its notification opens the follower's profile.
        Robolectric.setupService(GlobalChatFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("gc365").addData("type", "follow").addData("follower_username", two.other).build())
        val tap = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last().contentIntent
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, shadowOf(tap).savedIntent).setup().get()
        profile.findViewById<View>(R.id.layoutMediaDocsHeader).performClick()
        val media = shadowOf(profile).nextStartedActivity
        assertEquals(MediaLinksDocsActivity::class.java.name, media.component!!.className)
        assertEquals(two.other, media.getStringExtra("extra_target_user"))
    }
}
