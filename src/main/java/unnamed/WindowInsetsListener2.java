/*
 * Routes several Android and Tasks API callbacks through one object. The kind byte fixed at
 * construction decides how target is cast and which branch runs, so one class serves
 * pull-to-refresh, window-insets and task success/failure listeners for many screens. The insets
 * branches read system-bar, cutout, navigation and keyboard insets. They turn fixed dp offsets
 * into pixels with the display density and write the results into padding, margins or heights of
 * views reached through each screen's binding. The refresh branches call the target's reload
 * method, and the task branches pass results or exceptions to face-tracking code.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.media3.common.TrackGroup;
import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.ProgressiveDownloader;
import androidx.media3.exoplayer.scheduler.RequirementsWatcher;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Track;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.search.SearchBar;
import com.melroza.gc365.databinding.ActivityCallBinding;
import com.melroza.gc365.databinding.ActivityMediaStagerBinding;
import com.melroza.gc365.databinding.ActivityPulseViewerBinding;
import com.melroza.gc365.databinding.ActivityShareMediaPreviewBinding;
import com.melroza.gc365.databinding.ActivityShareTargetBinding;
import com.melroza.gc365.databinding.DialogCropPostPhotoBinding;
import com.melroza.gc365.databinding.DialogDrawingCanvasBinding;
import com.melroza.gc365.ui.activities.CallActivity;
import com.melroza.gc365.ui.activities.ChatActivity;
import com.melroza.gc365.ui.activities.MediaStagerActivity;
import com.melroza.gc365.ui.activities.NotificationsActivity;
import com.melroza.gc365.ui.activities.PostDetailActivity;
import com.melroza.gc365.ui.activities.PulseViewerActivity;
import com.melroza.gc365.ui.activities.SavedPostsActivity;
import com.melroza.gc365.ui.activities.ShareMediaPreviewActivity;
import com.melroza.gc365.ui.activities.ShareTargetActivity;
import com.melroza.gc365.ui.views.ScrollFadeMaskLayout;
import com.melroza.gc365.webrtc.FaceMeshTrackingManager;
import com.melroza.gc365.webrtc.FaceTrackingManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Shared callback object; {@code kind} selects which target type and action each callback applies to.
 */
public final class WindowInsetsListener2 implements OnApplyWindowInsetsListener, SwipeRefreshLayout.OnRefreshListener, OnSuccessListener, OnFailureListener {
    /**
     * Compared in every callback's switch. A value that no case matches falls to that callback's
     * default branch, so an unlisted kind still casts target to the default type and throws
     * ClassCastException if target is of another type.
     */
    public final byte kind;
    /**
     * The object each branch casts and acts on. Its required type depends on both kind and the
     * callback that fires: for example, kind 1 must be a CallActivity for insets, while onSuccess
     * casts to TrackingResultMapper for every kind.
     */
    public final Object target;

    /**
     * Both fields are final, so an instance's behaviour is fixed once built; each target and kind
     * pairing needs its own instance.
     */
    public WindowInsetsListener2(Object target, byte kind){ this.kind = kind; this.target = target; }

    /**
     * Kinds 2, 15, 18 and 19 each call their own target's reload method, and any other kind treats
     * target as a SavedPostsActivity. The true passed by three branches is forwarded as is; its
     * meaning belongs to the called methods.
     */
    @Override
    public void onRefresh() {
        final byte kind = this.kind; final Object tgt = target;
        switch (kind) { case 2: { final CallsFragment callsFragment = (CallsFragment)tgt;
                    final Context requireContext = callsFragment.requireContext();
                    // Calling getClass() throws NullPointerException right here if the context is
                    // null, before any preferences are read.
                    requireContext.getClass();
                    // Sets the boolean "drop" to false in the GlobalChatPrefs file, opened in mode
                    // 0 (private), before the call logs reload. apply() updates the in-memory
                    // preferences at once and writes to disk in the background, so any later
                    // in-process read already returns false.
                    requireContext.getSharedPreferences("GlobalChatPrefs", 0).edit().putBoolean("drop", false).apply();
                    callsFragment.loadCallLogs();
                    // The pull-to-refresh spinner is cleared as soon as loadCallLogs returns,
                    // within this same callback.
                    callsFragment.getBinding().swipeRefreshCalls.setRefreshing(false);
                    return; } case 15: { final ConfirmDialog confirmDialog = (ConfirmDialog)tgt;
                    confirmDialog.reload(true);
                    return; } case 18: { final NotificationsActivity notificationsActivity = (NotificationsActivity)tgt;
                    notificationsActivity.loadNotifications(true);
                    return; } case 19: { final PostDetailActivity postDetailActivity = (PostDetailActivity)tgt;
                    postDetailActivity.loadPost();
                    return; } default: { final SavedPostsActivity savedPostsActivity = (SavedPostsActivity)tgt;
                    savedPostsActivity.loadPosts(true);
                    return; } }
    }

    /**
     * Not part of any listener interface. It calls showFade(true) only while fadeShown is false,
     * so calls made while it is already true do nothing.
     */
    public void revealFadeMask() {
        final ScrollFadeMaskLayout scrollFadeMaskLayout = (ScrollFadeMaskLayout)target;
        if (!scrollFadeMaskLayout.fadeShown) {
            scrollFadeMaskLayout.showFade(true);
        }
    }

    /**
     * Each kind recomputes paddings, margins or heights from the current insets. A dp offset
     * becomes pixels by multiplying by density and truncating to int, e.g. 12dp at density 2.75 is
     * 33px. Every branch that completes returns the same insets object, so nothing is consumed.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insetsHolder) {
        final byte kind = this.kind; final Object tgt = target;
        switch (kind) { case 1: {
                final CallActivity callActivity = (CallActivity)tgt;
                final boolean active = CallActivity.callInProgress;
                // getClass() is used only as a null check and throws NullPointerException if view
                // is null; the other branches repeat the same check.
                view.getClass();
                // Mask 7 is status bars, navigation bars and caption bar together, the same set as
                // WindowInsetsCompat.Type.systemBars().
                final Insets systemBars = insetsHolder.getInsets(7);
                systemBars.getClass();
                final int bottomInset = systemBars.bottom;
                final float density = callActivity.getResources().getDisplayMetrics().density;
                final int topInset = systemBars.top;
                // The result is 12dp plus the larger of the top inset and 24dp. At density 2 with
                // no top inset this gives 24 + 48 = 72px, a 48px inset also gives 72px, and a
                // 100px inset gives 24 + 100 = 124px.
                final int topMargin = (int)(density * 12.0f) + Math.max(topInset, (int)(density * 2.0f * 12.0f));
                final ActivityCallBinding binding = callActivity.binding;
                // binding is checked before each read. A null binding throws
                // UninitializedPropertyAccessException, so this listener must only run after the
                // activity has assigned binding.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final ViewGroup.LayoutParams minimizeLayoutParams = binding.btnMinimizeCall.getLayoutParams();
                ViewGroup.MarginLayoutParams minimizeParams;
                // Layout params that are not MarginLayoutParams become null, and the margin update
                // for that view is skipped rather than failing.
                if (minimizeLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                    minimizeParams = (ViewGroup.MarginLayoutParams)minimizeLayoutParams;
                }
                else {
                    minimizeParams = null;
                }
                // The margin is written and setLayoutParams is called only when the value changed.
                // setLayoutParams requests a new layout on every call, and insets can be
                // dispatched many times.
                if (minimizeParams != null && minimizeParams.topMargin != topMargin) {
                    minimizeParams.topMargin = topMargin;
                    final ActivityCallBinding binding2 = callActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.btnMinimizeCall.setLayoutParams((ViewGroup.LayoutParams)minimizeParams);
                }
                final ActivityCallBinding binding3 = callActivity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final ViewGroup.LayoutParams videoLayoutParams = binding3.cardLocalVideo.getLayoutParams();
                ViewGroup.MarginLayoutParams videoParams;
                if (videoLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                    videoParams = (ViewGroup.MarginLayoutParams)videoLayoutParams;
                }
                else {
                    videoParams = null;
                }
                // The local video card gets the same top margin as the minimize button, with the
                // same change-only update.
                if (videoParams != null && videoParams.topMargin != topMargin) {
                    videoParams.topMargin = topMargin;
                    final ActivityCallBinding binding4 = callActivity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding4.cardLocalVideo.setLayoutParams((ViewGroup.LayoutParams)videoParams);
                }
                final ActivityCallBinding binding5 = callActivity.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final ViewGroup.LayoutParams overlayParams = binding5.topGradientOverlay.getLayoutParams();
                if (overlayParams != null) {
                    // The overlay height grows with the top inset: a 100px inset at density 2
                    // gives 100 + 160 = 260px. It is written on every dispatch without comparing
                    // the old value.
                    overlayParams.height = topInset + (int)(density * 80.0f);
                    final ActivityCallBinding binding6 = callActivity.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding6.topGradientOverlay.setLayoutParams(overlayParams);
                }
                final ActivityCallBinding binding7 = callActivity.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final View layoutBottomControls = binding7.layoutBottomControls;
                final int paddingLeft = layoutBottomControls.getPaddingLeft();
                // Only the top (a fixed 16dp) and bottom (bottom inset plus 20dp) paddings are
                // replaced. Left and right are read back, so their current values survive.
                final int paddingTop = (int)(density * 16.0f);
                final ActivityCallBinding binding8 = callActivity.binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                layoutBottomControls.setPadding(paddingLeft, paddingTop, binding8.layoutBottomControls.getPaddingRight(), bottomInset + (int)(density * 20.0f));
                final ActivityCallBinding binding9 = callActivity.binding;
                if (binding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final View layoutIncomingControls = binding9.layoutIncomingControls;
                final int incomingPaddingLeft = layoutIncomingControls.getPaddingLeft();
                final ActivityCallBinding binding10 = callActivity.binding;
                if (binding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Incoming-call controls get zero top padding and a bottom padding of bottom inset
                // plus 28dp, e.g. a 48px inset at density 3 gives 48 + 84 = 132px.
                layoutIncomingControls.setPadding(incomingPaddingLeft, 0, binding10.layoutIncomingControls.getPaddingRight(), bottomInset + (int)(density * 28.0f));
                break; } case 6: {
                final ChatDialog chatDialog = (ChatDialog)tgt;
                view.getClass();
                final WindowInsetsCompat impl = insetsHolder;
                // Mask 1 is status bars only and mask 2 is navigation bars only. The top toolbar
                // uses the first and the bottom action area uses the second.
                final Insets statusBars = impl.getInsets(1);
                statusBars.getClass();
                final Insets navigationBars = impl.getInsets(2);
                navigationBars.getClass();
                // The dialog's binding is cast to DialogDrawingCanvasBinding and re-read before
                // each use. If any read is null, control drops out of the nested ifs to the throw
                // below.
                final DialogDrawingCanvasBinding binding = (DialogDrawingCanvasBinding)chatDialog.binding;
                if (binding != null) {
                    final View topToolbar = binding.topToolbar;
                    final int paddingLeft = topToolbar.getPaddingLeft();
                    final int top = statusBars.top;
                    final float density = chatDialog.getContext().getResources().getDisplayMetrics().density;
                    final DialogDrawingCanvasBinding binding2 = (DialogDrawingCanvasBinding)chatDialog.binding;
                    if (binding2 != null) {
                        // Top padding is the status-bar top plus 8dp and bottom padding is a fixed
                        // 8dp; left and right keep their current values.
                        topToolbar.setPadding(paddingLeft, top + (int)(density * 8.0f), binding2.topToolbar.getPaddingRight(), (int)(chatDialog.getContext().getResources().getDisplayMetrics().density * 8.0f));
                        final DialogDrawingCanvasBinding binding3 = (DialogDrawingCanvasBinding)chatDialog.binding;
                        if (binding3 != null) {
                            final View bottomActionArea = binding3.bottomActionArea;
                            final int bottomPaddingLeft = bottomActionArea.getPaddingLeft();
                            final DialogDrawingCanvasBinding binding4 = (DialogDrawingCanvasBinding)chatDialog.binding;
                            if (binding4 != null) {
                                final int paddingTop = binding4.bottomActionArea.getPaddingTop();
                                final DialogDrawingCanvasBinding binding5 = (DialogDrawingCanvasBinding)chatDialog.binding;
                                if (binding5 != null) {
                                    // For example, a 48px navigation bar at density 3 gives 48 +
                                    // 30 = 78px of bottom padding.
                                    bottomActionArea.setPadding(bottomPaddingLeft, paddingTop, binding5.bottomActionArea.getPaddingRight(), navigationBars.bottom + (int)(chatDialog.getContext().getResources().getDisplayMetrics().density * 10.0f));
                                    break;
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the binding reads above returned null.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } case 8: {
                final EmojiPanelController emojiPanelController = (EmojiPanelController)tgt;
                view.getClass();
                final WindowInsetsCompat impl = insetsHolder;
                // Mask 8 is the IME (soft keyboard) inset type.
                final Insets ime = impl.getInsets(8);
                ime.getClass();
                final Insets navigationBars = impl.getInsets(2);
                navigationBars.getClass();
                // The navigation bar is subtracted so the value counts only the keyboard. With the
                // keyboard hidden, ime.bottom is 0 and the result is zero or negative.
                final int keyboardHeight = ime.bottom - navigationBars.bottom;
                final ChatActivity host = emojiPanelController.host;
                // The threshold is 160dp, which is 440px at density 2.75. An IME bottom of 1000
                // with a 132px navigation bar gives 868 > 440 and passes; anything at or below the
                // threshold leaves both the cache and the panel untouched.
                final int minKeyboardHeight = (int)(host.getResources().getDisplayMetrics().density * 160.0f);
                final View panel = emojiPanelController.panel;
                if (keyboardHeight > minKeyboardHeight) {
                    // Overwrites the cached height on every dispatch that passes the threshold, so
                    // the stored value is the last real keyboard height seen.
                    emojiPanelController.prefs.edit().putInt("cached_keyboard_height_px", keyboardHeight).apply();
                    // The panel height is matched to the keyboard only while the panel is visible,
                    // and only when it differs, to avoid needless layout requests.
                    if (emojiPanelController.isPanelVisible()) {
                        final ViewGroup.LayoutParams panelParams = panel.getLayoutParams();
                        if (panelParams.height != keyboardHeight) {
                            panelParams.height = keyboardHeight;
                            panel.setLayoutParams(panelParams);
                        }
                    }
                    break;
                }
                break;
            } case 17: {
                final MediaStagerActivity activity = (MediaStagerActivity)tgt;
                view.getClass();
                final WindowInsetsCompat impl = insetsHolder;
                final Insets systemBars = impl.getInsets(7);
                systemBars.getClass();
                // Mask 128 is the display-cutout type. The top bar takes whichever of the status
                // bar or cutout reaches further down, e.g. max(63, 90) = 90.
                final Insets cutoutInsets = impl.getInsets(128);
                cutoutInsets.getClass();
                final Insets ime = impl.getInsets(8);
                ime.getClass();
                final int max = Math.max(systemBars.top, cutoutInsets.top);
                int bottomInset;
                // While the keyboard is up, its inset replaces the system-bar bottom, so the dock
                // sits above the keyboard. For example, an IME bottom of 900 beats a 48px
                // navigation bar.
                if (ime.bottom > 0) {
                    bottomInset = ime.bottom;
                }
                else {
                    bottomInset = systemBars.bottom;
                }
                final ActivityMediaStagerBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final View stagerTopBar = binding.stagerTopBar;
                final int paddingLeft = stagerTopBar.getPaddingLeft();
                // Top padding is the larger top inset plus 8dp, e.g. 90 + 24 = 114px at density 3.
                final int topPadding = max + (int)(activity.getResources().getDisplayMetrics().density * 8.0f);
                final ActivityMediaStagerBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final int paddingRight = binding2.stagerTopBar.getPaddingRight();
                final ActivityMediaStagerBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only the top padding of the top bar changes; the other three sides are read back
                // and kept.
                stagerTopBar.setPadding(paddingLeft, topPadding, paddingRight, binding3.stagerTopBar.getPaddingBottom());
                final ActivityMediaStagerBinding binding4 = activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final View stagerBottomDock = binding4.stagerBottomDock;
                final int dockPaddingLeft = stagerBottomDock.getPaddingLeft();
                final ActivityMediaStagerBinding binding5 = activity.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final int dockPaddingTop = binding5.stagerBottomDock.getPaddingTop();
                final ActivityMediaStagerBinding binding6 = activity.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The dock's bottom padding is bottomInset plus 8dp, e.g. 900 + 24 = 924px at
                // density 3 with the keyboard shown.
                stagerBottomDock.setPadding(dockPaddingLeft, dockPaddingTop, binding6.stagerBottomDock.getPaddingRight(), bottomInset + (int)(activity.getResources().getDisplayMetrics().density * 8.0f));
                break; } case 20: {
                final ImageCropperFragment imageCropperFragment = (ImageCropperFragment)tgt;
                view.getClass();
                final WindowInsetsCompat impl = insetsHolder;
                final Insets statusBars = impl.getInsets(1);
                statusBars.getClass();
                final Insets navigationBars = impl.getInsets(2);
                navigationBars.getClass();
                final DialogCropPostPhotoBinding binding = imageCropperFragment.binding;
                // getClass() throws NullPointerException if the fragment's binding is null; the
                // same check runs before each later read.
                binding.getClass();
                final View layoutPostCropTopBar = binding.layoutPostCropTopBar;
                final DialogCropPostPhotoBinding binding2 = imageCropperFragment.binding;
                binding2.getClass();
                final int paddingLeft = binding2.layoutPostCropTopBar.getPaddingLeft();
                final int top = statusBars.top;
                final float density = imageCropperFragment.getResources().getDisplayMetrics().density;
                final DialogCropPostPhotoBinding binding3 = imageCropperFragment.binding;
                binding3.getClass();
                // Top padding is the status-bar top plus 8dp and bottom padding is a fixed 8dp,
                // matching the drawing-canvas dialog branch.
                layoutPostCropTopBar.setPadding(paddingLeft, top + (int)(density * 8.0f), binding3.layoutPostCropTopBar.getPaddingRight(), (int)(imageCropperFragment.getResources().getDisplayMetrics().density * 8.0f));
                final DialogCropPostPhotoBinding binding4 = imageCropperFragment.binding;
                binding4.getClass();
                final View layoutPostCropBottom = binding4.layoutPostCropBottom;
                final DialogCropPostPhotoBinding binding5 = imageCropperFragment.binding;
                binding5.getClass();
                final int bottomPaddingLeft = binding5.layoutPostCropBottom.getPaddingLeft();
                final DialogCropPostPhotoBinding binding6 = imageCropperFragment.binding;
                binding6.getClass();
                final int paddingTop = binding6.layoutPostCropBottom.getPaddingTop();
                final DialogCropPostPhotoBinding binding7 = imageCropperFragment.binding;
                binding7.getClass();
                // Bottom padding is the navigation-bar bottom plus 12dp, e.g. 48 + 24 = 72px at
                // density 2.
                layoutPostCropBottom.setPadding(bottomPaddingLeft, paddingTop, binding7.layoutPostCropBottom.getPaddingRight(), navigationBars.bottom + (int)(imageCropperFragment.getResources().getDisplayMetrics().density * 12.0f));
                break; } case 28: {
                final ShareMediaPreviewActivity activity = (ShareMediaPreviewActivity)tgt;
                view.getClass();
                final Insets systemBars = insetsHolder.getInsets(7);
                systemBars.getClass();
                final int rightInset = systemBars.right;
                final int leftInset = systemBars.left;
                final float density = activity.getResources().getDisplayMetrics().density;
                final ActivityShareMediaPreviewBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final View layoutTopBar = binding.layoutTopBar;
                final int topInset = systemBars.top;
                // At density 2, smallPadding is 8px and largePadding is 32px. The top bar then
                // gets left inset + 16, top inset + 8, right inset + 32 and a bottom of 8. All
                // four sides are replaced, unlike most other branches.
                final int smallPadding = (int)(4.0f * density);
                final int largePadding = (int)(density * 16.0f);
                layoutTopBar.setPadding(leftInset + (int)(density * 8.0f), topInset + smallPadding, rightInset + largePadding, smallPadding);
                final ActivityShareMediaPreviewBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The bottom bar pads each side by its inset plus 12dp, takes a fixed 10dp on top,
                // and puts the bottom inset plus 16dp below, e.g. 48 + 32 = 80px at density 2.
                binding2.layoutBottomBar.setPadding(leftInset + (int)(12.0f * density), (int)(10.0f * density), rightInset + (int)(density * 12.0f), systemBars.bottom + largePadding);
                break; } case 23: {
                final PulseViewerActivity activity = (PulseViewerActivity)tgt;
                view.getClass();
                final WindowInsetsCompat impl = insetsHolder;
                // Mask 129 is status bars (1) plus display cutout (128), so topInsets.top is the
                // further reach of the two.
                final Insets topInsets = impl.getInsets(129);
                topInsets.getClass();
                final Insets navigationBars = impl.getInsets(2);
                navigationBars.getClass();
                final DisplayCutoutCompat cutoutInfo = impl.getDisplayCutout();
                // Lowest bottom edge among the display cutout rectangles, or 0
                int cutoutBottom;
                if (cutoutInfo != null) {
                    final List<Rect> list = cutoutInfo.getBoundingRects();
                    if (list != null) {
                        final Iterator iterator = ((Iterable)list).iterator();
                        Integer maxBottom;
                        if (!iterator.hasNext()) {
                            maxBottom = null;
                        }
                        else {
                            maxBottom = ((Rect)iterator.next()).bottom;
                            while (iterator.hasNext()) {
                                final Integer bottom = ((Rect)iterator.next()).bottom;
                                if (maxBottom.compareTo(bottom) < 0) {
                                    maxBottom = bottom;
                                }
                            }
                        }
                        if (maxBottom != null) {
                            cutoutBottom = maxBottom;
                        }
                        else {
                            cutoutBottom = 0;
                        }
                    }
                    else {
                        cutoutBottom = 0;
                    }
                }
                else {
                    cutoutBottom = 0;
                }
                // getIdentifier returns 0 when the platform dimen is not found, which selects the
                // 36dp fallback.
                final int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                int statusBarHeight;
                if (identifier > 0) {
                    statusBarHeight = activity.getResources().getDimensionPixelSize(identifier);
                }
                else {
                    statusBarHeight = (int)(36.0f * activity.getResources().getDisplayMetrics().density);
                }
                final int topInset = topInsets.top;
                final int fallbackTop = statusBarHeight;
                // For example, a top inset of 0, a cutout bottom of 90 and a status dimen of 63
                // give 90. Because the dimen always takes part, the margin is never below the
                // status bar height even when the insets report zero.
                final int topMargin = Math.max(topInset, Math.max(cutoutBottom, fallbackTop));
                final int identifier2 = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                int navBarHeight;
                if (identifier2 > 0) {
                    navBarHeight = activity.getResources().getDimensionPixelSize(identifier2);
                }
                else {
                    // A 24dp fallback is used when navigation_bar_height is not found.
                    navBarHeight = (int)(activity.getResources().getDisplayMetrics().density * 24.0f);
                }
                final int navInset = navigationBars.bottom;
                final int fallbackBottom = navBarHeight;
                int bottomMargin;
                // A positive navigation inset wins. A zero inset falls back to the dimen, so the
                // bottom margin still reserves that height.
                if (navInset > 0) {
                    bottomMargin = navInset;
                }
                else {
                    bottomMargin = fallbackBottom;
                }
                final Insets ime = insetsHolder.getInsets(8);
                ime.getClass();
                // isReplyFocused holds the last keyboard state seen. onImeShown and onImeHidden
                // therefore run only on a change, not on every dispatch while the keyboard stays
                // up or down.
                final boolean imeVisible = ime.bottom > 0;
                if (imeVisible && !activity.isReplyFocused) {
                    activity.isReplyFocused = true;
                    activity.onImeShown();
                }
                else if (!imeVisible && activity.isReplyFocused) {
                    // The flag is cleared even when onImeHidden is skipped because the activity is
                    // finishing, dismissing or paused. The next time the keyboard appears,
                    // onImeShown runs again.
                    activity.isReplyFocused = false;
                    if (!activity.isFinishing() && !activity.isDismissing && !activity.paused) {
                        activity.onImeHidden();
                    }
                }
                final ActivityPulseViewerBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final ViewGroup.LayoutParams canvasLayoutParams = binding.mediaCanvas.getLayoutParams();
                ViewGroup.MarginLayoutParams canvasParams;
                if (canvasLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                    canvasParams = (ViewGroup.MarginLayoutParams)canvasLayoutParams;
                }
                else {
                    canvasParams = null;
                }
                // Both canvas margins are written together when either differs, followed by a
                // single setLayoutParams call.
                if (canvasParams != null && (canvasParams.topMargin != topMargin || canvasParams.bottomMargin != bottomMargin)) {
                    canvasParams.topMargin = topMargin;
                    canvasParams.bottomMargin = bottomMargin;
                    final ActivityPulseViewerBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.mediaCanvas.setLayoutParams((ViewGroup.LayoutParams)canvasParams);
                }
                final ActivityPulseViewerBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final ViewGroup.LayoutParams segmentsLayoutParams = binding3.layoutSegments.getLayoutParams();
                ViewGroup.MarginLayoutParams segmentsParams;
                if (segmentsLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                    segmentsParams = (ViewGroup.MarginLayoutParams)segmentsLayoutParams;
                }
                else {
                    segmentsParams = null;
                }
                // The segments sit 8dp below the canvas top margin, e.g. 90 + 24 = 114px at
                // density 3.
                final int segmentsTop = topMargin + (int)(activity.getResources().getDisplayMetrics().density * 8.0f);
                if (segmentsParams != null && segmentsParams.topMargin != segmentsTop) {
                    segmentsParams.topMargin = segmentsTop;
                    final ActivityPulseViewerBinding binding4 = activity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding4.layoutSegments.setLayoutParams((ViewGroup.LayoutParams)segmentsParams);
                }
                final ActivityPulseViewerBinding binding5 = activity.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final ViewGroup.LayoutParams bottomLayoutParams = binding5.layoutBottomArea.getLayoutParams();
                ViewGroup.MarginLayoutParams bottomParams;
                if (bottomLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                    bottomParams = (ViewGroup.MarginLayoutParams)bottomLayoutParams;
                }
                else {
                    bottomParams = null;
                }
                // The bottom area sits 8dp above the canvas bottom margin, e.g. 63 + 24 = 87px at
                // density 3.
                final int bottomAreaMargin = bottomMargin + (int)(activity.getResources().getDisplayMetrics().density * 8.0f);
                if (bottomParams != null && bottomParams.bottomMargin != bottomAreaMargin) {
                    bottomParams.bottomMargin = bottomAreaMargin;
                    final ActivityPulseViewerBinding binding6 = activity.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding6.layoutBottomArea.setLayoutParams((ViewGroup.LayoutParams)bottomParams);
                    break;
                }
                break;
            } default: { final ShareTargetActivity activity = (ShareTargetActivity)tgt;
                view.getClass();
                final Insets systemBars = insetsHolder.getInsets(7);
                systemBars.getClass();
                final ActivityShareTargetBinding binding = activity.binding;
                if (binding != null) {
                    binding.getRootLayout().setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                    break;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } }
        // Returned unchanged after any branch, so the same insets continue to any listeners or
        // views further down the dispatch.
        return insetsHolder;
    }

    @Override
    public void onFailure(final Exception ex) {
        switch (this.kind) {
            case 10:
                FaceMeshTrackingManager.deliverFailure((FaceMeshTrackingManager)this.target, ex);
                break;
            default:
                FaceTrackingManager.onDetectionFailure((FaceTrackingManager)this.target, ex);
                break;
        }
    }

    @Override
    public void onSuccess(final Object o) {
        final byte kind = this.kind; final TrackingResultMapper tgt = (TrackingResultMapper)target;
        switch (kind) { default: { FaceTrackingManager.forwardDetectionResult(tgt, o); break; } case 9: { FaceMeshTrackingManager.deliverSuccess(tgt, o); break; } }
    }

}
