/*
 * Puts a call record straight into the local database for an account created on the test server,
 * then opens the calls tab and waits until its list shows that caller's display name.
 */
package com.melroza.gc365.main

import androidx.recyclerview.widget.RecyclerView
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.CallLogEntry
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.LocalChatDatabase

/** The calls tab lists the calls recorded in the local database. */
@RunWith(RobolectricTestRunner::class)
class CallsTabTest {
    @Test
    fun callLogShowsRecordedCall() {
        TestServer.start()
        val app = RuntimeEnvironment.getApplication()
        SignIn.signedIn(app)
        val (other, _) = SignIn.newAccount("caller")
        // The record is written before the main screen is built, so the list has to come from what
        // is stored locally and not from anything made during the test.
        LocalChatDatabase.lock.getInstance(app).insertOrUpdateCallLog(
            CallLogEntry(targetUsername = other, displayName = "Caller $other", direction = "incoming", durationSeconds = 42)
        )
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.openTab(R.id.tabCalls, 1)
        TestServer.waitFor { activity.findViewById<RecyclerView>(R.id.rvCallLogs)?.shownTexts().orEmpty().any { it.contains("Caller $other") } }
    }
}
