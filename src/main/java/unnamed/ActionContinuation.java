/*
 * Packs many small coroutine bodies into one SuspendLambda: caseId picks the body, receiver holds
 * the object it acts on, and payload holds its single argument. The Kotlin coroutine machinery
 * calls create to make a fresh instance bound to a new continuation, copying caseId, receiver and
 * payload, and invoke then runs that copy's invokeSuspend. No body here suspends, so each one
 * finishes in a single pass and returns its value or Unit. The bodies save a call log entry,
 * update chat banners and notices, delete conversations, take a still capture from an open camera
 * session, show error toasts, refresh audio rows, look up cached music files, add a thumbnail and
 * store a shared file.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.melroza.gc365.api.ActiveGroupCallInfo;
import com.melroza.gc365.api.ActiveGroupCallResponse;
import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.api.CallLogEntry;
import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.api.PulseMusicTrack;
import com.melroza.gc365.databinding.ActivityChatBinding;
import com.melroza.gc365.databinding.ActivityPulseStudioBinding;
import com.melroza.gc365.ui.activities.CallActivity;
import com.melroza.gc365.ui.activities.ChatActivity;
import com.melroza.gc365.ui.activities.DualCameraCaptureActivity;
import com.melroza.gc365.ui.activities.GroupedAlbumActivity;
import com.melroza.gc365.ui.activities.PulseStudioActivity;
import com.melroza.gc365.ui.activities.PulseViewerActivity;
import com.melroza.gc365.ui.activities.ShareTargetActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlin.Result;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public final class ActionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which suspend block this instance runs.
    public final byte caseId;
    /**
     * Argument for the selected body. Its runtime type depends on caseId: for example, it is a
     * String conversation id for case 5, a ChatActivity for cases 1 and 2, and a File for the
     * default case.
     */
    public final Object payload;
    /**
     * Object the selected body acts on. For case 1 it is instead the Kotlin Result of an active
     * group call lookup, and for case 2 it is a Ref.BooleanRef flag.
     */
    public Object receiver;

    /**
     * Builds a case-5 instance, which deletes a conversation from the repository's local database.
     * Its argument order is receiver, continuation, payload, which differs from the general
     * constructor, so create calls this one only for case 5.
     */
    public ActionContinuation(ChatRepository chatRepository, Continuation continuation, String str) {
        // Arity 2 matches Function2: invoke receives the coroutine scope and the completion
        // continuation.
        super(2, continuation);
        this.caseId = (byte) 5;
        this.payload = str;
        this.receiver = chatRepository;
    }

    /**
     * Returns a new instance with the same caseId, receiver and payload, bound to the given
     * continuation; value (the scope) is not stored. Each branch casts receiver and payload to
     * that body's types, so a mismatched pair throws ClassCastException here. Any caseId without
     * its own branch falls to the default, which builds a case-15 instance and treats receiver as
     * a ShareTargetActivity.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        byte caseId = this.caseId;
        Object arg = this.payload;
        switch (caseId) {
            case 0:
                return new ActionContinuation((CallActivity) this.receiver, (String) arg, continuation, (byte) 0);
            case 1:
                return new ActionContinuation(this.receiver, (ChatActivity) arg, continuation, (byte) 1);
            case 2:
                return new ActionContinuation((Ref.BooleanRef) this.receiver, (ChatActivity) arg, continuation, (byte) 2);
            case 3:
                return new ActionContinuation((ChatActivity) this.receiver, (String) arg, continuation, (byte) 3);
            case 4:
                return new ActionContinuation((ChatMessage) this.receiver, (Context) arg, continuation, (byte) 4);
            case 5:
                return new ActionContinuation((ChatRepository) this.receiver, continuation, (String) arg);
            case 6:
                return new ActionContinuation((DualCameraCaptureActivity) this.receiver, (String) arg, continuation, (byte) 6);
            case 7:
                return new ActionContinuation((Context) this.receiver, (Response) arg, continuation, (byte) 7);
            case 8:
                return new ActionContinuation((GroupedAlbumActivity) this.receiver, (Exception) arg, continuation, (byte) 8);
            case 10:
                return new ActionContinuation((MessageAdapter) this.receiver, (String) arg, continuation, (byte) 10);
            case 11:
                return new ActionContinuation((MusicPickerSheet) this.receiver, (PulseMusicTrack) arg, continuation, (byte) 11);
            case 12:
                return new ActionContinuation((PulseStudioActivity) this.receiver, (Exception) arg, continuation, (byte) 12);
            case 13:
                return new ActionContinuation((Bitmap) this.receiver, (PulseStudioActivity) arg, continuation, (byte) 13);
            case 14:
                return new ActionContinuation((PulseViewerActivity) this.receiver, (PulseMusicTrack) arg, continuation, (byte) 14);
            default:
                return new ActionContinuation((ShareTargetActivity) this.receiver, (File) arg, continuation, (byte) 15);
        }
    }

    /**
     * Creates a fresh instance for the scope and completion, then runs its body. Cases 5, 6, 11
     * and 14 return whatever invokeSuspend returns (a boxed Boolean, the capture holder's value,
     * or a cached file). Every other case discards that result and returns Unit.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        byte caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope2 = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (caseId) {
            case 0: {
                ActionContinuation task = (ActionContinuation) create(coroutineScope2, continuation);
                Unit value = Unit.INSTANCE;
                task.invokeSuspend(value);
                return value;
            }
            case 1: {
                ActionContinuation task = (ActionContinuation) create(coroutineScope2, continuation);
                Unit value = Unit.INSTANCE;
                task.invokeSuspend(value);
                return value;
            }
            case 2: {
                ActionContinuation task = (ActionContinuation) create(coroutineScope2, continuation);
                Unit value = Unit.INSTANCE;
                task.invokeSuspend(value);
                return value;
            }
            case 3: {
                ActionContinuation task = (ActionContinuation) create(coroutineScope2, continuation);
                Unit value = Unit.INSTANCE;
                task.invokeSuspend(value);
                return value;
            }
            case 4: {
                ActionContinuation task = (ActionContinuation) create(coroutineScope2, continuation);
                Unit value = Unit.INSTANCE;
                task.invokeSuspend(value);
                return value;
            }
            case 5:
                return ((ActionContinuation) create(coroutineScope2, continuation)).invokeSuspend(unit);
            case 6:
                return ((ActionContinuation) create(coroutineScope2, continuation)).invokeSuspend(unit);
            case 7: {
                ActionContinuation task = (ActionContinuation) create(coroutineScope2, continuation);
                Unit value = Unit.INSTANCE;
                task.invokeSuspend(value);
                return value;
            }
            case 8: {
                ActionContinuation task = (ActionContinuation) create(coroutineScope2, continuation);
                Unit value = Unit.INSTANCE;
                task.invokeSuspend(value);
                return value;
            }
            case 10: {
                ActionContinuation task = (ActionContinuation) create(coroutineScope2, continuation);
                Unit value = Unit.INSTANCE;
                task.invokeSuspend(value);
                return value;
            }
            case 11:
                return ((ActionContinuation) create(coroutineScope2, continuation)).invokeSuspend(unit);
            case 12: {
                ActionContinuation task = (ActionContinuation) create(coroutineScope2, continuation);
                Unit value = Unit.INSTANCE;
                task.invokeSuspend(value);
                return value;
            }
            case 13: {
                ActionContinuation task = (ActionContinuation) create(coroutineScope2, continuation);
                Unit value = Unit.INSTANCE;
                task.invokeSuspend(value);
                return value;
            }
            case 14:
                return ((ActionContinuation) create(coroutineScope2, continuation)).invokeSuspend(unit);
            default: {
                ActionContinuation task = (ActionContinuation) create(coroutineScope2, continuation);
                Unit value = Unit.INSTANCE;
                task.invokeSuspend(value);
                return value;
            }
        }
    }

    /**
     * Runs the body chosen by caseId. Each case calls ResultKt.throwOnFailure, so a failed resume
     * result is rethrown before any work is done. isAi and rotationDegrees are scratch values used
     * only by cases 5 and 6.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        byte caseId = this.caseId;
        int isAi = 1;
        int rotationDegrees = 0;
        Unit unit = Unit.INSTANCE;
        Object arg = this.payload;
        switch (caseId) {
            case 0: {
                CallActivity callActivity = (CallActivity) this.receiver;
                ResultKt.throwOnFailure(result);
                try {
                    // Builds a call log row from the activity's current call state, with the type
                    // set to "video" or "audio" and the direction to "outgoing" or "incoming".
                    // payload fills the String field between direction and duration, and the last
                    // field is an empty string.
                    CallLogEntry callLogEntry = new CallLogEntry(System.currentTimeMillis(), callActivity.lastStatus, callActivity.callerName, callActivity.profilePic, callActivity.isVideoCall ? "video" : "audio", callActivity.isInitiator ? "outgoing" : "incoming", (String) arg, callActivity.callDurationSeconds, callActivity.startTimeMillis, "");
                    // Writes through the shared LocalChatDatabase instance. Any exception is
                    // caught and dropped, and Unit is returned either way.
                    LocalChatDatabase.lock.getInstance(callActivity).insertOrUpdateCallLog(callLogEntry);
                } catch (Exception ignored) {
                }
                return unit;
            }
            case 1: {
                ChatActivity chatActivity = (ChatActivity) arg;
                ResultKt.throwOnFailure(result);
                // receiver is the Result of the active group call lookup; if that lookup failed,
                // the screen is left unchanged.
                Object response = this.receiver;
                if (!(response instanceof Result.Failure)) {
                    if (response instanceof Result.Failure) {
                        response = null;
                    }
                    ActiveGroupCallResponse activeGroupCallResponse = (ActiveGroupCallResponse) response;
                    ActiveGroupCallInfo activeCall = activeGroupCallResponse != null ? activeGroupCallResponse.getActiveCall() : null;
                    // The banner is shown only when an active call reports at least one
                    // participant. A null response, no active call, or zero participants hides it
                    // instead.
                    if (activeCall != null && activeCall.getParticipantsCount() > 0) {
                        int defaultValue = ChatActivity.DEFAULT_VALUE;
                        chatActivity.showLiveCallBanner(activeCall.getParticipantsCount(), activeCall.getCallId(), activeCall.getCallType());
                    } else {
                        int defaultValue = ChatActivity.DEFAULT_VALUE;
                        ActivityChatBinding activityChatBinding = chatActivity.binding;
                        if (activityChatBinding == null) {
                            // binding is a lateinit property, so reading it before the activity
                            // has set it throws.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // 8 is View.GONE.
                        activityChatBinding.layoutLiveSquadCallBanner.setVisibility(8);
                    }
                }
                return unit;
            }
            case 2: {
                ChatActivity chatActivity = (ChatActivity) arg;
                ResultKt.throwOnFailure(result);
                // When the flag is true, a pop sound plays and a success notice says the pending
                // offline messages were sent.
                if (((Ref.BooleanRef) this.receiver).element) {
                    SoundEffectsManager.getInstance(chatActivity).playSound("pop", false);
                    // A finishing or destroyed activity can't host the in-app notice, so a short
                    // Toast on the application context is shown instead, and any error from it is
                    // ignored.
                    if (chatActivity.isFinishing() || chatActivity.isDestroyed()) {
                        try {
                            Toast.makeText(chatActivity.getApplicationContext(), "Pending offline messages sent", 0).show();
                        } catch (Exception ignored) {
                        }
                    } else {
                        chatActivity.runOnUiThread(new NoticeTask(chatActivity, "Pending offline messages sent", ToastType.SUCCESS, 2400L, (byte) 0));
                    }
                }
                // Chat mode is initialised whether or not the flag was set.
                ChatActivity.initChatMode(chatActivity);
                return unit;
            }
            case 3: {
                ResultKt.throwOnFailure(result);
                ChatActivity chatActivity = (ChatActivity) this.receiver;
                // Sends the single path in payload as one message of type "image", with the
                // remaining arguments fixed at null, false, false, "720p" and "standard".
                List mediaPaths = kotlin.collections.CollectionsKt.listOf((String) arg);
                List mediaTypes = kotlin.collections.CollectionsKt.listOf("image");
                int defaultValue = ChatActivity.DEFAULT_VALUE;
                chatActivity.sendMediaMessages(mediaPaths, mediaTypes, null, false, false, "720p", "standard");
                return unit;
            }
            case 4: {
                ChatMessage chatMessage = (ChatMessage) this.receiver;
                ResultKt.throwOnFailure(result);
                try {
                    // Collects the message's image path and video thumbnail, either of which may
                    // be null.
                    ArrayList paths = kotlin.collections.CollectionsKt.arrayListOf(new String[]{chatMessage.getImagePath(), chatMessage.getVideoThumbnail()});
                    Context context = (Context) arg;
                    int size = paths.size();
                    int index = 0;
                    while (index < size) {
                        String path = (String) paths.get(index);
                        index++;
                        String fullMediaUrl = ApiClient.INSTANCE.getFullMediaUrl(path);
                        // Glide's memory cache is cleared once for each path that resolves to a
                        // non-blank full URL. Any exception ends the loop and is ignored.
                        if (fullMediaUrl != null && !StringsKt.isBlank(fullMediaUrl)) {
                            Glide.get(context).clearMemory();
                        }
                    }
                } catch (Exception ignored) {
                }
                return unit;
            }
            case 5: {
                LocalChatDatabase localChatDatabase = ((ChatRepository) this.receiver).dbHelper;
                ResultKt.throwOnFailure(result);
                String conversationId = (String) arg;
                // If the id equals "ai" or "globalai" ignoring case, both of those ids are deleted
                // as well. For example, "AI" deletes "AI", then "ai", then "globalai". isAi starts
                // at 1 and drops to 0 for any other id.
                if (!StringsKt.equals(conversationId, "ai", true) && !StringsKt.equals(conversationId, "globalai", true)) {
                    isAi = 0;
                }
                localChatDatabase.deleteConversation(conversationId);
                if (isAi != 0) {
                    localChatDatabase.deleteConversation("ai");
                    localChatDatabase.deleteConversation("globalai");
                }
                // Returns a boxed true once the deletes finish without throwing.
                return ResultBoxes.boxResult(Boolean.TRUE);
            }
            case 6: {
                String cameraId = (String) arg;
                ResultKt.throwOnFailure(result);
                DualCameraCaptureActivity dualCameraCaptureActivity = (DualCameraCaptureActivity) this.receiver;
                String tag = dualCameraCaptureActivity.logTag;
                // Every camera resource must already exist. If the session, reader, device,
                // background handler or camera service is missing, or the characteristics lookup
                // throws, the capture returns null.
                CameraCaptureSession cameraCaptureSession = dualCameraCaptureActivity.captureSession;
                if (cameraCaptureSession == null) {
                    return null;
                }
                ImageReader imageReader = dualCameraCaptureActivity.imageReader;
                if (imageReader == null) {
                    return null;
                }
                CameraDevice cameraDevice = dualCameraCaptureActivity.cameraDevice;
                if (cameraDevice == null) {
                    return null;
                }
                Handler handler = dualCameraCaptureActivity.backgroundHandler;
                if (handler == null) {
                    return null;
                }
                Object systemService = dualCameraCaptureActivity.getSystemService("camera");
                CameraManager cameraManager = systemService instanceof CameraManager ? (CameraManager) systemService : null;
                if (cameraManager == null) {
                    return null;
                }
                CameraCharacteristics cameraCharacteristics;
                try {
                    cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);
                } catch (Exception ignored) {
                    return null;
                }
                // Throws NullPointerException if no characteristics came back.
                cameraCharacteristics.getClass();
                // Discard frames already queued in the reader.
                try {
                    // Draining the reader first means the listener set below only sees the image
                    // produced by this request. Errors while draining are ignored.
                    Image image = imageReader.acquireLatestImage();
                    while (image != null) {
                        image.close();
                        image = imageReader.acquireLatestImage();
                    }
                } catch (Exception ignored) {
                }
                // The latch and the holder go to the image listener, which runs on the background
                // handler. The holder's element is returned at the end, so it stays null if
                // nothing stores a value before the wait ends.
                CountDownLatch countDownLatch = new CountDownLatch(1);
                Ref.ObjectRef dialogHolder = new Ref.ObjectRef();
                imageReader.setOnImageAvailableListener(new ImageAvailableListener(dialogHolder, dualCameraCaptureActivity, cameraId, countDownLatch), handler);
                try {
                    Display display = dualCameraCaptureActivity.getDisplay();
                    // Display rotation 0 to 3 maps to 0, 90, 180 or 270 degrees; with no display,
                    // rotation counts as 0.
                    int rotation = display != null ? display.getRotation() : 0;
                    Integer sensorOrientationValue = cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                    int sensorOrientation = sensorOrientationValue != null ? sensorOrientationValue.intValue() : 0;
                    Integer lensFacing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
                    // LENS_FACING value 0 is LENS_FACING_FRONT.
                    boolean frontFacing = lensFacing != null && lensFacing.intValue() == 0;
                    if (rotation != 0) {
                        if (rotation == 1) {
                            rotationDegrees = 90;
                        } else if (rotation == 2) {
                            rotationDegrees = 180;
                        } else if (rotation == 3) {
                            rotationDegrees = 270;
                        }
                    }
                    // Front cameras add the display rotation and back cameras subtract it. For
                    // example, with sensor 270 and rotation 90, the front camera gives
                    // (270+90)%360 = 0 and the back camera gives (270-90+360)%360 = 180.
                    int jpegOrientation = frontFacing ? (sensorOrientation + rotationDegrees) % 360 : ((sensorOrientation - rotationDegrees) + 360) % 360;
                    // Template 2 is TEMPLATE_STILL_CAPTURE, and the request targets only the
                    // reader's surface.
                    CaptureRequest.Builder requestBuilder = cameraDevice.createCaptureRequest(2);
                    requestBuilder.addTarget(imageReader.getSurface());
                    // Control mode 1 is AUTO, AF mode 4 is CONTINUOUS_PICTURE and AE mode 1 is ON;
                    // JPEG quality is set to 95.
                    requestBuilder.set(CaptureRequest.CONTROL_MODE, 1);
                    requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, 4);
                    requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, 1);
                    requestBuilder.set(CaptureRequest.JPEG_ORIENTATION, Integer.valueOf(jpegOrientation));
                    requestBuilder.set(CaptureRequest.JPEG_QUALITY, (byte) 95);
                    // When this activity flag is set, flash mode 2 (TORCH) is requested.
                    if (dualCameraCaptureActivity.isFlagUnused) {
                        requestBuilder.set(CaptureRequest.FLASH_MODE, 2);
                    }
                    cameraCaptureSession.capture(requestBuilder.build(), null, handler);
                    // Blocks the calling thread for up to 1500 ms waiting for the listener. A
                    // timeout only logs a warning, and the holder's current value is still
                    // returned.
                    if (!countDownLatch.await(1500L, TimeUnit.MILLISECONDS)) {
                        Log.w(tag, "captureStillFromActiveSession timed out");
                    }
                } catch (Exception e) {
                    Log.e(tag, "captureStill error: " + e.getMessage());
                    countDownLatch.countDown();
                }
                return dialogHolder.element;
            }
            case 7:
                ResultKt.throwOnFailure(result);
                // Puts the response's HTTP status in the message, for example "Download failed
                // (HTTP 404)".
                ErrorNotifier.showToast((Context) this.receiver, "Download failed (HTTP " + ((Response) arg).code() + ")", ToastType.ERROR);
                return unit;
            case 8: {
                ResultKt.throwOnFailure(result);
                GroupedAlbumActivity groupedAlbumActivity = (GroupedAlbumActivity) this.receiver;
                String message = ("Failed to save: " + ((Exception) arg).getMessage());
                // Uses the same fallback as case 2: a short Toast when the activity is finishing
                // or destroyed, otherwise an error NoticeTask posted to the UI thread.
                if (groupedAlbumActivity.isFinishing() || groupedAlbumActivity.isDestroyed()) {
                    try {
                        Toast.makeText(groupedAlbumActivity.getApplicationContext(), message, 0).show();
                    } catch (Exception ignored) {
                    }
                } else {
                    groupedAlbumActivity.runOnUiThread(new NoticeTask(groupedAlbumActivity, message, ToastType.ERROR, 2400L, (byte) 0));
                }
                return unit;
            }
            case 10: {
                ResultKt.throwOnFailure(result);
                MessageAdapter messageAdapter = (MessageAdapter) this.receiver;
                String playingUrl = messageAdapter.playingUrl;
                String url = (String) arg;
                // Does nothing when payload is the URL already playing. Otherwise, every row whose
                // audio resolves to that URL is notified with the "PAYLOAD_AUDIO_DURATION"
                // payload.
                if (!Intrinsics.areEqual(playingUrl, url)) {
                    int itemCount = messageAdapter.getItemCount();
                    for (int position = 0; position < itemCount; position++) {
                        ChatMessage chatMessage = (ChatMessage) messageAdapter.getCurrentList().get(position);
                        // The match key falls back from the full media URL to the raw audio path,
                        // and then to the local URI.
                        String fullMediaUrl = ApiClient.INSTANCE.getFullMediaUrl(chatMessage.getAudioPath());
                        if (fullMediaUrl == null) {
                            fullMediaUrl = chatMessage.getAudioPath();
                            if (fullMediaUrl == null) {
                                fullMediaUrl = chatMessage.getLocalUri();
                            }
                        }
                        if (Intrinsics.areEqual(fullMediaUrl, url)) {
                            messageAdapter.notifyItemChanged(position, "PAYLOAD_AUDIO_DURATION");
                        }
                    }
                }
                return unit;
            }
            case 11: {
                ResultKt.throwOnFailure(result);
                OkHttpClient httpClient = MusicCacheHelper.httpClient;
                // Returns MusicCacheHelper.getCachedFile's result for the track, using the sheet's
                // context.
                Context requireContext = ((MusicPickerSheet) this.receiver).requireContext();
                requireContext.getClass();
                return MusicCacheHelper.getCachedFile(requireContext, (PulseMusicTrack) arg);
            }
            case 12: {
                ResultKt.throwOnFailure(result);
                PulseStudioActivity pulseStudioActivity = (PulseStudioActivity) this.receiver;
                // Prefixes the exception message, for example "Could not prepare pulse: timeout";
                // a null message prints as "null".
                String message = ("Could not prepare pulse: " + ((Exception) arg).getMessage());
                if (pulseStudioActivity.isFinishing() || pulseStudioActivity.isDestroyed()) {
                    try {
                        Toast.makeText(pulseStudioActivity.getApplicationContext(), message, 0).show();
                    } catch (Exception ignored) {
                    }
                } else {
                    pulseStudioActivity.runOnUiThread(new NoticeTask(pulseStudioActivity, message, ToastType.ERROR, 2400L, (byte) 0));
                }
                return unit;
            }
            case 13: {
                PulseStudioActivity pulseStudioActivity = (PulseStudioActivity) arg;
                ResultKt.throwOnFailure(result);
                Bitmap bitmap = (Bitmap) this.receiver;
                // A null bitmap adds nothing. Otherwise an ImageView with width 0, MATCH_PARENT
                // height and weight 1 is appended, so a LinearLayout splits the space equally
                // among the thumbnails.
                if (bitmap != null) {
                    ImageView imageView = new ImageView(pulseStudioActivity);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setImageBitmap(bitmap);
                    ActivityPulseStudioBinding activityPulseStudioBinding = pulseStudioActivity.binding;
                    if (activityPulseStudioBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityPulseStudioBinding.layoutThumbnails.addView(imageView);
                }
                return unit;
            }
            case 14: {
                ResultKt.throwOnFailure(result);
                OkHttpClient httpClient = MusicCacheHelper.httpClient;
                // Returns the cached file for the track, using the activity as the context.
                return MusicCacheHelper.getCachedFile((PulseViewerActivity) this.receiver, (PulseMusicTrack) arg);
            }
            default:
                // Stores the file on the activity. This branch runs for case 15 and for any id
                // that has no branch of its own.
                ResultKt.throwOnFailure(result);
                ((ShareTargetActivity) this.receiver).cacheFile = (File) arg;
                return unit;
        }
    }

    /**
     * General constructor, used by create for every case except 5; its argument order is receiver,
     * payload, continuation, caseId.
     */
    public ActionContinuation(Object receiver, Object payload, Continuation continuation, byte caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.receiver = receiver;
        this.payload = payload;
    }
}
