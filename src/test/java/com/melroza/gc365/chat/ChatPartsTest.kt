/*
 * Drives the chat screen under Robolectric against the test server, each test starting from a
 * conversation made by friendWrote and a chat opened from its list row. Actions go through real
 * views: typing, long presses, drags, dialogs and activity results. Checks then read either the
 * server, through friendSees, fetchMessages or deltaSync, or the texts and views the message list
 * shows. Several tests switch accounts with signInAs to see the same message from the friend's
 * side. The app finishes its work later on the main looper, so most checks sit in
 * TestServer.waitFor loops that call tick on each poll.
 */
package com.melroza.gc365.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.community.latestDialog
import com.melroza.gc365.community.tapText
import com.melroza.gc365.main.openTab
import com.melroza.gc365.main.shownTexts
import com.melroza.gc365.settings.tree
import com.melroza.gc365.ui.activities.ChatActivity
import com.melroza.gc365.ui.activities.MediaViewerActivity
import com.melroza.gc365.ui.activities.ShareTargetActivity
import com.melroza.gc365.ui.activities.UserProfileActivity
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.sin
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import unnamed.EphemeralFileCache
import unnamed.MoodStatusSheet
import unnamed.ProfileFragment
import unnamed.RealtimeWebSocketManager

/** The chat screen's jobs that run through the first commit's parts, each from the chats tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ChatPartsTest {
    /**
     * Advances the main looper by ms of simulated time, 100 by default, running posted work due in
     * that window; the waitFor loops call it on each poll so the screen's callbacks and redraws
     * get to run.
     */
    private fun tick(ms: Long = 100) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /** The settings that point the AI providers at the stand-in server's completions route. */
    private fun useStandInModel() = RuntimeEnvironment.getApplication().getSharedPreferences("GlobalChatPrefs", 0).edit()
        .putString("nemotron_invoke_url", TestServer.start().baseUrl() + "v1/chat/completions")
        .putString("nemotron_api_keys", "stand-in-key").apply()

    /**
     * Two sends each get the route's word-counting reply, "count these four words" giving 4 and
     * "and two" giving 2; a blank send adds nothing, so the list ends with four messages: my two
     * and the two replies.
     */
    @Test
    fun aiChatRepliesThroughTheConfiguredModel() {
        friendWrote()
        useStandInModel()
        val chat = openChatFromRow("GlobalAI", shown = null)
        chat.typeAndSend("count these four words")
        TestServer.waitFor(30_000) { tick(); chat.messageList().shownTexts().contains("You said \"count these four words\" (4 words).") }
        chat.typeAndSend("and two")
        TestServer.waitFor(30_000) { tick(); chat.messageList().shownTexts().contains("You said \"and two\" (2 words).") }
        // Three spaces only: after a further second of looper time the count must still be four,
        // so a whitespace-only box is not sent.
        chat.typeAndSend("   ")
        tick(1000)
        assertEquals(4, chat.messages.size)
    }

    /**
     * A long press on send opens the tone sheet instead of sending; the professional variant must
     * differ from the offline form, and the friend must never receive the draft.
     */
    @Test
    fun holdingSendOffersToneRewritesFromTheModel() {
        val s = friendWrote()
        useStandInModel()
        val chat = openChatFromRow("hi from ${s.other}")
        chat.findViewById<EditText>(R.id.etMessageInput).setText("see you soon")
        val send = chat.findViewById<View>(R.id.btnSendMessage)
        // Both events share the down time t; the up is stamped 400 ms later, matching the 400 ms
        // tick between them, so the press counts as held.
        val t = android.os.SystemClock.uptimeMillis()
        send.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        tick(400)
        send.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 400, android.view.MotionEvent.ACTION_UP, 1f, 1f, 0))
        val professional = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvToneProfessionalText)
        TestServer.waitFor(30_000) { tick(); professional.text.isNotEmpty() }
        // Without an answering provider the sheet shows the offline variants ("Kindly note: ...").
        assertTrue(professional.text.toString() != "Kindly note: see you soon")
        assertEquals(0, s.friendSees().count { it.message == "see you soon" })
    }

    /**
     * With record permission granted and ShadowAudioRecord fed a sine wave, the recorder is run
     * until its timer shows 00:01 and the note is sent. It must reach the friend with an audio
     * path, and its play button must start the adapter's MediaPlayer.
     */
    @Test
    fun voiceNoteIsRecordedAndSent() {
        val s = friendWrote()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Each read sleeps 10 ms so recording moves in wall-clock time, then fills the buffer with
        // 16-bit samples of a sine wave of amplitude 12000.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(10)
                // Steps two bytes at a time and stops before the last byte of an odd-sized buffer,
                // so i + 1 stays in range: for sizeInBytes 5 only pairs at 0 and 2 are written.
                for (i in 0 until sizeInBytes - 1 step 2) {
                    val sample = (sin(i / 9.0) * 12000).toInt()
                    // Low byte first, then the high byte from the shift: sample 300 writes 44 then
                    // 1.
                    audioData[offsetInBytes + i] = sample.toByte()
                    audioData[offsetInBytes + i + 1] = (sample shr 8).toByte()
                }
                // Reports the full requested size as read on every call.
                return sizeInBytes
            }
        })
        val chat = openChatFromRow("hi from ${s.other}")
        // An empty box makes the send button open the recording dialog instead of sending text.
        chat.typeAndSend("")
        val dialog = ShadowDialog.getLatestDialog()
        TestServer.waitFor { tick(); dialog.findViewById<TextView>(R.id.tvRecordTimer).text == "00:01" }
        // Lets the recorder keep reading for 600 ms of wall time before the note is sent.
        Thread.sleep(600)
        dialog.findViewById<View>(R.id.btnSendRecord).performClick()
        TestServer.waitFor { s.friendSees().any { it.sender == s.me && !it.audioPath.isNullOrBlank() } }
        // Cleared once the note is on the server, so no later recording reads from this source.
        ShadowAudioRecord.clearSource()
        // Every source handed to a player reports a 1000 ms duration and no preparation delay, so
        // playback can start.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) } // and it plays
        TestServer.waitFor { tick(); chat.messageList().findViewWithVisible(R.id.btnPlayAudio) != null }
        chat.messageList().findViewWithVisible(R.id.btnPlayAudio)!!.performClick()
        TestServer.waitFor { tick(); chat.adapter.mediaPlayer?.isPlaying == true }
    }

    /**
     * Typing without sending is reported to the server: the friend's delta sync shows me as
     * typing. Then, signed in as the friend, their chat with me shows the typing indicator and
     * "typing..." in the header.
     */
    @Test
    fun typingShowsInTheOtherAccountsChat() {
        val s = friendWrote()
        val chat = openChatFromRow("hi from ${s.other}")
        chat.findViewById<EditText>(R.id.etMessageInput).setText("I am wri")
        // Polled straight from the API with the friend's token, lastMsgId 0 and me as target.
        TestServer.waitFor { runBlocking { ApiClient.service.deltaSync(s.otherToken, lastMsgId = 0, targetUser = s.me).body()?.target_presence?.isTyping == true } }
        signInAs(s.other, s.otherToken)
        val theirs = openChatFromRow("Name ${s.me}", shown = null)
        TestServer.waitFor { theirs.findViewById<View>(R.id.layoutTypingIndicator).visibility == View.VISIBLE }
        assertEquals("typing...", theirs.findViewById<TextView>(R.id.tvChatHeaderStatus).text)
    }

    /**
     * A photo picked as view-once reaches the friend flagged, with an image. On their side the
     * first tap downloads it and the second opens MediaViewerActivity. Closing the viewer marks it
     * viewed for me, empties its imagePath for them and removes the cache copy.
     */
    @Test
    fun viewOnceImageOpensOnce() {
        val s = friendWrote()
        val chat = openChatFromRow("hi from ${s.other}")
        chat.findViewById<View>(R.id.btnAttachImage).performClick()
        latestDialog().tapText("Gallery (Photos & Videos)")
        // Choosing the gallery starts an activity for result; its intent is needed to deliver the
        // picked result below.
        val picker = shadowOf(chat).nextStartedActivityForResult
        val photo = File(chat.cacheDir, "picked.png")
        // A 40x30 red PNG in the cache, so the picked path points at a real image.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The extras a picker result carries: matching lists of paths and types, plus the
        // view-once flag.
        val result = Intent().putStringArrayListExtra("EXTRA_MEDIA_URIS", arrayListOf(photo.absolutePath))
            .putStringArrayListExtra("EXTRA_MEDIA_TYPES", arrayListOf("image")).putExtra("EXTRA_IS_VIEW_ONCE", true)
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, result)
        TestServer.waitFor(20_000) { tick(); s.friendSees().any { it.sender == s.me && flag(it.isViewOnce) && !it.imagePath.isNullOrBlank() } }
        signInAs(s.other, s.otherToken)
        val theirs = openChatFromRow("Name ${s.me}", shown = null)
        // waitFor runs inside TestServer.run; the view found by the poll is kept in v and returned
        // once the wait ends.
        val once = TestServer.run { var v: View? = null; waitFor { v = theirs.messageList().findViewWithVisible(R.id.layoutViewOnce); v != null }; v!! }
        once.performClick() // the first tap downloads it, the second opens it
        TestServer.waitFor(20_000) { tick(); theirs.messageList().shownTexts().contains("Tap to view") }
        theirs.messageList().findViewWithVisible(R.id.layoutViewOnce)!!.performClick()
        var viewer: Intent? = null
        // Takes started activities one by one until one targets MediaViewerActivity; any others
        // started in between are dropped.
        TestServer.waitFor(20_000) { tick(); viewer = generateSequence { shadowOf(theirs).nextStartedActivity }.firstOrNull { it.component?.className == MediaViewerActivity::class.java.name }; viewer != null }
        // The viewer runs with the intent the chat started and is closed at once.
        Robolectric.buildActivity(MediaViewerActivity::class.java, viewer).setup().get().finish()
        // Read with my token: my sent copy reports the message as viewed.
        TestServer.waitFor { runBlocking { ApiClient.service.fetchMessages(s.myToken, s.other).body()!! }.any { flag(it.isViewed) } }
        // Read with the friend's token: the last message no longer has an image path.
        assertEquals(null, runBlocking { ApiClient.service.fetchMessages(s.otherToken, s.me).body()!! }.last().imagePath)
        TestServer.waitFor { theirs.cacheDir.list().orEmpty().none { it.startsWith(".vo_ephemeral_") } } // no copy is left
    }

    /**
     * deleteEphemeral for id 12 must remove .vo_ephemeral_12.tmp and keep .vo_ephemeral_120.tmp,
     * whose name starts with the same characters.
     */
    @Test
    fun openingAViewOnceDeletesOnlyItsOwnCopy() {
        val app = RuntimeEnvironment.getApplication()
        val opened = File(app.cacheDir, ".vo_ephemeral_12.tmp").apply { writeText("12") }
        val other = File(app.cacheDir, ".vo_ephemeral_120.tmp").apply { writeText("120") }
        EphemeralFileCache.deleteEphemeral(app, 12)
        assertTrue(!opened.exists() && other.exists())
    }

    /**
     * The weekend preset, confirmed before typing, seals the next message. My side keeps its text
     * with an unlock time, while the friend's copy arrives with an empty message. Their list shows
     * the locked layout and never the text.
     */
    @Test
    fun timeCapsuleStaysSealedForTheReceiver() {
        val s = friendWrote()
        val chat = openChatFromRow("hi from ${s.other}")
        chat.findViewById<View>(R.id.btnAttachImage).performClick()
        latestDialog().tapText("Time Capsule Message")
        tick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.btnPresetWeekend).performClick()
        sheet.findViewById<View>(R.id.btnConfirmCapsule).performClick()
        chat.typeAndSend("open me later")
        TestServer.waitFor { runBlocking { ApiClient.service.fetchMessages(s.myToken, s.other).body()!! }.any { it.message == "open me later" && !it.timeCapsuleUnlockAt.isNullOrBlank() } }
        // friendSees gives the friend's view of the chat; its last entry is the capsule just sent.
        val sealed = s.friendSees().last()
        assertEquals("", sealed.message)
        signInAs(s.other, s.otherToken)
        val theirs = openChatFromRow("Name ${s.me}", shown = null)
        TestServer.waitFor { tick(); theirs.messageList().findViewWithVisible(R.id.layoutTimeCapsuleLocked) != null }
        assertTrue(!theirs.messageList().shownTexts().contains("open me later"))
    }

    /**
     * The friend saves the Traveling preset from their profile's mood sheet and the server profile
     * confirms it; then my chat with them shows it in the header with its emoji.
     */
    @Test
    fun peersMoodShowsInTheHeader() {
        val s = friendWrote()
        // The friend picks a mood on their profile tab's mood sheet.
        signInAs(s.other, s.otherToken)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openTab(R.id.tabProfile, 4)
        main.findViewById<View>(R.id.layoutProfileMood).performClick()
        // single() fails unless the tab holds exactly one ProfileFragment.
        val profile = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        // The sheet is added to the fragment's child manager after the tap, so it is polled for by
        // its tag.
        TestServer.waitFor { profile.childFragmentManager.findFragmentByTag("MoodStatusBottomSheet") != null }
        val sheet = profile.childFragmentManager.findFragmentByTag("MoodStatusBottomSheet") as MoodStatusSheet
        sheet.binding.presetTraveling.performClick()
        sheet.binding.btnSaveStatus.performClick()
        TestServer.waitFor { runBlocking { ApiClient.service.getProfile(s.otherToken).body()!!.profile!!.statusText } == "Traveling" }
        signInAs(s.me, s.myToken)
        // The friend's list stays on the device until mine replaces it: its row of this chat names me.
        val chat = openChatFromRow("Name ${s.other}", shown = "hi from ${s.other}")
        TestServer.waitFor { chat.findViewById<TextView>(R.id.tvChatHeaderStatus).text == "✈️ Traveling" }
    }

    /**
     * The greeting and "second hi" both contain hi, so the search "HI" in capitals still finds
     * two. The counter starts on the later match (2/2), and prev moves to 1/2, highlighting the
     * first message.
     */
    @Test
    fun inChatSearchMovesBetweenMatches() {
        val s = friendWrote("second hi")
        val chat = openChatFromRow("second hi")
        chat.fromMenu("Search")
        chat.findViewById<EditText>(R.id.etInChatSearch).setText("HI")
        assertEquals("2/2", chat.findViewById<TextView>(R.id.tvSearchCount).text.toString())
        chat.findViewById<View>(R.id.btnSearchPrev).performClick()
        assertEquals("1/2", chat.findViewById<TextView>(R.id.tvSearchCount).text.toString())
        assertEquals(chat.messages.first().id, chat.adapter.highlightedId)
    }

    /**
     * A rightward drag across the friend's message makes it the reply target; the reply then
     * reaches the friend with that text as replyToText.
     */
    @Test
    fun swipeRightRepliesToTheMessage() {
        val s = friendWrote()
        val chat = openChatFromRow("hi from ${s.other}")
        val list = chat.messageList()
        val row = rowShowing(list, "hi from ${s.other}")
        // The row's vertical centre in list coordinates, so every event lands on that row.
        val y = row.top + row.height / 2f
        val t = android.os.SystemClock.uptimeMillis()
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 20f, y, 0))
        // Twelve moves of 40 px take x from 20 to 500, 16 ms apart; the list is drawn into a
        // throwaway bitmap after each one so work done during draw passes also runs.
        for (step in 1..12) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + step * 16L, android.view.MotionEvent.ACTION_MOVE, 20f + step * 40f, y, 0))
            list.draw(android.graphics.Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888)))
        }
        // The up event lands at x 500, the last move's position, 300 ms after the down.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 300, android.view.MotionEvent.ACTION_UP, 500f, y, 0))
        list.draw(android.graphics.Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888)))
        assertEquals("hi from ${s.other}", chat.replyMessage?.message)
        chat.typeAndSend("this is my reply")
        TestServer.waitFor { s.friendSees().any { it.message == "this is my reply" && it.replyToText == "hi from ${s.other}" } }
    }

    /**
     * Long-pressing the message and pinning it shows the pinned bar with its text. Tapping the bar
     * highlights that message, and closing the bar unpins it on the server and hides the bar.
     */
    @Test
    fun pinnedBarShowsThePinAndUnpinsIt() {
        val s = friendWrote()
        val text = "hi from ${s.other}"
        val chat = openChatFromRow(text)
        chat.pressMessage(text)
        chat.findViewById<View>(R.id.btnActionPin).performClick()
        TestServer.waitFor { tick(); chat.findViewById<View>(R.id.cardChatPinned).visibility == View.VISIBLE }
        assertEquals(text, chat.findViewById<TextView>(R.id.tvChatPinnedMessage).text.toString())
        chat.findViewById<View>(R.id.cardChatPinned).performClick()
        // The friend's greeting is the only message here, so it is the first one.
        assertEquals(chat.messages.first().id, chat.adapter.highlightedId)
        chat.findViewById<View>(R.id.btnCloseChatPinned).performClick()
        TestServer.waitFor { !flag(s.friendSees().single().isPinned) }
        TestServer.waitFor { tick(); chat.findViewById<View>(R.id.cardChatPinned).visibility == View.GONE }
    }

    /**
     * With fifteen messages and the list at the bottom, a new message from the friend shows up in
     * the list while the scroll-to-bottom button stays hidden.
     */
    @Test
    fun newMessageScrollsToTheLatest() {
        val s = friendWrote(*Array(15) { "line ${it + 1}" })
        val chat = openChatFromRow("line 15")
        write(s.otherToken, s.me, "the newest line")
        TestServer.waitFor { tick(500); chat.messageList().shownTexts().contains("the newest line") }
        assertEquals(View.GONE, chat.findViewById<View>(R.id.layoutScrollToBottom).visibility)
    }

    @Test
    fun newMessagesWhileScrolledUpKeepThePlaceAndShowTheScrollToLatestButton() {
        val s = friendWrote()
        val chat = openChatFromRow("hi from ${s.other}")
        for (i in 1..20) chat.typeAndSend("line $i")
        val list = chat.messageList()
        // The greeting plus twenty lines makes the 21 messages counted under the id limit.
        TestServer.waitFor(20_000) { tick(); chat.messages.count { it.id < 1_000_000_000_000L } >= 21 } // all twenty lines on the server (the list may keep its place while they arrive)
        tick(500) // the sends' own redraws end before I scroll up
        list.scrollToPosition(0)
        tick(500)
        TestServer.waitFor { RealtimeWebSocketManager.connected } // my screen's socket: the friend's messages reach it at once
        // The friend's device: their chat with me, created but not in front here, so the socket stays with my screen.
        signInAs(s.other, s.otherToken)
        // Built from the target-user extra alone, not opened from a list row.
        val theirs = Robolectric.buildActivity(ChatActivity::class.java, Intent().putExtra("extra_target_user", s.me)).create().start().postCreate(null).get()
        for (text in listOf("new one", "new two")) {
            theirs.typeAndSend(text)
            // Waited for off the main looper: my screen handles the friend's messages once I am back.
            val end = System.currentTimeMillis() + 10_000
            // Polls with real sleeps for up to 10 s per message, and gives up after that without
            // failing.
            while (s.friendSees().none { it.message == text } && System.currentTimeMillis() < end) Thread.sleep(20)
        }
        signInAs(s.me, s.myToken)
        val button = chat.findViewById<View>(R.id.layoutScrollToBottom)
        val badge = chat.findViewById<TextView>(R.id.tvScrollUnreadBadge)
        // The two messages may come in one sync round or two: the badge counts up to both.
        TestServer.waitFor { tick(); button.visibility == View.VISIBLE && badge.text.toString() == "2" }
        // The list kept its place at the top while the badge counted up.
        assertEquals(0, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        button.performClick()
        // canScrollVertically(1) turning false means the list can move no further down.
        TestServer.waitFor { tick(); !list.canScrollVertically(1) }
        assertTrue(list.shownTexts().contains("new two"))
        assertEquals(View.GONE, button.visibility)
    }

    /**
     * Opening a chat whose group target id the server does not know must show the error_geo_lock
     * toast.
     */
    @Test
    fun squadChatThatCannotBeFoundSaysSo() {
        friendWrote()
        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent().putExtra("extra_target_user", "group_987654")).setup().get()
        TestServer.waitFor { tick(); org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == chat.getString(R.string.error_geo_lock) }
    }

    /**
     * The friend sends me a blue gallery image. On my side the received image shows a download
     * button, and tapping it takes that AnimatedDownloadButton to SUCCESS.
     */
    @Test
    fun receivedImageDownloadsFromItsButton() {
        val s = friendWrote()
        signInAs(s.other, s.otherToken)
        val theirs = openChatFromRow("Name ${s.me}", shown = null)
        theirs.findViewById<View>(R.id.btnAttachImage).performClick()
        latestDialog().tapText("Gallery (Photos & Videos)")
        val photo = File(theirs.cacheDir, "sent.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // This result carries no view-once extra, so the image goes out as an ordinary one.
        shadowOf(theirs).receiveResult(shadowOf(theirs).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("EXTRA_MEDIA_URIS", arrayListOf(photo.absolutePath)).putStringArrayListExtra("EXTRA_MEDIA_TYPES", arrayListOf("image")))
        TestServer.waitFor(20_000) { tick(); runBlocking { ApiClient.service.fetchMessages(s.myToken, s.other).body()!! }.any { !it.imagePath.isNullOrBlank() } }
        signInAs(s.me, s.myToken)
        val chat = openChatFromRow("Name ${s.other}", shown = null)
        var button: View? = null
        TestServer.waitFor { tick(); button = chat.messageList().findViewWithVisible(R.id.btnDownloadImage); button != null }
        button!!.performClick()
        TestServer.waitFor { tick(); (button as com.melroza.gc365.ui.views.AnimatedDownloadButton).currentState == unnamed.AnimationState.SUCCESS }
    }

    /**
     * Searching stickers for "circle" leaves one cell, and tapping it sends the sticker's marker
     * text. The friend's list then shows a sticker view and never the raw marker.
     */
    @Test
    fun stickerIsSentAndShownAsASticker() {
        val s = friendWrote()
        val chat = openChatFromRow("hi from ${s.other}")
        chat.findViewById<View>(R.id.btnEmojiToggle).performClick()
        chat.findViewById<View>(R.id.tabNavStickers).performClick()
        chat.findViewById<EditText>(R.id.etStickerSearch).setText("circle")
        val grid = chat.findViewById<RecyclerView>(R.id.rvStickerGrid)
        TestServer.waitFor { tick(); grid.childCount == 1 }
        grid.getChildAt(0).performClick()
        TestServer.waitFor { s.friendSees().any { it.sender == s.me && it.message == "[sticker:stickers/shapes/circle.png]" } }
        signInAs(s.other, s.otherToken)
        val theirs = openChatFromRow("Name ${s.me}", shown = null)
        TestServer.waitFor { tick(); theirs.messageList().findViewWithVisible(R.id.layoutStickerView) != null }
        assertTrue(!theirs.messageList().shownTexts().any { it.contains("[sticker:") })
    }

    /**
     * The first emoji cell's text, once loaded, goes into the empty box, so the box holds exactly
     * that emoji.
     */
    @Test
    fun emojiTappedOnTheKeyboardLandsInTheMessageBox() {
        val s = friendWrote()
        val chat = openChatFromRow("hi from ${s.other}")
        chat.findViewById<View>(R.id.btnEmojiToggle).performClick()
        val grid = chat.findViewById<RecyclerView>(R.id.rvEmojiGrid)
        TestServer.waitFor { tick(); grid.childCount > 0 && (grid.getChildAt(0) as TextView).text.isNotEmpty() }
        val cell = grid.getChildAt(0) as TextView
        cell.performClick()
        assertEquals(cell.text.toString(), chat.findViewById<EditText>(R.id.etMessageInput).text.toString())
    }

    /**
     * The friend's "*big* news" shows as "big news" with a bold span over the first three
     * characters.
     */
    @Test
    fun starredWordShowsBoldWithoutItsMarkers() {
        friendWrote("*big* news")
        val chat = openChatFromRow("news", shown = "big news")
        val text = chat.messageList().tree().filterIsInstance<TextView>().first { it.text.toString() == "big news" }.text as Spanned
        assertTrue(text.getSpans(0, 3, StyleSpan::class.java).any { it.style == Typeface.BOLD })
    }

    /**
     * Tapping the header bar starts an activity; that intent, run as UserProfileActivity, must
     * show the friend's name and not finish.
     */
    @Test
    fun headerOpensThePeersProfile() {
        val s = friendWrote()
        val chat = openChatFromRow("hi from ${s.other}")
        chat.findViewById<View>(R.id.chatHeaderBar).performClick()
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        TestServer.waitFor { profile.shownTextsContain("Name ${s.other}") }
        assertTrue(!profile.isFinishing)
    }

    /**
     * Shared plain text, sent to the friend's row through the share screen, opens a chat with the
     * text waiting in the box, not sent.
     */
    @Test
    fun sharedTextLandsInTheMessageBox() {
        val s = friendWrote()
        val share = Robolectric.buildActivity(ShareTargetActivity::class.java,
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "look at this")).setup().get()
        val rows = share.findViewById<RecyclerView>(R.id.rvShareChats)
        TestServer.waitFor { rows.shownTexts().any { it.contains("Name ${s.other}") } }
        rowShowing(rows, "Name ${s.other}").performClick()
        share.findViewById<View>(R.id.fabSendForward).performClick()
        TestServer.waitFor { shadowOf(share).peekNextStartedActivity() != null }
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(share).nextStartedActivity).setup().get()
        assertEquals("look at this", chat.findViewById<EditText>(R.id.etMessageInput).text.toString())
    }

    /**
     * After blocking from the friend's profile, friendSends reports that a new message from them
     * did not get through.
     */
    @Test
    fun blockFromTheProfileStopsTheirMessages() {
        val s = friendWrote()
        openChatFromRow("hi from ${s.other}").blockFromProfile()
        assertTrue(!s.friendSends("still there?"))
    }

    /**
     * Every message of a three-message chat is among the list's shown texts.
     */
    @Test
    fun messageListShowsEveryRowOfAShortChat() {
        val s = friendWrote("second", "third")
        val chat = openChatFromRow("third")
        val shown = chat.messageList().shownTexts()
        assertTrue(shown.containsAll(listOf("hi from ${s.other}", "second", "third")))
    }
}

/**
 * True for Boolean true or for a value whose text starts with 1, such as 1 or "1"; null prints as
 * "null", so it gives false.
 */
private fun flag(v: Any?) = v == true || v.toString().startsWith("1")

/** The first view with this id under the list that is shown. */
private fun View.findViewWithVisible(id: Int): View? {
    // A hidden view ends the search for its whole subtree, even if a child with the id is marked
    // visible.
    if (visibility != View.VISIBLE) return null
    if (this.id == id) return this
    // Depth first in child order; the first match found is returned.
    if (this is android.view.ViewGroup) for (i in 0 until childCount) getChildAt(i).findViewWithVisible(id)?.let { return it }
    return null
}

/**
 * Searches the whole window's decor view, not only one list.
 */
private fun Activity.shownTextsContain(text: String) = window.decorView.shownTexts().any { it.contains(text) }
