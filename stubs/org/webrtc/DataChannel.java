// Stand-in for org.webrtc.DataChannel of the WebRTC engine, which is native Android code that
// doesn't load on this JVM: a channel opens once its connection connects, and refuses every message
// before. Once its connection pairs it with the other side's channel, what it is sent reaches that
// channel's observer (on the calling thread); closing one side closes the other.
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

    /**
     * There is no CLOSING state here, while WebRTC's channels pass through CLOSING on their way to
     * CLOSED.
     */
    public enum State {
        CONNECTING,
        OPEN,
        CLOSED
    }

    private State state = State.CONNECTING;
    private Observer observer;
    /** The other side's channel, once the connections paired them. */
    DataChannel peer;

    DataChannel() {
    }

    public void registerObserver(Observer observer) {
        this.observer = observer;
    }

    public State state() {
        return state;
    }

    void open() {
        if (state == State.CONNECTING) {
            state = State.OPEN;
            if (observer != null) {
                observer.onStateChange();
            }
        }
    }

    public boolean send(Buffer buffer) {
        if (state != State.OPEN) {
            return false;
        }
        if (peer != null && peer.state == State.OPEN && peer.observer != null) {
            // The receiver sees the sender's own bytes through a view with its own position, while
            // WebRTC delivers a fresh buffer.
            peer.observer.onMessage(new Buffer(buffer.data.duplicate(), buffer.binary));
        }
        return true;
    }

    public void close() {
        if (state == State.CLOSED) {
            return;
        }
        state = State.CLOSED;
        if (observer != null) {
            observer.onStateChange();
        }
        if (peer != null) {
            peer.close();
        }
    }
}
