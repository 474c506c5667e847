/*
 * Shows a two-column grid of the chat messages passed in as JSON, under a header that counts them
 * and names the chat. onCreate parses the messages and closes the screen if none arrive. It then
 * wires the header, the selection bar, the back handler and two coroutines, and scrolls to the
 * requested item. A tap can open a full-screen viewer built from the same list. Selection state
 * lives in selectionMode and selectedPositions: enterSelectionMode starts it, toggleSelection
 * edits it, and exitSelectionMode clears it. resolveLocalMediaPath and saveToMediaStore find a
 * local copy of a message's media and copy a file into the shared gallery.
 */
package com.melroza.gc365.ui.activities;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melroza.gc365.R;
import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.databinding.ActivityGroupedAlbumBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import unnamed.BitmapCache;
import unnamed.GroupedAlbumCollector;
import unnamed.ChatMessageListType;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import com.google.gson.Gson;
import unnamed.MixedContentAdapter;
import kotlin.io.ByteStreamsKt;
import kotlin.collections.EmptyList;
import unnamed.FileDownloadManager;
import kotlin.collections.EmptyList;
import unnamed.ObserverRegistry2;
import unnamed.GroupedAlbumActionListener;
import unnamed.DownloadAllAction;
import unnamed.BaseActivity;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import unnamed.AppSystemKt;
import unnamed.ToolbarUtils;

public final class GroupedAlbumActivity extends BaseActivity {

    public ActivityGroupedAlbumBinding binding;
    /**
     * Starts empty so the size and empty checks work before the intent is parsed; it is replaced
     * only when Gson returns a non-null list.
     */
    public List<ChatMessage> messages = EmptyList.INSTANCE;
    public String senderName = "Media";

    // For selection mode
    public boolean selectionMode = false;
    /**
     * Adapter positions of the chosen items, kept in the order they were picked, each at most
     * once; it is emptied whenever selection mode is entered or left.
     */
    public final LinkedHashSet<Integer> selectedPositions = new LinkedHashSet<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme mode is read and applied before super.onCreate and inflation, so it takes
        // effect before any view of this screen is built.
        SharedPreferences prefs = getSharedPreferences("GlobalChatPrefs", Context.MODE_PRIVATE);
        int themeMode = prefs.getInt("theme_mode", 0);
        AppSystemKt.applyThemeMode(themeMode);

        super.onCreate(savedInstanceState);
        binding = ActivityGroupedAlbumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ToolbarUtils.setupToolbar(this, binding.toolbar);

        binding.rootGroupedAlbum.setBackgroundColor(ContextCompat.getColor(this, R.color.chat_chat_bg));
        binding.headerDivider.setBackgroundColor(ContextCompat.getColor(this, R.color.chat_divider));

        senderName = getIntent().getStringExtra("EXTRA_CHAT_TITLE");
        // A missing title falls back to the same default the field starts with.
        if (senderName == null) senderName = "Media";

        String messagesJson = getIntent().getStringExtra("EXTRA_ALBUM_MESSAGES_JSON");
        // Blank or absent JSON leaves messages empty, which the next check turns into an immediate
        // finish.
        if (messagesJson != null && !StringsKt.isBlank(messagesJson)) {
            Type type = new ChatMessageListType().getType();
            List<ChatMessage> parsed = new Gson().fromJson(messagesJson, type);
            if (parsed != null) messages = parsed;
        }

        if (messages.isEmpty()) {
            // With nothing to show the activity closes, and the return skips all view setup below.
            finish();
            return;
        }

        updateHeader();

        // Setup selection action bar
        binding.btnSelectionClose.setOnClickListener(new GroupedAlbumActionListener(this, (byte) 1));
        binding.btnActionShare.setOnClickListener(new GroupedAlbumActionListener(this, (byte) 2));
        binding.btnActionForward.setOnClickListener(new GroupedAlbumActionListener(this, (byte) 3));
        binding.btnActionSave.setOnClickListener(new GroupedAlbumActionListener(this, (byte) 4));
        binding.btnActionDelete.setOnClickListener(new GroupedAlbumActionListener(this, (byte) 5));

        binding.rvAlbum.setLayoutManager(new GridLayoutManager(this, 2));
        MixedContentAdapter adapter = new MixedContentAdapter(this);
        binding.rvAlbum.setAdapter(adapter);

        getOnBackPressedDispatcher().addCallback(this, new ObserverRegistry2(this, (byte) 6));

        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GroupedAlbumCollector(this, null, (byte) 0));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GroupedAlbumCollector(this, null, (byte) 1));

        int initialIndex = getIntent().getIntExtra("EXTRA_INITIAL_INDEX", 0);
        if (initialIndex > 0 && initialIndex < messages.size()) {
            // Deferred with post so the scroll runs once the grid has an adapter and has been laid
            // out. Index 0 is skipped because the grid already starts there. With 5 messages,
            // index 3 scrolls and index 5 is ignored.
            binding.rvAlbum.post(() -> {
                binding.rvAlbum.scrollToPosition(initialIndex);
            });
        }
    }

    public final void updateHeader() {
        binding.toolbar.setNavigationOnClickListener(new GroupedAlbumActionListener(this, (byte) 0));
        int count = messages.size();
        // One message gives "1 Photo/Video"; four give "4 Photos and Videos".
        binding.toolbar.setTitle(count == 1 ? "1 Photo/Video" : count + " Photos and Videos");
        binding.toolbar.setSubtitle(senderName);

        // Hides the download-all button when there is nothing to download.
        if (messages.isEmpty()) {
            binding.btnDownloadAll.setVisibility(View.GONE);
            return;
        }

        boolean show = false;
        Iterator<ChatMessage> it = messages.iterator();
        while (it.hasNext()) {
            ChatMessage msg = it.next();
            // The path checked is the video path for videos and the image path otherwise, with the
            // file path as the fallback when that is null.
            String content = msg.isVideoMessage() ? msg.getVideoPath() : msg.getImagePath();
            if (content == null) content = msg.getFilePath();
            // The loop stops at the first message not yet on the device, because one such message
            // is enough to show the button.
            if (!FileDownloadManager.isDownloaded(this, content, msg.getFileName())) {
                show = true;
                break;
            }
        }

        if (show) {
            binding.btnDownloadAll.setVisibility(View.VISIBLE);
            // Reset each time the header is rebuilt, so the button starts from its idle state when
            // shown again.
            binding.btnDownloadAll.resetState();
            binding.btnDownloadAll.setOnActionClickListener(new DownloadAllAction(this, (byte) 0));
        } else {
            binding.btnDownloadAll.setVisibility(View.GONE);
        }
    }

    public final void enterSelectionMode(int position) {
        selectionMode = true;
        // Clearing first means the long-pressed item is the only one selected, even if stale
        // positions remained.
        selectedPositions.clear();
        selectedPositions.add(position);
        updateSelectionCount();
        binding.layoutSelectionBar.setVisibility(View.VISIBLE);
        binding.toolbar.setVisibility(View.INVISIBLE);
        if (binding.rvAlbum.getAdapter() != null) {
            // Every cell is redrawn because selection mode changes how all of them look, not just
            // the picked one.
            binding.rvAlbum.getAdapter().notifyDataSetChanged();
        }
    }

    public final void exitSelectionMode() {
        selectionMode = false;
        selectedPositions.clear();
        binding.layoutSelectionBar.setVisibility(View.GONE);
        binding.toolbar.setVisibility(View.VISIBLE);
        if (binding.rvAlbum.getAdapter() != null) {
            binding.rvAlbum.getAdapter().notifyDataSetChanged();
        }
    }

    public final void toggleSelection(int position) {
        if (selectedPositions.contains(position)) {
            // The int is boxed here, so this removes the value from the set, not an element at an
            // index.
            selectedPositions.remove(position);
        } else {
            selectedPositions.add(position);
        }
        if (selectedPositions.isEmpty()) {
            // Removing the last selected item leaves selection mode entirely, rather than showing
            // "0 selected".
            exitSelectionMode();
        } else {
            updateSelectionCount();
            if (binding.rvAlbum.getAdapter() != null) {
                // Only the toggled cell is redrawn, since the mode itself did not change.
                binding.rvAlbum.getAdapter().notifyItemChanged(position);
            }
        }
    }

    public final void updateSelectionCount() {
        int count = selectedPositions.size();
        binding.tvSelectionCount.setText(count == 1 ? "1 selected" : count + " selected");
    }

    public final void openMediaViewer(int pos, View view) {
        ArrayList<String> urlList = new ArrayList<>();
        ArrayList<String> typeList = new ArrayList<>();
        ArrayList<String> captionList = new ArrayList<>();

        // The three lists are filled in step, one entry per message, so index pos points to the
        // same message in each of them.
        Iterator<ChatMessage> it = messages.iterator();
        while (it.hasNext()) {
            ChatMessage msg = it.next();
            String path = msg.getLocalUri();
            if (path == null) path = msg.getImagePath();
            if (path == null) path = msg.getVideoThumbnail();
            if (path == null) path = msg.getVideoPath();
            if (path == null) path = msg.getFilePath();
            // An empty string keeps the lists the same length when a message has no usable path.
            if (path == null) path = "";
            urlList.add(path);
            typeList.add(msg.isVideoMessage() ? "video" : "image");
            // A null message text becomes "" so the captions line up with the URLs.
            captionList.add(msg.getMessage() != null ? msg.getMessage() : "");
        }

        Intent intent = new Intent(this, MediaViewerActivity.class);
        intent.putStringArrayListExtra("EXTRA_MEDIA_URLS", urlList);
        intent.putStringArrayListExtra("EXTRA_MEDIA_TYPES", typeList);
        intent.putStringArrayListExtra("EXTRA_CAPTIONS", captionList);
        intent.putExtra("EXTRA_INITIAL_INDEX", pos);
        intent.putExtra("EXTRA_SENDER_NAME", senderName);
        // The full message list goes along as JSON as well, in the same format this screen reads
        // in onCreate.
        intent.putExtra("EXTRA_ALBUM_MESSAGES_JSON", new Gson().toJson(messages));

        // The origin bounds are sent only when the tapped view has been measured; otherwise the
        // viewer gets no origin extras.
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            intent.putExtra("EXTRA_ORIGIN_X", location[0]);
            intent.putExtra("EXTRA_ORIGIN_Y", location[1]);
            intent.putExtra("EXTRA_ORIGIN_WIDTH", view.getWidth());
            intent.putExtra("EXTRA_ORIGIN_HEIGHT", view.getHeight());
        }
        startActivity(intent);
    }

    public final int dpToPx(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    // Prefers the message's own local URI, then a cached copy, then a previously downloaded file.
    public final String resolveLocalMediaPath(ChatMessage message) {
        String remotePath;
        if (message.isVideoMessage()) {
            // For videos the thumbnail is tried before the video itself, so the lookup key matches
            // the image shown in the grid.
            remotePath = message.getVideoThumbnail();
            if (remotePath == null) remotePath = message.getVideoPath();
            if (remotePath == null) remotePath = message.getFilePath();
        } else {
            remotePath = message.getImagePath();
        }

        String localUri = message.getLocalUri();
        String cachedPath = null;
        if (localUri != null && !StringsKt.isBlank(localUri)
                && (localUri.startsWith("content://") || new File(localUri).exists())) {
            cachedPath = localUri;
        }

        if (cachedPath == null && remotePath != null && !StringsKt.isBlank(remotePath)) {
            String path = BitmapCache.INSTANCE.getCachedPath(remotePath);
            // A cache entry counts only if its file is still present, since the cache can name a
            // file that has since been deleted.
            if (path != null && !StringsKt.isBlank(path) && new File(path).exists()) {
                cachedPath = path;
            }
        }

        if (cachedPath == null && remotePath != null && !StringsKt.isBlank(remotePath)) {
            String url = ApiClient.INSTANCE.getFullMediaUrl(remotePath);
            File f = null;
            if (url != null && !StringsKt.isBlank(url)) {
                f = FileDownloadManager.findLocalFile(this, url, remotePath);
            }
            if (f != null && f.exists()) {
                // A downloaded file is returned as soon as it is found. If none of the three
                // lookups succeeds, the method returns null.
                return f.getAbsolutePath();
            }
        }
        return cachedPath;
    }

    public final void saveToMediaStore(File file, boolean isVideo) {
        try {
            ContentValues values = new ContentValues();
            String ext = isVideo ? ".mp4" : ".jpg";
            String type = isVideo ? "video/mp4" : "image/jpeg";
            // The current time in milliseconds keeps names apart across separate saves.
            String name = "GlobalChat_" + System.currentTimeMillis() + ext;
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            values.put(MediaStore.MediaColumns.MIME_TYPE, type);

            String subdir = isVideo ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES;
            String relPath = subdir + "/GlobalChat365";
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, relPath);
            // IS_PENDING set to 1 keeps the new entry hidden from other apps until the copy below
            // finishes.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);

            Uri collection = isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Uri item = getContentResolver().insert(collection, values);

            if (item != null) {
                // If the insert returns null, nothing is written and no error is raised.
                OutputStream os = getContentResolver().openOutputStream(item);
                if (os != null) {
                    try (OutputStream out = os; FileInputStream fis = new FileInputStream(file)) {
                        // Copies the file in 8192-byte chunks; the try-with-resources closes both
                        // streams even if the copy throws.
                        ByteStreamsKt.copyTo(fis, out, 8192);
                    }
                }
                values.clear();
                // Clearing the pending flag publishes the finished item in the gallery.
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                getContentResolver().update(item, values, null, null);
                MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
            }
        } catch (Throwable th) {
            // Any failure, checked or not, is rethrown unchanged without being wrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as-is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(th)".
        throw (T) thrown;
    }
}
