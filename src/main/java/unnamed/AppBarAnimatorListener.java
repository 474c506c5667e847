/*
 * Drives per-frame updates from a ValueAnimator, with the mode byte picking what each frame
 * changes. Mode 0 feeds the animated value as progress into a BottomSheetState drawable and the
 * app bar's own drawable, and mode 1 turns the animated value into an alpha on that drawable. Any
 * other mode only asks a view's parent to redraw. The target and extra objects are cast per mode,
 * so callers must pair each mode with the matching types.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Iterator;

public final class AppBarAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte mode;
    public final Object target;
    public final Object extra;

    public AppBarAnimatorListener(Object target, Object extra, byte mode) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        byte mode = this.mode;
        Object extra = this.extra;
        Object target = this.target;
        switch (mode) {
            case 0:
                AppBarLayout appBarLayout = (AppBarLayout) target;
                BottomSheetState shapeDrawable = (BottomSheetState) extra;
                int i5 = AppBarLayout.A;
                // The animator must produce Float values. The same value goes to the extra
                // drawable and, when it is also a BottomSheetState, to the app bar's x drawable,
                // so both stay in step.
                float floatValue = ((Float) animation.getAnimatedValue()).floatValue();
                shapeDrawable.setProgress(floatValue);
                Drawable drawable = appBarLayout.x;
                if (drawable instanceof BottomSheetState) {
                    ((BottomSheetState) drawable).setProgress(floatValue);
                }
                Iterator it = appBarLayout.t.iterator();
                if (it.hasNext()) {
                    throw HashUtils.createException(it);
                }
                return;
            case 1:
                AppBarLayout appBarLayout2 = (AppBarLayout) target;
                BottomSheetState shapeDrawable2 = (BottomSheetState) extra;
                int i6 = AppBarLayout.A;
                // The value is truncated toward zero before use as an alpha, so an animated 127.9
                // becomes 127.
                int floatValue2 = (int) ((Float) animation.getAnimatedValue()).floatValue();
                shapeDrawable2.setAlpha(floatValue2);
                for (Object obj : appBarLayout2.t) {
                    if (obj == null) {
                        ColorStateList colorStateList = shapeDrawable2.colors.tint;
                        if (colorStateList != null) {
                            colorStateList.withAlpha(floatValue2).getDefaultColor();
                            throw null;
                        }
                    } else {
                        BindingErrorReporter.throwClassCastException();
                        break;
                    }
                }
                return;
            default:
                ((View) ((BackgroundTaskHandle) ((TypefaceHolder) target).handle).view.getParent()).invalidate();
                return;
        }
    }
}
