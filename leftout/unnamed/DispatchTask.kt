// Left out of the build from src/main/java/unnamed/DispatchTask.kt: library lambda cases (WebRTC, media3, work, emoji2, datatransport, firebase) calling obfuscated members; no app code constructs them
import android.content.Intent
import androidx.media3.common.Format
import androidx.media3.common.Timeline
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.work.WorkRequest
import androidx.work.impl.Processor
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.utils.futures.SettableFuture
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessagingService
import org.webrtc.EglRenderer
import org.webrtc.VideoFileRenderer
import org.webrtc.VideoFrame
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ThreadPoolExecutor
    // The schedule callback is accepted but not kept.
    constructor(
        transportHub: TransportHub,
        endpoint: EventTarget,
        callback: ScheduleCallback,
        message: Dispatchable,
    ) : this(transportHub, endpoint, message, 4)
            /**
             * Each branch casts target, payload and extra to the types its kind expects. A value
             * of the wrong type throws ClassCastException before any call is made.
             */
            0 -> AudioRendererEventListener.EventDispatcher.h(
                target as AudioRendererEventListener.EventDispatcher,
                payload as Format,
                extra as DecoderReuseEvaluation,
            )
            /**
             * Kind 4 finds the backend registered under the endpoint's name and has it decorate
             * the message before delivery.
             */
            4 -> {
                val transportHub = target as TransportHub
                val endpoint = payload as EventTarget
                // The endpoint's backend name is the key into the hub's backends map.
                val route = endpoint.backendName
                val message = extra as Dispatchable
                val logger = TransportHub.logger
                // Failures while looking up or decorating the backend are logged and swallowed, so
                // they never propagate to the thread running this task.
                try {
                    val backend = transportHub.backends.get(route)
                    // An unknown route is only logged, so an event for an unregistered backend is
                    // dropped and nothing is delivered.
                    if (backend == null) {
                        val error = "Transport backend '$route' is not registered"
                        logger.warning(error)
                        // created for the failure but never thrown
                        IllegalArgumentException(error)
                    } else {
                        // The cast needs every registered backend to be an EventBackendImpl. Any
                        // other type throws here, and the catch below treats it as an Exception.
                        val targetEvent = (backend as EventBackendImpl).decorate(message)
                        // Actual delivery is handed to the guard as a separate task rather than
                        // performed here.
                        transportHub.guard.runGuarded(DeliveryTask(transportHub, endpoint, targetEvent, 0))
                    }
                } catch (e: Exception) {
                    // Only the exception's message is logged, not its stack trace. A null message
                    // prints as "null".
                    logger.warning("Error scheduling event ${e.message}")
                }
            }
            /**
             * Kind 5 forwards the exception to the DRM dispatcher as the third argument.
             */
            5 -> DrmSessionEventListener.EventDispatcher.e(
                target as DrmSessionEventListener.EventDispatcher,
                payload as DrmSessionEventListener,
                extra as Exception,
            )
            7 -> EglRenderer.b(target as EglRenderer, payload as CountDownLatch, extra as EglRenderer.FrameListener)
            /**
             * Kind 8 sets up emoji font loading on the given executor and reports the outcome
             * through the MetadataLoadCallback.
             */
            8 -> {
                val loader = target as EmojiLoader
                val future = payload as MetadataLoadCallback
                val executor = extra as ThreadPoolExecutor
                try {
                    // A null config means no font provider is available. It is turned into an
                    // exception so that it takes the same failure path as any other error.
                    val config = ByteArrays.createConfig(loader.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    // The cast needs the config's loader to be a FontMetadataLoader. If it is not,
                    // the ClassCastException is caught and reported like any other failure.
                    val fontLoader = config.metadataLoader as FontMetadataLoader
                    // The executor is assigned under the loader's lock so it is visible to other
                    // threads using that loader.
                    synchronized(fontLoader.lock) {
                        fontLoader.executor = executor
                    }
                    // The same executor goes into FontCallback, so the callback and the loader use
                    // one pool.
                    config.metadataLoader.load(FontCallback(future, executor))
                } catch (e: Throwable) {
                    // On any failure the callback is told and the executor is shut down, because
                    // no load will run on it.
                    future.onFailed(e)
                    executor.shutdown()
                }
            }
            /**
             * Kind 9 hands an incoming intent to the messaging service and completes the task
             * source with null once handling ends.
             */
            9 -> {
                val service = target as FirebaseMessagingService
                val intent = payload as Intent
                val completionSource = extra as TaskCompletionSource<Void?>
                try {
                    // Because setResult sits in finally, the completion source is always
                    // completed, even if handling throws; the exception itself still propagates.
                    service.b(intent)
                } finally {
                    completionSource.setResult(null)
                }
            }
            13 -> MediaSourceEventListener.EventDispatcher.e(
                target as MediaSourceEventListener.EventDispatcher,
                payload as MediaSourceEventListener,
                extra as MediaLoadData,
            )
            /**
             * Kind 15 passes its three values, in order, to Processor.c.
             */
            15 -> Processor.c(target as Processor, payload as WorkTask, extra as WorkerWrapper)
            /**
             * Kind 17 only unpacks its three values and passes them, in the same order, to the
             * static helper.
             */
            17 -> {
                val mediaSource = target as ServerSideAdInsertionMediaSource
                val update = payload as AdPlaybackUpdate
                val timeline = extra as Timeline
                ServerSideAdInsertionMediaSource.a(mediaSource, update, timeline)
            }
            /**
             * Kinds 18 and 19 both go to Util with the ExoTask in different positions. Kind 19
             * passes extra on without a cast.
             */
            18 -> Util.c(target as WorkTask, payload as ExoTask, extra as AsyncTransform)
            19 -> Util.a(target as ExoTask, payload as Runnable, extra)
            20 -> VideoFileRenderer.a(target as VideoFileRenderer, payload as VideoFrame.I420Buffer, extra as VideoFrame)
            21 -> VideoRendererEventListener.EventDispatcher.h(
                target as VideoRendererEventListener.EventDispatcher,
                payload as Format,
                extra as DecoderReuseEvaluation,
            )
            else -> WorkerUpdater.b(target as SettableFuture<Void>, payload as WorkManagerImpl, extra as WorkRequest)
