/*
 * Groups face mesh output as one value: a flat float array of points, short triangle indices,
 * bounds, nullable landmark points, roll and a detection flag.
 */
package com.melroza.gc365.webrtc

import android.graphics.PointF
import android.graphics.RectF

/**
 * Generated equals and hashCode compare the two arrays by reference, not by contents.
 */
data class FaceMeshData(
    val normalizedPoints: FloatArray,
    val triangleIndices: ShortArray,
    val normalizedBounds: RectF,
    val foreheadPoint: PointF?,
    val nosePoint: PointF?,
    val leftEyePoint: PointF?,
    val rightEyePoint: PointF?,
    val mouthPoint: PointF?,
    val chinPoint: PointF?,
    val rollAngle: Float,
    val isFaceDetected: Boolean
)
