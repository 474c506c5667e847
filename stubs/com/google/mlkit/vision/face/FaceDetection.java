// Stand-in for com.google.mlkit.vision.face.FaceDetection of ML Kit face detection
// (com.google.mlkit:face-detection), which is not served here: the detectors it gives find no
// face.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.Collections;
import java.util.List;

public final class FaceDetection {
    private FaceDetection() {
    }

    /**
     * The options are ignored here, while ML Kit's getClient builds its detector from them.
     */
    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new NoFaceDetector();
    }

    /** Answers every image with a completed task holding an empty list. */
    private static final class NoFaceDetector implements FaceDetector {
        @Override
        public Task<List<Face>> process(InputImage image) {
            return Tasks.forResult(Collections.<Face>emptyList());
        }

        @Override
        public void close() {
        }
    }
}
