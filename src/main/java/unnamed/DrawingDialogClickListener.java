/*
 * Handles the drawing dialog's buttons, one action per variant: 0 dismisses, 1 clears, 2 undoes
 * the last stroke, 3 toggles the eraser, and any other value exports the drawing. Actions 1 to 3
 * change the DrawingView's strokes list or eraser flag through the dialog's binding. Export
 * flattens the strokes into a bitmap, dismisses the dialog, and only then passes the bitmap to the
 * Function1 stored in the dialog's extra field.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

import com.melroza.gc365.databinding.DialogDrawingCanvasBinding;
import com.melroza.gc365.ui.views.DrawingView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DrawingDialogClickListener implements View.OnClickListener {
    public final byte variant;

    public final ChatDialog dialog;

    public DrawingDialogClickListener(ChatDialog dialog, byte b) {
        this.variant = b;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                ChatDialog dialog = this.dialog;

                dialog.dismiss();
                return;
            }
            case 1: {
                ChatDialog dialog = this.dialog;

                DialogDrawingCanvasBinding binding = (DialogDrawingCanvasBinding) dialog.binding;
                if (binding != null) {
                    DrawingView drawingView = binding.drawingView;
                    // Clearing both the stored strokes and the in-progress path leaves nothing for
                    // the next draw; invalidate requests that redraw.
                    drawingView.strokes.clear();
                    drawingView.currentPath.reset();
                    drawingView.invalidate();
                    ErrorNotifier.showToast(dialog.getContext(), "Canvas cleared", ToastType.INFO);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 2: {
                ChatDialog dialog = this.dialog;

                DialogDrawingCanvasBinding binding = (DialogDrawingCanvasBinding) dialog.binding;
                if (binding != null) {
                    DrawingView drawingView = binding.drawingView;
                    if (!drawingView.strokes.isEmpty()) {
                        // Strokes are kept in drawing order, so removing the last element undoes
                        // the most recent one.
                        drawingView.strokes.remove(drawingView.strokes.size() - 1);
                        drawingView.invalidate();
                        return;
                    }
                    ErrorNotifier.showToast(dialog.getContext(), "Nothing to undo", ToastType.INFO);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 3: {
                ChatDialog dialog = this.dialog;

                DialogDrawingCanvasBinding binding = (DialogDrawingCanvasBinding) dialog.binding;
                if (binding != null) {
                    // The flag is read before the toggle, and its negation sets the mode and also
                    // picks the icon tint and the message.
                    boolean eraserOn = !binding.drawingView.eraserEnabled;
                    binding.drawingView.setEraserMode(eraserOn);
                    DialogDrawingCanvasBinding currentBinding = (DialogDrawingCanvasBinding) dialog.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    currentBinding.btnEraserDrawing.setColorFilter(Color.parseColor(eraserOn ? "#0284C7" : "#94A3B8"));
                    ErrorNotifier.showToast(dialog.getContext(), eraserOn ? "Eraser Mode On" : "Brush Mode On", ToastType.INFO);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                ChatDialog dialog = this.dialog;

                // The empty-canvas warning applies only when payload holds no bitmap; when a
                // payload is present, export goes ahead even with no strokes.
                if (((Bitmap) dialog.payload) == null) {
                    DialogDrawingCanvasBinding emptyCheckBinding = (DialogDrawingCanvasBinding) dialog.binding;
                    if (emptyCheckBinding != null) {
                        if (emptyCheckBinding.drawingView.strokes.isEmpty()) {
                            ErrorNotifier.showToast(dialog.getContext(), "Please draw something on the canvas first! 🎨", ToastType.WARNING);
                            return;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                DialogDrawingCanvasBinding binding = (DialogDrawingCanvasBinding) dialog.binding;

                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                DrawingView drawingView = binding.drawingView;
                Bitmap background = drawingView.backgroundBitmap;
                Bitmap result;
                if (background != null) {
                    // Map the strokes from view coordinates back onto the full-size background bitmap.
                    float min = Math.min((float) drawingView.getWidth() / background.getWidth(), (float) drawingView.getHeight() / background.getHeight());
                    // Example: a 1080x1080 view over a 2160x1440 bitmap gives scales 0.5 and 0.75,
                    // so min is 0.5; the image fills 1080x720 and is centred with offsetX 0 and
                    // offsetY (1080 - 720) / 2 = 180.
                    float offsetX = (drawingView.getWidth() - background.getWidth() * min) / 2.0f;
                    float offsetY = (drawingView.getHeight() - background.getHeight() * min) / 2.0f;
                    // Canvas needs a mutable bitmap, so the background is copied as a mutable
                    // ARGB_8888 bitmap and the original is not drawn on.
                    result = background.copy(Bitmap.Config.ARGB_8888, true);

                    Canvas canvas = new Canvas(result);
                    // The overlay is transparent and the same size as the result, so strokes land
                    // in bitmap pixels, not view pixels.
                    Bitmap overlay = Bitmap.createBitmap(result.getWidth(), result.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas overlayCanvas = new Canvas(overlay);
                    Matrix matrix = new Matrix();
                    // Translating and then scaling undoes the view's fit: in the example, view
                    // point (540, 540) becomes (540, 360) and then (1080, 720), the centre of the
                    // bitmap.
                    matrix.postTranslate(-offsetX, -offsetY);
                    matrix.postScale(1.0f / min, 1.0f / min);
                    for (Object obj : drawingView.strokes) {
                        PathItem pathItem = (PathItem) obj;
                        // Strokes are drawn on a separate layer, so eraser strokes clear earlier
                        // strokes without removing the background.
                        {
                            Path path = new Path();
                            pathItem.path.transform(matrix, path);
                            Paint paint = new Paint(drawingView.strokePaint);
                            paint.setColor(pathItem.color);
                            paint.setXfermode(pathItem.isEraser ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
                            // Widths are divided by min as well, so a 10-pixel stroke on screen
                            // becomes 20 pixels at scale 0.5.
                            paint.setStrokeWidth(pathItem.strokeWidth / min);
                            overlayCanvas.drawPath(path, paint);
                        }
                    }
                    canvas.drawBitmap(overlay, 0.0f, 0.0f, null);
                    // The overlay is needed only until it is composited, so it is recycled right
                    // after.
                    overlay.recycle();
                } else {
                    int width = drawingView.getWidth();

                    int height = drawingView.getHeight();

                    // A view that has not been laid out yet has zero width or height, and that
                    // side falls back to 800 pixels.
                    result = Bitmap.createBitmap(width > 0 ? drawingView.getWidth() : 800, height > 0 ? drawingView.getHeight() : 800, Bitmap.Config.ARGB_8888);

                    Canvas canvas = new Canvas(result);
                    // With no background bitmap, the view renders itself into the new bitmap at
                    // its own size.
                    drawingView.draw(canvas);
                }
                dialog.dismiss();
                ((Function1) dialog.extra).invoke(result);
                return;
            }
        }
    }
}
