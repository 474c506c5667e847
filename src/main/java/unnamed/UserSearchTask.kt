/*
 * Searches users or translates text through the session's API service, selected by kind, and
 * returns a Result. Both paths need an auth token first. Search reads the raw body and accepts
 * either a bare JSON array or an object holding a users list. Translation succeeds only with a
 * non-blank translated string.
 */
package unnamed

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.melroza.gc365.api.SearchUsersResponse
import com.melroza.gc365.api.UserSearchResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class UserSearchTask(
    private val kind: Byte,
    private val session: ChatRepository,
    private val query: String,
    private val input: String,
) : suspend (CoroutineScope) -> Result<Any?> {
    // Kind 0 searches users by input; any other kind translates query.
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> {
        return if (kind.toInt() == 0) search() else translate()
    }

    private suspend fun search(): Result<Any?> {
        val token = session.getAuthToken()
            ?: return Result.failure(Exception("Not authenticated"))
        // Only a leading @ is dropped, then the text is trimmed, so "@ bob " becomes "bob" but "
        // @bob" becomes "@bob".
        val q = input.removePrefix("@").trim()

        return try {
            val response = session.apiService.searchUsers(token, q)
            if (!response.isSuccessful || response.body() == null) {
                return Result.failure(Exception(response.message()))
            }

            val raw = response.body()!!.string().trim()
            Log.d("GlobalChat", "searchUsers raw for '$q': $raw")
            val gson = session.gson
            // An array is parsed straight into a list and an object through its users field; a
            // null parse, null users or any other first character gives an empty successful list
            // rather than a failure.
            val list = when {
                raw.startsWith("[") -> gson.fromJson<List<UserSearchResult>>(
                    raw,
                    object : TypeToken<List<UserSearchResult>>() {}.type
                ) ?: return Result.success(emptyList<UserSearchResult>())

                raw.startsWith("{") -> gson.fromJson(raw, SearchUsersResponse::class.java)?.users
                    ?: return Result.success(emptyList<UserSearchResult>())

                else -> return Result.success(emptyList<UserSearchResult>())
            }
            Result.success(list)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("GlobalChat", "searchUsers error for '$input': ${e.message}", e)
            Result.failure(e)
        }
    }

    private suspend fun translate(): Result<Any?> {
        val token = session.getAuthToken()
            ?: return Result.failure(Exception("Not authenticated"))

        return try {
            val response = session.apiService.translateMessage(token, query, input)
            if (response.isSuccessful && response.body()?.status == "success") {
                val t = response.body()?.translated
                if (!t.isNullOrBlank()) {
                    return Result.success(t)
                }
            }
            Result.failure(Exception(response.body()?.message ?: "Translation failed"))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
