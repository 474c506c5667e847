package unnamed;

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

/**
 * Resolves a track to a local file, checking the in-memory map, then the cache directory, then
 * downloading. Returns null when the URL cannot be built, the response fails, or an IOException
 * occurs.
 */
public abstract class MusicCacheHelper {
    public static File getCachedFile(Context context, PulseMusicTrack track) {
        File cached = (File) fileCache.get(track.getId());
        if (cached != null) {
            return cached;
        } else {
            // Characters outside the safe set are replaced so the track id can be used as a file name
            File cacheFile = new File(context.getCacheDir(), Pattern.compile("[^a-zA-Z0-9._-]").matcher(track.getId()).replaceAll("_").concat(".mp3"));
            // An empty file is treated as missing, so a zero-length leftover is downloaded again
            // instead of being returned.
            if (cacheFile.exists() && cacheFile.length() > 0L) {
                fileCache.put(track.getId(), cacheFile);
                Log.d("MusicCacheHelper", "Cache hit for " + track.getId());
                return cacheFile;
            } else {
                String mediaUrl = ApiClient.INSTANCE.getFullMediaUrl(track.getUrl());
                if (mediaUrl == null) {
                    return null;
                } else {
                    Log.d("MusicCacheHelper", "Downloading " + mediaUrl + " for " + track.getId());
                    w62 requestBuilder = new w62();
                    requestBuilder.e(mediaUrl);
                    x62 request = requestBuilder.a();

                    // The response is closed when the try block ends, on every return path.
                    try (r72 response = new k32(httpClient, request, false).e()) {
                        if (!response.isSuccessful()) {
                            Log.e("MusicCacheHelper", "Download failed: " + response.f_2);
                            return null;
                        }

                        u72 body = response.i;
                        InputStream input;
                        if (body != null) {
                            input = body.byteStream();
                        } else {
                            input = null;
                        }

                        // With no body stream nothing is written, yet the file is still recorded
                        // and returned below, so a missing body does not count as a failure.
                        if (input != null) {
                            try (InputStream source = input; FileOutputStream output = new FileOutputStream(cacheFile)) {
                                hz1.i(source, output, 8192);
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
     * Keyed by the raw track id rather than the sanitized file name, and entries are never removed
     * here.
     */
    public static final LinkedHashMap fileCache = new LinkedHashMap<>();
    public static final rt1 httpClient = new rt1();
}
