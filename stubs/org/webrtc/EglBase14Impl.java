// Stand-in for org.webrtc.EglBase14Impl of the WebRTC engine, which is native Android code that
// doesn't load on this JVM. The app names it only in a copied library lambda
// (unnamed/DeferredTask, an obfuscated EglConnection member), so it has no members.
package org.webrtc;

public final class EglBase14Impl {
    private EglBase14Impl() {
    }
}
