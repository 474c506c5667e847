// Stand-in for org.webrtc.DataChannel of the WebRTC engine, which is native Android code that
// doesn't load on this JVM: with no peer to reach, a channel never opens, so send() refuses every
// message until close().
package org.webrtc;

import java.nio.ByteBuffer;

public class DataChannel {
    /** Channel options. */
    public static class Init {
        public boolean ordered = true;
        public int maxRetransmits = -1;
    }

    /** One message: its bytes and whether they are binary rather than text. */
    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }

    public interface Observer {
        void onBufferedAmountChange(long previousAmount);

        void onStateChange();

        void onMessage(Buffer buffer);
    }

    public enum State {
        CONNECTING,
        OPEN,
        CLOSED
    }

    private State state = State.CONNECTING;
    private Observer observer;

    DataChannel() {
    }

    public void registerObserver(Observer observer) {
        this.observer = observer;
    }

    public State state() {
        return state;
    }

    public boolean send(Buffer buffer) {
        return state == State.OPEN;
    }

    public void close() {
        if (state == State.CLOSED) {
            return;
        }
        state = State.CLOSED;
        if (observer != null) {
            observer.onStateChange();
        }
    }
}
