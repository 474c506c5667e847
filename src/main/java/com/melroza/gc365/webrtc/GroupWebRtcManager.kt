/*
 * Holds one PeerConnectionFactory, built in init with codec factories on a shared EGL context, and
 * one PeerConnection per remote user in a concurrent map. startLocalMedia creates the audio track
 * and, for video calls, a camera capturer and track. Each connection adds those tracks only when
 * it is created, so startLocalMedia must run before the first offer is made or handled. Offers and
 * answers run through chained SdpObserver callbacks, and each result reaches the caller only after
 * it has been set as the local description. The companion functions store remote tracks and
 * forward them, with connection states, to the constructor callbacks, and dispose tears down
 * peers, capture, sources, factory and EGL in that order.
 */
package com.melroza.gc365.webrtc

import android.content.Context
import android.util.Log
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
import org.webrtc.RtpTransceiver
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.SurfaceTextureHelper
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoSource
import org.webrtc.VideoTrack
import java.util.concurrent.ConcurrentHashMap
import unnamed.DispatchRunnable
import unnamed.DispatchTask
import unnamed.TaggedRunnable

/**
 * WebRTC for squad (group) calls: one peer connection per remote participant, all sharing the
 * local microphone and camera tracks. Peers are keyed by username.
 */
class GroupWebRtcManager(
    private val context: Context,
    private val onIceCandidate: (String, IceCandidate) -> Unit,
    private val onRemoteVideoTrack: (String, VideoTrack) -> Unit,
    private val onPeerStateChanged: (String, PeerConnection.PeerConnectionState) -> Unit,
    private val onError: (String) -> Unit
) {
    private val tag = "GroupWebRtcManager"
    /**
     * Created with the manager and released only in dispose. Its context is shared by the codec
     * factories, the capture texture helper and callers through eglBaseContext.
     */
    val eglBase: EglBase = EglBase.create()
    /**
     * Null when initialization failed or after dispose; every method that needs it returns early
     * then.
     */
    private var factory: PeerConnectionFactory? = null
    /**
     * Keyed by peer id. The map is concurrent because observer callbacks arrive on WebRTC threads
     * while the other calls come from the caller's thread.
     */
    private val peers = ConcurrentHashMap<String, PeerConnection>()
    /**
     * Holds remote video tracks only. Whether a user has an entry here decides whether removal is
     * reported.
     */
    private val remoteTracks = ConcurrentHashMap<String, VideoTrack>()
    private var videoCapturer: CameraVideoCapturer? = null
    private var videoSource: VideoSource? = null
    private var surfaceTextureHelper: SurfaceTextureHelper? = null
    private var audioSource: AudioSource? = null
    /**
     * Created once and reused, so a second startLocalMedia keeps the same track.
     */
    var localAudioTrack: AudioTrack? = null
        private set
    var localVideoTrack: VideoTrack? = null
        private set
    /**
     * Set from the first camera chosen and updated after each successful switch.
     * notifyCameraSwitchError reports it unchanged.
     */
    var isFrontCamera = true
        private set
    /** Told the peer id whose video track went, so the screen drops it from that tile. */
    var onRemoteVideoTrackRemoved: ((String) -> Unit)? = null

    init {
        try {
            // Any failure here leaves factory null and is reported once through onError; after
            // that the manager does nothing.
            PeerConnectionFactory.initialize(
                PeerConnectionFactory.InitializationOptions.builder(context).createInitializationOptions()
            )
            factory = PeerConnectionFactory.builder()
                .setVideoEncoderFactory(DefaultVideoEncoderFactory(eglBase.eglBaseContext, true, true))
                .setVideoDecoderFactory(DefaultVideoDecoderFactory(eglBase.eglBaseContext))
                .createPeerConnectionFactory()
        } catch (e: Exception) {
            onError("Peer connection factory failed: ${e.message}")
        }
    }

    val eglBaseContext: EglBase.Context get() = eglBase.eglBaseContext

    /** Creates the shared microphone track, and the camera track for video calls. */
    fun startLocalMedia(isVideo: Boolean, localView: SurfaceViewRenderer?) {
        // Without a factory nothing is created, not even audio.
        val factory = factory ?: return
        // The null checks mean repeat calls add nothing, but a later call with isVideo true still
        // adds the camera to an audio-only start.
        if (localAudioTrack == null) {
            audioSource = factory.createAudioSource(MediaConstraints())
            localAudioTrack = factory.createAudioTrack("SQUADa0", audioSource)
        }
        if (isVideo && localVideoTrack == null) {
            // With no camera at all the call stays audio-only, and the audio track created above
            // is kept.
            val capturer = createCameraCapturer() ?: return
            videoCapturer = capturer
            val source = factory.createVideoSource(capturer.isScreencast)
            videoSource = source
            // Frames are captured into textures on this helper's own thread, using the shared EGL
            // context.
            val helper = SurfaceTextureHelper.create("SquadCaptureThread", eglBase.eglBaseContext)
            surfaceTextureHelper = helper
            capturer.initialize(helper, context, source.capturerObserver)
            // Fixed at 640x480 and 30 fps for every peer.
            capturer.startCapture(640, 480, 30)
            localVideoTrack = factory.createVideoTrack("SQUADv0", source)
            // The preview is attached only when the track is created, so a view passed to a later
            // call is ignored.
            if (localView != null) localVideoTrack?.addSink(localView)
        }
    }

    private fun createCameraCapturer(): CameraVideoCapturer? {
        // Uses Camera2 when the device supports it, otherwise the older API with texture capture
        // turned on by the true argument.
        val enumerator: CameraEnumerator =
            if (Camera2Enumerator.isSupported(context)) Camera2Enumerator(context) else Camera1Enumerator(true)
        val names = enumerator.deviceNames
        // Prefers the first front camera and falls back to the first camera of any facing. With no
        // cameras the result is null.
        val name = names.firstOrNull { enumerator.isFrontFacing(it) } ?: names.firstOrNull() ?: return null
        isFrontCamera = enumerator.isFrontFacing(name)
        // No event handler is passed, so camera open and close events are not observed.
        return enumerator.createCapturer(name, null)
    }

    private fun getOrCreatePeerConnection(peerId: String): PeerConnection? {
        // A known peer gets its existing connection back, so a repeat offer or answer reuses it
        // and its tracks are not added twice.
        peers[peerId]?.let { return it }
        val factory = factory ?: return null
        // Only STUN servers are listed, so candidates come from local and server-reflexive
        // addresses.
        val iceServers = listOf(
            PeerConnection.IceServer.builder("stun:stun.l.google.com:19302").createIceServer(),
            PeerConnection.IceServer.builder("stun:stun1.l.google.com:19302").createIceServer()
        )
        val config = PeerConnection.RTCConfiguration(iceServers).apply {
            // Unified Plan gives one transceiver per track, and remote tracks arrive through
            // onTrack rather than onAddStream.
            sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
        }
        val pc = factory.createPeerConnection(config, object : PeerConnection.Observer {
            override fun onSignalingChange(state: PeerConnection.SignalingState?) {}
            override fun onIceConnectionChange(state: PeerConnection.IceConnectionState?) {}
            override fun onIceConnectionReceivingChange(receiving: Boolean) {}
            override fun onIceGatheringChange(state: PeerConnection.IceGatheringState?) {}
            override fun onIceCandidate(candidate: IceCandidate?) {
                // Each local candidate is tagged with the peer id so the caller can route it to
                // that user.
                candidate?.let { onIceCandidate(peerId, it) }
            }
            override fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>?) {}
            override fun onAddStream(stream: MediaStream?) {}
            override fun onRemoveStream(stream: MediaStream?) {}
            override fun onDataChannel(channel: DataChannel?) {}
            override fun onRenegotiationNeeded() {}
            override fun onConnectionChange(state: PeerConnection.PeerConnectionState?) {
                // The task runs inline on the WebRTC callback thread, not on the main thread.
                state?.let { DispatchTask(this@GroupWebRtcManager, peerId, it, 12).run() }
            }
            override fun onTrack(transceiver: RtpTransceiver?) {
                // Audio tracks are ignored here; only video is passed on.
                val track = transceiver?.receiver?.track()
                if (track is VideoTrack) DispatchTask(this@GroupWebRtcManager, peerId, track, 11).run()
            }
        }) ?: return null
        // Both tracks share one stream id so the far end can group them. A track that is still
        // null is left out.
        localAudioTrack?.let { pc.addTrack(it, listOf("SQUAD")) }
        localVideoTrack?.let { pc.addTrack(it, listOf("SQUAD")) }
        // The connection is stored only after its tracks are added.
        peers[peerId] = pc
        return pc
    }

    private fun offerAnswerConstraints() = MediaConstraints().apply {
        // Asks to receive audio and video no matter what is being sent, for example after an
        // audio-only start.
        mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
        mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"))
    }

    /** Creates an offer for one participant; [onOffer] gets it once set as local description. */
    fun createOfferForPeer(peerId: String, onOffer: (SessionDescription) -> Unit) {
        // Creates the connection on first contact, so the caller does not need to add the peer
        // first.
        val pc = getOrCreatePeerConnection(peerId) ?: return
        pc.createOffer(object : SimpleSdpObserver() {
            override fun onCreateSuccess(sdp: SessionDescription?) {
                // A null description ends the chain silently; failures reach onError through
                // SimpleSdpObserver.
                sdp ?: return
                pc.setLocalDescription(object : SimpleSdpObserver() {
                    override fun onSetSuccess() = onOffer(sdp)
                }, sdp)
            }
        }, offerAnswerConstraints())
    }

    /** Applies a participant's offer and answers it; [onAnswer] gets the answer to send back. */
    fun handleOfferFromPeer(peerId: String, sdp: String, onAnswer: (SessionDescription) -> Unit) {
        val pc = getOrCreatePeerConnection(peerId) ?: return
        // The steps are nested because each may start only after the previous one succeeds: set
        // the remote offer, create the answer, then set it locally.
        pc.setRemoteDescription(object : SimpleSdpObserver() {
            override fun onSetSuccess() {
                pc.createAnswer(object : SimpleSdpObserver() {
                    override fun onCreateSuccess(answer: SessionDescription?) {
                        answer ?: return
                        pc.setLocalDescription(object : SimpleSdpObserver() {
                            override fun onSetSuccess() = onAnswer(answer)
                        }, answer)
                    }
                }, offerAnswerConstraints())
            }
        }, SessionDescription(SessionDescription.Type.OFFER, sdp))
    }

    fun handleAnswerFromPeer(peerId: String, sdp: String) {
        // Unlike an offer, an answer for an unknown peer is dropped and no connection is created.
        peers[peerId]?.setRemoteDescription(SimpleSdpObserver(), SessionDescription(SessionDescription.Type.ANSWER, sdp))
    }

    fun addIceCandidateForPeer(peerId: String, candidate: IceCandidate) {
        // Candidates for unknown peers are dropped; nothing holds them until the connection
        // exists.
        peers[peerId]?.addIceCandidate(candidate)
    }

    /** Closes one participant's connection and forgets their video track. */
    fun removePeer(peerId: String) {
        TaggedRunnable(this, peerId, 0).run()
        // remove returns null for an unknown peer, so a second removal does nothing. Errors from
        // close and dispose are swallowed so the teardown continues.
        peers.remove(peerId)?.let { pc ->
            try { pc.close() } catch (_: Exception) {}
            try { pc.dispose() } catch (_: Exception) {}
        }
    }

    fun setMicEnabled(enabled: Boolean) {
        // Disabling keeps the track and its connections; the track then sends silence.
        localAudioTrack?.setEnabled(enabled)
    }

    fun setVideoEnabled(enabled: Boolean) {
        // A disabled video track stays attached and sends black frames.
        localVideoTrack?.setEnabled(enabled)
    }

    /** Switches between front and rear camera; [onDone] gets whether the front one is now used. */
    fun switchCamera(onDone: ((Boolean) -> Unit)?) {
        // Without a capturer, as after an audio-only start, nothing happens and onDone is never
        // called.
        val capturer = videoCapturer ?: return
        capturer.switchCamera(object : CameraVideoCapturer.CameraSwitchHandler {
            override fun onCameraSwitchDone(isFront: Boolean) {
                // The field is updated before the caller is told.
                isFrontCamera = isFront
                DispatchRunnable(onDone, isFront, 4).run()
            }
            override fun onCameraSwitchError(error: String?) {
                onError("Camera switch failed: $error")
                TaggedRunnable(onDone, this@GroupWebRtcManager).run()
            }
        })
    }

    /** Closes every peer connection and releases the local media. */
    fun dispose() {
        // The keys are copied first, so the loop does not walk the map that removePeer is
        // shrinking.
        for (peerId in peers.keys.toList()) removePeer(peerId)
        // Capture stops before the capturer, its texture helper and the sources are released. Each
        // step's error is swallowed so the later steps still run.
        try { videoCapturer?.stopCapture() } catch (_: Exception) {}
        try { videoCapturer?.dispose() } catch (_: Exception) {}
        videoCapturer = null
        try { surfaceTextureHelper?.dispose() } catch (_: Exception) {}
        surfaceTextureHelper = null
        try { videoSource?.dispose() } catch (_: Exception) {}
        videoSource = null
        try { audioSource?.dispose() } catch (_: Exception) {}
        audioSource = null
        // The factory goes after all the connections and sources made from it, and EGL goes last
        // because the helper and codecs used its context.
        try { factory?.dispose() } catch (_: Exception) {}
        factory = null
        // The EGL base is not recreated, so the manager cannot be used again after dispose.
        try { eglBase.release() } catch (_: Exception) {}
    }

    /**
     * Base class for the inline observers: every failure is reported through onError, and each
     * override adds only its success step.
     */
    private open inner class SimpleSdpObserver : SdpObserver {
        override fun onCreateSuccess(sdp: SessionDescription?) {}
        override fun onSetSuccess() {}
        override fun onCreateFailure(error: String?) { onError("SDP create failed: $error") }
        override fun onSetFailure(error: String?) { onError("SDP set failed: $error") }
    }

    companion object {
        @JvmStatic
        fun handleRemoteVideoTrack(manager: GroupWebRtcManager, userId: String, track: VideoTrack) {
            // Stored before the callback so invokeRemoteVideoTrackRemoved can find it. A second
            // track for the same user replaces the first.
            manager.remoteTracks[userId] = track
            manager.onRemoteVideoTrack(userId, track)
        }

        @JvmStatic
        fun handleConnectionStateChange(manager: GroupWebRtcManager, userId: String, state: PeerConnection.PeerConnectionState) {
            Log.d(manager.tag, "Peer $userId: $state")
            manager.onPeerStateChanged(userId, state)
        }

        @JvmStatic
        fun invokeRemoteVideoTrackRemoved(manager: GroupWebRtcManager, userId: String) {
            // Only a user with a stored track triggers the callback, so a repeat call, or a user
            // who never sent video, reports nothing.
            manager.remoteTracks.remove(userId)?.let { manager.onRemoteVideoTrackRemoved?.invoke(userId) }
        }

        @JvmStatic
        fun notifyCameraSwitchDone(onDone: ((Boolean) -> Unit)?, isFront: Boolean) {
            // A null callback is accepted.
            onDone?.invoke(isFront)
        }

        @JvmStatic
        fun notifyCameraSwitchError(onDone: ((Boolean) -> Unit)?, manager: GroupWebRtcManager) {
            // Reports the stored facing, which is the camera in use before the failed switch.
            onDone?.invoke(manager.isFrontCamera)
        }
    }
}
