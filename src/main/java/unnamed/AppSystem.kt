/*
 * Top-level helpers that any screen can call without an instance. They start and stop the
 * background service, map a stored theme number to an AppCompat night mode, and set up the status
 * bar colour and edge-to-edge drawing. The service helpers catch every exception and only log it,
 * so callers never see a failed start or stop.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.melroza.gc365.BackgroundChatService

/** App-wide switches for the background chat service, the theme mode and the status bar. */

/** Starts the polling service; a start refused by the system (app in background) is only logged. */
fun startBackgroundChatService(context: Context) {
    try {
        context.startService(Intent(context, BackgroundChatService::class.java))
    } catch (e: Exception) {
        Log.w("BackgroundChatService", "Could not start background service: ${e.message}")
    }
}

fun stopBackgroundChatService(context: Context) {
    try {
        context.stopService(Intent(context, BackgroundChatService::class.java))
    } catch (e: Exception) {
        Log.w("BackgroundChatService", "Could not stop background service: ${e.message}")
    }
}

/** Stored theme mode: 1 light, 2 dark, anything else follows the system. */
fun applyThemeMode(mode: Int) {
    // setDefaultNightMode applies to the whole process, and when the mode changes it recreates the
    // AppCompat activities that have been started.
    AppCompatDelegate.setDefaultNightMode(
        when (mode) {
            1 -> AppCompatDelegate.MODE_NIGHT_NO
            2 -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
    )
}

@Suppress("DEPRECATION")
fun setStatusBarColor(activity: Activity, color: Int) {
    activity.window.statusBarColor = color
}

/** Colours the status bar to match a themed header; the caller puts the background on its views. */
fun applyHeaderBackground(activity: Activity, background: android.graphics.drawable.Drawable, statusBarColor: Int) {
    setStatusBarColor(activity, statusBarColor)
}

/** Draws the screen behind the system bars (API 34+ screens get this from GlobalChatApp). */
fun applyEdgeToEdgeFlags(activity: Activity) {
    // With false the window no longer pads for the system bars, so applyEdgeToEdgeInsets is needed
    // to keep content clear of them.
    androidx.core.view.WindowCompat.setDecorFitsSystemWindows(activity.window, false)
}

/** Pads the content view by the system bars so nothing sits under them. */
fun applyEdgeToEdgeInsets(activity: Activity) {
    val content = activity.findViewById<android.view.View>(android.R.id.content) ?: return
    androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
        val bars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())
        // The padding replaces any padding the content view had. Returning the insets unconsumed
        // lets child views still receive them.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        insets
    }
}
