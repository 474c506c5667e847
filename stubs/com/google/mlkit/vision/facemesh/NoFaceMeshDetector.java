// Stand-in for the face mesh detector of ML Kit face mesh detection
// (com.google.mlkit:face-mesh-detection), which is not served here: FaceMeshDetection.getClient
// returns this detector, which answers every image with a completed task holding an empty list.
package com.google.mlkit.vision.facemesh;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.vision.common.InputImage;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class NoFaceMeshDetector implements FaceMeshDetector {
    public NoFaceMeshDetector(FaceMeshDetectorOptions options) {
    }

    private static Task<List<FaceMesh>> noFace() {
        // Tasks.forResult gives a task that is already complete when returned. ML Kit's detector
        // completes its task later, after detection runs on a background thread.
        return Tasks.forResult(Collections.<FaceMesh>emptyList());
    }

    @Override
    public Task<List<FaceMesh>> process(InputImage image) {
        return noFace();
    }

    public Task<List<FaceMesh>> process(MlImage image) {
        return noFace();
    }

    @Override
    public Task<List<FaceMesh>> process(Bitmap bitmap, int rotationDegrees) {
        return noFace();
    }

    @Override
    public Task<List<FaceMesh>> process(Image image, int rotationDegrees) {
        return noFace();
    }

    @Override
    public Task<List<FaceMesh>> process(Image image, int rotationDegrees, Matrix matrix) {
        return noFace();
    }

    @Override
    public Task<List<FaceMesh>> process(ByteBuffer byteBuffer, int width, int height,
            int rotationDegrees, int format) {
        return noFace();
    }

    /** Same type number as the app's copy of the library detector (facemesh/internal/zzb). */
    @Override
    public int getDetectorType() {
        return 8;
    }

    @Override
    public void close() {
    }
}
