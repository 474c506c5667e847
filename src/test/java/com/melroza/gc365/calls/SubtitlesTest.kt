/*
 * Drives live subtitles through Robolectric's speech recognizer shadow. installSpeechRecognition
 * makes a recognizer available, picking a language in the subtitle menu starts one, and each
 * triggered result is looked for in the subtitle text once the main looper has run. The error path
 * checks that the screen starts a new recognizer instead of reusing the one that failed.
 */
package com.melroza.gc365.calls

import android.speech.SpeechRecognizer
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSpeechRecognizer
import java.util.concurrent.TimeUnit

/** Live subtitles, turned on by picking their language in the subtitle menu, show what the recognizer hears, and listening goes on after an error. */
@RunWith(RobolectricTestRunner::class)
class SubtitlesTest {
    @Test
    fun subtitlesShowRecognisedSpeechAndRecoverFromErrors() {
        installSpeechRecognition()
        val (call, _) = connectedCall()
        assertEquals(View.GONE, call.binding.layoutSubtitlePill.visibility)
        call.binding.btnSubtitles.performClick()
        tapOption("English")
        val recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer()

        // Partial results appear once the main looper runs the posted update.
        shadowOf(recognizer).triggerOnPartialResults(heard("see you"))
        ShadowLooper.idleMainLooper()
        assertEquals("see you", call.binding.tvSubtitleOriginal.text.toString())
        shadowOf(recognizer).triggerOnResults(heard("see you at six"))
        waitLive { call.binding.tvSubtitleOriginal.text.toString() == "see you at six" }

        // After a network error, 500 ms of looper time lets the screen's restart run; the latest
        // recognizer must then be a different instance.
        shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_NETWORK)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        val renewed = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        assertNotSame(recognizer, renewed)
        shadowOf(renewed).triggerOnPartialResults(heard("still here"))
        ShadowLooper.idleMainLooper()
        assertEquals("still here", call.binding.tvSubtitleOriginal.text.toString())

        // Picking Turn off subtitles from the same menu hides the pill again.
        call.binding.btnSubtitles.performClick()
        tapOption("Turn off subtitles")
        assertEquals(View.GONE, call.binding.layoutSubtitlePill.visibility)
        call.binding.btnEndCall.performClick()
    }
}
