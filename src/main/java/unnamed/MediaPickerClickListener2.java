/*
 * Handles clicks on a media picker activity by switching on a byte code fixed at construction.
 * Codes 0 to 8 do the following: confirm the selection, open an album popup, set one of three
 * media filters, request permissions, close, photograph into a cache file, or launch a dual-camera
 * activity. Any other code toggles multi-select mode. It reads and writes the activity's fields
 * directly (selection, adapter, binding, albums, camera URI, launchers). A null adapter or binding
 * ends in Kotlin's uninitialized-property exception.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.melroza.gc365.databinding.ActivityPulseMediaPickerBinding;
import com.melroza.gc365.ui.activities.DualCameraCaptureActivity;
import com.melroza.gc365.ui.activities.PulseMediaPickerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.appcompat.widget.PopupMenu;
import android.view.Menu;

// Click handler for the media picker screen; the action code selects which control was clicked.
public final class MediaPickerClickListener2 implements View.OnClickListener {

    /**
     * Values 0 to 8 pick a case below; every other value falls to the default branch, which
     * toggles multi-select.
     */
    public final byte action;
    public final PulseMediaPickerActivity activity;

    public MediaPickerClickListener2(final PulseMediaPickerActivity activity, final byte action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        byte action = this.action;
        PulseMediaPickerActivity activity = this.activity;

        switch (action) {
            default:
                ArrayList<PickerMediaItem> selectedItems = activity.selectedItems;
                // XOR with true flips the flag; when it turns off, the selection is emptied and
                // the selection bar refreshed, so no stale picks survive.
                activity.multiSelectMode ^= true;
                activity.updateMultiSelectToggle();
                if (!activity.multiSelectMode) {
                    selectedItems.clear();
                    activity.updateSelectionBar();
                }
                MultiTypeAdapter adapter = activity.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    // Clear then addAll replaces the adapter's selection with the activity's, e.g.
                    // an activity holding 3 items leaves the adapter holding exactly those 3.
                    adapter = activity.adapter;
                    if (adapter != null) {
                        ((ArrayList) adapter.selectedItems).clear();
                        ((ArrayList) adapter.selectedItems).addAll(selectedItems);
                        adapter.notifyDataSetChanged();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    return;
                }
            case 0:
                List<PickerMediaItem> items = activity.selectedItems;
                // With nothing selected the click does nothing: no result is set and the activity
                // stays open.
                if (!items.isEmpty()) {
                    // Type and duration come from the first selected item only, e.g. a first item
                    // that is a 12000 ms video gives extra_is_video true and extra_duration_ms
                    // 12000 for the whole result, while a photo gives false and 0.
                    boolean isVideo = ((PickerMediaItem) CollectionsKt.first(items)).isVideo;

                    Iterator<PickerMediaItem> iterator = items.iterator();
                    // collectionSizeOrDefault presizes the list to the selection's size, using 10
                    // only for iterables that are not collections.
                    ArrayList<Uri> uris = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));

                    while (iterator.hasNext()) {
                        PickerMediaItem item = iterator.next();

                        Uri uri = item.uri;

                        uris.add(uri);
                    }

                    // A new ArrayList is built because putParcelableArrayListExtra takes an
                    // ArrayList.
                    List<Uri> mediaUris = new ArrayList<>(uris);

                    Intent resultIntent = new Intent();
                    // The first item's URI goes in as the intent data as well as inside the full
                    // URI list.
                    resultIntent.setData(((PickerMediaItem) CollectionsKt.first(items)).uri);
                    resultIntent.putParcelableArrayListExtra("extra_media_uris", (ArrayList) mediaUris);
                    resultIntent.putExtra("extra_is_video", isVideo);
                    resultIntent.putExtra("extra_duration_ms", isVideo ? ((PickerMediaItem) CollectionsKt.first(items)).durationMs : 0L);

                    // -1 is Activity.RESULT_OK.
                    activity.setResult(-1, resultIntent);
                    activity.finish();
                }
                return;
            case 1:
                ActivityPulseMediaPickerBinding binding = activity.binding;
                if (binding != null) {

                    PopupMenu popupMenu = new PopupMenu(activity, binding.btnAlbumSelector);
                    Menu menu = popupMenu.getMenu();
                    // "All" is always the first entry; album keys equal to "All" are skipped below
                    // so it is not listed twice.
                    menu.add(0, 0, 0, "All");


                    List<String> keys = (List<String>) CollectionsKt.toList(activity.mediaByAlbum.keySet());

                    Iterator<String> keyIterator = keys.iterator();

                    while (keyIterator.hasNext()) {
                        String key = keyIterator.next();

                        if (!Intrinsics.areEqual(key, "All"))
                            menu.add(0, 0, 0, key);
                    }

                    // Menu clicks go to the menu listener with code 1.
                    popupMenu.setOnMenuItemClickListener(new MediaPickerMenuListener(activity, (byte) 1));

                    // PopupMenu.show does nothing more while the popup is already showing, so repeated
                    // clicks do not stack menus.
                    popupMenu.show();

                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            case 2:
                activity.setMediaFilter("ALL");
                return;
            case 3:
                activity.setMediaFilter("PHOTOS");
                return;
            case 4:
                activity.setMediaFilter("VIDEOS");
                return;
            case 5:
                // break here has the same effect as return, since nothing follows the switch.
                activity.requestMediaPermissions();
                break;
            case 6:
                activity.finish();
                return;
            case 7:
                try {
                    // The photo file lives in a pulse_camera subfolder of the cache dir, created
                    // on first use, named camera_<millis>.jpg so each capture gets its own file.
                    File cacheDir = activity.getCacheDir();
                    File photoDir = new File(cacheDir, "pulse_camera");
                    if (!photoDir.exists()) {
                        photoDir.mkdirs();
                    }
                    String photoFileName = "camera_" + System.currentTimeMillis() + ".jpg";
                    File photoFile = new File(photoDir, photoFileName);

                    // The authority is the package name plus ".provider"; getUriForFile throws if
                    // no provider matches, and the catch below swallows that, so the click then
                    // does nothing.
                    Uri photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", photoFile);
                    // The URI is stored on the activity and the launcher is given it from that
                    // field.
                    activity.cameraUri = photoUri;
                    activity.pickMediaLauncher.launch(activity.cameraUri);
                    return;
                } catch (Exception ignored) {
                }
                return;
            case 8:
                Intent cameraIntent = new Intent(activity, DualCameraCaptureActivity.class);
                activity.cameraLauncher.launch(cameraIntent);
                return;
        }


    }
}
