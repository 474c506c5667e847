/*
 * Callable that, depending on its mode byte, either drains all stored heartbeats into a compressed
 * text payload (mode 0) or records one new heartbeat (any other mode). Both modes hold the
 * controller's monitor while touching storage, so a drain and a record never interleave. Mode 0
 * builds JSON shaped like {"heartbeats":[{"agent":…,"dates":[…]}],"version":"2"}, gzips it and
 * Base64-encodes the bytes into a string.
 */
package unnamed;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatSerializer implements Callable<Object> {
  public final byte mode;
  public final HeartbeatController controller;

  public HeartbeatSerializer(HeartbeatController controller, byte mode) {
    this.mode = mode;
    this.controller = controller;
  }

  @Override
  public final Object call() throws IOException, JSONException {
    switch (this.mode) {
      case 0:
        HeartbeatController heartbeatController = this.controller;
        synchronized (heartbeatController) {
          HeartbeatStorage storage = (HeartbeatStorage) heartbeatController.storageProvider.get();
          ArrayList heartbeats = storage.getAllHeartbeats();
          // Storage is emptied right after reading, before the payload is built. From here on, the
          // returned string is the only copy of these entries.
          storage.deleteAllHeartbeats();
          JSONArray heartbeatArray = new JSONArray();
          for (int i = 0; i < heartbeats.size(); i++) {
            HeartbeatResult heartbeat = (HeartbeatResult) heartbeats.get(i);
            JSONObject entry = new JSONObject();
            entry.put("agent", heartbeat.userAgent);
            entry.put("dates", new JSONArray(heartbeat.dates));
            heartbeatArray.put(entry);
          }
          JSONObject payload = new JSONObject();
          payload.put("heartbeats", heartbeatArray);
          payload.put("version", "2");
          ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
          // Gzip the JSON, then Base64-encode it URL safe without padding or line wraps.
          try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11)) {
            // The gzip stream sits inside the Base64 one, so it closes first and writes its
            // trailer through Base64; Base64 then flushes its last bytes into the buffer.
            try (OutputStream gzipOutputStream = new GZIPOutputStream(base64OutputStream)) {
              gzipOutputStream.write(payload.toString().getBytes("UTF-8"));
            }
          }
          // Read only after both streams have closed, because reading earlier would miss the bytes
          // written on close.
          return byteArrayOutputStream.toString("UTF-8");
        }
      default:
        HeartbeatController recordingController = this.controller;
        synchronized (recordingController) {
          ((HeartbeatStorage) recordingController.storageProvider.get()).storeHeartbeat(
              System.currentTimeMillis(),
              ((UserAgentPublisher) recordingController.userAgentProvider.get()).getUserAgent());
        }
        // Recording has no result, so this mode returns null.
        return null;
    }
  }
}
