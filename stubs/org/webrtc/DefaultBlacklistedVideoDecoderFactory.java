// Stand-in for org.webrtc.DefaultBlacklistedVideoDecoderFactory of the WebRTC engine, which is
// native Android code that doesn't load on this JVM. The app names it only in a copied library
// lambda (unnamed/BlacklistedDecoderPredicate, an obfuscated member), so it has no members.
package org.webrtc;

public final class DefaultBlacklistedVideoDecoderFactory {
    private DefaultBlacklistedVideoDecoderFactory() {
    }
}
