/*
 * Turns SpeechRecognizer callbacks into call-screen updates: each one writes shared flags on the
 * activity, such as isTtsReady and callEnding, and sets the status text, the pulse ring and, on AI
 * calls, the orb. Partial results show a live subtitle and, once callEnding is set, can stop all
 * speech output when the user talks. Final results pick the best-scoring hypothesis, then
 * normalize, classify and show it, and launch a coroutine that sends it along with a snapshot of
 * pending events. Empty results and errors put the screen back to listening.
 */
package unnamed;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import com.melroza.gc365.ui.activities.CallActivity;
import com.melroza.gc365.util.AiCallHelper;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import com.melroza.gc365.util.VoiceTurnClassification;
import kotlin.text.Regex;

/**
 * SpeechRecognizer listener for the call screen.
 */
public final class VoiceRecognitionListener implements RecognitionListener {

    /**
     * Every callback reads and mutates this activity's fields, so all call state lives there
     * rather than in the listener.
     */
    public final CallActivity activity;

    public VoiceRecognitionListener(CallActivity activity) {
        this.activity = activity;
    }

    @Override public void onReadyForSpeech(Bundle params) {
        android.util.Log.d("CallActivity", "AI SpeechRecognizer ready");
        // isTtsReady is set true when the recognizer starts listening and cleared at end of
        // speech, on errors and on final results.
        activity.isTtsReady = true;
        // The status text changes only while the call is live, so a late callback cannot overwrite
        // an ending or ended screen.
        if (!activity.callEnding && activity.callActive && !activity.isCallEnded) {
            activity.binding.tvCallStatus.setText("🎙️ Listening... (Speak anytime)");
            if (activity.isAiCall()) {
                activity.binding.thinkingOrbView.setState(OrbState.LISTENING);
            }
        }
    }

    @Override public void onBeginningOfSpeech() {
        activity.isTtsReady = true;
        if (!activity.callEnding) {
            activity.binding.tvCallStatus.setText("🎙️ Listening to you...");
            if (activity.isAiCall()) {
                activity.binding.thinkingOrbView.setState(OrbState.LISTENING);
            }
        }
    }

    @Override public void onRmsChanged(float rmsdB) {
        if (activity.isAiCall() && !activity.callEnding) {
            activity.binding.thinkingOrbView.setState(OrbState.LISTENING);
            activity.binding.thinkingOrbView.setSpeechEnergy(rmsdB);
        }
        // The pulse runs only above 2.0 dB, so a reading of 1.5 is ignored and 3.0 animates the
        // ring.
        if (rmsdB > 2.0f && !activity.callEnding) activity.animatePulseRing();
    }
    @Override public void onEndOfSpeech() {
        android.util.Log.d("CallActivity", "Speech chunk end");
        activity.isTtsReady = false;
        activity.binding.tvCallStatus.setText("🧠 Thinking...");
        if (activity.isAiCall()) {
            activity.binding.thinkingOrbView.setSpeechEnergy(0f);
            activity.binding.thinkingOrbView.setState(OrbState.THINKING);
        }
    }
    @Override public void onBufferReceived(byte[] buffer) {}
    @Override public void onEvent(int eventType, Bundle params) {}

    @Override public void onError(int error) {
        activity.isTtsReady = false;
        android.util.Log.d("CallActivity", "Speech recognition error: " + error);
        if (activity.isAiCall()) {
            activity.binding.thinkingOrbView.setSpeechEnergy(0f);
            activity.binding.thinkingOrbView.setState(OrbState.IDLE);
        }
        // A retry is launched only when the activity is alive and the call is still active;
        // otherwise nothing happens beyond the reset above.
        if (!activity.isFinishing() && !activity.isDestroyed()
                && activity.callActive && !activity.callEnding && !activity.isCallEnded) {
            activity.binding.tvCallStatus.setText("🎙️ Listening... (Speak anytime)");
            // The retry coroutine receives the error code and runs in the activity's lifecycle
            // scope, so it is cancelled if the activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SpeechRetryCoroutineKt.speechRetryCoroutine(error, activity, continuation));
        }
    }

    @Override public void onPartialResults(Bundle p) {
        // Only the first hypothesis is used; a missing bundle, list or first entry yields an empty
        // string.
        ArrayList<String> m = p != null ? p.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION) : null;
        String partial = m != null && CollectionsKt.firstOrNull(m) != null ? StringsKt.trim((CharSequence) (String) CollectionsKt.firstOrNull(m)).toString() : "";
        partial = LocaleHelper.normalize(partial);

        if (!StringsKt.isBlank(partial)) {
            // Barge-in needs all three conditions: callEnding is set, the text has at least 3
            // characters, and more than 1200 ms have passed since aiStartTime. For example, "wait"
            // at 1500 ms passes, while "ok", or any text at 900 ms, does not.
            long aiIdleMs =
                    System.currentTimeMillis() - activity.aiStartTime;

            // Barge-in check.
            if (activity.callEnding
                    && partial.length() >= 3
                    && aiIdleMs > 1200) {

                android.util.Log.d(
                        "CallActivity",
                        "User spoken barge-in confirmed: "
                                + partial
                );

                // Speech output stops and callEnding is cleared, so later partials skip the
                // barge-in check until the flag is set again.
                SherpaTtsManager.stopAll();

                activity.resetSpeechEnergy();

                activity.callEnding = false;
            }

            // Show partial subtitle.
            if (activity.subtitlesEnabled) {
                // Partial subtitles pass true as the last argument, while final results pass
                // false.
                activity.showSubtitles(
                        "You",
                        partial,
                        null,
                        true
                );
            }
        }
    }
    @Override
    public void onResults(Bundle results) {

        // Cleared first so that it is false on every path, including the early returns below.
        activity.isTtsReady = false;

        List<String> matches =
                results != null
                        ? results.getStringArrayList(
                        SpeechRecognizer.RESULTS_RECOGNITION
                )
                        : null;

        String callLang = activity.aiLanguageCode;

        // 1. SELECT BEST

        String spoken = "";

        if (matches != null && !matches.isEmpty()) {

            if (matches.size() == 1) {

                spoken = StringsKt.trim((CharSequence) matches.get(0))
                        .toString();

            } else {

                // best starts as the first hypothesis, and a bestScore of -1 lets the first
                // non-blank candidate always replace it; if every candidate is blank, the trimmed
                // first entry stays.
                String best = StringsKt.trim((CharSequence) matches.get(0))
                        .toString();
                float bestScore = -1f;

                for (String raw : matches) {

                    String candidate =
                            StringsKt.trim((CharSequence) raw).toString();

                    if (StringsKt.isBlank(candidate)) {
                        continue;
                    }

                    // Splits on runs of whitespace and drops blank pieces to count words.
                    List<String> wordsList =
                            (List<String>) new Regex("\\s+")
                                    .split(candidate, 0);

                    List<String> words = new ArrayList<>();

                    for (String w : wordsList) {

                        if (!StringsKt.isBlank(w)) {
                            words.add(w);
                        }
                    }

                    // Score is 1.5 per word, plus 3 if the text is classified as English or the
                    // call language, plus 1 if it has at least 6 characters. For example, English
                    // "hello there" scores 3 + 3 + 1 = 7 and beats "hello" at 1.5 + 3 = 4.5.
                    float score =
                            words.size() * 1.5f;

                    VoiceTurnClassification cls =
                            AiCallHelper.classifyVoiceTurn(
                                    candidate,
                                    callLang
                            );

                    if (cls.isEnglish()
                            || cls.isSelectedLanguage()) {

                        score += 3.0f;
                    }

                    if (candidate.length() >= 6) {
                        score += 1.0f;
                    }

                    // The strict greater-than keeps the earlier candidate on a tie.
                    if (score > bestScore) {

                        bestScore = score;
                        best = candidate;
                    }
                }

                spoken = best;
            }
        }

        // 2. NORMALIZATION

        String rawSpoken = spoken;

        // Normalization happens after selection, so scoring sees the raw recognizer text;
        // rawSpoken keeps the pre-normalized form for the log.
        spoken =
                LocaleHelper.normalize(spoken);

        android.util.Log.d(
                "CallActivity",
                "AI user spoken text (best candidate): "
                        + spoken
                        + " from raw: "
                        + rawSpoken
                        + " matches: "
                        + matches
        );

        // 3. VALIDATE

        boolean hasSpeech =
                !StringsKt.isBlank(spoken);

        if (hasSpeech) {

            // Reclassified on the normalized text; this result sets the subtitle label and is
            // passed to the assistant.
            VoiceTurnClassification cls =
                    AiCallHelper.classifyVoiceTurn(
                            spoken,
                            activity.aiLanguageCode
                    );

            // English gets a fixed label; any other detection shows the detected language name in
            // parentheses.
            String langLabel =
                    cls.isEnglish()
                            ? "You (🇬🇧 English)"
                            : "You ("
                            + cls.getDetectedLangName()
                            + ")";

            // 4. SHOW SPOKEN TEXT

            if (activity.subtitlesEnabled) {

                activity.showSubtitles(
                        langLabel,
                        spoken,
                        null,
                        false
                );
            }

            if (activity.controlsLocked) {

                activity.runOnUiThread(
                        new CallUiUpdater(
                                activity,
                                (byte) 3
                        )
                );
            }

            langLabel =
                    cls.isEnglish()
                            ? "You (🇬🇧 English)"
                            : "You ("
                            + cls.getDetectedLangName()
                            + ")";

            activity.showSubtitles(
                    langLabel,
                    spoken,
                    null,
                    false
            );

            // 5. THINKING UI

            activity.binding.tvCallStatus.setText(
                    "🧠 Thinking..."
            );

            // 6. COPY PENDING EVENTS

            ArrayList events;

            // The list is copied under its own lock, so the coroutine works on a snapshot while
            // other threads keep changing the original.
            synchronized (activity.pendingEvents) {

                events = new ArrayList<>(
                        activity.pendingEvents
                );

            }

            // 7. SEND USER TURN
            String spokenText = spoken;
            // spokenText exists because spoken is reassigned above, and a lambda may only capture
            // effectively final locals.
            kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> speakCoroutine = (scope, continuation) -> ResetPasswordJobKt.startAiAssistant(
                    activity,
                    spokenText,
                    events,
                    cls,
                    continuation
            );

            // Launched in the lifecycle scope, so the turn is abandoned if the activity is
            // destroyed before it completes.
            BuildersKt.launch(
                    LifecycleOwnerKt.getLifecycleScope(
                            activity
                    ), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    speakCoroutine);
        }

        else {

            // no speech

            if (activity.isFinishing()
                    || activity.isDestroyed()) {

                return;
            }

            // With no speech, nothing restarts once the activity is closing or the call has
            // stopped; otherwise the status resets and postIfActive is called.
            if (!activity.callActive
                    || activity.callEnding
                    || activity.isCallEnded) {

                return;
            }

            activity.binding.tvCallStatus.setText(
                    "🎙️ Listening... (Speak anytime)"
            );

            activity.postIfActive();

        }
    }
}
