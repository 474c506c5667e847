package com.melroza.gc365.main

import androidx.recyclerview.widget.RecyclerView
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import kotlinx.coroutines.runBlocking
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
        val (_, myToken) = SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (other, otherToken) = SignIn.newAccount("poster")
        runBlocking {
            ApiClient.service.uploadTextPulse(token = otherToken, textContent = "sunny day", bgColor = "#112233",
                fontStyle = "normal", fontColor = "#FFFFFF", bgMusicId = "", durationSeconds = 5, durationHours = 24)
            ApiClient.service.toggleFollow(myToken, other)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.openTab(R.id.tabPulses, 2)
        TestServer.waitFor { activity.findViewById<RecyclerView>(R.id.rvPulsesFeed)?.shownTexts().orEmpty().any { it.contains("Name $other") } }
    }
}
