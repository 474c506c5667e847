package unnamed;

import org.conscrypt.ConscryptHostnameVerifier;

/**
 * Shared Conscrypt hostname verifier instance.
 */
public final class HostnameVerifierSingleton implements ConscryptHostnameVerifier {

    /**
     * One shared instance; the class has no state of its own, so callers reuse this one.
     */
    public static final HostnameVerifierSingleton INSTANCE = new HostnameVerifierSingleton();
}
