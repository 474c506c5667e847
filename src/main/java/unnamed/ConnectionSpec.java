/*
 * Immutable description of the TLS protocol versions and cipher suites a connection may use, with
 * MODERN_TLS and a plain-text CLEARTEXT spec built once at class load. A null array means no
 * restriction, and toString shows it as "[all enabled]". isCompatible tests a spec against the
 * protocols and suites an SSLSocket has enabled, and the list getters turn the stored names back
 * into typed values. When TLS is off, equality and hashing ignore all other fields, so any two
 * non-TLS specs compare equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpec {
    public static final ConnectionSpec MODERN_TLS;
    public static final ConnectionSpec CLEARTEXT;
    public final boolean tlsEnabled;
    public final boolean supportsTlsExtensions;
    public final String[] cipherSuites;
    public final String[] tlsVersions;

    static {
        // The first and third specs are built but not kept.
        ConnectionSpecBuilder connectionSpecBuilder = new ConnectionSpecBuilder();
        connectionSpecBuilder.cipherSuites(CipherSuite.r, CipherSuite.s, CipherSuite.t, CipherSuite.l, CipherSuite.n, CipherSuite.m, CipherSuite.o, CipherSuite.q, CipherSuite.p);
        connectionSpecBuilder.tlsVersions(TlsVersion.TLS_1_3, TlsVersion.TLS_1_2);
        connectionSpecBuilder.supportsTlsExtensions = true;
        connectionSpecBuilder.build();
        ConnectionSpecBuilder connectionSpecBuilder2 = new ConnectionSpecBuilder();
        // MODERN_TLS keeps the nine suites of the first list in the same order and appends seven
        // more, sixteen in all, and allows only TLS 1.3 and 1.2.
        connectionSpecBuilder2.cipherSuites(CipherSuite.r, CipherSuite.s, CipherSuite.t, CipherSuite.l, CipherSuite.n, CipherSuite.m, CipherSuite.o, CipherSuite.q, CipherSuite.p, CipherSuite.j, CipherSuite.k, CipherSuite.h, CipherSuite.i, CipherSuite.f, CipherSuite.g, CipherSuite.e);
        connectionSpecBuilder2.tlsVersions(TlsVersion.TLS_1_3, TlsVersion.TLS_1_2);
        connectionSpecBuilder2.supportsTlsExtensions = true;
        MODERN_TLS = connectionSpecBuilder2.build();
        ConnectionSpecBuilder connectionSpecBuilder3 = new ConnectionSpecBuilder();
        connectionSpecBuilder3.cipherSuites(CipherSuite.r, CipherSuite.s, CipherSuite.t, CipherSuite.l, CipherSuite.n, CipherSuite.m, CipherSuite.o, CipherSuite.q, CipherSuite.p, CipherSuite.j, CipherSuite.k, CipherSuite.h, CipherSuite.i, CipherSuite.f, CipherSuite.g, CipherSuite.e);
        // This spec has the same sixteen suites as MODERN_TLS and also allows TLS 1.1 and 1.0.
        connectionSpecBuilder3.tlsVersions(TlsVersion.TLS_1_3, TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0);
        connectionSpecBuilder3.supportsTlsExtensions = true;
        connectionSpecBuilder3.build();
        // CLEARTEXT turns TLS off and leaves both arrays null, so isCompatible always rejects it.
        CLEARTEXT = new ConnectionSpec(false, false, null, null);
    }

    public ConnectionSpec(boolean tlsEnabled, boolean supportsTlsExtensions, String[] cipherSuites, String[] tlsVersions) {
        this.tlsEnabled = tlsEnabled;
        this.supportsTlsExtensions = supportsTlsExtensions;
        this.cipherSuites = cipherSuites;
        this.tlsVersions = tlsVersions;
    }

    public final List getCipherSuites() {
        String[] strArr = this.cipherSuites;
        if (strArr != null) {
            ArrayList arrayList = new ArrayList(strArr.length);
            for (String str : strArr) {
                // Each stored name is mapped through CipherSuite.b.j in array order. A null array
                // returns null rather than an empty list.
                arrayList.add(CipherSuite.b.j(str));
            }
            return CollectionUtils.toList(arrayList);
        }
        return null;
    }

    public final boolean isCompatible(SSLSocket sSLSocket) {
        // A non-TLS spec fails at once. For a TLS spec, each non-null array needs
        // Util2.hasIntersection to return true against the socket's enabled values, versions first
        // and then suites, and a null array skips its check.
        if (!this.tlsEnabled) {
            return false;
        }
        String[] strArr = this.tlsVersions;
        if (strArr == null || Util2.hasIntersection(strArr, sSLSocket.getEnabledProtocols(), OrderComparator.ASCENDING)) {
            String[] strArr2 = this.cipherSuites;
            return strArr2 == null || Util2.hasIntersection(strArr2, sSLSocket.getEnabledCipherSuites(), CipherSuite.c);
        }
        return false;
    }

    public final List getTlsVersions() {
        String[] strArr = this.tlsVersions;
        if (strArr != null) {
            ArrayList arrayList = new ArrayList(strArr.length);
            for (String str : strArr) {
                // Follows the same null-means-unrestricted rule as getCipherSuites, with each name
                // parsed by TlsVersionParser.
                arrayList.add(TlsVersionParser.parse(str));
            }
            return CollectionUtils.toList(arrayList);
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ConnectionSpec)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        ConnectionSpec connectionSpec = (ConnectionSpec) obj;
        if (this.tlsEnabled == connectionSpec.tlsEnabled) {
            // Two specs with TLS off are equal whatever their arrays and flags hold; only TLS
            // specs compare suites, versions and the extensions flag.
            return !this.tlsEnabled || (Arrays.equals(this.cipherSuites, connectionSpec.cipherSuites) && Arrays.equals(this.tlsVersions, connectionSpec.tlsVersions) && this.supportsTlsExtensions == connectionSpec.supportsTlsExtensions);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (!this.tlsEnabled) {
            // Every non-TLS spec hashes to 17, which matches equals.
            return 17;
        }
        String[] strArr = this.cipherSuites;
        // Worked example for a TLS spec with both arrays null: 527 times 31 is 16337, and times 31
        // again is 506447. Adding 1 because the extensions flag is false gives 506448; with the
        // flag true the hash stays 506447.
        int hashCode = (527 + (strArr != null ? Arrays.hashCode(strArr) : 0)) * 31;
        String[] strArr2 = this.tlsVersions;
        return ((hashCode + (strArr2 != null ? Arrays.hashCode(strArr2) : 0)) * 31) + (!this.supportsTlsExtensions ? 1 : 0);
    }

    @Override
    public final String toString() {
        if (!this.tlsEnabled) {
            return "ConnectionSpec()";
        }
        // Objects.toString puts in "[all enabled]" when a getter returns null for an unrestricted
        // list.
        return "ConnectionSpec(cipherSuites=" + Objects.toString(getCipherSuites(), "[all enabled]") + ", tlsVersions=" + Objects.toString(getTlsVersions(), "[all enabled]") + ", supportsTlsExtensions=" + this.supportsTlsExtensions + ")";
    }
}
