/*
 * Lists the device's photos and videos for the pulse studio, filtered by album and type, with
 * single pick, multi-select, the camera and the dual camera. onCreate wires the grid and controls
 * to numbered callback objects. Once media permission is present, loadMedia queries the device in
 * the background and hands the result to populate, which replaces allMedia and mediaByAlbum and
 * redraws. refreshMediaList derives shownMedia, the same list object the adapter was built with,
 * so that list is refilled in place rather than replaced. selectedItems records the
 * multi-selection and is copied into the adapter's own list after each change.
 */
package com.melroza.gc365.ui.activities;

import android.Manifest;
import android.content.pm.PackageManager;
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

import com.melroza.gc365.databinding.ActivityPulseMediaPickerBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.BackgroundTaskCoroutine;
import unnamed.BaseActivity;
import unnamed.MediaPickerClickListener2;
import unnamed.MediaPickerSelectionHandler;
import unnamed.MediaUploadCoroutine;
import unnamed.MultiTypeAdapter;
import unnamed.PickerMediaItem;
import unnamed.PulseMediaPickerCallback;

/**
 * Gallery picker of the pulse studio: photos and videos of the device by album, with a filter
 * (all, photos, videos), single pick or multi-select, the camera and the dual camera. The result
 * carries "extra_media_uris", "extra_is_video" and "extra_duration_ms" (set by
 * MediaPickerClickListener2, MediaPickerSelectionHandler and PulseMediaPickerCallback).
 */
public final class PulseMediaPickerActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public ActivityPulseMediaPickerBinding binding;
    public MultiTypeAdapter adapter;
    /** Every loaded item, newest first; mediaByAlbum groups the same items by album. */
    public final ArrayList allMedia = new ArrayList();
    public final LinkedHashMap mediaByAlbum = new LinkedHashMap();
    /** The items the grid shows for the current album and filter. */
    public final ArrayList shownMedia = new ArrayList();
    /**
     * List.remove matches by equals, so tapping an equal item a second time removes it.
     */
    public final ArrayList selectedItems = new ArrayList();
    /**
     * Also gates the bottom bar: outside multi-select the bar stays hidden even when items are
     * selected.
     */
    public boolean multiSelectMode;
    public String selectedAlbum = "All";
    public String mediaFilter = "ALL";
    public Uri cameraUri;

    /** Takes a photo into cameraUri (PulseMediaPickerCallback kind 3). */
    public final ActivityResultLauncher pickMediaLauncher =
            registerForActivityResult(new ActivityResultContracts.TakePicture(), new PulseMediaPickerCallback(this, (byte) 3));
    /** Media permissions (kind 2). */
    public final ActivityResultLauncher permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PulseMediaPickerCallback(this, (byte) 2));
    /** The dual camera screen, whose result is handed straight back (kind 0). */
    public final ActivityResultLauncher cameraLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PulseMediaPickerCallback(this, (byte) 0));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPulseMediaPickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The field launchers above were registered during construction, before the activity
        // reaches STARTED, as the Activity Result API requires.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new PulseMediaPickerCallback(this, (byte) 1));

        // A tap picks (or toggles in multi-select); a long press starts multi-select.
        adapter = new MultiTypeAdapter(shownMedia, new MediaPickerSelectionHandler(this, (byte) 1), new MediaPickerSelectionHandler(this, (byte) 0));
        // The adapter holds shownMedia by reference, so refreshMediaList's in-place changes reach
        // it without a new adapter.
        binding.rvMediaGrid.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvMediaGrid.setAdapter(adapter);

        // Each control gets its own listener; the byte, 0 to 9, tells MediaPickerClickListener2
        // which action to run.
        binding.btnNext.setOnClickListener(new MediaPickerClickListener2(this, (byte) 0));
        binding.btnAlbumSelector.setOnClickListener(new MediaPickerClickListener2(this, (byte) 1));
        binding.tabAll.setOnClickListener(new MediaPickerClickListener2(this, (byte) 2));
        binding.tabPhotos.setOnClickListener(new MediaPickerClickListener2(this, (byte) 3));
        binding.tabVideos.setOnClickListener(new MediaPickerClickListener2(this, (byte) 4));
        binding.btnGrantPermission.setOnClickListener(new MediaPickerClickListener2(this, (byte) 5));
        binding.btnBack.setOnClickListener(new MediaPickerClickListener2(this, (byte) 6));
        binding.btnCamera.setOnClickListener(new MediaPickerClickListener2(this, (byte) 7));
        binding.btnDualCamera.setOnClickListener(new MediaPickerClickListener2(this, (byte) 8));
        binding.btnToggleMultiSelect.setOnClickListener(new MediaPickerClickListener2(this, (byte) 9));

        binding.tvSelectedAlbum.setText(selectedAlbum);
        // Sets the multi-select label and hides the selection bar before any media is loaded.
        updateSelectionUi();
        // With permission the grid loads at once; without it, the permission panel is shown while
        // the request runs.
        if (hasMediaPermission()) {
            binding.layoutPermission.setVisibility(View.GONE);
            loadMedia();
        } else {
            binding.layoutPermission.setVisibility(View.VISIBLE);
            requestMediaPermissions();
        }
    }

    private String[] mediaPermissions() {
        // From API 33 media access is split into image and video permissions; older releases use
        // external storage read.
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    private boolean hasMediaPermission() {
        for (String permission : mediaPermissions()) {
            // One granted permission is enough: on API 33, holding image access alone counts as
            // permitted.
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public final void requestMediaPermissions() {
        // The result arrives at PulseMediaPickerCallback kind 2.
        permissionLauncher.launch(mediaPermissions());
    }

    /** Queries the device media in the background (MediaUploadCoroutine kind 16, then populate). */
    public final void loadMedia() {
        // Shown before the background query starts, so the screen is not blank while it runs.
        binding.progressBar.setVisibility(View.VISIBLE);
        // Launched in the lifecycle scope, so the query is cancelled if the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaUploadCoroutine(this, null, (byte) 16));
    }

    /** Replaces the loaded media and album map, then redraws the grid (BackgroundTaskCoroutine kind 5). */
    public final void populate(List items, LinkedHashMap albums) {
        // invokeSuspend is called directly instead of being launched in a scope, so its body runs
        // synchronously on the calling thread.
        new BackgroundTaskCoroutine(this, (ArrayList) items, albums, null, (byte) 5).invokeSuspend(Unit.INSTANCE);
    }

    public final void setMediaFilter(String filter) {
        mediaFilter = filter;
        // The selected album is kept; only the type changes.
        refreshMediaList();
    }

    /** Shows the items of the selected album that pass the photo/video filter. */
    public final void refreshMediaList() {
        // An album name that is not a key of mediaByAlbum falls back to all items.
        List source = "All".equals(selectedAlbum) || !mediaByAlbum.containsKey(selectedAlbum)
                ? allMedia : (List) mediaByAlbum.get(selectedAlbum);
        shownMedia.clear();
        for (Object item : source) {
            boolean isVideo = ((PickerMediaItem) item).isVideo;
            // For PHOTOS the test is false == isVideo, which keeps photos; for VIDEOS it keeps
            // videos. Any value other than ALL or VIDEOS also keeps only photos. With 5 photos and
            // 2 videos, ALL shows 7, PHOTOS 5 and VIDEOS 2.
            if ("ALL".equals(mediaFilter) || ("VIDEOS".equals(mediaFilter) == isVideo)) {
                shownMedia.add(item);
            }
        }
        // The active tab is drawn at full opacity and the others at half; a value outside the
        // three known ones dims all three.
        binding.tabAll.setAlpha("ALL".equals(mediaFilter) ? 1f : 0.5f);
        binding.tabPhotos.setAlpha("PHOTOS".equals(mediaFilter) ? 1f : 0.5f);
        binding.tabVideos.setAlpha("VIDEOS".equals(mediaFilter) ? 1f : 0.5f);
        binding.layoutEmpty.setVisibility(shownMedia.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /** Adds or removes one item from the multi-selection. */
    public final void toggleSelection(Object item) {
        // remove returns false when the item is absent, so one call either removes the item or
        // adds it.
        if (!selectedItems.remove(item)) {
            selectedItems.add(item);
        }
        // The adapter's list is refilled in place, which keeps the reference the adapter reads.
        ArrayList adapterSelection = (ArrayList) adapter.selectedItems;
        adapterSelection.clear();
        adapterSelection.addAll(selectedItems);
        adapter.notifyDataSetChanged();
        updateSelectionBar();
    }

    public final void updateSelectionUi() {
        updateMultiSelectToggle();
        updateSelectionBar();
    }

    public final void updateMultiSelectToggle() {
        binding.tvMultiSelectLabel.setText(multiSelectMode ? "Multi-select on" : "Select multiple");
        binding.ivMultiSelectIcon.setAlpha(multiSelectMode ? 1f : 0.5f);
    }

    /** The bottom bar shows while something is selected in multi-select mode. */
    public final void updateSelectionBar() {
        boolean show = multiSelectMode && !selectedItems.isEmpty();
        binding.layoutBottomSelectionBar.setVisibility(show ? View.VISIBLE : View.GONE);
        // The count is updated even while the bar is hidden, so it is current when the bar
        // appears.
        binding.tvSelectedCount.setText(selectedItems.size() + " selected");
    }
}
