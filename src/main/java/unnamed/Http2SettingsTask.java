/*
 * Queued task whose type byte selects one of three HTTP/2 jobs: telling the connection listener
 * that settings changed, handing a new stream to the listener, or applying a peer settings frame.
 * The third job merges the settings, schedules a type 0 task to announce them, passes them to the
 * writer, and then shifts every open stream's write window by the change in initial window size.
 * run returns -1L on every path.
 */
package unnamed;

import java.io.IOException;

public final class Http2SettingsTask extends Task2 {
   /**
    * 0 is the onSettings notice, 1 is the onStream delivery, and any other value applies incoming
    * settings; the types of owner and payload change with it.
    */
   public final byte type;
   public final Object owner;
   public final Object payload;


    public Http2SettingsTask(String with, Object one, Object two, byte type) {
        super(with, true);
      this.type = type;
      this.owner = one;
      this.payload = two;
   }


    @Override
    public final long run() {
        switch (this.type) {
            case 0 -> {
                Http2Session connection = (Http2Session) this.owner;
                // payload is the DialogHolder built by the default branch, so the listener sees
                // the merged settings, not only the incoming frame.
                connection.listener.onSettings(connection, (Http2Settings) ((DialogHolder) this.payload).settings);
                return -1L;
            }
            case 1 -> {
                try {
                    // the callee declares no checked exception; this keeps the IOException catch legal
                    if (false) {
                        throw (IOException) null;
                    }
                    ((Http2Session) this.owner).listener.onStream((Http2StreamHandle) this.payload);
                } catch (IOException failure) {
                    String message = "Http2Connection.Listener failure for " + ((Http2Session) this.owner).hostname;
                    PlatformLog.log(message, 4, failure);

                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        ((Http2StreamHandle) this.payload).close(failure, 2);
                    } catch (IOException ignored) {
                    }
                }

                return -1L;
            }
            default -> {
                ReaderTask readerTask = (ReaderTask) this.owner;
                Http2Settings incoming = (Http2Settings) this.payload;
                DialogHolder merged = new DialogHolder();
                Http2Session connection = readerTask.connection;
                long windowDelta;
                Http2StreamHandle[] streamsToUpdate;
                // The writer lock is taken before the connection lock, so each merged result
                // reaches the writer in the order it was stored. Any code that takes both locks
                // must keep this order.
                synchronized (connection.writer) {
                    synchronized (connection) {
                        Http2Settings previous = connection.peerSettings;
                        Http2Settings combined = new Http2Settings();

                        // Copies every value the previous settings had set. setFlags is a bitmask
                        // in which index i is present when bit 1 << i is on; for example, index 7
                        // uses bit 128.
                        int index = 0;
                        int bit;
                        while (true) {
                            if (index >= 10) {
                                break;
                            }

                            bit = 1 << index;
                            if ((bit & previous.setFlags) != 0) {
                                combined.set(index, previous.values[index]);
                            }

                            ++index;
                        }

                        // Incoming values overwrite previous ones slot by slot, and slots the peer
                        // did not send keep their old values.
                        for (index = 0; index < 10; ++index) {
                            bit = 1 << index;
                            if ((bit & incoming.setFlags) != 0) {
                                combined.set(index, incoming.values[index]);
                            }
                        }

                        merged.settings = combined;
                        // Computed in long. Example: going from 65535 to 131070 gives +65535,
                        // while lowering 65535 to 32768 gives -32767.
                        windowDelta = (long) combined.initialWindowSize() - previous.initialWindowSize();
                        if (windowDelta != 0L && !connection.streams.isEmpty()) {
                            // Streams are snapshotted under the lock and adjusted after it is
                            // released, so no stream monitor is taken while the connection lock is
                            // held.
                            streamsToUpdate = (Http2StreamHandle[]) connection.streams.values().toArray(new Http2StreamHandle[0]);
                        } else {
                            streamsToUpdate = null;
                        }

                        connection.peerSettings = (Http2Settings) merged.settings;
                        ScheduledTaskQueue taskQueue = connection.taskQueue;
                        String taskName = connection.hostname + " onSettings";
                        // The listener callback runs later from the task queue, not under these
                        // locks.
                        taskQueue.schedule(new Http2SettingsTask(taskName, connection, merged, (byte) 0), 0L);
                    }

                    try {
                        connection.writer.applySettings((Http2Settings) merged.settings);
                    } catch (IOException failure) {
                        // A writer failure closes the whole connection, with the failure attached.
                        connection.close(2, 2, failure);
                    }
                }

                if (streamsToUpdate != null) {
                    int count = streamsToUpdate.length;

                    for (int i = 0; i < count; ++i) {
                        Http2StreamHandle stream = streamsToUpdate[i];
                        synchronized (stream) {
                            // Each stream is changed under its own monitor. Only a growing window
                            // calls notifyAll, to wake threads waiting on that stream.
                            stream.writeWindow += windowDelta;
                            if (windowDelta > 0L) {
                                stream.notifyAll();
                            }
                        }
                    }
                }

                return -1L;
            }
        }
    }
}
