/*
 * Fetches one page of up to 20 posts older than the given cursor and appends it to the fragment's
 * shared post list. The fragment's feedMode picks the feed type and whether a country code is
 * sent. The server's has_more flag is copied into autoRefresh. The fragment's pendingRefresh flag
 * is cleared on every outcome, so another load can start.
 */
package unnamed

import com.melroza.gc365.api.ApiClient
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the next page of the community feed and appends it to the fragment's post list.
 */
internal class CommunityFeedLoader(
    private val viewModel: CommunityFragment,
    private val token: String,
    private val cursor: Long
) {

    suspend fun loadFeed() {
        val vm = viewModel
        val combined = vm.posts

        try {
            val response = withContext(Dispatchers.IO) {
                // The country code is only sent for the "global" feed; other modes pass null.
                val cc = if (vm.feedMode == "global") vm.countryCode else null
                val q = if (vm.feedMode == "global") vm.lastQuery else null
                ApiClient.service.getCommunityFeed(
                    token = token,
                    feedType = vm.feedMode,
                    countryCode = cc,
                    beforeId = cursor,
                    limit = 20
                )
            }
            val fetched = if (response.isSuccessful) {
                val body = response.body()
                if (body != null && body.status == "success") {
                    val items = body.posts ?: emptyList()
                    // has_more is only recorded from a successful response, so a failed page
                    // leaves autoRefresh unchanged.
                    vm.autoRefresh = body.has_more
                    items
                } else {
                    emptyList()
                }
            } else {
                emptyList()
            }

            // An empty or failed page leaves both the shared list and the adapter untouched.
            if (fetched.isNotEmpty()) {
                combined.addAll(fetched)
                // A fresh copy is submitted because ListAdapter ignores a resubmitted instance of
                // the same list it already holds.
                viewModel.adapter.submitList(combined.toList())
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops properly, while any other error is
            // swallowed.
            if (e is CancellationException) throw e
        } finally {
            vm.pendingRefresh = false
        }
    }
}
