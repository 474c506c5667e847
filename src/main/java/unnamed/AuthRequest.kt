package unnamed

import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.ApiService

// Suspending API call chosen by callType, made with two string arguments
class AuthRequest(private val callType: Byte, private val firstParam: String, private val secondParam: String) {

    // Executes the API request based on the predefined mapping
    suspend fun execute(): Any? {
        // Only codes 11 and higher catch exceptions and return null. Codes 0 to 10 let a failure
        // from the service reach the caller.
        return when (callType) {
            0.toByte() -> ApiClient.service.blockUser(firstParam, secondParam)
            1.toByte() -> ApiClient.service.syncCommunityMetrics(firstParam, secondParam)
            2.toByte() -> ApiClient.service.toggleFollow(firstParam, secondParam)
            // Codes 3, 5 and 7 make the same email OTP request, and codes 6 and 8 make the same
            // phone request. Changing one of these codes leaves its duplicates as they are.
            3.toByte() -> ApiClient.service.requestPasswordOtp(firstParam, secondParam, method = "email")
            4.toByte() -> ApiClient.service.getMaskedEmail(firstParam, secondParam)
            5.toByte() -> ApiClient.service.requestPasswordOtp(firstParam, secondParam, method = "email")
            6.toByte() -> ApiClient.service.requestPasswordOtp(firstParam, secondParam, method = "phone")
            7.toByte() -> ApiClient.service.requestPasswordOtp(firstParam, secondParam, method = "email")
            8.toByte() -> ApiClient.service.requestPasswordOtp(firstParam, secondParam, method = "phone")
            9.toByte() -> ApiClient.service.getUserPosts(firstParam, secondParam)
            10.toByte() -> ApiClient.service.getSocialUserProfile(firstParam, secondParam)
            // Code 11 repeats code 9 but returns null on an exception. Code 12 and every higher
            // code do the same for code 10's profile call.
            11.toByte() -> try { ApiClient.service.getUserPosts(firstParam, secondParam) } catch (e: Exception) { null }
            else -> try { ApiClient.service.getSocialUserProfile(firstParam, secondParam) } catch (e: Exception) { null }
        }
    }
}
