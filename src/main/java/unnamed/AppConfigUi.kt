/*
 * Called on the main screen once the config has loaded, it reads the cached config and shows at
 * most one dialog. The forced update comes first and returns early, so the maintenance notice is
 * never shown alongside it. A missing config does nothing.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.melroza.gc365.MainActivity

/**
 * Acts on the app config that AppConfigFetcher kept: an update that can't be dismissed when this
 * version is below min_version or the server forces one, else the maintenance message. The
 * support number stays in AppConfigFetcher.appConfig for the settings to read.
 */
object AppConfigUi {

    @JvmStatic
    fun onConfigLoaded(activity: MainActivity) {
        val config = AppConfigFetcher.appConfig ?: return
        val version = config.version
        // versionName may be null, and isOlder treats a null version as not older.
        val current = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        if (version != null && (version.force_update || isOlder(current, version.min_version))) {
            val dialog = AlertDialog.Builder(activity)
                .setTitle("Update required")
                .setMessage(version.changelog?.takeIf { it.isNotBlank() } ?: "This version of GlobalChat 365 is no longer supported. Please update to continue.")
                .setCancelable(false)
                .setPositiveButton("Download update", null)
                .show()
            // The button opens the download and leaves the dialog up, so the app stays blocked.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val url = version.download_url
                // A blank download URL leaves the button doing nothing while the dialog stays up.
                if (!url.isNullOrBlank()) activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            return
        }
        val maintenance = config.maintenance
        if (maintenance != null && maintenance.enabled) {
            AlertDialog.Builder(activity)
                .setTitle("Under maintenance")
                .setMessage(maintenance.message?.takeIf { it.isNotBlank() } ?: "GlobalChat 365 is under maintenance. Please try again later.")
                .setPositiveButton("OK", null)
                .show()
        }
    }

    /** Compares dotted versions part by part as numbers ("1.0.8" < "1.1"); unknown versions are never older. */
    private fun isOlder(current: String?, minimum: String?): Boolean {
        if (current.isNullOrBlank() || minimum.isNullOrBlank()) return false
        // A part that is not a number counts as 0, and so does a missing part, so "1.2" and
        // "1.2.0" compare equal and neither is older.
        val a = current.split('.').map { it.trim().toIntOrNull() ?: 0 }
        val b = minimum.split('.').map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            // The first differing part decides. For 1.0.8 against 1.1, the first parts are equal
            // and the second parts 0 and 1 differ, so 1.0.8 is older.
            if (x != y) return x < y
        }
        return false
    }
}
