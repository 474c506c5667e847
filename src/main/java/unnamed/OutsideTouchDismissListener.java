/*
 * Touch listener on a dialog's decor view. Touches inside the content area pass through, and
 * touches outside it are forwarded to the dialog.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchDismissListener implements View.OnTouchListener {
    public final InsetDialog targetView;
    public final int contentLeft;
    public final int contentTop;

    public OutsideTouchDismissListener(InsetDialog dialog, Rect rect) {
        this.targetView = dialog;
        this.contentLeft = rect.left;
        this.contentTop = rect.top;
        ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View decorView, MotionEvent event) {
        View contentView = decorView.findViewById(android.R.id.content);
        // The content rectangle is the content view's bounds shifted by the stored inset; an inset
        // left of 24 with view left 0 and width 300 gives x from 24 to 324.
        float translatedX = this.contentLeft + contentView.getLeft();
        float translatedX2 = contentView.getWidth() + translatedX;
        float translatedY = this.contentTop + contentView.getTop();
        float translatedY2 = contentView.getHeight() + translatedY;
        RectF dialogRectF = new RectF(translatedX, translatedY, translatedX2, translatedY2);
        // Returning false lets the decor view handle a touch inside the content as usual.
        if (dialogRectF.contains(event.getX(), event.getY())) {
            return false;
        }
        MotionEvent newEvent = MotionEvent.obtain(event);
        // An up event (action 1) outside the content is relabelled as an outside touch (action 4)
        // on a copy, so the dialog's own outside-touch handling sees it; other actions pass
        // unchanged.
        if (event.getAction() == 1) {
            newEvent.setAction(4);
        }
        decorView.performClick();
        return targetView.onTouchEvent(newEvent);
    }
}
