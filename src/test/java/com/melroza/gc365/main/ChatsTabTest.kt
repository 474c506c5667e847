package com.melroza.gc365.main

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.RuntimeEnvironment
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The chats tab lists a conversation another account started and finds users for a new chat. */
@RunWith(RobolectricTestRunner::class)
class ChatsTabTest {
    @Test
    fun recentChatsShowMessageFromOtherAccount() {
        TestServer.start()
        val (me, _) = SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (other, otherToken) = SignIn.newAccount("friend")
        runBlocking { ApiClient.service.sendMessage(otherToken, me, "hello from $other") }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestServer.waitFor { activity.findViewById<RecyclerView>(R.id.rvChats)?.shownTexts().orEmpty().any { it.contains("hello from $other") } }
    }

    @Test
    fun searchActionFindsUserForNewChat() {
        TestServer.start()
        SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (stranger, _) = SignIn.newAccount("stranger")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.etSearch).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etSearchNewChat).setText(stranger)
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        val results = dialog.findViewById<RecyclerView>(R.id.rvNewChatUsers)
        TestServer.waitFor { results.shownTexts().any { it.contains("Name $stranger") } }
    }
}
