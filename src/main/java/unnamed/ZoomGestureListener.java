/*
 * Handles pinch zoom for three views, chosen by kind. 0 drives ImageEditorView's zoom and pan
 * fields, 1 scales SquareCropView's image matrix, and any other value scales
 * TransientZoomImageView within its scale bounds. Only kind 2 overrides the start and end of a
 * gesture: at start it flags the pinch, stops the parent from intercepting touches and passes true
 * to onZoomStateChanged. Every onScale path returns true, so each scale factor the detector
 * reports is relative to the previous event.
 */
package unnamed;

import kotlin.ranges.RangesKt;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;

import com.melroza.gc365.ui.views.ImageEditorView;
import com.melroza.gc365.ui.views.SquareCropView;
import com.melroza.gc365.ui.views.TransientZoomImageView;

import kotlin.jvm.functions.Function1;

public final class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final byte kind;
    public final View target;

    public ZoomGestureListener(View view, byte b) {
        this.kind = b;
        this.target = view;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        byte b = this.kind;
        View view = this.target;
        switch (b) {
            case 0:
                ImageEditorView imageEditorView = (ImageEditorView) view;
                float previousZoom = imageEditorView.zoom;
                float f = previousZoom * detector.getScaleFactor();
                imageEditorView.zoom = f;
                // Zoom is kept between 1 and 5, and previousZoom keeps the value from before this
                // step for the pan shift below.
                imageEditorView.zoom = RangesKt.coerceIn(f, 1.0f, 5.0f);
                float focusX = detector.getFocusX();
                float focusY = detector.getFocusY();
                float f2 = imageEditorView.zoom;
                // Shift the pan so the focus point stays under the fingers
                float f3 = 1.0f - (f2 / previousZoom);
                // Worked example: previous zoom 1, new zoom 2, focusX 100 and panX 0 give f3 = -1,
                // so panX becomes -100. When the clamp leaves zoom unchanged, f3 is 0 and the pan
                // stays put. panY gets the same inputs through StringFormatter.scaleOffset.
                imageEditorView.panX = ((focusX - imageEditorView.panX) * f3) + imageEditorView.panX;
                imageEditorView.panY = StringFormatter.scaleOffset(focusY, imageEditorView.panY, f3, imageEditorView.panY);
                // clampPan runs after both pan values have changed and before the redraw.
                imageEditorView.clampPan();
                imageEditorView.invalidate();
                return true;
            case 1:
                float scaleFactor = detector.getScaleFactor();
                SquareCropView squareCropView = (SquareCropView) view;
                // postScale applies on top of the current matrix around the gesture focus, and
                // constrainImageToCrop is called before the redraw.
                squareCropView.imageMatrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
                squareCropView.constrainImageToCrop();
                squareCropView.invalidate();
                return true;
            default:
                float scaleFactor2 = detector.getScaleFactor();
                TransientZoomImageView transientZoomImageView = (TransientZoomImageView) view;
                Matrix matrix = transientZoomImageView.currentMatrix;
                float scale = transientZoomImageView.currentScale * scaleFactor2;
                float minScale = transientZoomImageView.minScale;
                // A step that would land outside minScale..maxScale is dropped whole, not clamped.
                // At 2.9 with max 3 and factor 1.05, the product 3.045 is rejected and the scale
                // stays 2.9. Returning true still consumes that movement.
                if (scale <= transientZoomImageView.maxScale && minScale <= scale) {
                    transientZoomImageView.currentScale = scale;
                    // currentMatrix is changed in place and then handed back through
                    // setImageMatrix.
                    matrix.postScale(scaleFactor2, scaleFactor2, detector.getFocusX(), detector.getFocusY());
                    transientZoomImageView.setImageMatrix(matrix);
                }
                return true;
        }
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        int i = this.kind;
        View view = this.target;
        switch (i) {
            case 2:
                TransientZoomImageView transientZoomImageView = (TransientZoomImageView) view;
                transientZoomImageView.isPinching = true;
                ViewParent parent = transientZoomImageView.getParent();
                if (parent != null) {
                    // Stops the parent from intercepting the remaining touch events of this
                    // gesture.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                // lastMidPoint starts at the focus point where the pinch began.
                transientZoomImageView.lastMidPoint.set(detector.getFocusX(), detector.getFocusY());
                Function1 onZoomStateChanged = transientZoomImageView.getOnZoomStateChanged();
                if (onZoomStateChanged != null) {
                    onZoomStateChanged.invoke(Boolean.TRUE);
                }
                return true;
            default:
                return super.onScaleBegin(detector);
        }
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        switch (this.kind) {
            case 2:
                // Kind 2 does nothing when scaling ends, and neither isPinching nor the zoom-state
                // callback is touched here.
                return;
            default:
                super.onScaleEnd(detector);
                return;
        }
    }
}
