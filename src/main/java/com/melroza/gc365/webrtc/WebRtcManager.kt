/*
 * Runs one WebRTC call on Android. The constructor builds a PeerConnectionFactory. startLocalMedia
 * turns camera and microphone capture into local tracks. createPeerConnection adds whichever local
 * tracks exist, plus an optional data channel, and reports ICE candidates, remote video, data
 * messages and connection state through the constructor callbacks. The offer/answer exchange goes
 * through createOffer or createAnswer and setRemoteDescription, and every local SDP is rewritten
 * by tuneSdp before it is set. Outbound encoding limits are recomputed whenever the network tier,
 * quality preset or remote cap changes. The camera capturer can be swapped while the same
 * VideoSource and VideoTrack stay in place.
 */
package com.melroza.gc365.webrtc

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Log

import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Collections
import java.util.regex.Pattern

import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.Camera1Enumerator
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraEnumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.DataChannel
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpParameters
import org.webrtc.RtpTransceiver
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.SurfaceTextureHelper
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoSink
import org.webrtc.VideoSource
import org.webrtc.VideoTrack
import org.webrtc.audio.JavaAudioDeviceModule

/**
 * The callbacks are called directly from PeerConnection and DataChannel observer methods, with no
 * hand-off to another thread, so callers must do their own thread switching before touching UI.
 */
class WebRtcManager(
    private val context: Context,
    private val onIceCandidateGenerated: (IceCandidate) -> Unit,
    private val onRemoteStreamAdded: (MediaStream) -> Unit,
    private val onRemoteVideoTrackAdded: (VideoTrack) -> Unit,
    private val onDataChannelMessageReceived: (String) -> Unit,
    private val onConnectionStateChanged: (PeerConnection.PeerConnectionState) -> Unit
) {
    private val tag = "WebRtcManager"
    /**
     * One EGL context is shared by the codec factories, every SurfaceTextureHelper and any
     * renderer initialized with it. It is public so views can use the same context. close releases
     * it last, after everything that uses it.
     */
    val eglBase: EglBase = EglBase.create()

    // Track if a remote video track has already been dispatched for the current PeerConnection (dedup onAddStream/onTrack)
    private var lastRemoteVideoTrackId: String? = null
    
    /**
     * Set once by the init block and nulled only by close; while null, startLocalMedia and
     * createPeerConnection return without doing anything.
     */
    private var peerConnectionFactory: PeerConnectionFactory? = null
    /**
     * Kept so setAudioEnabled can mute at device level and close can release it after the factory.
     */
    private var audioDeviceModule: JavaAudioDeviceModule? = null
    /**
     * Optional effects chain; the audio device module's sample callback reads this field on every
     * captured buffer, so it can be assigned after construction.
     */
    var audioFxManager: AudioFxManager? = null
    private var peerConnection: PeerConnection? = null
    /**
     * Holds either a camera from createCameraCapturer or a DualCameraCapturer; enableDualCamera
     * replaces it while videoSource and localVideoTrack stay the same.
     */
    private var videoCapturer: CameraVideoCapturer? = null
    /**
     * Created once in startLocalMedia; each capturer that later replaces the old one is
     * initialized with this source's capturerObserver, so frames keep flowing into the same track.
     */
    private var videoSource: VideoSource? = null
    /**
     * Replaced on every capturer change, with the old helper disposed after the new one is
     * created.
     */
    private var surfaceTextureHelper: SurfaceTextureHelper? = null
    private var audioSource: AudioSource? = null
    var localVideoTrack: VideoTrack? = null
        private set
    private var localAudioTrack: AudioTrack? = null
    /**
     * The last channel passed to setupDataChannel, whether created locally by the broadcaster or
     * received through onDataChannel.
     */
    private var dataChannel: DataChannel? = null

    // Store the layout sink surface to automatically re-attach it when capturer changes or dual cam toggle occurs
    var currentLocalSink: VideoSink? = null
    /**
     * Changes only through enableDualCamera, and only after the new capturer has started.
     */
    var isDualCameraActive: Boolean = false
        private set

    // Keep track of current network tier to apply relevant encoding settings
    private var currentNetworkTier: NetworkTier = NetworkTier.GOOD
    
    /**
     * Drives the capture format, the encoder bitrate floor in applyOutboundEncodingSettings and
     * the x-google bitrate bounds written into each local SDP.
     */
    var currentQualityPreset: VideoQualityPreset = VideoQualityPreset.P720_30FPS
        private set

    /**
     * Limits received from the peer; applyOutboundEncodingSettings treats any field that is zero
     * or negative as "no limit" for that dimension.
     */
    data class RemoteQualityCap(
        val maxHeight: Int,
        val maxFps: Int,
        val maxBitrateKbps: Int
    )

    /**
     * Null until applyRemoteQualityCap runs; read only while the network tier is GOOD.
     */
    private var remoteQualityCap: RemoteQualityCap? = null
    /**
     * Becomes true once the first remote description is applied; until then addIceCandidate queues
     * candidates instead of handing them to the PeerConnection.
     */
    private var isRemoteDescriptionSet = false
    /**
     * Synchronized because candidates can be added from the signaling side while the SdpObserver
     * callback drains the list.
     */
    private val queuedRemoteCandidates = Collections.synchronizedList(mutableListOf<IceCandidate>())

    /**
     * Updated as a side effect by createCameraCapturer and by the camera-switch callback.
     */
    var isFrontCamera: Boolean = true

    init {
        // The factory must exist before any media or connection call, so it is built during
        // construction.
        initPeerConnectionFactory()
    }


    /**
     * Stores the cap and recomputes encodings right away. If no PeerConnection exists yet, the
     * loop over senders has nothing to update, and the cap takes effect the next time
     * applyOutboundEncodingSettings runs.
     */
    fun applyRemoteQualityCap(maxHeight: Int, maxFps: Int, maxBitrateKbps: Int) {
        remoteQualityCap = RemoteQualityCap(maxHeight, maxFps, maxBitrateKbps)
        applyOutboundEncodingSettings()
        Log.d(tag, "Applied remote quality cap: max $maxHeight p, $maxFps fps, $maxBitrateKbps kbps")
    }


    companion object {
        /**
         * Dynamically determine if the physical device supports 60 FPS capture
         */
        fun is60FpsSupported(context: Context): Boolean {
            // Checks every camera, not just the one in use. The result is true as soon as any
            // auto-exposure target range has an upper bound of at least 60, so ranges [15,30] and
            // [30,60] give true. A missing camera service or any exception gives false.
            try {
                val manager = context.getSystemService(Context.CAMERA_SERVICE) as? CameraManager ?: return false
                for (cameraId in manager.cameraIdList) {
                    val characteristics = manager.getCameraCharacteristics(cameraId)
                    val ranges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)
                    if (ranges != null) {
                        for (range in ranges) {
                            if (range.upper >= 60) {
                                return true
                            }
                        }
                    }
                }
            } catch (_: Exception) {}
            return false
        }
    }

    /**
     * Apply optimal outbound track settings (degradation preference, bitrates, downscaling)
     */
    private fun applyOutboundEncodingSettings() {
        // Walks every sender of the current PeerConnection. Video senders get a degradation
        // preference, a bitrate floor from the preset and a tier-dependent ceiling, frame rate and
        // downscale. Audio senders get raised priorities. Nothing happens while peerConnection is
        // null.
        try {
            peerConnection?.senders?.forEach { sender ->
                sender.track()?.let { track ->
                    if (track is VideoTrack) {
                        // The parameters are read as an object and only take effect when assigned
                        // back to sender.parameters below.
                        val parameters = sender.parameters
                        
                        // Adjust degradation strategy
                        parameters.degradationPreference = if (currentNetworkTier == NetworkTier.SLOW) {
                            RtpParameters.DegradationPreference.BALANCED
                        } else {
                            RtpParameters.DegradationPreference.MAINTAIN_RESOLUTION
                        }

                        // With no encodings, nothing is written back, not even the degradation
                        // preference set above.
                        if (parameters.encodings.isNotEmpty()) {
                            parameters.encodings.forEach { encoding ->
                                // Set minimum bitrate floor per quality preset
                                encoding.minBitrateBps = when (currentQualityPreset) {
                                    VideoQualityPreset.P1080_60FPS -> 1000000 // 1.0 Mbps
                                    VideoQualityPreset.P1080_30FPS -> 800000  // 800 kbps
                                    VideoQualityPreset.P720_30FPS -> 500000   // 500 kbps
                                    VideoQualityPreset.P480_30FPS -> 300000   // 300 kbps
                                    else -> 250000 // 250 kbps floor
                                }

                                // SLOW and MODERATE use fixed limits and ignore both the preset
                                // ceiling and any remote cap; only GOOD combines them.
                                when (currentNetworkTier) {
                                    NetworkTier.SLOW -> {
                                        // Aggressively downscale if network is poor
                                        encoding.scaleResolutionDownBy = 2.0  // Half Resolution
                                        encoding.maxFramerate = 18           // Lowest Fps
                                        encoding.maxBitrateBps = 320000      // 320 kbps
                                    }
                                    NetworkTier.MODERATE -> {
                                        encoding.scaleResolutionDownBy = 1.5 // 1.5x downscaled
                                        encoding.maxFramerate = 22           // Medium Fps
                                        encoding.maxBitrateBps = 600000      // 600 kbps
                                    }
                                    NetworkTier.GOOD -> {
                                        val remoteCap = remoteQualityCap
                                        // Takes the smaller of the preset and remote ceilings when
                                        // both are positive, the remote one when only it is
                                        // positive, and otherwise the preset value. For example, a
                                        // preset ceiling of 2500 kbps and a remote cap of 1000
                                        // kbps give 1000 kbps, then 1,000,000 bps. A result of
                                        // zero or less removes the ceiling (null).
                                        val effectiveMaxBitrateKbps = if (remoteCap?.maxBitrateKbps != null && remoteCap.maxBitrateKbps > 0) {
                                            if (currentQualityPreset.maxBitrateKbps > 0) {
                                                minOf(currentQualityPreset.maxBitrateKbps, remoteCap.maxBitrateKbps)
                                            } else {
                                                remoteCap.maxBitrateKbps
                                            }
                                        } else {
                                            currentQualityPreset.maxBitrateKbps
                                        }
                                        encoding.maxBitrateBps = if (effectiveMaxBitrateKbps > 0) effectiveMaxBitrateKbps * 1000 else null
                                        
                                        // Full preset FPS, capped by the remote limit if any
                                        encoding.maxFramerate = if (remoteCap?.maxFps != null && remoteCap.maxFps > 0) {
                                            minOf(currentQualityPreset.fps, remoteCap.maxFps)
                                        } else {
                                            currentQualityPreset.fps
                                        }
                                        
                                        // Set downscale factor based on preset/remote cap
                                        encoding.scaleResolutionDownBy = if (remoteCap != null && remoteCap.maxHeight in 1 until currentQualityPreset.height) {
                                            currentQualityPreset.height.toDouble() / remoteCap.maxHeight
                                        } else {
                                            1.0
                                        }
                                    }
                                }
                                // Keep the floor at or below the ceiling for this tier
                                val maxBps = encoding.maxBitrateBps
                                // For example, P1080_60FPS on a SLOW tier has a floor of 1,000,000
                                // bps against a ceiling of 320,000, so the floor becomes 320,000.
                                // A null ceiling leaves the floor unchanged.
                                if (maxBps != null && encoding.minBitrateBps > maxBps) {
                                    encoding.minBitrateBps = maxBps
                                }
                            }
                            sender.parameters = parameters
                            // Reading encodings[0] cannot go out of range here because this branch
                            // runs only when encodings is non-empty.
                            Log.d(tag, "Updated outbound VideoTrack encoding: tier=$currentNetworkTier, bitrate=${parameters.encodings[0].maxBitrateBps} bps, scaleDown=${parameters.encodings[0].scaleResolutionDownBy}, maxFps=${parameters.encodings[0].maxFramerate}")
                        }
                    }
                    // Audio gets twice the default bitrate weight when bandwidth is shared with
                    // video. Failures here are swallowed separately so they cannot undo the video
                    // update above.
                    if (track is AudioTrack) {
                        try {
                            // Raise audio priority parameters
                            val audioParameters = sender.parameters
                            if (audioParameters.encodings.isNotEmpty()) {
                                audioParameters.encodings.forEach { encoding ->
                                    encoding.bitratePriority = 2.0 // Higher bitrate share
                                    encoding.networkPriority = 1
                                }
                                sender.parameters = audioParameters
                            }
                        } catch (_: Exception) {}
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure is only logged; the encoding settings already written by then stay in
            // effect.
            Log.w(tag, "applyOutboundEncodingSettings error: ${e.message}")
        }
    }

    /**
     * Enable or Disable Dual Camera on the fly.
     * Automatically switches the capture core from standard capturer to dual stream capturer.
     */
    fun enableDualCamera(
        enable: Boolean, 
        isVIP: Boolean, 
        layout: DualCameraCapturer.DualCamLayout = DualCameraCapturer.DualCamLayout.SPLIT_50_50,
        surfaceRenderer: org.webrtc.SurfaceViewRenderer? = null,
        callback: (success: Boolean, message: String?) -> Unit
    ) {
        // Asking for the state already in effect reports success with no message and leaves the
        // capturer untouched.
        if (enable == isDualCameraActive) {
            callback(true, null)
            return
        }

        if (enable) {
            // OFF -> ON (Dual Camera active)
            if (DualCameraCapturer.getAvailableCameraPair(context) == null) {
                callback(false, "No front and rear camera pair found on device")
                return
            }

            try {
                videoCapturer?.stopCapture()
                videoCapturer?.dispose()

                val dualCapturer = DualCameraCapturer(context, isVIP)
                dualCapturer.setLayoutMode(layout)
                videoCapturer = dualCapturer

                // Dual mode captures at a fixed 1920x1080 or 1280x720 at 30 fps, whatever
                // currentQualityPreset says.
                val width = if (isVIP) 1920 else 1280
                val height = if (isVIP) 1080 else 720
                val fps = 30

                // The new helper is created before the old one is disposed. The new capturer feeds
                // the existing videoSource, so localVideoTrack and its PeerConnection sender stay
                // the same.
                val surfaceHelper = SurfaceTextureHelper.create("DualCaptureThread", eglBase.eglBaseContext)
                surfaceTextureHelper?.dispose()
                surfaceTextureHelper = surfaceHelper
                dualCapturer.initialize(surfaceHelper, context, videoSource?.capturerObserver)
                dualCapturer.startCapture(width, height, fps)

                // Re-add existing sink or new one
                val targetSink = surfaceRenderer ?: currentLocalSink
                if (targetSink != null) {
                    try {
                        localVideoTrack?.removeSink(targetSink)
                        localVideoTrack?.addSink(targetSink)
                    } catch (e2: Exception) { }
                }
                if (surfaceRenderer != null) {
                    currentLocalSink = surfaceRenderer
                }

                isDualCameraActive = true
                // Only changes the message text; the capture size was already chosen above from
                // isVIP alone.
                val isHardware = DualCameraCapturer.isConcurrentCameraSupported(context)
                val msg = if (isHardware) {
                    if (isVIP) "📸 Dual Cam active (1080p Concurrent)" else "📸 Dual Cam active (720p Concurrent)"
                } else {
                    "📸 Dual Cam active (50/50 Stream)"
                }
                
                Log.d(tag, "Dual Camera mode activated: ${width}x$height @ ${fps}fps (VIP=$isVIP, concurrent=$isHardware, layout=$layout)")
                callback(true, msg)
            } catch (e: Exception) {
                Log.e(tag, "enableDualCamera error: ${e.message}")
                callback(false, e.message)
            }
        } else {
            // ON -> OFF (revert back to standard capturer)
            try {
                videoCapturer?.stopCapture()
                videoCapturer?.dispose()

                // createCameraCapturer may return null; the ?. calls below then skip
                // initialization and start.
                val standardCapturer = createCameraCapturer()
                videoCapturer = standardCapturer

                val surfaceHelper = SurfaceTextureHelper.create("CaptureThread", eglBase.eglBaseContext)
                surfaceTextureHelper?.dispose()
                surfaceTextureHelper = surfaceHelper
                standardCapturer?.initialize(surfaceHelper, context, videoSource?.capturerObserver)
                // Going back to single-camera mode restores the preset format instead of the fixed
                // dual-mode format.
                standardCapturer?.startCapture(currentQualityPreset.width, currentQualityPreset.height, currentQualityPreset.fps)

                val targetSink = surfaceRenderer ?: currentLocalSink
                if (targetSink != null) {
                    try {
                        localVideoTrack?.removeSink(targetSink)
                        localVideoTrack?.addSink(targetSink)
                    } catch (e2: Exception) { }
                }
                if (surfaceRenderer != null) {
                    currentLocalSink = surfaceRenderer
                }

                isDualCameraActive = false
                Log.d(tag, "Dual Camera mode deactivated, restored standard capturer")
                callback(true, "Switched back to standard camera")
            } catch (e: Exception) {
                Log.e(tag, "disableDualCamera error: ${e.message}")
                callback(false, e.message)
            }
        }
    }

    fun isDualCameraSupported(): Boolean {
        // Only checks for a usable camera pair; it does not say whether dual mode is on.
        return DualCameraCapturer.getAvailableCameraPair(context) != null
    }

    fun hasHardwareConcurrentCameras(): Boolean = DualCameraCapturer.isConcurrentCameraSupported(context)

    fun setDualCameraLayout(layout: DualCameraCapturer.DualCamLayout) {
        // Ignored unless dual mode is active and the current capturer really is a
        // DualCameraCapturer.
        if (isDualCameraActive && videoCapturer is DualCameraCapturer) {
            (videoCapturer as DualCameraCapturer).setLayoutMode(layout)
        }
    }

    fun getDualCameraLayout(): DualCameraCapturer.DualCamLayout {
        // Reports SPLIT_50_50 whenever dual mode is off, whatever layout was last requested.
        return if (isDualCameraActive && videoCapturer is DualCameraCapturer) {
            (videoCapturer as DualCameraCapturer).getCurrentLayout()
        } else {
            DualCameraCapturer.DualCamLayout.SPLIT_50_50
        }
    }

    private fun createCameraCapturer(): CameraVideoCapturer? {
        // Camera1Enumerator(true) captures into textures, matching the SurfaceTextureHelper path
        // used for Camera2.
        val enumerator: CameraEnumerator = if (Camera2Enumerator.isSupported(context)) {
            Camera2Enumerator(context)
        } else {
            Camera1Enumerator(true)
        }

        // Tries cameras in three passes: front cameras first, then rear ones, then, only when
        // Camera2 was used, every Camera1 device in listed order. The first capturer created is
        // returned, and isFrontCamera is set to match it.
        val deviceNames = enumerator.deviceNames

        // 1. Try to find a valid Front Camera
        for (deviceName in deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                try {
                    // No camera events handler is registered; a failure is caught per device so
                    // the next one is tried.
                    val capturer = enumerator.createCapturer(deviceName, null)
                    if (capturer != null) {
                        isFrontCamera = true
                        return capturer
                    }
                } catch (e: Exception) {
                    Log.w(tag, "Failed to create front capturer on $deviceName: ${e.message}")
                }
            }
        }

        // 2. Try to find a valid Rear Camera (Back capture/fallback)
        for (deviceName in deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                try {
                    val capturer = enumerator.createCapturer(deviceName, null)
                    if (capturer != null) {
                        isFrontCamera = false
                        return capturer
                    }
                } catch (e: Exception) {
                    Log.w(tag, "Failed to create rear capturer on $deviceName: ${e.message}")
                }
            }
        }

        // 3. Fallback: if Camera2 gave no capturer, try the Camera1 enumerator directly
        if (enumerator is Camera2Enumerator) {
            val fallbackEnumerator = Camera1Enumerator(true)
            val fallbackNames = fallbackEnumerator.deviceNames
            for (deviceName in fallbackNames) {
                try {
                    val capturer = fallbackEnumerator.createCapturer(deviceName, null)
                    if (capturer != null) {
                        isFrontCamera = fallbackEnumerator.isFrontFacing(deviceName)
                        return capturer
                    }
                } catch (ex: Exception) {
                    // Try next
                }
            }
        }

        // Null means no camera could be opened; callers then run without local video.
        return null
    }

    private fun initPeerConnectionFactory() {
        // PeerConnectionFactory.initialize must run before any factory is built.
        val initializationOptions = PeerConnectionFactory.InitializationOptions.builder(context)
            .setEnableInternalTracer(false)
            .createInitializationOptions()
        PeerConnectionFactory.initialize(initializationOptions)

        val options = PeerConnectionFactory.Options()
        // The two true flags enable the Intel VP8 encoder and H.264 High Profile in the default
        // hardware encoder factory.
        val encoderFactory = DefaultVideoEncoderFactory(eglBase.eglBaseContext, true, true)
        val decoderFactory = DefaultVideoDecoderFactory(eglBase.eglBaseContext)
        
        // Configure Audio Device Module with hardware echo cancellation and noise suppression
        val admFactory = JavaAudioDeviceModule.builder(context)
            .setUseHardwareAcousticEchoCanceler(true)
            .setUseHardwareNoiseSuppressor(true)
            .setSamplesReadyCallback { samples ->
                // Forward captured PCM samples to the audio effects chain
                audioFxManager?.processAudioSamples(samples.data, samples.sampleRate, samples.channelCount)
            }
            .createAudioDeviceModule()

        audioDeviceModule = admFactory

        peerConnectionFactory = PeerConnectionFactory.builder()
            .setAudioDeviceModule(admFactory)
            .setVideoEncoderFactory(encoderFactory)
            .setVideoDecoderFactory(decoderFactory)
            .setOptions(options.apply {
                // Media encryption and network change monitoring stay enabled.
                disableEncryption = false
                disableNetworkMonitor = false
            })
            .createPeerConnectionFactory()
    }

    /**
     * Start local camera and microphone streams
     */
    fun startLocalMedia(
        isVideo: Boolean,
        localVideoView: SurfaceViewRenderer?,
        qualityPreset: VideoQualityPreset = VideoQualityPreset.P720_30FPS
    ) {
        // The preset and sink are recorded even when the factory is gone and the method returns
        // right after.
        currentQualityPreset = qualityPreset
        currentLocalSink = localVideoView
        val factory = peerConnectionFactory ?: return

        // Configure Audio Constraints with Echo Cancellation, Noise Suppression, and Auto Gain Control
        if (localAudioTrack == null) {
            val audioConstraints = MediaConstraints().apply {
                mandatory.add(MediaConstraints.KeyValuePair("echoCancellation", "true"))
                mandatory.add(MediaConstraints.KeyValuePair("noiseSuppression", "true"))
                mandatory.add(MediaConstraints.KeyValuePair("autoGainControl", "true"))
            }
            audioSource = factory.createAudioSource(audioConstraints)
            localAudioTrack = factory.createAudioTrack("ARDAMSa0", audioSource)
        }

        // The video pipeline is built even for audio-only calls, so the track exists and can be
        // added to the PeerConnection. Turning video on later then only needs setEnabled and a
        // capture start.
        if (localVideoTrack == null) {
            try {
                videoCapturer = createCameraCapturer()
                val capturer = videoCapturer
                if (capturer != null) {
                    val surfaceHelper = SurfaceTextureHelper.create("CaptureThread", eglBase.eglBaseContext)
                    surfaceTextureHelper = surfaceHelper
                    // The capturer's own screencast flag configures the source.
                    videoSource = factory.createVideoSource(capturer.isScreencast)
                    capturer.initialize(surfaceHelper, context, videoSource?.capturerObserver)
                    localVideoTrack = factory.createVideoTrack("ARDAMSv0", videoSource)
                }
            } catch (e: Exception) {
                Log.e(tag, "Error initializing local video: ${e.message}")
            }
        }

        if (isVideo) {
            try {
                // Capture uses the preset's width, height and fps; a start failure is ignored, and
                // the track is still enabled.
                videoCapturer?.startCapture(qualityPreset.width, qualityPreset.height, qualityPreset.fps)
            } catch (_: Exception) {}
            localVideoTrack?.setEnabled(true)
            // Hook to the SurfaceViewRenderer sink without attaching it twice
            if (localVideoView != null) {
                try {
                    localVideoTrack?.removeSink(localVideoView)
                    localVideoTrack?.addSink(localVideoView)
                } catch (_: Exception) {}
            }
        } else {
            // Audio only: disable the video track and stop capture
            localVideoTrack?.setEnabled(false)
            try {
                videoCapturer?.stopCapture()
            } catch (_: Exception) {}
        }
    }

    /**
     * Create the PeerConnection with ICE Servers (STUN + TURN)
     */
    fun createPeerConnection(isBroadcaster: Boolean) {
        // Only the local tracks that exist at this moment are added, so startLocalMedia must come
        // first for local media to be sent.
        val factory = peerConnectionFactory ?: return

        // Several public STUN servers, then one public TURN relay reached over UDP port 80, UDP
        // port 443 and TCP port 443, so relaying can still work behind restrictive firewalls.
        val iceServers = mutableListOf<PeerConnection.IceServer>()
        // FREE STUN Servers
        iceServers.add(PeerConnection.IceServer.builder("stun:stun.l.google.com:19302").createIceServer())
        iceServers.add(PeerConnection.IceServer.builder("stun:stun1.l.google.com:19302").createIceServer())
        iceServers.add(PeerConnection.IceServer.builder("stun:stun2.l.google.com:19302").createIceServer())
        iceServers.add(PeerConnection.IceServer.builder("stun:stun3.l.google.com:19302").createIceServer())
        iceServers.add(PeerConnection.IceServer.builder("stun:stun4.l.google.com:19302").createIceServer())
        iceServers.add(PeerConnection.IceServer.builder("stun:stun.services.mozilla.com").createIceServer())

        // Public Open Relay TURN servers for NAT traversal
        val openRelay80 = PeerConnection.IceServer.builder("turn:openrelay.metered.ca:80")
            .setUsername("openrelay")
            .setPassword("openrelay")
            .createIceServer()
        
        val openRelay443 = PeerConnection.IceServer.builder("turn:openrelay.metered.ca:443")
            .setUsername("openrelay")
            .setPassword("openrelay")
            .createIceServer()
            
        val openRelay443Tcp = PeerConnection.IceServer.builder("turn:openrelay.metered.ca:443?transport=tcp")
            .setUsername("openrelay")
            .setPassword("openrelay")
            .createIceServer()

        iceServers.add(openRelay80)
        iceServers.add(openRelay443)
        iceServers.add(openRelay443Tcp)

        // All media is bundled on one transport with RTCP multiplexed. Gathering continues after
        // the first round, so onIceCandidate may fire at any point in the session. Unified Plan
        // makes remote tracks arrive through onTrack.
        val rtcConfig = PeerConnection.RTCConfiguration(iceServers).apply {
            tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.ENABLED
            bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE
            rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE
            continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY
            sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
        }

        peerConnection = factory.createPeerConnection(rtcConfig, object : PeerConnection.Observer {
            override fun onSignalingChange(state: PeerConnection.SignalingState?) {
                Log.d(tag, "SignalingState: $state")
            }
            override fun onIceConnectionChange(state: PeerConnection.IceConnectionState?) {
                Log.d(tag, "IceConnectionState: $state")
                // ICE reaching CONNECTED or COMPLETED is reported as
                // PeerConnectionState.CONNECTED, so onConnectionStateChanged can receive CONNECTED
                // from here as well as from onConnectionChange.
                if (state == PeerConnection.IceConnectionState.CONNECTED || state == PeerConnection.IceConnectionState.COMPLETED) {
                    onConnectionStateChanged(PeerConnection.PeerConnectionState.CONNECTED)
                }
            }
            override fun onIceConnectionReceivingChange(p0: Boolean) {}
            override fun onIceGatheringChange(state: PeerConnection.IceGatheringState?) {
                Log.d(tag, "IceGatheringState: $state")
            }
            override fun onIceCandidate(candidate: IceCandidate?) {
                // Each local candidate is handed to the caller at once for signaling; null
                // candidates are dropped.
                candidate?.let { onIceCandidateGenerated(it) }
            }
            override fun onIceCandidatesRemoved(p0: Array<out IceCandidate>?) {}
            override fun onAddStream(stream: MediaStream?) {
                stream?.let {
                    // Only dispatch when a NEW distinct video track appears to prevent duplicate loops
                    stream.videoTracks.forEach { track ->
                        if (track.id() != lastRemoteVideoTrackId) {
                            lastRemoteVideoTrackId = track.id()
                            onRemoteVideoTrackAdded(track)
                        }
                    }
                    // The stream callback fires even when its video tracks were already
                    // dispatched.
                    onRemoteStreamAdded(it)
                }
            }
            override fun onRemoveStream(p0: MediaStream?) {}
            override fun onDataChannel(dc: DataChannel?) {
                // On the side that did not create the channel, the broadcaster's channel arrives
                // here and becomes dataChannel.
                dc?.let { setupDataChannel(it) }
            }
            override fun onRenegotiationNeeded() {}
            override fun onConnectionChange(state: PeerConnection.PeerConnectionState?) {
                state?.let { onConnectionStateChanged(it) }
            }

            override fun onTrack(transceiver: RtpTransceiver?) {
                // A video track whose id matches the last one dispatched, whether from here or
                // from onAddStream, is not reported again; audio tracks are ignored.
                val track = transceiver?.receiver?.track()
                if (track is VideoTrack) {
                    Log.d(tag, "Remote VideoTrack received via onTrack (Unified Plan): ${track.id()}")
                    if (track.id() != lastRemoteVideoTrackId) {
                        lastRemoteVideoTrackId = track.id()
                        onRemoteVideoTrackAdded(track)
                    }
                }
            }
        })

        // Add local tracks to PeerConnection
        localAudioTrack?.let { track ->
            peerConnection?.addTrack(track, listOf("ARDAMS"))
        }
        localVideoTrack?.let { track ->
            peerConnection?.addTrack(track, listOf("ARDAMS"))
        }

        // Create DataChannel if we are the broadcaster
        if (isBroadcaster) {
            // maxRetransmits -1 leaves the retransmit limit unset, so with ordered=true the
            // channel is reliable and in order.
            val dcInit = DataChannel.Init().apply {
                ordered = true
                maxRetransmits = -1
            }
            val dc = peerConnection?.createDataChannel("globalchat_data", dcInit)
            dc?.let { setupDataChannel(it) }
        }
    }

    /**
     * Assigning dataChannel here means a second channel, local or remote, replaces the first for
     * sendDataChannelMessage.
     */
    private fun setupDataChannel(dc: DataChannel) {
        dataChannel = dc
        dc.registerObserver(object : DataChannel.Observer {
            override fun onBufferedAmountChange(p0: Long) {}
            override fun onStateChange() {
                Log.d(tag, "DataChannel State: ${dc.state()}")
            }
            override fun onMessage(buffer: DataChannel.Buffer?) {
                buffer?.let {
                    // Only the bytes left in the buffer are copied. Every message is decoded as
                    // UTF-8 text, whatever its binary flag says.
                    val data = ByteArray(it.data.remaining())
                    it.data.get(data)
                    val text = String(data, Charset.forName("UTF-8"))
                    onDataChannelMessageReceived(text)
                }
            }
        })
    }

    // Create SDP Offer
    fun createOffer(onSuccess: (SessionDescription) -> Unit) {
        // The chain runs createOffer, then tuneSdp, then setLocalDescription, and calls onSuccess
        // only once the tuned description has been set. If setting it fails, onSuccess is never
        // called.
        val constraints = MediaConstraints().apply {
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"))
        }

        peerConnection?.createOffer(object : SdpObserver {
            override fun onCreateSuccess(sdp: SessionDescription?) {
                sdp?.let {
                    val tunedSdp = tuneSdp(it.description)
                    val tunedSessionDescription = SessionDescription(it.type, tunedSdp)
                    peerConnection?.setLocalDescription(object : SdpObserver {
                        override fun onCreateSuccess(p0: SessionDescription?) {}
                        override fun onSetSuccess() {
                            onSuccess(tunedSessionDescription)
                        }
                        override fun onCreateFailure(p0: String?) {}
                        override fun onSetFailure(p0: String?) {}
                    }, tunedSessionDescription)
                }
            }
            override fun onSetSuccess() {}
            override fun onCreateFailure(error: String?) {
                Log.e(tag, "createOffer error: $error")
            }
            override fun onSetFailure(p0: String?) {}
        }, constraints)
    }

    // Apply the remote SDP (offer or answer)
    fun setRemoteDescription(description: SessionDescription, onSetSuccess: (() -> Unit)? = null) {
        peerConnection?.setRemoteDescription(object : SdpObserver {
            override fun onCreateSuccess(p0: SessionDescription?) {}
            // The flag is set before draining, so candidates arriving from now on go straight to
            // the PeerConnection. Any remote video track already present is then reported without
            // the id check used in onTrack, so the same track may be reported twice.
            override fun onSetSuccess() {
                isRemoteDescriptionSet = true
                drainQueuedCandidates()
                val existingRemoteVideo = getRemoteVideoTrack()
                if (existingRemoteVideo != null) {
                    onRemoteVideoTrackAdded(existingRemoteVideo)
                }
                onSetSuccess?.invoke()
            }
            override fun onCreateFailure(p0: String?) {}
            override fun onSetFailure(error: String?) {
                Log.e(tag, "setRemoteDescription error: $error")
            }
        }, description)
    }

    private fun drainQueuedCandidates() {
        // Iterating a synchronizedList needs its own lock held by hand; clearing inside the same
        // lock keeps a candidate added during the loop from being lost.
        synchronized(queuedRemoteCandidates) {
            for (c in queuedRemoteCandidates) {
                peerConnection?.addIceCandidate(c)
            }
            queuedRemoteCandidates.clear()
        }
    }

    fun addIceCandidate(candidate: IceCandidate) {
        // Before any remote description, candidates wait in queuedRemoteCandidates, since the
        // PeerConnection cannot use them yet.
        if (isRemoteDescriptionSet) {
            peerConnection?.addIceCandidate(candidate)
        } else {
            queuedRemoteCandidates.add(candidate)
        }
    }

    // Create SDP Answer
    fun createAnswer(onSuccess: (SessionDescription) -> Unit) {
        val constraints = MediaConstraints().apply {
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"))
        }

        peerConnection?.createAnswer(object : SdpObserver {
            override fun onCreateSuccess(sdp: SessionDescription?) {
                sdp?.let {
                    val tunedSdp = tuneSdp(it.description)
                    val tunedSessionDescription = SessionDescription(it.type, tunedSdp)
                    peerConnection?.setLocalDescription(object : SdpObserver {
                        override fun onCreateSuccess(p0: SessionDescription?) {}
                        override fun onSetSuccess() {
                            onSuccess(tunedSessionDescription)
                        }
                        override fun onCreateFailure(p0: String?) {}
                        override fun onSetFailure(p0: String?) {}
                    }, tunedSessionDescription)
                }
            }
            override fun onSetSuccess() {}
            override fun onCreateFailure(error: String?) {
                Log.e(tag, "createAnswer error: $error")
            }
            override fun onSetFailure(p0: String?) {}
        }, constraints)
    }

    /**
     * Send string message over DataChannel
     */
    fun sendDataChannelMessage(message: String): Boolean {
        // Returns false when there is no channel or it is not OPEN; otherwise returns the result
        // of send. Messages go out as UTF-8 text frames.
        val dc = dataChannel ?: return false
        if (dc.state() == DataChannel.State.OPEN) {
            val buffer = ByteBuffer.wrap(message.toByteArray(Charset.forName("UTF-8")))
            val dcBuffer = DataChannel.Buffer(buffer, false)
            return dc.send(dcBuffer)
        }
        return false
    }

    /**
     * Switch between front and rear facing camera (Supports single camera or Dual Camera Layouts)
     */
    fun switchCamera(onDone: ((Boolean) -> Unit)? = null) {
        // In dual mode the two camera roles are swapped instead, and onDone receives true whatever
        // the swap did.
        if (isDualCameraActive && videoCapturer is DualCameraCapturer) {
            val dualCap = videoCapturer as DualCameraCapturer
            dualCap.swapCameraRoles()
            onDone?.invoke(true) // Assuming 'true' for swap success
            return
        }

        // On a switch error onDone is never called, and isFrontCamera keeps its old value.
        videoCapturer?.switchCamera(object : CameraVideoCapturer.CameraSwitchHandler {
            override fun onCameraSwitchDone(isFront: Boolean) {
                this@WebRtcManager.isFrontCamera = isFront
                Log.d(tag, "Camera switched. isFront: $isFront")
                onDone?.invoke(isFront)
            }
            override fun onCameraSwitchError(error: String?) {
                Log.e(tag, "Camera switch error: $error")
            }
        })
    }

    // Safely attach new Local Video renderer sink
    fun setLocalVideoSink(videoView: VideoSink?) {
        // Detaches the previous sink only when it differs from the new one. Passing null detaches
        // it and leaves no current sink.
        val old = currentLocalSink
        if (old != null && old != videoView) {
            try {
                localVideoTrack?.removeSink(old)
            } catch (_: Exception) {}
        }
        currentLocalSink = videoView
        if (videoView != null) {
            try {
                localVideoTrack?.removeSink(videoView)
                localVideoTrack?.addSink(videoView)
            } catch (_: Exception) {}
        }
    }

    // Attach a local video sink and remember it as the current one
    fun addLocalVideoSink(sink: VideoSink) {
        // Unlike setLocalVideoSink, any previously remembered sink stays attached, so several
        // sinks can render the track at once.
        currentLocalSink = sink
        try {
            localVideoTrack?.removeSink(sink)
            localVideoTrack?.addSink(sink)
        } catch (_: Exception) {}
    }

    // Detach a local video sink, forgetting it if it is the current one
    fun removeLocalVideoSink(sink: VideoSink) {
        // The sink is detached from the track even when it was not the remembered one.
        if (currentLocalSink == sink) {
            currentLocalSink = null
        }
        try {
            localVideoTrack?.removeSink(sink)
        } catch (_: Exception) {}
    }

    // Dynamically adjust outbound bitrate and packet scaling based on network conditions
    var networkTier: NetworkTier
        get() = currentNetworkTier
        set(newTier) {
            // Setting the same tier again returns early and does not recompute encodings.
            if (currentNetworkTier == newTier) return
            currentNetworkTier = newTier
            Log.d(tag, "Switched WebRTC network tier to: $newTier")
            applyOutboundEncodingSettings()
        }

    /**
     * Resend SDP Offer to reinitiate a WebRTC session
     */
    fun restartIce(onSuccess: (SessionDescription) -> Unit) {
        // The IceRestart constraint makes the offer carry new ICE credentials. The offer goes
        // through the same tuning and local-set chain as createOffer, and the caller must send it
        // to the peer.
        val constraints = MediaConstraints().apply {
            mandatory.add(MediaConstraints.KeyValuePair("IceRestart", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"))
        }

        peerConnection?.createOffer(object : SdpObserver {
            override fun onCreateSuccess(sdp: SessionDescription?) {
                sdp?.let {
                    val tunedSdp = tuneSdp(it.description)
                    val tunedSessionDescription = SessionDescription(it.type, tunedSdp)
                    peerConnection?.setLocalDescription(object : SdpObserver {
                        override fun onCreateSuccess(p0: SessionDescription?) {}
                        override fun onSetSuccess() {
                            onSuccess(tunedSessionDescription)
                        }
                        override fun onCreateFailure(p0: String?) {}
                        override fun onSetFailure(p0: String?) {}
                    }, tunedSessionDescription)
                }
            }
            override fun onSetSuccess() {}
            override fun onCreateFailure(error: String?) {
                Log.e(tag, "restartIce error: $error")
            }
            override fun onSetFailure(p0: String?) {}
        }, constraints)
    }

    /**
     * Extract detailed network metrics asynchronously from WebRTC statistics
     * - packetLoss: highest inbound/remote-inbound RTP fraction lost, as a percentage (0-100)
     * - rttMs: round-trip time of the selected candidate pair in milliseconds (-1 if not yet measured)
     */
    fun getNetworkStats(callback: (packetLoss: Double, rttMs: Double) -> Unit) {
        // Without a PeerConnection the callback is never called; otherwise it runs later from the
        // stats callback, and not at all for a null report.
        val pc = peerConnection ?: return
        try {
            pc.getStats { report ->
                if (report == null) return@getStats
                var calculatedPacketLoss = 0.0
                var calculatedRTT = -1.0

                val statsMap = report.statsMap
                for ((_, statsObj) in statsMap) {
                    // Only candidate pairs flagged selected, or failing that nominated, count. If
                    // several qualify, the last one with a positive round-trip time wins.
                    if (statsObj.type == "candidate-pair") {
                        val nominated = statsObj.members["selected"] as? Boolean
                            ?: statsObj.members["nominated"] as? Boolean
                            ?: false
                        if (nominated) {
                            val rtt = (statsObj.members["currentRoundTripTime"] as? Number)?.toDouble()
                                ?: (statsObj.members["roundTripTime"] as? Number)?.toDouble()
                            if (rtt != null && rtt > 0) {
                                // Stats report seconds, so 0.045 becomes 45.0 ms.
                                calculatedRTT = rtt * 1000.0 // sec -> ms
                            }
                        }
                    } else if (statsObj.type == "remote-inbound-rtp") {
                        // A fraction of 0.03 becomes 3.0 percent; the highest value across all
                        // inbound and remote-inbound entries is kept.
                        val fractionLost = (statsObj.members["fractionLost"] as? Number)?.toDouble()
                        if (fractionLost != null && fractionLost >= 0.0) {
                            calculatedPacketLoss = Math.max(calculatedPacketLoss, fractionLost * 100.0)
                        }
                    } else if (statsObj.type == "inbound-rtp") {
                        val fractionLost = (statsObj.members["fractionLost"] as? Number)?.toDouble()
                        if (fractionLost != null && fractionLost >= 0.0) {
                            calculatedPacketLoss = Math.max(calculatedPacketLoss, fractionLost * 100.0)
                        }
                    }
                }
                callback(calculatedPacketLoss, calculatedRTT)
            }
        } catch (e: Exception) {
            Log.w(tag, "getNetworkStats error: ${e.message}")
        }
    }

    /**
     * Returns the first video track among the transceivers' receivers. If none is found, the
     * receivers list is searched; null means no remote video yet.
     */
    fun getRemoteVideoTrack(): VideoTrack? {
        // Try Unified Plan first (getTransceivers)
        val transceiverTrack = peerConnection?.transceivers?.firstNotNullOfOrNull { transceiver ->
            val track = transceiver.receiver?.track()
            if (track is VideoTrack) track else null
        }
        if (transceiverTrack != null) return transceiverTrack

        // Fallback to Plan B (getReceivers)
        return peerConnection?.receivers?.firstNotNullOfOrNull { receiver ->
            val track = receiver.track()
            if (track is VideoTrack) track else null
        }
    }

    // Adjust audio sending status
    fun setAudioEnabled(enabled: Boolean) {
        // Mutes at four levels: the local track, the microphone in the audio device module, every
        // audio sender's track and the effects processor. A failure at one level does not stop the
        // others.
        try {
            localAudioTrack?.setEnabled(enabled)
        } catch (_: Exception) {}
        try {
            // Also mute the microphone at the ADM level
            audioDeviceModule?.setMicrophoneMute(!enabled)
        } catch (_: Exception) {}
        try {
            peerConnection?.senders?.forEach { sender ->
                sender.track()?.let { track ->
                    if (track is org.webrtc.AudioTrack) {
                        track.setEnabled(enabled)
                    }
                }
            }
        } catch (_: Exception) {}
        // Also explicitly mute/unmute in the DSP pipeline
        audioFxManager?.dspProcessor?.setMuted(!enabled)
    }

    // Adjust video sending status
    fun setVideoEnabled(enabled: Boolean, localVideoView: SurfaceViewRenderer? = null) {
        // An explicit view wins over the remembered sink.
        val sink = localVideoView ?: currentLocalSink
        val track = localVideoTrack
        try {
            if (enabled) {
                // With no track yet, the full startLocalMedia path runs. The sink is passed only
                // if it is a SurfaceViewRenderer; any other sink type is not attached there.
                if (track == null) {
                    startLocalMedia(true, sink as? SurfaceViewRenderer, currentQualityPreset)
                } else {
                    track.setEnabled(true)
                    try { videoCapturer?.startCapture(currentQualityPreset.width, currentQualityPreset.height, currentQualityPreset.fps) } catch (_: Exception) {}
                    if (sink != null) {
                        try {
                            localVideoTrack?.removeSink(sink)
                            localVideoTrack?.addSink(sink)
                        } catch (_: Exception) {}
                    }
                }
                if (localVideoView != null) {
                    currentLocalSink = localVideoView
                }
                Log.d(tag, "Local video enabled and capturing")
            } else {
                // Disabling leaves the sink attached and the track in the PeerConnection; only
                // frames and the camera stop.
                track?.setEnabled(false)
                // Stop camera hardware capture
                try { videoCapturer?.stopCapture() } catch (_: Exception) {}
                Log.d(tag, "Local video disabled")
            }
        } catch (e: Exception) {
            Log.e(tag, "setVideoEnabled error: ${e.message}")
        }
    }

    // Dynamic Feature: Switch Video Quality Preset on the fly
    fun setVideoQualityPreset(preset: VideoQualityPreset) {
        // The preset is stored before the format change. If changeCaptureFormat throws, encodings
        // are not recomputed, but the next SDP tuning already uses the new preset.
        currentQualityPreset = preset
        try {
            videoCapturer?.changeCaptureFormat(preset.width, preset.height, preset.fps)
            applyOutboundEncodingSettings()
            Log.d(tag, "Applied video quality preset: ${preset.id} (${preset.width}x${preset.height} @ ${preset.fps}fps, max ${preset.maxBitrateKbps}kbps)")
        } catch (e: Exception) {
            Log.e(tag, "Error setting video quality preset: ${e.message}")
        }
    }

    /**
     * Release and cleanup all WebRTC resources
     */
    fun close() {
        // Teardown order: data channel, capturer, helper, sources, PeerConnection, factory, then
        // audio device module. Each step swallows its own error. Afterwards peerConnectionFactory
        // is null, so startLocalMedia and createPeerConnection on this instance do nothing.
        try {
            // Drop the local sink and remote track id references
            currentLocalSink = null
            lastRemoteVideoTrackId = null

            try { dataChannel?.close() } catch (_: Exception) {}
            dataChannel = null
            try { videoCapturer?.stopCapture() } catch (_: Exception) {}
            try { videoCapturer?.dispose() } catch (_: Exception) {}
            videoCapturer = null
            try { surfaceTextureHelper?.dispose() } catch (_: Exception) {}
            surfaceTextureHelper = null
            try { videoSource?.dispose() } catch (_: Exception) {}
            videoSource = null
            try { audioSource?.dispose() } catch (_: Exception) {}
            audioSource = null
            try { peerConnection?.close() } catch (_: Exception) {}
            try { peerConnection?.dispose() } catch (_: Exception) {}
            peerConnection = null
            try { peerConnectionFactory?.dispose() } catch (_: Exception) {}
            peerConnectionFactory = null
            try { audioDeviceModule?.release() } catch (_: Exception) {}
            audioDeviceModule = null
        } catch (e: Exception) {
            Log.e(tag, "WebRtcManager close error: ${e.message}")
            return
        }
        try {
            // Released after everything that used its context has been disposed.
            eglBase.release()
        } catch (_: Exception) {}
    }

    // -------------------------------------------------------------------
    // SDP MANIPULATION HELPERS
    // -------------------------------------------------------------------
    private fun tuneSdp(sdp: String): String {
        // Runs on every local description from createOffer, createAnswer and restartIce. The order
        // is Opus parameters, then H.264 ordering, then video bitrate bounds.
        var updatedSdp = sdp
        updatedSdp = preferOpusAndEnableFec(updatedSdp)
        updatedSdp = preferVideoCodec(updatedSdp, "H264")
        updatedSdp = injectGoogleBitrateParams(updatedSdp)
        return updatedSdp
    }

    /**
     * Adds Opus in-band FEC, DTX, a 24 kbps average bitrate cap and CBR to Opus fmtp lines
     */
    private fun preferOpusAndEnableFec(sdp: String): String {
        return try {
            // Splits only on CRLF, unlike the two helpers below, which also accept bare LF.
            val lines = sdp.split("\r\n")
            val tunedLines = mutableListOf<String>()
            for (line in lines) {
                var modifiedLine = line
                // Opus fmtp lines list parameters rather than the codec name, so minptime= is what
                // usually identifies them. For example, "a=fmtp:111 minptime=10;useinbandfec=1"
                // gains ";usedtx=1;maxaveragebitrate=24000;cbr=1". Parameters already present are
                // not appended again.
                if (line.startsWith("a=fmtp:") && (line.contains("opus") || line.contains("minptime="))) {
                    if (!line.contains("useinbandfec=1")) modifiedLine += ";useinbandfec=1"
                    if (!line.contains("usedtx=1")) modifiedLine += ";usedtx=1"
                    if (!line.contains("maxaveragebitrate=")) modifiedLine += ";maxaveragebitrate=24000"
                    if (!line.contains("cbr=1")) modifiedLine += ";cbr=1"
                }
                tunedLines.add(modifiedLine)
            }
            tunedLines.joinToString("\r\n")
        } catch (e: Exception) {
            sdp
        }
    }

    /**
     * Moves the target codec's payload type to the front of the m=video line
     */
    private fun preferVideoCodec(sdp: String, targetCodec: String): String {
        return try {
            // Keeps whichever line ending the SDP uses, so the rejoined text matches the input.
            val delimiter = if (sdp.contains("\r\n")) "\r\n" else "\n"
            val lines = sdp.split(delimiter).toMutableList()

            val escapedCodec = Pattern.quote(targetCodec)
            // Matches an rtpmap line whose encoding name is exactly the target, followed by "/" or
            // the end of the line, in any letter case; only the first matching payload type is
            // used.
            val pattern = Pattern.compile("^a=rtpmap:(\\d+)\\s+$escapedCodec(/|$)", Pattern.CASE_INSENSITIVE or Pattern.MULTILINE)

            var targetPt: String? = null
            for (line in lines) {
                val matcher = pattern.matcher(line)
                if (matcher.find()) {
                    targetPt = matcher.group(1)
                    break
                }
            }
            if (targetPt == null) return sdp

            // Every m=video line moves that payload type to the front and keeps the rest in order.
            // For example, "m=video 9 UDP/TLS/RTP/SAVPF 96 97 102" with H264 on 102 becomes
            // "m=video 9 UDP/TLS/RTP/SAVPF 102 96 97".
            val reorderedLines = lines.map { line ->
                if (line.startsWith("m=video ")) {
                    val parts = line.split(" ")
                    if (parts.size > 3) {
                        val header = parts.subList(0, 3)
                        val payloads = parts.subList(3, parts.size).filter { it != targetPt }
                        (header + listOf(targetPt) + payloads).joinToString(" ")
                    } else {
                        line
                    }
                } else {
                    line
                }
            }
            reorderedLines.joinToString(delimiter)
        } catch (e: Exception) {
            // Any parsing error returns the SDP unchanged, as does an SDP with no H264 rtpmap
            // line.
            sdp
        }
    }

    /**
     * Appends x-google min/start/max bitrate bounds to video fmtp lines
     */
    private fun injectGoogleBitrateParams(sdp: String): String {
        return try {
            val delimiter = if (sdp.contains("\r\n")) "\r\n" else "\n"
            val lines = sdp.split(delimiter)
            val modifiedLines = mutableListOf<String>()

            // Bitrate bounds (kbps) per quality preset
            val minBr: Int
            val startBr: Int
            val maxBr: Int

            // Values are in kbps and read at tuning time, so a preset change affects only
            // descriptions created afterwards. Presets not listed get 400, 1200 and 3500.
            when (currentQualityPreset) {
                VideoQualityPreset.P1080_60FPS -> {
                    minBr = 1000; startBr = 3000; maxBr = 6000
                }
                VideoQualityPreset.P1080_30FPS -> {
                    minBr = 800; startBr = 2500; maxBr = 5000
                }
                VideoQualityPreset.P720_30FPS -> {
                    minBr = 500; startBr = 1500; maxBr = 3000
                }
                VideoQualityPreset.P480_30FPS -> {
                    minBr = 300; startBr = 600; maxBr = 1000
                }
                else -> {
                    minBr = 400; startBr = 1200; maxBr = 3500
                }
            }

            for (line in lines) {
                var modifiedLine = line
                if (line.startsWith("a=fmtp:")) {
                    // H.264 fmtp lines carry profile-level-id, so that string catches them too.
                    // For example, under P720_30FPS a matching line gains
                    // ";x-google-min-bitrate=500;x-google-start-bitrate=1500;x-google-max-bitrate=3000".
                    // Lines that already have a min bitrate are left alone, so tuning twice adds
                    // nothing.
                    if (line.contains("H264") || line.contains("VP8") || line.contains("profile-level-id")) {
                        if (!line.contains("x-google-min-bitrate")) {
                            modifiedLine = "$modifiedLine;x-google-min-bitrate=$minBr;x-google-start-bitrate=$startBr;x-google-max-bitrate=$maxBr"
                        }
                    }
                }
                modifiedLines.add(modifiedLine)
            }
            modifiedLines.joinToString(delimiter)
        } catch (e: Exception) {
            sdp
        }
    }
}
