package com.melroza.gc365.calls

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.CallLogEntry
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.main.openTab
import com.melroza.gc365.main.shownTexts
import com.melroza.gc365.webrtc.CallSignalingHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import unnamed.LocalChatDatabase

/** Clearing the call log from the calls tab empties the list and the account's call history on the server. */
@RunWith(RobolectricTestRunner::class)
class ClearCallHistoryTest {
    @Test
    fun clearCallLogEmptiesTabAndServerHistory() {
        TestServer.start()
        val app = RuntimeEnvironment.getApplication()
        val (me, myToken) = SignIn.signedIn(app)
        val (other, otherToken) = SignIn.newAccount("old")
        val callId = "call_${System.nanoTime()}"
        runBlocking { ApiClient.service.sendCallSignal(otherToken, callId, me, "end", CallSignalingHelper.createEndPayload(callId, other, 12)) }
        LocalChatDatabase.lock.getInstance(app).insertOrUpdateCallLog(CallLogEntry(targetUsername = other, displayName = "Old $other", direction = "incoming", durationSeconds = 12))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openTab(R.id.tabCalls, 1)
        val list = main.findViewById<RecyclerView>(R.id.rvCallLogs)
        main.findViewById<android.widget.EditText>(R.id.etSearchCalls).setText(other)
        TestServer.waitFor { list.shownTexts().any { it.contains("Old $other") } }
        assertEquals(1, signals(myToken, callId).size)

        main.findViewById<View>(R.id.btnHeaderClearCalls).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        val buttons = ArrayList<View>().also { confirm.window!!.decorView.findViewsWithText(it, "Clear", View.FIND_VIEWS_WITH_TEXT) }
        buttons.first { (it as android.widget.TextView).text.toString() == "Clear" }.performClick()
        TestServer.waitFor { main.findViewById<View>(R.id.layoutEmptyCalls).visibility == View.VISIBLE }
        TestServer.waitFor { signals(myToken, callId).isEmpty() }
        assertEquals(View.GONE, list.visibility)
    }
}
