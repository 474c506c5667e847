/*
 * Draws a face mesh over a camera view, textured with a bitmap and, for some morphs, outlined as a
 * wireframe. Each updateMeshData call takes the tracker's normalized points, mirrors x for the
 * front camera, applies the active morph through FaceMorphEngine, scales the result to view
 * pixels, eases it toward the previous frame and, when a texture is set, computes texture
 * coordinates, then schedules a redraw. onDraw paints from the same buffers and triangle indices.
 * setTexture, setMorphType and setFrontCamera change how later frames are built, and clear resets
 * the state so the next face starts without easing.
 */
package com.melroza.gc365.webrtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;

public final class FaceMeshOverlayView extends View {

    /**
     * meshPaint carries the BitmapShader for the textured triangles, and cyberWireframePaint
     * strokes the triangle edges for the wireframe morphs.
     */
    private final Paint meshPaint;
    private final Paint cyberWireframePaint;

    private FaceMeshData meshData;
    private String activeMorphType = "none";
    private Bitmap activeTexture;
    private boolean isFrontCamera = true;

    /**
     * Sized at first for 468 x,y pairs and reallocated together in updateMeshData whenever the
     * incoming point count differs, so all five keep the same length.
     */
    private float[] rawNormBuffer = new float[936];
    private float[] morphedNormBuffer = new float[936];
    private float[] targetVertsBuffer = new float[936];
    private float[] smoothedVerts = new float[936];
    private float[] texCoords = new float[936];

    private short[] triangleIndices;

    /**
     * When true, the next frame is copied straight into smoothedVerts instead of being eased from
     * stale positions; clear sets it again.
     */
    private boolean isFirstFrame = true;

    public FaceMeshOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Flags value 3 turns on anti-aliasing and bitmap filtering for the textured mesh; the
        // value 1 below is anti-aliasing alone.
        this.meshPaint = new Paint(3);
        meshPaint.setDither(true);

        this.cyberWireframePaint = new Paint(1);
        cyberWireframePaint.setColor(Color.parseColor("#8000E5FF"));
        cyberWireframePaint.setStrokeWidth(2.0f);
        cyberWireframePaint.setStyle(Paint.Style.STROKE);

        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Bit 2 of mask replaces attrs with null and bit 4 replaces defStyle with 0; the two- and
     * one-argument constructors pass 4 and 6 to get those defaults.
     */
    public FaceMeshOverlayView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public FaceMeshOverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public FaceMeshOverlayView(Context context) {
        this(context, null, 0, 6, null);
    }

    public final void updateMeshData(FaceMeshData data) throws CloneNotSupportedException {
        this.meshData = data;
        // The data is stored before this check, so for a frame without a face onDraw skips drawing
        // and the old mesh disappears.
        if (!data.isFaceDetected() || data.getNormalizedPoints().length == 0) {
            postInvalidate();
            return;
        }

        float screenW = getWidth();
        float screenH = getHeight();
        // Before layout the view has no size to scale into, so the frame is dropped without a
        // redraw.
        if (screenW <= 0.0f || screenH <= 0.0f) {
            return;
        }

        // An odd trailing value is dropped; for example, 937 floats give 468 vertices and 936
        // floats.
        int vertexCount = data.getNormalizedPoints().length / 2;
        int totalFloats = vertexCount * 2;

        if (rawNormBuffer.length != totalFloats) {
            this.rawNormBuffer = new float[totalFloats];
            this.morphedNormBuffer = new float[totalFloats];
            this.targetVertsBuffer = new float[totalFloats];
            this.smoothedVerts = new float[totalFloats];
            this.texCoords = new float[totalFloats];
        }

        System.arraycopy(data.getNormalizedPoints(), 0, rawNormBuffer, 0, totalFloats);

        if (isFrontCamera) {
            for (int i = 0; i < vertexCount; i++) {
                // Front-camera frames are mirrored horizontally; for example, x = 0.3 becomes 0.7.
                rawNormBuffer[i * 2] = 1.0f - rawNormBuffer[i * 2];
            }
        }

        float[] currentMorphedNorm = FaceMorphEngine.INSTANCE.applyMorph(rawNormBuffer, vertexCount, activeMorphType, data.getNormalizedBounds());
        // The morph result is copied into this view's own buffer, which both the pixel scaling and
        // the texture-coordinate step read.
        System.arraycopy(currentMorphedNorm, 0, morphedNormBuffer, 0, totalFloats);

        for (int i = 0; i < vertexCount; i++) {
            // Normalized coordinates become view pixels; for example, 0.5 in a 1080-pixel-wide
            // view gives 540.
            targetVertsBuffer[i * 2] = morphedNormBuffer[i * 2] * screenW;
            targetVertsBuffer[i * 2 + 1] = morphedNormBuffer[i * 2 + 1] * screenH;
        }

        if (isFirstFrame) {
            System.arraycopy(targetVertsBuffer, 0, smoothedVerts, 0, totalFloats);
            isFirstFrame = false;
        } else {
            for (int j = 0; j < totalFloats; j++) {
                float tracked = smoothedVerts[j];
                // Each value moves 65% of the way toward its target, so a tracked 100 with a
                // target of 200 becomes 165, which damps jitter while still following motion.
                smoothedVerts[j] = (targetVertsBuffer[j] - tracked) * 0.65f + tracked;
            }
        }

        // Texture coordinates come from the morphed points, not the smoothed pixels, and are
        // scaled to the bitmap's pixel size because a BitmapShader samples in bitmap pixels; for
        // example, u = 0.25 on a 512-wide bitmap gives 128. Without a usable texture, the previous
        // values stay.
        if (activeTexture != null && !activeTexture.isRecycled()) {
            float texW = activeTexture.getWidth();
            float texH = activeTexture.getHeight();
            float[] normalizedUV = FaceMeshCanonicalData.INSTANCE.computeUVCoordinates(morphedNormBuffer, vertexCount);
            for (int i = 0; i < vertexCount; i++) {
                texCoords[i * 2] = normalizedUV[i * 2] * texW;
                texCoords[i * 2 + 1] = normalizedUV[i * 2 + 1] * texH;
            }
        }

        this.triangleIndices = data.getTriangleIndices();
        postInvalidate();
    }

    public final void setTexture(Bitmap bitmap) {
        this.activeTexture = bitmap;
        if (bitmap != null) {
            Paint p = meshPaint;
            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
            // CLAMP repeats the edge pixels instead of tiling the bitmap outside its bounds.
            p.setShader(new BitmapShader(bitmap, tileMode, tileMode));
        } else {
            meshPaint.setShader(null);
        }
        postInvalidate();
    }

    public final void setMorphType(String morphType) {
        this.activeMorphType = morphType;
        postInvalidate();
    }

    public final void setFrontCamera(boolean isFront) {
        // Takes effect on the next updateMeshData call; no redraw is requested here.
        this.isFrontCamera = isFront;
    }

    public final void clear() {
        this.meshData = null;
        this.triangleIndices = null;
        this.activeTexture = null;
        this.activeMorphType = "none";
        // Resetting isFirstFrame makes the next face snap into place instead of easing from the
        // last one.
        this.isFirstFrame = true;
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        short[] indices = this.triangleIndices;
        if (indices == null) return;
        FaceMeshData data = this.meshData;
        if (data == null || !data.isFaceDetected() || smoothedVerts.length == 0 || indices.length == 0) return;

        int vertexCount = smoothedVerts.length / 2;
        int indexCount = indices.length;

        // The textured pass runs only with a texture and a matching coordinate array; drawVertices
        // takes the float count, not the vertex count, and any exception skips this pass for the
        // frame.
        if (activeTexture != null && texCoords.length == smoothedVerts.length) {
            try {
                canvas.drawVertices(
                        Canvas.VertexMode.TRIANGLES,
                        smoothedVerts.length,
                        smoothedVerts,
                        0,
                        texCoords,
                        0,
                        null,
                        0,
                        indices,
                        0,
                        indexCount,
                        meshPaint
                );
            } catch (Exception ignored) {
            }
        }

        // The wireframe is drawn for these two morph types whether or not a texture is set.
        if (Intrinsics.areEqual(activeMorphType, "morph_alien") || Intrinsics.areEqual(activeMorphType, "cyber_mesh")) {
            // Walks the index list one triangle at a time: with 9 indices, 0 until 7 stepped by 3
            // yields 0, 3 and 6, and fewer than 3 indices give an empty range.
            IntProgression p = RangesKt.step(RangesKt.until(0, indexCount - 2), 3);
            int first = p.getFirst();
            int last = p.getLast();
            int step = p.getStep();

            boolean loop = step > 0 && first <= last || step < 0 && last <= first;
            if (loop) {
                int i = first;
                while (true) {
                    short index1 = indices[i];
                    short index2 = indices[i + 1];
                    short index3 = indices[i + 2];

                    // Triangles naming a vertex beyond the current buffer are skipped, and an edge
                    // shared by two triangles is drawn once for each of them.
                    if (index1 < vertexCount && index2 < vertexCount && index3 < vertexCount) {
                        float x1 = smoothedVerts[index1 * 2];
                        float y1 = smoothedVerts[index1 * 2 + 1];
                        float x2 = smoothedVerts[index2 * 2];
                        float y2 = smoothedVerts[index2 * 2 + 1];
                        float x3 = smoothedVerts[index3 * 2];
                        float y3 = smoothedVerts[index3 * 2 + 1];

                        canvas.drawLine(x1, y1, x2, y2, cyberWireframePaint);
                        canvas.drawLine(x2, y2, x3, y3, cyberWireframePaint);
                        canvas.drawLine(x3, y3, x1, y1, cyberWireframePaint);
                    }

                    if (i == last) {
                        break;
                    }
                    i += step;
                }
            }
        }
    }
}
