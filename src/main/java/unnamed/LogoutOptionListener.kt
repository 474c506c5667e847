package unnamed

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.ui.activities.AuthActivity
import kotlinx.coroutines.launch

/**
 * The two buttons of the settings log-out dialog: kind 0 signs out this device, kind 1 every
 * device of the account. The dialog is closed first; the local session is cleared and the sign-in
 * screen opened even when the server call fails.
 */
class LogoutOptionListener(private val dialog: Dialog, private val fragment: SettingsFragment, private val kind: Byte) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        val context = fragment.requireContext().applicationContext
        val repository = fragment.repository
        val scope = if (kind.toInt() == 1) "all_devices" else "this_device"
        fragment.lifecycleScope.launch {
            try {
                ApiClient.service.logout(repository.getAuthToken() ?: "", scope)
            } catch (e: Exception) {
                // Local sign-out continues even if the server call fails
            }
            repository.clearSession()
            val intent = Intent(context, AuthActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }
}
