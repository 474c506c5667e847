/*
 * Every test calls start() before the app's network code runs. The first call in a sandbox starts
 * the StubServer and copies System.out into log. Every call points the gc365.* properties at that
 * server, and the first call for each new application resets the app singletons that would
 * otherwise keep an earlier application. code and sentBy read codes back out of log, and waitFor
 * drives the main looper while replies arrive.
 */
package com.melroza.gc365

import android.os.Looper
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.AppLockManager
import unnamed.MediaUploadManager

/**
 * The stand-in server, started once per Robolectric sandbox; ApiClient reads its address from
 * gc365.baseUrl when first loaded, the realtime socket from gc365.realtimeUrl, the AI skills'
 * sources from gc365.skillsBaseUrl and the AI providers from gc365.aiBaseUrl. The server's log
 * (where codes go) is kept for the tests.
 */
object TestServer {
    /**
     * Never cleared, so it holds every line printed since the server started, and lookups take the
     * latest match.
     */
    private val log = ByteArrayOutputStream()
    private val server: StubServer by lazy {
        val out = System.out
        System.setOut(PrintStream(object : OutputStream() {
            // Each byte goes to the real output and also into log under its lock, since server
            // threads print while tests read.
            override fun write(b: Int) { out.write(b); synchronized(log) { log.write(b) } }
            override fun write(b: ByteArray, off: Int, len: Int) { out.write(b, off, len); synchronized(log) { log.write(b, off, len) } }
        }, true))
        // Port 0 lets the system pick a free port; the chosen address is read back through baseUrl
        // and realtimeUrl.
        StubServer.start(0)
    }

    private var workManagerApp: Any? = null

    /**
     * The server, and for this test's application the test WorkManager: Robolectric runs none of
     * the manifest's providers, so the start-up provider that sets WorkManager up never runs.
     */
    fun start(): StubServer {
        val app = RuntimeEnvironment.getApplication()
        // Compared by identity. Each test gets a new application, so this block runs once per test
        // however often start is called.
        if (workManagerApp !== app) {
            workManagerApp = app
            // SynchronousExecutor runs the work's tasks on the calling thread instead of a pool.
            WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
            // The upload manager keeps the first application it meets (one a process on a device); each test has its own.
            // Its Lazy offers no setter, so the value goes into the Lazy's private field.
            MediaUploadManager.contextProvider.let { it.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(it, app) }
            // So does the app lock's prefs cache: a lock test's prefs would lock the screens of later tests.
            AppLockManager.cachedPrefs = null
        }
        // The properties are the JVM's, but a test in another sandbox (another graphics mode) has
        // its own TestServer and server: point them back at this sandbox's server for each test.
        System.setProperty("gc365.baseUrl", server.baseUrl())
        System.setProperty("gc365.realtimeUrl", server.realtimeUrl())
        System.setProperty("gc365.skillsBaseUrl", server.baseUrl() + "skills/")
        System.setProperty("gc365.aiBaseUrl", server.baseUrl())
        return server
    }

    /** The last code the server logged for this purpose and target. */
    fun code(purpose: String, target: String): String = sent(purpose, target).groupValues[2]

    /** How the server sent that code: "email ..." or "sms ...". */
    fun sentBy(purpose: String, target: String): String = sent(purpose, target).groupValues[1]

    private fun sent(purpose: String, target: String): MatchResult {
        val text = synchronized(log) { log.toString() }
        // Regex.escape keeps the + and . in targets literal. For a line "OTP LOGIN for u1 sent by
        // sms to +919000000042: 123456", group 1 is "sms to +919000000042" and group 2 is
        // "123456". last() throws when nothing matched.
        return Regex("OTP $purpose for ${Regex.escape(target)} .*sent by (.*): (\\d+)").findAll(text).last()
    }

    /** Runs the main looper until the condition holds (network calls finish on other threads). */
    fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Idling first lets callbacks posted by other threads run before each check.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // The condition is always checked at least once, and the deadline is only tested after
            // a failed check.
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
            Thread.sleep(20)
        }
    }
}
