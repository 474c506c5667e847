package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide media cache: decoded bitmaps keyed by their path, and the local copies of remote
 * media (downloaded or sent from this device) keyed by the remote url or its relative path.
 */
public final class BitmapCache {
    public static final BitmapCache INSTANCE = new BitmapCache();
    /** Bitmaps sized by their byte count, up to an eighth of the heap. */
    public static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private static final ConcurrentHashMap<String, String> localPaths = new ConcurrentHashMap<>();

    private BitmapCache() {
    }

    public static void saveLocalPath(String key, String localPath) {
        if (key != null && localPath != null) {
            localPaths.put(key, localPath);
        }
    }

    public static String getLocalPath(String key) {
        return key == null ? null : localPaths.get(key);
    }

    /** The local copy saved for this remote path, or null. */
    public final String getCachedPath(String remotePath) {
        return getLocalPath(remotePath);
    }

    /**
     * The local copy of this media when one still exists (a content uri or an existing file),
     * else null so the caller builds the remote url.
     */
    public final String resolveCachedUrl(String path) {
        String local = getLocalPath(path);
        if (local == null) {
            return null;
        }
        if (local.startsWith("content://")) {
            return local;
        }
        String filePath = local.startsWith("file://") ? local.substring(7) : local;
        return new File(filePath).exists() ? local : null;
    }
}
