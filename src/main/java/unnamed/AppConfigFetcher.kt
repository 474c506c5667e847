package unnamed

import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.AppConfigResponse

class AppConfigFetcher {
    companion object {
        /** The last app config the server sent; replaced only by a successful reply. */
        @JvmStatic
        var appConfig: AppConfigResponse? = null
    }

    suspend fun invoke(): AppConfigResponse? {
        return try {
            val response = ApiClient.service.getAppConfig()
            // The shared appConfig is only replaced on a successful reply, so an error
            // keeps the earlier value.
            if (response.isSuccessful && response.body()?.status == "success") {
                appConfig = response.body()!!
                appConfig
            } else {
                null
            }
        } catch (e: Exception) {
            // Network and parse errors give null, the same result as a failed reply.
            null
        }
    }
}
