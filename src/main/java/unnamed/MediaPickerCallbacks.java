/*
 * Callbacks for a media picker activity covering window insets, the album menu and several
 * activity results, with the mode byte choosing which result an instance handles. Inset handling
 * pads the header and grid and lifts the forward button. A menu choice sets the album filter.
 * Results pass on a finished selection, restore a returned selection or stage a captured photo,
 * and any other mode reloads media after a permission request. Every path reads the activity's
 * binding or lists directly; a binding that has not been set throws.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.melroza.gc365.databinding.ActivityMediaPickerBinding;
import com.melroza.gc365.ui.activities.MediaPickerActivity;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class MediaPickerCallbacks implements OnApplyWindowInsetsListener, PopupMenu.OnMenuItemClickListener, ActivityResultCallback {
    public final byte mode;
    public final MediaPickerActivity activity;

    public MediaPickerCallbacks(MediaPickerActivity activity, byte b) {
        this.mode = b;
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsHolder) {
        // The top and bottom of these insets feed three separate spacings below.
        Insets systemBars = insetsHolder.getInsets(7);
        int bottomInset = systemBars.bottom;
        int topInset = systemBars.top;
        MediaPickerActivity mediaPickerActivity = this.activity;
        ActivityMediaPickerBinding activityMediaPickerBinding = mediaPickerActivity.binding;
        if (activityMediaPickerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View header = activityMediaPickerBinding.layoutMediaPickerHeader;
        int paddingLeft = header.getPaddingLeft();
        float headerSpacing = 8;
        // The header's top padding is the top inset plus 8dp scaled by display density, truncated
        // to int. Example: at density 1.33 with a 72px inset, 8 × 1.33 = 10.64 becomes 10, giving
        // 82px.
        int dp = topInset + ((int) (mediaPickerActivity.getResources().getDisplayMetrics().density * headerSpacing));
        ActivityMediaPickerBinding activityMediaPickerBinding2 = mediaPickerActivity.binding;
        if (activityMediaPickerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int paddingRight = activityMediaPickerBinding2.layoutMediaPickerHeader.getPaddingRight();
        ActivityMediaPickerBinding activityMediaPickerBinding3 = mediaPickerActivity.binding;
        if (activityMediaPickerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        header.setPadding(paddingLeft, dp, paddingRight, activityMediaPickerBinding3.layoutMediaPickerHeader.getPaddingBottom());
        ActivityMediaPickerBinding activityMediaPickerBinding4 = mediaPickerActivity.binding;
        if (activityMediaPickerBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View mediaGrid = activityMediaPickerBinding4.rvMediaGrid;
        int paddingLeft2 = mediaGrid.getPaddingLeft();
        ActivityMediaPickerBinding activityMediaPickerBinding5 = mediaPickerActivity.binding;
        if (activityMediaPickerBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int paddingTop = activityMediaPickerBinding5.rvMediaGrid.getPaddingTop();
        ActivityMediaPickerBinding activityMediaPickerBinding6 = mediaPickerActivity.binding;
        if (activityMediaPickerBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int paddingRight2 = activityMediaPickerBinding6.rvMediaGrid.getPaddingRight();
        float gridBottomSpacing = 80;
        // The grid's bottom padding is the bottom inset plus 80dp; at density 2 with a 48px inset
        // that is 48 + 160 = 208px.
        mediaGrid.setPadding(paddingLeft2, paddingTop, paddingRight2, bottomInset + ((int) (mediaPickerActivity.getResources().getDisplayMetrics().density * gridBottomSpacing)));
        ActivityMediaPickerBinding activityMediaPickerBinding7 = mediaPickerActivity.binding;
        if (activityMediaPickerBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewGroup.LayoutParams layoutParams = activityMediaPickerBinding7.fabForwardSelected.getLayoutParams();
        // The bottom margin (inset plus 24dp) is set only when the button's params support
        // margins.
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams != null) {
            marginLayoutParams.bottomMargin = bottomInset + ((int) (mediaPickerActivity.getResources().getDisplayMetrics().density * 24));
        }
        ActivityMediaPickerBinding activityMediaPickerBinding8 = mediaPickerActivity.binding;
        if (activityMediaPickerBinding8 != null) {
            // Handing the params back through setLayoutParams is what applies the changed margin.
            activityMediaPickerBinding8.fabForwardSelected.setLayoutParams(marginLayoutParams);
            return insetsHolder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        MediaPickerActivity activity = this.activity;
        String title = String.valueOf(menuItem.getTitle());
        String album;
        // Titles starting with "All Media" map to "All". Other titles keep the text before " (",
        // so "Holiday (12)" becomes "Holiday", and a title without " (" is kept whole.
        if (StringsKt.startsWith(title, "All Media", false)) {
            album = "All";
        } else {
            album = StringsKt.substringBefore(title, " (", title);
        }
        activity.selectedAlbum = album;
        ActivityMediaPickerBinding activityMediaPickerBinding = activity.binding;
        if (activityMediaPickerBinding != null) {
            activityMediaPickerBinding.tvAlbumName.setText(album);
            // The label is updated before applyFilter filters again using the new selectedAlbum.
            activity.applyFilter();
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override 
    public final void onActivityResult(Object obj) {
        MediaPickerActivity activity = this.activity;

        switch (this.mode) {
            case 2: {
                ArrayList selectedMedia = activity.selectedMedia;
                ActivityResult result = (ActivityResult) obj;
                // In mode 2, an OK result that carries data is passed on as this activity's own
                // result and the picker closes.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    activity.setResult(Activity.RESULT_OK, result.getData());
                    activity.finish();
                } else if (result.getResultCode() == 1002 && result.getData() != null) {
                    Intent data = result.getData();
                    ArrayList<String> uris = data.getStringArrayListExtra("EXTRA_MEDIA_URIS");
                    if (uris == null) uris = new ArrayList<>();
                    Set<String> forwardedUriSet = CollectionsKt.toSet(uris);
                    selectedMedia.clear();
                    for (Object entry : activity.allMedia) {
                        PickerMediaItem item = (PickerMediaItem) entry;
                        String uriStr = item.uri.toString();
                        if (forwardedUriSet.contains(uriStr)) {
                            selectedMedia.add(item);
                        }
                    }
                    activity.updateSelectionUi();
                }
                break;
            }

            case 3: {
                Boolean isGranted = (Boolean) obj;
                // In mode 3, a true result with a stored mediaUri stages one camera item named
                // from the current millisecond time, with the same time in seconds as a later
                // argument, then reloads media.
                if (isGranted && activity.mediaUri != null) {
                    activity.openStager(CollectionsKt.listOf(new PickerMediaItem(System.currentTimeMillis(), Objects.requireNonNull(activity.mediaUri), "Camera_" + System.currentTimeMillis() + ".jpg", "image/jpeg", System.currentTimeMillis() / 1000L, 0L, "Camera", false)));
                    activity.loadMediaItems();
                }
                break;
            }

            case 4: {
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    Intent data = result.getData();
                    // The EXTRA_PHOTO_URI extra is preferred and the intent's data URI is the
                    // fallback; with neither, nothing is staged.
                    Uri capturedUri = data.getParcelableExtra("EXTRA_PHOTO_URI");
                    if (capturedUri == null) {
                        capturedUri = data.getData();
                    }
                    if (capturedUri != null) {
                        activity.openStager(CollectionsKt.listOf(new PickerMediaItem(System.currentTimeMillis(), capturedUri, "DualCam_" + System.currentTimeMillis() + ".jpg", "image/jpeg", System.currentTimeMillis() / 1000L, 0L, "Camera", false)));
                    }
                }
                break;
            }

            default: {
                // Any other mode receives the permission map and reloads media whatever was
                // granted.
                Map permissions = (Map) obj;
                activity.loadMediaItems();
                break;
            }
        }
    }
}
