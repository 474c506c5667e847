// Stand-in for org.webrtc.EglRenderer of the WebRTC engine, which is native Android code that
// doesn't load on this JVM. The app names it only in copied library lambdas (obfuscated members
// in unnamed/DeferredTask, TaskDispatcher and DispatchTask), so it has no members.
package org.webrtc;

public final class EglRenderer {
    private EglRenderer() {
    }
}
