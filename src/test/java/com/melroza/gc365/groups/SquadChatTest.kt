package com.melroza.gc365.groups

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.main.shownTexts
import com.melroza.gc365.ui.activities.ChatActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A squad chat and the Global Lounge, opened from the chats tab: they show others' messages and send ours. */
@RunWith(RobolectricTestRunner::class)
class SquadChatTest {
    @Test
    fun squadChatShowsMemberMessageAndSendsReply() {
        TestServer.start()
        val (me, _) = SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (pal, palToken) = SignIn.newAccount("pal")
        val id = Squads.create(palToken, "Band $pal", listOf(me))
        runBlocking { ApiClient.service.sendMessage(palToken, "group_$id", "practice at six") }

        val chat = Squads.openChat("Band $pal")
        assertEquals("group_$id", chat.chatType)
        chat.waitForText("practice at six")
        chat.send("on my way")
        TestServer.waitFor {
            runBlocking { ApiClient.service.fetchMessages(palToken, "group_$id").body()!! }
                .any { it.message == "on my way" && it.isSentBy(me) }
        }
    }

    @Test
    fun globalLoungeOpensFromChatsTab() {
        TestServer.start()
        val (me, _) = SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (other, otherToken) = SignIn.newAccount("lounger")
        runBlocking { ApiClient.service.sendMessage(otherToken, "global", "hello lounge from $other") }

        val chat = Squads.openChat("Global Lounge")
        assertEquals("global", chat.chatType)
        chat.waitForText("hello lounge from $other")
        chat.send("hi all from $me")
        TestServer.waitFor {
            runBlocking { ApiClient.service.fetchMessages(otherToken, "global").body()!! }.any { it.message == "hi all from $me" }
        }
    }

    @Test
    fun loungePinGoesToTheLoungeAndIsRefusedForNonAdmin() {
        TestServer.start()
        SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (other, otherToken) = SignIn.newAccount("lounger")
        runBlocking { ApiClient.service.sendMessage(otherToken, "global", "pin me $other") }
        val chat = Squads.openChat("Global Lounge")
        chat.waitForText("pin me $other")
        val list = chat.findViewById<RecyclerView>(R.id.rvMessages)
        list.row("pin me $other")!!.performLongClick()
        chat.findViewById<View>(R.id.btnActionPin).performClick()
        TestServer.waitFor { chat.window.decorView.banners().contains("Failed to update pin") }
        val message = runBlocking { ApiClient.service.fetchMessages(otherToken, "global").body()!! }.single { it.message == "pin me $other" }
        assertEquals(0, (message.isPinned as? Number)?.toInt() ?: 0)
    }
}

fun ChatActivity.waitForText(text: String) =
    TestServer.waitFor { findViewById<RecyclerView>(R.id.rvMessages).shownTexts().any { it.contains(text) } }

/** Types the text and taps the send button as a finger does (the button acts on touch, not click). */
fun ChatActivity.send(text: String) {
    // The sender queues the text unless the active network reports internet access.
    val cm = getSystemService(ConnectivityManager::class.java)
    val caps = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    findViewById<EditText>(R.id.etMessageInput).setText(text)
    val button = findViewById<View>(R.id.btnSendMessage)
    val t = SystemClock.uptimeMillis()
    button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
    button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 0f, 0f, 0))
}

/** Texts of the in-app notice banners laid over the screen. */
fun View.banners(): List<String> = when (this) {
    is unnamed.AnimatedView -> listOf(message)
    is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).banners() }
    else -> emptyList()
}
