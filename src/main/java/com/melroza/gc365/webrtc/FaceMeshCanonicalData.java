/*
 * Turns a set of 2D points into texture coordinates by fitting them to their own bounding box, so
 * the smallest x and y map to 0 and the largest to 1.
 */
package com.melroza.gc365.webrtc;

import androidx.core.math.MathUtils;

public final class FaceMeshCanonicalData {

    public static final FaceMeshCanonicalData INSTANCE = new FaceMeshCanonicalData();

    private FaceMeshCanonicalData() {
    }

    /**
     * Points are read as interleaved x,y pairs, so the input needs at least vertexCount * 2
     * values; a count of 0 returns an empty array.
     */
    public final float[] computeUVCoordinates(float[] normalizedPoints478, int vertexCount) {
        float[] uv = new float[vertexCount * 2];
        if (vertexCount > 0) {
            float minX = Float.MAX_VALUE;
            float maxX = Float.MIN_VALUE;
            float minY = Float.MAX_VALUE;
            float maxY = Float.MIN_VALUE;

            for (int i = 0; i < vertexCount; i++) {
                float px = normalizedPoints478[i * 2];
                float py = normalizedPoints478[i * 2 + 1];
                if (px < minX) minX = px;
                if (px > maxX) maxX = px;
                if (py < minY) minY = py;
                if (py > maxY) maxY = py;
            }

            float rangeX = maxX - minX;
            // A floor of 1e-4 avoids dividing by zero when every point shares a coordinate.
            if (rangeX < 1.0e-4f) rangeX = 1.0e-4f;
            float rangeY = maxY - minY;
            if (rangeY < 1.0e-4f) rangeY = 1.0e-4f;

            for (int i = 0; i < vertexCount; i++) {
                float px = normalizedPoints478[i * 2];
                float py = normalizedPoints478[i * 2 + 1];
                // Example: x values from 0.2 to 0.6 give a range of 0.4, so x = 0.3 maps to 0.25.
                uv[i * 2] = MathUtils.clamp((px - minX) / rangeX, 0.0f, 1.0f);
                uv[i * 2 + 1] = MathUtils.clamp((py - minY) / rangeY, 0.0f, 1.0f);
            }
        }
        return uv;
    }
}
