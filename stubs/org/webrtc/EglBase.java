// Stand-in for org.webrtc.EglBase of the WebRTC engine, which is native Android code that doesn't
// load on this JVM: no EGL context is made; the object only hands out a context token that the
// renderers and codec factories accept.
package org.webrtc;

public class EglBase {
    /** Token for the shared context, passed to renderers and factories. */
    public interface Context {
    }

    /** Connection to an EGL display; releasing it frees nothing here. */
    public interface EglConnection {
        void release();
    }

    private final Context context = new Context() {
    };

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }

    /**
     * Releases nothing here, while WebRTC's release destroys the EGL context.
     */
    public void release() {
    }
}
