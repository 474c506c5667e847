/*
 * Gets a local audio file for a music track by checking three places in order: an in-memory map
 * keyed by track id, then a non-empty file in the app cache directory, then a download. The
 * download resolves the track's URL through ApiClient and fetches it with a shared OkHttpClient.
 * It writes the bytes to the cache file and records that file in the map. The map and the client
 * are static, so every caller shares them.
 */
package unnamed;

import kotlin.io.ByteStreamsKt;

import android.content.Context;
import android.util.Log;

import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.api.PulseMusicTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class MusicCacheHelper {
    /**
     * Returns null when no media URL resolves, the server answers with an unsuccessful status, or
     * an IOException occurs; otherwise it returns the cached file.
     */
    public static File getCachedFile(Context context, PulseMusicTrack track) {
        File cached = (File) fileCache.get(track.getId());
        if (cached != null) {
            return cached;
        } else {
            // Characters outside the safe set are replaced so the track id can be used as a file name
            File cacheFile = new File(context.getCacheDir(), Pattern.compile("[^a-zA-Z0-9._-]").matcher(track.getId()).replaceAll("_").concat(".mp3"));
            // Example: id "a/b:c" becomes "a_b_c.mp3". A zero-length file counts as absent and is
            // downloaded again.
            if (cacheFile.exists() && cacheFile.length() > 0L) {
                fileCache.put(track.getId(), cacheFile);
                Log.d("MusicCacheHelper", "Cache hit for " + track.getId());
                return cacheFile;
            } else {
                // A null URL ends the lookup with nothing written or cached.
                String mediaUrl = ApiClient.INSTANCE.getFullMediaUrl(track.getUrl());
                if (mediaUrl == null) {
                    return null;
                } else {
                    Log.d("MusicCacheHelper", "Downloading " + mediaUrl + " for " + track.getId());
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(mediaUrl);
                    Request request = requestBuilder.build();

                    // execute() blocks the calling thread until the response arrives;
                    // try-with-resources closes the response on every path.
                    try (Response response = httpClient.newCall(request).execute()) {
                        if (!response.isSuccessful()) {
                            Log.e("MusicCacheHelper", "Download failed: " + response.code());
                            return null;
                        }

                        ResponseBody body = response.body();
                        InputStream input;
                        if (body != null) {
                            input = body.byteStream();
                        } else {
                            input = null;
                        }

                        if (input != null) {
                            // Both streams are closed even if copying throws.
                            try (InputStream source = input; FileOutputStream output = new FileOutputStream(cacheFile)) {
                                ByteStreamsKt.copyTo(source, output, 8192);
                            } catch (IOException e) {
                                // Removing the partial file keeps the length check above from
                                // later serving a truncated download; the rethrow reaches the
                                // outer catch, which logs and returns null.
                                cacheFile.delete();
                                throw e;
                            }
                        }

                        fileCache.put(track.getId(), cacheFile);
                        Log.d("MusicCacheHelper", "Download succeeded for " + track.getId());
                        return cacheFile;
                    } catch (IOException e) {
                        Log.e("MusicCacheHelper", "Exception during download", e);
                        return null;
                    }
                }
            }
        }
    }

    /**
     * This class only adds entries, so a resolved file stays in the map for later calls with the
     * same id.
     */
    public static final LinkedHashMap fileCache = new LinkedHashMap<>();
    /**
     * A single client is reused for every download.
     */
    public static final OkHttpClient httpClient = new OkHttpClient();
}
