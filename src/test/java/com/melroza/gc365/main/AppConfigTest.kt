/*
 * Starts the signed-in main screen against a test server whose app config the test sets, and waits
 * for the app to fetch it. A minimum version above the installed one, or a forced flag, must show
 * an update dialog that cannot be dismissed; a config that needs no update shows the maintenance
 * message. After each test the config goes back to a normal one.
 */
package com.melroza.gc365.main

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.melroza.gc365.MainActivity
import com.melroza.gc365.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AppConfigFetcher

/** The app config that the main screen fetches at start: forced updates and maintenance. */
@RunWith(RobolectricTestRunner::class)
class AppConfigTest {
    /**
     * Each read of server calls TestServer.start() and uses the object it returns for
     * setAppConfig.
     */
    private val server get() = TestServer.start()

    /**
     * Puts back a config with no forced update and no maintenance, so the next test's main screen
     * does not open one of these dialogs.
     */
    @After
    fun normalConfig() = server.setAppConfig("1.0.0", false, null, false, null, null)

    /** Opens the main screen signed in and waits for the config it fetches. */
    private fun start(): MainActivity {
        SignIn.signedIn(RuntimeEnvironment.getApplication())
        // Clears the last fetched config first, so the wait below ends only once this start has
        // fetched the config again and not on a value left over from an earlier fetch.
        AppConfigFetcher.appConfig = null
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestServer.waitFor { AppConfigFetcher.appConfig != null }
        return main
    }

    private fun dialogSaying(text: String): AlertDialog {
        // Polls until the most recent dialog is an AlertDialog whose message contains the text,
        // because the dialog appears only after the asynchronous fetch.
        TestServer.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.contains(text) == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun versionBelowMinimumOrForcedGetsUpdateThatCannotBeDismissed() {
        // The minimum version 9.0.0 is above this build, so an update is required even though the
        // forced flag is false.
        server.setAppConfig("9.0.0", false, "https://downloads.example/gc365.apk", false, null, null)
        val main = start()
        val dialog = dialogSaying("no longer supported")
        // Neither the back press nor the update button may close the dialog, and the button must
        // still start a view intent for the download address given in the config.
        dialog.onBackPressed()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(dialog.isShowing)
        val download = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals("https://downloads.example/gc365.apk", download.dataString)

        // This version (1.0.8) meets the minimum, but the server forces the update.
        server.setAppConfig("1.0.0", true, "https://downloads.example/gc365.apk", false, null, null)
        start()
        // Compares by identity, so the check passes only if the second start showed a new dialog
        // of its own rather than the first one still being on screen.
        assertTrue(dialogSaying("no longer supported") !== dialog)
    }

    @Test
    fun maintenanceShowsItsMessage() {
        // This version (1.0.8) is the minimum itself: no update is asked, so the maintenance message shows.
        server.setAppConfig("1.0.8", false, null, true, "Back at 10:00 after the upgrade", null)
        start()
        dialogSaying("Back at 10:00 after the upgrade")
    }
}
