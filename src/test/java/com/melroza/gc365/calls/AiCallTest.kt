/*
 * Robolectric tests of the AI assistant in calls and of outgoing calls nobody answers. An AI call
 * starts from the calls tab by picking "GlobalAI" in the new-call dialog, or from GlobalAI's chat
 * or profile through a set-up sheet for language and voice. Recognised speech is injected through
 * ShadowSpeechRecognizer, and what the app says is read with spokenAloud. Unanswered calls advance
 * the main looper by 45 s. They then check the end signal the friend receives and, when the call
 * is missed, the local call log.
 */
package com.melroza.gc365.calls

import android.app.Activity
import android.view.View
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.ui.activities.CallActivity
import com.melroza.gc365.ui.activities.UserProfileActivity
import com.melroza.gc365.util.AiCallHelper
import com.melroza.gc365.chat.TwoAccounts
import com.melroza.gc365.chat.friendWrote
import com.melroza.gc365.chat.openChatFromRow
import com.melroza.gc365.community.latestDialog
import com.melroza.gc365.community.tapText
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.main.openTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSpeechRecognizer
import java.util.concurrent.TimeUnit

/**
 * The AI assistant in calls: it answers a spoken sentence; an outgoing call nobody answers for 45 s
 * takes a voicemail, or ends as missed where the phone can't record one.
 */
@RunWith(RobolectricTestRunner::class)
class AiCallTest {
    @Test
    fun aiCallAnswersRecognisedSentenceAloud() {
        val app = RuntimeEnvironment.getApplication()
        SignIn.signedIn(app)
        // A speech recognizer has to be available before the call starts, so the call can listen.
        installSpeechRecognition()
        // The assistant's model provider, as the app's AI settings name it: the stand-in's chat completions.
        app.getSharedPreferences("GlobalChatPrefs", 0).edit().putString("nemotron_api_keys", "test-key")
            .putString("nemotron_invoke_url", TestServer.start().baseUrl() + "v1/chat/completions").apply()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openTab(R.id.tabCalls, 1)
        main.findViewById<View>(R.id.fabNewCall).touchTap()
        pickDialogItem("GlobalAI")
        val call = main.openStartedCall()
        // The AI call shows Connected right away, with no ringing.
        assertEquals("Connected", call.binding.tvCallStatus.text.toString())

        // triggerOnResults hands the phrase to the call as if it had been heard.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard("how far is the moon"))
        // The expected reply quotes the sentence and counts its 5 words.
        waitLive { spokenAloud().contains("You said \"how far is the moon\" (5 words).") }
        call.binding.btnEndCall.performClick()
    }

    @Test
    fun languagePickedDuringAiCallIsSetAndAnnounced() {
        SignIn.signedIn(RuntimeEnvironment.getApplication())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openTab(R.id.tabCalls, 1)
        main.findViewById<View>(R.id.fabNewCall).touchTap()
        pickDialogItem("GlobalAI")
        val call = main.openStartedCall()
        call.binding.btnAiCallLanguage.performClick()
        val sheet = latestDialog()
        sheet.tapText("Spanish")
        // Starting from the sheet applies the picked language to the call already running.
        sheet.findViewById<View>(R.id.btnStartAiCall).performClick()
        assertEquals("Spanish", call.binding.tvAiCallLanguageText.text.toString())
        waitLive { call.binding.tvPillNoticeText.text.startsWith("Language set to Spanish") }
        call.binding.btnEndCall.performClick()
    }

    /** In the AI call set-up sheet I pick Spanish and the male voice and start: the call screen gets both. */
    private fun startSetUpCall(from: Activity) {
        val sheet = latestDialog()
        sheet.tapText("Spanish")
        sheet.findViewById<View>(R.id.btnSetupVoiceMale).performClick()
        sheet.findViewById<View>(R.id.btnStartAiCall).performClick()
        val call = from.openStartedCall()
        assertEquals("Spanish", call.binding.tvAiCallLanguageText.text.toString())
        // Spanish maps to the language code "es".
        assertEquals("es", call.aiLanguageCode)
        // The voice gender is checked both as stored for the call and in the persona built from
        // it.
        assertEquals("male", AiCallHelper.getCallVoiceGender(call))
        assertEquals("male", AiCallHelper.getVoicePersona(call).gender.lowercase())
        call.binding.btnEndCall.performClick()
    }

    @Test
    fun aiChatCallStartsWithThePickedLanguageAndVoice() {
        friendWrote()
        val chat = openChatFromRow("GlobalAI", shown = null)
        chat.findViewById<View>(R.id.btnChatVoiceCall).performClick()
        startSetUpCall(chat)
    }

    @Test
    fun aiProfileCallStartsWithThePickedLanguageAndVoice() {
        friendWrote()
        val chat = openChatFromRow("GlobalAI", shown = null)
        chat.findViewById<View>(R.id.chatHeaderBar).performClick()
        // Tapping the header starts UserProfileActivity; the shadow's next started intent builds
        // it.
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        profile.findViewById<View>(R.id.btnActionViewProfile).performClick()
        startSetUpCall(profile)
    }

    /** I call the friend from our chat and nobody answers for 45 seconds. */
    private fun unansweredCall(two: TwoAccounts): CallActivity {
        val chat = openChatFromRow("hi from ${two.other}")
        chat.findViewById<View>(R.id.btnChatVoiceCall).performClick()
        val call = chat.openStartedCall()
        // Waiting until the friend's token sees the call's offer means the call is ringing before
        // time moves.
        awaitSignal(two.otherToken, call.callId, "offer")
        // Idling the main looper 45 s ahead runs its delayed tasks for that span, so the no-answer
        // timeout fires without real waiting.
        ShadowLooper.idleMainLooper(45, TimeUnit.SECONDS)
        return call
    }

    @Test
    fun unansweredCallEndsAsMissedAfter45Seconds() {
        val two = friendWrote()
        val call = unansweredCall(two)
        waitLive { call.isFinishing }
        // The friend receives an end signal whose status is missed.
        assertEquals("missed", awaitSignal(two.otherToken, call.callId, "end").status)
        // Exactly one outgoing missed entry for the friend must be logged, so the call isn't
        // logged twice.
        waitLive { callLogCount(call, "target_username = ? AND status = 'missed' AND direction = 'outgoing'", two.other) == 1 }
    }

    @Test
    fun unansweredCallTakesVoicemailForTheCallee() {
        // With a recognizer present, the unanswered call takes a voicemail instead of ending as
        // missed.
        installSpeechRecognition()
        val two = friendWrote()
        val call = unansweredCall(two)

        waitLive { spokenAloud().any { it.orEmpty().contains("Name ${two.other} can't take your call right now") } }
        // After the prompt the assistant records the caller's message and leaves it in the callee's chat.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard("call me back tonight"))
        // The friend's messages from me are fetched with the friend's token; runBlocking waits for
        // the suspend call, and the wait repeats until the voicemail message is there.
        TestServer.waitFor { runBlocking { ApiClient.service.fetchMessages(two.otherToken, two.me).body()!! }.any { it.message == "🎙️ Voicemail: call me back tonight" } }
        // The end signal of this call has voicemail as its status, not missed.
        assertEquals("voicemail", awaitSignal(two.otherToken, call.callId, "end").status)
        assertTrue(call.isFinishing)
    }
}
