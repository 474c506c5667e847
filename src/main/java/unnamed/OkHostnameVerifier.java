/*
 * Checks that a TLS peer's certificate covers the host being connected to. verify accepts only
 * ASCII hosts and tests the first peer certificate. verifyHostname sends IP literals to the
 * certificate's iPAddress subject alternative names (type 7), compared in canonical form, and
 * sends other hosts to its dNSName entries (type 2), which the private pattern check tests one at
 * a time. That check accepts an exact name or a pattern with a single leading "*." wildcard. An
 * SSLException while reading the certificates gives false rather than an exception.
 */
package unnamed;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class OkHostnameVerifier implements HostnameVerifier {

    public static final OkHostnameVerifier INSTANCE = new OkHostnameVerifier();

    @Override
    public final boolean verify(String host, SSLSession session) {
        boolean ascii = false;

        host.getClass();
        session.getClass();

        // A non-ASCII host is rejected without looking at the certificate.
        if (isAscii(host)) {
            try {
                // JSSE lists the peer's own certificate first, followed by any issuing
                // authorities, so index 0 is the certificate the host must match.
                Certificate[] certs = session.getPeerCertificates();
                Certificate first = certs[0];

                // A leaf that is not X.509 throws ClassCastException here, and the catch below
                // does not handle it.
                X509Certificate cert = (X509Certificate) first;

                ascii = verifyHostname(host, cert);
            } catch (SSLException e) {
                // SSLPeerUnverifiedException is a subclass of SSLException, so a session with no
                // verified peer also ends here as false.
                ascii = false;
            }
        }

        return ascii;
    }

    // The string is ASCII when its UTF-8 byte count equals its length.
    public static final boolean isAscii(String s) {
        int i = s.length();
        int length = s.length();
        if (!(length >= 0)) {
            Logger3.fail(ErrorMessages.build(length, "endIndex < beginIndex: ", " < 0"));
            return false;
        }
        if (!(length <= s.length())) {
            String message = FipsMode.startMessage(length, "endIndex > string.length: ", " > ").append(s.length()).toString();
            throw new IllegalArgumentException(message.toString());
        }
        // Each char below 128 adds 1 byte, each below 2048 adds 2, other non-surrogate chars add
        // 3, and a high-low surrogate pair adds 4 for its two chars. For example, "é" (233) counts
        // 2 bytes against a length of 1, so the result is false.
        long utf8Count = 0L;
        int j = 0;
        while (j < length) {
            char c = s.charAt(j);
            if (c < 128) {
                utf8Count++;
            } else if (c < 2048) {
                utf8Count += 2;
            } else if (c < 55296 || c > 57343) {
                utf8Count += 3;
            } else {
                int next = j + 1;
                char low = next < length ? s.charAt(next) : 0;
                if (c <= 56319 && low >= 56320 && low <= 57343) {
                    utf8Count += 4;
                    j += 2;
                    continue;
                }
                utf8Count++;
                j = next;
                continue;
            }
            j++;
        }
        return i == (int) utf8Count;
    }

    public static boolean verifyHostname(String host, X509Certificate certificate) {
        host.getClass();

        // The tag numbers 7 and 2 used below are the X.509 GeneralName tags for iPAddress and
        // dNSName.
        if (Util2.ipAddressRegex.pattern.matcher(host).matches()) {
            // The host and each IP entry both pass through LifecycleScopes.toCanonicalHost before
            // p41.b compares them.
            String canonicalHost = LifecycleScopes.toCanonicalHost(host);

            for (Object san : getSubjectAltNames(certificate, 7)) {
                if (p41.b(canonicalHost, LifecycleScopes.toCanonicalHost((String) san))) {
                    return true;
                }
            }
        } else {
            if (isAscii(host)) {
                // Locale.US keeps lowercasing independent of the device locale. Under a Turkish
                // locale, for instance, "I" would otherwise become a dotless i. A non-ASCII host
                // is left as it is.
                Locale us = Locale.US;
                us.getClass();
                host = host.toLowerCase(us);
                host.getClass();
            }

            for (Object san : getSubjectAltNames(certificate, 2)) {
                if (verifyHostname(host, (String) san)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Java reports each subject alternative name as a two-item list whose first item is the
     * Integer type and whose second is the value, a String for types 2 and 7. Rows that are too
     * short, have another type, or hold a null value are skipped. When the certificate has no such
     * extension, or parsing throws, the method returns jl0.c instead of a new list.
     */
    public static List getSubjectAltNames(X509Certificate cert, int type) {
        Object result = jl0.c;
        try {
            Collection<List> altNames = (Collection) cert.getSubjectAlternativeNames();
            if (altNames != null) {
                ArrayList validNames = new ArrayList();
                Iterator iterator = altNames.iterator();

                while(iterator.hasNext()) {
                    List row = (List) iterator.next();
                    if (row != null && row.size() >= 2) {
                        if (!p41.b(row.get(0), type)) {
                            continue;
                        }

                        Object name = row.get(1);
                        if (name == null) {
                            continue;
                        }
                        validNames.add((String) name);
                    }
                }

                result = (List)validNames;
            }
        } catch (CertificateParsingException e) {
        }

        return (List)result;
    }



    /**
     * Rejects an empty host, an empty or null pattern, and either one when the wj2 checks against
     * "." and ".." fail. Each side then gets a "." appended when its wj2.V check fails, and the
     * pattern is lowercased the same way as the host.
     */
    private static boolean verifyHostname(String host, String pattern) {
        if (host.length() != 0 && !wj2.a0(host, ".", false) && !wj2.V(host, "..", false)) {
            if (pattern != null && pattern.length() != 0 && !wj2.a0(pattern, ".", false) && !wj2.V(pattern, "..", false)) {
                String expectedHost = host;
                if (!wj2.V(host, ".", false)) {
                    expectedHost = host.concat(".");
                }

                String patternLower = pattern;
                if (!wj2.V(pattern, ".", false)) {
                    patternLower = pattern.concat(".");
                }

                if (isAscii(patternLower)) {
                    Locale us = Locale.US;
                    us.getClass();
                    patternLower = patternLower.toLowerCase(us);
                    patternLower.getClass();
                }

                // A pattern without '*' must equal the host string exactly.
                if (!StringUtils.contains(patternLower, "*", false)) {
                    return expectedHost.equals(patternLower);
                }
                // A wildcard is tried only when the pattern passes the wj2.a0 test for a "*."
                // start, StringUtils.indexOf finds no '*' from index 1 onward, the host is at
                // least as long as the pattern, and the pattern is more than "*." alone.
                if (wj2.a0(patternLower, "*.", false) && StringUtils.indexOf(patternLower, '*', 1, 4) == -1 && expectedHost.length() >= patternLower.length() && !"*.".equals(patternLower)) {
                    String suffix = patternLower.substring(1);
                    if (wj2.V(expectedHost, suffix, false)) {
                        // For the pattern "*.example.com." the suffix is ".example.com." (13
                        // chars). The host "a.example.com." (14 chars) gives index 1, finds no '.'
                        // at or before index 0, and matches. The host "b.a.example.com." gives
                        // index 3, finds the '.' at index 1, and fails.
                        int suffixStartIndexInHostname = expectedHost.length() - suffix.length();
                        // A wildcard matches a single label only.
                        return suffixStartIndexInHostname <= 0 || StringUtils.lastIndexOf(expectedHost, '.', suffixStartIndexInHostname - 1, 4) == -1;
                    }
                }
            }
        }

        // Every case the checks above do not accept ends here, including a null pattern.
        return false;
    }

}
