/*
 * Creates accounts through the app's ApiClient against the TestServer, stores them as the device
 * session, and drives a few common screens. newAccount registers an account, confirms it with the
 * signup code read back from TestServer, and logs in. signedIn then saves that account as the
 * session. actingAs switches the device to one account around a block and afterwards puts the
 * GlobalChatPrefs preferences and the open screens back as they were. The view extensions fill the
 * sign-in form, collect the texts shown in a view tree, and switch the main screen's tabs.
 */
package com.melroza.gc365.main

import android.content.Context
import com.melroza.gc365.TestServer
import com.melroza.gc365.close
import com.melroza.gc365.openScreens
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.LoginRequest
import com.melroza.gc365.api.RegisterRequest
import com.melroza.gc365.chat.signInAs
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import unnamed.ChatRepository
import java.util.concurrent.atomic.AtomicInteger

/** Accounts made through the app's ApiService against the stand-in server, and a stored session. */
object SignIn {
    /**
     * Appended to each generated name so names stay distinct even when the nanoTime suffix
     * repeats.
     */
    private val next = AtomicInteger()

    /** Registers and verifies a new account; returns its username and token. */
    fun newAccount(prefix: String): Pair<String, String> = runBlocking {
        TestServer.start()
        // For example, prefix "me", a nanoTime ending in 42137 and the third call give "me421373".
        val name = "$prefix${System.nanoTime() % 100000}${next.incrementAndGet()}"
        val email = "$name@example.com"
        val api = ApiClient.service
        api.register(RegisterRequest("Name $name", name, email, "secret123", "India", "+91", "", "2000-01-01", false))
        api.verifyEmailOtp(type = "SIGNUP_EMAIL", email = email, otp = TestServer.code("SIGNUP_EMAIL", email))
        // A failed login leaves body() null and the !! throws; the token is authToken when
        // present, otherwise token.
        val login = api.login(LoginRequest(name, "secret123")).body()!!
        name to (login.authToken ?: login.token)!!
    }

    /** A new account, signed in on this device the way the sign-in screen stores it. */
    fun signedIn(context: Context, prefix: String = "me"): Pair<String, String> {
        val (name, token) = newAccount(prefix)
        ChatRepository(context).saveSession(token, name, "Name $name")
        return name to token
    }

    /**
     * Runs [act] with this account alone signed in on the device, as on its own phone, so the app
     * sends what it does as that account; then the screens it opened close and the device's
     * settings are put back as they were. The device's chats are cleared before and after, as a
     * sign-out clears them, unless [keepChats]. [act] gets the account's username.
     */
    fun <T> actingAs(token: String, keepChats: Boolean = false, act: (String) -> T): T {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("GlobalChatPrefs", Context.MODE_PRIVATE)
        // Snapshot of every stored preference, taken before clearing, so the finally block can
        // write the same keys back with the same types.
        val kept = prefs.all
        val screens = openScreens()
        // The username is read from the server's profile for this token, so callers only need to
        // pass the token.
        val name = runBlocking { ApiClient.service.getProfile(token).body()!!.profile!!.username!! }
        if (!keepChats) ChatRepository(app).clearSession()
        prefs.edit().clear().commit()
        signInAs(name, token)
        try {
            return act(name)
        } finally {
            (openScreens() - screens.toSet()).forEach { it.close() }
            if (!keepChats) ChatRepository(app).clearSession()
            val edit = prefs.edit().clear()
            @Suppress("UNCHECKED_CAST")
            for ((key, value) in kept) when (value) {
                is String -> edit.putString(key, value)
                is Boolean -> edit.putBoolean(key, value)
                is Int -> edit.putInt(key, value)
                is Long -> edit.putLong(key, value)
                is Float -> edit.putFloat(key, value)
                is Set<*> -> edit.putStringSet(key, value as Set<String>)
            }
            edit.commit()
        }
    }
}

/** Fills the sign-in screen's form with this account's name and password and submits it. */
fun com.melroza.gc365.ui.activities.AuthActivity.submitSignIn(name: String) {
    binding.etAuthUsername.setText(name)
    binding.etAuthPassword.setText("secret123")
    binding.btnAuthSubmit.performClick()
}

/** Every text shown in the view tree under this view. */
fun android.view.View.shownTexts(): List<String> = when (this) {
    is android.widget.TextView -> listOf(text.toString())
    is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
    else -> emptyList()
}

/** Taps a tab of the main screen's bar, checks the pager turned to its page and waits, frame by frame, for its slide to end. */
fun android.app.Activity.openTab(tabId: Int, page: Int) {
    findViewById<android.view.View>(tabId).performClick()
    val pager = findViewById<androidx.viewpager2.widget.ViewPager2>(com.melroza.gc365.R.id.viewPager)
    org.junit.Assert.assertEquals(page, pager.currentItem)
    // Each check first idles the main looper for one 16 ms frame, so the pager's smooth scroll
    // moves forward until its state is idle again.
    TestServer.waitFor { org.robolectric.shadows.ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS); pager.scrollState == androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_IDLE }
}
