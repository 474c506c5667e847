/*
 * Fetches the likes of one community post on the IO dispatcher and writes them into the
 * BottomSheetDialog2's title, adapter and empty-state view. The progress bar is hidden on every
 * outcome.
 */
package unnamed

import android.view.View
import com.melroza.gc365.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LikesLoader(private val sheet: BottomSheetDialog2) {

    suspend fun load() {
        try {
            val response = withContext(Dispatchers.IO) {
                ApiClient.service.getCommunityPostLikes(
                    sheet.token,
                    sheet.postId
                )
            }

            // Needs both HTTP success and a body status of "success"; otherwise the server's
            // message, or a fallback, fills the empty-state view.
            if (response.isSuccessful && response.body()?.status == "success") {
                val list = response.body()?.likes.orEmpty()
                // Three likes give "LIKED BY (3)"; none gives plain "LIKED BY".
                sheet.binding.tvSheetTitle.text =
                    if (list.isNotEmpty()) "LIKED BY (${list.size})" else "LIKED BY"
                (sheet.adapter.payload as ArrayList<Any?>).apply {
                    clear(); addAll(list)
                }
                sheet.adapter.notifyDataSetChanged()
                sheet.binding.tvEmptyLikes.visibility =
                    if (list.isEmpty()) View.VISIBLE else View.GONE
            } else {
                sheet.binding.tvEmptyLikes.visibility = View.VISIBLE
                sheet.binding.tvEmptyLikes.text =
                    response.body()?.message ?: "Could not load likes"
            }

        } catch (e: Exception) {
            sheet.binding.tvEmptyLikes.visibility = View.VISIBLE
            sheet.binding.tvEmptyLikes.text = "Connection error"
        } finally {
            sheet.binding.progressBar.visibility = View.GONE
        }
    }
}
