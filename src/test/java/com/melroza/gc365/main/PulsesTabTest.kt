/*
 * Checks that a pulse posted by a followed account shows in the pulses tab's tray. The order
 * matters: the device session is stored, the second account posts its pulse, the follow is made,
 * and only then is the main screen built, so the first load of page 2 already includes that pulse.
 * The wait matches the poster's display name, built as "Name " plus the username.
 */
package com.melroza.gc365.main

import androidx.recyclerview.widget.RecyclerView
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.community.Feed
import com.melroza.gc365.pulses.Pulses
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The pulse tray shows a pulse posted by a followed user. */
@RunWith(RobolectricTestRunner::class)
class PulsesTabTest {
    @Test
    fun trayShowsFollowedUsersPulse() {
        TestServer.start()
        SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (other, otherToken) = SignIn.newAccount("poster")
        Pulses.postText(otherToken, "sunny day")
        Feed.follow(other)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.openTab(R.id.tabPulses, 2)
        TestServer.waitFor { activity.findViewById<RecyclerView>(R.id.rvPulsesFeed)?.shownTexts().orEmpty().any { it.contains("Name $other") } }
    }
}
