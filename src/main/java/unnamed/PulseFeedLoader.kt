/*
 * Loads the pulse feed for the signed-in user. It first tries a single feed call. If that gives no
 * usable answer, it builds the feed from the user's own pulses, the followings list, an unread
 * check and one pulses call per following. Each fallback call swallows its own errors and yields
 * an empty list, so a partial feed is still returned. Only a missing auth token or an error
 * escaping the followings block ends in a failure.
 */
package unnamed

import com.melroza.gc365.api.PulseCheckUser
import com.melroza.gc365.api.PulseFeedResponse
import com.melroza.gc365.api.UserPulseGroup

/**
 * Fetches the pulse feed: own pulses, followings with active pulses, and their pulse items.
 */
class PulseFeedLoader(private val repository: ChatRepository) {

    suspend fun load(): Result<PulseFeedResponse> {
        val token = repository.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
        val me = repository.getUsername()
        val api = repository.apiService

        return try {
            // Try unified feed endpoint first
            try {
                val feedResp = api.getPulseFeed(token)
                // Counts only when the HTTP call succeeds and the body's status is "success";
                // otherwise, or on an exception, control falls through to the fallback.
                if (feedResp.isSuccessful && feedResp.body()?.status == "success") {
                    return Result.success(feedResp.body()!!)
                }
            } catch (_: Exception) { }

            // Fallback: build feed from individual calls
            val myPulses = try {
                val req = api.getUserPulses(token, me)
                if (req.isSuccessful) req.body()?.pulses ?: emptyList() else emptyList()
            } catch (_: Exception) { emptyList() }

            val result = try {
                val followingsList = try {
                    val req = api.getFollowing(token, me)
                    if (req.isSuccessful) req.body()?.users ?: emptyList() else emptyList()
                } catch (_: Exception) { emptyList() }
                // Blank names are left out of the unread query, but the loop below walks the
                // unfiltered followingsList.
                val followingUsernames = followingsList.map { it.username }.filter { !it.isBlank() }

                val followingsWithPulses = mutableListOf<UserPulseGroup>()
                if (followingUsernames.isNotEmpty()) {
                    // Stays null when the unread check gives no answer; then every following is queried
                    var unreadPulsesOnly: Map<String, PulseCheckUser>? = null
                    try {
                        val or = api.checkUnreadPulses(token, followingUsernames.joinToString(","))
                        if (or.isSuccessful) unreadPulsesOnly = or.body()?.users
                    } catch (_: Exception) { }

                    for (following in followingsList) {
                        val uc = unreadPulsesOnly?.get(following.username)
                        // With an unread map present, a following is skipped unless its entry
                        // exists with hasActive set; e.g. map {a: active, b: inactive} over
                        // followings a, b, c queries only a.
                        if (uc == null || !uc.hasActive) {
                            if (unreadPulsesOnly != null) continue
                        }
                        try {
                            val pulseResponse = api.getUserPulses(token, following.username)
                            if (pulseResponse.isSuccessful) {
                                val pulses = pulseResponse.body()?.pulses ?: emptyList()
                                if (pulses.isNotEmpty()) {
                                    val hasUnread = pulses.any { !it.isViewed }
                                    // Compares createdAt as strings; missing values count as
                                    // empty, so a group whose pulses all lack dates gets an empty
                                    // latestDate.
                                    val latestDate = pulses.map { it.createdAt ?: "" }.maxOrNull() ?: ""
                                    followingsWithPulses.add(UserPulseGroup(following.username, following.displayName, following.profile_pic, hasUnread, hasUnread, latestDate, pulses))
                                }
                            }
                        } catch (_: Exception) { }
                    }
                }
                followingsWithPulses
            } catch (e: Exception) { return Result.failure(e) }

            if (result.size > 1) {
                result.sortWith(ComparatorByDate(2.toByte()))
            }

            // The assembled groups go into followingsPulsesAlt, not followingsPulses.
            Result.success(PulseFeedResponse(status = "success", myPulses = myPulses, followingsPulsesAlt = result))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
