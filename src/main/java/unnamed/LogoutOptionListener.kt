/*
 * Each button maps its kind to the scope string it passes on: 1 gives "all_devices", and 0 or any
 * other byte gives "this_device". The listener keeps no state beyond the dialog, fragment and
 * kind.
 */
package unnamed

import android.app.Dialog
import android.view.View

/**
 * The two buttons of the settings log-out dialog: kind 0 signs out this device, kind 1 every
 * device of the account. The dialog is closed first; the local session is cleared and the sign-in
 * screen opened even when the server call fails.
 */
class LogoutOptionListener(private val dialog: Dialog, private val fragment: SettingsFragment, private val kind: Byte) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The dialog is closed and the sign-out (server call, session, background service and
        // alarm, sign-in screen) runs in SettingsFragment.dismissAndSubmit.
        SettingsFragment.dismissAndSubmit(dialog, fragment, if (kind.toInt() == 1) "all_devices" else "this_device")
    }
}
