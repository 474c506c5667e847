/*
 * Tests ChatActivity for a squad chat, whose target is "group_" plus the squad id, and for the
 * Global Lounge, whose target is "global". Both are opened from the chats tab through
 * Squads.openChat. Another account seeds messages with write. The tests then check that the screen
 * shows them and that what the user sends reaches the server, read back through fetchMessages with
 * the other account's token. One test types "@" mentions and taps suggestions. Another
 * long-presses a lounge message and expects the pin to be refused. waitForText and banners are
 * top-level helpers for reading the chat screen.
 */
package com.melroza.gc365.groups

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.chat.typeAndSend
import com.melroza.gc365.chat.write
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.main.shownTexts
import com.melroza.gc365.ui.activities.ChatActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A squad chat and the Global Lounge, opened from the chats tab: they show others' messages and send ours. */
@RunWith(RobolectricTestRunner::class)
class SquadChatTest {
    @Test
    fun squadChatShowsMemberMessageAndSendsReply() {
        TestServer.start()
        val (me, _) = SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (pal, palToken) = SignIn.newAccount("pal")
        val id = Squads.create(palToken, "Band $pal", listOf(me))
        write(palToken, "group_$id", "practice at six") { Squads.openChat("Band $pal") }

        val chat = Squads.openChat("Band $pal")
        // chatType holds the same target string the messages are stored under.
        assertEquals("group_$id", chat.chatType)
        chat.waitForText("practice at six")
        chat.typeAndSend("on my way")
        TestServer.waitFor {
            // isSentBy(me) tells my reply apart from pal's message.
            runBlocking { ApiClient.service.fetchMessages(palToken, "group_$id").body()!! }
                .any { it.message == "on my way" && it.isSentBy(me) }
        }
    }

    @Test
    fun atThenALetterListsMatchingMembersAndATapInsertsTheMention() {
        TestServer.start()
        val (me, _) = SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (pal, palToken) = SignIn.newAccount("pal")
        val (bob, _) = SignIn.newAccount("bob")
        Squads.create(palToken, "Band $pal", listOf(me, bob))
        val chat = Squads.openChat("Band $pal")
        // Text is typed through the Editable, so text-change listeners fire as they would for
        // keystrokes.
        val input = chat.findViewById<EditText>(R.id.etMessageInput).apply { requestFocus() }
        val card = chat.findViewById<View>(R.id.cardMentionSuggestions)
        val list = chat.findViewById<RecyclerView>(R.id.rvMentionSuggestions)
        input.text.append("hi @")
        input.text.append("p")
        // "@p" should list members whose names match p. pal created the squad with a name starting
        // "pal".
        TestServer.waitFor { list.shownTexts().contains("@$pal") }
        // The user's own name is not offered as a mention.
        assertFalse(list.shownTexts().contains("@$me"))
        input.text.append("z") // no member matches "pz"
        // This is checked without waiting, so the suggestion card hides as soon as no member
        // matches.
        assertEquals(View.GONE, card.visibility)
        // Deleting the "z" brings the text back to "hi @p", which shows pal again.
        input.text.delete(input.length() - 1, input.length())
        list.row("@$pal")!!.performClick()
        // The tap replaces the partial "@p" with the full mention plus a space, e.g. "hi @p"
        // becomes "hi @pal ".
        assertEquals("hi @$pal ", input.text.toString())
        // The suggestion card hides once a mention is inserted.
        assertEquals(View.GONE, card.visibility)
        // A second mention completes the last "@" and keeps the first.
        input.text.append("and @b")
        TestServer.waitFor { list.shownTexts().contains("@$bob") }
        list.row("@$bob")!!.performClick()
        assertEquals("hi @$pal and @$bob ", input.text.toString())
    }

    @Test
    fun globalLoungeOpensFromChatsTab() {
        TestServer.start()
        val (me, _) = SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (other, otherToken) = SignIn.newAccount("lounger")
        write(otherToken, "global", "hello lounge from $other") { Squads.openChat("Global Lounge") }

        val chat = Squads.openChat("Global Lounge")
        assertEquals("global", chat.chatType)
        chat.waitForText("hello lounge from $other")
        chat.typeAndSend("hi all from $me")
        TestServer.waitFor {
            runBlocking { ApiClient.service.fetchMessages(otherToken, "global").body()!! }.any { it.message == "hi all from $me" }
        }
    }

    @Test
    fun loungePinGoesToTheLoungeAndIsRefusedForNonAdmin() {
        TestServer.start()
        SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (other, otherToken) = SignIn.newAccount("lounger")
        write(otherToken, "global", "pin me $other") { Squads.openChat("Global Lounge") }
        val chat = Squads.openChat("Global Lounge")
        chat.waitForText("pin me $other")
        val list = chat.findViewById<RecyclerView>(R.id.rvMessages)
        // A long press on the row opens the message action bar that holds the pin button.
        list.row("pin me $other")!!.performLongClick()
        chat.findViewById<View>(R.id.btnActionPin).performClick()
        // The signed-in user is not a lounge admin, so the server refuses the pin and the app
        // shows a banner.
        TestServer.waitFor { chat.window.decorView.banners().contains("Failed to update pin") }
        val message = runBlocking { ApiClient.service.fetchMessages(otherToken, "global").body()!! }.single { it.message == "pin me $other" }
        // isPinned may be absent or not a number. Either case counts as 0, i.e. not pinned.
        assertEquals(0, (message.isPinned as? Number)?.toInt() ?: 0)
    }
}

/**
 * Polls the message list until one of its rows shows text containing the given string.
 */
fun ChatActivity.waitForText(text: String) =
    TestServer.waitFor { findViewById<RecyclerView>(R.id.rvMessages).shownTexts().any { it.contains(text) } }

/** Texts of the in-app notice banners laid over the screen. */
fun View.banners(): List<String> = when (this) {
    is unnamed.AnimatedView -> listOf(message)
    is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).banners() }
    else -> emptyList()
}
