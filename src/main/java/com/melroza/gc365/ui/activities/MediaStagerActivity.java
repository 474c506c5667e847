/*
 * Shows the media items named in the launching intent in a pager, with a horizontal thumbnail
 * strip when there are two or more, plus an optional caption and recipient tag. onCreate turns the
 * URI and type extras into MediaItem3 entries in mediaItems, then attaches the adapters, the page
 * change callback and one click listener per button. The pager adapter, the page change callback
 * and every click listener receive the activity itself, so the public fields here (mediaItems,
 * currentIndex, quality, qualityMode, hdDisabled, isVip, isSending) are state they can read.
 * updateHdBadge turns currentIndex and the quality fields into the HD badge text and button
 * background. It reads binding, so it can run only after onCreate.
 */
package com.melroza.gc365.ui.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.R;
import com.melroza.gc365.databinding.ActivityMediaStagerBinding;

import java.util.ArrayList;
import java.util.Locale;
import java.util.WeakHashMap;

import unnamed.BaseActivity;
import unnamed.MediaItem3;
import unnamed.MediaStagerClickListener;
import unnamed.PageChangeCallback;
import unnamed.StagerMediaAdapter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.WindowInsetsListener2;
import kotlin.text.StringsKt;

public final class MediaStagerActivity extends BaseActivity {

    public static final int INITIAL_FLAGS;

    /**
     * Holds MediaItem3 entries in intent order, one per URI; onCreate fills it once, before either
     * adapter is created, and updateHdBadge indexes into it with currentIndex.
     */
    public final ArrayList mediaItems = new ArrayList();
    /**
     * Position of the item in focus; it starts at 0, and updateHdBadge bounds-checks it against
     * mediaItems, so a negative or stale value falls back to the non-video badge text instead of
     * throwing.
     */
    public int currentIndex;
    /**
     * Set in onCreate to true if either the EXTRA_IS_VIP intent extra or the is_vip flag in
     * GlobalChatPrefs is true.
     */
    public boolean isVip;
    public boolean isSending;
    public boolean hdDisabled;
    /**
     * Quality label for video items: updateHdBadge upper-cases it for the badge (720p shows as
     * 720P) and treats 1080p and original as the high settings.
     */
    public String quality = "720p";
    /**
     * Mode label used for non-video items; only the value original is tested, and any other value
     * reads as STD.
     */
    public String qualityMode = "standard";

    public StagerMediaAdapter pagerAdapter;
    public StagerMediaAdapter thumbsAdapter;
    public ActivityMediaStagerBinding binding;

    static {
        INITIAL_FLAGS = 0;
    }

    /**
     * Refreshes the badge text and the HD button background from currentIndex, quality,
     * qualityMode and hdDisabled; every binding read goes through the lateinit check, which throws
     * UninitializedPropertyAccessException if onCreate has not yet assigned binding.
     */
    public final void updateHdBadge() {
        ArrayList items = this.mediaItems;
        int size = items.size();
        int index = this.currentIndex;
        // A video at a valid index shows the quality label; an image, an empty list or an
        // out-of-range index all take the else branch.
        if (index >= 0 && index < size && ((MediaItem3) items.get(index)).isVideo) {
            ActivityMediaStagerBinding videoBinding = this.binding;
            if (videoBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            TextView badgeText = videoBinding.tvHdBadgeText;
            // Locale.ROOT keeps the upper-casing the same whatever the device language.
            String label = this.quality.toUpperCase(Locale.ROOT);
            badgeText.setText(label);
        } else {
            ActivityMediaStagerBinding imageBinding = this.binding;
            if (imageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // For non-video items only qualityMode matters: with the default standard this shows
            // STD.
            imageBinding.tvHdBadgeText.setText(Intrinsics.areEqual(this.qualityMode, "original") ? "HD ?" : "STD");
        }

        // The plain drawable is used only when hdDisabled is false, quality is neither 1080p nor
        // original and qualityMode is not original; every other combination falls through to the
        // active drawable. With the defaults (720p, standard, false) the plain drawable is chosen.
        if (!this.hdDisabled && !Intrinsics.areEqual(this.quality, "1080p") && !Intrinsics.areEqual(this.quality, "original")
                && !Intrinsics.areEqual(this.qualityMode, "original")) {
            ActivityMediaStagerBinding plainBinding = this.binding;
            if (plainBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            plainBinding.btnHdQuality.setBackgroundResource(R.drawable.bg_hd_btn);
            // Returning here keeps the active background below from replacing the plain one.
            return;
        }

        ActivityMediaStagerBinding activeBinding = this.binding;
        if (activeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        activeBinding.btnHdQuality.setBackgroundResource(R.drawable.bg_hd_btn_active);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding is inflated and stored first because every later step reads it through the
        // lateinit check.
        ActivityMediaStagerBinding inflated = ActivityMediaStagerBinding.inflate(this.getLayoutInflater());
        this.binding = inflated;
        this.setContentView(inflated.getRoot());
        // MEASURED_STATE_MASK (0xff000000) used as a colour makes both system bars opaque black.
        this.getWindow().setStatusBarColor(ViewCompat.MEASURED_STATE_MASK);
        this.getWindow().setNavigationBarColor(ViewCompat.MEASURED_STATE_MASK);

        // Clear the light status bar appearance
        Window statusWindow = this.getWindow();
        this.getWindow().getDecorView();
        WindowInsetsController statusInsets = statusWindow.getInsetsController();
        Window statusControllerWindow = statusWindow;
        if (statusControllerWindow != null) {
            View statusDecor = statusControllerWindow.getDecorView();
            // ANDing with -8193, the complement of 8192, clears that one legacy system UI flag and
            // keeps the rest; the setSystemBarsAppearance call below passes appearance 0 under
            // mask 8, which clears only the bits in that mask.
            statusDecor.setSystemUiVisibility(statusDecor.getSystemUiVisibility() & -8193);
        }

        statusInsets.setSystemBarsAppearance(0, 8);

        // Clear the light navigation bar appearance
        Window navigationWindow = this.getWindow();
        this.getWindow().getDecorView();
        WindowInsetsController navigationInsets = navigationWindow.getInsetsController();
        Window navigationControllerWindow = navigationWindow;
        if (navigationControllerWindow != null) {
            View navigationDecor = navigationControllerWindow.getDecorView();
            // Same pattern for the navigation bar: -17 is the complement of 16, so one flag is
            // cleared, and the controller call below clears mask 16.
            navigationDecor.setSystemUiVisibility(navigationDecor.getSystemUiVisibility() & -17);
        }

        navigationInsets.setSystemBarsAppearance(0, 16);

        ActivityMediaStagerBinding stagerBinding = this.binding;
        if (stagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        RelativeLayout root = stagerBinding.getRoot();
        WindowInsetsListener2 insetsListener = new WindowInsetsListener2(this, (byte) 17);
        // Insets go to a WindowInsetsListener2 bound to this activity with tag 17;
        // requestApplyInsets then asks for a fresh dispatch so the listener sees the current
        // insets.
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
        stagerBinding = this.binding;
        if (stagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ViewCompat.requestApplyInsets(stagerBinding.getRoot());
        this.isVip = this.getIntent().getBooleanExtra("EXTRA_IS_VIP", false)
                || this.getSharedPreferences("GlobalChatPrefs", 0).getBoolean("is_vip", false);
        // Missing extras become empty lists, so the size checks below never read null.
        ArrayList<String> uris = this.getIntent().getStringArrayListExtra("EXTRA_MEDIA_URIS");
        if (uris == null) {
            uris = new ArrayList<>();
        }

        ArrayList<String> types = this.getIntent().getStringArrayListExtra("EXTRA_MEDIA_TYPES");
        if (types == null) {
            types = new ArrayList<>();
        }

        // With no URIs the activity finishes and returns before any adapter, callback or click
        // listener is set up.
        if (uris.isEmpty()) {
            this.finish();
            return;
        }

        int count = uris.size();
        for (int index = 0; index < count; ++index) {
            Uri uri = Uri.parse(uris.get(index));
            boolean isVideo;
            // Types are matched to URIs by position, case-insensitively, so VIDEO also counts; if
            // the types list is shorter, the extra items are images. Example: three URIs with
            // types [video] give video, image, image.
            if (index >= 0 && index < types.size()) {
                isVideo = StringsKt.equals(types.get(index), "video", true);
            } else {
                isVideo = false;
            }

            this.mediaItems.add(new MediaItem3(uri, isVideo));
        }

        String caption = this.getIntent().getStringExtra("EXTRA_CAPTION");
        // A blank or whitespace-only caption or recipient name is ignored, leaving the layout's
        // own text and visibility.
        if (caption != null && !StringsKt.isBlank(caption)) {
            stagerBinding = this.binding;
            if (stagerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            stagerBinding.etStagerCaption.setText(caption);
        }

        String recipientName = this.getIntent().getStringExtra("EXTRA_RECIPIENT_NAME");
        if (recipientName != null && !StringsKt.isBlank(recipientName)) {
            stagerBinding = this.binding;
            if (stagerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            stagerBinding.tvRecipientTag.setText("To: " + recipientName);
            stagerBinding = this.binding;
            if (stagerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // The recipient tag is made visible (0 is View.VISIBLE) only when a name was given.
            stagerBinding.tvRecipientTag.setVisibility(0);
        }

        // The pager adapter gets tag 0 and the thumbnail adapter tag 1, both built after
        // mediaItems is filled; the page change callback is registered only after the pager has
        // its adapter.
        StagerMediaAdapter pager = this.pagerAdapter = new StagerMediaAdapter(this, (byte) 0);
        stagerBinding = this.binding;
        if (stagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        stagerBinding.vpMediaPager.setAdapter(pager);
        stagerBinding = this.binding;
        if (stagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        stagerBinding.vpMediaPager.registerOnPageChangeCallback(new PageChangeCallback(this, (byte) 2));
        int itemCount = this.mediaItems.size();
        stagerBinding = this.binding;
        // The thumbnail strip shows only for two or more items; with one item it is hidden (8 is
        // View.GONE) and thumbsAdapter is never assigned, so it stays null.
        if (itemCount <= 1) {
            if (stagerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            stagerBinding.rvStagerThumbs.setVisibility(8);
        } else {
            if (stagerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            stagerBinding.rvStagerThumbs.setVisibility(0);
            this.thumbsAdapter = new StagerMediaAdapter(this, (byte) 1);
            stagerBinding = this.binding;
            if (stagerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Orientation 0 is horizontal, and false means items are not laid out in reverse.
            stagerBinding.rvStagerThumbs.setLayoutManager(new LinearLayoutManager(this, 0, false));
            stagerBinding = this.binding;
            if (stagerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            RecyclerView thumbs = stagerBinding.rvStagerThumbs;
            StagerMediaAdapter thumbsAdapter = this.thumbsAdapter;
            if (thumbsAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("thumbsAdapter");
                throw null;
            }

            thumbs.setAdapter(thumbsAdapter);
        }

        stagerBinding = this.binding;
        if (stagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Each of the seven buttons gets its own MediaStagerClickListener bound to this activity,
        // with tags 0 through 6 spread across them.
        stagerBinding.btnCloseStager.setOnClickListener(new MediaStagerClickListener(this, (byte) 3));
        stagerBinding = this.binding;
        if (stagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        stagerBinding.btnHdQuality.setOnClickListener(new MediaStagerClickListener(this, (byte) 4));
        stagerBinding = this.binding;
        if (stagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        stagerBinding.btnCropStager.setOnClickListener(new MediaStagerClickListener(this, (byte) 5));
        stagerBinding = this.binding;
        if (stagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        stagerBinding.btnRotateStager.setOnClickListener(new MediaStagerClickListener(this, (byte) 6));
        stagerBinding = this.binding;
        if (stagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        stagerBinding.btnStagerEmoji.setOnClickListener(new MediaStagerClickListener(this, (byte) 0));
        stagerBinding = this.binding;
        if (stagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        stagerBinding.btnStagerViewOnce.setOnClickListener(new MediaStagerClickListener(this, (byte) 1));
        stagerBinding = this.binding;
        if (stagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        stagerBinding.btnSendStager.setOnClickListener(new MediaStagerClickListener(this, (byte) 2));
    }
}
