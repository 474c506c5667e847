/*
 * Each test sets up a conversation with friendWrote, which gives the two usernames, the other
 * account's token and that account's view of the messages. It then opens the chat through its row
 * and drives the screen with clicks and typed text. Results are checked on both sides: through the
 * other account's copies or direct ApiClient.service calls, and through the chat's own rows.
 * Sending, polling and banners finish later, so checks run inside TestServer.waitFor, and many of
 * them idle the main looper each round so timers and posted work move on.
 */
package com.melroza.gc365.chat

import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.ChatMessage
import com.melroza.gc365.community.latestDialog
import com.melroza.gc365.community.tapText
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.main.shownTexts
import com.melroza.gc365.ui.activities.MediaLinksDocsActivity
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import unnamed.AnimatedView
import unnamed.BannerUtils
import unnamed.ConnectivityHolder
import unnamed.SoundEffectsManager

/** The one-to-one chat's jobs, each reached from the chats tab row as a user opens the chat. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen, so a short conversation fits
class ChatJobsTest {
    @Test
    fun rowOpensConversationFromOtherAccount() {
        val s = friendWrote()
        val chat = openChatFromRow("hi from ${s.other}")
        // The opened chat's chatType holds the username of the account at the other end.
        assertEquals(s.other, chat.chatType)
    }

    @Test
    fun newMessageReachesOpenChat() {
        val s = friendWrote()
        val chat = openChatFromRow("hi from ${s.other}")
        // The friend writes with their own token while the chat is open; the test triggers no
        // reload itself.
        write(s.otherToken, s.me, "are you there?")
        // The screen polls every few seconds: let that time pass.
        TestServer.waitFor { ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); chat.adapter.currentList.any { (it as ChatMessage).message == "are you there?" } }
    }

    @Test
    fun sentTextReachesOtherAccount() {
        val s = friendWrote()
        val chat = openChatFromRow("hi from ${s.other}")
        chat.typeAndSend("hello back")
        // The server's copy carries the shown row's client id, so a sync that brings it before the send's reply pairs the two.
        val row = chat.messages.single { it.message == "hello back" }
        TestServer.waitFor { s.friendSees().any { it.message == "hello back" && it.sender == s.me && it.clientId == row.clientId } }
        TestServer.waitFor { chat.messageList().shownTexts().contains("hello back") }
    }

    @Test
    fun offlineBannerQueuesMessageThatReconnectSyncs() {
        val s = friendWrote()
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = cm.activeNetwork
        // The device's network gains or loses internet; Robolectric tells the callbacks the app registered.
        fun networkUp(up: Boolean) {
            val caps = ShadowNetworkCapabilities.newInstance()
            if (up) listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED).forEach { shadowOf(caps).addCapability(it) }
            shadowOf(cm).setNetworkCapabilities(network, caps)
        }
        // Starts with internet present, so the monitor made later finds the device online and the
        // banner begins hidden.
        networkUp(true)
        ReflectionHelpers.setStaticField(SoundEffectsManager::class.java, "instance", null) // process-wide: made again on this test's application
        // Read from the fresh instance so the sounds it plays can be counted at the end.
        val pool = shadowOf(ReflectionHelpers.getField<android.media.SoundPool>(SoundEffectsManager.getInstance(RuntimeEnvironment.getApplication()), "soundPool"))
        pool.notifyResourceLoaded(R.raw.sfx_pop, true) // the device's part: the pool has decoded the file
        ConnectivityHolder.instance = null // the monitor is process-wide: it listens on this test's device
        val chat = openChatFromRow("hi from ${s.other}")
        val banner = chat.findViewById<View>(R.id.bannerToast)
        val status = chat.findViewById<TextView>(R.id.toastText)
        assertEquals(View.GONE, banner.visibility)
        networkUp(false)
        TestServer.waitFor { banner.visibility == View.VISIBLE }
        assertEquals("Waiting for network... · Tap for road status 🛺", status.text.toString())
        // Sent while offline, the message must not reach the friend yet, and the banner's message
        // changes to the queued notice.
        chat.typeAndSend("written offline")
        // BannerUtils keeps a weak reference to each activity's banner view, and this check reads
        // that view's message.
        TestServer.waitFor { ((BannerUtils.bannerViews[chat] as WeakReference<*>?)?.get() as AnimatedView?)?.message == "Message queued offline (⏱️)" }
        assertFalse(s.friendSees().any { it.message == "written offline" })
        networkUp(true)
        TestServer.waitFor { status.text.toString() == "Back online! · Syncing..." }
        TestServer.waitFor { s.friendSees().any { it.message == "written offline" && it.sender == s.me } }
        // The flush tells of itself, with the pop; the queued row becomes the server's copy, sent.
        TestServer.waitFor { ((BannerUtils.bannerViews[chat] as WeakReference<*>?)?.get() as AnimatedView?)?.message == "Pending offline messages sent" }
        // Exactly one pop has played by now; a second pop, from the send or from the flush, would
        // fail the test.
        assertEquals(1, pool.getResourcePlaybacks(R.raw.sfx_pop).size)
        // The list must hold exactly one row with this text, and that row must be a server row
        // that is neither pending nor failed. A queued copy left beside it would give [false,
        // true] and fail.
        TestServer.waitFor { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); chat.messages.filter { it.message == "written offline" }.map { it.id < 1_000_000_000_000L && !it.isPendingUpload && !it.isFailedUpload } == listOf(true) }
        // The banner hides again after the flush, given half a second of main-looper time per
        // check.
        TestServer.waitFor { ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); banner.visibility == View.GONE }
    }

    @Test
    fun editThenUnsendOwnMessage() {
        val s = friendWrote()
        val chat = openChatFromRow("hi from ${s.other}")
        chat.typeAndSend("first draft")
        TestServer.waitFor { s.friendSees().any { it.message == "first draft" } }
        // Until the list holds the server's row, the row is the outbox copy, whose edit stays on the device.
        TestServer.waitFor { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); chat.messages.any { it.message == "first draft" && it.id < 1_000_000_000_000L } }
        // Pressing the row brings up its actions; edit then sends the new text in place of the
        // old.
        chat.pressMessage("first draft")
        chat.findViewById<View>(R.id.btnActionEdit).performClick()
        chat.typeAndSend("final text")
        // flag accepts isEdited whether it arrives as true or as a number or text starting with
        // "1".
        TestServer.waitFor { s.friendSees().any { it.message == "final text" && flag(it.isEdited) } }
        chat.pressMessage("final text")
        // Unsend asks first, and the positive button of the latest AlertDialog confirms.
        chat.findViewById<View>(R.id.btnActionUnsend).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The friend keeps a row, which now carries the unsent text instead of the message.
        TestServer.waitFor { s.friendSees().any { it.message == "This message was unsent" } }
    }

    @Test
    fun reactToReceivedMessage() {
        val s = friendWrote()
        val chat = openChatFromRow("hi from ${s.other}")
        chat.pressMessage("hi from ${s.other}")
        chat.findViewById<View>(R.id.rxHeart).performClick()
        // Half a second of main-looper time lets the tap's work run before the server is polled.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        // The friend sees exactly one message, and its reactions as text must list this account as
        // the only entry of a users array: ["me"] passes, ["me","x"] does not.
        TestServer.waitFor { s.friendSees().single().reactions?.toString().orEmpty().contains("\"users\":[\"${s.me}\"]") }
    }

    @Test
    fun pinThenUnpinAndStarMessage() {
        val s = friendWrote()
        val chat = openChatFromRow("hi from ${s.other}")
        val text = "hi from ${s.other}"
        chat.pressMessage(text)
        chat.findViewById<View>(R.id.btnActionPin).performClick()
        // Pinning is checked on the server side first, then in the chat's own list.
        TestServer.waitFor { flag(s.friendSees().single().isPinned) }
        TestServer.waitFor { chat.adapter.currentList.any { (it as ChatMessage).message == text && flag(it.isPinned) } }
        chat.pressMessage(text)
        // With the message pinned, the same action button now reads as unpinning.
        assertEquals("Unpin Message", chat.findViewById<TextView>(R.id.tvPinLabel).text)
        chat.findViewById<View>(R.id.btnActionPin).performClick()
        TestServer.waitFor { !flag(s.friendSees().single().isPinned) }
        chat.pressMessage(text)
        chat.findViewById<View>(R.id.btnActionStar).performClick()
        // Starring is checked through this account's starred list on the server, matched by the
        // message text.
        TestServer.waitFor { runBlocking { ApiClient.service.getStarredMessages(s.myToken).body().toString().contains(text) } }
    }

    @Test
    fun infoOfAMessageTheFriendReadShowsWhenTheyReadIt() {
        val s = friendWrote()
        openChatFromRow("hi from ${s.other}").sendEach("did you read this")
        // The friend opens our chat on their screens, which reads it.
        SignIn.actingAs(s.otherToken) { openChatFromRow("Name ${s.me}", shown = "did you read this") }
        // Back as myself, the row is found by its latest message, the one just sent.
        val chat = openChatFromRow("did you read this")
        // Info is asked for only after the row is the server's copy, as in the edit test.
        TestServer.waitFor { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); chat.messages.any { it.message == "did you read this" && it.id < 1_000_000_000_000L } }
        chat.pressMessage("did you read this")
        chat.findViewById<View>(R.id.btnActionInfo).performClick()
        val readBy = latestDialog().findViewById<RecyclerView>(R.id.rvReadBy)
        TestServer.waitFor { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); readBy.shownTexts().any { it.startsWith("Read") } }
        // Some row must read "Read", then a word, a day number, a comma, hours:minutes and more.
        // On failure the assertion message prints every row.
        assertTrue(readBy.shownTexts().toString(), readBy.shownTexts().any { Regex("Read \\w+ \\d+, \\d+:\\d\\d.+").matches(it) })
    }

    @Test
    fun forwardMessageToAnotherChat() {
        val s = friendWrote()
        // A third account writes to me, so its chat shows among the forward picker's recipients.
        val (pal, palToken) = SignIn.newAccount("pal")
        write(palToken, s.me, "pal here")
        val chat = openChatFromRow("hi from ${s.other}")
        chat.pressMessage("hi from ${s.other}")
        chat.findViewById<View>(R.id.btnActionForward).performClick()
        // A DialogFragment is committed later on the main looper; idling lets the lookup by tag
        // below find it.
        ShadowLooper.idleMainLooper()
        val picker = chat.supportFragmentManager.findFragmentByTag("ForwardBottomSheetDialog")!!.requireView()
        val rows = picker.findViewById<RecyclerView>(R.id.rvForwardRecipients)
        TestServer.waitFor { rows.shownTexts().any { it.contains("Name $pal") } }
        rowShowing(rows, "Name $pal").performClick()
        picker.findViewById<View>(R.id.fabForward).performClick()
        // The forward must reach pal as a message from me, marked forwarded.
        TestServer.waitFor {
            runBlocking { ApiClient.service.fetchMessages(palToken, s.me).body()!! }
                .any { it.message == "hi from ${s.other}" && flag(it.isForwarded) && it.sender == s.me }
        }
    }

    @Test
    fun forwardPickerSearchFindsUsersOutsideMyChats() {
        val s = friendWrote()
        val (stranger, strangerToken) = SignIn.newAccount("stranger")
        val chat = openChatFromRow("hi from ${s.other}")
        chat.pressMessage("hi from ${s.other}")
        chat.findViewById<View>(R.id.btnActionForward).performClick()
        ShadowLooper.idleMainLooper()
        val picker = chat.supportFragmentManager.findFragmentByTag("ForwardBottomSheetDialog")!!.requireView()
        picker.findViewById<android.widget.EditText>(R.id.etSearch).setText(stranger)
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS) // the search box's pause before it filters
        // The server's search adds the user, who is in none of my chats, to the picker's rows.
        val rows = picker.findViewById<RecyclerView>(R.id.rvForwardRecipients)
        TestServer.waitFor { rows.shownTexts().any { it.contains("Name $stranger") } }
        rowShowing(rows, "Name $stranger").performClick()
        picker.findViewById<View>(R.id.fabForward).performClick()
        TestServer.waitFor { runBlocking { ApiClient.service.fetchMessages(strangerToken, s.me).body()!! }.any { it.message == "hi from ${s.other}" } }
    }

    @Test
    fun clearChatFromMenu() {
        val s = friendWrote()
        val chat = openChatFromRow("hi from ${s.other}")
        chat.fromMenu("Clear Chat")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Cleared means both that the empty-state view shows and that the list holds no rows.
        TestServer.waitFor { chat.findViewById<View>(R.id.layoutEmptyChat).visibility == View.VISIBLE && chat.messages.isEmpty() }
        // My side of the conversation is empty on the server, while the friend still has their one
        // message.
        assertEquals(emptyList<Any>(), runBlocking { ApiClient.service.fetchMessages(s.myToken, s.other).body()!! })
        assertEquals(1, s.friendSees().size)
    }

    @Test
    fun blockFromMenuStopsTheirMessages() {
        val s = friendWrote()
        val chat = openChatFromRow("hi from ${s.other}")
        chat.fromMenu("Block")
        // Block uses the app's own confirmation dialog, confirmed through its btnDialogConfirm
        // button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDialogConfirm).performClick()
        TestServer.waitFor { chat.isFinishing }
        // After the block, the friend's send must fail.
        assertFalse(s.friendSends("still there?"))
    }

    @Test
    fun timelineFromMenuShowsOurConversation() {
        val s = friendWrote()
        val chat = openChatFromRow("hi from ${s.other}")
        chat.fromMenu("Shared Memories & Timeline")
        val timeline = latestDialog()
        // The title uses "Name " plus the username as the friend's display name.
        assertEquals("You & Name ${s.other}", timeline.findViewById<TextView>(R.id.tvTimelineTitle).text.toString())
        // Only the one message from friendWrote exists, so the count is "1".
        assertEquals("1", timeline.findViewById<TextView>(R.id.tvTotalMessages).text.toString())
    }

    @Test
    fun mediaLinksAndDocsFromMenuListOurLinks() {
        val s = friendWrote()
        val chat = openChatFromRow("hi from ${s.other}")
        chat.typeAndSend("read https://example.org/page")
        TestServer.waitFor { s.friendSees().any { it.message?.contains("example.org") == true } }
        chat.fromMenu("Media, Links & Docs")
        // The menu started an activity, and its Intent is built into a real MediaLinksDocsActivity
        // here.
        val shared = Robolectric.buildActivity(MediaLinksDocsActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        // The second tab is where the link must show.
        shared.findViewById<TabLayout>(R.id.tabLayoutMedia).getTabAt(1)!!.select()
        TestServer.waitFor { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); shared.window.decorView.shownTexts().any { it.contains("example.org") } }
    }

    @Test
    fun deleteConversationFromMenuClosesTheChat() {
        val s = friendWrote()
        val chat = openChatFromRow("hi from ${s.other}")
        chat.fromMenu("Delete Conversation")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestServer.waitFor { chat.isFinishing }
        // Deleting leaves no messages for me on the server.
        assertEquals(emptyList<Any>(), runBlocking { ApiClient.service.fetchMessages(s.myToken, s.other).body()!! })
    }

    @Test
    fun reportFromMenuOffersFiveReasons() {
        val s = friendWrote()
        val chat = openChatFromRow("hi from ${s.other}")
        chat.fromMenu("Report")
        val reasons = latestDialog()
        assertEquals("Report @${s.other}", reasons.findViewById<TextView>(R.id.tvOptionsSheetTitle).text.toString())
        assertEquals(5, reasons.findViewById<android.view.ViewGroup>(R.id.layoutOptionsContainer).childCount)
        reasons.tapText("Spam, Phishing or Scams")
        // Picking a reason closes the sheet.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}

/**
 * True for Boolean true or any value whose text starts with "1": 1, "1" and 1.0 pass, while 0,
 * false and null fail.
 */
private fun flag(v: Any?) = v == true || v.toString().startsWith("1")
