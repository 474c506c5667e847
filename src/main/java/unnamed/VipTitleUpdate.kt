package unnamed

import android.content.Context
import android.widget.Toast
import com.melroza.gc365.api.UpdateProfileRequest
import com.melroza.gc365.ui.activities.DonateCoffeeActivity

suspend fun vipTitleUpdate(activity: DonateCoffeeActivity, v: Int, up: String) {
            // v 0 saves the badge emoji, and any other value saves the custom title.
            if (v == 0) {
                // Badge emoji
                activity.repository.context.getSharedPreferences("GlobalChatPrefs", Context.MODE_PRIVATE)
                    .edit().putString("vip_badge_emoji", up).apply()
                // The local pref is written before the server call, so it keeps the new value even
                // if this call throws.
                activity.repository.updateProfileSuspend(UpdateProfileRequest(vipBadge = up))
                // Activity toasts only while the activity is alive; otherwise a plain Toast on the
                // application context, with any error ignored.
                if (!activity.isFinishing && !activity.isDestroyed)
                    activity.runOnUiThread { MultiFactory.showToast(activity, "Badge updated!", ToastType.SUCCESS, 2400L) }
                else {
                    try { Toast.makeText(activity.applicationContext, "Badge updated!", Toast.LENGTH_SHORT).show() } catch (e: Exception) {}
                }
                // Refreshes the supporter UI only after a badge change, not after a title change.
                activity.updateSupporterUi()
            } else {
                // Custom title
                activity.repository.context.getSharedPreferences("GlobalChatPrefs", Context.MODE_PRIVATE)
                    .edit().putString("vip_custom_title", up).apply()
                activity.repository.updateProfileSuspend(UpdateProfileRequest(vipCustomTitle = up))
                if (!activity.isFinishing && !activity.isDestroyed)
                    activity.runOnUiThread { MultiFactory.showToast(activity, "VIP Custom Title saved! 👑", ToastType.SUCCESS, 2400L) }
                else {
                    try { Toast.makeText(activity.applicationContext, "VIP Custom Title saved! 👑", Toast.LENGTH_SHORT).show() } catch (e: Exception) {}
                }
            }
        }
