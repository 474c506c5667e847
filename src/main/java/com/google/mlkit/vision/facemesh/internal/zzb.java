/*
 * Face mesh detector that passes both image kinds to MobileVisionBase.processBase, using the given
 * backend and an executor chosen from the options. Constructing one also logs a create event. The
 * options are converted by zzg.zza into a record marked NO_ERROR, placed in TYPE_THICK metadata,
 * and sent through the logger.
 */
package com.google.mlkit.vision.facemesh.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.internal.MobileVisionBase;
import com.google.mlkit.vision.facemesh.FaceMesh;
import com.google.mlkit.vision.facemesh.FaceMeshDetector;
import com.google.mlkit.vision.facemesh.FaceMeshDetectorOptions;
import com.google.mlkit.zzmediapipe.zzoa;
import com.google.mlkit.zzmediapipe.zzob;
import com.google.mlkit.zzmediapipe.zzoc;
import com.google.mlkit.zzmediapipe.zzod;
import com.google.mlkit.zzmediapipe.zzpr;
import com.google.mlkit.zzmediapipe.zztl;
import com.google.mlkit.zzmediapipe.zzto;

import java.util.List;

public final class zzb extends MobileVisionBase implements FaceMeshDetector {

    /**
     * Default options built once when the class loads; zza.zza() passes them in when no options
     * are supplied.
     */
    static final FaceMeshDetectorOptions zzb = new FaceMeshDetectorOptions.Builder().build();

    public zzb(
            zzf mFaceDetectorBackend,
            ExecutorSelector executorSelector,
            FaceMeshDetectorOptions FaceMeshDetectorOptions,
            zztl smartLogger) {
        // The executor comes from ExecutorSelector using the options' zzb() value, so the options
        // decide which executor runs detection.
        super(
                mFaceDetectorBackend,
                executorSelector.getExecutorToUse(FaceMeshDetectorOptions.zzb()));
        zzod metadata = new zzod();
        metadata.zze(zzoa.TYPE_THICK);
        zzpr optionsLog = new zzpr();
        optionsLog.zzb(zzg.zza(FaceMeshDetectorOptions));
        optionsLog.zzc(zzob.NO_ERROR);
        metadata.zzg(optionsLog.zzd());
        // zzto.zzg wraps the metadata together with the value 1 before it is logged as an
        // ON_DEVICE_FACE_MESH_CREATE event.
        smartLogger.zzd(
                zzto.zzg(metadata, 1), zzoc.ON_DEVICE_FACE_MESH_CREATE);
    }

    /** Detector type id of the face mesh detector. */
    @Override
    public final int getDetectorType() {
        return 8;
    }

    @Override
    public final Task<List<FaceMesh>> process(MlImage visionImage) {
        // Both process overloads go to the same processBase, so MlImage and InputImage inputs use
        // the same backend and executor that were handed to super.
        return super.processBase(visionImage);
    }

    @Override
    public final Task<List<FaceMesh>> process(InputImage image) {
        return super.processBase(image);
    }
}
