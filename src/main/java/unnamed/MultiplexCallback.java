/*
 * Window-insets listener that recomputes padding for two views on every dispatch, re-reading the
 * activity's binding before each view access. Horizontal padding is preserved; only the top bar's
 * vertical padding and the control bar's bottom padding change, sized from inset edges plus fixed
 * dp margins.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.melroza.gc365.databinding.ActivityTextPulseComposerBinding;
import com.melroza.gc365.ui.activities.TextPulseComposerActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Window insets of the text pulse composer (variant 7, target the TextPulseComposerActivity):
 * pads the top bar below the status bar and the bottom controls above the navigation bar.
 */
public final class MultiplexCallback implements OnApplyWindowInsetsListener {
    public final byte variant;
    public final Object target;

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        TextPulseComposerActivity textPulseComposerActivity = (TextPulseComposerActivity) this.target;
        WindowInsetsCompat insetsImpl = windowInsetsCompat;
        // The locals name mask 1 status bars and mask 2 navigation bars; only the top edge of the
        // first and the bottom edge of the second are used.
        Insets statusBars = insetsImpl.getInsets(1);
        Insets navigationBars = insetsImpl.getInsets(2);
        ActivityTextPulseComposerBinding activityTextPulseComposerBinding = textPulseComposerActivity.binding;
        // Each access re-reads binding and throws Kotlin's uninitialized-property exception if it
        // is still null, so insets dispatched before the binding is set fail instead of being
        // skipped.
        if (activityTextPulseComposerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View topBar = activityTextPulseComposerBinding.topBar;
        int paddingLeft = topBar.getPaddingLeft();
        // 8 dp becomes pixels by multiplying by display density and truncating; with density 2.75
        // and a 66 px status bar the top padding is 66 + 22 = 88.
        int top = statusBars.top + (int) (textPulseComposerActivity.getResources().getDisplayMetrics().density * 8.0F);
        ActivityTextPulseComposerBinding activityTextPulseComposerBinding2 = textPulseComposerActivity.binding;
        if (activityTextPulseComposerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Top and bottom padding are computed from the insets and dp values, not added to the
        // current padding, so repeated dispatches give the same result instead of accumulating.
        topBar.setPadding(paddingLeft, top, activityTextPulseComposerBinding2.topBar.getPaddingRight(),
                (int) (8.0F * textPulseComposerActivity.getResources().getDisplayMetrics().density));
        ActivityTextPulseComposerBinding activityTextPulseComposerBinding3 = textPulseComposerActivity.binding;
        if (activityTextPulseComposerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View bottomControlBar = activityTextPulseComposerBinding3.bottomControlBar;
        int paddingLeft2 = bottomControlBar.getPaddingLeft();
        ActivityTextPulseComposerBinding activityTextPulseComposerBinding4 = textPulseComposerActivity.binding;
        if (activityTextPulseComposerBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int paddingTop = activityTextPulseComposerBinding4.bottomControlBar.getPaddingTop();
        ActivityTextPulseComposerBinding activityTextPulseComposerBinding5 = textPulseComposerActivity.binding;
        if (activityTextPulseComposerBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bottomControlBar.setPadding(paddingLeft2, paddingTop, activityTextPulseComposerBinding5.bottomControlBar.getPaddingRight(),
                navigationBars.bottom + (int) (12.0F * textPulseComposerActivity.getResources().getDisplayMetrics().density));
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsetsCompat;
    }

    public MultiplexCallback(Object obj, byte b) {
        this.variant = b;
        this.target = obj;
    }
}
