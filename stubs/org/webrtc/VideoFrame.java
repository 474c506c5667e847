// Stand-in for org.webrtc.VideoFrame of the WebRTC engine, which is native Android code that
// doesn't load on this JVM: a buffer with its rotation. The stand-in engine makes no frames; the
// face trackers read the I420 planes of frames a capturer would deliver.
package org.webrtc;

import java.nio.ByteBuffer;

public class VideoFrame {
    /** Pixel data of a frame. */
    public interface Buffer {
        I420Buffer toI420();
    }

    /** Planar YUV 4:2:0 pixel data. */
    public interface I420Buffer extends Buffer {
        int getWidth();

        int getHeight();

        ByteBuffer getDataY();

        ByteBuffer getDataU();

        ByteBuffer getDataV();

        int getStrideY();

        int getStrideU();

        int getStrideV();

        void release();
    }

    private final Buffer buffer;
    private final int rotation;

    /**
     * Takes no timestamp, unlike the library's constructor, which also takes timestampNs.
     */
    public VideoFrame(Buffer buffer, int rotation) {
        this.buffer = buffer;
        this.rotation = rotation;
    }

    public Buffer getBuffer() {
        return buffer;
    }

    /** Rotation in degrees: 0, 90, 180 or 270. */
    public int getRotation() {
        return rotation;
    }
}
