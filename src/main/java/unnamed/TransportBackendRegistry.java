/*
 * Looks up transport backends by name, creating each one at most once per registry from the
 * factory that factoryLoader returns and caching the result. getBackend holds the instance lock
 * for the whole lookup, so concurrent callers asking for the same name share one backend.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class TransportBackendRegistry {
    public final HashMap cache;
    public final ToStringField factoryLoader;
    public final ConnectivityHolder config;

    public TransportBackendRegistry(Context applicationContext, ConnectivityHolder config) {
        ToStringField loader = new ToStringField(applicationContext);
        this.cache = new HashMap();
        this.factoryLoader = loader;
        this.config = config;
    }

    public final TransportBackend getBackend(String name) {
        synchronized (this) {
            if (this.cache.containsKey(name)) {
                TransportBackend backend = (TransportBackend) this.cache.get(name);
                return backend;
            } else {
                CctBackendFactory factory = this.factoryLoader.getFactory(name);
                if (factory == null) {
                    // A name with no factory returns null and is not cached, so every later call
                    // looks it up again.
                    return null;
                } else {
                    ConnectivityHolder config = this.config;
                    // Each backend gets the shared application context and both clocks from
                    // config, plus its own name.
                    BackendContext context = new BackendContext((Context) config.applicationContext, (TimeSource) config.wallClock, (TimeSource) config.monotonicClock, name);
                    TransportBackend backend = factory.create(context);
                    this.cache.put(name, backend);
                    return backend;
                }
            }
        }
    }
}
