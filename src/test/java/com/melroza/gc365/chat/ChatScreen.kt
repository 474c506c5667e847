/*
 * Drives chat screens in Robolectric tests the way a user would, against the test server, so that
 * one device can play both sides of a conversation. The friend's side runs inside SignIn.actingAs
 * with the friend's token, as in write and friendSends. The ChatActivity extensions act as
 * whichever account is current. A send always marks the network online first, then types and taps
 * send, and counts as done only once the server's copy of the conversation holds the text. Each
 * screen is built from the intent the previous screen started, so these helpers must run in the
 * order a user would reach the screens.
 */
package com.melroza.gc365.chat

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.community.latestDialog
import com.melroza.gc365.community.tapText
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.main.shownTexts
import com.melroza.gc365.ui.activities.ChatActivity
import com.melroza.gc365.ui.activities.UserProfileActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.ChatRepository
import unnamed.MediaUploadManager
import java.util.concurrent.TimeUnit

/** Me (signed in on this device) and a friend who wrote first, with both tokens. */
class TwoAccounts(val me: String, val other: String, val otherToken: String, val myToken: String)

/** Signs in and marks the device online; a friend writes "hi from <friend>", then these texts, from their own chat screen. */
fun friendWrote(vararg more: String): TwoAccounts {
    /**
     * The server must be running before any account is created or signed in.
     */
    TestServer.start()
    /**
     * The signed-in account becomes "me" on this device, and the friend is created afterwards, so
     * the friend's first message lands in my chats.
     */
    val (me, myToken) = SignIn.signedIn(RuntimeEnvironment.getApplication())
    val (other, otherToken) = SignIn.newAccount("friend")
    /**
     * The friend's texts go through write, which opens a new chat with me under the friend's
     * token; "hi from <friend>" is always sent first, then any extra texts in order.
     */
    write(otherToken, me, "hi from $other", *more)
    return TwoAccounts(me, other, otherToken, myToken)
}

/** Marks the device's network as having internet access, or none (the sender queues texts then). */
fun online(up: Boolean = true) {
    // With up true the capabilities carry NET_CAPABILITY_INTERNET; with up false they carry none.
    // Either way they replace what the active network reports.
    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val caps = ShadowNetworkCapabilities.newInstance()
    if (up) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}

/** The chats tab's new-chat search, as a user starts a chat: finds this user and opens the chat with them. */
fun newChatWith(user: String): ChatActivity {
    // The IME search action on the chats tab's search box is what opens the new-chat dialog, which
    // is then read as the latest dialog.
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.findViewById<EditText>(R.id.etSearch).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    val dialog = ShadowDialog.getLatestDialog()
    dialog.findViewById<EditText>(R.id.etSearchNewChat).setText(user)
    // Moves the main looper's clock 400 ms, so that delayed work posted by the text change runs
    // before the results are read.
    ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
    val results = dialog.findViewById<RecyclerView>(R.id.rvNewChatUsers)
    // Waits until a result row shows "@user"; clicking any earlier would make rowShowing fail on a
    // list that has no matching row yet.
    TestServer.waitFor { results.shownTexts().any { it.contains("@$user") } }
    rowShowing(results, "@$user").performClick()
    // The chat screen is built from the intent that the row's click started on the main activity.
    return Robolectric.buildActivity(ChatActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
}

/** Sends each text from this chat screen as the device's account, waiting until the server holds it. */
fun ChatActivity.sendEach(vararg texts: String) {
    online()
    // Assumes a session is stored; with none, the !! throws before anything is sent.
    val token = repository.getAuthToken()!!
    for (text in texts) {
        typeAndSend(text)
        // Polls the server for this chat's messages until one equals the text; chatType is passed
        // where friendSees passes the peer's name.
        TestServer.waitFor { runBlocking { ApiClient.service.fetchMessages(token, chatType).body()!! }.any { it.message == text } }
    }
}

/** The account of [token] writes these texts to [to] on this device, from the chat [open] reaches on its screens. */
fun write(token: String, to: String, vararg texts: String, open: () -> ChatActivity = { newChatWith(to) }) =
    SignIn.actingAs(token) { open().sendEach(*texts) }

/** The friend sends this text from our chat on their chats tab; true once the server holds it, false once the send fails. */
fun TwoAccounts.friendSends(text: String): Boolean = SignIn.actingAs(otherToken) {
    online()
    // shown = null skips waiting for a message to appear, because the friend's chat is opened only
    // to send.
    val chat = openChatFromRow("Name $me", shown = null)
    chat.typeAndSend(text)
    var failed = false
    // The wait ends on either outcome: a local message marked isFailedUpload sets failed, or the
    // text reaches the server's copy. The return value is the negation of failed.
    TestServer.waitFor { failed = chat.messages.any { it.message == text && it.isFailedUpload }; failed || friendSees().any { it.message == text } }
    !failed
}

/** Opens the main screen, taps the chats-tab row showing this text and opens the chat it starts. */
fun openChatFromRow(text: String, shown: String? = text): ChatActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val rows = main.findViewById<RecyclerView>(R.id.rvChats)
    var next = 0 // the list is short on this screen size: scroll through it as a user would
    // Each poll that misses the text scrolls to the next position, cycling through the list; for
    // example, 3 items give positions 0, 1, 2, 0, and so on. maxOf(1, …) keeps the modulo defined
    // while the list is still empty.
    TestServer.waitFor { rows.shownTexts().any { it.contains(text) } || run { rows.scrollToPosition(next++ % maxOf(1, rows.adapter!!.itemCount)); false } }
    rowShowing(rows, text).performClick()
    val intent = shadowOf(main).nextStartedActivity
    // The chat screen is built from the intent started by the row's click, so it opens the
    // conversation that row belongs to.
    val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
    // Rows the server's copy brings are laid out in a frame: the clock moves on while waiting.
    if (shown != null) TestServer.waitFor { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); chat.messageList().shownTexts().contains(shown) }
    return chat
}

fun ChatActivity.messageList(): RecyclerView = findViewById(R.id.rvMessages)

/** The list row (direct child) whose texts include this one. */
fun rowShowing(list: RecyclerView, text: String): View =
    (0 until list.childCount).map { list.getChildAt(it) }.first { v -> v.shownTexts().any { it.contains(text) } }

/** Types text in the message box and taps send (press and release, as a finger does). */
fun ChatActivity.typeAndSend(text: String) {
    findViewById<android.widget.EditText>(R.id.etMessageInput).setText(text)
    val send = findViewById<View>(R.id.btnSendMessage)
    // The release is stamped 50 ms after the press, both from the same down time, so the button
    // sees one complete tap.
    val t = SystemClock.uptimeMillis()
    send.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    send.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
}

/** Opens the chat header's menu and taps this entry. */
fun ChatActivity.fromMenu(entry: String) {
    findViewById<View>(R.id.btnChatMenu).performClick()
    latestDialog().tapText(entry)
}

/** Long-presses the message showing this text, opening its context menu. */
fun ChatActivity.pressMessage(text: String) {
    // Frames (the list's diff and layout) need the clock to move on while waiting.
    TestServer.waitFor { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); messageList().shownTexts().contains(text) }
    // After the row shows, the clock moves 300 ms more before the long press.
    ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
    rowShowing(messageList(), text).performLongClick()
    // The long press must have shown the message focus overlay, or the test fails here.
    assertEquals(View.VISIBLE, findViewById<View>(R.id.layoutMessageFocusOverlay).visibility)
}

/**
 * Puts this account's session on the device, as the sign-in screen stores it; the upload manager
 * keeps the first application of this test JVM, so its copy gets the session too.
 */
fun signInAs(name: String, token: String) {
    // The same token and name are saved through a ChatRepository for each context, with the
    // display name always "Name <name>", as openChatFromRow's row lookup expects.
    for (context in listOf(RuntimeEnvironment.getApplication(), MediaUploadManager.getContext())) ChatRepository(context).saveSession(token, name, "Name $name")
}

/** Blocks this chat's peer from their profile, opened from the chat's header, once confirmed. */
fun ChatActivity.blockFromProfile() {
    findViewById<View>(R.id.chatHeaderBar).performClick()
    // The profile screen is built from the intent the header's click started.
    val profile = Robolectric.buildActivity(UserProfileActivity::class.java, shadowOf(this).nextStartedActivity).setup().get()
    profile.findViewById<View>(R.id.btnBlockUser).performClick()
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDialogConfirm).performClick()
    // Blocking counts as done only once the server's blocked-users body, read as raw text,
    // contains chatType.
    TestServer.waitFor { runBlocking { ApiClient.service.getBlockedUsers(repository.getAuthToken()!!).body()!!.string() }.contains(chatType) }
}

/** The friend's view of the conversation, fetched through the app's ApiService. */
fun TwoAccounts.friendSees() = runBlocking { ApiClient.service.fetchMessages(otherToken, me).body()!! }
