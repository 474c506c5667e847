/*
 * Wraps a Context so one object serves as both Lottie's network cache provider and a
 * RequestFactory; each method passes the stored context to a helper and returns its result.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import com.airbnb.lottie.L;
import com.airbnb.lottie.network.LottieNetworkCacheProvider;

import java.io.File;

public final class AppCacheProvider implements LottieNetworkCacheProvider, RequestFactory
{
    public final Context context;

    public AppCacheProvider(Context context)
    {
        this.context = context;
    }

    @Override
    public File getCacheDir()
    {
        return L.a(this.context);
    }

    @Override
    public DatabaseHelper create(DatabaseConfig request)
    {
        return ((WorkDatabase.Companion) null).a(this.context, request);
    }
}
