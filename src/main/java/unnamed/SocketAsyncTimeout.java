/*
 * AsyncTimeout subclass that closes its socket when the timeout expires, to break a blocked read
 * or write, and builds the SocketTimeoutException that callers report.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

/**
 * A timeout that closes the underlying socket if a read or write operation times out.
 */
public final class SocketAsyncTimeout extends AsyncTimeout {
  public final Socket socket;

  public SocketAsyncTimeout(Socket socket) {
    this.socket = socket;
  }

  public final IOException newTimeoutException(IOException cause) {
    var ioe = new SocketTimeoutException("timeout");
    // The cause is chained only when present, and the message stays "timeout" either way.
    if (cause != null) {
      ioe.initCause(cause);
    }
    return ioe;
  }

  @Override
  public final void timedOut() {
    try {
      socket.close();
    } catch (Exception e) {
      TimeoutLog.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
    } catch (AssertionError e) {
      // An AssertionError is logged only when it has a cause and its message mentions "getsockname
      // failed"; any other is rethrown.
      if (e.getCause() != null && e.getMessage() != null && e.getMessage().contains("getsockname failed")) {
        TimeoutLog.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
      } else {
        throw e;
      }
    }
  }
}
