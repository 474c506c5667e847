/*
 * getCache builds the SimpleCache lazily on first use and returns that same instance afterwards.
 * dataSourceFactory always goes through getCache, so every player reads one cache directory and
 * index.
 */
package unnamed

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

/**
 * The shared disk cache for streamed chat videos (one SimpleCache per process, as media3 requires),
 * and the data source factory the players read through.
 */
object MediaCache {
    /**
     * 200 × 1024 × 1024 = 209,715,200 bytes; past that size the least recently used content is
     * evicted.
     */
    private const val MAX_BYTES = 200L * 1024 * 1024
    private var cache: SimpleCache? = null

    /**
     * Synchronized, so two threads calling at once cannot both create a SimpleCache over the same
     * folder.
     */
    @JvmStatic
    @Synchronized
    fun getCache(context: Context): SimpleCache {
        cache?.let { return it }
        // The application context is used so the cache never holds an activity.
        val appContext = context.applicationContext
        val created = SimpleCache(
            File(appContext.cacheDir, "media_cache"),
            LeastRecentlyUsedCacheEvictor(MAX_BYTES),
            StandaloneDatabaseProvider(appContext),
        )
        cache = created
        return created
    }

    /** Reads through the cache, falling back to the network (or a local file) on a miss. */
    fun dataSourceFactory(context: Context): CacheDataSource.Factory =
        CacheDataSource.Factory()
            .setCache(getCache(context))
            .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context.applicationContext))
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
}
