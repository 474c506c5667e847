/*
 * A Robolectric test sets a support number in the server's app config, opens settings, and checks
 * that the help rows turn that number into a chat link and into clipboard text. The finally block
 * sets the number back to null, so later tests on the same server do not see it.
 */
package com.melroza.gc365.settings

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.main.SignIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppConfigFetcher

/** Settings' help rows: the support number comes from the server's app config. */
@RunWith(RobolectricTestRunner::class)
class SettingsSupportTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Reads the text of the first item in the clipboard's primary clip, and throws if nothing was
     * copied.
     */
    private fun copied() = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun supportRowsUseTheAppConfigNumber() {
        val server = TestServer.start()
        server.setAppConfig("1.0.0", false, null, false, null, "+91 98765 43210")
        try {
            SignIn.signedIn(app)
            val settings = openSettings()
            // The clicks below wait until the fetched config carries the number.
            TestServer.waitFor { AppConfigFetcher.appConfig?.support?.whatsapp_number == "+91 98765 43210" }
            settings.findViewById<View>(R.id.rowSupportWhatsapp).performClick()
            val chat = settings.awaitStarted()
            // The spaced number for display becomes digits only in the chat link: +91 98765 43210
            // gives 919876543210.
            assertEquals(Intent.ACTION_VIEW to "https://wa.me/919876543210", chat.action to chat.dataString)
            settings.findViewById<View>(R.id.btnCopySupportPhoneSettings).performClick()
            assertEquals("+91 98765 43210", copied())
            settings.findViewById<View>(R.id.btnCopyRowWebUrl).performClick()
            assertEquals("https://messenger.example", copied())
        } finally {
            server.setAppConfig("1.0.0", false, null, false, null, null)
        }
    }
}
