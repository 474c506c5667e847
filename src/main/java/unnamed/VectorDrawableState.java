/*
 * Rendering state for a vector drawable: a tree of groups and paths, viewport and base sizes, root
 * alpha and a name map. drawGroup walks the tree depth first. For each group it multiplies the
 * group's matrix onto its parent's, then scales from viewport units to the requested pixel size.
 * Along the way it applies clip paths, trims paths, and fills and strokes them. The paths, paints,
 * path measure and matrix used while drawing are single instance fields reused for every path, so
 * one draw must finish before another starts on the same state. The copy constructor deep-copies
 * the group tree and starts with fresh drawing scratch objects.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.Shader;

import java.util.ArrayList;

public final class VectorDrawableState {
    public static final Matrix identityMatrix = new Matrix();
    /**
     * Created lazily on the first stroked path and then reused; join and cap persist between paths
     * because the same Paint is used for every path.
     */
    public Paint strokePaint;
    public Paint fillPaint;
    /**
     * Created only when a path needs trimming.
     */
    public PathMeasure pathMeasure;
    public final VectorGroup rootGroup;

    /**
     * Scratch matrix rebuilt for each path as the group's stacked matrix followed by the
     * viewport-to-pixel scale.
     */
    public final Matrix localMatrix = new Matrix();
    public float baseWidth = 0;
    public float baseHeight = 0;
    public float viewportWidth = 0;
    public float viewportHeight = 0;
    /**
     * Opacity from 0 to 255, starting fully opaque.
     */
    public int rootAlpha = 255;
    public String rootName = null;
    public Boolean autoMirrored = null;
    /**
     * Scratch path that holds the current path's nodes in untransformed viewport units, and its
     * trimmed version when trimming applies.
     */
    public final Path fillPath;
    /**
     * Scratch path that holds the transformed result actually drawn or clipped.
     */
    public final Path strokePath;
    /**
     * The copy constructor passes this map into the group copy and also maps the root name to the
     * new state.
     */
    public final zd nameMap = new zd(0);

    public VectorDrawableState() {
        rootGroup = new VectorGroup();
        fillPath = new Path();
        strokePath = new Path();
    }

    /**
     * Draws one group and, recursively, its children onto the canvas at w by h pixels, using
     * currentMatrix as the parent transform. Children are drawn in list order, so later children
     * paint over earlier ones.
     */
    public final void drawGroup(VectorGroup currentGroup, Matrix currentMatrix, Canvas canvas, int w, int h) {
        Matrix m = currentGroup.stackedMatrix;
        ArrayList c = currentGroup.children;
        m.set(currentMatrix);
        // preConcat applies the group's own transform before the parent's, so a child group's
        // coordinates are nested inside its parent's.
        m.preConcat(currentGroup.localMatrix);
        // The canvas state is saved so that clip paths in this group limit only this group and its
        // descendants; the restore at the end of the method undoes them.
        canvas.save();


        for (int x = 0; x < c.size(); x++) {
            VectorObject drawable = (VectorObject) c.get(x);

            if (drawable instanceof VectorGroup cg) {
                drawGroup(cg, m, canvas, w, h);
            } else if (drawable instanceof VectorPath) {
                VectorPath path = (VectorPath) drawable;
                // sX and sY map viewport units to pixels, and m2 is the smaller of the two, used
                // later for stroke width. For a 24 by 24 viewport drawn at 48 by 96, sX is 2, sY
                // is 4 and m2 is 2.
                float sX = w / viewportWidth, sY = h / viewportHeight, m2 = Math.min(sX, sY);
                Matrix finalMatrix = localMatrix;
                finalMatrix.set(m);
                // The viewport scale is applied after the group transforms, so group values stay
                // in viewport units.
                finalMatrix.postScale(sX, sY);
                float v0, v1, scaleFactor;
                // Map the unit vectors to find how much the group matrix scales stroke widths.
                float[] a = {0, 1, 1, 0};
                m.mapVectors(a);

                v0 = (float) Math.hypot(a[0], a[1]);
                v1 = (float) Math.hypot(a[2], a[3]);
                float d = a[0] * a[3] - a[1] * a[2];

                float M = Math.max(v0, v1);
                // Dividing the absolute determinant by the longer mapped vector gives the scale
                // along the shorter axis. For a plain scale of 2 in x and 4 in y, the vectors map
                // to {0,4,2,0}, so v0 is 4, v1 is 2, d is -8 and scaleFactor is 8/4 = 2.
                scaleFactor = (M > 0) ? Math.abs(d) / M : 0;

                if (scaleFactor == 0) {
                    // A zero factor means the group matrix collapses to a line or point. The path
                    // is then skipped, and this includes clip paths, which would otherwise limit
                    // later siblings.
                    continue;
                }

                Path mutablePath = fillPath;
                // The shared path still holds the previous path's geometry, so it must be emptied
                // first.
                mutablePath.reset();

                if (path.nodes != null) {
                    // A path with no nodes stays empty.
                    PathNode.nodesToPath(path.nodes, mutablePath);
                }
                Path finalPath = strokePath;
                finalPath.reset();

                if (path instanceof ClipPath) {
                    finalPath.setFillType(path.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                    finalPath.addPath(mutablePath, finalMatrix);
                    // The clip intersects the canvas clip until this group's restore, so it
                    // applies to every later sibling and child drawn in this group.
                    canvas.clipPath(finalPath);
                } else {
                    FullPath vfp = (FullPath) path;
                    // Trimming is skipped only when the range is the full 0 to 1.
                    if (vfp.trimPathStart != 0.0f || vfp.trimPathEnd != 1.0f) {
                        float trimPathStart = vfp.trimPathStart;
                        float trimPathEnd   = vfp.trimPathEnd;
                        float trimPathOffset = vfp.trimPathOffset;

                        float start = (trimPathStart + trimPathOffset) % 1.0f;
                        // The offset is added and the result wrapped into [0, 1). With start 0.5,
                        // end 1.0 and offset 0.25, start becomes 0.75 and end becomes 0.25, which
                        // takes the wrap-around branch below.
                        float end   = (trimPathEnd   + trimPathOffset) % 1.0f;

                        PathMeasure pm = pathMeasure;
                        if (pm == null) {
                            pm = new PathMeasure();
                            pathMeasure = pm;
                        }

                        // Measured without forcing closure, so the length is the path's open
                        // length.
                        pm.setPath(mutablePath, false);

                        float len   = pm.getLength();
                        start *= len;
                        // Fractions become distances along the path; a length of 100 turns 0.75
                        // and 0.25 into 75 and 25.
                        end   *= len;

                        mutablePath.reset();

                        // When the range wraps past the end, two pieces are taken: from start to
                        // the path's end, then from its beginning to end. With the example above,
                        // these are 75 to 100 and then 0 to 25.
                        if (start > end) {

                            pm.getSegment(start, len, mutablePath, true);
                            pm.getSegment(0f, end, mutablePath, true);
                        } else {

                            pm.getSegment(start, end, mutablePath, true);
                        }
                        mutablePath.rLineTo(0f, 0f);
                    }

                    finalPath.addPath(mutablePath, finalMatrix);
                    TokenResultBuilder fillPaint = vfp.fillColor;
                    // A fill is drawn only with a shader or a non-zero color, so a color value of
                    // 0 means no fill.
                    if ((Shader) fillPaint.shader != null || fillPaint.color != 0) {
                        if (this.fillPaint == null) {
                            this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            this.fillPaint.setStyle(Paint.Style.FILL);
                        }
                        Paint o = this.fillPaint;
                        Shader fillGradient = (Shader) fillPaint.shader;
                        if (fillGradient != null) {
                            // Giving the shader the same matrix as the path keeps the gradient
                            // aligned with the transformed shape.
                            fillGradient.setLocalMatrix(finalMatrix);
                            o.setShader(fillGradient);
                            // With a shader, the path alpha becomes the paint alpha; a fillAlpha
                            // of 0.5 rounds to 128.
                            o.setAlpha(Math.round(vfp.fillAlpha * 255f));
                        } else {
                            o.setShader(null);
                            o.setAlpha(255);
                            // A color of 0x80FF0000 with fillAlpha 0.5 keeps the RGB bits and gets
                            // alpha (int)(128 × 0.5) = 64, giving 0x40FF0000.
                            int fillColor = fillPaint.color;
                            float fillAlpha = vfp.fillAlpha;
                            PorterDuff.Mode tintMode = CompatVectorDrawable.DEFAULT_TINT_MODE;
                            // Scale the color's own alpha by the path alpha.
                            o.setColor(fillColor & 0xffffff | (int) (Color.alpha(fillColor) * fillAlpha) << 24);
                        }
                        o.setColorFilter(null);

                        // fillType 0 selects winding and any other value selects even-odd; the
                        // rule is set on the transformed path just before filling.
                        finalPath.setFillType(vfp.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                        canvas.drawPath(finalPath, o);
                    }

                    TokenResultBuilder strokePaint = vfp.strokeColor;
                    // The stroke is drawn after the fill on the same transformed path, so it sits
                    // on top of the fill.
                    if ((Shader) strokePaint.shader != null || strokePaint.color != 0) {

                        if (this.strokePaint == null) {
                            this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            this.strokePaint.setStyle(Paint.Style.STROKE);
                        }
                        Paint p = this.strokePaint;

                        // A null join or cap leaves whatever the shared paint was last given by an
                        // earlier path.
                        if (vfp.strokeLineJoin != null) p.setStrokeJoin(vfp.strokeLineJoin);

                        if (vfp.strokeLineCap != null) p.setStrokeCap(vfp.strokeLineCap);

                        p.setStrokeMiter(vfp.strokeMiterLimit);
                        Shader strokeShader = (Shader) strokePaint.shader;
                        if (strokeShader != null) {
                            strokeShader.setLocalMatrix(finalMatrix);
                            p.setShader(strokeShader);
                            p.setAlpha(Math.round(vfp.strokeAlpha * 255f));
                        } else {
                            p.setShader(null);
                            p.setAlpha(255);
                            int strokeColor = strokePaint.color;
                            float strokeAlpha = vfp.strokeAlpha;
                            PorterDuff.Mode tintMode = CompatVectorDrawable.DEFAULT_TINT_MODE;
                            // The stroke color gets the same alpha scaling as the fill color
                            // above.
                            p.setColor(strokeColor & 0xffffff | (int) (Color.alpha(strokeColor) * strokeAlpha) << 24);
                        }
                        p.setColorFilter(null);
                        float strokeWidth = vfp.strokeWidth,

                                combinedScale = m2 * scaleFactor;
                        // The width grows with both the viewport scale and the group scale. A
                        // width of 2 with m2 of 2 and scaleFactor of 1 strokes 4 pixels wide.
                        p.setStrokeWidth(strokeWidth * combinedScale);
                        canvas.drawPath(finalPath, p);
                    }
                }
            }
        }
        // Undoes this group's clips before control returns to the parent group.
        canvas.restore();
    }

    /**
     * Deep-copies the group tree and the two scratch paths and copies the size, alpha, name and
     * mirroring values. The paints and path measure are not copied and are recreated lazily on the
     * first draw.
     */
    public VectorDrawableState(VectorDrawableState copy) {
        rootGroup = new VectorGroup(copy.rootGroup, nameMap);
        fillPath = new Path(copy.fillPath);
        strokePath = new Path(copy.strokePath);
        baseWidth = copy.baseWidth;
        baseHeight = copy.baseHeight;
        viewportWidth = copy.viewportWidth ;
        viewportHeight = copy.viewportHeight;
        rootAlpha = copy.rootAlpha;
        rootName = copy.rootName;
        String str = copy.rootName;
        if (str != null) {
            // The root name, when present, maps to this new state in its own name map.
            nameMap.put(str, this);
        }
        autoMirrored = copy.autoMirrored;
    }

    public float getAlpha() {
        // Turns the stored 0 to 255 value into a fraction: 255 gives 1.0 and 128 gives about
        // 0.502.
        return getRootAlpha() / 255.0f;
    }

    public int getRootAlpha() {
        return rootAlpha;
    }

    public void setAlpha(float alpha) {
        // The product is truncated, not rounded, so 0.5 becomes 127. No clamping is done, so input
        // outside 0 to 1 yields a value outside 0 to 255.
        setRootAlpha((int) (alpha * 255));
    }

    public void setRootAlpha(int alpha) {
        rootAlpha = alpha;
    }
}
