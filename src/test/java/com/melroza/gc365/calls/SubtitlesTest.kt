package com.melroza.gc365.calls

import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSpeechRecognizer
import java.util.concurrent.TimeUnit

/** Live subtitles in a call show what the recognizer hears, and listening goes on after an error. */
@RunWith(RobolectricTestRunner::class)
class SubtitlesTest {
    private fun heard(text: String) = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text)) }

    @Test
    fun subtitlesShowRecognisedSpeechAndRecoverFromErrors() {
        val app = RuntimeEnvironment.getApplication()
        // The phone's speech recognition service.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(RecognitionService.SERVICE_INTERFACE),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "com.example.speech"; name = "Recognizer" } })
        val (call, _) = connectedCall()
        call.binding.btnSubtitles.performClick()
        val recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer()

        shadowOf(recognizer).triggerOnPartialResults(heard("see you"))
        ShadowLooper.idleMainLooper()
        assertEquals("see you", call.binding.tvSubtitleOriginal.text.toString())
        shadowOf(recognizer).triggerOnResults(heard("see you at six"))
        waitLive { call.binding.tvSubtitleOriginal.text.toString() == "see you at six" }

        shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_NETWORK)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        val renewed = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        assertNotSame(recognizer, renewed)
        shadowOf(renewed).triggerOnPartialResults(heard("still here"))
        ShadowLooper.idleMainLooper()
        assertEquals("still here", call.binding.tvSubtitleOriginal.text.toString())
        call.binding.btnEndCall.performClick()
    }
}
