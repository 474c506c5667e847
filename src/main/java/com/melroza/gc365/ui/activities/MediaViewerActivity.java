/*
 * Shows full-screen media handed in through Intent extras: one photo, one video, or an album of
 * several items in a pager. onCreate reads the extras, picks one of the three display modes and
 * wires the listeners. dispatchTouchEvent adds a vertical drag-to-dismiss that moves and shrinks
 * the media card, then either springs it back or plays an exit animation. In view-once mode the
 * window is secured and watermarked, sharing and downloading are hidden, caches are bypassed, and
 * every exit goes through closeViewer, which deletes the message in the background and returns its
 * id as the result. The dismissing and closing flags make each exit path run only once.
 */
package com.melroza.gc365.ui.activities;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.recyclerview.widget.RecyclerView;

import io.getstream.photoview.PhotoView;
import com.melroza.gc365.R;
import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.databinding.ActivityMediaViewerBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AnimatorEndDispatcher;
import unnamed.AnimatorUpdateDispatcher;
import androidx.core.content.ContextCompat;
import unnamed.ObserverRegistry2;
import unnamed.BaseActivity;
import unnamed.ChatMessageListType;
import unnamed.ChatRepository;
import androidx.core.view.ViewCompat;
import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.CollectionsKt;
import unnamed.DeletePostJob;
import kotlin.jvm.internal.Ref;
import unnamed.DownloadState2;
import unnamed.EphemeralFileCache;
import unnamed.FileDownloadManager;
import unnamed.HideControlsTask;
import unnamed.ImageLoadListener;
import com.google.gson.Gson;
import kotlin.text.StringsKt;
import unnamed.MediaMenuClickListener;
import unnamed.MediaPageChangeCallback;
import unnamed.MediaPagerAdapter;
import unnamed.MediaSeekBarListener;
import unnamed.MediaShareClickListener;
import unnamed.MediaViewerClickListener;
import unnamed.MediaViewerCollectContinuation;
import unnamed.MediaViewerLayoutListener;
import unnamed.MediaViewerPlayerListener2;
import unnamed.MediaViewerPlayerListener;
import unnamed.PhotoPageViewHolder;
import unnamed.PhotoViewUpdateTask;
import androidx.core.math.MathUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import unnamed.AppSystemKt;
import unnamed.UiActionTask;
import unnamed.MediaCache;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.core.view.WindowInsetsControllerCompat;

public final class MediaViewerActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    public ActivityMediaViewerBinding binding;
    /**
     * Both players are paused on dismiss and on pause and are released together by releasePlayers;
     * null means no player is active.
     */
    public ExoPlayer player, secondaryPlayer;
    /**
     * Flipped by toggleControls; restoreCardPosition reads it after a cancelled drag to decide
     * whether the bars fade back in.
     */
    public boolean controlsVisible = true;
    /**
     * Runs on the main looper; releasePlayers removes any pending hideControlsRunnable from it, so
     * that task cannot fire after the players are gone.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public HideControlsTask hideControlsRunnable;

    // ── View Once & Secure Overlay State ──────────────────────────────────────
    public boolean viewOnce = false;
    /**
     * Set by closeViewer before it calls finish(), so finish() takes the normal path instead of
     * calling back into closeViewer.
     */
    public boolean closing = false;
    /**
     * Only a value above 0 enables the ephemeral-file lookup, the deletion job and the RESULT_OK
     * reply; 0 means no message.
     */
    public long messageId = 0;
    /**
     * Drives the 15-second view-once photo timer; closeViewer cancels it and sets it to null.
     */
    public ValueAnimator countdownAnimator = null;
    /**
     * Parsed from the album JSON extra and indexed in step with mediaUrls; it stays null when the
     * extra is missing, blank or malformed.
     */
    public List<ChatMessage> albumMessages = null;
    /**
     * These three fields hold the arguments of the most recent updateUploadState call.
     */
    public long uploadMessageId = 0L;
    public boolean pendingUpload = false;
    public boolean failedUpload = false;

    // ── Drag-to-dismiss state ─────────────────────────────────────────────────
    public float downX, downY;
    public boolean dragging = false;
    /**
     * Read from ViewConfiguration in onCreate; this is the vertical travel a finger must pass
     * before a drag can start.
     */
    public float touchSlop;
    /**
     * Obtained lazily on the first event of a gesture, then recycled and set to null at ACTION_UP
     * or ACTION_CANCEL.
     */
    public android.view.VelocityTracker velocityTracker;
    /**
     * Once true, dispatchTouchEvent consumes every event and animateDismiss does nothing, so the
     * exit animation cannot be interrupted or started twice.
     */
    public boolean dismissing = false;

    // ==========================================
    // Multi-media album state
    // ==========================================
    public ArrayList<String> mediaUrls;
    /**
     * Runs in parallel with mediaUrls; an entry of "video" makes updateDownloadButton choose the
     * mp4 extension for that index.
     */
    public ArrayList<String> mediaTypes;

    /**
     * Screen rectangle of the thumbnail the viewer was opened from. The defaults -1 and 0 mean no
     * origin was passed.
     */
    public int originX = -1, originY = -1, originWidth = 0, originHeight = 0;
    /**
     * True only when all four origin values are valid; animateDismiss then shrinks the card back
     * into that rectangle.
     */
    public boolean hasOrigin = false;
    public String imageUrl;
    public String videoUrl;

    /**
     * Sees every touch before the child views do. Drag moves return true, so the PhotoView and the
     * pager never receive them; all other events go to super.
     */
    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
        // After an exit has started, all touches are swallowed so the departing card cannot be
        // grabbed again.
        if (dismissing) return true;
        if (velocityTracker == null) velocityTracker = android.view.VelocityTracker.obtain();
        if (velocityTracker != null) velocityTracker.addMovement(ev);

        switch (ev.getActionMasked()) {
            case android.view.MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;

            // A second finger means a pinch. Any drag is cancelled and the card springs back, so
            // the zoom gesture reaches the PhotoView.
            case android.view.MotionEvent.ACTION_POINTER_DOWN:
                if (dragging) {
                    restoreCardPosition();
                    dragging = false;
                }
                break;

            case android.view.MotionEvent.ACTION_MOVE:
                // Multi-touch moves are passed straight to the children, which keeps pinch-zoom
                // working.
                if (ev.getPointerCount() > 1) {
                    if (dragging) {
                        restoreCardPosition();
                        dragging = false;
                    }
                    return super.dispatchTouchEvent(ev);
                }

                float moveX = ev.getRawX() - downX;
                float moveY = ev.getRawY() - downY;

                if (!dragging) {
                    // 1. No drag while the visible photo is zoomed in
                    boolean zoomed = false;
                    // A scale up to 1.05 still counts as unzoomed. Above that, vertical movement
                    // is left to the PhotoView for panning.
                    if (binding.photoView.getVisibility() == View.VISIBLE) {
                        zoomed = binding.photoView.getScale() > 1.05f;
                    } else if (binding.viewPagerMedia.getVisibility() == View.VISIBLE) {
                        // The pager's first child is its internal RecyclerView, and the current
                        // page's holder is looked up by adapter position. If the page is not laid
                        // out, the holder is null and zoomed stays false.
                        View pagerChild = binding.viewPagerMedia.getChildAt(0);
                        Object holder = pagerChild instanceof RecyclerView
                                ? ((RecyclerView) pagerChild).findViewHolderForAdapterPosition(binding.viewPagerMedia.getCurrentItem()) : null;
                        if (holder instanceof PhotoPageViewHolder) {
                            PhotoView pagePhoto = ((PhotoPageViewHolder) holder).photoView;
                            if (pagePhoto != null && pagePhoto.getVisibility() == View.VISIBLE && pagePhoto.getScale() > 1.05f) {
                                zoomed = true;
                            }
                        }
                    }

                    // 2. No drag while the touch is over the top bar or the video controls
                    boolean topHit = isPointInView(binding.layoutTopBar, ev.getRawX(), ev.getRawY());
                    boolean bottomHit = isPointInView(binding.layoutVideoControls, ev.getRawX(), ev.getRawY());

                    // 3. Start dragging once the movement is mostly vertical and past the touch slop
                    if (!zoomed && !topHit && !bottomHit && (Math.abs(moveY) > touchSlop) && (Math.abs(moveY) > Math.abs(moveX) * 1.25f)) {
                        dragging = true;
                        // Stops parent views from intercepting the rest of this gesture.
                        binding.getRoot().requestDisallowInterceptTouchEvent(true);
                    }
                }

                if (dragging) {
                    // Progress reaches 1 at half the screen height; the guard keeps the division
                    // from being by zero. Example: on a 2000 px screen, moveY 500 gives progress
                    // 0.5, scale 0.825 and background alpha 0.35. The background is fully
                    // transparent from about progress 0.77.
                    float sh = getResources().getDisplayMetrics().heightPixels;
                    if (sh < 1) sh = 1;
                    float progress = MathUtils.clamp(Math.abs(moveY) / (sh * 0.5f), 0f, 1f);
                    float scaleNow = 1f - progress * 0.35f;
                    android.view.View card = binding.layoutMediaCardWrapper;
                    card.setTranslationY(moveY);
                    // The card follows horizontal movement at only 35 percent, so the drag feels
                    // mostly vertical.
                    card.setTranslationX(moveX * 0.35f);
                    card.setScaleX(scaleNow);
                    card.setScaleY(scaleNow);
                    float bgAlpha = MathUtils.clamp(1f - progress * 1.3f, 0f, 1f);
                    binding.viewBackgroundOverlay.setAlpha(bgAlpha);

                    // Fade the bars together with the background
                    binding.layoutTopBar.setAlpha(bgAlpha);
                    binding.layoutBottomCaption.setAlpha(bgAlpha);
                    binding.layoutVideoControls.setAlpha(bgAlpha);
                    return true;
                }
                break;

            case android.view.MotionEvent.ACTION_UP:
            case android.view.MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Velocity is computed in pixels per second, so it can be compared with the
                    // thresholds scaled by density.
                    if (velocityTracker != null) velocityTracker.computeCurrentVelocity(1000);
                    float vy = velocityTracker != null ? velocityTracker.getYVelocity() : 0f;
                    float totalMoveY = ev.getRawY() - downY;
                    float density = getResources().getDisplayMetrics().density;
                    // The card dismisses after 120 dp of travel or a fling faster than 1000 dp/s.
                    // Example at density 3: 360 px or 3000 px/s.
                    boolean fast = Math.abs(totalMoveY) > 120f * density || Math.abs(vy) > 1000f * density;

                    if (fast) {
                        if (!dismissing) {
                            dismissing = true;
                            if (player != null) player.pause();
                            if (secondaryPlayer != null) secondaryPlayer.pause();
                            android.view.View card = binding.layoutMediaCardWrapper;
                            float sh = getResources().getDisplayMetrics().heightPixels;
                            // The card continues 60 percent of the screen height further in the
                            // direction of the drag while it fades and shrinks.
                            float targetY = totalMoveY >= 0 ? card.getTranslationY() + sh * 0.6f : card.getTranslationY() - sh * 0.6f;

                            binding.viewBackgroundOverlay.animate().alpha(0f).setDuration(200).start();
                            binding.layoutTopBar.animate().alpha(0f).setDuration(150).start();
                            binding.layoutBottomCaption.animate().alpha(0f).setDuration(150).start();
                            binding.layoutVideoControls.animate().alpha(0f).setDuration(150).start();

                            card.animate()
                                    .translationY(targetY)
                                    .scaleX(0.55f)
                                    .scaleY(0.55f)
                                    .alpha(0f)
                                    .setDuration(220)
                                    .setInterpolator(new android.view.animation.AccelerateInterpolator(1.2f))
                                    .withEndAction(new PhotoViewUpdateTask(this, (byte) 8))
                                    .start();
                        }
                    } else {
                        restoreCardPosition();
                    }
                    // Drag state and the tracker are reset on both outcomes; returning true keeps
                    // the release away from the children, so it does not register as a tap.
                    dragging = false;
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                    }
                    velocityTracker = null;
                    return true;
                }
                // A gesture that never became a drag also recycles its tracker, so the next
                // gesture starts with a fresh one.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                }
                velocityTracker = null;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Springs the card back with an overshoot and restores the background. The top bar comes back
     * only when the controls were visible, the caption only when its text is not blank, and the
     * video controls only when the video player is shown.
     */
    public void restoreCardPosition() {
        android.view.View card = binding.layoutMediaCardWrapper;
        card.animate().translationX(0f).translationY(0f).scaleX(1f).scaleY(1f)
          .setDuration(280).setInterpolator(new android.view.animation.OvershootInterpolator(1.15f)).start();
        binding.viewBackgroundOverlay.animate().alpha(1f).setDuration(220).start();
        // Bring the bars back only if they were shown before the drag
        if (controlsVisible) {
            binding.layoutTopBar.animate().alpha(1f).setDuration(220).start();
            CharSequence cap = binding.tvBottomCaption.getText();
            if (cap != null && !StringsKt.isBlank(cap))
                binding.layoutBottomCaption.animate().alpha(1f).setDuration(220).start();
            if (binding.layoutVideoPlayer.getVisibility() == android.view.View.VISIBLE)
                binding.layoutVideoControls.animate().alpha(1f).setDuration(220).start();
        }
    }

    /**
     * Hit test in screen coordinates, the same space as getRawX and getRawY; all edges count as
     * inside. A null or non-visible view never matches.
     */
    public static boolean isPointInView(android.view.View view, float rawX, float rawY) {
        if (view == null || view.getVisibility() != android.view.View.VISIBLE) return false;
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        int left = loc[0], top = loc[1];
        int right = left + view.getWidth();
        int bottom = top + view.getHeight();
        return rawX >= left && rawX <= right && rawY >= top && rawY <= bottom;
    }

    /**
     * Closes without a system transition, because the card animations have already run. API 34 and
     * up use overrideActivityTransition; older versions use overridePendingTransition.
     */
    @Override
    public void finish() {
        // View-once media always closes through closeViewer first
        if (viewOnce && !closing) {
            closeViewer();
            return;
        }
        
        releasePlayers();
        super.finish();
        if (android.os.Build.VERSION.SDK_INT >= 34) {
            overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, 0, 0);
        } else {
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Only a PhotoView gets the tap listener; any other view passed in is left unchanged.
     */
    public void attachTapToggle(android.view.View v) {
        if (v instanceof io.getstream.photoview.PhotoView) {
            ((io.getstream.photoview.PhotoView) v).setOnViewTapListener(new MediaViewerLayoutListener(this));
        }
    }

    /**
     * Animated exit. With a valid origin and a measured card, the card shrinks back toward the
     * thumbnail; otherwise it drops 80 dp and fades. Both paths share the same end action.
     */
    public void animateDismiss() {
        if (dismissing) return;
        dismissing = true;
        if (player != null) player.pause();
        if (secondaryPlayer != null) secondaryPlayer.pause();
        android.view.View card = binding.layoutMediaCardWrapper;
        float cardW = card.getWidth();
        float cardH = card.getHeight();
        binding.layoutTopBar.animate().alpha(0f).setDuration(160).start();
        binding.layoutBottomCaption.animate().alpha(0f).setDuration(160).start();
        binding.layoutVideoControls.animate().alpha(0f).setDuration(160).start();
        binding.viewBackgroundOverlay.animate().alpha(0f).setDuration(240).start();
        Runnable endAction = new PhotoViewUpdateTask(this, (byte) 0);
        // A card that has not been measured yet has a width or height of 0 and would break the
        // scale ratio, so it takes the simple fade as well.
        if (!hasOrigin || cardW <= 0 || cardH <= 0 || originWidth <= 0 || originHeight <= 0) {
            float density = getResources().getDisplayMetrics().density;
            card.animate().translationY(80 * density)
                    .scaleX(0.85f).scaleY(0.85f).alpha(0f)
                    .setDuration(220)
                    .setInterpolator(new android.view.animation.AccelerateInterpolator(1.5f))
                    .withEndAction(endAction).start();
        } else {
            // Shrink the card back towards the thumbnail it was opened from
            int[] loc = new int[2];
            card.getLocationOnScreen(loc);
            float cardCurX = loc[0], cardCurY = loc[1];
            // Moves the card's center onto the thumbnail's center. It scales by the larger of the
            // two size ratios, clamped to the range 0.08 to 1. Example: a 1000x1600 card and a
            // 200x200 origin give ratios 0.2 and 0.125, so the scale is 0.2.
            float originCX = originX + originWidth / 2f, originCY = originY + originHeight / 2f;
            float cardCX = cardCurX + cardW / 2f, cardCY = cardCurY + cardH / 2f;
            float dx = originCX - cardCX, dy = originCY - cardCY;
            float scaleRatio = Math.max(originWidth / cardW, originHeight / cardH);
            scaleRatio = MathUtils.clamp(scaleRatio, 0.08f, 1f);
            // The pivot is set to the card's center, so scaling keeps the center fixed while the
            // translation moves it.
            card.setPivotX(cardW / 2f);
            card.setPivotY(cardH / 2f);
            card.animate().translationX(dx)
                    .translationY(dy)
                    .scaleX(scaleRatio).scaleY(scaleRatio)
                    .alpha(0f).setDuration(260)
                    .setInterpolator(new android.view.animation.PathInterpolator(0.30f, 0.00f, 0.80f, 0.15f))
                    .withEndAction(endAction).start();
        }
    }

    /**
     * Runs at most once. It cancels the countdown and, for a real message, starts the deletion,
     * clears Glide's memory cache and returns the viewed id to the caller before releasing the
     * players and finishing.
     */
    public void closeViewer() {
        if (closing) return;
        closing = true;
        if (countdownAnimator != null) { countdownAnimator.cancel(); countdownAnimator = null; }
        long dbMsgId = messageId;
        if (dbMsgId > 0) {
            ChatRepository repo = new ChatRepository(this);
            android.content.Context appCtx = getApplicationContext();
            // The job runs in its own IO scope rather than the lifecycle scope, so it is not
            // cancelled when the activity is destroyed.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeletePostJob(repo, dbMsgId, appCtx, null, (byte) 0));
            try { com.bumptech.glide.Glide.get(appCtx).clearMemory(); } catch (Exception ignored) {}
            Intent result = new Intent().putExtra("EXTRA_VIEWED_MSG_ID", dbMsgId);
            setResult(RESULT_OK, result);
        }
        releasePlayers();
        finish();
    }

    /**
     * Stops the pending hide task, then stops, clears and releases each player, ignoring failures.
     * Setting the fields to null makes repeated calls from finish, closeViewer and onDestroy
     * harmless.
     */
    public void releasePlayers() {
        if (hideControlsRunnable != null) mainHandler.removeCallbacks(hideControlsRunnable);
        hideControlsRunnable = null;

        if (player != null) {
            try { player.stop(); player.clearMediaItems(); player.release(); } catch (Exception ignored) {}
        }
        player = null;
        try { binding.playerView.setPlayer(null); } catch (Exception ignored) {}

        if (secondaryPlayer != null) {
            try { secondaryPlayer.stop(); secondaryPlayer.clearMediaItems(); secondaryPlayer.release(); } catch (Exception ignored) {}
        }
        secondaryPlayer = null;
    }

    /**
     * Fades the bars to the new visibility over 200 ms. The end and start actions are separate
     * tasks for each bar.
     */
    public void toggleControls() {
        controlsVisible = !controlsVisible;
        float target = controlsVisible ? 1f : 0f;

        // Top Bar
        binding.layoutTopBar.animate().alpha(target).setDuration(200)
                .withEndAction(new PhotoViewUpdateTask(this, (byte) 1))
                .withStartAction(new PhotoViewUpdateTask(this, (byte) 2)).start();

        // Bottom Caption
        if (binding.layoutBottomCaption.getVisibility() == android.view.View.VISIBLE || !controlsVisible) {
            binding.layoutBottomCaption.animate().alpha(target).setDuration(200)
                    .withEndAction(new PhotoViewUpdateTask(this, (byte) 3))
                    .withStartAction(new PhotoViewUpdateTask(this, (byte) 4)).start();
        }

        // Video Interactive Controls
        if (binding.layoutVideoPlayer.getVisibility() == android.view.View.VISIBLE) {
            binding.layoutVideoControls.animate().alpha(target).setDuration(200)
                    .withEndAction(new PhotoViewUpdateTask(this, (byte) 5))
                    .withStartAction(new PhotoViewUpdateTask(this, (byte) 6)).start();
            binding.btnVideoCenterPlay.animate().alpha(target).setDuration(200).start();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The stored theme mode is applied before super.onCreate and before inflation, so the
        // views are built in that mode.
        int savedThemeMode = getSharedPreferences("GlobalChatPrefs", MODE_PRIVATE).getInt("theme_mode", 0);
        AppSystemKt.applyThemeMode(savedThemeMode);
        super.onCreate(savedInstanceState);
        binding = ActivityMediaViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 1. MAP INCOMING HERO TRANSITION PARAMETERS
        originX = getIntent().getIntExtra("EXTRA_ORIGIN_X", -1);
        originY = getIntent().getIntExtra("EXTRA_ORIGIN_Y", -1);
        originWidth = getIntent().getIntExtra("EXTRA_ORIGIN_WIDTH", 0);
        originHeight = getIntent().getIntExtra("EXTRA_ORIGIN_HEIGHT", 0);
        hasOrigin = originX >= 0 && originY >= 0 && originWidth > 0 && originHeight > 0;
        // touchSlop is scaled for the device density, which keeps the drag threshold the same
        // physical size on every screen.
        touchSlop = android.view.ViewConfiguration.get(this).getScaledTouchSlop();

        getOnBackPressedDispatcher().addCallback(this, new ObserverRegistry2(this, (byte) 8));
        int themeBg = ContextCompat.getColor(this, R.color.media_viewer_bg);
        // The theme counts as light when the viewer background has an alpha of at least 50 and a
        // luminance above 0.45. This sets dark system-bar icons and the watermark style.
        boolean isLightTheme = Color.alpha(themeBg) >= 50 && ColorUtils.calculateLuminance(themeBg) > 0.45;
        Window window = getWindow();
        getWindow().getDecorView();
        WindowInsetsControllerCompat insetsHelper = new WindowInsetsControllerCompat(window, window.getDecorView());
        insetsHelper.setAppearanceLightStatusBars(isLightTheme);
        insetsHelper.setAppearanceLightNavigationBars(isLightTheme);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        binding.forensicWatermarkView.setLightTheme(isLightTheme);
        
        // Pre-clear overlay alpha so it starts fully invisible
        binding.viewBackgroundOverlay.setAlpha(0f);
        binding.layoutTopBar.setAlpha(0f);
        binding.layoutBottomCaption.setAlpha(0f);
        binding.layoutMediaCardWrapper.setAlpha(0f);

        imageUrl = getIntent().getStringExtra("EXTRA_IMAGE_URL");
        videoUrl = getIntent().getStringExtra("EXTRA_VIDEO_URL");
        String senderName = getIntent().getStringExtra("EXTRA_SENDER_NAME");
        if (senderName == null) {
            senderName = "Media";
        }
        String caption = getIntent().getStringExtra("EXTRA_CAPTION");
        mediaUrls = getIntent().getStringArrayListExtra("EXTRA_MEDIA_URLS");
        mediaTypes = getIntent().getStringArrayListExtra("EXTRA_MEDIA_TYPES");
        ArrayList<String> mediaCaptions = getIntent().getStringArrayListExtra("EXTRA_CAPTIONS");
        int startIndex = getIntent().getIntExtra("EXTRA_INITIAL_INDEX", 0);
        long postId = getIntent().getLongExtra("EXTRA_POST_ID", 0L);
        boolean isOwnPost = getIntent().getBooleanExtra("EXTRA_IS_OWN_POST", false);
        // A shared mutable holder for the caption; the share, forward and menu listeners all
        // receive this same object.
        Ref.ObjectRef dm = new Ref.ObjectRef();
        dm.element = caption;
        viewOnce = getIntent().getBooleanExtra("EXTRA_IS_VIEW_ONCE", false);
        messageId = getIntent().getLongExtra("EXTRA_MESSAGE_ID", 0L);
        String albumJson = getIntent().getStringExtra("EXTRA_ALBUM_MESSAGES_JSON");
        // A blank or unparsable album JSON leaves albumMessages null, and the later lookups then
        // fall back to their defaults.
        if (albumJson != null && !StringsKt.isBlank(albumJson)) {
            try {
                java.lang.reflect.Type ty = new ChatMessageListType().getType();
                albumMessages = (List<ChatMessage>) new Gson().fromJson(albumJson, ty);
            } catch (Exception ignored) {}
        }
        MediaViewerClickListener uploadActionListener = new MediaViewerClickListener(this, (byte) 3);
        binding.layoutUploadAction.setOnClickListener(uploadActionListener);
        binding.pbUploadAction.setOnClickListener(uploadActionListener);
        // Two collectors run in the lifecycle scope, so they are cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MediaViewerCollectContinuation(this, null, (byte) 0));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MediaViewerCollectContinuation(this, null, (byte) 1));
        boolean isPending = getIntent().getBooleanExtra("EXTRA_IS_PENDING_UPLOAD", false);
        boolean isFailed = getIntent().getBooleanExtra("EXTRA_IS_FAILED_UPLOAD", false);
        int currentProgress = getIntent().getIntExtra("EXTRA_UPLOAD_PROGRESS", 0);
        // The upload control is shown only for a message with an id that is still uploading or has
        // failed.
        if (messageId != 0L && (isPending || isFailed)) {
            updateUploadState(currentProgress, isPending, messageId, isFailed);
        }
        if (viewOnce) {
            // FLAG_SECURE blocks screenshots and screen recording. The watermark stamps the
            // current username, user id and the time of opening, formatted in the US locale.
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
            binding.tvMediaTitle.setText(videoUrl != null && !StringsKt.isBlank(videoUrl)
                    ? "① View Once Video" : "① View Once Photo");
            binding.btnDownload.setVisibility(android.view.View.GONE);
            binding.btnShare.setVisibility(android.view.View.GONE);
            binding.btnForward.setVisibility(android.view.View.GONE);
            binding.btnMore.setVisibility(android.view.View.GONE);
            binding.forensicWatermarkView.setVisibility(android.view.View.VISIBLE);
            android.content.SharedPreferences sp = getSharedPreferences("GlobalChatPrefs", android.content.Context.MODE_PRIVATE);
            String uName = sp.getString("current_username", "User");
            if (uName == null) uName = "User";
            String uId = String.valueOf(sp.getLong("current_user_id", 0L));
            String currentDateTime = new java.text.SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date());
            binding.forensicWatermarkView.setWatermarkInfo(uName, uId, currentDateTime);
        } else {
            // The flags and watermark are cleared explicitly, so a normal viewer never shows them.
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
            binding.forensicWatermarkView.setVisibility(android.view.View.GONE);
            binding.forensicWatermarkView.watermarkText = "";
            binding.forensicWatermarkView.invalidate();
            binding.tvMediaTitle.setText(senderName);
        }
        ViewCompat.setOnApplyWindowInsetsListener(
                binding.getRoot(), new MediaViewerLayoutListener(this));
        binding.layoutMediaCardWrapper.post(new PhotoViewUpdateTask(this, (byte) 7));
        // An album needs more than one URL. A one-item list falls through to the single video or
        // photo path, which reads videoUrl and imageUrl.
        boolean isAlbum = mediaUrls != null && !mediaUrls.isEmpty() && mediaUrls.size() > 1;
        CharSequence captionText = (CharSequence) dm.element;
        // The bottom caption is used only for non-video media; videos show tvVideoCaption instead,
        // which is hidden in view-once mode.
        if (captionText != null && !StringsKt.isBlank(captionText)
                && (videoUrl == null || StringsKt.isBlank(videoUrl))) {
            binding.layoutBottomCaption.setVisibility(android.view.View.VISIBLE);
            binding.tvBottomCaption.setText((CharSequence) dm.element);
        }

        // 2. Show either the album pager, the video player or a single photo
        if (!isAlbum) {
            if (videoUrl != null && !StringsKt.isBlank(videoUrl)) {
                binding.photoView.setVisibility(android.view.View.GONE);
                binding.layoutVideoPlayer.setVisibility(android.view.View.VISIBLE);
                binding.playerView.setResizeMode(androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT);
                attachTapToggle(binding.layoutVideoPlayer);
                binding.viewPagerMedia.setVisibility(android.view.View.GONE);
                binding.pbVideoLoading.setVisibility(android.view.View.VISIBLE);
                if (caption != null && !StringsKt.isBlank(caption) && !viewOnce) {
                    binding.tvVideoCaption.setVisibility(android.view.View.VISIBLE);
                    binding.tvVideoCaption.setText(caption);
                } else {
                    binding.tvVideoCaption.setVisibility(android.view.View.GONE);
                }
                Uri videoUri = null;
                // The video source is chosen in priority order: the view-once ephemeral file, then
                // a downloaded local copy, then the full media URL. A URL starting with "/" is
                // treated as a filesystem path; a null URL becomes an empty string.
                vo: {
                    if (viewOnce && messageId > 0) {
                        File venc = EphemeralFileCache.getEphemeralFile(this, messageId);
                        if (venc != null && venc.exists() && venc.length() > 0) {
                            videoUri = Uri.fromFile(venc);
                            break vo;
                        }
                    }
                    File localVid = FileDownloadManager.findLocalFile(this, videoUrl, null);
                    if (localVid != null && localVid.exists()) {
                        videoUri = Uri.fromFile(localVid);
                    } else {
                        String fullVideoUrl = ApiClient.INSTANCE.getFullMediaUrl(videoUrl);
                        String resolvedVideo = fullVideoUrl != null ? fullVideoUrl : "";
                        videoUri = StringsKt.startsWith(resolvedVideo, "/", false)
                                ? Uri.fromFile(new File(resolvedVideo)) : Uri.parse(resolvedVideo);
                    }
                }
                // Releases any earlier players before building a new one, so only one player holds
                // the decoder.
                releasePlayers();
                player = new ExoPlayer.Builder(this).build();
                binding.playerView.setPlayer(player);

                // View-once video bypasses the disk media cache so no copy remains after viewing.
                androidx.media3.datasource.DataSource.Factory cacheFactory = viewOnce
                        ? new androidx.media3.datasource.DefaultDataSource.Factory(this)
                        : MediaCache.INSTANCE.dataSourceFactory(this);
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheFactory).createMediaSource(MediaItem.fromUri(videoUri));
                player.setMediaSource(mediaSource);
                player.prepare();
                player.setPlayWhenReady(true);
                // View-once video gets no controls, no seeking and no tap handlers, and uses its
                // own player listener.
                if (viewOnce) {
                    binding.layoutVideoControls.setVisibility(android.view.View.GONE);
                    binding.btnVideoCenterPlay.setVisibility(android.view.View.GONE);
                    binding.layoutVideoPlayer.setOnClickListener(null);
                    binding.playerView.setOnClickListener(null);
                    binding.seekBarVideo.setEnabled(false);
                    player.addListener(new MediaViewerPlayerListener(this));
                } else {
                    player.addListener(new MediaViewerPlayerListener2(this, player));
                    binding.btnVideoCenterPlay.setOnClickListener(new MediaViewerClickListener(this, (byte) 0));
                    binding.layoutVideoPlayer.setOnClickListener(new MediaViewerClickListener(this, (byte) 1));
                    binding.playerView.setOnClickListener(new MediaViewerClickListener(this, (byte) 2));
                    binding.seekBarVideo.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
                }
            }

            else if (imageUrl != null && !StringsKt.isBlank(imageUrl)) {
                binding.photoView.setVisibility(android.view.View.VISIBLE);
                binding.photoView.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
                binding.photoView.setOnClickListener(new MediaViewerClickListener(this, (byte) 5));
                binding.layoutVideoPlayer.setVisibility(android.view.View.GONE);
                binding.viewPagerMedia.setVisibility(android.view.View.GONE);
                attachTapToggle(binding.photoView);
                // The image source is chosen in priority order: the view-once ephemeral file, then
                // a downloaded copy of the full URL, then the raw imageUrl.
                Object glideSource = imageUrl;
                File ven = null;
                if (viewOnce && messageId > 0) {
                    ven = EphemeralFileCache.getEphemeralFile(this, messageId);
                    if (ven != null && ven.exists() && ven.length() > 0) glideSource = ven;
                }
                // This reference comparison holds because glideSource still points at the same
                // imageUrl object unless the ephemeral File replaced it.
                if (glideSource == imageUrl) {
                    String full = ApiClient.INSTANCE.getFullMediaUrl(imageUrl);
                    String resolved = resolveLocalPath(this, full);
                    glideSource = resolved != null ? resolved : imageUrl;
                }
                var rb = com.bumptech.glide.Glide.with(this).load(glideSource);
                // View-once images skip both the disk and memory caches, so no decoded copy is
                // kept.
                if (viewOnce) {
                    rb = rb.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true);
                }
                rb.listener(new ImageLoadListener(this, (byte) 1)).into(binding.photoView);
                if (viewOnce) {
                    binding.pbViewOnceTimer.setVisibility(android.view.View.VISIBLE);
                    binding.tvVoCountdown.setVisibility(android.view.View.VISIBLE);
                    // Counts down linearly from 15000 to 0 over 15000 ms. The bar's max is the
                    // same value, so its progress equals the milliseconds left.
                    int plan = 15000;
                    binding.pbViewOnceTimer.setMax(plan);
                    binding.pbViewOnceTimer.setProgress(plan);
                    binding.tvVoCountdown.setText("15s");
                    // A previous countdown is cancelled before the new one starts.
                    if (countdownAnimator != null) countdownAnimator.cancel();
                    final ValueAnimator animator = ValueAnimator.ofInt(plan, 0);
                    animator.setDuration(plan);
                    animator.setInterpolator(new android.view.animation.LinearInterpolator());
                    animator.addUpdateListener(new AnimatorUpdateDispatcher(this, (byte) 11));
                    animator.addListener(new AnimatorEndDispatcher(this, (byte) 14));
                    animator.start();
                    countdownAnimator = animator;
                }
            }

            else {
                // Neither a video nor an image was given, so the viewer closes at once and the
                // button wiring below is skipped; in view-once mode this goes through closeViewer.
                finish();
                return;
            }
        }
        else {
            binding.photoView.setVisibility(android.view.View.GONE);
            binding.layoutVideoPlayer.setVisibility(android.view.View.GONE);
            binding.viewPagerMedia.setVisibility(android.view.View.VISIBLE);
            // Album mode clears FLAG_SECURE and the watermark, including any the view-once branch
            // above has set.
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
            binding.forensicWatermarkView.setVisibility(android.view.View.GONE);
            binding.forensicWatermarkView.watermarkText = "";
            binding.forensicWatermarkView.invalidate();
            int totalCount = mediaUrls.size();
            // The title is 1-based: startIndex 2 in a five-item album reads "3 of 5".
            binding.tvMediaTitle.setText((startIndex + 1) + " of " + totalCount);
            // getOrNull returns null for an out-of-range index, so no upload state is applied
            // then.
            ChatMessage targetSyncMsg = albumMessages != null ? (ChatMessage) CollectionsKt.getOrNull(albumMessages,startIndex) : null;
            if (targetSyncMsg != null) {
                updateUploadState(targetSyncMsg.getUploadProgress(), targetSyncMsg.isPendingUpload(), targetSyncMsg.getId(), targetSyncMsg.isFailedUpload());
            }
            MediaPagerAdapter adapter = new MediaPagerAdapter(this, this, mediaUrls, mediaTypes, mediaCaptions);
            binding.viewPagerMedia.setAdapter(adapter);
            // false jumps to the start page without a scroll animation.
            binding.viewPagerMedia.setCurrentItem(startIndex, false);
            binding.viewPagerMedia.registerOnPageChangeCallback(new MediaPageChangeCallback(this, totalCount));
        }

        binding.btnClose.setOnClickListener(new MediaViewerClickListener(this, (byte) 4));
        // -1 marks a non-album, so updateDownloadButton uses videoUrl or imageUrl.
        int currentIdx = (mediaUrls == null || mediaUrls.isEmpty() || mediaUrls.size() <= 1) ? -1 : startIndex;
        updateDownloadButton(currentIdx);
        binding.btnShare.setOnClickListener(new MediaShareClickListener(this, mediaUrls, videoUrl, imageUrl, dm, (byte) 0));
        binding.btnForward.setOnClickListener(new MediaShareClickListener(this, mediaUrls, videoUrl, imageUrl, dm, (byte) 1));
        // The extra menu appears only for the user's own post with a positive id.
        if (postId > 0 && isOwnPost) {
            binding.btnMore.setVisibility(android.view.View.VISIBLE);
            binding.btnMore.setOnClickListener(new MediaMenuClickListener(this, dm, postId));
        }
    }

    /**
     * Hidden in view-once mode. Otherwise it picks the URL of the active item and a file name, and
     * shows the button only when that file has not been downloaded yet.
     */
    public void updateDownloadButton(final int activeIndex) {
        if (viewOnce) {
            binding.btnDownload.setVisibility(android.view.View.GONE);
            return;
        }

        // A valid index reads the album URL, which is null when out of range. Otherwise it uses
        // videoUrl, then imageUrl.
        String targetUrl = (activeIndex >= 0 && mediaUrls != null && !mediaUrls.isEmpty())
                ? (String) CollectionsKt.getOrNull(mediaUrls,activeIndex) : (videoUrl != null ? videoUrl : imageUrl);

        if (targetUrl == null || StringsKt.isBlank(targetUrl)) {
            binding.btnDownload.setVisibility(android.view.View.GONE);
            return;
        }

        ChatMessage targetMsg = (activeIndex >= 0 && albumMessages != null) ?
                (ChatMessage) CollectionsKt.getOrNull(albumMessages,activeIndex) : null;

        String guessedFileName = targetMsg != null ? targetMsg.getFileName() : null;
        if (guessedFileName == null) {
            // The name falls back to a timestamp name. Its extension is mp4 if the URL ends in
            // .mp4 (any case), the item's type is "video", or a single videoUrl is set; otherwise
            // it is jpg. Example: index 1 with types ["image","video"] gives mp4.
            String ext = StringsKt.endsWith(targetUrl, ".mp4", true) ? "mp4" :
                    (activeIndex >= 0 && mediaTypes != null && "video".equals(CollectionsKt.getOrNull(mediaTypes,activeIndex))) ? "mp4" :
                            (videoUrl != null && !StringsKt.isBlank(videoUrl) ? "mp4" : "jpg");
            guessedFileName = "GlobalChat_" + System.currentTimeMillis() + "." + ext;
        }

        final String finalGuessedFileName = guessedFileName;
        final String finalTargetUrl = targetUrl;

        if (FileDownloadManager.isDownloaded(this, finalTargetUrl, finalGuessedFileName)) {
            binding.btnDownload.setVisibility(android.view.View.GONE);
        } else {
            binding.btnDownload.setVisibility(android.view.View.VISIBLE);
            // The button is reused across pages, so its state is reset before the listener for the
            // new URL and name is attached.
            binding.btnDownload.resetState();
            binding.btnDownload.setOnActionClickListener(new UiActionTask(
                    finalTargetUrl, this, finalGuessedFileName, (byte) 4));
        }
    }

    /**
     * Stores the id and flags, then shows the upload control. Pending shows progress with
     * "Cancel", failed shows "Retry", and anything else hides it. Pending wins when both flags are
     * set.
     */
    public void updateUploadState(int progress, boolean isPending, long msgId, boolean isFailed) {
        this.uploadMessageId = msgId;
        this.pendingUpload = isPending;
        this.failedUpload = isFailed;

        if (isPending) {
            binding.layoutUploadAction.setVisibility(android.view.View.VISIBLE);
            binding.pbUploadAction.setState(DownloadState2.DOWNLOADING);
            binding.pbUploadAction.setProgress(progress, false);
            binding.tvUploadActionText.setText("Cancel");
        } else if (isFailed) {
            binding.layoutUploadAction.setVisibility(android.view.View.VISIBLE);
            binding.pbUploadAction.setState(DownloadState2.RETRY);
            binding.tvUploadActionText.setText("Retry");
        } else {
            binding.layoutUploadAction.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * For view-once media, Glide's memory cache is cleared as well, so no decoded image survives
     * the viewer.
     */
    @Override
    public void onDestroy() {
        if (viewOnce) {
            try {
                // Drop the view-once bitmaps from Glide's memory cache
                com.bumptech.glide.Glide.get(getApplicationContext()).clearMemory();
            } catch (Exception ignored) {}
        }
        releasePlayers();
        super.onDestroy();
    }

    /**
     * View-once media closes as soon as the viewer is paused. Otherwise playback pauses and the
     * center play button appears so the user can resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (viewOnce) {
            // View-once media closes as soon as the viewer leaves the foreground
            closeViewer();
            return;
        }
        if (player != null) player.pause();
        if (secondaryPlayer != null) secondaryPlayer.pause();
        binding.btnVideoCenterPlay.setVisibility(android.view.View.VISIBLE);
    }

    /**
     * Formats milliseconds as mm:ss and clamps negative input to 0. Minutes are not capped, so
     * 3725000 ms gives "62:05".
     */
    public static String formatTime(int ms) {
        int seconds = ms / 1000;
        if (seconds < 0) seconds = 0;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Returns the absolute path of a downloaded copy if one exists, otherwise the URL unchanged; a
     * null or blank input is returned as it is.
     */
    public static String resolveLocalPath(MediaViewerActivity ctx, String url) {
        if (url == null || StringsKt.isBlank(url)) {
            return url;
        }
        java.io.File localFile = FileDownloadManager.findLocalFile(ctx, url, null);
        if (localFile != null && localFile.exists()) {
            return localFile.getAbsolutePath();
        }
        return url;
    }
}
