/*
 * Reads a motion key position from XML attributes and keeps the resulting values in public fields
 * for a MotionLayout. Two static tables turn integer choices into pairs: DIRECTIONS gives dirX and
 * dirY for transitionType, and PERCENT_POSITIONS gives percentX and percentY for positionType.
 * setReversed rewrites some rows of both tables and reapplies them. The rect methods fill a
 * caller's RectF with the bounds of referenced views.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.RectF;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;

public final class MotionKeyPosition {
    public int curveKind;
    public float dirX;
    public float dirY = 1.0f;
    public int fromViewId = -1;
    public int keyType;
    public boolean isRotationNaN = false;
    public boolean isRelative = false;
    public float percentX = 0.5f;
    public float percentY = 0.5f;
    public float startY = Float.NaN;
    public float startX = Float.NaN;
    public final MotionLayout motionLayout;
    public float stagger = 4.0f;
    public float period = 1.2f;
    public boolean autoAdjust = true;
    public float stiffness = 10.0f;
    public float damping = 1.0f;
    public float scale = 1.0f;
    public float maxSpeed = 10.0f;
    public int easing = 0;
    public int transitionType = 0;
    public int pathType = 0;
    public int positionType = 0;
    public int targetId = -1;
    public int toViewId = -1;
    public int keyframeId = -1;
    public float offsetY;
    public float offsetX;
    /**
     * Static and mutable: setReversed changes rows 4 and 5, and every instance sees the change.
     */
    public static final float[][] DIRECTIONS = {new float[]{0.0f, -1.0f}, new float[]{0.0f, 1.0f}, new float[]{-1.0f, 0.0f}, new float[]{1.0f, 0.0f}, new float[]{-1.0f, 0.0f}, new float[]{1.0f, 0.0f}};
    /**
     * setReversed rewrites rows 5 and 6; the other rows stay fixed. For example, positionType 0
     * yields percentX 0.5 and percentY 0.0.
     */
    public static final float[][] PERCENT_POSITIONS = {new float[]{0.5f, 0.0f}, new float[]{0.0f, 0.5f}, new float[]{1.0f, 0.5f}, new float[]{0.5f, 1.0f}, new float[]{0.5f, 0.5f}, new float[]{0.0f, 0.5f}, new float[]{1.0f, 0.5f}};
    public final float[] pointBuffer = new float[2];
    public final int[] locationBuffer = new int[2];

    public MotionKeyPosition(Context context, MotionLayout motionLayout, XmlResourceParser parser) {
        this.motionLayout = motionLayout;
        // Only attributes present in the XML appear among the indexed entries, so missing ones
        // keep the field initializers above.
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), StyleableAttrIds.attrIdsTwentyTwo);
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            if (attr == 16) {
                this.targetId = a.getResourceId(attr, this.targetId);
            } else if (attr == 17) {
                this.positionType = a.getInt(attr, this.positionType);
                // Choosing a position type at once overwrites percentX and percentY from that row;
                // for example, type 3 gives 0.5 and 1.0.
                float[] fArr = PERCENT_POSITIONS[this.positionType];
                this.percentX = fArr[0];
                this.percentY = fArr[1];
            } else if (attr == 1) {
                this.transitionType = a.getInt(attr, this.transitionType);
                // A type past the table's end, such as 6, selects no vector. Both components
                // become NaN and isRotationNaN is set, which toString reports as rotation.
                if (this.transitionType < DIRECTIONS.length) {
                    float[] fArr2 = DIRECTIONS[this.transitionType];
                    this.dirX = fArr2[0];
                    this.dirY = fArr2[1];
                } else {
                    this.dirX = Float.NaN;
                    this.dirY = Float.NaN;
                    this.isRotationNaN = true;
                }
            } else if (attr == 6) {
                this.stagger = a.getFloat(attr, this.stagger);
            } else if (attr == 5) {
                this.period = a.getFloat(attr, this.period);
            } else if (attr == 7) {
                this.autoAdjust = a.getBoolean(attr, this.autoAdjust);
            } else if (attr == 2) {
                this.scale = a.getFloat(attr, this.scale);
            } else if (attr == 3) {
                this.maxSpeed = a.getFloat(attr, this.maxSpeed);
            } else if (attr == 18) {
                this.toViewId = a.getResourceId(attr, this.toViewId);
            } else if (attr == 9) {
                this.pathType = a.getInt(attr, this.pathType);
            } else if (attr == 8) {
                this.easing = a.getInteger(attr, 0);
            } else if (attr == 4) {
                this.fromViewId = a.getResourceId(attr, 0);
            } else if (attr == 10) {
                this.keyframeId = a.getResourceId(attr, this.keyframeId);
            } else if (attr == 12) {
                this.stiffness = a.getFloat(attr, this.stiffness);
            } else if (attr == 13) {
                this.damping = a.getFloat(attr, this.damping);
            } else if (attr == 14) {
                this.startX = a.getFloat(attr, this.startX);
            } else if (attr == 15) {
                this.startY = a.getFloat(attr, this.startY);
            } else if (attr == 11) {
                this.curveKind = a.getInt(attr, this.curveKind);
            } else if (attr == 0) {
                this.keyType = a.getInt(attr, this.keyType);
            }
        }
        // Recycling hands the TypedArray back for reuse, so it is not read after this.
        a.recycle();
    }

    public final RectF getFromRect(ViewGroup viewgroup, RectF rectF) {
        // Returns null when no from view is set (-1) or the id is not found in the group.
        // Otherwise it fills the given rectF with the view's left, top, right and bottom relative
        // to that view's parent and returns it.
        if (this.fromViewId == -1) return null;
        View view = viewgroup.findViewById(this.fromViewId);
        if (view == null) return null;
        rectF.set((float) view.getLeft(), (float) view.getTop(), (float) view.getRight(), (float) view.getBottom());
        return rectF;
    }

    public final RectF getToRect(ViewGroup viewgroup, RectF rectF) {
        // Same lookup for the to view, with the same null cases and the same reuse of the caller's
        // rectF.
        if (this.toViewId == -1) return null;
        View view = viewgroup.findViewById(this.toViewId);
        if (view == null) return null;
        rectF.set((float) view.getLeft(), (float) view.getTop(), (float) view.getRight(), (float) view.getBottom());
        return rectF;
    }

    /**
     * Reversed points DIRECTIONS rows 4 and 5 at rows 3 and 2, and PERCENT_POSITIONS rows 5 and 6
     * at rows 2 and 1; not reversed restores the opposite pairing. The rows are shared array
     * references rather than copies.
     */
    public final void setReversed(boolean isReversed) {
        if (isReversed) {
            DIRECTIONS[4] = DIRECTIONS[3];
            DIRECTIONS[5] = DIRECTIONS[2];
            PERCENT_POSITIONS[5] = PERCENT_POSITIONS[2];
            PERCENT_POSITIONS[6] = PERCENT_POSITIONS[1];
        } else {
            DIRECTIONS[4] = DIRECTIONS[2];
            DIRECTIONS[5] = DIRECTIONS[3];
            PERCENT_POSITIONS[5] = PERCENT_POSITIONS[1];
            PERCENT_POSITIONS[6] = PERCENT_POSITIONS[2];
        }
        // Re-reads this instance's rows so its fields match the updated tables; other instances
        // keep their old values until they do the same. With positionType 5, percentX becomes 1.0
        // when reversed and 0.0 otherwise.
        float[] fArr = PERCENT_POSITIONS[this.positionType];
        this.percentX = fArr[0];
        this.percentY = fArr[1];
        if (this.transitionType < DIRECTIONS.length) {
            float[] fArr2 = DIRECTIONS[this.transitionType];
            this.dirX = fArr2[0];
            this.dirY = fArr2[1];
        }
    }

    @Override
    public final String toString() {
        // A NaN dirX marks the rotation case; otherwise it prints the vector, for example "0.0 ,
        // -1.0" for transition type 0.
        return Float.isNaN(this.dirX) ? "rotation" : this.dirX + " , " + this.dirY;
    }
}
