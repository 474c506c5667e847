/*
 * Serves PulseMediaPickerActivity as its window-insets listener, album popup-menu listener and
 * activity-result callback, all working on the activity's binding, selectedAlbum and cameraUri.
 * The kind byte is read only in onActivityResult: 3 handles a camera Boolean, 2 a permission map,
 * and any other value an ActivityResult to forward. A null binding raises Kotlin's
 * uninitialized-property exception, so none of these callbacks may fire before the activity has
 * set its binding.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

import com.melroza.gc365.databinding.ActivityPulseMediaPickerBinding;
import com.melroza.gc365.ui.activities.PulseMediaPickerActivity;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;

public final class PulseMediaPickerCallback implements OnApplyWindowInsetsListener, PopupMenu.OnMenuItemClickListener, ActivityResultCallback {
    public final byte kind;
    public final PulseMediaPickerActivity activity;

    public PulseMediaPickerCallback(PulseMediaPickerActivity pulseMediaPickerActivity, byte b) {
        this.kind = b;
        this.activity = pulseMediaPickerActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The menu item's title is taken as the album name. It is stored, shown in
        // tvSelectedAlbum, and used to refresh the media list, and the click is then reported as
        // handled.
        String titleStr = String.valueOf(menuItem.getTitle());
        PulseMediaPickerActivity pulseMediaPickerActivity = this.activity;
        pulseMediaPickerActivity.selectedAlbum = titleStr;
        ActivityPulseMediaPickerBinding activityPulseMediaPickerBinding = pulseMediaPickerActivity.binding;
        if (activityPulseMediaPickerBinding != null) {
            activityPulseMediaPickerBinding.tvSelectedAlbum.setText(titleStr);
            pulseMediaPickerActivity.refreshMediaList();
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsHolderProxy) {
        WindowInsetsCompat insetsImpl = insetsHolderProxy;
        // In WindowInsetsCompat.Type, 1 is status bars and 2 is navigation bars.
        Insets statusBarInsets = insetsImpl.getInsets(1);
        Insets navigationBarInsets = insetsImpl.getInsets(2);
        PulseMediaPickerActivity pulseMediaPickerActivity = this.activity;
        ActivityPulseMediaPickerBinding activityPulseMediaPickerBinding = pulseMediaPickerActivity.binding;
        if (activityPulseMediaPickerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View headerView = activityPulseMediaPickerBinding.layoutHeader;
        // Padding is rebuilt from the insets on each call, keeping left and right, so repeated
        // dispatches do not pile up. Top is the status bar height plus 6dp: with 24px and density
        // 2.75 that gives 24 + (int)16.5 = 40px. Bottom is a fixed 6dp.
        headerView.setPadding(headerView.getPaddingLeft(), statusBarInsets.top + ((int) (pulseMediaPickerActivity.getResources().getDisplayMetrics().density * 6.0f)), headerView.getPaddingRight(), (int) (6.0f * pulseMediaPickerActivity.getResources().getDisplayMetrics().density));
        ActivityPulseMediaPickerBinding activityPulseMediaPickerBinding2 = pulseMediaPickerActivity.binding;
        if (activityPulseMediaPickerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View bottomBarView = activityPulseMediaPickerBinding2.layoutBottomSelectionBar;
        // The bottom bar gets 12dp on top and the navigation bar height plus 12dp below, which
        // keeps its content above the system navigation.
        bottomBarView.setPadding(bottomBarView.getPaddingLeft(), (int) (12.0f * pulseMediaPickerActivity.getResources().getDisplayMetrics().density), bottomBarView.getPaddingRight(), navigationBarInsets.bottom + ((int) (12.0f * pulseMediaPickerActivity.getResources().getDisplayMetrics().density)));
        // The insets are returned unconsumed, so child views still receive them.
        return insetsHolderProxy;
    }

    @Override
    public final void onActivityResult(Object obj) {
        byte b = this.kind;
        PulseMediaPickerActivity pulseMediaPickerActivity = this.activity;
        switch (b) {
            default:
                ActivityResult activityResult = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK. A cancelled result, or one without data, leaves the
                // picker open.
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        // The returned data Intent is passed on unchanged as this activity's
                        // result before it finishes.
                        pulseMediaPickerActivity.setResult(-1, data);
                        pulseMediaPickerActivity.finish();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                Boolean bool = (Boolean) obj;
                // A false result or a missing cameraUri leaves the picker open.
                if (bool.booleanValue() && pulseMediaPickerActivity.cameraUri != null) {
                    Intent intent = new Intent();
                    intent.setData(pulseMediaPickerActivity.cameraUri);
                    // The captured photo is reported in the same shape as a picked item: a
                    // one-element URI list, marked as not a video, with duration 0.
                    Uri[] uriArr = {pulseMediaPickerActivity.cameraUri};
                    intent.putParcelableArrayListExtra("extra_media_uris", kotlin.collections.CollectionsKt.arrayListOf(uriArr));
                    intent.putExtra("extra_is_video", false);
                    intent.putExtra("extra_duration_ms", 0L);
                    pulseMediaPickerActivity.setResult(-1, intent);
                    pulseMediaPickerActivity.finish();
                    return;
                }
                return;
            case 2:
                // The map's values are the Boolean grant results of the permission request.
                Map map = (Map) obj;
                Collection values = map.values();
                // The permission prompt goes away as soon as any requested permission was granted
                if (!(values instanceof Collection) || !values.isEmpty()) {
                    Iterator it = values.iterator();
                    while (it.hasNext()) {
                        if (((Boolean) it.next()).booleanValue()) {
                            ActivityPulseMediaPickerBinding grantedBinding = pulseMediaPickerActivity.binding;
                            if (grantedBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            grantedBinding.layoutPermission.setVisibility(8);
                            pulseMediaPickerActivity.loadMedia();
                            return;
                        }
                    }
                }
                // Reached when no value is true, including an empty map, so the permission layout
                // is shown again.
                ActivityPulseMediaPickerBinding deniedBinding = pulseMediaPickerActivity.binding;
                if (deniedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                deniedBinding.layoutPermission.setVisibility(0);
                return;
        }
    }
}
