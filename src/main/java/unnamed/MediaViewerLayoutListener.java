/*
 * Serves the media viewer screen in two ways: it pads the screen's top bar, video controls and
 * bottom caption so that they clear the system bars, and it turns a tap on the photo view into a
 * show/hide of those controls. Both callbacks act only through the activity's binding and its
 * toggleControls method.
 */
package unnamed;

import android.view.View;

import io.getstream.photoview.OnViewTapListener;
import com.melroza.gc365.databinding.ActivityMediaViewerBinding;
import com.melroza.gc365.ui.activities.MediaViewerActivity;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;

public final class MediaViewerLayoutListener implements OnViewTapListener, OnApplyWindowInsetsListener {
    public final MediaViewerActivity activity;

    public MediaViewerLayoutListener(MediaViewerActivity activity) {
        this.activity = activity;
    }

    // Insets handling
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat inInsets) {
        WindowInsetsCompat inInsets2 = inInsets;
        // Type mask 7 combines the status bar, navigation bar and caption bar insets, which are
        // the system bars in WindowInsetsCompat.Type.
        Insets insetCompat = inInsets2.getInsets(7);
        int bottomInset = (int) insetCompat.bottom;
        float density = this.activity.getResources().getDisplayMetrics().density;
        int topInset = (int) insetCompat.top;

        ActivityMediaViewerBinding activityMediaViewerBinding = this.activity.binding;
        View root = activityMediaViewerBinding.layoutTopBar;
        int paddingEnd = root.getPaddingRight();
        // 6dp converted to pixels through density; the top bar gets the top inset plus 6dp above
        // it and 6dp below it, and its side padding is kept.
        int i = (int) (6 * density);
        root.setPadding(root.getPaddingLeft(), topInset + i, paddingEnd, i);

        ActivityMediaViewerBinding activityMediaViewerBinding2 = this.activity.binding;
        View root2 = activityMediaViewerBinding2.layoutVideoControls;
        int paddingStart = root2.getPaddingLeft();
        ActivityMediaViewerBinding activityMediaViewerBinding3 = this.activity.binding;
        int paddingTop = activityMediaViewerBinding3.layoutVideoControls.getPaddingTop();
        ActivityMediaViewerBinding activityMediaViewerBinding4 = this.activity.binding;
        // One bottom padding, the bottom inset plus 16dp, is shared by the controls and the
        // caption; with density 2.75 and a 66px inset this is 66 + 44 = 110px.
        int bottomPadding = bottomInset + (int) (16 * density);
        root2.setPadding(paddingStart, paddingTop, activityMediaViewerBinding4.layoutVideoControls.getPaddingRight(), bottomPadding);

        ActivityMediaViewerBinding activityMediaViewerBinding5 = this.activity.binding;
        View root3 = activityMediaViewerBinding5.layoutBottomCaption;
        int captionPaddingStart = root3.getPaddingLeft();
        ActivityMediaViewerBinding activityMediaViewerBinding6 = this.activity.binding;
        int captionPaddingTop = activityMediaViewerBinding6.layoutBottomCaption.getPaddingTop();
        ActivityMediaViewerBinding activityMediaViewerBinding7 = this.activity.binding;
        root3.setPadding(captionPaddingStart, captionPaddingTop, activityMediaViewerBinding7.layoutBottomCaption.getPaddingRight(), bottomPadding);

        // The insets are returned without being consumed, so views handled after this one still
        // receive them.
        return inInsets2;
    }

    // Click handling
    @Override
    public void onViewTap(View v, float x, float y) {
        // A tap anywhere on the photo view shows or hides the viewer's controls.
        this.activity.toggleControls();
    }
}
