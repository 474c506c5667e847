/*
 * Applies the activity's selected VIP theme: it saves the theme locally under two preference keys,
 * sends it to the profile, shows a confirmation, then refreshes the swatches.
 */
package unnamed

import android.widget.Toast

import com.melroza.gc365.api.UpdateProfileRequest
import com.melroza.gc365.ui.activities.DonateCoffeeActivity

class VipThemeApplier(
    private val activity: DonateCoffeeActivity,
    private val selectedItems: List<*>,
    private val amount: Float
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(activity: DonateCoffeeActivity, selectedItems: List<*>, amount: Float, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(activity, selectedItems, amount)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = applyTheme()

    suspend fun applyTheme() {
        val themeValue = activity.selectedTheme

        // Local prefs are written before the server call, so they hold the new theme even if that
        // call does not succeed.
        activity.repository.prefs.edit()
            .putString("vip_theme", themeValue)
            .putString("user_vip_theme", themeValue)
            .apply()

        activity.repository.updateProfileSuspend(
            UpdateProfileRequest(vipTheme = activity.selectedTheme)
        )

        val name = ChatThemes.findTheme(activity.selectedTheme).displayName
        val s = "\uD83C\uDFA8 $name applied!"
        // A live activity gets the styled notice on its UI thread; a finishing or destroyed one
        // falls back to a plain Toast on the application context.
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.runOnUiThread(NoticeTask(activity, s, ToastType.SUCCESS, 2400L, 0.toByte()))
        } else {
            try { Toast.makeText(activity.applicationContext, s, Toast.LENGTH_SHORT).show() } catch (_: Exception) { }
        }

        @Suppress("UNCHECKED_CAST") DonateCoffeeActivity.updateThemeSwatches(activity, selectedItems as List<Triple<*, *, *>>, amount)
    }
}
