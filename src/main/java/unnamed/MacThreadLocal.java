/*
 * Gives each thread its own Mac, built on that thread's first get() from the algorithm and key in
 * MacParams, since a Mac instance is not thread-safe.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

public final class MacThreadLocal extends ThreadLocal {

    public MacThreadLocal(MacParams params) {
        this.params = params;
    }

    @Override
    public final Object initialValue() {
        MacParams params = this.params;

        try {
            Mac mac = (Mac) ProviderRegistry.MAC.strategy.getInstance(params.algorithm);
            mac.init(params.key);
            return mac;
        } catch (GeneralSecurityException ex) {
            SplashExitConfig.handleException(ex);
            return null;
        }
    }

    public final MacParams params;
}
