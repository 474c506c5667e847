/*
 * Fetches the comments of the sheet's post off the main thread and redraws the sheet with them.
 * Comments the adapter still shows as pending or failed are kept after the server list. The title
 * count, list and empty-state label are only touched while the sheet still has a view. A failed
 * request leaves the list as it is.
 */
package unnamed

import android.view.View
import com.melroza.gc365.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CommentsLoader(private val sheet: CommentsBottomSheet) {

    suspend fun load() {
        try {
            val response = withContext(Dispatchers.IO) {
                ApiClient.service.getCommunityComments(sheet.token, sheet.postId)
            }
            if (response.isSuccessful) {
                val body = response.body()
                // A non-success status, a null body or a detached sheet view makes the call a
                // no-op, so the binding is never touched without a view.
                if (body != null && body.status == "success" && sheet.view != null) {
                    val serverComments = body.comments ?: emptyList()
                    // Local comments that are still pending or have failed
                    val localItems = (sheet.adapter.currentList as List<com.melroza.gc365.api.CommunityComment>).filter {
                        it.isPending || it.isFailed
                    }

                    // Preserve local pending/failed comments at the end, append server comments first
                    val mergedList = serverComments + localItems

                    // For example, 5 server comments plus 1 pending local one give "COMMENTS (6)".
                    sheet.binding.tvSheetTitle.text = "COMMENTS (${mergedList.size})"
                    sheet.adapter.submitList(mergedList)
                    sheet.binding.tvEmptyComments.visibility = if (mergedList.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        } catch (e: Exception) {
            // On an error the empty label is shown only when nothing is listed, so comments
            // already on screen stay.
            if (sheet.view != null && sheet.adapter.currentList.isEmpty()) {
                sheet.binding.tvEmptyComments.visibility = View.VISIBLE
            }
        }
    }
}
