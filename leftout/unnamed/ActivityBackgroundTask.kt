// Left out of the build from src/main/java/unnamed/ActivityBackgroundTask.kt: kind 0 (voicemail check) needs webrtc.CallAiAssistant, which exists nowhere, and no code builds ActivityBackgroundTask with kind 0 (FA)
import com.melroza.gc365.webrtc.CallAiAssistant
            0 -> { // VOICEMAIL CHECK
                val activity = target as CallActivity

                // ── Voicemail after a 45-second unanswered timeout ──────────────────
                delay(45000L)
                // Either flag set means the call was picked up or handled during the wait, so
                // nothing more happens.
                if (!activity.callActive && !activity.defaultSpeakerOn) {
                    if (activity.isAiCall) {
                        activity.runOnUiThread {
                            activity.binding.tvCallStatus.text = "No Answer"
                            activity.binding.tvCallStatus.setTextColor(Color.parseColor("#FF6B9D"))
                        }
                        // Leaves "No Answer" visible for 3 seconds, then re-checks because the
                        // call may have been answered meanwhile.
                        delay(3000L)
                        if (!activity.callActive && !activity.defaultSpeakerOn) {
                            activity.endCall("missed")
                        }
                    } else {
                        // isRecognitionRunning guards against starting a second voicemail flow
                        // while one is already running.
                        if (!activity.callActive && !activity.defaultSpeakerOn && !activity.isRecognitionRunning) {
                            activity.isRecognitionRunning = true
                            activity.logCallEvent("VOICEMAIL", "Call unanswered after 45s timeout. Starting voicemail flow.")
                            activity.runOnUiThread {
                                activity.binding.tvCallStatus.text = "No Answer"
                            }
                            // Kept in activity.aiAssistant after the prompt starts so the activity
                            // holds a reference to the running assistant.
                            val assistant = CallAiAssistant(activity, activity.repository)
                            assistant.speakVoicemailPrompt(
                                activity.lastStatus,
                                activity.callerName,
                                {
                                    // Every callback clears isRecognitionRunning so a later check
                                    // is not blocked by a finished flow.
                                    activity.isRecognitionRunning = false
                                    activity.logCallEvent("VOICEMAIL", "Voicemail downloaded successfully. Ending as missed call.")
                                    activity.runOnUiThread {
                                        activity.binding.tvCallStatus.text = "Voicemail Sent"
                                        activity.binding.tvCallStatus.setTextColor(Color.parseColor("#00FFCC"))
                                        activity.endCall("voicemail")
                                    }
                                },
                                { _ ->
                                    activity.isRecognitionRunning = false
                                    activity.logCallEvent("VOICEMAIL", "Voicemail flow failed.")
                                    // Failure ends the call as "missed", not "voicemail", so a
                                    // failed recording is not reported as sent.
                                    activity.endCall("missed")
                                },
                                {
                                    activity.isRecognitionRunning = false
                                }
                            )
                            activity.aiAssistant = assistant
                        }
                    }
                }
            }
