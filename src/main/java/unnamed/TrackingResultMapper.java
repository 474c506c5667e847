/*
 * Forwards a list of detection results, together with the frame size captured at construction, to
 * one of two tracking managers and passes back the manager's return value. kind 0 routes to the
 * face mesh manager and any other value to the face tracking manager. The sink is cast to the
 * matching type, so a mismatched pair fails with ClassCastException.
 */
package unnamed;

import com.melroza.gc365.webrtc.FaceMeshTrackingManager;
import com.melroza.gc365.webrtc.FaceTrackingManager;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.webrtc.VideoSink;

public final class TrackingResultMapper implements Function1 {
    public final byte kind;
    public final VideoSink sink;
    public final int frameWidth;
    public final int frameHeight;

    public TrackingResultMapper(VideoSink sink, int frameWidth, int frameHeight, byte kind) {
        this.kind = kind;
        this.sink = sink;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    @Override
    public final Object invoke(Object detectResults) {
        byte kind = this.kind;
        int frameHeight = this.frameHeight;
        int frameWidth = this.frameWidth;
        VideoSink sink = this.sink;
        switch (kind) {
            case 0:
                return FaceMeshTrackingManager.deliverMeshResult((FaceMeshTrackingManager)sink, frameWidth, frameHeight, (List)detectResults);
            default:
                return FaceTrackingManager.handleDetectionResults((FaceTrackingManager)sink, frameWidth, frameHeight, (List)detectResults);
        }
    }
}
