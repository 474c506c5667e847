package com.google.mlkit.vision.facemesh;

import com.google.android.gms.common.internal.Preconditions;

/** Entry point for getting a {@link FaceMeshDetector}. */
public class FaceMeshDetection {

    /** Not instantiable. */
    private FaceMeshDetection() {
    }

    /**
     * Returns a {@link FaceMeshDetector} instance configured with the given {@link
     * FaceMeshDetectorOptions}.
     */
    public static FaceMeshDetector getClient(FaceMeshDetectorOptions options) {
        // A null options value is rejected here with this message, before the detector is
        // built.
        Preconditions.checkNotNull(options, "You must provide a valid FaceMeshDetectorOptions.");
        // The face mesh library is not served here, so each call returns a new stand-in
        // detector (stubs/) that finds no face.
        return new NoFaceMeshDetector(options);
    }

    /**
     * Returns a {@link FaceMeshDetector} instance configured with the default {@link
     * FaceMeshDetectorOptions}.
     */
    public static FaceMeshDetector getClient() {
        // Equivalent to passing a default-built FaceMeshDetectorOptions.
        return new NoFaceMeshDetector(new FaceMeshDetectorOptions.Builder().build());
    }
}
