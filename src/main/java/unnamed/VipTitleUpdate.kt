/*
 * Saves a VIP badge emoji or custom title locally in GlobalChatPrefs, then on the server through
 * the repository, then confirms with a toast. VipTitleUpdate wraps the suspend function as a
 * coroutine body taking a scope and passes its byte kind as the selector.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import com.melroza.gc365.api.UpdateProfileRequest
import com.melroza.gc365.ui.activities.DonateCoffeeActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun vipTitleUpdate(activity: DonateCoffeeActivity, v: Int, up: String) {
            if (v == 0) {
                // Badge emoji
                activity.repository.context.getSharedPreferences("GlobalChatPrefs", Context.MODE_PRIVATE)
                    .edit().putString("vip_badge_emoji", up).apply()
                // The preference is written before the server call, so it stays changed even if
                // this suspending update throws.
                activity.repository.updateProfileSuspend(UpdateProfileRequest(vipBadgeEmoji = up))
                // While the activity is alive, the styled toast runs on its UI thread; otherwise a
                // plain toast on the application context is tried, and any exception from it is
                // ignored.
                if (!activity.isFinishing && !activity.isDestroyed)
                    activity.runOnUiThread { ErrorNotifier.showToast(activity, "Badge updated!", ToastType.SUCCESS) }
                else {
                    try { Toast.makeText(activity.applicationContext, "Badge updated!", Toast.LENGTH_SHORT).show() } catch (e: Exception) {}
                }
                // Only the badge path refreshes the supporter UI.
                activity.updateSupporterUi()
            } else {
                // Custom title
                activity.repository.context.getSharedPreferences("GlobalChatPrefs", Context.MODE_PRIVATE)
                    .edit().putString("vip_custom_title", up).apply()
                activity.repository.updateProfileSuspend(UpdateProfileRequest(vipCustomTitle = up))
                if (!activity.isFinishing && !activity.isDestroyed)
                    activity.runOnUiThread { ErrorNotifier.showToast(activity, "VIP Custom Title saved! 👑", ToastType.SUCCESS) }
                else {
                    try { Toast.makeText(activity.applicationContext, "VIP Custom Title saved! 👑", Toast.LENGTH_SHORT).show() } catch (e: Exception) {}
                }
            }
        }

/**
 * The VIP screen's coroutine body, launched from Java: kind 0 saves the badge [value], any other
 * kind the custom title.
 */
class VipTitleUpdate(
    private val activity: DonateCoffeeActivity,
    private val value: String,
    completion: Continuation<*>?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {
    /**
     * Any kind other than 0, for example 1, takes the custom title branch.
     */
    override suspend fun invoke(scope: CoroutineScope) = vipTitleUpdate(activity, kind.toInt(), value)
}
