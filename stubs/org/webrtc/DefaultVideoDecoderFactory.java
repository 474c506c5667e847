// Stand-in for org.webrtc.DefaultVideoDecoderFactory of the WebRTC engine, which is native Android
// code that doesn't load on this JVM: it is only handed to the factory builder; nothing decodes.
package org.webrtc;

public class DefaultVideoDecoderFactory {
    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
    }
}
