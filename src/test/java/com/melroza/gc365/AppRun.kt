/*
 * The run is one long sequence on the Robolectric main looper. It starts the test server, reports
 * the network as online, launches the launcher activity, drives the sign-up and sign-in forms by
 * view id names, and then steps through MainActivity's tabs. The server's replies arrive on other
 * threads, so every wait pairs idling the main looper with real sleeps, through show's settle loop
 * and TestServer.waitFor.
 */
package com.melroza.gc365

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Runs the program here (not a test: `mvn -B test -Dtest=AppRun`): the stand-in server, then the app
 * from its launcher activity; a new user signs up, verifies and signs in through the screens, and
 * each screen's visible texts are printed and its picture saved to target/screens/<n>-<Activity>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppRun {
    /**
     * Counts saved screens. It is incremented before each save, so the first picture is numbered 1
     * and the file names sort in the order the screens were seen.
     */
    private var shown = 0

    @Test
    fun run() {
        // Started before the app is touched, so the gc365.* properties already point at the server
        // when the app's classes first read them.
        TestServer.start()
        val app = RuntimeEnvironment.getApplication()
        // The host's network, as on a phone that is online: up and validated.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = open(launch)
        show(splash)
        // Advances the looper clock by 3.1 s so the splash screen's delayed start of the next
        // activity runs. If no activity had been started by then, nextStartedActivity would be
        // null and opening it would fail.
        ShadowLooper.idleMainLooper(3_100, TimeUnit.MILLISECONDS)
        val auth = open(shadowOf(splash).nextStartedActivity)
        show(auth)

        // Sign up a new user through the form, as the submit button checks it.
        auth.click("tvToggleAuthMode")
        val email = "runner@example.com"; val phone = "9876543210"
        auth.type("etAuthFullName", "App Runner"); auth.type("etAuthEmail", email); auth.type("etAuthPhone", phone)
        auth.type("etAuthDob", "2000-01-01"); auth.type("etAuthUsername", "runner")
        auth.type("etAuthPassword", "secret123"); auth.type("etAuthConfirmPassword", "secret123")
        auth.find<CheckBox>("cbEulaAgreement").isChecked = true
        show(auth)
        auth.click("btnAuthSubmit")
        // Sign-up asks for the phone code first and the email code second. The phone code is
        // looked up under the number with the +91 dial code the form uses by default.
        verify("Verify", "SIGNUP_PHONE", "+91$phone")
        verify("Verify Email", "SIGNUP_EMAIL", email)
        TestServer.waitFor { ShadowDialog.getLatestDialog()?.isShowing != true }
        show(auth)

        // Sign in with the new account.
        auth.type("etAuthUsername", "runner"); auth.type("etAuthPassword", "secret123")
        auth.click("btnAuthSubmit")
        TestServer.waitFor { shadowOf(auth).peekNextStartedActivity() != null }
        val main = open(shadowOf(auth).nextStartedActivity)
        show(main)
        for (tab in listOf("tabChats", "tabCalls", "tabPulses", "tabGlobal", "tabProfile")) {
            main.click(tab)
            show(main, tab)
        }
    }

    /** Enters the code the server sent into the open code dialog and confirms it. */
    private fun verify(button: String, purpose: String, target: String) {
        // Finds the button with exactly this text among the visible views of the showing dialog.
        // It returns null while no dialog is showing or the button is hidden, which is the state
        // waitFor polls until it changes.
        fun verifyButton() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { root -> views(root).filterIsInstance<Button>().find { it.text == button } }
        TestServer.waitFor { verifyButton() != null }
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        views(root).filterIsInstance<EditText>().first().setText(TestServer.code(purpose, target))
        show(root, "AuthActivity-dialog")
        verifyButton()!!.performClick()
        TestServer.waitFor { !root.isAttachedToWindow }
    }

    private fun open(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun show(activity: Activity, part: String = "") = show(activity.window.decorView, activity.javaClass.simpleName + if (part.isEmpty()) "" else "-$part")

    /** Lets the screen settle (server calls run on other threads), prints its visible texts and saves its picture. */
    private fun show(root: View, name: String) {
        // Ten rounds of 100 ms on the looper clock plus 30 ms of real time each give other threads
        // time to post back and the main thread time to run what they posted.
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(30) }
        shown++
        println("== screen $shown: $name\n" + texts(root).joinToString("\n") { "   $it" })
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/$shown-$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Walks the tree depth-first, parent before children. A view that is not shown, or has no
     * visible area on screen, drops out together with its whole subtree.
     */
    private fun views(v: View): List<View> =
        if (!v.isShown || !v.getGlobalVisibleRect(Rect())) emptyList() else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The texts as drawn (a password shows as dots). */
    private fun texts(root: View) = views(root).filterIsInstance<TextView>()
        .map { (it.transformationMethod?.getTransformation(it.text, it) ?: it.text).toString().trim() }.filter { it.isNotEmpty() }

    /**
     * The id is looked up by its resource name. An unknown name gives 0, no view is found, and the
     * caller fails on the missing view.
     */
    private fun <T : View> Activity.find(id: String): T = findViewById(resources.getIdentifier(id, "id", packageName))
    private fun Activity.click(id: String) { find<View>(id).performClick(); ShadowLooper.idleMainLooper() }
    private fun Activity.type(id: String, text: String) = find<EditText>(id).setText(text)
}
