// Stand-in for org.webrtc.DefaultVideoEncoderFactory of the WebRTC engine, which is native Android
// code that doesn't load on this JVM: it is only handed to the factory builder; nothing encodes.
package org.webrtc;

public class DefaultVideoEncoderFactory {
    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder,
            boolean enableH264HighProfile) {
    }
}
