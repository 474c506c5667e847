/*
 * Runs one of two password-flow calls on the shared ApiClient service, chosen by kind, and returns
 * the call's result untyped; exceptions are not caught here.
 */
package unnamed

import com.melroza.gc365.api.ApiClient
import kotlinx.coroutines.CoroutineScope

class PasswordChangeTask(
    private val kind: Byte,
    private val identifier: String,
    private val secret: String,
    private val token: String,
) : suspend (CoroutineScope) -> Any? {
    // Kind 0 changes the password; any other kind verifies an OTP.
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val service = ApiClient.service
        return when (kind.toInt()) {
            0 -> service.changePassword(identifier, secret, token)
            else -> service.verifyOtp(token = token, identifier = identifier, otp = secret)
        }
    }
}
