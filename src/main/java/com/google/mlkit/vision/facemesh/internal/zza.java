/*
 * Builds zzb detectors. For each request it looks up the backend for the given options in the
 * shared zzc map, pairs it with the executor selector and a logger tagged "face-mesh-detection",
 * and wraps them in a new zzb.
 */
package com.google.mlkit.vision.facemesh.internal;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.vision.facemesh.FaceMeshDetectorOptions;
import com.google.mlkit.zzmediapipe.zztw;

/** Creates face mesh detectors backed by per-options instances. */
public final class zza {

    private final zzc zza;

    private final ExecutorSelector zzb;

    public zza(zzc detectorInstanceMap,
               ExecutorSelector executorSelector) {
        this.zza = detectorInstanceMap;
        this.zzb = executorSelector;
    }

    /** Creates a detector with the default options. */
    public final zzb zza() {
        // Delegates to zzb with the static default options from zzb, which are built from an empty
        // builder.
        return zzb(com.google.mlkit.vision.facemesh.internal.zzb.zzb);
    }

    public final zzb zzb(FaceMeshDetectorOptions options) {
        Preconditions.checkNotNull(options,
                "You must provide a valid FaceMeshDetectorOptions.");

        // The lookup is keyed by the options object, and its result is cast to zzf, the backend
        // type that zzb's constructor accepts.
        return new zzb((zzf) this.zza.get(options),
                this.zzb,
                options, zztw.zzb("face-mesh-detection"));
    }
}
