// Stand-in for com.google.mlkit.vision.facemesh.FaceMesh of ML Kit face mesh detection
// (com.google.mlkit:face-mesh-detection), which is not served here: the mesh of one face (the
// stand-in detector reports none).
package com.google.mlkit.vision.facemesh;

import android.graphics.Rect;

import com.google.mlkit.vision.common.Triangle;

import java.util.List;

public class FaceMesh {
    private final Rect boundingBox;
    private final List<FaceMeshPoint> allPoints;
    private final List<Triangle<FaceMeshPoint>> allTriangles;

    public FaceMesh(Rect boundingBox, List<FaceMeshPoint> allPoints,
            List<Triangle<FaceMeshPoint>> allTriangles) {
        this.boundingBox = boundingBox;
        this.allPoints = allPoints;
        this.allTriangles = allTriangles;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public List<FaceMeshPoint> getAllPoints() {
        return allPoints;
    }

    public List<Triangle<FaceMeshPoint>> getAllTriangles() {
        return allTriangles;
    }
}
