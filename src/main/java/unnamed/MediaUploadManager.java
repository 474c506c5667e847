/*
 * Keeps the in-memory upload queue for chat media and moves each task between the uploading,
 * waiting-for-network, stopped and failed states. The public entry points (enqueueUpload,
 * retryUpload, stopUpload and resumeWaitingUploads) set a task's status, mirror it to the local
 * database and ChatFlows, start the foreground MediaUploadService, and hand the task to
 * startUploadJob. startUploadJob launches one coroutine per localId on the shared supervisor
 * scope. The tasks and uploadJobs maps are the shared state: a task stays in tasks while it is
 * uploading or waiting for network, and leaves it on a user stop or a permanent failure.
 * stopUpload and handleUploadError end with updateNotification, which summarises the map through
 * the helper methods and stops the service once nothing is active.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.util.Log;

import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.service.MediaUploadService;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.core.content.ContextCompat;
import android.content.Intent;
import kotlin.text.StringsKt;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * 多媒体上传全局管理器：上传队列的中心枢纽。
 *
 * ## 职责
 * - 维护 tasks（在途任务内存表）— 核心数据结构
 * - 分发上传任务（startUploadJob）
 * - 处理上传失败（handleUploadError）— 区分网络错误/永久错误
 * - 停止上传（stopUpload：用户主动停止 vs 网络中断暂停）
 * - 重试上传（retryUpload）
 * - 恢复网络中断的上传（resumeWaitingUploads）
 * - 管理前台 Service 通知
 */
public final class MediaUploadManager {

    private static final String TAG = "MediaUploadManager";

    /**
     * One fixed id is used for every notify call, so each refresh replaces the previous upload
     * notification instead of stacking new ones.
     */
    private static final int NOTIFICATION_ID = 2002;

    /**
     * Minimum gap between refreshes requested with immediate=false; calls that arrive sooner are
     * dropped in updateNotification.
     */
    private static final long NOTIFY_THROTTLE_MS = 250L;

    /**
     * 前台 Service 的弱引用
     */
    public static WeakReference serviceRef;

    /**
     * 上次刷新通知的时间（uptimeMillis）
     */
    public static volatile long lastNotifyUptime;

    /**
     * 全局 scope
     */
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO())
    );

    /**
     * 队列：Key 是 localId，Value 是对应的 UploadTask。
     * 包含所有“等待中”、“上传中”且显示在通知栏里的任务。
     */
    public static final ConcurrentHashMap<Long, UploadTask> tasks = new ConcurrentHashMap<>();

    /**
     * 上传 Job：持有每个上传任务的 Coroutine Job，用于取消/取消状态追踪
     */
    public static final ConcurrentHashMap<Long, Job> uploadJobs = new ConcurrentHashMap<>();

    // ---- 全局单例引用 ----
    public static final Lazy contextProvider = LazyKt.lazy(new SingletonProvider((byte) 10));
    public static final Lazy secondaryProvider = LazyKt.lazy(new SingletonProvider((byte) 11));
    /**
     * Each lazy holder builds its value on the first getValue call; getContext and getStatusStore
     * read contextProvider and statusStoreProvider.
     */
    public static final Lazy statusStoreProvider = LazyKt.lazy(new SingletonProvider((byte) 12));

    static {
        // Runs once when the class is initialised, so the ChatFlows callbacks are assigned before
        // any static upload method here runs.
        Function1 previous = ChatFlows.startCallback;
        ChatFlows.startCallback = new ChatListener((byte) 10);
        ChatFlows.progressCallback = new ChatListener((byte) 11);
        ChatFlows.messageCallback = new ChatListener((byte) 12);
    }

    // ==================== 核心公共 API ====================

    /**
     * 将上传任务加入队列并立即启动
     *
     * @param task 包含 localId 与文件的任务实体
     */
    public static void enqueueUpload(UploadTask task) {
        long id = task.messageId;
        File file = task.file;
        Log.d(TAG, "enqueueUpload: id=" + id + ", file=" + file.getName()
                + ", size=" + file.length());
        // Status and autoResumable are set before the task is put into tasks, so readers of the
        // map find it already marked UPLOADING.
        task.status = UploadState.UPLOADING;
        task.autoResumable = true;
        // A task already queued under the same id is replaced here; startUploadJob then cancels
        // that id's previous job.
        tasks.put(id, task);
        getStatusStore().updateMessageStatus(id, "uploading");
        ChatFlows.emitStatus(id, "uploading");
        int startFlag = MediaUploadService.DEFAULT_PROGRESS;
        ContextCompat.startForegroundService(getContext(), new Intent(getContext(), MediaUploadService.class));
        startUploadJob(task);
    }

    /**
     * 停止某个上传任务
     *
     * @param localId 本地消息ID
     * @param reason  USER_REQUEST=用户主动停止; 其他原因=暂停并等待网络
     */
    public static void stopUpload(long localId, StopReason reason) {
        Log.d(TAG, "stopUpload: id=" + localId + ", reason=" + reason);

        // 取消对应的 Coroutine Job
        Job job = uploadJobs.remove(localId);
        if (job != null) {
            job.cancel(new CancellationException(
                    "Stopped: " + reason));
        }

        UploadTask t = tasks.get(localId);

        // A user stop drops the task from tasks, so resumeWaitingUploads cannot restart it. Any
        // other reason keeps the task there, marked resumable, so resumeWaitingUploads picks it up
        // once connectivity returns.
        if (reason == StopReason.USER_REQUEST) {
            // 用户主动停止：标记为 STOPPED_BY_USER，不重试
            if (t != null) {
                t.status = UploadState.STOPPED_BY_USER;
                t.autoResumable = false;
            }
            tasks.remove(localId);
            getStatusStore().updateMessageStatus(localId, "stopped");
            ChatFlows.emitStatus(localId, "stopped");

        } else {
            // 网络中断暂停：标记为 WAITING_FOR_NETWORK，网络恢复后自动重试
            if (t != null) {
                t.status = UploadState.WAITING_FOR_NETWORK;
                t.autoResumable = true;
            }
            getStatusStore().updateMessageStatus(localId, "waiting_network");
            ChatFlows.emitStatus(localId, "waiting_network");
        }

        // Passing immediate=true bypasses the throttle; if this was the last active task,
        // countActive is 0 and the service is stopped instead.
        updateNotification(true);
    }

    /**
     * 手动重试某条消息的上传。
     * 优先使用内存队列中的任务，否则异步重新创建任务。
     *
     * @param localId 本地消息ID
     * @param message 聊天消息
     */
    public static void retryUpload(long localId, ChatMessage message) {
        Log.d(TAG, "retryUpload: msgId=" + localId);
        // Reuses the in-memory task object when one exists, for example a task left in
        // WAITING_FOR_NETWORK, keeping its file and current progress.
        UploadTask q = tasks.get(localId);
        if (q != null) {
            q.status = UploadState.UPLOADING;
            q.autoResumable = true;
            getStatusStore().updateMessageStatus(localId, "uploading");
            ChatFlows.emitStatus(localId, "uploading");
            int startFlag = MediaUploadService.DEFAULT_PROGRESS;
            ContextCompat.startForegroundService(getContext(), new Intent(getContext(), MediaUploadService.class));
            startUploadJob(q);
        } else {
            // 内存队列中没有该任务，异步重新创建
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new
                    MediaRetryUpload(localId, message, null));
        }
    }

    // ==================== 内部核心实现 ====================

    /**
     * 为指定任务启动上传协程。
     */
    public static void startUploadJob(UploadTask task) {
        long localId = task.messageId;
        // 取消同 localId 的旧 Job（若重试中旧 Job 仍在运行）
        Job old = uploadJobs.get(localId);
        if (old != null) old.cancel(null);

        // Launched on scope, whose SupervisorJob keeps one failing upload from cancelling its
        // siblings and whose IO dispatcher runs the work off the main thread.
        Job job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (kotlin.jvm.functions.Function2) new MediaUploadCoroutine(task, null, (byte) 11));
        uploadJobs.put(localId, job);
    }

    /**
     * 处理上传失败：区分网络错误 vs 永久错误。
     * - 网络错误：标记 WAITING_FOR_NETWORK，等待网络恢复后自动重试
     * - 永久错误：标记 FAILED
     */
    public static void handleUploadError(UploadTask task, Throwable err) {
        // Starts as true when the device reports no internet, so any error raised while offline
        // counts as a network error even if nothing in the chain matches. If the connectivity
        // check itself throws, it reports connected, and the decision falls to the chain below.
        boolean isNetwork = !isNetworkConnected(getContext());
        // 检查整条因果链是否包含网络相关异常
        Throwable cause = err;
        // Walks err and each getCause() in turn; the first match ends the walk. For example, an
        // IOException with the message "Read Timeout" matches "timeout" case-insensitively and is
        // treated as a network error, even when wrapped in another exception.
        while (cause != null) {
            if (cause instanceof SocketTimeoutException ||
                    cause instanceof UnknownHostException ||
                    cause instanceof ConnectException) {
                isNetwork = true;
                break;
            }
            if (cause instanceof IOException) {
                String msg = ((IOException) cause).getMessage();
                if (msg != null && (StringsKt.contains(msg, "unexpected end of stream", true) ||
                        StringsKt.contains(msg, "timeout", true) ||
                        StringsKt.contains(msg, "failed to connect", true) ||
                        StringsKt.contains(msg, "network", true))) {
                    isNetwork = true;
                    break;
                }
            }
            cause = cause.getCause();
        }

        long id = task.messageId;
        Log.w(TAG, "handleUploadError for msgId=" + id + ": isNetwork=" + isNetwork
                + ", error=" + err.getMessage());

        // A network error keeps the task in tasks with autoResumable set, which is exactly what
        // resumeWaitingUploads filters on. A permanent error removes the task, so a later
        // retryUpload goes through MediaRetryUpload.
        if (isNetwork) {
            task.status = UploadState.WAITING_FOR_NETWORK;
            task.autoResumable = true;
            getStatusStore().updateMessageStatus(id, "waiting_network");
            ChatFlows.emitStatus(id, "waiting_network");
        } else {
            task.status = UploadState.FAILED;
            task.autoResumable = false;
            tasks.remove(id);
            getStatusStore().updateMessageStatus(id, "failed");
            ChatFlows.emitStatus(id, "failed");
        }

        updateNotification(true);
    }

    /**
     * 网络恢复后，自动恢复 WAITING_FOR_NETWORK 的任务，
     * 最后另行启动一个后台协程。
     */
    public static void resumeWaitingUploads() {
        // Returns early while offline, so waiting tasks are not restarted without connectivity.
        if (!isNetworkConnected(getContext())) {
            Log.d(TAG, "resumeWaitingUploads called but network is not connected.");
            return;
        }

        Log.d(TAG, "Network restored: resuming waiting uploads...");

        // 恢复内存任务队列中的等待项
        ArrayList<UploadTask> waitingTasks = new ArrayList<>();
        for (UploadTask task : tasks.values()) {
            if (task.status == UploadState.WAITING_FOR_NETWORK && task.autoResumable) {
                waitingTasks.add(task);
            }
        }
        for (int i = 0; i < waitingTasks.size(); i++) {
            UploadTask task = waitingTasks.get(i);
            long id = task.messageId;
            Log.d(TAG, "Resuming in-memory task: msgId=" + id);
            task.status = UploadState.UPLOADING;
            getStatusStore().updateMessageStatus(id, "uploading");
            ChatFlows.emitStatus(id, "uploading");
            int startFlag = MediaUploadService.DEFAULT_PROGRESS;
            ContextCompat.startForegroundService(getContext(), new Intent(getContext(), MediaUploadService.class));
            startUploadJob(task);
        }

        // Launched after the in-memory restarts; WaitingUploadsResumer runs separately on the
        // shared scope, and this method does not wait for it.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WaitingUploadsResumer(2, null));
    }

    // ==================== 工具方法 ====================

    /**
     * 检查网络是否连接。
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            // Returns true only when the active network reports NET_CAPABILITY_INTERNET. A missing
            // manager, no active network or null capabilities give false, while any exception
            // gives true.
            Object systemService = context.getSystemService("connectivity");
            ConnectivityManager cm = systemService instanceof ConnectivityManager
                    ? (ConnectivityManager) systemService : null;
            if (cm != null) {
                Network network = cm.getActiveNetwork();
                if (network != null) {
                    NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                    if (capabilities != null) {
                        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * 计算当前所有上传中任务的平均进度
     */
    public static int averageProgress() {
        // Only UPLOADING tasks count. Example: progress values 40 and 71 average to 55.5, which is
        // cast to 55 and then clamped to 0..100; with no task uploading the result is 0.
        ArrayList<UploadTask> filtered = new ArrayList<>();
        for (UploadTask task : tasks.values()) {
            if (task.status == UploadState.UPLOADING) {
                filtered.add(task);
            }
        }
        if (filtered.isEmpty()) return 0;
        ArrayList<Integer> progressValues = new ArrayList<>(filtered.size());
        for (int i = 0; i < filtered.size(); i++) {
            progressValues.add(filtered.get(i).progress);
        }
        return RangesKt.coerceIn((int) CollectionsKt.averageOfInt(progressValues), 0, 100);
    }

    /**
     * 返回第一个上传中任务的文件名
     */
    public static String getActiveFileName() {
        // ConcurrentHashMap iterates in hash order, not insertion order, so "first" means first in
        // map iteration. getActiveTaskLabel and getActiveMsgId scan the same way and pick the same
        // task when the map does not change between calls.
        UploadTask first = null;
        for (UploadTask task : tasks.values()) {
            if (task.status == UploadState.UPLOADING) {
                first = task;
                break;
            }
        }
        if (first != null) {
            String name = first.file.getName();
            if (name != null) return name;
        }
        // Falls back to any task, such as one waiting for network, and finally to an empty string
        // when tasks is empty.
        UploadTask firstAny = (UploadTask) CollectionsKt.firstOrNull(tasks.values());
        String name = firstAny != null ? firstAny.file.getName() : null;
        return name != null ? name : "";
    }

    /**
     * 返回第一个上传中任务的标签文本
     */
    public static String getActiveTaskLabel() {
        UploadTask first = null;
        for (UploadTask task : tasks.values()) {
            if (task.status == UploadState.UPLOADING) {
                first = task;
                break;
            }
        }
        // May return null when tasks is empty or the fallback task has no recipient.
        if (first != null && first.recipient != null) return first.recipient;
        UploadTask firstAny = (UploadTask) CollectionsKt.firstOrNull(tasks.values());
        return firstAny != null ? firstAny.recipient : null;
    }

    /**
     * 返回第一个上传中任务的 msgId
     */
    public static long getActiveMsgId() {
        UploadTask first = null;
        for (UploadTask task : tasks.values()) {
            if (task.status == UploadState.UPLOADING) {
                first = task;
                break;
            }
        }
        if (first != null) return first.messageId;
        UploadTask firstAny = (UploadTask) CollectionsKt.firstOrNull(tasks.values());
        // -1 signals an empty queue.
        return firstAny != null ? firstAny.messageId : -1L;
    }

    /**
     * 存在等待网络的任务且没有上传中的任务时返回 true
     */
    public static boolean canResumeWaiting() {
        // True only when at least one task is waiting and none is uploading. For example,
        // {waiting, uploading} gives false, {waiting, waiting} gives true, and an empty map gives
        // false.
        for (UploadTask task : tasks.values()) {
            if (task.status == UploadState.WAITING_FOR_NETWORK) {
                // 没有任何正在上传的任务才需要等待网络恢复
                for (UploadTask act : tasks.values()) {
                    if (act.status == UploadState.UPLOADING) return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 更新前台 Service 通知内容（throttle 250ms）
     */
    public static void updateNotification(boolean immediate) {
        // Skipped silently while serviceRef is unset or its service has been collected.
        Reference ref = serviceRef;
        if (ref == null) return;
        MediaUploadService svc = (MediaUploadService) ref.get();
        if (svc == null) return;

        int activeCount = countActive();
        // Checked before the throttle, so stopping the service is never delayed by it.
        if (activeCount <= 0) {
            svc.stopForegroundGracefully();
            return;
        }

        long now = SystemClock.uptimeMillis();
        // Example: a last refresh at 1000 ms and now at 1200 ms gives 200 < 250, so a
        // non-immediate call returns without rebuilding the notification.
        if (!immediate && now - lastNotifyUptime < NOTIFY_THROTTLE_MS) return;
        lastNotifyUptime = now;

        Notification notification = svc.buildNotification(
                averageProgress(),
                getActiveFileName(),
                activeCount,
                canResumeWaiting(),
                getActiveMsgId(),
                getActiveTaskLabel()
        );
        Object systemService = svc.getSystemService("notification");
        NotificationManager manager = systemService instanceof NotificationManager
                ? (NotificationManager) systemService : null;
        if (manager != null) {
            manager.notify(NOTIFICATION_ID, notification);
        }
    }

    /**
     * 统计当前在途（上传中 + 等待网络）任务数量
     */
    public static int countActive() {
        // Counts both UPLOADING and WAITING_FOR_NETWORK, so a queue holding only paused tasks
        // keeps the foreground service and its notification alive.
        int active = 0;
        for (UploadTask task : tasks.values()) {
            if (task.status == UploadState.UPLOADING ||
                    task.status == UploadState.WAITING_FOR_NETWORK) active++;
        }
        return active;
    }

    // ---- Provider Helpers ----

    public static Context getContext() {
        // The first call creates the value through contextProvider; later calls return the same
        // object.
        return (Context) contextProvider.getValue();
    }

    public static LocalChatDatabase getStatusStore() {
        return (LocalChatDatabase) statusStoreProvider.getValue();
    }
}
