/*
 * Turns a call-screen action id into the matching change on a CallActivity. Each CallActionHandler
 * holds the activity and one byte id, and invoke() runs the branch for that id. Most branches read
 * live state from the activity, such as call type, audio route, camera flags, premium status and
 * binding views. They then call back into the activity or its webRtcManager, restyle the affected
 * button and show a toast. Toasts go through ErrorNotifier while the activity is alive and fall
 * back to a plain application-context Toast once it is finishing or destroyed. Some branches build
 * bottom sheets or dialogs on the spot, and several hand work on to CallUiUpdater, WebRtcCallback
 * or another CallActionHandler, each with its own id.
 */
package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melroza.gc365.R
import com.melroza.gc365.ui.activities.CallActivity
import com.melroza.gc365.webrtc.DualCameraCapturer
import com.melroza.gc365.webrtc.VoiceEffect
import kotlinx.coroutines.launch

/**
 * Implements () -> Unit so an instance can be passed wherever a plain function is expected, as
 * branch 9 does with animateOutReveal. The only state is the activity and the id. Every invoke
 * rereads what it needs from the activity, so the same instance can be run more than once and
 * always acts on the current call state.
 */
class CallActionHandler(val activity: CallActivity, val actionId: Byte) : () -> Unit {
    override fun invoke() {
            // Every byte from 0 through 26 has its own branch, so only values outside that range,
            // such as a negative byte or 27, reach the final else. Branches 5 and 6 make the same
            // call, and so do 4 and the non-AI path of 16.
            when(actionId) {
                15.toByte() -> {
                    // Where a branch plays the tap sound, it does so before any check, so the
                    // sound is heard even when the branch later returns early with only a toast.
                    SoundEffectsManager.getInstance(activity).playSound("tap", false)
                    activity.toggleControls()
                }
                
                16.toByte() -> {
                    SoundEffectsManager.getInstance(activity).playSound("tap", false)
                    // In AI calls this branch shows or hides the transcript pill itself; in other
                    // calls it opens the subtitle menu, the same as id 4.
                    if (activity.isAiCall()) {
                        // The pill's visibility is the only state read here, and the button
                        // background, tint and label colour are rewritten on each tap to match
                        // whichever state the tap produces.
                        val isCurrentlyVisible = activity.binding.layoutSubtitlePill.visibility == View.VISIBLE
                        if (isCurrentlyVisible) {
                            activity.binding.layoutSubtitlePill.visibility = View.GONE
                            activity.binding.btnBottomSubtitles.setBackgroundResource(R.drawable.bg_call_btn_circle)
                            activity.binding.btnBottomSubtitles.imageTintList = android.content.res.ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.call_icon_tint))
                            activity.binding.tvBottomSubtitlesLabel.setTextColor(ContextCompat.getColor(activity, R.color.call_text_secondary))
                            // This toast pattern repeats through the file. While the activity is
                            // alive, ErrorNotifier shows the message. Once it is finishing or
                            // destroyed, a plain Toast on the application context is tried
                            // instead, and any exception from it is swallowed so a late tap does
                            // not throw out of invoke.
                            if (activity.isFinishing || activity.isDestroyed) {
                                try { Toast.makeText(activity.applicationContext, "Transcript hidden", Toast.LENGTH_SHORT).show() } catch (ignored: Exception) {}
                            } else {
                                ErrorNotifier.showToast(activity, "Transcript hidden", ToastType.INFO)
                            }
                        } else {
                            activity.binding.layoutSubtitlePill.visibility = View.VISIBLE
                            // Alpha is set back to fully opaque, so a pill left partly transparent
                            // shows fully again when made visible.
                            activity.binding.layoutSubtitlePill.alpha = 1.0f
                            activity.binding.btnBottomSubtitles.setBackgroundResource(R.drawable.bg_call_btn_active_blue)
                            activity.binding.btnBottomSubtitles.imageTintList = android.content.res.ColorStateList.valueOf(Color.WHITE)
                            activity.binding.tvBottomSubtitlesLabel.setTextColor(ContextCompat.getColor(activity, R.color.call_timer_accent))
                            if (activity.isFinishing || activity.isDestroyed) {
                                try { Toast.makeText(activity.applicationContext, "Transcript visible", Toast.LENGTH_SHORT).show() } catch (ignored: Exception) {}
                            } else {
                                ErrorNotifier.showToast(activity, "Transcript visible", ToastType.INFO)
                            }
                        }
                    } else {
                        activity.showSubtitleMenu()
                    }
                }
                // Plays the tap sound, then leaves the mute state and its display to toggleMute.
                17.toByte() -> {
                    SoundEffectsManager.getInstance(activity).playSound("tap", false)
                    activity.toggleMute()
                }
                18.toByte() -> {
                    SoundEffectsManager.getInstance(activity).playSound("tap", false)
                    // A null here means there is no preferred external device, and each cycle
                    // below then only moves between earpiece and speaker.
                    val preferredDevice = activity.getPreferredAudioDevice()
                    
                    // In AI calls with a preferred device, EARPIECE goes to SPEAKER, SPEAKER goes
                    // to that device, and the device or any other route falls back to EARPIECE.
                    // Without a preferred device, SPEAKER goes to EARPIECE and every other route
                    // goes to SPEAKER.
                    if (activity.isAiCall()) {
                        val currentRoute = activity.audioRoute
                        if (preferredDevice != null) {
                            when (currentRoute) {
                                AudioRoute.EARPIECE -> activity.setAudioRoute(AudioRoute.SPEAKER)
                                AudioRoute.SPEAKER -> activity.setAudioRoute(preferredDevice)
                                else -> activity.setAudioRoute(AudioRoute.EARPIECE)
                            }
                        } else {
                            if (currentRoute == AudioRoute.SPEAKER) {
                                activity.setAudioRoute(AudioRoute.EARPIECE)
                            } else {
                                activity.setAudioRoute(AudioRoute.SPEAKER)
                            }
                        }
                    } else if (activity.isVideoCall) {
                        if (preferredDevice != null) {
                            if (activity.audioRoute == AudioRoute.SPEAKER) {
                                activity.setAudioRoute(preferredDevice)
                            } else {
                                activity.setAudioRoute(AudioRoute.SPEAKER)
                            }
                        } else {
                            // Video calls without an external route stay on the speaker
                            activity.setAudioRoute(AudioRoute.SPEAKER)
                            if (activity.isFinishing || activity.isDestroyed) {
                                try { Toast.makeText(activity.applicationContext, "Speaker is active for video call", Toast.LENGTH_SHORT).show() } catch (ignored: Exception) {}
                            } else {
                                ErrorNotifier.showToast(activity, "Speaker is active for video call", ToastType.INFO)
                            }
                        }
                    } else {
                        // Normal voice calls retain standard routes
                        val currentRoute = activity.audioRoute
                        // Same cycle as the AI branch. For example, with a device preferred, a
                        // press while on EARPIECE gives SPEAKER, the next press gives the device,
                        // and the one after that gives EARPIECE.
                        if (preferredDevice != null) {
                            when (currentRoute) {
                                AudioRoute.EARPIECE -> activity.setAudioRoute(AudioRoute.SPEAKER)
                                AudioRoute.SPEAKER -> activity.setAudioRoute(preferredDevice)
                                else -> activity.setAudioRoute(AudioRoute.EARPIECE)
                            }
                        } else {
                            if (currentRoute == AudioRoute.SPEAKER) {
                                activity.setAudioRoute(AudioRoute.EARPIECE)
                            } else {
                                activity.setAudioRoute(AudioRoute.SPEAKER)
                            }
                        }
                    }
                }
                6.toByte() -> {
                    activity.showAiVoiceGenderReveal()
                }
                20.toByte() -> {
                    // runOnUiThread runs the updater at once when already on the main thread and
                    // posts it otherwise. The id given to CallUiUpdater selects its work.
                    activity.runOnUiThread(CallUiUpdater(activity, 0))
                }
                24.toByte() -> {
                    // Nothing happens when there is no webRtcManager. The outcome of creating the
                    // answer goes to WebRtcCallback with id 2.
                    activity.webRtcManager?.createAnswer(WebRtcCallback(activity, 2))
                }
                21.toByte() -> {
                    // The UI update is run or posted first. The upload then runs in a coroutine on
                    // the activity's lifecycleScope, so it is cancelled if the activity is
                    // destroyed before it completes.
                    activity.runOnUiThread(CallUiUpdater(activity, 24))
                    activity.lifecycleScope.launch {
                        activity.uploadCapturedMediaToBackend()
                    }
                }
                8.toByte() -> {
                    // Ids 7 and 8 differ only in the persona string they pass: "male" for 7 and
                    // "female" here.
                    activity.applyVoicePersona("female")
                }
                // Ids 12 and 13 both end the call and differ only in the reason string:
                // "completed" here and "declined" for 13.
                12.toByte() -> {
                    // End Call
                    activity.endCall("completed")
                }
                13.toByte() -> {
                    // Decline / Reject Call
                    activity.endCall("declined")
                }
                // Starts the call through the activity; this branch adds no sound, toast or state
                // of its own.
                14.toByte() -> {
                    activity.startCall()
                }
                19.toByte() -> {
                    activity.showLanguagePicker()
                }
                11.toByte() -> {
                    activity.setInCallChatVisible(null)
                }
                10.toByte() -> {
                    // Dual Camera Mode Toggle
                    if (!activity.isVideoCall) {
                        // Outside a video call, dual camera mode is never touched; the tap only
                        // shows why, then returns.
                        if (activity.isFinishing || activity.isDestroyed) {
                            try { Toast.makeText(activity.applicationContext, "Dual Camera mode is available during video calls", Toast.LENGTH_SHORT).show() } catch (ignored: Exception) {}
                        } else {
                            ErrorNotifier.showToast(activity, "Dual Camera mode is available during video calls", ToastType.INFO)
                        }
                        return
                    }
                    // With no webRtcManager there is no media session to change, so the tap is
                    // dropped without a toast.
                    val webRtc = activity.webRtcManager ?: return
                    val isPremium = activity.repository.isPremium()
                    val currentlyDual = activity.isDualCamera

                    // Enabling checks two things in order: first that both front and rear cameras
                    // exist, then that they can run at the same time. The first failure shows a
                    // warning toast and the second shows a dialog pointing to Flip. Either one
                    // returns before any camera change.
                    if (!currentlyDual) {
                        if (!webRtc.isDualCameraSupported()) {
                            if (activity.isFinishing || activity.isDestroyed) {
                                try { Toast.makeText(activity.applicationContext, "\u26a0\ufe0f Device does not have both front & rear cameras", Toast.LENGTH_SHORT).show() } catch (ignored: Exception) {}
                            } else {
                                ErrorNotifier.showToast(activity, "\u26a0\ufe0f Device does not have both front & rear cameras", ToastType.WARNING)
                            }
                            return
                        }
                        if (!webRtc.hasHardwareConcurrentCameras()) {
                            // A theme id of 0 makes the builder resolve the default alert dialog
                            // theme from the activity.
                            androidx.appcompat.app.AlertDialog.Builder(activity, 0)
                                .setTitle("Dual Video Unavailable")
                                .setMessage("Dual video is not supported on this device. Use Flip to switch cameras.")
                                .setPositiveButton("OK", null)
                                .show()
                            return
                        }
                        // The capturer draws into rendererRemoteVideo while the controls are
                        // visible and into rendererLocalVideo otherwise, the same choice that the
                        // camera-on path of id 0 makes.
                        val renderer = (if (activity.isControlsVisible) activity.binding.rendererRemoteVideo else activity.binding.rendererLocalVideo)
                        // Dual mode starts as a 50/50 split. Premium status goes in as isVIP and
                        // is also passed, together with the manager, to DualCameraReadyCallback.
                        webRtc.enableDualCamera(
                            enable = true,
                            isVIP = isPremium,
                            layout = DualCameraCapturer.DualCamLayout.SPLIT_50_50,
                            surfaceRenderer = renderer,
                            callback = DualCameraReadyCallback(activity, isPremium, webRtc)
                        )
                    } else {
                        // Disabling rereads webRtcManager and premium status instead of reusing
                        // the values read above. It passes no layout, so enableDualCamera's
                        // default applies, and its result goes to DualCameraToggleCallback with id
                        // 0.
                        val manager = activity.webRtcManager
                        if (manager != null) {
                            val premium = activity.repository.isPremium()
                            manager.enableDualCamera(
                                enable = false,
                                isVIP = premium,
                                surfaceRenderer = (if (activity.isControlsVisible) activity.binding.rendererRemoteVideo else activity.binding.rendererLocalVideo),
                                callback = DualCameraToggleCallback(activity, 0)
                            )
                        }
                    }
                }
                9.toByte() -> {
                    // The function handed to animateOutReveal is a fresh handler with id 19, whose
                    // branch shows the language picker.
                    activity.animateOutReveal(CallActionHandler(activity, 19))
                }
                // Same call as id 6.
                5.toByte() -> {
                    activity.showAiVoiceGenderReveal()
                }
                7.toByte() -> {
                    activity.applyVoicePersona("male")
                }
                0.toByte() -> { // CAMERA TOGGLE / ENABLE VIDEO
                    SoundEffectsManager.getInstance(activity).playSound("tap", false)
                    // The camera is not changed until the call is connected, and the toast tells
                    // the user why the tap was ignored.
                    if (!activity.callActive) {
                        if (activity.isFinishing || activity.isDestroyed) {
                            try { Toast.makeText(activity.applicationContext, "Please wait until call is connected", Toast.LENGTH_SHORT).show() } catch (ignored: Exception) {}
                        } else {
                            ErrorNotifier.showToast(activity, "Please wait until call is connected", ToastType.INFO)
                        }
                        return
                    }
                    
                    // In a voice call the button only asks the other side to switch, by sending a
                    // mode_switch_request signal with "video" and false. The local call mode is
                    // not changed here.
                    if (!activity.isVideoCall) {
                        if (activity.isFinishing || activity.isDestroyed) {
                            try { Toast.makeText(activity.applicationContext, "Requesting switch to Video call...", Toast.LENGTH_SHORT).show() } catch (ignored: Exception) {}
                        } else {
                            ErrorNotifier.showToast(activity, "Requesting switch to Video call...", ToastType.INFO)
                        }
                        activity.sendCallSignal("mode_switch_request", "video", false)
                    } else {
                        // It's already a video call. Let's toggle the camera directly!
                        activity.isCameraOff = !activity.isCameraOff
                        // isCameraOff was flipped just above, so this test sees the new state:
                        // true means the camera has just been turned off.
                        if (activity.isCameraOff) {
                            // The renderer choice below puts local video into rendererRemoteVideo
                            // while the controls are visible. In that state toggleVideoFeeds runs
                            // before video is disabled.
                            if (activity.isControlsVisible) {
                                activity.toggleVideoFeeds()
                            }
                            activity.webRtcManager?.setVideoEnabled(false)
                            val vb = activity.binding
                            vb.cardLocalVideo.visibility = View.GONE
                            vb.btnToggleVideo.setBackgroundResource(R.drawable.bg_call_btn_circle)
                            vb.btnToggleVideo.setImageResource(R.drawable.ic_call_video_off)
                            vb.btnToggleVideo.imageTintList = android.content.res.ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.call_icon_tint))
                            vb.tvToggleVideoLabel.text = "Cam Off"
                            vb.tvToggleVideoLabel.setTextColor(ContextCompat.getColor(activity, R.color.call_text_secondary))
                            
                            if (activity.isFinishing || activity.isDestroyed) {
                                try { Toast.makeText(activity.applicationContext, "Camera turned off", Toast.LENGTH_SHORT).show() } catch (ignored: Exception) {}
                            } else {
                                ErrorNotifier.showToast(activity, "Camera turned off", ToastType.INFO)
                            }
                        } else {
                            val renderer = if (activity.isControlsVisible) activity.binding.rendererRemoteVideo else activity.binding.rendererLocalVideo
                            // Turning video back on passes the renderer for the current controls
                            // state. rebindVideoSinks then runs after the track is re-enabled and
                            // before the local card becomes visible.
                            activity.webRtcManager?.setVideoEnabled(true, renderer)
                            activity.rebindVideoSinks()
                            val vb = activity.binding
                            vb.cardLocalVideo.visibility = View.VISIBLE
                            vb.btnToggleVideo.setBackgroundResource(R.drawable.bg_call_btn_active_blue)
                            vb.btnToggleVideo.setImageResource(R.drawable.ic_chat_videocall)
                            vb.btnToggleVideo.imageTintList = android.content.res.ColorStateList.valueOf(Color.WHITE)
                            vb.tvToggleVideoLabel.text = "Cam On"
                            vb.tvToggleVideoLabel.setTextColor(ContextCompat.getColor(activity, R.color.call_timer_accent))
                            
                            if (activity.isFinishing || activity.isDestroyed) {
                                try { Toast.makeText(activity.applicationContext, "Camera turned on", Toast.LENGTH_SHORT).show() } catch (ignored: Exception) {}
                            } else {
                                ErrorNotifier.showToast(activity, "Camera turned on", ToastType.INFO)
                            }
                        }
                    }
                }
                1.toByte() -> { // FLIP CAMERA
                    SoundEffectsManager.getInstance(activity).playSound("tap", false)
                    // The flip button is disabled before the switch starts, so a second tap cannot
                    // begin another switch. This branch never re-enables it, and the switch result
                    // goes to WebRtcCallback with id 7.
                    activity.binding.btnSwitchCamera.isEnabled = false
                    activity.webRtcManager?.switchCamera(WebRtcCallback(activity, 7))
                }
                2.toByte() -> { // AR EFFECTS & MASKS BOTTOM SHEET
                    SoundEffectsManager.getInstance(activity).playSound("tap", false)
                    
                    val arSheetDialog = BottomSheetDialog(activity)
                    // Inflated with a null parent because the sheet supplies its own container
                    // through setContentView.
                    val arSheetView = LayoutInflater.from(activity).inflate(R.layout.layout_ar_masks_bottom_sheet, null)
                    arSheetDialog.setContentView(arSheetView)
                    
                    val btnResetArMask = arSheetView.findViewById<android.widget.TextView>(R.id.btnResetArMask)
                    val layoutArEffectsGrid = arSheetView.findViewById<android.widget.GridLayout>(R.id.layoutArEffectsGrid)
                    
                    // The reset button is used only if the layout has it. The grid is passed on as
                    // found, even when null, to both the click handler and populateArEffectGrid.
                    btnResetArMask?.setOnClickListener(ViewClickHandler(btnResetArMask, activity, arSheetDialog, layoutArEffectsGrid, 0.toByte()))

                    // The grid is filled by CallActivity's static populateArEffectGrid before
                    // show, so the sheet opens with its tiles already in place.
                    CallActivity.populateArEffectGrid(layoutArEffectsGrid, activity)

                    arSheetDialog.show()
                }
                3.toByte() -> { // VOICE SOUND REACTIONS SHEET
                    // A new sheet and view are built on every tap; nothing from an earlier sheet
                    // is reused.
                    val voiceSheetDialog = BottomSheetDialog(activity, R.style.ThemeOverlay_App_BottomSheetDialog)
                    val voiceSheetView = activity.layoutInflater.inflate(R.layout.dialog_voice_fx_bottom_sheet, null)
                    voiceSheetDialog.setContentView(voiceSheetView)
                    
                    val layoutSoundReactionsGrid = voiceSheetView.findViewById<android.widget.GridLayout>(R.id.layoutSoundReactionsGrid)
                    val btnCloseVoiceFx = voiceSheetView.findViewById<android.widget.ImageButton>(R.id.btnCloseVoiceFx)
                    btnCloseVoiceFx?.setOnClickListener { voiceSheetDialog.dismiss() }

                    // Clears any tiles the layout ships with. Sound reaction tiles are then added
                    // first, followed by one tile for each VoiceEffect value.
                    layoutSoundReactionsGrid?.removeAllViews()
                    // Without an audioFxManager the list is empty, and only the voice changer
                    // tiles appear.
                    val effects = activity.audioFxManager?.soundEffects ?: emptyList()
                    effects.forEach { effect ->
                        val tileView = activity.layoutInflater.inflate(R.layout.item_sound_reaction_tile, layoutSoundReactionsGrid, false)
                        val tvEmoji = tileView.findViewById<android.widget.TextView>(R.id.tvReactionEmoji)
                        val tvTitle = tileView.findViewById<android.widget.TextView>(R.id.tvReactionTitle)
                        val tvDesc = tileView.findViewById<android.widget.TextView>(R.id.tvReactionDesc)

                        tvEmoji.text = effect.emoji
                        tvTitle.text = effect.name
                        tvDesc.text = effect.description

                        // A width of 0 with column weight 1 gives each tile an equal share of the
                        // row's width, whatever length its text has.
                        val params = android.widget.GridLayout.LayoutParams(
                            android.widget.GridLayout.spec(android.widget.GridLayout.UNDEFINED, 1f),
                            android.widget.GridLayout.spec(android.widget.GridLayout.UNDEFINED, 1f)
                        )
                        params.width = 0
                        params.height = android.widget.GridLayout.LayoutParams.WRAP_CONTENT
                        tileView.layoutParams = params

                        // A tap plays the effect here and sends it to the other side, which plays
                        // it through WebRtcCallback's "reaction_sound" branch.
                        AppLockManager.attachSpringTouchListener(tileView) { UiActionTask(activity, effect, tileView, 2).invoke() }
                        // If the grid is missing, the tile is inflated and filled but never added.
                        layoutSoundReactionsGrid?.addView(tileView)
                    }
                    // The voice changer's effects follow; a tap sets the one the call's microphone
                    // samples go through.
                    VoiceEffect.values().forEach { voice ->
                        val tileView = activity.layoutInflater.inflate(R.layout.item_sound_reaction_tile, layoutSoundReactionsGrid, false)
                        tileView.findViewById<TextView>(R.id.tvReactionEmoji).text = voice.emoji
                        tileView.findViewById<TextView>(R.id.tvReactionTitle).text = voice.title
                        tileView.findViewById<TextView>(R.id.tvReactionDesc).text = voice.subtitle
                        tileView.layoutParams = GridLayout.LayoutParams(
                            GridLayout.spec(GridLayout.UNDEFINED, 1f),
                            GridLayout.spec(GridLayout.UNDEFINED, 1f)
                        ).apply { width = 0 }
                        // Picking a voice sets it on the DSP processor only when both
                        // audioFxManager and dspProcessor exist. The label update and the
                        // dismissal happen in any case.
                        tileView.setOnClickListener {
                            activity.audioFxManager?.dspProcessor?.effect = voice
                            activity.binding.tvVoiceChangerLabel.text = voice.title
                            voiceSheetDialog.dismiss()
                        }
                        layoutSoundReactionsGrid?.addView(tileView)
                    }

                    voiceSheetDialog.show()
                }
                4.toByte() -> { // SUBTITLE MENU
                    activity.showSubtitleMenu()
                }
                22.toByte() -> { // QUALITY: 720p HD
                    // Ids 22 and 23 only change the badge text and show a toast; no media setting
                    // is changed in these branches.
                    activity.binding.tvCallQualityBadge.text = "720p HD"
                    if (activity.isFinishing || activity.isDestroyed) {
                        try { Toast.makeText(activity.applicationContext, "Quality set to 720p HD", Toast.LENGTH_SHORT).show() } catch (ignored: Exception) {}
                    } else {
                        ErrorNotifier.showToast(activity, "Quality set to 720p HD", ToastType.INFO)
                    }
                }
                23.toByte() -> { // QUALITY: 480p Eco
                    activity.binding.tvCallQualityBadge.text = "480p Eco"
                    if (activity.isFinishing || activity.isDestroyed) {
                        try { Toast.makeText(activity.applicationContext, "Data saver mode enabled (480p)", Toast.LENGTH_SHORT).show() } catch (ignored: Exception) {}
                    } else {
                        ErrorNotifier.showToast(activity, "Data saver mode enabled (480p)", ToastType.INFO)
                    }
                }
                25.toByte() -> {
                    // Only turns subtitles off; no branch here passes true.
                    activity.setSubtitlesEnabled(false)
                }
                26.toByte() -> {
                    // Hands id 5 to CallUiUpdater on the UI thread, the same way ids 20 and 21 do
                    // with their own ids.
                    activity.runOnUiThread(CallUiUpdater(activity, 5))
                }
                else -> {
                    // The fallback for every id outside 0 to 26. Speech energy is reset first,
                    // then CallUiUpdater with id 1 runs or is posted on the UI thread.
                    activity.resetSpeechEnergy()
                    activity.runOnUiThread(CallUiUpdater(activity, 1))
                }
            }
        }
    }
