/*
 * Checks under Robolectric that launching SplashActivity with a MAIN intent leads to AuthActivity.
 * The test starts TestServer, then builds and sets up the splash. It lets 3,100 ms of main-looper
 * time pass, so work the splash posted with a shorter delay runs. It then compares the class name
 * of the next activity the splash started with AuthActivity.
 */
package com.melroza.gc365.ui

import android.content.Intent
import com.melroza.gc365.TestServer
import com.melroza.gc365.ui.activities.AuthActivity
import com.melroza.gc365.ui.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** The launcher's splash hands over to sign-in when no session is stored. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun splashOpensSignInWithoutSession() {
        TestServer.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        ShadowLooper.idleMainLooper(3_100, java.util.concurrent.TimeUnit.MILLISECONDS)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, next.component?.className)
    }
}
