/*
 * Drag-helper callback for one edge of a DrawerLayout. It decides which child may be grabbed,
 * clamps horizontal movement to the drawer's own width, and turns each new left position into an
 * on-screen fraction. On release it settles the drawer fully in or fully out. peekDelayed posts a
 * runnable 160 ms later, and a touch on the matching edge captures the drawer.
 */
package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerDragCallback extends ByteArrays {
    public final byte gravity;
    public final DrawerLayout drawerLayout;
    /**
     * Not set by the constructor, so it must be assigned before any drag callback runs.
     */
    public DragHelper dragHelper;
    public final RefreshTask peekRunnable;

    @Override
    public final void peekDelayed() {
        DrawerLayout drawerLayout = this.drawerLayout;
        RefreshTask runnable = this.peekRunnable;
        drawerLayout.postDelayed(runnable, 160L);
    }

    public DrawerDragCallback(DrawerLayout drawerLayout, int i) {
        this.drawerLayout = drawerLayout;
        this.peekRunnable = new RefreshTask(this, (byte) 8);
        // Stored as a byte. The values compared elsewhere are 3 and 5, Gravity.LEFT and
        // Gravity.RIGHT.
        this.gravity = (byte) i;
    }

    @Override
    public final boolean tryCaptureView(int i, View view) {
        // Capture succeeds only when all three layout checks pass for this view and this
        // callback's gravity.
        return DrawerLayout.j(view) && this.drawerLayout.a(this.gravity, view) && this.drawerLayout.f(view) == 0;
    }

    @Override
    public final void onViewDragStateChanged(int i) {
        this.drawerLayout.o(i, this.dragHelper.capturedView);
    }

    @Override
    public final void onViewPositionChanged(View view, int i, int i2) {
        float width;
        int width2 = view.getWidth();
        if (this.drawerLayout.a(3, view)) {
            // On-screen fraction of the drawer. With width 300 and left -150 in the gravity-3
            // branch, (300-150)/300 = 0.5. In the other branch, layout width 1000 and left 850
            // give (1000-850)/300 = 0.5.
            width = (float) (width2 + i) / width2;
        } else {
            width = (float) (this.drawerLayout.getWidth() - i) / width2;
        }
        this.drawerLayout.l(view, width);
        // A fraction of exactly 0 makes the view INVISIBLE (4). Any other value makes it VISIBLE
        // (0).
        view.setVisibility(width == 0.0F ? 4 : 0);
        this.drawerLayout.invalidate();
    }

    @Override
    public final void onViewCaptured(int i, View view) {
        ((DrawerParams) view.getLayoutParams()).isPeeking = false;
        // Picks the opposite side: gravity 3 gives 5, and any other value gives 3.
        int i2 = this.gravity == 3 ? 5 : 3;
        View d = this.drawerLayout.d(i2);
        if (d != null) {
            this.drawerLayout.b(d, true);
        }
    }

    @Override
    public final void onViewReleased(View view, float f, float f2) {
        int width;
        int[] themeAttrs = DrawerLayout.G;
        float onScreen = ((DrawerParams) view.getLayoutParams()).onScreen;
        int width2 = view.getWidth();
        if (this.drawerLayout.a(3, view)) {
            // A rightward fling, or no fling with more than half showing, settles at left 0
            // (fraction 1). Otherwise the view settles at -width. For example, velocity 0 with
            // onScreen 0.6 settles at 0.
            width = f > 0.0F || f == 0.0F && onScreen > 0.5F ? 0 : -width2;
        } else {
            width = this.drawerLayout.getWidth();
            // Mirror rule: a leftward fling, or no fling with more than half showing, settles at
            // layout width minus view width. Otherwise the view settles at layout width.
            if (f < 0.0F || (f == 0.0F && onScreen > 0.5F)) {
                width -= width2;
            }
        }
        this.dragHelper.settleCapturedViewAt(width, view.getTop());
        this.drawerLayout.invalidate();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        if (DrawerLayout.j(view)) {
            // Other children report a range of 0, which the drag helper treats as not draggable
            // horizontally.
            return view.getWidth();
        }
        return 0;
    }

    @Override
    public final int clampViewPositionHorizontal(int i, View view) {
        if (this.drawerLayout.a(3, view)) {
            // Keeps left within [-width, 0]. For example, width 300 with a proposed left of 40
            // clamps to 0, and -500 clamps to -300.
            return Math.max(-view.getWidth(), Math.min(i, 0));
        }
        int width = this.drawerLayout.getWidth();
        // Keeps left within [layoutWidth - width, layoutWidth], so the drawer never travels past
        // its own width.
        return Math.max(width - view.getWidth(), Math.min(i, width));
    }

    @Override
    public final void onEdgeTouched(int i, int i2) {
        View view;
        // The EDGE_LEFT bit (1) selects the gravity-3 drawer. Any other edge selects the gravity-5
        // one.
        if ((i & 1) == 1) {
            view = this.drawerLayout.d(3);
        } else {
            view = this.drawerLayout.d(5);
        }
        if (view != null && this.drawerLayout.f(view) == 0) {
            this.dragHelper.captureChildView(i2, view);
        }
    }
}
