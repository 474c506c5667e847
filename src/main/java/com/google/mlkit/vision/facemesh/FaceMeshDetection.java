package com.google.mlkit.vision.facemesh;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.facemesh.internal.zza;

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
        // A null options value is rejected here with this message, before the component lookup
        // runs.
        Preconditions.checkNotNull(options, "You must provide a valid FaceMeshDetectorOptions.");
        // The creator comes from the shared MlKitContext, so each call returns a new detector
        // whose backend is reused per options through the registered instance map.
        return MlKitContext.getInstance().get(zza.class).zzb(options);
    }

    /**
     * Returns a {@link FaceMeshDetector} instance configured with the default {@link
     * FaceMeshDetectorOptions}.
     */
    public static FaceMeshDetector getClient() {
        // Equivalent to passing a default-built FaceMeshDetectorOptions.
        return MlKitContext.getInstance().get(zza.class).zza();
    }
}
