package com.melroza.gc365.chat

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.close
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.ChatMessage
import com.melroza.gc365.community.latestDialog
import com.melroza.gc365.community.tapText
import com.melroza.gc365.groups.banners
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.main.shownTexts
import com.melroza.gc365.settings.awaitDialog
import com.melroza.gc365.settings.tree
import com.melroza.gc365.ui.activities.BlockedUsersActivity
import com.melroza.gc365.ui.activities.ChatActivity
import com.melroza.gc365.ui.activities.GroupedAlbumActivity
import com.melroza.gc365.ui.activities.MediaLinksDocsActivity
import com.melroza.gc365.ui.activities.MediaPickerActivity
import com.melroza.gc365.ui.activities.MediaViewerActivity
import com.melroza.gc365.ui.activities.ShareTargetActivity
import com.melroza.gc365.ui.activities.UserProfileActivity
import com.melroza.gc365.ui.views.AnimatedDownloadButton
import com.melroza.gc365.ui.views.CircularDownloadProgressView
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.AnimationState
import unnamed.ChatFlows
import unnamed.ChatItemMenuClickListener
import unnamed.DownloadState2
import unnamed.DownloadStatus
import unnamed.EmojiPickerSheet
import unnamed.FileDownloadManager
import unnamed.UploadProgressEvent

/**
 * Media in the one-to-one chat: picked, staged, sent through the app's upload and opened by the
 * receiver; a view-once photo's download and the viewer of a video's upload; and what another app
 * shares, sent to the chats picked for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ChatMediaTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The device signs in as the friend (the receiver) and opens the chat with me from the chats tab. */
    private fun TwoAccounts.receiverOpensChat(shows: (ChatMessage) -> Boolean = { it.imagePath != null }): ChatActivity {
        signInAs(other, otherToken)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rows = main.findViewById<RecyclerView>(R.id.rvChats)
        TestServer.waitFor { rows.shownTexts().any { it.contains("Name $me") } }
        rowShowing(rows, "Name $me").performClick()
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        TestServer.waitFor { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); chat.adapter.currentList.any { shows(it as ChatMessage) } }
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        return chat
    }

    private fun ChatActivity.shownAlbum(): View = messageList().tree().first { it.id == R.id.cardMediaAlbum && it.isShown }

    @Test
    fun pickedPhotoIsStagedSentAndOpenedByReceiver() {
        val s = friendWrote()
        GalleryProvider.fill(1)
        val chat = openChatFromRow("hi from ${s.other}")
        val (picker, stager) = chat.stageGalleryPhotos(1)
        chat.sendFromStager(picker, stager)
        TestServer.waitFor { s.friendSees().any { it.sender == s.me && it.imagePath != null } }

        val received = s.receiverOpensChat()
        val image = received.messageList().tree().first { it.id == R.id.ivMessageImage && it.isShown }
        image.performClick()
        val intent = shadowOf(received).nextStartedActivityForResult.intent
        assertEquals(MediaViewerActivity::class.java.name, intent.component?.className)
        val viewer = Robolectric.buildActivity(MediaViewerActivity::class.java, intent).setup().get()
        assertFalse(viewer.isFinishing)
        assertEquals(View.VISIBLE, viewer.findViewById<View>(R.id.photoView).visibility)
    }

    /** Sends three gallery photos at once from my chat with the friend; returns the chat once the friend has them. */
    private fun TwoAccounts.sendThreePhotos(): ChatActivity {
        GalleryProvider.fill(3)
        val chat = openChatFromRow("hi from $other")
        val (picker, stager) = chat.stageGalleryPhotos(3)
        chat.sendFromStager(picker, stager)
        TestServer.waitFor { friendSees().count { it.imagePath != null } == 3 }
        return chat
    }

    /** I send three photos; the friend opens them from their chat: their chat and the album screen. */
    private fun TwoAccounts.receiverOpensThreePhotoAlbum(): Pair<ChatActivity, GroupedAlbumActivity> {
        sendThreePhotos()
        val received = receiverOpensChat()
        TestServer.waitFor { received.adapter.currentList.size == 2 } // the friend's text and the album
        received.shownAlbum().performClick()
        return received to Robolectric.buildActivity(GroupedAlbumActivity::class.java, shadowOf(received).nextStartedActivity).setup().get()
    }

    @Test
    fun threePhotosSentAtOnceFormOneAlbumThatOpensInAlbumScreenAndViewer() {
        val s = friendWrote()
        val chat = s.sendThreePhotos()
        TestServer.waitFor { chat.adapter.currentList.any { (it as ChatMessage).albumMedia?.size == 3 } }

        val received = s.receiverOpensChat()
        TestServer.waitFor { received.adapter.currentList.size == 2 } // the friend's text and the album
        received.shownAlbum().performClick()
        val albumIntent = shadowOf(received).nextStartedActivity
        assertEquals(GroupedAlbumActivity::class.java.name, albumIntent.component?.className)
        val album = Robolectric.buildActivity(GroupedAlbumActivity::class.java, albumIntent).setup().get()
        assertEquals(3, album.binding.rvAlbum.adapter!!.itemCount)
        album.binding.rvAlbum.measure(0, 0)
        album.binding.rvAlbum.layout(0, 0, 1080, 2000)
        album.binding.rvAlbum.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val viewerIntent = shadowOf(album).nextStartedActivity
        val viewer = Robolectric.buildActivity(MediaViewerActivity::class.java, viewerIntent).setup().get()
        val pages = viewer.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPagerMedia)
        assertEquals(View.VISIBLE, pages.visibility)
        assertEquals(3, pages.adapter!!.itemCount)
        assertEquals(1, pages.currentItem)
    }

    @Test
    fun albumCardDownloadAllShowsItsCheckOnceTheLastPhotoIsSaved() {
        val s = friendWrote()
        val (received, album) = s.receiverOpensThreePhotoAlbum()
        // The friend first saves one photo from the viewer the album screen opens.
        album.binding.rvAlbum.measure(0, 0)
        album.binding.rvAlbum.layout(0, 0, 1080, 2000)
        album.binding.rvAlbum.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val viewer = Robolectric.buildActivity(MediaViewerActivity::class.java, shadowOf(album).nextStartedActivity).setup().get()
        viewer.findViewById<View>(R.id.btnDownload).performClick()
        val saved = { FileDownloadManager.downloadStates.values.filter { it.status == DownloadStatus.COMPLETED }.map { it.url.substringAfterLast('/') }.toSet() }
        val names = album.messages.map { it.imagePath!!.substringAfterLast('/') }
        TestServer.waitFor { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); names[0] in saved() }
        // Then all three from the album's card in the chat: its check shows once the last is saved, and stays.
        val button = received.shownAlbum().findViewById<AnimatedDownloadButton>(R.id.btnDownloadAllAlbum)
        button.performClick()
        TestServer.waitFor { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); saved().containsAll(names) }
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertEquals(AnimationState.SUCCESS, button.currentState)
    }

    @Test
    fun deletingAlbumUnsendsEachOfItsPhotos() {
        val s = friendWrote()
        val chat = s.sendThreePhotos()
        // The album row, once its photos carry the server's ids.
        TestServer.waitFor {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
            chat.adapter.currentList.any { row -> (row as ChatMessage).albumMedia.orEmpty().count { it.id < 1_000_000_000_000L } == 3 }
        }
        chat.shownAlbum().performLongClick()
        chat.findViewById<View>(R.id.btnActionUnsend).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestServer.waitFor { s.friendSees().count { it.message == "This message was unsent" } == 3 }
    }

    @Test
    fun pickerHoldsTheFreeTiersBatchLimit() {
        val s = friendWrote()
        GalleryProvider.fill(11)
        val chat = openChatFromRow("hi from ${s.other}")
        chat.findViewById<View>(R.id.btnAttachImage).performClick()
        latestDialog().tapText("Gallery (Photos & Videos)")
        val picker = Robolectric.buildActivity(MediaPickerActivity::class.java, shadowOf(chat).nextStartedActivityForResult.intent).setup().get()
        // The server's tier limits reach the picker: ten items a send for a free account.
        TestServer.waitFor { picker.maxBatchSize == 10 }
        val grid = picker.findViewById<RecyclerView>(R.id.rvMediaGrid)
        for (position in 1..11) {
            TestServer.waitFor { grid.measure(0, 0); grid.layout(0, 0, 1080, 2400); grid.findViewHolderForAdapterPosition(position) != null }
            grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.layoutSelectionBadge).performClick()
        }
        assertEquals(10, picker.selectedMedia.size)
        assertEquals("10 / 10 selected", picker.findViewById<android.widget.TextView>(R.id.tvSelectedCountBadge).text.toString())
    }

    @Test
    fun receivedDocumentDownloadsToTheSentBytes() {
        val s = friendWrote()
        GalleryProvider.fill(0)
        val bytes = ByteArray(5000) { (it * 7).toByte() }
        val doc = File(app.getDir("picked", 0), "notes.pdf").apply { writeBytes(bytes) }
        GalleryProvider.files.add(doc)
        val chat = openChatFromRow("hi from ${s.other}")
        chat.pickDocument(1).binding.btnSendDocument.performClick()
        TestServer.waitFor { s.friendSees().any { it.fileName == "notes.pdf" && it.filePath != null } }

        File(app.cacheDir, "notes.pdf").delete() // the sender's upload copy: the receiver is another device
        s.receiverOpensChat { it.filePath != null }
        // The received document downloads on its own and is saved to the device (the map keeps earlier tests' downloads).
        val path = s.friendSees().first { it.fileName == "notes.pdf" }.filePath!!
        val done = { FileDownloadManager.downloadStates.values.firstOrNull { it.status == DownloadStatus.COMPLETED && it.url.endsWith(path) } }
        TestServer.waitFor { done() != null }
        val saved = done()!!.savedUri!!
        TestServer.waitFor { org.robolectric.shadows.ShadowToast.showedToast("Saved to Downloads! \u2713") }
        assertArrayEquals(bytes, app.contentResolver.openInputStream(saved)!!.readBytes())
    }

    @Test
    fun documentRowScrolledAwayLeavesItsDownloadListenerOnNoOtherRow() {
        val s = friendWrote()
        GalleryProvider.fill(0)
        GalleryProvider.files.add(File(app.getDir("picked", 0), "minutes.pdf").apply { writeBytes(ByteArray(800)) })
        val chat = openChatFromRow("hi from ${s.other}")
        chat.pickDocument(1).binding.btnSendDocument.performClick()
        TestServer.waitFor { s.friendSees().any { it.fileName == "minutes.pdf" && it.filePath != null } }
        chat.sendEach(*Array(40) { "line $it" })
        File(app.cacheDir, "minutes.pdf").delete() // the sender's upload copy: the receiver is another device
        val inbox = s.receiverOpensChat { it.message == "line 39" }
        val list = inbox.messageList()
        val path = s.friendSees().first { it.fileName == "minutes.pdf" }.filePath!!
        val docAt = inbox.adapter.currentList.indexOfFirst { (it as ChatMessage).fileName == "minutes.pdf" }
        // The rows the download listeners under the document's URL paint.
        val painted = { FileDownloadManager.listenersByUrl.filterKeys { (it as String).endsWith(path) }.values.flatMap { it as Set<*> }
            .map { ((it as ChatItemMenuClickListener).holder as RecyclerView.ViewHolder).bindingAdapterPosition } }
        list.scrollToPosition(0)
        TestServer.waitFor { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); docAt in painted() }
        // A finger scrolls down to the latest: the document's row is bound again to another message.
        repeat(60) { list.scrollBy(0, 150); ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }
        assertTrue(painted().toString(), painted().all { it == docAt || it == RecyclerView.NO_POSITION })
    }

    @Test
    fun documentsUploadProgressOnlyRisesUntilSent() {
        val s = friendWrote()
        GalleryProvider.fill(0)
        // Four 2 MB chunks, two of them in flight at once.
        GalleryProvider.files.add(File(app.getDir("picked", 0), "report.pdf").apply { writeBytes(ByteArray(7_000_000)) })
        val chat = openChatFromRow("hi from ${s.other}")
        // Each progress value the upload gives the chat's row.
        val shown = CopyOnWriteArrayList<Int>()
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { ChatFlows.progressSource.collect { shown.add((it as UploadProgressEvent).progress) } }
        chat.pickDocument(1).binding.btnSendDocument.performClick()
        // The main thread takes each value as it comes, as on a phone: the flow's 64-value buffer drops what waits.
        val end = System.currentTimeMillis() + 20_000
        var rowTookProgress = false
        while (!shown.contains(100) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            // Its row takes the progress as it goes (the server's copy, once sent, carries none).
            rowTookProgress = rowTookProgress || chat.messages.any { it.fileName == "report.pdf" && it.uploadProgress in 1..99 }
        }
        watch.cancel()
        assertTrue(shown.toString(), rowTookProgress && shown.contains(100) && shown.any { it in 1..99 } && shown == shown.sorted())
    }

    @Test
    fun documentGoesWithTheCaptionTypedInItsStager() {
        val s = friendWrote()
        GalleryProvider.fill(0)
        GalleryProvider.files.add(File(app.getDir("picked", 0), "plan.pdf").apply { writeBytes(ByteArray(300)) })
        val chat = openChatFromRow("hi from ${s.other}")
        val stager = chat.pickDocument(1)
        assertEquals("plan.pdf", stager.binding.tvFileName.text.toString())
        stager.binding.etCaption.setText("for friday ")
        stager.binding.etCaption.setSelection(11)
        // An emoji from the stager's picker goes in at the caption's cursor.
        stager.binding.btnEmoji.performClick()
        var picker: EmojiPickerSheet? = null
        TestServer.waitFor { picker = chat.supportFragmentManager.findFragmentByTag("DocumentStagerEmojiPicker") as EmojiPickerSheet?; picker?.view != null }
        TestServer.waitFor { picker!!.binding.rvEmojiGrid.findViewHolderForAdapterPosition(0) != null }
        picker!!.binding.rvEmojiGrid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        stager.binding.btnSendDocument.performClick()
        TestServer.waitFor { s.friendSees().any { it.fileName == "plan.pdf" && it.message == "for friday \uD83D\uDE00" } }
    }

    @Test
    fun sharedMediaFromThePeersProfileShowsPhotosLinksAndDocuments() {
        val s = friendWrote()
        GalleryProvider.fill(1)
        val chat = openChatFromRow("hi from ${s.other}")
        val (picker, stager) = chat.stageGalleryPhotos(1)
        chat.sendFromStager(picker, stager)
        chat.typeAndSend("read https://example.org/page")
        GalleryProvider.files.add(File(app.getDir("picked", 0), "notes.pdf").apply { writeBytes(ByteArray(300)) })
        chat.pickDocument(2).binding.btnSendDocument.performClick()
        TestServer.waitFor { s.friendSees().let { m -> m.any { it.imagePath != null } && m.any { it.fileName == "notes.pdf" } && m.any { it.message?.contains("example.org") == true } } }

        chat.findViewById<View>(R.id.chatHeaderBar).performClick()
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        profile.findViewById<View>(R.id.layoutMediaDocsHeader).performClick()
        val shared = Robolectric.buildActivity(MediaLinksDocsActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        val tabs = shared.findViewById<TabLayout>(R.id.tabLayoutMedia)
        val pages = shared.findViewById<ViewPager2>(R.id.viewPagerMedia)
        for ((page, shows) in listOf(0 to null, 1 to "example.org", 2 to "notes.pdf")) {
            tabs.getTabAt(page)!!.select()
            val rows = { (pages.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(page)?.itemView?.findViewById<RecyclerView>(R.id.rvContent) }
            // The photo's page holds its thumbnail; the links' and documents' pages name them.
            TestServer.waitFor { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); rows()?.let { it.childCount > 0 && (shows == null || it.shownTexts().any { t -> t.contains(shows) }) } == true }
        }
        // Each tab counts its own items: the photo is media only, not a document too.
        TestServer.waitFor { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); (0..2).map { tabs.getTabAt(it)!!.text.toString() } == listOf("MEDIA (1)", "LINKS (1)", "DOCS (1)") }
    }

    @Test
    fun photoDeletedInAlbumScreenIsUnsent() {
        val s = friendWrote()
        val first = s.sendThreePhotos()
        val sent = { c: ChatActivity -> c.adapter.currentList.any { row -> (row as ChatMessage).albumMedia?.let { a -> a.size == 3 && a.all { it.id < 1_000_000_000_000L } } == true } }
        TestServer.waitFor { ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); sent(first) }
        // The chat opened again shows the album as the server holds it.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, first.intent).setup().get()
        TestServer.waitFor { ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); sent(chat) }
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        chat.shownAlbum().performClick()
        val album = Robolectric.buildActivity(GroupedAlbumActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        album.binding.rvAlbum.measure(0, 0)
        album.binding.rvAlbum.layout(0, 0, 1080, 2000)
        album.binding.rvAlbum.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        album.binding.btnActionDelete.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestServer.waitFor { s.friendSees().count { it.message == "This message was unsent" } == 1 }
        TestServer.waitFor { album.messages.size == 2 }
    }

    @Test
    fun twoAlbumPhotosSavedTogetherGiveTwoGalleryRowsWithTheirOwnBytes() {
        val s = friendWrote()
        val album = s.receiverOpensThreePhotoAlbum().second
        val lay = { album.binding.rvAlbum.measure(0, 0); album.binding.rvAlbum.layout(0, 0, 1080, 2000) }
        /** Selects these photos (each tap redraws the grid), taps Save and waits for each save's toast. */
        fun save(first: Int, vararg more: Int) {
            lay()
            album.binding.rvAlbum.findViewHolderForAdapterPosition(first)!!.itemView.performLongClick()
            more.forEach { lay(); album.binding.rvAlbum.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
            val toasts = org.robolectric.shadows.ShadowToast.shownToastCount()
            album.binding.btnActionSave.performClick()
            TestServer.waitFor { org.robolectric.shadows.ShadowToast.shownToastCount() >= toasts + 1 + more.size }
        }
        // The photos' bytes as the server serves them.
        val photos = album.messages.map { java.net.URL(ApiClient.getFullMediaUrl(it.imagePath)).readBytes().toList() }
        val saved = { GalleryProvider.files.filter { it.name.startsWith("saved_") }.map { it.readBytes().toList() } }
        save(0) // the first save alone; the two saved together below then start within the same millisecond or so
        repeat(8) { round -> // a few rounds, as two saves meet in the same millisecond only now and then
            save(1, 2)
            assertEquals(3 + 2 * round, saved().size)
            assertEquals(setOf(photos[1], photos[2]), saved().takeLast(2).toSet())
        }
    }

    @Test
    fun textSharedFromAnotherAppGoesToEachPickedChat() {
        val s = friendWrote()
        val (pal, palToken) = SignIn.newAccount("pal")
        write(palToken, s.me, "pal here")
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "look at this")
        val share = Robolectric.buildActivity(ShareTargetActivity::class.java, send).setup().get()
        val rows = share.findViewById<RecyclerView>(R.id.rvShareChats)
        val lay = { rows.measure(0, 0); rows.layout(0, 0, 1080, 2000) }
        TestServer.waitFor { lay(); rows.shownTexts().containsAll(listOf("Name ${s.other}", "Name $pal")) }
        rowShowing(rows, "Name ${s.other}").performClick()
        lay()
        rowShowing(rows, "Name $pal").performClick()
        share.findViewById<View>(R.id.fabSendForward).performClick()
        TestServer.waitFor { s.friendSees().any { it.message == "look at this" } }
        TestServer.waitFor { runBlocking { ApiClient.service.fetchMessages(palToken, s.me).body()!! }.any { it.message == "look at this" } }
    }

    @Test
    fun shareTargetSearchFindsUsersOutsideMyChats() {
        friendWrote()
        val (stranger, _) = SignIn.newAccount("stranger")
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "found you")
        val share = Robolectric.buildActivity(ShareTargetActivity::class.java, send).setup().get()
        share.findViewById<android.widget.EditText>(R.id.etSearch).setText(stranger)
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS) // the search box's pause before it filters
        // The server's search adds the user, who is in none of my chats, to the shown rows.
        val rows = share.findViewById<RecyclerView>(R.id.rvShareChats)
        TestServer.waitFor { rows.measure(0, 0); rows.layout(0, 0, 1080, 2000); rows.shownTexts().contains("Name $stranger") }
        rowShowing(rows, "Name $stranger").performClick()
        // One picked chat opens with the shared text in its box.
        share.findViewById<View>(R.id.fabSendForward).performClick()
        TestServer.waitFor { shadowOf(share).peekNextStartedActivity()?.getStringExtra("extra_target_user") == stranger }
        assertEquals("found you", shadowOf(share).nextStartedActivity.getStringExtra("extra_initial_text"))
    }

    @Test
    fun peersProfileCountsSharedMediaFromTheServer() {
        // A link inside a text counts in the server's copy of the chat; the local scan counts only texts starting with one.
        friendWrote("read https://example.org/page")
        val chat = openChatFromRow("read https://example.org/page")
        chat.findViewById<View>(R.id.chatHeaderBar).performClick()
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        TestServer.waitFor { profile.findViewById<android.widget.TextView>(R.id.tvSharedMediaCount).text.toString() == "1" }
    }

    @Test
    fun timelineCountsTheSentPhotoAsTheOnlySharedMedia() {
        val s = friendWrote()
        GalleryProvider.fill(1)
        val chat = openChatFromRow("hi from ${s.other}")
        val (picker, stager) = chat.stageGalleryPhotos(1)
        chat.sendFromStager(picker, stager)
        TestServer.waitFor { s.friendSees().any { it.sender == s.me && it.imagePath != null } }
        TestServer.waitFor { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); chat.messages.any { it.imagePath != null && it.id < 1_000_000_000_000L } }
        chat.fromMenu("Shared Memories & Timeline")
        assertEquals("1 items", latestDialog().findViewById<android.widget.TextView>(R.id.tvSharedMedia).text.toString())
    }

    /** I pick this many gallery photos, set them to view once in the stager and send them; my chat. */
    private fun TwoAccounts.sendViewOncePhotos(count: Int): ChatActivity {
        GalleryProvider.fill(count)
        val chat = openChatFromRow("hi from $other")
        val (picker, stager) = chat.stageGalleryPhotos(count)
        stager.findViewById<View>(R.id.btnStagerViewOnce).performClick()
        chat.sendFromStager(picker, stager)
        return chat
    }

    @Test
    fun twoPhotosSetToViewOnceReachTheFriendAsViewOnce() {
        val s = friendWrote()
        s.sendViewOncePhotos(2)
        TestServer.waitFor { s.friendSees().count { it.imagePath != null } == 2 }
        assertTrue(s.friendSees().filter { it.imagePath != null }.all { it.isViewOnceMessage })
    }

    @Test
    fun viewOnceDownloadThatFailsShowsItsReason() {
        val s = friendWrote()
        val chat = s.sendViewOncePhotos(1)
        TestServer.waitFor { s.friendSees().any { it.isViewOnceMessage && it.imagePath != null } }
        // The open list takes the server's row in place of the outbox copy.
        TestServer.waitFor { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); chat.messages.any { it.isViewOnceMessage && it.id < 1_000_000_000_000L } }
        val received = s.receiverOpensChat { it.isViewOnceMessage }
        // Back on my account, I unsend it from my chat screen, still open, before the friend opens it: the server drops its media.
        signInAs(s.me, s.myToken)
        val list = chat.messageList()
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> row.tree().any { it.id == R.id.layoutViewOnce && it.isShown } } }
        TestServer.waitFor { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); row() != null }
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        row()!!.performLongClick()
        chat.findViewById<View>(R.id.btnActionUnsend).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestServer.waitFor { s.friendSees().any { it.message == "This message was unsent" } }
        signInAs(s.other, s.otherToken)
        rowShowing(received.messageList(), "Photo").findViewById<View>(R.id.layoutViewOnce).performClick()
        TestServer.waitFor { received.window.decorView.banners().contains("Server HTTP error: 404") }
    }

    /**
     * The friend unblocks me on settings' blocked users screen, opened straight: their chats tab
     * would drop my chats (and my failed uploads) from this device, which stands for two phones.
     */
    private fun TwoAccounts.friendUnblocksMe() = SignIn.actingAs(otherToken, keepChats = true) {
        val blocked = Robolectric.buildActivity(BlockedUsersActivity::class.java).setup().get()
        TestServer.waitFor { blocked.binding.rvBlockedUsers.shownTexts().contains("@$me") }
        blocked.binding.rvBlockedUsers.getChildAt(0).findViewById<View>(R.id.btnUnblock).performClick()
        awaitDialog("Unblock").window!!.decorView.findViewById<View>(R.id.btnDialogConfirm).performClick()
        TestServer.waitFor { blocked.blockedUsers.isEmpty() }
    }

    private fun ChatActivity.albumOverlay() = shownAlbum().findViewById<CircularDownloadProgressView>(R.id.pbBatchUpload)

    /** While the friend blocks me, three photos sent at once are stopped with the album's Stop all; returns the chat. */
    private fun TwoAccounts.threePhotosStopped(): ChatActivity {
        SignIn.actingAs(otherToken) { openChatFromRow("Name $me", shown = null).blockFromProfile() }
        GalleryProvider.fill(3)
        val chat = openChatFromRow("hi from $other")
        // Offline, the server's refusal leaves the three photos waiting for the network: the album offers Stop all.
        online(false)
        val (picker, stager) = chat.stageGalleryPhotos(3)
        chat.sendFromStager(picker, stager)
        TestServer.waitFor { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); chat.messages.count { it.isWaitingNetworkUpload } == 3 }
        TestServer.waitFor { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); chat.albumOverlay().state == DownloadState2.DOWNLOADING }
        chat.albumOverlay().performClick()
        TestServer.waitFor { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); chat.messages.count { it.isStoppedUpload } == 3 && chat.albumOverlay().state == DownloadState2.RETRY }
        return chat
    }

    /** Retry failed on the album of this chat, until the friend has the three photos and the album's overlay goes. */
    private fun TwoAccounts.retryAlbum(chat: ChatActivity) {
        chat.albumOverlay().performClick()
        TestServer.waitFor { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); friendSees().count { it.imagePath != null } == 3 }
        TestServer.waitFor { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); chat.shownAlbum().findViewById<View>(R.id.layoutBatchProgressOverlay).visibility == View.GONE }
    }

    @Test
    fun albumStoppedWhileWaitingForNetworkIsRetriedFromItsBubble() {
        val s = friendWrote()
        val chat = s.threePhotosStopped()
        // Unblocked and back online, Retry failed sends them.
        s.friendUnblocksMe()
        online()
        s.retryAlbum(chat)
    }

    @Test
    fun albumStoppedAndReopenedIsRetriedInItsPlace() {
        val s = friendWrote()
        val chat = s.threePhotosStopped()
        // Unblocked, I write on below the album (in a later second: the server's times are whole
        // seconds), then leave the chat and come back to it.
        s.friendUnblocksMe()
        val albumSecond = chat.messages.first { it.isStoppedUpload }.localCreatedAt!! / 1000
        TestServer.waitFor { System.currentTimeMillis() / 1000 > albumSecond }
        chat.sendEach("after the album")
        chat.close()
        val again = openChatFromRow("Name ${s.other}", shown = "after the album")
        // The stopped album (from the device's store, which may land after the server's rows) stays
        // above the newer text, and its Retry failed sends the photos.
        TestServer.waitFor { again.adapter.currentList.map { (it as ChatMessage).albumMedia?.size ?: it.message } == listOf("hi from ${s.other}", 3, "after the album") }
        s.retryAlbum(again)
    }

    @Test
    fun failedDocumentRowRetriesItsUploadWhenTapped() {
        val s = friendWrote()
        SignIn.actingAs(s.otherToken) { openChatFromRow("Name ${s.me}", shown = null).blockFromProfile() }
        GalleryProvider.fill(0)
        GalleryProvider.files.add(File(app.getDir("picked", 0), "draft.pdf").apply { writeBytes(ByteArray(300)) })
        val chat = openChatFromRow("hi from ${s.other}")
        chat.pickDocument(1).binding.btnSendDocument.performClick()
        TestServer.waitFor { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); chat.messageList().shownTexts().any { it.startsWith("Failed \u2022 Tap to retry") } }
        s.friendUnblocksMe()
        rowShowing(chat.messageList(), "draft.pdf").findViewById<View>(R.id.cardMediaFile).performClick()
        TestServer.waitFor { s.friendSees().any { it.fileName == "draft.pdf" && it.filePath != null } }
    }

    @Test
    fun mediaViewerFollowsTheRetriedUploadOfAFailedVideo() {
        val s = friendWrote()
        SignIn.actingAs(s.otherToken) { openChatFromRow("Name ${s.me}", shown = null).blockFromProfile() }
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
        s.friendUnblocksMe()
        viewer.binding.layoutUploadAction.performClick()
        // The viewer follows the upload's events to the end: full progress, and the retry button goes.
        TestServer.waitFor { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); viewer.binding.pbUploadAction.progress == 100f && viewer.binding.layoutUploadAction.visibility == View.GONE }
        assertEquals(1, s.friendSees().count { !it.videoPath.isNullOrBlank() })
    }
}
