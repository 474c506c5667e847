/*
 * Drives the ongoing-call notification end to end. After a call connects, the test takes the start
 * intent the app sent to CallForegroundService and builds the service with it. It then feeds each
 * notification button's saved intent back into that same service and checks the call screen's mute
 * label. It also checks that ending the call reaches the other account as a completed end signal.
 */
package com.melroza.gc365.calls

import com.melroza.gc365.webrtc.CallForegroundService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The ongoing-call notification's Mute and End buttons act on the running call. */
@RunWith(RobolectricTestRunner::class)
class CallNotificationTest {
    @Test
    fun notificationMuteTogglesMicAndEndEndsCall() {
        val (call, two) = connectedCall()
        val app = RuntimeEnvironment.getApplication()
        // Drains started services until the call start one appears, and drops the earlier ones; if
        // none is left, the sequence ends and first throws.
        val start = generateSequence { shadowOf(app).nextStartedService }.first { it.action == CallForegroundService.ACTION_START_CALL }
        // One start command with startId 1 posts the ongoing notification that the taps below
        // read.
        val service = Robolectric.buildService(CallForegroundService::class.java, start).create().startCommand(0, 1)
        fun tap(label: String) {
            // The notification is read afresh on each tap, because after Mute the same button is
            // found by the title Unmute.
            val shown = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).getNotification(CallForegroundService.NOTIFICATION_ID)
            val action = shown.actions.first { it.title == label }
            // The action's PendingIntent carries a saved intent, which is delivered as a new start
            // command to the same service instance.
            service.withIntent(shadowOf(action.actionIntent).savedIntent).startCommand(0, 2)
        }

        tap("Mute")
        assertEquals("Unmute", call.binding.tvMuteLabel.text.toString())
        tap("Unmute")
        assertEquals("Mute", call.binding.tvMuteLabel.text.toString())

        tap("End Call")
        assertTrue(call.isFinishing)
        assertEquals("completed", awaitSignal(two.otherToken, call.callId, "end").status)
    }
}
