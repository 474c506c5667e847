// Stand-in for com.google.mlkit.vision.face.Face of ML Kit face detection
// (com.google.mlkit:face-detection), which is not served here: one detected face (the stand-in
// detectors report none).
package com.google.mlkit.vision.face;

import android.graphics.Rect;

import java.util.List;

/**
 * Unlike ML Kit's Face, this one has no getTrackingId or contour getters.
 */
public class Face {
    private final Rect boundingBox;
    private final float headEulerAngleX;
    private final float headEulerAngleY;
    private final float headEulerAngleZ;
    private final List<FaceLandmark> landmarks;
    private final Float leftEyeOpenProbability;
    private final Float rightEyeOpenProbability;
    private final Float smilingProbability;

    public Face(Rect boundingBox, float headEulerAngleX, float headEulerAngleY,
            float headEulerAngleZ, List<FaceLandmark> landmarks, Float leftEyeOpenProbability,
            Float rightEyeOpenProbability, Float smilingProbability) {
        this.boundingBox = boundingBox;
        this.headEulerAngleX = headEulerAngleX;
        this.headEulerAngleY = headEulerAngleY;
        this.headEulerAngleZ = headEulerAngleZ;
        this.landmarks = landmarks;
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
        this.smilingProbability = smilingProbability;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public float getHeadEulerAngleX() {
        return headEulerAngleX;
    }

    public float getHeadEulerAngleY() {
        return headEulerAngleY;
    }

    public float getHeadEulerAngleZ() {
        return headEulerAngleZ;
    }

    /** The landmark of the given type, or null when the face has none. */
    public FaceLandmark getLandmark(int landmarkType) {
        for (FaceLandmark landmark : landmarks) {
            if (landmark.getLandmarkType() == landmarkType) {
                return landmark;
            }
        }
        return null;
    }

    /** Null when not computed. */
    public Float getLeftEyeOpenProbability() {
        return leftEyeOpenProbability;
    }

    /** Null when not computed. */
    public Float getRightEyeOpenProbability() {
        return rightEyeOpenProbability;
    }

    /** Null when not computed. */
    public Float getSmilingProbability() {
        return smilingProbability;
    }
}
