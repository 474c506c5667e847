/*
 * Periodic task that keeps a web socket alive with ping frames and fails the connection when a
 * ping goes unanswered. Each run reserves the next ping under the client's lock, then sends or
 * fails outside it, and returns the ping interval on every path.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;

public final class PingTask extends ScheduledTask {
    public final WebSocketClient connection;
    public final long pingIntervalMillis;

    public PingTask(String str, WebSocketClient webSocketClient, long j) {
        super(str, true);
        this.connection = webSocketClient;
        this.pingIntervalMillis = j;
    }

    @Override
    public final long runOnce() {
        WebSocketClient webSocketClient = this.connection;
        WebSocketWriter writer = null;
        int i = -1;
        synchronized (webSocketClient) {
            // A failed client, or one without a writer, sends nothing and leaves the counters
            // untouched.
            if (!webSocketClient.failed) {
                WebSocketWriter currentWriter = webSocketClient.writer;
                if (currentWriter != null) {
                    // awaitingPong still set means no pong cleared it since the last run. For
                    // example, sentPingCount 3 is captured here and the message reports 2
                    // successful ping/pongs.
                    if (webSocketClient.awaitingPong) {
                        i = webSocketClient.sentPingCount;
                    }
                    webSocketClient.sentPingCount++;
                    webSocketClient.awaitingPong = true;
                    writer = currentWriter;
                }
            }
        }
        if (i != -1) {
            // The previous ping was never answered
            webSocketClient.failWebSocket(new SocketTimeoutException(StringBuilderUtils.appendTail(new StringBuilder("sent ping but didn't receive pong within ").append(webSocketClient.pingIntervalMillis).append("ms (after "), i - 1, " successful ping/pongs)")));
        } else if (writer != null) {
            try {
                ByteString empty = ByteString.EMPTY;
                empty.getClass();
                // 9 is the ping opcode
                writer.writeControlFrame(9, empty);
            } catch (IOException e) {
                webSocketClient.failWebSocket(e);
            }
        }
        return this.pingIntervalMillis;
    }
}
