package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.melroza.gc365.api.GroupJoinRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Approve (kind 0) and reject (any other kind) buttons of a row in the squad's join requests.
 * The decision goes to review_group_join_request; on success the row leaves the list and the
 * dialog's requestHandler reloads the squad details. A failure shows the server's message or a
 * fixed text.
 */
class JoinRequestActionListener(
    private val dialog: GroupJoinRequestsDialog,
    private val request: GroupJoinRequest,
    private val kind: Byte
) : View.OnClickListener {

    override fun onClick(view: View) {
        val approve = kind.toInt() == 0
        val failure = if (approve) "Failed to approve request" else "Failed to reject request"
        dialog.lifecycleScope.launch {
            val context = dialog.requireContext()
            try {
                val repository = dialog.repository
                val token = repository.getAuthToken() ?: ""
                val response = withContext(Dispatchers.IO) {
                    repository.apiService.reviewGroupJoinRequest(token, request.id, if (approve) "approve" else "reject")
                }
                val body = response.body()
                if (response.isSuccessful && body?.status == "success") {
                    dialog.requests.remove(request)
                    dialog.adapter?.notifyDataSetChanged()
                    dialog.binding?.tvEmptyRequests?.visibility = if (dialog.requests.isEmpty()) View.VISIBLE else View.GONE
                    val done = if (approve) " joined the squad" else "'s request was declined"
                    ErrorNotifier.showToast(context, "@" + request.username + done, ToastType.SUCCESS)
                    dialog.requestHandler?.invoke()
                } else {
                    ErrorNotifier.showToast(context, body?.message ?: failure, ToastType.ERROR)
                }
            } catch (e: Exception) {
                ErrorNotifier.showToast(context, e.message ?: failure, ToastType.ERROR)
            }
        }
    }
}
