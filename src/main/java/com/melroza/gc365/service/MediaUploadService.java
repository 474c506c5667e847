/*
 * Foreground service that shows one progress notification for the media uploads tracked by
 * MediaUploadManager. Each start command may first stop one upload through the notification's Stop
 * action. It then rebuilds the notification from the manager's combined state, promotes the
 * service to the foreground, and shuts the service down once no upload is active. The manager
 * keeps a weak reference to the running service; it is set in onCreate and cleared in onDestroy
 * only while it still points at this instance. Tapping the notification opens the target chat when
 * a target user is known, and otherwise the app's launch screen.
 */
package com.melroza.gc365.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.melroza.gc365.ui.activities.ChatActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import androidx.core.app.NotificationCompat;
import androidx.core.math.MathUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import unnamed.MediaUploadManager;
import unnamed.StopReason;

public final class MediaUploadService extends Service {
    public static final int DEFAULT_PROGRESS = 0;

    /**
     * In the waiting state this builds an indeterminate bar with pause text. Otherwise it builds a
     * 0 to 100 bar whose title prefers the file count when more than one file is queued, then the
     * file name, then a generic label.
     */
    public final Notification buildNotification(int progress, String currentFileName, int queueCount, boolean isWaiting, long msgId, String targetUser) {
        String title;
        String text;
        int priority;
        PendingIntent pendingIntent;
        if (targetUser != null && !StringsKt.isBlank(targetUser)) {
            Intent intent = new Intent(this, ChatActivity.class);
            // The username goes under three keys, and it also serves as the display name.
            intent.putExtra("extra_target_user", targetUser);
            intent.putExtra("extra_target_name", targetUser);
            intent.putExtra("target_user", targetUser);
            intent.setFlags(335544320);
            // The request code is msgId modulo 10000, so different messages get separate
            // PendingIntents. For example, msgId 12345 gives 2345.
            pendingIntent = PendingIntent.getActivity(this, (int) (msgId % 10000), intent, 201326592);
        } else {
            // With no target user, tapping opens the app's launch screen instead.
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            pendingIntent = PendingIntent.getActivity(this, 0, launch, 201326592);
        }
        Intent stopIntent = new Intent(this, MediaUploadService.class);
        stopIntent.setAction("com.melroza.gc365.action.STOP_UPLOAD");
        stopIntent.putExtra("extra_message_id", msgId);
        // The request code is the content code plus one, which keeps it apart from the same
        // message's content intent. For example, 12345 gives 2346.
        PendingIntent stopPendingIntent = PendingIntent.getService(this, (int) (msgId % 10000) + 1, stopIntent, 201326592);
        if (isWaiting) {
            priority = -1;
            title = "Upload paused \u2022 Waiting for network";
            text = "Upload will resume automatically when internet returns.";
        } else {
            // For example, queueCount 3 and progress 40 give "Uploading 3 files (40%)". A single
            // file named photo.jpg gives "Uploading photo.jpg (40%)".
            if (queueCount > 1) {
                title = "Uploading " + queueCount + " files (" + progress + "%)";
            } else if (!StringsKt.isBlank(currentFileName)) {
                title = "Uploading " + currentFileName + " (" + progress + "%)";
            } else {
                title = "Uploading media (" + progress + "%)";
            }
            // With a file name this reads like "40% • photo.jpg", otherwise "40% completed".
            text = !StringsKt.isBlank(currentFileName) ? progress + "% \u2022 " + currentFileName : progress + "% completed";
            priority = -1;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "globalchat_media_uploads_v1");
        builder.setSmallIcon(android.R.drawable.stat_sys_upload);
        builder.setContentTitle(title);
        builder.setContentText(text);
        // An ongoing notification cannot be swiped away. Alerting only once keeps the frequent
        // progress updates silent.
        builder.setOngoing(true);
        builder.setOnlyAlertOnce(true);
        builder.setContentIntent(pendingIntent);
        builder.setPriority(priority);
        builder.setCategory("progress");
        if (isWaiting) {
            builder.setProgress(0, 0, true);
        } else {
            // The average is clamped, so a value such as 105 shows as 100 and a negative one shows
            // as 0.
            int safeProgress = MathUtils.clamp(progress, 0, 100);
            builder.setProgress(100, safeProgress, false);
        }
        // Stop is offered only for a real message id, which matches onStartCommand ignoring ids of
        // 0 or less.
        if (msgId > 0) {
            builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, "Stop", stopPendingIntent);
        }
        Notification notification2 = builder.build();
        return notification2;
    }

    public final void stopForegroundGracefully() {
        try {
            // Leaves the foreground, cancels id 2002 (the id passed to startForeground), then
            // stops. Any exception is logged and not rethrown.
            stopForeground(1);
            Object systemService = getSystemService("notification");
            NotificationManager notificationManager = systemService instanceof NotificationManager ? (NotificationManager) systemService : null;
            if (notificationManager != null) {
                notificationManager.cancel(2002);
            }
            stopSelf();
        } catch (Exception e) {
            Log.e("MediaUploadService", "stopForegroundGracefully error", e);
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        CoroutineScope coroutineScope = MediaUploadManager.scope;
        // The weak reference lets the manager reach the service and refresh its notification
        // without keeping it alive.
        MediaUploadManager.serviceRef = new WeakReference(this);
        MediaUploadManager.updateNotification(false);
    }

    @Override
    public final void onDestroy() {
        CoroutineScope coroutineScope = MediaUploadManager.scope;
        Reference reference = MediaUploadManager.serviceRef;
        // Clears the reference only while it still points at this instance, so a newer service's
        // registration is not wiped out.
        if (Intrinsics.areEqual(reference != null ? (MediaUploadService) reference.get() : null, this)) {
            MediaUploadManager.serviceRef = null;
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        if (Intrinsics.areEqual(action, "com.melroza.gc365.action.STOP_UPLOAD")) {
            // A missing extra yields -1, which the check below ignores.
            long msgId = intent.getLongExtra("extra_message_id", -1L);
            if (msgId > 0) {
                Log.d("MediaUploadService", "Notification STOP action clicked for messageId=" + msgId);
                CoroutineScope coroutineScope = MediaUploadManager.scope;
                MediaUploadManager.stopUpload(msgId, StopReason.USER_REQUEST);
            }
        }
        CoroutineScope coroutineScope2 = MediaUploadManager.scope;
        // The notification is rebuilt on every start command, including right after a stop, so it
        // reflects the remaining uploads.
        int avgProgress = MediaUploadManager.averageProgress();
        String activeFileName = MediaUploadManager.getActiveFileName();
        int activeCount = MediaUploadManager.countActive();
        Notification notification = buildNotification(avgProgress, activeFileName, activeCount, MediaUploadManager.canResumeWaiting(), MediaUploadManager.getActiveMsgId(), MediaUploadManager.getActiveTaskLabel());
        try {
            // A failure here is logged and execution continues, so the shutdown check below still
            // runs.
            startForeground(2002, notification, 1);
        } catch (Exception e) {
            Log.e("MediaUploadService", "startForeground error", e);
        }
        CoroutineScope coroutineScope6 = MediaUploadManager.scope;
        // The count is read again after any stop above. If no upload is left active, the service
        // removes its notification and stops.
        if (MediaUploadManager.countActive() == 0) {
            stopForegroundGracefully();
        }
        return 2;
    }
}
