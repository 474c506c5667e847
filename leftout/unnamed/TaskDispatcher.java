// Left out of the build from src/main/java/unnamed/TaskDispatcher.java: library lambda cases (WebRTC, media3, work, firebase) calling obfuscated members; no app code constructs them
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import org.webrtc.EglRenderer;
            case 0:
                // The lock is released in finally, so it is freed even when the wrapped runnable
                // throws; the exception still propagates.
                ReleasableLock releasableLock = (ReleasableLock) this.target;
                Runnable runnable = (Runnable) this.payload;
                try {
                    runnable.run();
                    return;
                } finally {
                    releasableLock.release();
                }
                return;
            case 3:
                AudioRendererEventListener.EventDispatcher.l((AudioRendererEventListener.EventDispatcher) this.target, (String) this.payload);
                return;
            case 4:
                BasePreloadManager.a((BasePreloadManager) this.target, (MediaSource) this.payload);
                            break;
                        case 3:
                            // A state mapped to 3 ends the call with reason "canceled".
                            callActivity2.endCall("canceled");
            case 14:
                DeferredProvider deferredProvider = (DeferredProvider) this.target;
                ValueProvider valueProvider = (ValueProvider) this.payload;
                // Only the first provide() takes effect; later calls log a warning and leave the
                // resolved value unchanged.
                if (deferredProvider.resolved == DeferredProvider.UNSET) {
                    PendingCallback pendingCallback;
                    // Pending callback and resolved value are swapped under the lock so a
                    // concurrent reader sees one state or the other.
                    synchronized (deferredProvider) {
                        pendingCallback = deferredProvider.pending;
                        deferredProvider.pending = null;
                        deferredProvider.resolved = valueProvider;
                    }
                    // Throws NullPointerException if no callback was pending.
                    pendingCallback.getClass();
                    return;
                }
                Logger.warn("provide() can be called only once.");
                return;
            case 15:
                LazySetProvider lazySetProvider = (LazySetProvider) this.target;
                ValueProvider provider = (ValueProvider) this.payload;
                synchronized (lazySetProvider) {
                    // Until the set is resolved providers are queued; afterwards each provider's
                    // value is added straight away.
                    if (lazySetProvider.resolvedSet == null) {
                        lazySetProvider.pendingSets.add(provider);
                    } else {
                        lazySetProvider.resolvedSet.add(provider.get());
                    }
                }
                return;
            case 16:
                ConstraintTracker.a((List) this.target, (ConstraintTracker) this.payload);
                return;
            case 17:
                ConstraintTrackingWorker.c((ConstraintTrackingWorker) this.target, (WorkFuture) this.payload);
                return;
            case 19:
                DefaultAudioSink.b((AudioSink.Listener) this.target, (AudioSink.AudioTrackConfig) this.payload);
                return;
            case 20:
                Callable callable = (Callable) this.target;
                // The payload's target must be a ResultHolder; the callable's result or exception
                // is forwarded to it.
                ResultCallback resultCallback = (ResultHolder) ((ComponentBridge) this.payload).target;
                try {
                    resultCallback.onSuccess(callable.call());
                    return;
                } catch (Exception e) {
                    resultCallback.onFailure(e);
                    return;
                }
            case 21:
                DownloadHelper.c((DownloadHelper) this.target, (IOException) this.payload);
                return;
            case 22:
                DownloadHelper.e((DownloadHelper) this.target, (DownloadHelper.Callback) this.payload);
                return;
            case 25:
                EglRenderer.g((EglRenderer) this.target, (Runnable) this.payload);
                return;
            case 26:
                EglRenderer.e((EglRenderer) this.target, (CountDownLatch) this.payload);
                return;
            case 28:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.payload;
                try {
                    // The token task is always completed, with a result or with the thrown
                    // exception.
                    taskCompletionSource.setResult(firebaseMessaging.a());
                    return;
                } catch (Exception e2) {
                    taskCompletionSource.setException(e2);
                    return;
                }

// Left out of the build from src/main/java/unnamed/TaskDispatcher.java: case 18, the firebase-common CustomThreadFactory wrapper lambda (only unnamed/ThreadConfig.java, a library copy that is not built, creates it)
            case 18:
                ThreadConfig threadConfig = (ThreadConfig) this.target;
                Runnable runnable2 = (Runnable) this.payload;
                // Priority and StrictMode policy are applied on the running thread before the
                // task, so the task runs under them.
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable2.run();
                return;
