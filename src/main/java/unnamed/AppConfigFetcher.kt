package unnamed

import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.AppConfigResponse

class AppConfigFetcher {
    suspend fun invoke(): AppConfigResponse? {
        return try {
            val response = ApiClient.service.getAppConfig()
            // The shared config in JsonParser is only replaced on a successful reply, so an error
            // keeps the earlier value.
            if (response.isSuccessful && response.body()?.status == "success") {
                JsonParser.appConfig = response.body()!!
                JsonParser.appConfig
            } else {
                null
            }
        } catch (e: Exception) {
            // Network and parse errors give null, the same result as a failed reply.
            null
        }
    }
}
