/*
 * Carries face tracking results as one value: bounds, nullable eye, nose and mouth points, three
 * angles, two probabilities and a detection flag.
 */
package com.melroza.gc365.webrtc

import android.graphics.PointF
import android.graphics.RectF

data class FaceTrackingData(
    val normalizedBounds: RectF,
    val leftEye: PointF?,
    val rightEye: PointF?,
    val nose: PointF?,
    val mouth: PointF?,
    val rollAngle: Float,
    val yawAngle: Float,
    val pitchAngle: Float,
    val smilingProbability: Float,
    val eyeOpenProbability: Float,
    val isFaceDetected: Boolean
)
