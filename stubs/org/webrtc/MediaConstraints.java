// Stand-in for org.webrtc.MediaConstraints of the WebRTC engine, which is native Android code that
// doesn't load on this JVM: key/value constraints, kept and ignored.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaConstraints {
    public static class KeyValuePair {
        private final String key;
        private final String value;

        public KeyValuePair(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public String toString() {
            return key + ": " + value;
        }
    }

    /**
     * WebRTC's MediaConstraints also has an optional list, which this one lacks.
     */
    public final List<KeyValuePair> mandatory = new ArrayList<>();
}
