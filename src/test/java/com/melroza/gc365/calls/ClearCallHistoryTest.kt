/*
 * Checks the calls tab's clear action end to end. A real accepted and hung-up call adds an
 * incoming row to the local call log, and the tab lists it after a search for the friend. The
 * confirm dialog's Clear button then empties both the shown list and the server's signals for that
 * call.
 */
package com.melroza.gc365.calls

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.main.openTab
import com.melroza.gc365.main.shownTexts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Clearing the call log from the calls tab empties the list (a call the app logged) and the account's call history on the server. */
@RunWith(RobolectricTestRunner::class)
class ClearCallHistoryTest {
    @Test
    fun clearCallLogEmptiesTabAndServerHistory() {
        // A friend's call that I accept; they hang up on their call screen, and my app logs the call.
        val (caller, mine, two) = ringFromFriend()
        mine.binding.btnAcceptCall.performClick()
        two.friendHangsUp(caller)
        // Exactly one incoming row for this friend, so the call was logged once before the tab
        // opens.
        waitLive { callLogCount(mine, "target_username = ? AND direction = 'incoming'", two.other) == 1 }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openTab(R.id.tabCalls, 1)
        // The call screens let frames run only as the clock moves (openStartedCall): the tab's page is laid out as it does.
        waitLive { main.findViewById<View>(R.id.etSearchCalls) != null }
        val list = main.findViewById<RecyclerView>(R.id.rvCallLogs)
        // Narrows the list to this friend, whose row should show their display name.
        main.findViewById<android.widget.EditText>(R.id.etSearchCalls).setText(two.other)
        waitLive { list.shownTexts().any { it.contains("Name ${two.other}") } }

        main.findViewById<View>(R.id.btnHeaderClearCalls).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        // findViewsWithText matches any view whose text contains the word, ignoring case, so the
        // button whose text is exactly "Clear" is picked below.
        val buttons = ArrayList<View>().also { confirm.window!!.decorView.findViewsWithText(it, "Clear", View.FIND_VIEWS_WITH_TEXT) }
        buttons.first { (it as android.widget.TextView).text.toString() == "Clear" }.performClick()
        waitLive { main.findViewById<View>(R.id.layoutEmptyCalls).visibility == View.VISIBLE }
        // The server's history for the call is read through my account's signals for it, which
        // must come back empty.
        TestServer.waitFor { signals(two.myToken, caller.callId).isEmpty() }
        assertEquals(View.GONE, list.visibility)
    }
}
