/*
 * Downloads pulse videos into an app cache directory and keeps that directory bounded. Each URL
 * maps to a fixed file named after its MD5 hash, so downloadVideo can skip URLs already on disk.
 * Downloads write to a temp file and rename it when done. pruneCache removes temp and stale files
 * and then trims by size. preload starts background work on a shared IO-dispatcher scope; the
 * static feed, flag and mutex are shared state for that work.
 */
package unnamed;

import kotlinx.coroutines.sync.MutexKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.util.Log;

import com.melroza.gc365.api.PulseFeedResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import kotlinx.coroutines.Dispatchers;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

public abstract class PulseVideoPreloader {

    /**
     * Volatile, so a write from one coroutine thread is seen by readers on other threads.
     */
    public static volatile PulseFeedResponse currentFeed;

    public static volatile boolean preloading;

    public static final CoroutineScope scope;

    public static final Mutex downloadDispatcher;

    static {
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(JobKt.Job(null)));
        // Created unlocked.
        downloadDispatcher = MutexKt.Mutex(false);
    }

    /**
     * Made on demand, so callers can assume the folder exists; the result of mkdirs is ignored.
     */
    public static File getVideoDir(Context context) {
        File file = new File(context.getCacheDir(), "pulse_videos");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    // The cache file is named after the MD5 hex digest of the video URL.
    public static File getCachedFile(Context context, String url) {
        try {
            // The 16 digest bytes each become two lowercase hex digits, giving a 32-character name
            // plus ".mp4"; the same URL always maps to the same file.
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] bytes = url.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            bytes.getClass();
            byte[] digest = messageDigest.digest(bytes);
            digest.getClass();
            StringBuilder sb = new StringBuilder();
            sb.append("");
            int count = 0;
            for (byte b : digest) {
                if (++count > 1) {
                    sb.append("");
                }
                sb.append(String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
            }
            sb.append("");
            return new File(getVideoDir(context), sb.toString().concat(".mp4"));
        } catch (Throwable th) {
            // Any exception, checked or not, propagates unchanged to the caller.
            throw rethrow(th);
        }
    }

    public static void preload(Context context) {
        // The application context is passed so the long-running coroutine does not hold on to the
        // caller's own context.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PulsePreloader(context.getApplicationContext(), null));
    }

    public static void downloadVideo(Context context, String url) {
        try {
            File cachedFile = getCachedFile(context, url);
            // A non-empty final file counts as already cached, while a zero-length file is
            // downloaded again.
            if (cachedFile.exists() && cachedFile.length() > 0) {
                return;
            }
            // Bytes go to a ".tmp" sibling and are renamed only after the whole stream is written,
            // so the final name never points at a partial download.
            File file = new File(getVideoDir(context), cachedFile.getName() + ".tmp");
            URLConnection connection = new URL(url).openConnection();
            HttpURLConnection httpURLConnection = (HttpURLConnection) connection;
            httpURLConnection.setConnectTimeout(15000);
            httpURLConnection.setReadTimeout(20000);
            httpURLConnection.setInstanceFollowRedirects(true);
            httpURLConnection.connect();
            int responseCode = httpURLConnection.getResponseCode();
            // Only 2xx responses are written; any other code skips the body and just disconnects.
            if (200 <= responseCode && responseCode < 300) {
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    inputStream = httpURLConnection.getInputStream();
                    fileOutputStream = new FileOutputStream(file);
                    // Copies in 8 KB chunks until read returns -1.
                    byte[] buffer = new byte[8192];
                    while (true) {
                        int i = inputStream.read(buffer);
                        if (i == -1) {
                            break;
                        } else {
                            fileOutputStream.write(buffer, 0, i);
                        }
                    }
                    fileOutputStream.flush();
                    file.renameTo(cachedFile);
                    Log.d("PulsePreloadManager", "Successfully cached pulse video: " + cachedFile.getName() + " (" + cachedFile.length() + " bytes)");
                } catch (Throwable th) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Exception unused3) {
                        }
                    }
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (Exception unused4) {
                        }
                    }
                    // The streams are closed before rethrowing, and the outer catch then logs the
                    // error instead of passing it on.
                    throw th;
                }
                try {
                    inputStream.close();
                } catch (Exception unused) {
                }
                try {
                    fileOutputStream.close();
                } catch (Exception unused2) {
                }
            }
            httpURLConnection.disconnect();
        } catch (Exception e) {
            // Failures are logged as warnings and never thrown, so one bad URL does not stop
            // callers that loop over several.
            Log.w("PulsePreloadManager", "Failed to download video " + url + ": " + e.getMessage());
        }
    }

    // Deletes temp files and entries older than two days, then trims the cache to 100 MB in sorted order.
    public static void pruneCache(Context context) {
        try {
            File videoDir = getVideoDir(context);
            File[] files = videoDir.listFiles();
            // listFiles returns null if the directory cannot be listed, and in that case nothing
            // is pruned.
            if (files != null) {
                long now = System.currentTimeMillis();
                long totalSize = 0;
                for (File file : files) {
                    // 172800000 ms is 48 hours. A file is kept and counted only if it is not a
                    // temp file and was modified within that window.
                    if (!StringsKt.endsWith(file.getName(), ".tmp", false) && now - file.lastModified() <= 172800000) {
                        totalSize += file.length();
                    } else {
                        file.delete();
                    }
                }
                // 104857600 bytes is 100 × 1024 × 1024.
                long maxSize = 104857600;
                if (totalSize <= maxSize) {
                    return;
                }
                ArrayList arrayList = new ArrayList();
                for (File file2 : files) {
                    // Rechecks existence so files deleted in the first pass are left out of the
                    // sort.
                    if (file2.exists()) {
                        arrayList.add(file2);
                    }
                }
                Iterator it = CollectionsKt.sortedWith(arrayList, new ComparatorByDate((byte) 13)).iterator();
                while (it.hasNext()) {
                    // Example: survivors of 60, 50 and 40 MB total 150 MB; deleting the first
                    // sorted file (60 MB) leaves 90 MB, and the next check stops the loop.
                    if (totalSize <= maxSize) {
                        return;
                    }
                    File file3 = (File) it.next();
                    long length = file3.length();
                    // The total drops only when the delete succeeds, so a file that cannot be
                    // removed does not make the cache look smaller than it is.
                    if (file3.delete()) {
                        totalSize -= length;
                    }
                }
            }
        } catch (Exception e) {
            StringFormatter.logError("Cache pruning error: ", e.getMessage(), "PulsePreloadManager");
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
