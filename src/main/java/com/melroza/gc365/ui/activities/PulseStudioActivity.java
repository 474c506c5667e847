/*
 * Hosts a studio screen that gathers picked media into one reel of either all photos or all
 * videos, capped at 10 videos or 25 photos, and lets the user preview, trim, style and post it.
 * URIs arrive from the launch intent or from the picker launchers and enter mediaItems through
 * setMediaList or addMedia; each change then refreshes the thumbnail adapter, reel visibility,
 * post button and preview. The trim fields on the activity describe the video on screen, and
 * saveTrimState copies them back into the selected item. onCreate must set binding, repository and
 * thumbnailAdapter before any setter or list method runs, because all of them read those fields.
 * copyToCache and trimVideoToFile prepare files in the app cache, the second by copying compressed
 * samples without re-encoding.
 */
package com.melroza.gc365.ui.activities;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.melroza.gc365.R;
import com.melroza.gc365.api.PulseMusicTrack;
import com.melroza.gc365.databinding.ActivityPulseStudioBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActionCoroutine;
import unnamed.PulseStudioCallback;
import kotlinx.coroutines.Dispatchers;
import unnamed.ObserverRegistry2;
import unnamed.BaseActivity;
import kotlin.jvm.functions.Function0;
import unnamed.ChatRepository;
import unnamed.ChatThemes;
import unnamed.PulseStudioClickListener;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import kotlinx.coroutines.Job;
import androidx.lifecycle.LifecycleOwnerKt;
import unnamed.FullScreenThemePalette;
import kotlin.Pair;
import unnamed.InsetsControllerHolder;
import unnamed.AppSystemKt;
import unnamed.MediaUploadCoroutine;
import unnamed.MixedContentAdapter;
import unnamed.ErrorNotifier;
import unnamed.NoticeTask;
import unnamed.PulseStudioItem;
import unnamed.StringFormatter;
import kotlinx.coroutines.BuildersKt;
import unnamed.ToastType;
import unnamed.VideoPreparedListener;
import androidx.core.view.WindowCompat;
import androidx.core.view.ViewCompat;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/** Editor for a reel of photo-only or video-only items before posting them as Pulses. */
public final class PulseStudioActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;
    public static final int ZERO_VALUE = 0;

    /**
     * Created in onCreate. It supplies the premium flag, the VIP theme name, the allowed expiry
     * list and the preferences used by the setters and by getMaxDurationMs, so none of those may
     * run before it exists.
     */
    public ChatRepository repository;
    public ActivityPulseStudioBinding binding;

    /**
     * Assigned in onCreate before setMediaList can run. The list methods call notifyDataSetChanged
     * on it after every change to mediaItems.
     */
    public MixedContentAdapter thumbnailAdapter;
    
    /**
     * Every item in this list has the same isVideo value as the first one. The size stays at or
     * below 10 for videos and 25 for photos, because both adding paths stop at the cap.
     */
    public final ArrayList<PulseStudioItem> mediaItems = new ArrayList<>();

    /**
     * Index into mediaItems for the item on screen. setMediaList resets it to 0. updatePreview
     * treats an out-of-range value as no selection, and saveTrimState ignores such a value.
     */
    public int selectedIndex = 0;
    /**
     * Stored as a byte. Every pill value from 12 to 72 fits below the byte maximum of 127.
     */
    public byte expiryHours = 24;
    /**
     * setQuality compares this value with "720p". Any other string selects the second quality
     * button.
     */
    public String quality = "720p";
    /**
     * Trim bounds and total length, in milliseconds, of the video currently previewed. A
     * durationMs of 0 means the length is unknown, and updateTrimViews then pins both handles at x
     * 0.
     */
    public long trimStartMs = 0L;

    public long trimEndMs = 0L;

    public long durationMs = 0L;
    public PulseMusicTrack selectedMusic = null;
    /**
     * Read by confirmDiscard to decide whether the discard dialog is shown without checking the
     * items.
     */
    public boolean saved = false;

    /**
     * At most one preview job is kept. updatePreview cancels the previous job before starting a
     * new one, and onDestroy cancels whatever is left.
     */
    @Nullable public Job previewJob;

    public boolean muted = false;
    /**
     * Cleared when a photo is previewed, so no player reference outlives the video it belonged to.
     */
    @Nullable public MediaPlayer mediaPlayer;

    public final ActivityResultLauncher mediaPickerLauncher;

    public final ActivityResultLauncher musicPickerLauncher;

    public PulseStudioActivity() {
        // Both launchers are registered while the activity is constructed, before it is started,
        // as the activity result API requires. They share one callback class and are told apart
        // only by the byte argument.
        mediaPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PulseStudioCallback(this, (byte) 1));
        musicPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PulseStudioCallback(this, (byte) 2));
    }

    /**
     * Converts the trim times into pixel offsets as fractions of the track width. Example:
     * durationMs 60000, start 15000, end 45000 and width 400 give startX 100 and endX 300, so the
     * range view is 200 px wide at x 100.
     */
    public static final void updateTrimViews(PulseStudioActivity activity, float width) {
        long durationMs = activity.durationMs;

        // The guard avoids dividing by a zero or negative duration and places both positions at 0
        // instead.
        float startX = durationMs <= 0 ? 0f : ((float) activity.trimStartMs / durationMs) * width;
        float endX = durationMs <= 0 ? 0f : ((float) activity.trimEndMs / durationMs) * width;

        ActivityPulseStudioBinding binding = activity.binding;
        binding.ivTrimStart.setTranslationX(startX);
        // The end handle's width is subtracted so its right edge, not its left, sits on endX.
        binding.ivTrimEnd.setTranslationX(endX - binding.ivTrimEnd.getWidth());

        ViewGroup.LayoutParams params = binding.viewSelectedRange.getLayoutParams();
        
        int calculatedWidth = (int) (endX - startX);
        // A minimum of 10 px keeps the range visible when the handles meet. For example, endX
        // minus startX of 4 still yields a width of 10.
        params.width = calculatedWidth < 10 ? 10 : calculatedWidth;
        binding.viewSelectedRange.setLayoutParams(params);
        binding.viewSelectedRange.setTranslationX(startX);

        // The label is recomputed after the views, so text and handles show the same trim state.
        activity.updateTrimDurationLabel();
    }

    /**
     * Replaces the whole reel. The list is cleared first, so an empty input leaves mediaItems
     * empty and returns at once.
     */
    public final void setMediaList(@NonNull List<Uri> uris) {

        mediaItems.clear();
        if (uris.isEmpty()) {
            return;
        }

        // The first URI fixes the kind for the batch. A null MIME type becomes an empty string, so
        // only a ".mp4" ending, matched case-insensitively after lowercasing, can then mark the
        // item as a video.
        Uri firstUri = uris.get(0);
        String firstMime = getContentResolver().getType(firstUri);
        if (firstMime == null) firstMime = "";
        boolean firstIsVideo = firstMime.startsWith("video") || firstUri.toString().toLowerCase().endsWith(".mp4");

        // Example: 12 picked videos keep the first 10, while 12 photos are all kept under the
        // limit of 25.
        int maxLimit = firstIsVideo ? 10 : 25;
        int mismatchCount = 0;
        for (Uri uri : uris) {
            String mime = getContentResolver().getType(uri);
            if (mime == null) mime = "";
            boolean isVideo = mime.startsWith("video") || uri.toString().toLowerCase().endsWith(".mp4");

            // Items of the other kind are counted and skipped, so they never use up space under
            // the cap.
            if (isVideo != firstIsVideo) {
                mismatchCount++;
                continue;
            }
            // The loop stops at the cap, so mismatches after that point are neither examined nor
            // counted in mismatchCount.
            if (mediaItems.size() >= maxLimit) {
                break;
            }
            mediaItems.add(new PulseStudioItem(uri, uri, isVideo)); // initial previewUri is same as rawUri
        }

        // While the activity is alive, the notice goes through NoticeTask on the UI thread.
        // Otherwise a plain toast on the application context is tried, and any exception from it
        // is swallowed.
        if (mismatchCount > 0) {
            if (!isFinishing() && !isDestroyed()) {
                runOnUiThread(new NoticeTask(this, "Cannot mix photos and videos. Only matching items were kept.",
                        ToastType.WARNING, 2400L, (byte) 0));
            } else {
                try {
                    Toast.makeText(getApplicationContext(), "Cannot mix photos and videos. Only matching items were kept.",
                            Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {}
            }
        }
        // The selection is reset before the refresh calls because updatePreview, which runs last,
        // reads selectedIndex to choose what to show.
        selectedIndex = 0;
        thumbnailAdapter.notifyDataSetChanged();
        updateReelVisibility();
        updatePostButtonText();
        updatePreview();
    }

    /**
     * Appends to an existing reel. When the reel is empty, the call goes to setMediaList instead,
     * so the new batch decides the kind and the selection is reset.
     */
    public final void addMedia(@NonNull List<Uri> uris) {

        if (mediaItems.isEmpty()) {
            setMediaList(uris);
            return;
        }

        // Existing media types
        boolean currentListIsVideo = mediaItems.get(0).isVideo;
        // Counts feed the two notices: badRejected for skipped items of the wrong kind and added
        // for the success message.
        int added = 0;
        int badRejected = 0;

        for (Uri uri : uris) {
            String mime = getContentResolver().getType(uri);
            if (mime == null) mime = "";
            boolean isVideo = mime.startsWith("video") || uri.toString().toLowerCase().endsWith(".mp4");

            if (isVideo != currentListIsVideo) {
                badRejected++;
                continue;
            }

            int maxLimit = currentListIsVideo ? 10 : 25;
            // The cap applies to the total list size. Example: with 8 videos already present and 5
            // picked, 2 are added and the loop then stops.
            if (mediaItems.size() >= maxLimit) {
                break;
            }

            mediaItems.add(new PulseStudioItem(
                    uri, uri, isVideo
            ));
            added++;
        }

        if (badRejected > 0) {
            String msg = currentListIsVideo
                    ? "Cannot mix photos with videos. Only videos were added."
                    : "Cannot mix videos with photos. Only photos were added.";
            if (!isFinishing() && !isDestroyed()) {
                runOnUiThread(new NoticeTask(this, msg, ToastType.WARNING, 2400L, (byte) 0));
            } else {
                try {
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {}
            }
        }

        // Refreshes happen only when something was added. Appended items do not shift existing
        // indices, so selectedIndex and the preview stay as they were.
        if (added > 0) {
            thumbnailAdapter.notifyDataSetChanged();
            updateReelVisibility();
            updatePostButtonText();
            // Example: added 1 gives "Added 1 item" and added 3 gives "Added 3 items".
            String msg = "Added " + added + " item" + (added > 1 ? "s" : "");
            if (!isFinishing() && !isDestroyed()) {
                runOnUiThread(new NoticeTask(this, msg, ToastType.INFO, 2400L, (byte) 0));
            } else {
                try {
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {}
            }
        }
    }

    /**
     * Validates and applies an expiry, then restyles the six pills. A free user asking for an hour
     * value missing from the repository's allowed list gets a warning, and expiryHours stays
     * unchanged.
     */
    public final void setExpiryHours(int hours) {

        boolean vip = repository.isPremium();
        List<Integer> allowed = repository.getPulseAllowedExpiries();
        if (!vip && !allowed.contains(hours)) {
            // joinToString uses separator ", ", empty prefix and postfix, and no item limit,
            // adding "h" to each value. Example: allowed [12, 24] and hours 36 give "36h expiry is
            // a VIP feature! Free tier allows: 12h, 24h".
            String msg = hours + "h expiry is a VIP feature! Free tier allows: "
                    + CollectionsKt.joinToString((Iterable) allowed, ", ", "", "", -1, "...", (kotlin.jvm.functions.Function1<Object, CharSequence>) hoursValue -> hoursValue + "h");
            if (!isFinishing() && !isDestroyed()) {
                runOnUiThread(new NoticeTask(this, msg, ToastType.WARNING, 2400L, (byte) 0));
                return;
            }
            // This fallback runs only when the activity is finishing or destroyed. Both branches
            // of the rejection return before the state changes.
            try {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            } catch (Exception ignored) {}

            return;
        }

        expiryHours = (byte) hours;
        String vipTheme = repository.getVipTheme();
        // A theme counts as customized when it is non-blank and neither "classic" nor "default" in
        // any case. Unselected pills then use the theme's panel background instead of the stock
        // secondary drawable.
        boolean customized = !(StringsKt.isBlank(vipTheme) || vipTheme.equalsIgnoreCase("classic") || vipTheme.equalsIgnoreCase("default"));
        int highlightColor = ChatThemes.getHighlightColor(this, vipTheme);
        int unselectedColor = ContextCompat.getColor(this, R.color.nothing_text_secondary);

        // Each pill is matched by its hour value. A premium user can store an hour value outside
        // these six, and then no pill is highlighted.
        List<Pair> pills = CollectionsKt.listOf(new Pair[]{
                new Pair(binding.btnExpiry12h, 12),
                new Pair(binding.btnExpiry24h, 24),
                new Pair(binding.btnExpiry36h, 36),
                new Pair(binding.btnExpiry48h, 48),
                new Pair(binding.btnExpiry60h, 60),
                new Pair(binding.btnExpiry72h, 72)
        });

        for (Pair pill : pills) {
            TextView btn = (TextView) pill.getFirst();
            boolean isSelected = hours == ((Number) pill.getSecond()).intValue();
            if (isSelected) {
                btn.setBackground(ChatThemes.createGradientBackground(this, vipTheme, 12f));
            } else if (customized) {
                btn.setBackground(ChatThemes.createPanelBackground(this, vipTheme, 12f));
            } else {
                btn.setBackgroundResource(R.drawable.bg_btn_secondary);
            }
            // The selected pill gets the theme highlight color in bold, and the others get the
            // secondary text color in normal weight.
            btn.setTextColor(isSelected ? highlightColor : unselectedColor);
            btn.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    /**
     * Stores the quality string and restyles the two buttons, with no premium check. The value
     * "720p" highlights btnQuality960p, and any other string highlights btnQuality1080p.
     */
    public final void setQuality(String selected) {
        quality = selected;
        String vipTheme = repository.getVipTheme();
        boolean customized = !(StringsKt.isBlank(vipTheme) || vipTheme.equalsIgnoreCase("classic") || vipTheme.equalsIgnoreCase("default"));
        int highlightColor = ChatThemes.getHighlightColor(this, vipTheme);
        int unselectedColor = ContextCompat.getColor(this, R.color.nothing_text_secondary);

        boolean is720p = selected.equals("720p");

        if (is720p) {
            binding.btnQuality960p.setBackground(ChatThemes.createGradientBackground(this, vipTheme, 12f));
            binding.btnQuality1080p.setBackground(customized ?
                    ChatThemes.createPanelBackground(this, vipTheme, 12f) :
                    ContextCompat.getDrawable(this, R.drawable.bg_btn_secondary));
        } else {
            binding.btnQuality960p.setBackground(customized ?
                    ChatThemes.createPanelBackground(this, vipTheme, 12f) :
                    ContextCompat.getDrawable(this, R.drawable.bg_btn_secondary));
            binding.btnQuality1080p.setBackground(ChatThemes.createGradientBackground(this, vipTheme, 12f));
        }
        binding.btnQuality960p.setTextColor(is720p ? highlightColor : unselectedColor);
        binding.btnQuality1080p.setTextColor(is720p ? unselectedColor : highlightColor);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout draw behind the system bars. The bar insets then go to the listener
        // registered on the root view below.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        
        // Instantiate, host, and bind window insets handling
        binding = ActivityPulseStudioBinding.inflate(getLayoutInflater());
        // The binding has to be inflated and attached before any other step here touches a view.
        setContentView(binding.getRoot());

        // Dark status bar icons in day mode, light ones in night mode
        Window window = getWindow();
        getWindow().getDecorView();
        InsetsControllerHolder controllerHolder = new InsetsControllerHolder(window.getInsetsController());
        controllerHolder.window = window;
        // Masks uiMode with the platform's night-mode bits, where 0x30 is the mask and 32 means
        // night.
        boolean nightMode = (getResources().getConfiguration().uiMode & 0x30) == 32;
        WindowInsetsController controller = (WindowInsetsController) controllerHolder.controller;
        Window holderWindow = (Window) controllerHolder.window;
        if (!nightMode) {
            if (holderWindow != null) {
                View decorView = holderWindow.getDecorView();
                // Outside night mode, two mechanisms request dark status bar icons: the legacy
                // light-status-bar visibility flag 0x2000 and the controller's light-status-bar
                // appearance bit 8. The night branch clears both.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x2000);
            }
            controller.setSystemBarsAppearance(8, 8);
        } else {
            if (holderWindow != null) {
                View decorView = holderWindow.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~0x2000);
            }
            controller.setSystemBarsAppearance(0, 8);
        }
        // A fully transparent status bar shows the header background, which is drawn edge to edge,
        // behind it.
        getWindow().setStatusBarColor(0);

        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new PulseStudioCallback(this, (byte) 0));

        repository = new ChatRepository(this);

        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaUploadCoroutine(this, null, (byte) 18));

        // Setup caption max limit filter
        int maxChars = repository.prefs.getInt("pulse_text_max_chars", repository.isPremium() ? 400 : 200);
        
        // The length filter cuts off typed or pasted text beyond maxChars instead of rejecting it.
        binding.etPulseCaption.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxChars)});

        // Setup thumbnails recycler view
        binding.rvMediaThumbnails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter must exist before the intent handling at the end of onCreate, because
        // setMediaList calls notifyDataSetChanged on it.
        thumbnailAdapter = new MixedContentAdapter(this, (byte) 5);
        binding.rvMediaThumbnails.setAdapter(thumbnailAdapter);

        // Every control is wired to the same listener class, and each action is told apart only by
        // the byte argument passed with this activity.
        binding.btnAddMoreMedia.setOnClickListener(new PulseStudioClickListener(this, (byte) 14));

        // Back buttons, controls setup
        binding.btnBack.setOnClickListener(new PulseStudioClickListener(this, (byte) 15));
        binding.btnPickMedia.setOnClickListener(new PulseStudioClickListener(this, (byte) 4));
        binding.btnDualCameraPulse.setOnClickListener(new PulseStudioClickListener(this, (byte) 6));
        binding.layoutPickPrompt.setOnClickListener(new PulseStudioClickListener(this, (byte) 7));

        // Expiry binding
        binding.btnExpiry12h.setOnClickListener(new PulseStudioClickListener(this, (byte) 8));
        binding.btnExpiry24h.setOnClickListener(new PulseStudioClickListener(this, (byte) 9));
        binding.btnExpiry36h.setOnClickListener(new PulseStudioClickListener(this, (byte) 10));
        binding.btnExpiry48h.setOnClickListener(new PulseStudioClickListener(this, (byte) 11));
        binding.btnExpiry60h.setOnClickListener(new PulseStudioClickListener(this, (byte) 12));
        binding.btnExpiry72h.setOnClickListener(new PulseStudioClickListener(this, (byte) 13));

        // Quality selection
        binding.btnQuality960p.setOnClickListener(new PulseStudioClickListener(this, (byte) 16));
        binding.btnQuality1080p.setOnClickListener(new PulseStudioClickListener(this, (byte) 17));

        // Music picker
        binding.btnStudioMusic.setOnClickListener(new PulseStudioClickListener(this, (byte) 18));

        binding.btnRemoveMusic.setOnClickListener(new PulseStudioClickListener(this, (byte) 19));

        binding.btnToggleVideoMute.setOnClickListener(new PulseStudioClickListener(this, (byte) 20));

        binding.btnPlayPause.setOnClickListener(new PulseStudioClickListener(this, (byte) 21));
        binding.videoPreview.setOnClickListener(new PulseStudioClickListener(this, (byte) 0));

        binding.btnSharePulse.setOnClickListener(new PulseStudioClickListener(this, (byte) 1));

        // Photo tools
        binding.btnCropPhoto.setOnClickListener(new PulseStudioClickListener(this, (byte) 2));
        binding.btnRotatePhoto.setOnClickListener(new PulseStudioClickListener(this, (byte) 3));
        binding.btnDrawPhoto.setOnClickListener(new PulseStudioClickListener(this, (byte) 5));

        // Setup appearance dynamically based on custom themes
        String chatTheme = repository.getVipTheme();
        FullScreenThemePalette themeColors = ChatThemes.createTheme(this, chatTheme);
        GradientDrawable gradientDrawable = themeColors.headerBackground;
        int titleTextColor = ChatThemes.getTextColor(this, chatTheme);
        int accentHighlightColor = ChatThemes.getHighlightColor(this, chatTheme);
        // The accent tint for the icons below is built from the theme's text color, not from its
        // highlight color.
        ColorStateList accentTintList = ColorStateList.valueOf(titleTextColor);

        AppSystemKt.applyHeaderBackground(this, gradientDrawable, themeColors.statusBarColor);

        binding.topBar.setBackground(gradientDrawable);
        binding.tvStudioTitle.setTextColor(themeColors.headerTextColor);
        ColorStateList whiteTint = ColorStateList.valueOf(themeColors.headerIconTint);
        binding.btnBack.setImageTintList(whiteTint);
        binding.btnStudioMusic.setImageTintList(whiteTint);
        binding.btnDualCameraPulse.setImageTintList(whiteTint);
        binding.btnPickMedia.setImageTintList(whiteTint);
        
        binding.ivPickPromptIcon.setImageTintList(accentTintList);
        binding.ivAddMoreMediaIcon.setImageTintList(accentTintList);
        binding.ivSelectedMusicIcon.setImageTintList(accentTintList);
        
        binding.tvHeaderTrimmer.setTextColor(titleTextColor);
        binding.tvHeaderAutoDelete.setTextColor(titleTextColor);
        binding.tvHeaderStreamQuality.setTextColor(titleTextColor);
        binding.tvUploadPercent.setTextColor(titleTextColor);
        
        binding.btnSharePulse.setBackground(ChatThemes.createGradientBackground(this, chatTheme, 22f));
        binding.tvSharePulse.setTextColor(accentHighlightColor);
        binding.pbPostingPulse.setIndeterminateTintList(ColorStateList.valueOf(accentHighlightColor));
        binding.etPulseCaption.setBackground(ChatThemes.createSearchBackground(this, chatTheme));

        // Defaults are applied through the setters so the pills and quality buttons receive their
        // themed styles. These calls need binding and repository, which is why they come this
        // late. If 24 is missing from a free user's allowed list, the warning appears and the
        // pills stay unstyled, while the field keeps its initial 24.
        setExpiryHours(24);
        setQuality("720p");

        // Register modern back gesture listener
        getOnBackPressedDispatcher().addCallback(this, new ObserverRegistry2(this, (byte) 9));

        // Check initial intents
        List<Uri> initialUris = getIntent().getParcelableArrayListExtra("extra_media_uris");
        Uri initialUri = getIntent().getData();

        if (initialUris != null && !initialUris.isEmpty()) {
            setMediaList(initialUris);
        } else if (initialUri != null) {
            setMediaList(CollectionsKt.listOf(initialUri));
        } else {
            // Automatically start the built-in picker if no content was provided
            mediaPickerLauncher.launch(new Intent(this, PulseMediaPickerActivity.class));
        }
    }

    @Override
    public final void onDestroy() {
        // Cancels the pending preview job and stops video playback so neither outlives the screen.
        super.onDestroy();
        Job job = previewJob;
        if (job != null) job.cancel(null);
        binding.videoPreview.stopPlayback();
    }

    /**
     * The play button is shown only while the video is paused, so tapping the preview toggles
     * between the two states.
     */
    public final void togglePlayback() {
        if (binding.videoPreview.isPlaying()) {
            binding.videoPreview.pause();
            binding.btnPlayPause.setVisibility(View.VISIBLE);
        } else {
            binding.videoPreview.start();
            binding.btnPlayPause.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the screen's trim fields into the selected item, and only for videos. The bounds
     * check makes the call a no-op on an empty reel or a stale index.
     */
    public final void saveTrimState() {
        if (selectedIndex < 0 || selectedIndex >= mediaItems.size()) return;
        PulseStudioItem selected = mediaItems.get(selectedIndex);
        if (selected.isVideo) {
            selected.trimStartMs = trimStartMs;
            selected.trimEndMs = trimEndMs;
            selected.durationMs = durationMs;
        }
    }

    public final void updatePreview() {
        // getOrNull returns null for any index outside the list, including an empty reel, and that
        // case shows the pick prompt with every editing panel hidden.
        PulseStudioItem selected = (PulseStudioItem) CollectionsKt.getOrNull(mediaItems, selectedIndex);
        if (selected == null) {
            binding.layoutPickPrompt.setVisibility(View.VISIBLE);
            binding.mediaContainer.setVisibility(View.GONE);
            binding.layoutPhotoTools.setVisibility(View.GONE);
            binding.layoutTrimmer.setVisibility(View.GONE);
            binding.layoutQuality.setVisibility(View.GONE);
            return;
        } else {
            binding.layoutPickPrompt.setVisibility(View.GONE);
            binding.mediaContainer.setVisibility(View.VISIBLE);
        }

        boolean isVideo = selected.isVideo;

        Job previousJob = previewJob;
        if (isVideo) {
            // The previous job is cancelled before a new one replaces it, so jobs from earlier
            // selections cannot keep running.
            if (previousJob != null) previousJob.cancel(null);

            // Hide photo tools
            binding.layoutPhotoTools.setVisibility(View.GONE);
            binding.ivPhotoPreview.setVisibility(View.GONE);

            // Switch to video mode
            binding.videoPreview.setVisibility(View.VISIBLE);
            binding.layoutTrimmer.setVisibility(View.VISIBLE);
            binding.layoutQuality.setVisibility(View.VISIBLE);
            binding.btnToggleVideoMute.setVisibility(View.VISIBLE);
            binding.btnToggleVideoMute.setImageResource(muted ? R.drawable.ic_mute : R.drawable.ic_unmute);

            // Playback uses the item's rawUri, the picked source, as the video address.
            binding.videoPreview.setVideoURI(selected.rawUri);
            
            // The prepared listener receives the selected item, so the work done once the video is
            // ready applies to that item.
            binding.videoPreview.setOnPreparedListener(new VideoPreparedListener(this, selected, (byte) 1));

            // Background job for the selected video
            previewJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionCoroutine(this, null, (byte) 18));
        } else {
            if (previousJob != null) previousJob.cancel(null);
            mediaPlayer = null;
            binding.btnToggleVideoMute.setVisibility(View.GONE);

            // Switch to photo mode
            binding.videoPreview.stopPlayback();
            binding.videoPreview.setVisibility(View.GONE);
            binding.btnPlayPause.setVisibility(View.GONE);

            binding.layoutTrimmer.setVisibility(View.GONE);
            binding.layoutQuality.setVisibility(View.GONE);

            binding.layoutPhotoTools.setVisibility(View.VISIBLE);
            binding.ivPhotoPreview.setVisibility(View.VISIBLE);

            // Glide ties the image load to this activity's lifecycle.
            Glide.with(this)
                    .load(selected.rawUri)
                    .into(binding.ivPhotoPreview);
        }
    }

    public final void updateTrimDurationLabel() {
        // Cap the diff at 1s minimum to prevent '0s' label
        long diffSeconds = Math.max(1L, (trimEndMs - trimStartMs) / 1000L);
        int minsCur = (int) (diffSeconds / 60);
        int secsCur = (int) (diffSeconds % 60);

        // Example: a 600 s limit gives maxSec 600, which is shown as 10:00.
        long maxMs = getMaxDurationMs();
        long maxSec = maxMs / 1000L;
        int minsMax = (int) (maxSec / 60);
        int secsMax = (int) (maxSec % 60);

        binding.tvTrimDuration.setText(String.format("%02d:%02d / %02d:%02d max", minsCur, secsCur, minsMax, secsMax));
    }

    public final long getMaxDurationMs() {
        // The preference is in seconds. Its default is 0 for premium users and 600 for free users,
        // so a premium user without a stored value falls through to 300000 ms, and a free user
        // gets 600000 ms.
        int maxSec = repository.prefs.getInt("video_duration", repository.isPremium() ? 0 : 600);
        return maxSec > 0 ? ((long) maxSec * 1000L) : 300000L; // Default 5 minute fallback
    }

    public final void updatePostButtonText() {
        int count = mediaItems.size();
        // More than one item shows the counted label built by the formatter. Zero or one item
        // shows the singular label.
        binding.tvSharePulse.setText(count > 1 ? StringFormatter.concatWithInt(count, "Post ", " Pulses") : "Post Pulse");
    }

    public final void updateReelVisibility() {
        binding.layoutMediaReelContainer.setVisibility(mediaItems.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Runs the action at once only when nothing is saved and no item is marked edited. Every other
     * case goes through the confirmation dialog, which receives the action to run if the user
     * confirms.
     */
    public final void confirmDiscard(@NonNull Function0 action) {
        if (!saved) {
            boolean dirty = false;
            if (mediaItems != null) {
                for (PulseStudioItem item : mediaItems) {
                    if (item.edited) {
                        dirty = true;
                        break;
                    }
                }
            }
            if (dirty) {
                ErrorNotifier.showConfirmationDialog(this, "Discard changes?", "Your changes will be lost.", "Discard", "Keep Editing", R.drawable.ic_warning_amber, true, action);

                return;
            }
            action.invoke();
            return;
        }
        ErrorNotifier.showConfirmationDialog(this, "Discard changes?", "Your changes will be lost.", "Discard", "Keep Editing", R.drawable.ic_warning_amber, true, action);
    }

    /**
     * Copies the content behind sourceUri into the cache directory under fileName, replacing any
     * existing file with that name. If the resolver returns no stream, nothing is written and the
     * returned File may not exist.
     */
    public final File copyToCache(Uri sourceUri, String fileName) throws IOException {
        File targetFile = new File(getCacheDir(), fileName);
        InputStream inputStream = getContentResolver().openInputStream(sourceUri);
        if (inputStream != null) {
            // Try-with-resources closes both streams even when the 8192-byte buffered copy throws,
            // and the IOException then reaches the caller.
            try (InputStream in = inputStream; FileOutputStream out = new FileOutputStream(targetFile)) {
                kotlin.io.ByteStreamsKt.copyTo(in, out, 8192);
            }
        }
        return targetFile;
    }

    /**
     * Cuts a time range by remuxing compressed audio and video samples into an MP4 without
     * decoding them. It returns true only after the muxer finishes. Any exception, including one
     * from opening the source, produces false.
     */
    public final boolean trimVideoToFile(Uri sourceUri, long startMs, long endMs, File targetFile) {
        MediaMuxer muxer = null;
        MediaExtractor extractor = null;
        try {
            extractor = new MediaExtractor();
            extractor.setDataSource(this, sourceUri, null);
            
            int trackCount = extractor.getTrackCount();
            muxer = new MediaMuxer(targetFile.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            
            // Maps source track indices to muxer track indices. Only audio and video tracks are
            // selected, so other tracks are neither read nor written.
            Map<Integer, Integer> indexMap = new HashMap<>(trackCount);
            int maxInputSize = -1;
            
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    int dstIndex = muxer.addTrack(format);
                    indexMap.put(i, dstIndex);
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        // The sample buffer must hold the largest sample of any selected track, so
                        // the maximum declared input size is kept.
                        maxInputSize = Math.max(maxInputSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                }
            }
            
            if (maxInputSize < 0) maxInputSize = 1024 * 1024; // 1MB buffer fallback
            
            // MediaMuxer accepts no new tracks after start, so every track is added in the loop
            // above first.
            muxer.start();
            
            long startUs = startMs * 1000L;
            long endUs = endMs * 1000L;
            
            // Seeking to the closest sync sample lets the output begin on a keyframe. The first
            // sample can therefore be somewhat before or after startUs.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
            
            ByteBuffer buffer = ByteBuffer.allocate(maxInputSize);
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            // Samples are read in the extractor's interleaved order until none remain or one lies
            // past endUs. Their timestamps are written unchanged, so a trim starting at 2000 ms
            // keeps sample times near 2,000,000 µs.
            while (true) {
                bufferInfo.offset = 0;
                bufferInfo.size = extractor.readSampleData(buffer, 0);
                if (bufferInfo.size < 0) break;
                bufferInfo.presentationTimeUs = extractor.getSampleTime();
                // A single sample past the end stops every track, since the tracks share this one
                // read loop.
                if (bufferInfo.presentationTimeUs > endUs) break;
                bufferInfo.flags = extractor.getSampleFlags();
                Integer dstTrack = indexMap.get(extractor.getSampleTrackIndex());
                if (dstTrack != null) {
                    muxer.writeSampleData(dstTrack, buffer, bufferInfo);
                }
                extractor.advance();
            }
            // Finalizing the file must succeed before the trim counts as done.
            muxer.stop();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            // stop is tried again here for the failure path, and any exception from it is
            // swallowed. release then frees the native muxer resources in every case.
            if (muxer != null) {
                try {
                    muxer.stop();
                } catch (Exception ignored) {}
                try {
                    muxer.release();
                } catch (Exception ignored) {}
            }
            // The extractor is released last, after the muxer has been stopped and released, and
            // any error from the release is ignored.
            if (extractor != null) {
                try {
                    extractor.release();
                } catch (Exception ignored) {}
            }
        }
    }

}
