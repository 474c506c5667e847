/*
 * Shared helpers for the settings tests. openSettings reaches SettingsActivity the way a user
 * does, and logOut and vipSeenInSettings build on it. The view helpers search a view tree depth
 * first, which is how dialogs built in code without ids are found and tapped. awaitDialog and
 * awaitStarted poll with TestServer.waitFor, then read the same Robolectric state they waited on.
 */
package com.melroza.gc365.settings

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.main.openTab
import com.melroza.gc365.ui.activities.SettingsActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.SettingsFragment

/** The main screen, its profile tab, then the header's settings button, as a user reaches settings. */
fun openSettings(): SettingsActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.openTab(R.id.tabProfile, 4)
    // Launches made while opening the main screen are dropped, so nextStartedActivity below is the
    // one the settings button started.
    shadowOf(main).clearNextStartedActivities()
    main.findViewById<View>(R.id.btnHeaderSettings).performClick()
    val intent = shadowOf(main).nextStartedActivity
    assertEquals(SettingsActivity::class.java.name, intent.component?.className)
    return Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        .also { shadowOf(it).clearNextStartedActivities() } // the start-up permission request
}

/** Settings' own profile sync on opening stores a tier the server's admin granted, which its badge shows. */
fun vipSeenInSettings() = openSettings().let { s -> TestServer.waitFor { s.findViewById<TextView>(R.id.tvSettingsVipStatusBadge).text.toString() == "👑 VIP User" } }

/** Settings' Log Out, then the dialog's choice of this device or all devices; waits for the sign-in screen it opens and returns its intent. */
fun logOut(allDevices: Boolean = false): android.content.Intent {
    val settings = openSettings()
    settings.findViewById<View>(R.id.btnLogout).performClick()
    // Both choices are matched by their full button text, since the dialog's buttons carry no ids.
    awaitDialog("Log Out").tap(if (allDevices) "\ud83c\udf10 Log Out of All Devices" else "\ud83d\udcf1 Log Out of This Device")
    return settings.awaitStarted()
}

val SettingsActivity.settings: SettingsFragment
    get() = supportFragmentManager.findFragmentById(R.id.settingsContainer) as SettingsFragment

/** The view under root whose text is exactly this (buttons of the code-built dialogs have no ids). */
fun View.withText(text: String): View? = when {
    this is TextView && this.text.toString() == text -> this
    // Children are searched in index order, depth first, so the first match in layout order wins.
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}

/** Waits for a showing dialog holding a view with this text. */
fun awaitDialog(text: String): Dialog {
    TestServer.waitFor { ShadowDialog.getShownDialogs().any { it.isShowing && it.window!!.decorView.withText(text) != null } }
    // When several dialogs match, last picks the one shown most recently.
    return ShadowDialog.getShownDialogs().last { it.isShowing && it.window!!.decorView.withText(text) != null }
}

/**
 * Throws if no view has this text, which fails the test at the tap.
 */
fun Dialog.tap(text: String) = window!!.decorView.withText(text)!!.performClick()

/** The views of a type under root, in layout order. */
inline fun <reified T : View> View.all(): List<T> = tree().filterIsInstance<T>()

/**
 * The list is in preorder: each view comes before its children, which is the layout order that
 * all() returns.
 */
fun View.tree(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } } ?: emptyList())

/** Waits for this activity to start another one and returns its intent. */
fun Activity.awaitStarted(): android.content.Intent {
    TestServer.waitFor { shadowOf(this).peekNextStartedActivity() != null }
    // peek leaves the intent queued, and nextStartedActivity then removes it, so a second call
    // waits for a new launch.
    return shadowOf(this).nextStartedActivity
}
