/*
 * Mutable record that groups widget references, a child list, counters, flags and a weight around
 * a fixed anchor widget. It also fixes the orientation and wrap setting at construction and has no
 * behavior beyond the constructor.
 */
package unnamed;

import java.util.ArrayList;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

public final class LayoutNode {
    public ConstraintWidget first, second, third, fourth, fifth, sixth;
    public ArrayList children;
    public int childCount, matchCount;
    public boolean fixed, locked, measured, dirty;
    public float weight = 0.0F;
    public final ConstraintWidget anchor;
    public final boolean vertical, wrapMode;

    public LayoutNode(final ConstraintWidget anchor, final int v, final boolean wrapMode) {
        boolean vertical = true;
        this.anchor = anchor;
        // Only 0 gives a horizontal node; any other value, including negatives, makes it vertical.
        if (v == 0) {
            vertical = false;
        }
        this.vertical = vertical;
        this.wrapMode = wrapMode;
    }
}
