/*
 * Builds a screen for picking device media to post. onCreate fills the creator header, connects a
 * four-column grid adapter and each button to a listener object told apart by a kind byte, sets
 * the default labels and then asks for permission to read media. Once permission is granted,
 * loadMedia starts a lifecycle-scoped coroutine, and populate hands the loaded items and albums
 * on. filterByAlbum copies the chosen album, narrowed by mediaFilter, into the adapter's list.
 * selectedItems and currentItem hold the shared selection: selectMedia, toggleSelection and
 * toggleMultiSelect change them, and showInPreview keeps the crop view on currentItem. The bitmap
 * helpers read image bounds, then decode a downsampled, centre-cropped bitmap.
 */
package com.melroza.gc365.ui.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;

import com.melroza.gc365.databinding.ActivityCommunityImagePickerBinding;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.BackgroundTaskCoroutine;
import unnamed.BaseActivity;
import unnamed.ChatRepository;
import unnamed.CommunityImagePickerCallbacks;
import unnamed.CommunityPickerAdapter;
import unnamed.CropRatio;
import unnamed.MediaFilter;
import unnamed.MediaUploadCoroutine;
import unnamed.PickerClickListener;
import unnamed.PickerListener;
import unnamed.PickerMediaItem;

/**
 * Composer of a community post: pick photos or one video from the device albums, crop the shown
 * photo to the chosen shape, write a caption and publish (PickerClickListener kind 3 runs
 * CommunityPostUploader). The media is loaded by MediaUploadCoroutine kind 3.
 */
public final class CommunityImagePickerActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public ActivityCommunityImagePickerBinding binding;
    public CommunityPickerAdapter adapter;
    /**
     * Raw list of PickerMediaItem. filterByAlbum falls back to it when an album name has no entry
     * in albumMap, and addMediaEntry inserts at index 0.
     */
    public final ArrayList allMedia = new ArrayList();
    /**
     * Maps an album name to its item list. Because it is a LinkedHashMap, iteration follows
     * insertion order.
     */
    public final LinkedHashMap albumMap = new LinkedHashMap();
    /** Selected items in selection order; the first decides photo or video post. */
    public final ArrayList<PickerMediaItem> selectedItems = new ArrayList<>();
    /** The item shown in the crop preview. */
    public PickerMediaItem currentItem;
    /**
     * Starts as "Recents", and onCreate shows it as the album label before any media is loaded.
     */
    public String currentAlbum = "Recents";
    public MediaFilter mediaFilter = MediaFilter.ALL;
    /**
     * Starting crop shape. showInPreview and updateAspectUi both read it whenever the preview or
     * selection changes.
     */
    public CropRatio aspectRatio = CropRatio.PORTRAIT_4_5;
    public Uri cameraUri;

    /** Takes a photo into cameraUri (CommunityImagePickerCallbacks kind 0). */
    public final ActivityResultLauncher cameraLauncher =
            registerForActivityResult(new ActivityResultContracts.TakePicture(), new CommunityImagePickerCallbacks(this, (byte) 0));
    /** Media permissions; any answer reloads the media (kind 1). */
    public final ActivityResultLauncher permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new CommunityImagePickerCallbacks(this, (byte) 1));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCommunityImagePickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The window insets listener is the same callbacks class, with the same kind byte 1 as the
        // permission launcher.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new CommunityImagePickerCallbacks(this, (byte) 1));

        ChatRepository repository = new ChatRepository(this);
        String name = repository.getUsername();
        binding.tvCreatorName.setText(name);
        // An empty name shows "?". Otherwise only the first character is shown, upper-cased, so
        // "xyz" shows "X".
        binding.tvCreatorInitial.setText(name.isEmpty() ? "?" : name.substring(0, 1).toUpperCase());

        adapter = new CommunityPickerAdapter(new PickerListener(this, (byte) 0), new PickerListener(this, (byte) 1));
        // Four columns per row in the media grid.
        binding.rvMediaGrid.setLayoutManager(new GridLayoutManager(this, 4));
        binding.rvMediaGrid.setAdapter(adapter);

        binding.tabAll.setOnClickListener(new PickerClickListener(this, (byte) 0));
        binding.tabPhotos.setOnClickListener(new PickerClickListener(this, (byte) 1));
        binding.tabVideos.setOnClickListener(new PickerClickListener(this, (byte) 2));
        binding.btnPublish.setOnClickListener(new PickerClickListener(this, (byte) 3));
        binding.btnClose.setOnClickListener(new PickerClickListener(this, (byte) 4));
        binding.btnAspectToggle.setOnClickListener(new PickerClickListener(this, (byte) 5));
        binding.btnMultiSelectToggle.setOnClickListener(new PickerClickListener(this, (byte) 6));
        binding.layoutAlbumDropdown.setOnClickListener(new PickerClickListener(this, (byte) 7));
        binding.btnCameraShortcut.setOnClickListener(new PickerClickListener(this, (byte) 8));

        // Labels, tab alphas and the crop shape are set from the defaults before the permission
        // request, so the screen looks consistent while media is still loading.
        binding.tvCurrentAlbumName.setText(currentAlbum);
        updateTabStyles();
        updateAspectUi(aspectRatio);
        permissionLauncher.launch(mediaPermissions());
    }

    /**
     * API 33 and above has separate image and video permissions, while older devices use the
     * single external storage permission.
     */
    private String[] mediaPermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    /** Loads the device media when it may be read. */
    public final void loadMedia() {
        // Loading starts as soon as any one permission is granted; for example, images alone on
        // API 33 is enough. The return stops a second launch when both are granted, and nothing is
        // loaded when none are granted.
        for (String permission : mediaPermissions()) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                // lifecycleScope cancels the coroutine when the activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaUploadCoroutine(this, null, (byte) 3));
                return;
            }
        }
    }

    /** Replaces the media and albums, keeping "Recents" (everything) first, and shows Recents (BackgroundTaskCoroutine kind 1). */
    public final void populate(List items, LinkedHashMap albums) {
        // Calls invokeSuspend directly, so the coroutine body runs on the calling thread instead
        // of being launched.
        new BackgroundTaskCoroutine(this, (ArrayList) items, albums, null, (byte) 1).invokeSuspend(Unit.INSTANCE);
    }

    /** A photo taken with the camera joins the media at the front and is selected. */
    public final void addMediaEntry(PickerMediaItem item) {
        allMedia.add(0, item);
        selectMedia(item);
    }

    /** Shows the album's items that pass the media filter. */
    public final void filterByAlbum(String album) {
        // An album name missing from albumMap shows all media instead.
        List source = (List) albumMap.get(album);
        if (source == null) {
            source = allMedia;
        }
        ArrayList shown = new ArrayList();
        for (Object entry : source) {
            PickerMediaItem item = (PickerMediaItem) entry;
            // ALL keeps every item. Otherwise an item stays when its isVideo equals "filter is
            // VIDEOS": under VIDEOS only videos pass, and under PHOTOS only non-videos pass.
            if (mediaFilter == MediaFilter.ALL || (mediaFilter == MediaFilter.VIDEOS) == item.isVideo) {
                shown.add(item);
            }
        }
        // The adapter's list is replaced in place, and notifyDataSetChanged rebinds every cell.
        adapter.items.clear();
        adapter.items.addAll(shown);
        adapter.notifyDataSetChanged();
    }

    public final void updateTabStyles() {
        // The active tab is drawn at full opacity and the other two at half.
        binding.tabAll.setAlpha(mediaFilter == MediaFilter.ALL ? 1f : 0.5f);
        binding.tabPhotos.setAlpha(mediaFilter == MediaFilter.PHOTOS ? 1f : 0.5f);
        binding.tabVideos.setAlpha(mediaFilter == MediaFilter.VIDEOS ? 1f : 0.5f);
    }

    public final void updateAspectUi(CropRatio ratio) {
        binding.tvAspectLabel.setText(ratio.label);
        // The shape banner appears only once more than one item is selected, so callers run this
        // after every selection change.
        binding.tvRatioRuleBanner.setVisibility(selectedItems.size() > 1 ? View.VISIBLE : View.GONE);
        binding.tvRatioRuleBanner.setText("All photos use the " + ratio.label + " shape");
        // Passes true as the second argument, while showInPreview passes false for the same call.
        binding.cropView.setCropAspectRatio(ratio.ratio, true);
    }

    /** Single selection: the item becomes the only selected one and is shown for cropping. */
    public final void selectMedia(PickerMediaItem item) {
        // Clearing first leaves exactly one selected item.
        selectedItems.clear();
        selectedItems.add(item);
        showInPreview(item);
        // The adapter gets the single item and a fresh copy of the list, so later edits to
        // selectedItems do not touch the adapter's copy.
        adapter.setSelectedItem(item);
        adapter.setSelectedItems(new ArrayList(selectedItems));
    }

    /** Multi-select: adds the item (it is then previewed) or removes it; the last one stays. */
    public final void toggleSelection(PickerMediaItem item) {
        if (selectedItems.contains(item)) {
            // The size guard keeps at least one item selected, so tapping the only selected item
            // does nothing. After a removal, the last remaining item is previewed.
            if (selectedItems.size() > 1) {
                selectedItems.remove(item);
                showInPreview(selectedItems.get(selectedItems.size() - 1));
            }
        } else {
            selectedItems.add(item);
            showInPreview(item);
        }
        adapter.setSelectedItems(new ArrayList(selectedItems));
        updateAspectUi(aspectRatio);
    }

    public final void toggleMultiSelect() {
        adapter.multiSelect = !adapter.multiSelect;
        // Turning multi-select off collapses the selection to the previewed item, or the first one
        // if nothing is previewed. Turning it on keeps the current selection.
        if (!adapter.multiSelect && selectedItems.size() > 1) {
            PickerMediaItem keep = currentItem != null ? currentItem : selectedItems.get(0);
            selectedItems.clear();
            selectedItems.add(keep);
        }
        binding.tvMultiSelectLabel.setText(adapter.multiSelect ? "Multi-select on" : "Select multiple");
        binding.ivMultiSelectIcon.setAlpha(adapter.multiSelect ? 1f : 0.5f);
        adapter.setSelectedItems(new ArrayList(selectedItems));
        updateAspectUi(aspectRatio);
    }

    private void showInPreview(PickerMediaItem item) {
        currentItem = item;
        // The new image is loaded first and the current shape applied after it, so every previewed
        // item uses the chosen ratio.
        binding.cropView.setImageUri(item.uri);
        binding.cropView.setCropAspectRatio(aspectRatio.ratio, false);
    }

    /** The preview's current crop, or null when nothing is shown. */
    public final Bitmap cropCurrentImage() {
        return currentItem == null ? null : binding.cropView.getCroppedBitmap();
    }

    /** Width over height of an image, read from its header only; null when unreadable. */
    public final Float readImageAspectRatio(Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the width and height are read; no pixel memory is allocated and decodeStream
        // returns no bitmap.
        options.inJustDecodeBounds = true;
        try (InputStream input = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(input, null, options);
        } catch (Exception e) {
            return null;
        }
        // Non-positive sizes mean the stream was not a decodable image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        // For example, 4000×3000 gives 1.333.
        return (float) options.outWidth / options.outHeight;
    }

    /**
     * Decodes an image at most about 2048 px on its longer side and cuts the largest centred part
     * of the given shape (width over height) out of it; null when it cannot be decoded.
     */
    public final Bitmap decodeCroppedBitmap(Uri uri, float ratio) {
        // The source ratio's value is not used below; a null here only stops work early for an
        // unreadable image.
        Float sourceRatio = readImageAspectRatio(uri);
        if (sourceRatio == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream input = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(input, null, bounds);
        } catch (Exception e) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side, using integer division, is at most 2048.
        // For 5000 px: 5000 and then 2500 are too large, so this ends at 4, decoding to 1250 px.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > 2048) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream input = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(input, null, options);
        } catch (Exception e) {
            return null;
        }
        // A ratio of zero or less returns the whole downsampled image without cropping.
        if (bitmap == null || ratio <= 0f) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        // Width is tried first, and height is used when the width is too large. For a 1250×937
        // bitmap at 0.8: 1250/0.8 rounds to 1563, which is over 937. So the height becomes 937 and
        // the width round(749.6) = 750, placed at x = 250 and y = 0.
        int cropHeight = Math.round(width / ratio);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = Math.round(height * ratio);
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        // createBitmap can return the source itself when the crop covers the whole bitmap.
        // Recycling it in that case would hand back an unusable bitmap, hence the identity check.
        if (cropped != bitmap) {
            bitmap.recycle();
        }
        return cropped;
    }
}
