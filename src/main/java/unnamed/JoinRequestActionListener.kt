/*
 * Each click launches a coroutine in the dialog's lifecycleScope, which cancels it when the
 * dialog's lifecycle is destroyed. Kind 0 sends "approved"; 1 or any other byte sends "rejected".
 */
package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.melroza.gc365.api.GroupJoinRequest
import kotlinx.coroutines.launch

/**
 * Approve (kind 0) and reject (any other kind) buttons of a row in the squad's join requests:
 * each sends its decision through PulseSuspendTask kind 12, which drops the row on success and
 * reloads the squad details.
 */
class JoinRequestActionListener(
    private val dialog: GroupJoinRequestsDialog,
    private val request: GroupJoinRequest,
    private val kind: Byte
) : View.OnClickListener {

    override fun onClick(view: View) {
        val action = if (kind.toInt() == 0) "approved" else "rejected"
        dialog.lifecycleScope.launch { PulseSuspendTask(dialog, request, action, 12)(this) }
    }
}
