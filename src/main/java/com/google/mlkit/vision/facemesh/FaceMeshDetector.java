package com.google.mlkit.vision.facemesh;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.interfaces.Detector;

import java.util.List;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.odml.image.MlImage;

/**
 * Interface for a class that detects face mesh using the Face Mesh machine learning model. You
 * can get an instance of it by calling {@link FaceMeshDetection#getClient}.
 */
public interface FaceMeshDetector extends Detector<List<FaceMesh>> {

    /**
     * Detects face mesh using the Face Mesh model.
     */
    Task<List<FaceMesh>> process(InputImage image);

    /**
     * Overload for VisionImage input; the implementation routes it through the same processing
     * path as InputImage.
     */
    Task<List<FaceMesh>> process(MlImage visionImage);

    /**
     * Tied to the ON_DESTROY lifecycle event so an observing owner can release the detector
     * automatically.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
