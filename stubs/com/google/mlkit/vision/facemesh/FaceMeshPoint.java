// Stand-in for com.google.mlkit.vision.facemesh.FaceMeshPoint of ML Kit face mesh detection
// (com.google.mlkit:face-mesh-detection), which is not served here: one numbered mesh point.
package com.google.mlkit.vision.facemesh;

import com.google.mlkit.vision.common.PointF3D;

public class FaceMeshPoint {
    private final int index;
    private final PointF3D position;

    public FaceMeshPoint(int index, PointF3D position) {
        this.index = index;
        this.position = position;
    }

    public int getIndex() {
        return index;
    }

    public PointF3D getPosition() {
        return position;
    }
}
