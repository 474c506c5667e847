/*
 * startServer runs before each test, so ApiClient, loaded on the first use of gson or service,
 * reads this server's address. The first test checks Boolean parsing of responses without making
 * any request. The second walks one account from registration through to its profile.
 */
package com.melroza.gc365.api

import com.melroza.gc365.TestServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The api package's JSON rules and its sign-up and sign-in calls through ApiClient, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ApiServiceTest {
    private val gson get() = ApiClient.gson
    private val service get() = ApiClient.service

    @Before
    fun startServer() {
        TestServer.start()
    }

    @Test
    fun flagsReadInEveryFormTheServerSends() {
        // JSON true, the numbers 1 and 2, and the strings "1", "true" and "TRUE" read as true. The
        // loop below shows that "yes", null, arrays and objects read as false, like 0.
        for (flag in listOf("true", "1", "2", "\"1\"", "\"true\"", "\"TRUE\"")) {
            val response = gson.fromJson("{\"has_phone\":$flag}", StandardResponse::class.java)
            assertEquals(flag, true, response.hasPhone)
        }
        for (flag in listOf("false", "0", "\"0\"", "\"yes\"", "null", "[1]", "{}")) {
            val response = gson.fromJson("{\"has_phone\":$flag}", StandardResponse::class.java)
            assertEquals(flag, false, response.hasPhone)
        }
        // is_vip is judged through isTruthy, where 1 counts and 2 does not, unlike has_phone
        // above.
        assertTrue(isTruthy(gson.fromJson("{\"is_vip\":1}", AuthResponse::class.java).isVip))
        assertFalse(isTruthy(gson.fromJson("{\"is_vip\":2}", AuthResponse::class.java).isVip))
    }

    @Test
    fun signUpVerifyAndSignIn() = runBlocking {
        val signup = service.register(
            RegisterRequest("Asha Rao", "asha_api", "asha.api@example.com", "secret123", "India", "+91", "", "2000-01-01", false)
        )
        assertEquals("success", signup.body()?.status)
        // Registration answers success but gives no token yet.
        assertEquals(null, signup.body()?.authToken)

        val code = TestServer.code("SIGNUP_EMAIL", "asha.api@example.com")
        // The wrong code is picked so that it differs from the real one, whatever the real one is.
        val wrongCode = if (code == "111111") "222222" else "111111"
        assertEquals("error", service.verifyEmailOtp(type = "SIGNUP_EMAIL", email = "asha.api@example.com", otp = wrongCode).body()?.status)
        assertEquals("success", service.verifyEmailOtp(type = "SIGNUP_EMAIL", email = "asha.api@example.com", otp = code).body()?.status)

        assertEquals("error", service.login(LoginRequest("asha_api", "wrong-password")).body()?.status)
        val login = service.login(LoginRequest("asha_api", "secret123")).body()
        assertEquals("success", login?.status)
        // The token may come under either authToken or token.
        val token = login?.authToken ?: login?.token
        assertNotNull(token)
        assertEquals("Asha Rao", service.getProfile(token!!).body()?.fullName)
    }
}
