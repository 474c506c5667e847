// Left out of the build from src/main/java/unnamed/TaggedRunnable.java: library lambda cases (WebRTC, media3, work, datatransport, play-services) calling obfuscated members; no app code constructs them
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.PlayerView;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.background.greedy.TimeLimiter;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.concurrent.CountDownLatch;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSource;
                return;
            case 2: {
                ResultSupplier v = (ResultSupplier) target;
                TaskCompletionSource tcs = (TaskCompletionSource) argument;
                // Any Exception from getResult is routed into the task rather than thrown from
                // run(), so the task completes either way. Errors still escape.
                try {
                    tcs.setResult(v.getResult());
                } catch (Exception e) {
                    tcs.setException(e);
                }
                return;
            }
            case 3: {
                JobService service = ((JobInfoSchedulerService) target);
                JobParameters parameters = ((JobParameters) argument);
                int schedulerValue = JobInfoSchedulerService.c;
                // Passing false tells JobScheduler the job finished and should not be rescheduled.
                service.jobFinished(parameters, false);
                return;
            }
            case 4:
                NetworkTypeObserver.a(((NetworkTypeObserver) target), ((NetworkTypeObserver.Listener) argument));
                return;
            case 5:
                OfflineLicenseHelper.b(((OfflineLicenseHelper) target), ((SettableFuture) argument));
                return;
            case 6:
                PlayerView.a(((PlayerView) target), ((Bitmap) argument));
                return;
            case 7:
                PreloadMediaSource.e(((PreloadMediaSource) target), ((Timeline) argument));
                return;
            case 9:
                ((AbstractComponent) target).setTypeface(((Typeface) argument));
                return;
            case 10:
                SimpleBasePlayer.p((SimpleBasePlayer) target, ((Payload2) argument));
                return;
            case 11:
                SphericalGLSurfaceView.b(((SphericalGLSurfaceView) target), ((SurfaceTexture) argument));
                return;
            case 12:
                TimeLimiter.a(((TimeLimiter) target), ((StartStopToken) argument));
                return;
            case 13: {
                Runnable inner = (Runnable) target;
                ReleasableLock lock = (ReleasableLock) argument;
                // The lock is released even if inner throws, and the exception still propagates.
                try {
                    inner.run();
                } finally {
                    lock.release();
                }
                return;
            }
            case 15:
                Util.b(((SettableFuture) target), ((Payload2) argument));
                return;
            case 16:
                VideoFileRenderer.b(((VideoFileRenderer) target), ((VideoFrame) argument));
                return;
            case 17:
                VideoFileRenderer.d(((VideoFileRenderer) target), ((CountDownLatch) argument));
                return;
            case 18:
                VideoRendererEventListener.EventDispatcher.f(((VideoRendererEventListener.EventDispatcher) target), (VideoSize) argument);
                return;
            case 19:
                VideoRendererEventListener.EventDispatcher.b(((VideoRendererEventListener.EventDispatcher) target), (Exception) argument);
                return;
            case 20:
                VideoRendererEventListener.EventDispatcher.i(((VideoRendererEventListener.EventDispatcher) target), (String) argument);
                return;
            case 21:
                VideoSource.b((VideoSource) target, (VideoFrame) argument);
                return;
            case 22: {
                TagHolder th = (TagHolder) target;
                View[] tagTargets = (View[]) argument;
                // Stamp each view with the current time under the timestamp tag key, if one is set
                if (th.timestampTagKey != -1) {
                    // A key of -1 means no key is set. Each view reads nanoTime separately, so the
                    // stamps differ slightly and only suit measuring intervals.
                    for (View v : tagTargets) {
                        v.setTag(th.timestampTagKey, System.nanoTime());
                    }
                }
                // Clear the removal tag key on each view, if one is set
                if (th.removedTagKey != -1) {
                    // The removal tag is cleared after the timestamps are written; the two keys
                    // are handled independently.
                    for (View v : tagTargets) {
                        v.setTag(th.removedTagKey, null);
                    }
                }
                return;
            }
            default:
                WorkerWrapper.a(((WorkerWrapper)target), (Payload2)argument);
