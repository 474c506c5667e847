/*
 * Shows the device's photos and videos in a three-column grid, narrows them by album and by type,
 * and lets the user select up to maxBatchSize of them for MediaStagerActivity. onCreate reads the
 * tier and recipient extras, registers the result launchers and wires the controls. loadMediaItems
 * then checks the media permissions and starts a background load, whose results reach the grid
 * through onMediaLoaded and applyFilter. mediaItems, albums, filteredMedia and selectedMedia are
 * state shared with the adapter and the callback objects, so each change to them is followed by
 * notifyDataSetChanged. The selection is copied when the stager opens, so later taps do not alter
 * the batch already sent.
 */
package com.melroza.gc365.ui.activities;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import androidx.appcompat.widget.PopupMenu;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;

import com.melroza.gc365.databinding.ActivityMediaPickerBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.ActivityBackgroundTask;
import unnamed.BaseActivity;
import unnamed.MediaPickerCallbacks;
import unnamed.MediaUploadCoroutine;
import unnamed.MixedContentAdapter;
import unnamed.PickerMediaItem;
import unnamed.SquadCallFetcher;

/**
 * Gallery picker of the chat: a grid of the device's photos and videos (a camera tile first),
 * filtered by album and type. Picked items go through MediaStagerActivity; its confirmed result is
 * handed back to the caller unchanged. Extras: "EXTRA_IS_VIP", "EXTRA_MAX_BATCH_MEDIA",
 * "EXTRA_RECIPIENT_NAME".
 */
public final class MediaPickerActivity extends BaseActivity {
    public static final int DEFAULT_ZERO = 0;

    public ActivityMediaPickerBinding binding;
    public MixedContentAdapter adapter;

    /** Every device item, newest first; allMedia is the same list. */
    public final ArrayList<PickerMediaItem> mediaItems = new ArrayList<>();
    /**
     * An alias, not a copy: adding to or clearing either name changes both.
     */
    public final ArrayList<PickerMediaItem> allMedia = mediaItems;
    /**
     * The list the grid shows; applyFilter rebuilds it from mediaItems or from one album list on
     * every filter or album change.
     */
    public final ArrayList<PickerMediaItem> filteredMedia = new ArrayList<>();
    /**
     * Insertion order is the order in which the items are passed to the stager.
     */
    public final ArrayList<PickerMediaItem> selectedMedia = new ArrayList<>();
    /**
     * Maps an album name to its items; LinkedHashMap keeps insertion order, which is the order the
     * album menu lists them in.
     */
    public final LinkedHashMap<String, ArrayList<PickerMediaItem>> albums = new LinkedHashMap<>();

    /** "All" or an album name. */
    public String selectedAlbum = "All";
    /** "ALL", "PHOTOS" or "VIDEOS". */
    public String mediaFilter = "ALL";
    public String recipientName = "";
    public boolean isVip;
    /**
     * Starting limit, replaced by the "EXTRA_MAX_BATCH_MEDIA" extra when the caller provides it.
     */
    public int maxBatchSize = 10;
    /** Target of a pending camera capture. */
    public Uri mediaUri;

    public ActivityResultLauncher<Intent> stagerLauncher;
    public ActivityResultLauncher<Uri> cameraPermissionLauncher;
    public ActivityResultLauncher<Intent> dualCameraLauncher;
    public ActivityResultLauncher<String[]> permissionsLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMediaPickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs before the launchers and views exist; when the caller omits the batch extra, the
        // current maxBatchSize of 10 is passed as the default.
        updateTierLimits(getIntent().getBooleanExtra("EXTRA_IS_VIP", false), getIntent().getIntExtra("EXTRA_MAX_BATCH_MEDIA", maxBatchSize));
        String name = getIntent().getStringExtra("EXTRA_RECIPIENT_NAME");
        recipientName = name != null ? name : "";

        // All four launchers are registered inside onCreate, before the activity reaches STARTED,
        // as the Activity Result API requires; the byte tells each callback object which result it
        // handles.
        stagerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MediaPickerCallbacks(this, (byte) 2));
        cameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), new MediaPickerCallbacks(this, (byte) 3));
        dualCameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MediaPickerCallbacks(this, (byte) 4));
        permissionsLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new MediaPickerCallbacks(this, (byte) 1));

        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new MediaPickerCallbacks(this, (byte) 0));
        adapter = new MixedContentAdapter(this, (byte) 4);
        // The adapter is set here, before loadMediaItems runs, because applyFilter calls
        // notifyDataSetChanged on it.
        binding.rvMediaGrid.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvMediaGrid.setAdapter(adapter);

        binding.btnBackMediaPicker.setOnClickListener(v -> finish());
        binding.chipAllMedia.setOnClickListener(v -> setMediaFilter("ALL"));
        binding.chipPhotos.setOnClickListener(v -> setMediaFilter("PHOTOS"));
        binding.chipVideos.setOnClickListener(v -> setMediaFilter("VIDEOS"));
        binding.layoutAlbumDropdown.setOnClickListener(this::showAlbumMenu);
        binding.btnDualCameraPicker.setOnClickListener(v -> dualCameraLauncher.launch(new Intent(this, DualCameraCaptureActivity.class)));
        // A copy of the selection is passed, so later toggles cannot change the list being staged.
        binding.fabForwardSelected.setOnClickListener(v -> openStager(new ArrayList<>(selectedMedia)));
        binding.tvAlbumName.setText(selectedAlbum);

        // Nothing is selected at start, so this hides the forward button and the badge.
        updateSelectionUi();
        // Must run after permissionsLauncher is registered, because it may launch it.
        loadMediaItems();
        // The server's tier limits replace the ones the chat handed over.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (kotlin.jvm.functions.Function2) (scope, cont) -> new ActivityBackgroundTask((byte) 2, this).run((kotlin.coroutines.Continuation) cont));
    }

    /** The batch limit of the user's tier; VIP users have none. */
    public final void updateTierLimits(boolean vip, int limit) {
        SquadCallFetcher.INSTANCE.applyVipLimit(this, vip, limit);
    }

    /** Asks for the media permissions; the result handler reloads whatever was granted. */
    public final void loadMediaItems() {
        // From API 33 storage access is split into image and video permissions; older releases use
        // the single external storage read permission.
        String[] permissions = Build.VERSION.SDK_INT >= 33
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        boolean granted = true;
        for (String permission : permissions) {
            // Every permission must be granted: on API 33, holding image access without video
            // access counts as not granted and triggers a request.
            granted &= checkSelfPermission(permission) == android.content.pm.PackageManager.PERMISSION_GRANTED;
        }
        // If the request cannot be made, because there is no launcher or the activity is
        // finishing, the code falls through and starts the load anyway.
        if (!granted && permissionsLauncher != null && !isFinishing()) {
            permissionsLauncher.launch(permissions);
            return;
        }
        // Launched in the lifecycle scope, so the load is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaUploadCoroutine(this, null, (byte) 10));
    }

    /** Reads images and videos from MediaStore, newest first. Runs off the main thread. */
    public final List<PickerMediaItem> queryDeviceMedia() {
        ArrayList<PickerMediaItem> items = new ArrayList<>();
        // The Files collection holds both images and videos, so one query sorted by date
        // interleaves them.
        Uri collection = MediaStore.Files.getContentUri("external");
        // The cursor reads below use positions 0 to 6 of this array; reordering it or inserting a
        // column breaks them.
        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Video.VideoColumns.DURATION,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME};
        // Limits rows to images and videos; other files in the collection are skipped.
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + " IN ("
                + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + "," + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + ")";
        // try-with-resources closes the cursor on every path, including the early return and the
        // caught exception.
        try (Cursor cursor = getContentResolver().query(collection, projection, selection, null,
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC")) {
            // query may return null, for example when the provider is unavailable; the result is
            // then an empty list.
            if (cursor == null) {
                return items;
            }
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                boolean isVideo = cursor.getInt(4) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
                // Each uri uses the collection for its own type: a video row with id 42 gets 42
                // appended to the video collection uri, and an image row with id 42 gets it
                // appended to the image collection uri.
                Uri base = isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String bucket = cursor.getString(6);
                // Duration is forced to 0 for images and a missing bucket name becomes an empty
                // string, so neither field is ever null.
                items.add(new PickerMediaItem(id, ContentUris.withAppendedId(base, id), cursor.getString(1),
                        cursor.getString(2), cursor.getLong(3), isVideo ? cursor.getLong(5) : 0L,
                        bucket != null ? bucket : "", isVideo));
            }
        } catch (RuntimeException ignored) {
            // A provider without some column or a revoked permission leaves the grid empty.
        }
        return items;
    }

    /**
     * Filters the new items with the album and type already chosen, so both survive a reload.
     */
    public final void onMediaLoaded() {
        applyFilter();
    }

    public final void setMediaFilter(String filter) {
        mediaFilter = filter;
        // Exactly one chip is selected for the three known values; any other string deselects all
        // three, and applyFilter then shows every type.
        binding.chipAllMedia.setSelected("ALL".equals(filter));
        binding.chipPhotos.setSelected("PHOTOS".equals(filter));
        binding.chipVideos.setSelected("VIDEOS".equals(filter));
        applyFilter();
    }

    /** Rebuilds filteredMedia from the album and the type filter. */
    public final void applyFilter() {
        // An album name that is not a key of albums falls back to all items instead of leaving the
        // grid empty.
        List<PickerMediaItem> source = "All".equals(selectedAlbum) || !albums.containsKey(selectedAlbum)
                ? mediaItems : albums.get(selectedAlbum);
        filteredMedia.clear();
        for (PickerMediaItem item : source) {
            // PHOTOS drops videos and VIDEOS drops photos; ALL skips nothing. With 5 photos and 2
            // videos the grid shows 5, 2 or 7 items.
            if ("PHOTOS".equals(mediaFilter) && item.isVideo || "VIDEOS".equals(mediaFilter) && !item.isVideo) {
                continue;
            }
            filteredMedia.add(item);
        }
        adapter.notifyDataSetChanged();
        // The empty label depends only on filteredMedia, so it is correct for any album and filter
        // combination.
        binding.tvEmptyMedia.setVisibility(filteredMedia.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showAlbumMenu(View anchor) {
        PopupMenu menu = new PopupMenu(this, anchor);
        // The titles carry counts, such as "All Media (120)", and the albums follow in insertion
        // order.
        menu.getMenu().add("All Media (" + mediaItems.size() + ")");
        for (Map.Entry<String, ArrayList<PickerMediaItem>> album : albums.entrySet()) {
            menu.getMenu().add(album.getKey() + " (" + album.getValue().size() + ")");
        }
        menu.setOnMenuItemClickListener(new MediaPickerCallbacks(this, (byte) 0));
        menu.show();
    }

    /** Selects or deselects one item; the batch size limits how many can be selected. */
    public final void toggleSelection(PickerMediaItem item) {
        // Matching by id or by uri means an equal item from a newer query still finds and removes
        // the earlier entry.
        int index = -1;
        for (int i = 0; i < selectedMedia.size(); i++) {
            PickerMediaItem each = selectedMedia.get(i);
            if (each.id == item.id || each.uri.equals(item.uri)) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            selectedMedia.remove(index);
        } else if (selectedMedia.size() >= maxBatchSize) {
            android.widget.Toast.makeText(this, "You can pick up to " + maxBatchSize + " items at a time", android.widget.Toast.LENGTH_SHORT).show();
            return;
        } else {
            selectedMedia.add(item);
        }
        // Reached only when the selection changed; the limit path returns before it.
        adapter.notifyDataSetChanged();
        updateSelectionUi();
    }

    public final void updateSelectionUi() {
        int count = selectedMedia.size();
        // Hidden at zero, so the button never forwards an empty batch.
        binding.fabForwardSelected.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        binding.tvForwardCount.setText(String.valueOf(count));
        TextView badge = binding.tvSelectedCountBadge;
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        badge.setText(formatSelectionLabel(count));
    }

    /** "3 / 10 selected"; VIP users have no visible limit. */
    public final String formatSelectionLabel(int count) {
        // For a VIP user, a count of 3 gives "3 selected".
        return isVip ? count + " selected" : count + " / " + maxBatchSize + " selected";
    }

    /** Opens the stager with the given items; its confirmed result closes this picker. */
    public final void openStager(List<PickerMediaItem> items) {
        // An empty list returns without launching the stager.
        if (items.isEmpty()) {
            return;
        }
        // uris and types are parallel lists: index i of each describes the same item.
        ArrayList<String> uris = new ArrayList<>();
        ArrayList<String> types = new ArrayList<>();
        for (PickerMediaItem item : items) {
            uris.add(item.uri.toString());
            types.add(item.isVideo ? "video" : "image");
        }
        Intent intent = new Intent(this, MediaStagerActivity.class);
        intent.putStringArrayListExtra("EXTRA_MEDIA_URIS", uris);
        intent.putStringArrayListExtra("EXTRA_MEDIA_TYPES", types);
        // Only the tier flag and the recipient name are forwarded; maxBatchSize is not.
        intent.putExtra("EXTRA_IS_VIP", isVip);
        intent.putExtra("EXTRA_RECIPIENT_NAME", recipientName);
        stagerLauncher.launch(intent);
    }
}
