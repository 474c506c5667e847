// Stand-in for com.google.mlkit.vision.facemesh.FaceMeshDetectorOptions of ML Kit face mesh
// detection (com.google.mlkit:face-mesh-detection), which is not served here: the detector
// settings, accepted and unused (the stand-in detector finds no face whatever the settings).
package com.google.mlkit.vision.facemesh;

public class FaceMeshDetectorOptions {
    private FaceMeshDetectorOptions() {
    }

    public static class Builder {
        public Builder setUseCase(int useCase) {
            return this;
        }

        public FaceMeshDetectorOptions build() {
            return new FaceMeshDetectorOptions();
        }
    }
}
