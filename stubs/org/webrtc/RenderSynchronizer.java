// Stand-in for org.webrtc.RenderSynchronizer of the WebRTC engine, which is native Android code
// that doesn't load on this JVM. The app names it only in copied library lambdas (obfuscated
// members in unnamed/RenderSyncTask and FrameCallbackAdapter), so it has no members.
package org.webrtc;

public final class RenderSynchronizer {
    private RenderSynchronizer() {
    }
}
