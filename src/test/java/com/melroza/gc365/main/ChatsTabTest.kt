package com.melroza.gc365.main

import androidx.recyclerview.widget.RecyclerView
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

/** The chats tab lists a conversation another account started. */
@RunWith(RobolectricTestRunner::class)
class ChatsTabTest {
    @Test
    fun recentChatsShowMessageFromOtherAccount() {
        TestServer.start()
        val (me, _) = SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (other, otherToken) = SignIn.newAccount("friend")
        runBlocking { ApiClient.service.sendMessage(otherToken, me, "hello from $other") }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvChats)
        TestServer.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
    }
}
