/*
 * Keeps each view-once download as a single file in the app cache, named from the message id, and
 * tracks it through two shared maps keyed by that id. The download job's map entry marks the
 * download as running. Its listener list receives every state change. notifyListeners is the one
 * path from a download to its listeners, and it drops the job entry as soon as the download
 * completes or fails. deleteEphemeral is the cleanup after viewing: it stops the job first, then
 * removes the files.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * Downloads of view-once media. A finished download is kept only in the app cache as
 * ".vo_ephemeral_<message id>.tmp" and is deleted once the media has been opened. Running jobs
 * are kept by message id; listeners (Function3 of progress, state, file) are kept per message id
 * and told of every progress, completion and failure.
 */
public final class EphemeralFileCache {
    /** Scope of the download jobs; one failing download does not cancel the others. */
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    /** Running download jobs by message id. */
    public static final ConcurrentHashMap downloadJobs = new ConcurrentHashMap();

    /** Same map as downloadJobs: a message id present here is downloading. */
    public static final ConcurrentHashMap activeDownloads = downloadJobs;

    /** Progress listeners by message id, each a CopyOnWriteArrayList of Function3. */
    public static final ConcurrentHashMap progressListeners = new ConcurrentHashMap();

    /** Same map as progressListeners. */
    public static final ConcurrentHashMap listeners = progressListeners;

    private EphemeralFileCache() {
    }

    /** The cache file of a message's view-once media, whether or not it exists yet. */
    public static File getEphemeralFile(Context context, long messageId) {
        // The name is fixed by the id alone, so every caller finds the same file. For example, id
        // 42 gives ".vo_ephemeral_42.tmp" directly in getCacheDir().
        return new File(context.getCacheDir(), ".vo_ephemeral_" + messageId + ".tmp");
    }

    /** The downloaded view-once file of a message, or null when it is missing or empty. */
    public static File findCachedFile(Context context, long messageId) {
        File file = getEphemeralFile(context, messageId);
        // A zero-length file is treated like a missing one, so a file that exists but has no bytes
        // yet is never returned.
        return file.exists() && file.length() > 0 ? file : null;
    }

    /** Cancels and forgets the running download of a message, if any. */
    public static void cancelDownload(long messageId) {
        // The entry is removed before the job is cancelled, so the map never holds a cancelled
        // job. An id with no job is a no-op.
        Job job = (Job) downloadJobs.remove(Long.valueOf(messageId));
        if (job != null) {
            job.cancel(null);
        }
    }

    /** Deletes the cached view-once files of a message (after it was opened), unfinished ones too. */
    public static void deleteEphemeral(Context context, long messageId) {
        // The job is cancelled and dropped from downloadJobs before the files are listed and
        // deleted.
        cancelDownload(messageId);
        File[] files = context.getCacheDir().listFiles(new EphemeralFileFilter(messageId));
        // listFiles returns null when the cache directory cannot be read; in that case nothing is
        // deleted.
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Tells every listener of the message the new progress and state (a DownloadStatus or
     * DownloadState constant) and, on completion, the file. A finished or failed download is no
     * longer active.
     */
    public static void notifyListeners(long messageId, int progress, Object state, File file) {
        // The state is compared by name, so constants from both DownloadStatus and DownloadState,
        // or any object whose string matches, end the download the same way.
        String name = state instanceof Enum ? ((Enum) state).name() : String.valueOf(state);
        if ("COMPLETED".equals(name) || "FAILED".equals(name)) {
            // The job entry is dropped before any listener runs, so a listener that checks
            // activeDownloads already sees the download as finished. Listeners themselves stay
            // registered.
            downloadJobs.remove(Long.valueOf(messageId));
        }
        List list = (List) progressListeners.get(Long.valueOf(messageId));
        if (list == null) {
            return;
        }
        // A CopyOnWriteArrayList iterates over a snapshot, so a listener may add or remove
        // listeners while it is being notified.
        for (Object listener : (CopyOnWriteArrayList) list) {
            ((Function3) listener).invoke(Integer.valueOf(progress), state, file);
        }
    }

    /** Same as notifyListeners. */
    public static void updateState(long messageId, int progress, Object state, File file) {
        notifyListeners(messageId, progress, state, file);
    }
}
