// Left out of the build from src/main/java/unnamed/DeferredTask.java: library lambda cases (media3, work, WebRTC EglBase/EglRenderer, emoji2 font loader, Lottie) calling obfuscated/internal library members; no app code builds DeferredTask with these tags

import android.graphics.Typeface;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider;
import androidx.media3.ui.DefaultTimeBar;
import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.InputStream;
import org.webrtc.EglBase10Impl;
import org.webrtc.EglBase14Impl;
import org.webrtc.EglRenderer;
            /**
             * Each case casts obj to the type its tag expects and hands it to one call. An object
             * of any other type throws ClassCastException at the cast, before anything runs.
             */
            case 9:
                CompositingVideoSinkProvider.a((CompositingVideoSinkProvider) obj);
                return;
            case 10:
                ConstraintTrackingWorker.b((ConstraintTrackingWorker) obj);
                return;
            case 11:
                ConstraintTrackingWorker.a((CancellableJob) obj);
                return;
            case 12:
                CoroutineWorker.a((CoroutineWorker) obj);
                return;
            case 13:
                DefaultAnalyticsCollector.Q((DefaultAnalyticsCollector) obj);
                return;
            case 14:
                DefaultAudioSink.c((DefaultAudioSink) obj);
                return;
            case 15:
                DefaultTimeBar.b((DefaultTimeBar) obj);
                return;
            case 16:
                DownloadHelper.g((DownloadHelper) obj);
                return;
                return;
            case 18:
                EglBase10Impl.EglConnection.b((EglBase10Impl.EglConnection) obj);
                return;
            case 19:
                EglBase14Impl.EglConnection.a((EglBase14Impl.EglConnection) obj);
                return;
            case 20:
                EglRenderer.c((EglRenderer) obj);
            case 24:
                /**
                 * Case 24 loads emoji font metadata. It fetches the font, builds a typeface and a
                 * mapped file from the result, and reads metadata from the buffer. It then reports
                 * success or failure to the loader's callback and cleans up.
                 */
                FontMetadataLoader fontMetadataLoader = (FontMetadataLoader) obj;
                Object lock = fontMetadataLoader.lock;
                /**
                 * The lock guards the callback field. This check and the later completion or
                 * failure both read the field under the same lock.
                 */
                synchronized (lock) {
                    // Returns early if the callback was already cleared. The lock is held only for
                    // this check, not while fonts are fetched.
                    if (fontMetadataLoader.callback == null) {
                        return;
                    }
                }
                try {
                    // The fetch runs without the lock. Any exception it throws, including a
                    // NullPointerException from a null result when resultCode is read, lands in
                    // the catch below.
                    FontResult fontResult = fontMetadataLoader.retrieveFontInfo();
                    int resultCode = fontResult.resultCode;
                    // Result code 2 only enters and leaves the lock; any nonzero code then throws
                    // and goes to the failure path.
                    if (resultCode == 2) {
                        Object pendingLock = fontMetadataLoader.lock;
                        synchronized (pendingLock) {
                        }
                    }
                    // For example, result code 1 skips the lock block and throws here with a
                    // message ending in "(1)", which the catch passes to callback.fail.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    AnalyticsHolder analyticsHolder;
                    try {
                        // Each TraceSection.begin has its end in its own finally. The two nested
                        // sections therefore close in reverse order even when typeface creation,
                        // mapping or metadata reading throws.
                        TraceSection.begin("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        // The fetched result is wrapped in a one-element array.
                        Typeface typeface = TypefaceFactory.create(fontMetadataLoader.context, new FontResult[]{fontResult}, 0);
                        MappedByteBuffer buffer = FontFileUtils.mapFile(fontMetadataLoader.context, fontResult.uri);
                        // Both the typeface and the mapped file are needed to build the metadata;
                        // if either is missing, that counts as a failure.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            TraceSection.begin("EmojiCompat.MetadataRepo.create");
                            // The holder pairs the typeface with metadata read from the mapped
                            // buffer. It is assigned only when both steps succeed, so it is always
                            // set when the success path reaches the callback.
                            analyticsHolder = new AnalyticsHolder(typeface, FontFileUtils.readMetadata(buffer));
                        } finally {
                            TraceSection.end();
                        }
                    } finally {
                        TraceSection.end();
                    }
                    // The callback is read again under the lock, because it may have been cleared
                    // while the font was loading.
                    synchronized (fontMetadataLoader.lock) {
                        AsyncBridge asyncBridge = fontMetadataLoader.callback;
                        if (asyncBridge != null) {
                            asyncBridge.complete(analyticsHolder);
                        }
                    }
                    // Cleanup runs on both the success and the failure path.
                    fontMetadataLoader.cleanUp();
                } catch (Throwable throwable) {
                    // Catching Throwable sends errors as well as exceptions to the callback. If
                    // the callback has been cleared, nobody is notified and only cleanUp runs.
                    synchronized (fontMetadataLoader.lock) {
                        AsyncBridge asyncBridge2 = fontMetadataLoader.callback;
                        if (asyncBridge2 != null) {
                            asyncBridge2.fail(throwable);
                        }
                    }
                    fontMetadataLoader.cleanUp();
                }
                return;
            case 28:
                LottieCompositionFactory.j((JsonReader) obj);
                return;
            /**
             * The default label comes before cases 5, 6, 17, 21, 27, 7 and 8. Java matches case
             * labels by value, so those tags still reach their own branches, and only tags with no
             * label of their own end up here.
             */
            default:
                LottieCompositionFactory.i((InputStream) obj);
                return;
            /**
             * Case 5 always passes true to applyState.
             */
            case 5:
                ((ToggleDelegate) obj).applyState(true);
                return;
            case 6:
                ((ComponentHost) obj).invalidateMenu();
                return;
            case 17:
                /**
                 * The popup state is read once, and that single value is used both for the icon
                 * update and for the stored field. The two cannot disagree even if the popup
                 * changes in between.
                 */
                DropdownIconDelegate dropdownIconDelegate = (DropdownIconDelegate) obj;
                boolean isPopupShowing = dropdownIconDelegate.autoCompleteView.isPopupShowing();
                dropdownIconDelegate.updateDropdownState(isPopupShowing);
                // The popup state is stored after the icon is updated, keeping the two in step.
                dropdownIconDelegate.dropdownShowing = isPopupShowing;
                return;
            case 21:
                ((EglBase.EglConnection) obj).release();
                return;
            case 27:
                ((VideoFrame.I420Buffer) obj).release();
                return;
import org.webrtc.EglBase;
import org.webrtc.VideoFrame;
                int particlesDefault = AmbientParticlesView.DEFAULT_ZERO;
                int buttonDefault = AnimatedDownloadButton.DEFAULT_ZERO;
// Left out of the build from src/main/java/unnamed/DeferredTask.java: cases 7 and 8, built by no caller, on classes lost in the shrunk build (PendingActionHolder, CallbackTarget)
            case 7:
                PendingActionHolder pendingActionHolder = (PendingActionHolder) obj;
                /**
                 * The action is read into a local first. A null action means nothing is pending,
                 * and the case returns with the holder unchanged.
                 */
                Runnable runnable = pendingActionHolder.pendingAction;
                if (runnable != null) {
                    runnable.run();
                    // Cleared after running, so the same action never runs twice.
                    pendingActionHolder.pendingAction = null;
                    return;
                }
                return;
            case 8:
                /**
                 * Case 8 passes the holder itself straight to the static dispatch.
                 */
                CallbackTarget.dispatch((CallbackTarget) obj);
                return;
