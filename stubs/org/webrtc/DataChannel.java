// Stand-in for org.webrtc.DataChannel of the WebRTC engine, which is native Android code that
// doesn't load on this JVM: a channel opens once its connection connects; with no peer to reach, it
// keeps the text it is sent (a test hands it to the other side), and refuses every message before.
package org.webrtc;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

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
    private final List<String> sent = new ArrayList<>();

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
        sent.add(StandardCharsets.UTF_8.decode(buffer.data.duplicate()).toString());
        return true;
    }

    /** Stand-in only, for tests: the messages sent so far, as the other side's channel would get them. */
    public List<String> getSentMessages() {
        return new ArrayList<>(sent);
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
