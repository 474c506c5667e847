/*
 * Serves three callback roles for the image picker activity, and all of them act on the same
 * activity. As an activity-result callback, callbackType picks the branch: it either adds a camera
 * capture entry and reloads media, or only reloads media. As a popup-menu listener it switches the
 * current album from the clicked item's title. As an insets listener it pads the header and the
 * media grid. The menu and insets handlers need the activity's binding to be set and fail through
 * Intrinsics when it is null.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

import com.melroza.gc365.databinding.ActivityCommunityImagePickerBinding;
import com.melroza.gc365.ui.activities.CommunityImagePickerActivity;

import java.util.Map;
import java.util.Objects;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;

public final class CommunityImagePickerCallbacks implements ActivityResultCallback, PopupMenu.OnMenuItemClickListener, OnApplyWindowInsetsListener {
    // 0 handles a Boolean camera result, any other value a Map result
    public final byte callbackType;
    public final CommunityImagePickerActivity activity;

    public CommunityImagePickerCallbacks(CommunityImagePickerActivity activity, byte callbackType) {
        this.callbackType = callbackType;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(final Object obj) {
        final CommunityImagePickerActivity communityImagePickerActivity = this.activity;
        switch (this.callbackType) {
            case 0: {
                final Boolean success = (Boolean)obj;
                // Unboxing throws NullPointerException if obj is null. A false result or a missing
                // cameraUri adds nothing and skips the reload.
                if (success && communityImagePickerActivity.cameraUri != null) {
                    // The entry id and the file name both come from the millisecond clock, and the
                    // date value is that clock in seconds; each call reads the clock separately,
                    // so the values can differ slightly.
                    communityImagePickerActivity.addMediaEntry(new PickerMediaItem(System.currentTimeMillis(),
                            Objects.requireNonNull(communityImagePickerActivity.cameraUri),
                            "Camera_" + System.currentTimeMillis() + ".jpg", "image/jpeg",
                            System.currentTimeMillis() / 1000L, 0L, "Camera", false));
                    communityImagePickerActivity.loadMedia();
                }
                return;
            }
            default: {
                // The map is cast but never read, so any map result only triggers a reload.
                final Map it = (Map)obj;
                communityImagePickerActivity.loadMedia();
                return;
            }
        }
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        final CommunityImagePickerActivity activity = this.activity;
        final CharSequence title = item.getTitle();
        String titleText;
        // A null title becomes an empty string, which gives an empty album name.
        if (title == null || (titleText = title.toString()) == null) {
            titleText = "";
        }
        // The album name is the title up to " (", trimmed, so "Camera (12)" gives "Camera"; a
        // title without " (" is kept whole.
        final String currentAlbum = StringsKt.trim((CharSequence) StringsKt.substringBefore(titleText, " (", titleText)).toString();
        activity.currentAlbum = currentAlbum;
        final ActivityCommunityImagePickerBinding binding = activity.binding;
        if (binding != null) {
            binding.tvCurrentAlbumName.setText((CharSequence)currentAlbum);
            activity.filterByAlbum(currentAlbum);
            return true;
        }
        // throw null throws NullPointerException and is reached only if Intrinsics.throwUninitializedPropertyAccessException returns.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insetsHolder) {
        WindowInsetsCompat impl = insetsHolder;
        // b is used as the top inset and d as the bottom inset
        final Insets value = impl.getInsets(1);
        // In WindowInsetsCompat.Type, mask 1 is status bars and mask 2 is navigation bars.
        final Insets value2 = impl.getInsets(2);
        final CommunityImagePickerActivity activity = this.activity;
        final ActivityCommunityImagePickerBinding binding = activity.binding;
        if (binding != null) {
            final View layoutHeader = binding.layoutHeader;
            final int paddingLeft = layoutHeader.getPaddingLeft();
            final int top = value.top;
            // Converts 8 dp to pixels with truncation; at density 2.75 this gives 22 px.
            final int extra = (int)(activity.getResources().getDisplayMetrics().density * 8.0f);
            final ActivityCommunityImagePickerBinding binding2 = activity.binding;
            if (binding2 != null) {
                // The header keeps its side padding, gets the status-bar top inset plus 8 dp on
                // top, and gets a fixed 8 dp at the bottom.
                layoutHeader.setPadding(paddingLeft, top + extra, binding2.layoutHeader.getPaddingRight(), (int) (activity.getResources().getDisplayMetrics().density * 8.0f));
                final ActivityCommunityImagePickerBinding binding3 = activity.binding;
                if (binding3 != null) {
                    final View rvMediaGrid = binding3.rvMediaGrid;
                    final int paddingLeft2 = rvMediaGrid.getPaddingLeft();
                    final ActivityCommunityImagePickerBinding binding4 = activity.binding;
                    if (binding4 != null) {
                        final int paddingTop = binding4.rvMediaGrid.getPaddingTop();
                        final ActivityCommunityImagePickerBinding binding5 = activity.binding;
                        if (binding5 != null) {
                            // The grid's bottom padding is the navigation-bar inset plus 8 dp; a
                            // 48 px inset at density 3 gives 72 px.
                            rvMediaGrid.setPadding(paddingLeft2, paddingTop, binding5.rvMediaGrid.getPaddingRight(), value2.bottom + (int) (8.0f * activity.getResources().getDisplayMetrics().density));
                            // The insets are returned unchanged rather than consumed.
                            return insetsHolder;
                        }
                    }
                }
            }
            // Reached when the binding reads null at any of the later checks.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
