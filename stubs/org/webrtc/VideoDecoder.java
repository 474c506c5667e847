// Stand-in for org.webrtc.VideoDecoder of the WebRTC engine, which is native Android code that
// doesn't load on this JVM. The app uses it only as a type (unnamed/BlacklistedDecoderPredicate);
// nothing decodes video here.
package org.webrtc;

public interface VideoDecoder {
}
