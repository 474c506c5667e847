/*
 * Coordinates chat attachment downloads. It decides whether a file is already on the device, then
 * either opens it or launches a coroutine download, and it tracks progress per URL. Progress lives
 * in shared static maps under several spellings of the same URL and is pushed to listeners on the
 * main thread, so a lookup by local path, full URL or server path finds the same state. Presence
 * is checked in order against content or file URIs, the bitmap cache, app storage and MediaStore,
 * and the persisted downloaded registry is cleared when none of them match. File names pass
 * through sanitizeFileName everywhere, so saves and lookups agree on one name.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.melroza.gc365.api.ApiClient;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import kotlin.jvm.functions.Function1;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlin.Pair;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.core.math.MathUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;
import java.util.concurrent.TimeUnit;
import androidx.core.app.NotificationCompat;
import java.util.concurrent.CopyOnWriteArraySet;

public final class FileDownloadManager {
    /**
     * Latest progress per key; putDownloadState stores the same object under the URL, its remote
     * form and its server path.
     */
    public static final ConcurrentHashMap<String, DownloadProgress> downloadStates = new ConcurrentHashMap<>();
    /**
     * Maps a URL to a CopyOnWriteArraySet of progress callbacks, so listeners can be added or
     * removed while another thread iterates the set.
     */
    public static final ConcurrentHashMap listenersByUrl = new ConcurrentHashMap<>();
    /**
     * Holds the job startDownload launched for each URL; a new download for the same URL replaces
     * the entry.
     */
    public static final ConcurrentHashMap<String, Job> jobsByUrl = new ConcurrentHashMap<>();
    /**
     * Scope for download coroutines on the IO dispatcher; every launched download is a child of
     * it.
     */
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    /**
     * Delivers listener callbacks on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the shared OkHttpClient, which is built on the first getHolder call.
     */
    public static final Lazy holderLazy;

    static {
        // Every download that uses this client gets a 30 second connect timeout and a 60 second
        // read timeout.
        Function0 holderFactory = () -> new OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS).build();
        holderLazy = LazyKt.lazy(holderFactory);
    }

    public static void addListener(String url, Function1 listener) {
        Function newListenerSet = key -> new CopyOnWriteArraySet<>();
        // computeIfAbsent creates the set at most once per URL, even when two threads add
        // listeners at the same time, and the set ignores a listener that is already present.
        Object listeners = listenersByUrl.computeIfAbsent(url, newListenerSet);
        ((Set) listeners).add(listener);
        // A listener added after progress already exists is handed the stored progress through a
        // task posted to the main thread.
        DownloadProgress existing = downloadStates.get(url);
        if (existing != null) {
            mainHandler.post(new TaskDispatcher(listener, existing, (byte) 27));
        }
    }

    /** Removes the listener from every URL it was added under. */
    public static void removeListener(Function1 listener) {
        // Sets emptied here stay in the map under their URL.
        for (Object listeners : listenersByUrl.values()) {
            ((Set) listeners).remove(listener);
        }
    }

    public static void openOrDownload(Context context, String url, String fileName) {
        // Opens only when isDownloaded reports a copy and findLocalFile can also reach a real file
        // by path; otherwise it falls through to startDownload with a notification.
        if (isDownloaded(context, url, fileName)) {
            String mimeType = getMimeType(sanitizeFileName(fileName));
            File file = findLocalFile(context, url, fileName);
            if (file != null && file.exists()) {
                // The authority, package name plus ".provider", has to match the app's
                // FileProvider declaration.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                openFile(context, uri, mimeType);
                return;
            }
        }
        startDownload(context, url, fileName, true);
    }

    /**
     * Picks the MediaStore collection and relative folder by lower-cased extension, so "Clip.MP4"
     * gives the video collection under the app's Movies folder; a name with no dot yields an empty
     * extension and the Download collection.
     */
    public static Pair getMediaCollection(String fileName) {
        String ext = StringsKt.substringAfterLast(fileName, ".", "").toLowerCase(Locale.ROOT);
        switch (ext) {
            case "3gp":
            case "avi":
            case "mkv":
            case "mp4":
            case "mov":
                return new Pair(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/GlobalChat365");
            case "aac":
            case "m4a":
            case "mp3":
            case "ogg":
            case "wav":
            case "opus":
                return new Pair(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/GlobalChat365");
            case "gif":
            case "jpg":
            case "png":
            case "heic":
            case "jpeg":
            case "webp":
                return new Pair(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/GlobalChat365");
            default:
                return new Pair(MediaStore.Downloads.EXTERNAL_CONTENT_URI, "Download/GlobalChat365");
        }
    }

    public static File findLocalFile(Context context, String url, String fileName) {
        // With no name given, the last URL path segment without its query is used, so
        // ".../files/report.pdf?v=2" gives "report.pdf".
        if (fileName == null) {
            String withoutQuery = StringsKt.substringBefore(url, "?", url);
            fileName = StringsKt.substringAfterLast(withoutQuery, "/", withoutQuery);
        }
        String clean = sanitizeFileName(fileName);
        // Searches the app files dir, then the cache dir, then the public folder for the
        // extension, skipping empty files at each step.
        File inFiles = new File(context.getFilesDir(), clean);
        if (inFiles.exists() && inFiles.length() > 0) {
            return inFiles;
        }
        File inCache = new File(context.getCacheDir(), clean);
        if (inCache.exists() && inCache.length() > 0) {
            return inCache;
        }
        // The extensions match getMediaCollection, so files are looked up in the folder they were
        // saved to.
        String ext = StringsKt.substringAfterLast(clean, ".", "").toLowerCase(Locale.ROOT);
        String subfolder;
        switch (ext) {
            case "3gp":
            case "avi":
            case "mkv":
            case "mp4":
            case "mov":
                subfolder = "Movies";
                break;
            case "aac":
            case "m4a":
            case "mp3":
            case "ogg":
            case "wav":
            case "opus":
                subfolder = "Music";
                break;
            case "gif":
            case "jpg":
            case "png":
            case "heic":
            case "jpeg":
            case "webp":
                subfolder = "Pictures";
                break;
            default:
                subfolder = "Download";
        }
        File baseDir = switch (subfolder) {
            case "Movies" -> Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
            case "Music" -> Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
            case "Pictures" -> Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            default -> Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        };
        File appFolder = new File(baseDir, "GlobalChat365");
        // Creates the app's public folder as a side effect of the lookup.
        if (!appFolder.exists()) {
            appFolder.mkdirs();
        }
        File appFile = new File(appFolder, clean);
        if (appFile.exists() && appFile.length() > 0) {
            return appFile;
        }
        // null means no non-empty copy exists in any of the three places.
        return null;
    }

    public static String getMimeType(String fileName) {
        String ext = StringsKt.substringAfterLast(fileName, ".", "").toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (mime != null) {
            return mime;
        }
        switch (ext) {
            case "jpg":
                return "image/jpeg";
            case "mkv":
                return "video/x-matroska";
            case "mp3":
                return "audio/mpeg";
            case "mp4":
                return "video/mp4";
            case "pdf":
                return "application/pdf";
            case "png":
                return "image/png";
            case "jpeg":
                return "image/jpeg";
            case "webp":
                return "image/webp";
            default:
                return "*/*";
        }
    }

    public static OkHttpClient getHolder() {
        // Every caller shares the one client the lazy builds; LazyKt.lazy's default mode
        // synchronizes that first build.
        return (OkHttpClient) holderLazy.getValue();
    }

    public static DownloadProgress getDownloadState(Context context, String url, String fileName) {
        DownloadProgress existing = downloadStates.get(url);
        // An active download wins over the disk check so its live percentage shows. Otherwise a
        // file on the device yields a fresh COMPLETED state at 100, and failing that the stored
        // state or a new IDLE one at 0. The isDownloaded call can clear registry entries as a side
        // effect.
        if (existing != null && existing.status == DownloadStatus.DOWNLOADING) {
            return existing;
        }
        if (isDownloaded(context, url, fileName)) {
            return new DownloadProgress(url, 100, DownloadStatus.COMPLETED, null, 0L, 0L, null, 248);
        }
        return existing == null ? new DownloadProgress(url, 0, DownloadStatus.IDLE, null, 0L, 0L, null, 248) : existing;
    }

    public static boolean isDownloaded(Context context, String url, String fileName) {
        // When both inputs are null or blank there is nothing to look for, so the result is false
        // without touching the registry.
        if ((url == null || StringsKt.isBlank(url)) && (fileName == null || StringsKt.isBlank(fileName))) {
            return false;
        }
        // Every key under which the media may already sit in the media cache
        LinkedHashSet<String> cacheKeys = new LinkedHashSet<>();
        if (url != null && !StringsKt.isBlank(url)) {
            cacheKeys.add(url);
            // Leading and trailing slashes are trimmed, so "/media/a.jpg/" also adds
            // "media/a.jpg".
            String trimmedUrl = StringsKt.trim(url, new char[]{'/'});
            if (!Intrinsics.areEqual(trimmedUrl, url)) {
                cacheKeys.add(trimmedUrl);
            }
            // A non-HTTP url is treated as a server path and expanded to its remote URL; an HTTP
            // url is instead reduced to its server path and bare file name.
            if (!StringsKt.startsWith(url, "http://", false) && !StringsKt.startsWith(url, "https://", false)) {
                String remoteUrl = ApiClient.INSTANCE.getRemoteMediaUrl(url);
                if (remoteUrl != null && !remoteUrl.equals(url)) {
                    cacheKeys.add(remoteUrl);
                }
            } else {
                // The path is the text after ".online/", then after "media.example/" when that
                // also occurs, with slashes trimmed; when neither marker occurs the result is the
                // url itself, which is skipped if unchanged.
                String serverPath = StringsKt.trim(
                        StringsKt.substringAfter(StringsKt.substringAfter(url, ".online/", url), "media.example/", StringsKt.substringAfter(url, ".online/", url)), new char[]{'/'});
                if (!StringsKt.isBlank(serverPath) && !serverPath.equals(url)) {
                    cacheKeys.add(serverPath);
                }
                String withoutQuery = StringsKt.substringBefore(url, "?", url);
                String baseName = StringsKt.substringAfterLast(withoutQuery, "/", withoutQuery);
                if (!StringsKt.isBlank(baseName)) {
                    cacheKeys.add(baseName);
                }
            }
        }
        if (fileName != null && !StringsKt.isBlank(fileName)) {
            // Both the raw and the sanitized file name are tried as cache keys.
            cacheKeys.add(fileName);
            cacheKeys.add(sanitizeFileName(fileName));
        }
        // Direct location checks come first. A content URI counts when it opens with a positive
        // size, and a file URL or absolute path counts when the file is non-empty; failures fall
        // through to the cache.
        if (url != null) {
            if (StringsKt.startsWith(url, "content://", false)) {
                try {
                    Uri uri = Uri.parse(url);
                    try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r")) {
                        if (descriptor != null && descriptor.getStatSize() > 0) {
                            return true;
                        }
                    }
                } catch (Exception e) {
                    // unreadable content uri: fall through to the other checks
                }
            } else if (StringsKt.startsWith(url, "file://", false) || StringsKt.startsWith(url, "/", false)) {
                File file = new File(StringsKt.removePrefix(url, "file://"));
                if (file.exists() && file.length() > 0) {
                    return true;
                }
            }
        }
        // Any key for which the bitmap cache resolves an entry counts as downloaded.
        for (String cacheKey : cacheKeys) {
            if (BitmapCache.INSTANCE.resolveCachedUrl(cacheKey) != null) {
                return true;
            }
        }
        // Candidate names for the disk and MediaStore lookups: the sanitized file name and the
        // sanitized last segment of a url that is not a content URI.
        LinkedHashSet<String> names = new LinkedHashSet<>();
        if (fileName != null && !StringsKt.isBlank(fileName)) {
            names.add(sanitizeFileName(fileName));
        }
        if (url != null && !StringsKt.isBlank(url) && !StringsKt.startsWith(url, "content://", false)) {
            String withoutQuery = StringsKt.substringBefore(url, "?", url);
            String sanitizedNameFromUrl = sanitizeFileName(StringsKt.substringAfterLast(withoutQuery, "/", withoutQuery));
            if (!StringsKt.isBlank(sanitizedNameFromUrl)) {
                names.add(sanitizedNameFromUrl);
            }
        }
        for (String name : names) {
            if (StringsKt.isBlank(name)) {
                continue;
            }
            File f = new File(context.getFilesDir(), name);
            if (f.exists() && f.length() > 0) {
                return true;
            }
            // Queries the collection chosen by the name's extension for an equal display name;
            // only the first match is opened, and it counts only with a positive size.
            Pair collection = getMediaCollection(name);
            Uri collectionUri = (Uri) collection.getFirst();
            String[] projection = {"_id", "_display_name"};
            String[] selectionArgs = {name};
            boolean hasFile;
            try (Cursor cursor = context.getContentResolver()
                    .query(collectionUri, projection, "_display_name = ?", selectionArgs, null)) {
                hasFile = false;
                if (cursor != null && cursor.moveToFirst()) {
                    Uri uri = ContentUris.withAppendedId(collectionUri,
                            cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                    try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(uri, "r")) {
                        hasFile = fd != null && fd.getStatSize() > 0;
                    } catch (Exception e) {
                        hasFile = false;
                    }
                }
            } catch (Exception e) {
                hasFile = false;
            }
            if (hasFile) {
                return true;
            }
        }
        // No location matched, so every key is removed from the registry that markDownloaded
        // fills, using the same key normalization.
        String[] strArr = cacheKeys.toArray(new String[0]);
        unmarkDownloaded(context, Arrays.copyOf(strArr, strArr.length));
        return false;
    }

    public static void markDownloaded(Context context, String url) {
        if (StringsKt.isBlank(url)) {
            return;
        }
        try {
            // Mode 0 is Context.MODE_PRIVATE, and apply() writes asynchronously, so a later write
            // failure is not caught here.
            SharedPreferences.Editor editor = context.getSharedPreferences("GC_DownloadedMediaRegistry", 0).edit();
            // The key is the trimmed url without its query, lower-cased, so " /Media/A.jpg?t=1 "
            // becomes "/media/a.jpg"; unmarkDownloaded must build keys the same way.
            String key = StringsKt.substringBefore(StringsKt.trim((CharSequence) url).toString(), "?", StringsKt.trim((CharSequence) url).toString()).toLowerCase(Locale.ROOT);
            editor.putBoolean(key, true).apply();
        } catch (Exception e) {
            Log.w("FileDownloadManager", "Failed to mark downloaded: ".concat(url), e);
        }
    }

    public static void putDownloadState(String url, DownloadProgress progress) {
        ConcurrentHashMap<String, DownloadProgress> states = downloadStates;
        states.put(url, progress);
        // Storing under the remote form too lets a lookup by either form find the same progress
        // object.
        String remoteUrl = ApiClient.INSTANCE.getRemoteMediaUrl(url);
        if (remoteUrl != null && !remoteUrl.equals(url)) {
            states.put(remoteUrl, progress);
        }
        String serverPath;
        // Only HTTP(S) urls get a server-path alias, derived as in isDownloaded.
        if (!StringsKt.startsWith(url, "http://", false) && !StringsKt.startsWith(url, "https://", false)) {
            serverPath = null;
        } else {
            serverPath = StringsKt.trim(
                    StringsKt.substringAfter(StringsKt.substringAfter(url, ".online/", url), "media.example/", StringsKt.substringAfter(url, ".online/", url)), new char[]{'/'});
        }
        if (serverPath != null && !StringsKt.isBlank(serverPath) && !serverPath.equals(url)) {
            states.put(serverPath, progress);
        }
        // All three keys go to the main-thread notifier; remoteUrl or serverPath may be null.
        mainHandler.post(new NotifyDownloadRunnable(url, remoteUrl, serverPath, progress));
    }

    public static void openFile(Context context, Uri uri, String mimeType) {
        try {
            // Both the view intent and the chooser carry FLAG_ACTIVITY_NEW_TASK because the
            // context may not be an activity, and the read grant lets the chosen app open the
            // provider URI.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(uri, mimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent chooser = Intent.createChooser(intent, "Open with");
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        } catch (Exception e) {
            // Any failure, including no matching activity, becomes a warning toast instead of a
            // crash.
            ErrorNotifier.showToast(context, "No app found to open file", ToastType.WARNING);
        }
    }

    public static String sanitizeFileName(String fileName) {
        // Drops the query and keeps only the text after the last '/' or '\\', then maps each
        // character outside letters, digits, '.', '_' and '-' to '_', so "a/my file (1).pdf?x=1"
        // gives "my_file__1_.pdf".
        String baseName = StringsKt.substringAfterLast(StringsKt.substringBefore(fileName, "?", fileName), "/", StringsKt.substringBefore(fileName, "?", fileName));
        String sanitized = StringsKt.substringAfterLast(baseName, "\\", baseName).replaceAll("[^a-zA-Z0-9._-]", "_");
        // A blank result gets a timestamp-based name, so the output is never blank, but it then
        // differs between calls.
        return StringsKt.isBlank(sanitized) ? "GlobalChat_" + System.currentTimeMillis() : sanitized;
    }

    public static void startDownload(Context context, String url, String fileName, boolean showNotification) {
        // The launched task holds the application context rather than the caller's.
        Context appContext = context.getApplicationContext();
        if (fileName == null) {
            String withoutQuery = StringsKt.substringBefore(url, "?", url);
            fileName = StringsKt.substringAfterLast(withoutQuery, "/", withoutQuery);
        }
        String cleanName = sanitizeFileName(fileName);
        String mimeType = getMimeType(cleanName);
        DownloadProgress existing = downloadStates.get(url);
        // A URL already marked DOWNLOADING is not started again; only the url key is checked.
        if ((existing != null ? existing.status : null) == DownloadStatus.DOWNLOADING) {
            return;
        }
        // Runs on every call; re-creating an existing channel id does not add a second channel.
        NotificationChannel channel = new NotificationChannel("gc_attachment_downloads", "File Downloads", NotificationManager.IMPORTANCE_LOW);
        channel.setDescription("Shows file download progress for chat attachments");
        channel.setShowBadge(false);
        Object systemService = appContext.getSystemService("notification");
        ((NotificationManager) systemService).createNotificationChannel(channel);
        Object systemService2 = appContext.getSystemService("notification");
        NotificationManager notificationManager = (NotificationManager) systemService2;
        FileDownloadTask fileDownloadTask = new FileDownloadTask(url, appContext, cleanName, notificationManager, mimeType, showNotification, null);
        // The launch starts at once on the IO scope, and the job is stored per URL, replacing any
        // earlier one.
        Job job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, fileDownloadTask);
        jobsByUrl.put(url, job);
    }

    /**
     * Each non-blank url is normalized as in markDownloaded and removed, blank entries are
     * skipped, and all removals commit with one apply.
     */
    public static void unmarkDownloaded(Context context, String... urls) {
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("GC_DownloadedMediaRegistry", 0).edit();
            for (String url : urls) {
                if (!StringsKt.isBlank(url)) {
                    String key = StringsKt.substringBefore(StringsKt.trim((CharSequence) url).toString(), "?", StringsKt.trim((CharSequence) url).toString()).toLowerCase(Locale.ROOT);
                    editor.remove(key);
                }
            }
            editor.apply();
        } catch (Exception e) {
            Log.w("FileDownloadManager", "Failed to unmark downloaded", e);
        }
    }

    public static void updateProgressNotification(Context context, NotificationManager manager, String title, int progress) {
        try {
            // Below API 33 no runtime permission is needed; from 33 on, the update runs only when
            // POST_NOTIFICATIONS is granted (0 is PERMISSION_GRANTED).
            if (Build.VERSION.SDK_INT < 33
                    || ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "gc_attachment_downloads");
                builder.setSmallIcon(android.R.drawable.stat_sys_download);
                builder.setContentTitle(title);
                // The text shows the raw value while the bar is clamped, so 120 reads "Downloading
                // 120%" with a full bar.
                builder.setContentText("Downloading " + progress + "%");
                int clamped = MathUtils.clamp(progress, 0, 100);
                builder.setProgress(100, clamped, false);
                builder.setOngoing(true);
                builder.setOnlyAlertOnce(true);
                builder.setPriority(NotificationCompat.PRIORITY_LOW);
                // Because the id is fixed, every download updates one shared notification, and
                // each call replaces the last.
                manager.notify(2026, builder.build());
            }
        } catch (SecurityException e) {
            // notifications not permitted: skip the update
        } catch (Exception e) {
            Log.w("FileDownloadManager", "Error updating notification: " + e.getMessage());
        }
    }
}
