package com.melroza.gc365.groups

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.GroupInfoResponse
import com.melroza.gc365.main.shownTexts
import com.melroza.gc365.ui.activities.ChatActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.GroupDetailsDialogFragment

/** Squads made through the server's own API, and the app's way into a squad chat and its details. */
object Squads {
    /** A squad the owner creates with these members; returns its id. */
    fun create(ownerToken: String, name: String, members: List<String>, mode: String = "open"): Int = runBlocking {
        val body = ApiClient.service.createGroup(ownerToken, name, "", mode, com.google.gson.Gson().toJson(members)).body()!!
        body.groupId!!
    }

    fun info(token: String, groupId: Int): GroupInfoResponse = runBlocking { ApiClient.service.getGroupInfo(token, groupId).body()!! }

    /** Main screen -> chats tab -> the row of this chat -> the chat screen the row opens. */
    fun openChat(rowTitle: String): ChatActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.rvChats)
        TestServer.waitFor { list.row(rowTitle) != null }
        list.row(rowTitle)!!.performClick()
        val intent: Intent = shadowOf(main).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
    }

    /** Taps the chat header, which opens the squad details sheet, and waits for its members. */
    fun openDetails(chat: ChatActivity, memberCount: Int): GroupDetailsDialogFragment {
        chat.findViewById<View>(R.id.chatHeaderBar).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val details = chat.supportFragmentManager.findFragmentByTag("GroupDetailsDialogFragment") as GroupDetailsDialogFragment
        TestServer.waitFor { details.members.size == memberCount && details.binding.rvGroupMembers.childCount == memberCount }
        return details
    }
}

/** The row view of a list whose texts include this text. */
fun RecyclerView.row(text: String): View? =
    (0 until childCount).map { getChildAt(it) }.firstOrNull { v -> v.shownTexts().any { it.contains(text) } }
