/*
 * Warps a flat x,y point array for one of four named effects by scaling coordinates within
 * horizontal bands of the face bounds, around the box's center or top edge. The points and the
 * bounds must share one coordinate space. The input array is never modified.
 */
package com.melroza.gc365.webrtc;

import android.graphics.RectF;

import org.jetbrains.annotations.NotNull;


/**
 * Stateless singleton reached through INSTANCE.
 */
public final class FaceMorphEngine {
    @NotNull
    public static final FaceMorphEngine INSTANCE = new FaceMorphEngine();

    private FaceMorphEngine() {
    }

    @NotNull
    public final float[] applyMorph(@NotNull float[] srcPoints, int pointCount, @NotNull String effectType, @NotNull RectF faceBounds) throws CloneNotSupportedException {
        // "none" and a non-positive count return the input array itself; any other unknown name
        // falls to default and returns an unchanged copy.
        if (effectType.equals("none")) {
            return srcPoints;
        } else if (pointCount <= 0) {
            return srcPoints;
        } else {
            float[] warped = (float[])srcPoints.clone();
            float cx = faceBounds.centerX();
            float cy = faceBounds.centerY();
            float factor;
            float strength;
            float x;
            float y;
            float dy;
            float dx;
            switch (effectType) {
                case "morph_anime":
                    for(int i = 0; i < pointCount; ++i) {
                        int idx = i * 2;
                        x = warped[idx];
                        y = warped[idx + 1];
                        // Example: top 0.2 and height 0.6 give the band 0.32 to 0.56; y = 0.4
                        // moves to 0.2 + 0.2 * 1.18 = 0.436.
                        if (y > faceBounds.top + faceBounds.height() * 0.2F && y < faceBounds.top + faceBounds.height() * 0.6F) {
                            warped[idx] = (x - cx) * 1.18F + cx;
                            warped[idx + 1] = (y - faceBounds.top) * 1.18F + faceBounds.top;
                        }
                    }
                    break;
                case "morph_alien":
                    for(int i = 0; i < pointCount; ++i) {
                        int idx = i * 2;
                        x = warped[idx];
                        y = warped[idx + 1];
                        // The small 1e-4 added to the height avoids dividing by zero for an empty
                        // box. Example: height 0.6 and dy 0.3 give strength 1.2, and y moves to cy
                        // - 0.396.
                        if (y < cy) {
                            dy = cy - y;
                            strength = 1.0F + 0.4F * (dy / (faceBounds.height() + 1.0E-4F));
                            warped[idx] = (x - cx) * strength + cx;
                            warped[idx + 1] = cy - strength * 1.1F * dy;
                        } else {
                            dy = y - cy;
                            factor = 1.0F - 0.35F * (dy / (faceBounds.height() + 1.0E-4F));
                            dx = x - cx;
                            float scale;
                            // The 0.4 floor only applies to points far below the box, since dy =
                            // height / 2 still gives 0.825.
                            if (factor < 0.4F) {
                                scale = 0.4F;
                            } else {
                                scale = factor;
                            }

                            warped[idx] = dx * scale + cx;
                        }
                    }
                    break;
                case "morph_chubby":
                    for(int i = 0; i < pointCount; ++i) {
                        int idx = i * 2;
                        x = warped[idx];
                        y = warped[idx + 1];
                        // Only the 35% to 85% band is widened by 1.25; y is left as it is.
                        if (y > faceBounds.top + faceBounds.height() * 0.35F && y < faceBounds.top + faceBounds.height() * 0.85F) {
                            warped[idx] = (x - cx) * 1.25F + cx;
                        }
                    }
                    break;
                case "morph_smile":
                    for(int i = 0; i < pointCount; ++i) {
                        int idx = i * 2;
                        x = warped[idx];
                        y = warped[idx + 1];
                        if (y > faceBounds.top + faceBounds.height() * 0.65F) {
                            // Points at cx do not move. Example: width 0.4, height 0.6 and x - cx
                            // = 0.2 give factor ≈ 1, lifting y by 0.048.
                            factor = Math.abs(x - cx) / (faceBounds.width() / 2.0F + 1.0E-4F);
                            warped[idx + 1] = y - (faceBounds.height() * 0.08F * factor);
                        }
                    }
                    break;
                default:
                    break;
            }

            return warped;
        }
    }
}
