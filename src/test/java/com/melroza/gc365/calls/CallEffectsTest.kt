/*
 * Tests the call screen's AR effects, its sound reactions and its voice changer. Calls come from
 * connectedCall or from ringFromFriend, which rings me from the friend's phone. Effects and sounds
 * are picked by the shown text of tiles in the sheet's GridLayout. Both phones share one device,
 * so signInAs switches who is acting. Audio is checked by reading the WebRtcManager's private
 * JavaAudioDeviceModule through reflection and passing a 960-byte frame at 48000 to its recorded
 * callback.
 */
package com.melroza.gc365.calls

import android.view.View
import android.widget.GridLayout
import com.melroza.gc365.R
import com.melroza.gc365.chat.signInAs
import com.melroza.gc365.main.shownTexts
import com.melroza.gc365.ui.activities.CallActivity
import com.melroza.gc365.webrtc.ArEffectsCatalog
import com.melroza.gc365.webrtc.FaceMeshTrackingManager
import com.melroza.gc365.webrtc.WebRtcManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.webrtc.audio.JavaAudioDeviceModule

/** The call screen's effects: AR filters over the video, the voice changer on the microphone. */
@RunWith(RobolectricTestRunner::class)
class CallEffectsTest {
    @Test
    fun arEffectFromSheetShowsOverlayAndTracksFace() {
        val (call, _) = connectedCall(video = true)
        call.binding.btnArWardrobe.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val grid = sheet.findViewById<GridLayout>(R.id.layoutArEffectsGrid)
        // The sheet shows one tile for each effect in the catalog.
        assertEquals(ArEffectsCatalog.INSTANCE.allEffects.size, grid.childCount)
        (0 until grid.childCount).map { grid.getChildAt(it) }.first { it.shownTexts().contains("Cinematic") }.performClick()

        assertEquals("filter_cinematic", call.selectedEffectId)
        assertEquals(View.VISIBLE, call.binding.ivArFilterLocal.visibility)
        assertNotNull(call.binding.ivArFilterLocal.drawable)
        // The local video sink becomes a FaceMeshTrackingManager, so camera frames go through face
        // tracking.
        assertTrue(call.webRtcManager!!.currentLocalSink is FaceMeshTrackingManager)

        sheet.findViewById<View>(R.id.btnResetArMask).performClick()
        assertEquals(View.GONE, call.binding.ivArFilterLocal.visibility)
        // Resetting hides the overlay and drops the face tracker.
        assertNull(call.faceTracker)
        call.binding.btnEndCall.performClick()
    }

    @Test
    fun effectFromTheOtherPhoneShowsBesideMine() {
        // ringFromFriend gives the friend's calling screen, my ringing call and the two accounts.
        val (caller, call, two) = ringFromFriend(video = true)
        call.binding.btnAcceptCall.performClick()
        fun CallActivity.pick(name: String) {
            binding.btnArWardrobe.performClick()
            val grid = ShadowDialog.getLatestDialog().findViewById<GridLayout>(R.id.layoutArEffectsGrid)
            (0 until grid.childCount).map { grid.getChildAt(it) }.first { it.shownTexts().contains(name) }.performClick()
        }
        call.pick("Cinematic")
        // The friend's screen is driven under the friend's session, and it waits until it has
        // connected before picking.
        signInAs(two.other, two.otherToken)
        waitLive { caller.binding.tvCallStatus.text.toString() == "Connected" }
        caller.pick("Cinematic")

        // My phone: their effect shows on the other view, and mine stays.
        signInAs(two.me, two.myToken)
        // The friend's effect arrives over the call and shows on my fullscreen view.
        waitLive { call.binding.ivArFilterFullscreen.drawable != null }
        assertNotNull(call.binding.ivArFilterLocal.drawable)
        call.binding.btnEndCall.performClick()
    }

    @Test
    fun soundReactionShowsItWasSentAndPlaysOnTheOtherPhone() {
        val (caller, call, two) = ringFromFriend()
        call.binding.btnAcceptCall.performClick()
        signInAs(two.other, two.otherToken)
        waitLive { caller.binding.tvCallStatus.text.toString() == "Connected" }
        signInAs(two.me, two.myToken)
        call.binding.btnVoiceChanger.performClick()
        val grid = ShadowDialog.getLatestDialog().findViewById<GridLayout>(R.id.layoutSoundReactionsGrid)
        val tile = (0 until grid.childCount).map { grid.getChildAt(it) }.first { it.shownTexts().contains("Air Horn") }
        // The tile needs a laid-out size before touchTap can hit it.
        waitLive { tile.width > 0 }
        tile.touchTap()
        waitLive { call.binding.tvPillNoticeText.text.toString().contains("You played Air Horn") }

        // Their phone: the reaction came over the data channel; it shows, and its clip plays into their call's audio.
        signInAs(two.other, two.otherToken)
        waitLive { caller.binding.tvPillNoticeText.text.toString().let { it.contains("Air Horn") && it.contains("Name ${two.me} sent") } }
        val device = WebRtcManager::class.java.getDeclaredField("audioDeviceModule").apply { isAccessible = true }.get(caller.webRtcManager) as JavaAudioDeviceModule
        // Each try passes a fresh zeroed frame, so any non-zero byte means the clip was mixed into
        // the friend's recorded audio; waitLive retries until the clip plays.
        waitLive { ByteArray(960).also { device.recorded(JavaAudioDeviceModule.AudioSamples(48000, 1, it)) }.any { it != 0.toByte() } }
        signInAs(two.me, two.myToken)
        call.binding.btnEndCall.performClick()
    }

    @Test
    fun chosenVoiceEffectChangesMicrophoneSamples() {
        val (call, _) = connectedCall()
        // A non-silent pattern: even bytes take index % 251 and odd bytes are 12, so byte 4 is 4
        // and byte 500 is 249. An effect that alters samples then changes the frame.
        val speech = ByteArray(960) { (if (it % 2 == 0) it % 251 else 12).toByte() }
        // The call's audio device (its WebRtcManager keeps it private) hands each recorded frame to the app's callback.
        val device = WebRtcManager::class.java.getDeclaredField("audioDeviceModule").apply { isAccessible = true }.get(call.webRtcManager) as JavaAudioDeviceModule
        // A copy is handed on, so speech stays untouched for the comparison and any change made in
        // place shows in the result.
        fun handOn() = speech.copyOf().also { device.recorded(JavaAudioDeviceModule.AudioSamples(48000, 1, it)) }
        // With no effect chosen, the callback leaves the frame unchanged.
        assertTrue(speech.contentEquals(handOn()))

        call.binding.btnVoiceChanger.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val grid = sheet.findViewById<GridLayout>(R.id.layoutSoundReactionsGrid)
        (0 until grid.childCount).map { grid.getChildAt(it) }.first { it.shownTexts().contains("Robot") }.performClick()
        assertEquals("Robot", call.binding.tvVoiceChangerLabel.text.toString())
        // Once Robot is chosen, the same frame comes back changed.
        assertFalse(speech.contentEquals(handOn()))
        call.binding.btnEndCall.performClick()
    }
}
