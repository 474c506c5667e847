/*
 * Full-screen viewer that plays a user's pulses one after another, taken either from a list of
 * user groups or from a flat pulse list in the launching intent. onCreate reads the intent, then
 * loadGroup or the flat path fills pulses, calls buildSegments and hands a start index to
 * showPulse, which tears down the previous item and renders a shielded, text, video or photo item.
 * dispatchTouchEvent turns touches into taps (back or forward), long presses that hide the chrome
 * and hold playback, pinch zoom on photos, and a downward swipe that closes the screen.
 * pausePlayback and resumePlayback share isPaused, pausedAtMs and pausedDurationMs with the
 * lifecycle, keyboard and sheet callers. nextPulse and goNextGroupOrFinish decide whether the next
 * step is another pulse, another group or finishing the activity.
 */
package com.melroza.gc365.ui.activities;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.widget.Toast;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.melroza.gc365.R;
import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.api.PulseItem;
import com.melroza.gc365.api.PulseMusicTrack;
import com.melroza.gc365.api.UserPulseGroup;
import com.melroza.gc365.databinding.ActivityPulseViewerBinding;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.NoticeTask;
import unnamed.ToastType;
import unnamed.ThemeStyles;
import androidx.core.view.WindowCompat;
import unnamed.ComparatorByDate;
import kotlin.collections.ArraysKt;
import unnamed.AvatarUpdateTask;
import unnamed.ReactionLongClickListener;
import kotlinx.coroutines.Job;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import unnamed.PulseActionClickListener;
import unnamed.ReplyEditorActionListener;
import unnamed.VideoPreparedListener;
import kotlin.jvm.internal.Ref;
import unnamed.VideoCompletionListener;
import unnamed.PulseDeleteListener;
import unnamed.ActionRunnable;
import unnamed.TaggedTextWatcher;
import unnamed.PulseInfoListener;
import unnamed.StringFormatter;
import unnamed.VideoErrorListener;
import unnamed.PulseViewerCallback;
import unnamed.PulseVideoPreloader;
import unnamed.PulseViewerCallbacks;
import kotlinx.coroutines.BuildersKt;
import unnamed.ActivityTaskContinuation;
import unnamed.GlideRequestListener;
import unnamed.PulseProgressAnimation;
import unnamed.SingletonProvider;
import unnamed.PulseGestureListener;
import unnamed.ActivityBackgroundTask;
import androidx.core.math.MathUtils;
import unnamed.ChatRepository;
import androidx.core.view.WindowInsetsControllerCompat;
import unnamed.ActionCoroutine;
import unnamed.WindowInsetsListener2;
import unnamed.ViewersBottomSheet;
import unnamed.PulseSuspendTask;
import unnamed.EmojiPickerSheet;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ErrorNotifier;
import unnamed.Callback2;
import unnamed.MultiActionClickListener2;
import unnamed.IntentUtils;
import kotlin.text.StringsKt;
import unnamed.BaseActivity;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Keeps the whole viewer state in public fields, which the listener and coroutine helpers built
 * with this activity can read and change. mainHandler is bound to the main looper, and every
 * coroutine here is launched on the activity's lifecycle scope with an empty extra context.
 */
public final class PulseViewerActivity extends BaseActivity {
    /**
     * Set once in onCreate. Every later read null-checks it and throws
     * UninitializedPropertyAccessException when it is still null, so no method here may run before
     * onCreate has inflated the layout.
     */
    public ActivityPulseViewerBinding binding;
    /**
     * Created in onCreate. Its username is compared case-insensitively with the author's to decide
     * isOwnPulse, so "Bob" and "bob" count as the same user.
     */
    public ChatRepository repository;
    /**
     * Author of the pulses now on screen. It comes from the intent in onCreate and is replaced by
     * the group's username in loadGroup. An absent extra becomes "", so it is never null.
     */
    public String targetUsername = "";
    /**
     * Name shown in the header and in the reply hint; when blank, bindAuthor falls back to a label
     * built from "@" and targetUsername. A group without a full name stores its username here.
     */
    public String displayName = "";
    /**
     * Raw avatar path, expanded by ApiClient.getFullMediaUrl in bindAuthor. A null value or a
     * blank expansion shows the text initial instead of an image.
     */
    public String avatarUrl;
    /**
     * True when the pulses belong to the signed-in user. It swaps the reply bar for the viewers,
     * highlight and delete controls, shows the view count in showPulse, and makes
     * goNextGroupOrFinish close the screen instead of moving on to another group.
     */
    public boolean isOwnPulse;

    /**
     * Filled only when the intent carries a non-empty group list. It stays empty in flat mode,
     * where every step across groups turns into finishing, or into restarting the first pulse when
     * going back.
     */
    public final ArrayList<UserPulseGroup> pulseGroups = new ArrayList<>();
    /**
     * Position in pulseGroups. onCreate clamps it into range, and afterwards it only moves one
     * step at a time behind size checks, so pulseGroups.get never sees an index outside the list.
     */
    public int groupIndex = 0;

    /**
     * Pulse to open first, read from extra_initial_pulse_id. Values of zero or below, including
     * the -1 default, skip the search in loadGroup and onCreate.
     */
    public long initialPulseId = -1L;

    /**
     * Pulses of the current group or of the flat list, sorted with the date comparator. pulseIndex
     * and segmentViews index into it, so it has to be rebuilt together with buildSegments.
     */
    public final ArrayList<PulseItem> pulses = new ArrayList<>();
    /**
     * Fill views inside the progress tracks, one per pulse and in the same order, so
     * segmentViews.get(i) belongs to pulses.get(i).
     */
    public final ArrayList<View> segmentViews = new ArrayList<>();
    /**
     * Index of the item on screen. Only showPulse assigns it, and only with a value inside pulses.
     */
    public int pulseIndex = ZERO_INDEX;

    public MediaPlayer player;
    /**
     * Background-music player for the current pulse. releaseMusicPlayer stops it, releases it and
     * sets the field to null; pausePlayback and resumePlayback skip it while it is null.
     */
    public MediaPlayer musicPlayer;
    public float playbackSpeed = 1.0f;

    /**
     * Wall-clock time of the latest pausePlayback. resumePlayback subtracts it from the current
     * time to grow pausedDurationMs.
     */
    public long pausedAtMs = 0L;
    /**
     * Total time spent paused since the last reset. A text pulse sets it back to 0 when its
     * progress starts, and each pause/resume pair adds its own length; a pause from 10_000 ms to
     * 12_500 ms adds 2_500.
     */
    public long pausedDurationMs = 0L;
    /**
     * Playback-hold flag that makes pausePlayback and resumePlayback idempotent. A second pause
     * keeps the first pausedAtMs, and a resume without a pause adds nothing.
     */
    public boolean isPaused = false;

    /**
     * While true, a finger is holding the content. The next up or cancel restores the chrome and
     * resumes playback instead of counting as a tap. Every new touch down clears it.
     */
    public boolean isLongPressing = false;
    /**
     * Latched by the first move that qualifies as a downward swipe, so finish runs only once per
     * gesture. The rest of that gesture is swallowed, and the next touch down clears the flag.
     */
    public boolean isDismissing = false;
    /**
     * True from a second finger on a photo until that gesture's up or cancel. While set, every
     * touch goes straight to the photo view. showPulse clears it for each new item.
     */
    public boolean isMultiTouch = false;
    /**
     * Read by touch dispatch. While true, a touch down outside the controls hides the keyboard,
     * and the end of a pinch does not resume playback.
     */
    public boolean isReplyFocused = false;
    /** True between onPause and onResume of the screen (not the playback pause). */
    public boolean paused = false;
    /**
     * Coroutine that moves the active segment fill for a text pulse. loadGroup, showPulse and
     * onDestroy cancel it, so an old progress run stops before the next item takes over the
     * segments.
     */
    public Job progressJob;
    /**
     * Cancelled together with progressJob in loadGroup, showPulse and onDestroy, using the same
     * null check.
     */
    public Job mediaJob;

    /**
     * Built in onCreate with a PulseGestureListener. Every touch that reaches the tap logic is fed
     * to it first, and only then does the manual down/move/up handling run.
     */
    public GestureDetector gestureDetector;
    /**
     * Position and time of the last touch down. Taps are measured from them (under 250 ms and
     * under 35 px of travel), and so are swipes (downward travel from this point).
     */
    public float touchStartX = 0f;
    public float touchStartY = 0f;
    public long touchDownTime = 0L;
    /**
     * Pixel travel that separates a tap from a drag. A move beyond 35 px on either axis cancels
     * the pending long press, and a tap must end within 35 px (straight-line distance) of where it
     * started.
     */
    private static final double MOVEMENT_SLOP = 35.0;

    /**
     * Bound to the main looper. It carries the delayed long-press runnable, and onDestroy empties
     * it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Posted on touch down; runs when the finger is held long enough to count as a long press.
    public final AvatarUpdateTask longPressRunnable = new AvatarUpdateTask(this, (byte) 7);

    /**
     * Forces the view visible at full opacity, fades alpha to 0 over 600 ms, then runs the
     * ActionRunnable built for this view when the animation ends. Calling it again restarts the
     * fade from fully opaque, because alpha is reset to 1 first.
     */
    public static void fadeOutView(View v) {
        v.setVisibility(VISIBLE);
        v.setAlpha(1f);
        v.animate().alpha(0f).setDuration(600L).withEndAction(new ActionRunnable(v, (byte) 12)).start();
    }

    /**
     * Hit test in raw screen coordinates against the view's global visible rectangle. A view that
     * is not VISIBLE never matches, and a clipped view only matches on its shown part. For
     * example, a visible rect (900,100)-(1000,160) contains a raw touch at (950,120) but not one
     * at (950,170).
     */
    public static boolean isTouchInside(View v, MotionEvent ev) {
        if (v.getVisibility() != VISIBLE) return false;
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        return r.contains((int) ev.getRawX(), (int) ev.getRawY());
    }

    /**
     * Switches the viewer to another user's group. It stops whatever the previous group was
     * playing, rebinds the header for the new author, replaces pulses with the group's sorted
     * list, rebuilds the segments and shows the chosen start item. Going back from the first pulse
     * of a group passes startFromEnd = true, so the user lands on that group's last pulse.
     */
    public final void loadGroup(UserPulseGroup group, boolean startFromEnd) {
        Job coroutineJob = this.progressJob;
        if (coroutineJob != null) {
            // Both jobs are stopped before the list is replaced. Otherwise an old progress run
            // could keep working on fill views that buildSegments is about to remove.
            coroutineJob.cancel(null);
        }
        Job coroutineJob2 = this.mediaJob;
        if (coroutineJob2 != null) {
            coroutineJob2.cancel(null);
        }
        ActivityPulseViewerBinding activityPulseViewerBinding = this.binding;
        if (activityPulseViewerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The previous group's video is stopped here, so it does not keep playing behind the next
        // author's content.
        activityPulseViewerBinding.videoPulse.stopPlayback();
        targetUsername = group.getUsername();
        // The full name falls back to the username, so displayName is only blank when both the
        // full name and the username are blank.
        String string = group.getFullName();
        if (string == null) {
            string = group.getUsername();
        }
        displayName = string;
        avatarUrl = group.getProfilePic();
        ChatRepository chatRepository = this.repository;
        if (chatRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            throw null;
        }
        // Ownership is computed again for every group, since one group list can hold the signed-in
        // user's own group next to other users'. bindAuthor, called next, reads it.
        this.isOwnPulse = StringsKt.equals(this.targetUsername, chatRepository.getUsername(), true);
        bindAuthor();
        ArrayList<PulseItem> arrayList = this.pulses;
        arrayList.clear();
        List pulses = group.getPulses();
        // The old items are cleared first, so the new list replaces them instead of extending
        // them. sortedWith returns a new sorted list, so the group's own list keeps its order.
        arrayList.addAll((Collection) CollectionsKt.sortedWith(pulses, new ComparatorByDate((byte) 15)));
        if (!arrayList.isEmpty()) {
            // Segments are rebuilt before showPulse, because showPulse fills segmentViews by index
            // and an old, shorter list would leave some items without a bar.
            buildSegments();
            int startIndex = 0;
            // Start index rules, with ids [11, 12, 13]: initialPulseId 12 gives index 1. An id not
            // in this group gives 2 when startFromEnd is set and 0 otherwise. Without an initial
            // id, startFromEnd alone picks the last index. While initialPulseId stays above zero,
            // every group loaded here is searched for it.
            if (this.initialPulseId > 0) {
                // Linear search for the first pulse whose id matches; position ends at -1 when
                // none matches.
                Iterator it = arrayList.iterator();
                int position = 0;
                while (true) {
                    if (!it.hasNext()) {
                        position = -1;
                        break;
                    } else if (((PulseItem) it.next()).getId() == this.initialPulseId) {
                        break;
                    } else {
                        position++;
                    }
                }
                Integer foundIndex = position >= 0 ? Integer.valueOf(position) : null;
                if (foundIndex != null) {
                    startIndex = foundIndex;
                } else if (startFromEnd) {
                    startIndex = arrayList.size() - 1;
                }
            } else if (startFromEnd) {
                startIndex = arrayList.size() - 1;
            }
            // The list is non-empty at this point and startIndex lies between 0 and size - 1, so
            // showPulse takes its normal path and does not finish the activity.
            showPulse(startIndex);
            return;
        }
        // An empty group does not call showPulse. An ActivityBackgroundTask is launched on the
        // lifecycle scope with this activity instead, and the old segments stay removed only if
        // buildSegments had run before.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (scope, continuation) -> new ActivityBackgroundTask((byte) 4, this).run((kotlin.coroutines.Continuation) continuation));
    }

    /**
     * Called when the last pulse of a group ends. The owner's viewer closes even if more groups
     * follow. Otherwise the next group loads from its first pulse, or from the initial pulse id if
     * that group contains it, and after the last group the screen closes.
     */
    public final void goNextGroupOrFinish() {
        if (this.isOwnPulse) {
            finish();
            // The exit uses no enter animation and the platform fade-out, the same pair that the
            // swipe-to-close path uses.
            overridePendingTransition(0, android.R.anim.fade_out);
            return;
        }
        // With 3 groups and groupIndex 1, group 2 is loaded. At groupIndex 2, or with the empty
        // list of flat mode, the activity finishes.
        if (!this.pulseGroups.isEmpty() && this.groupIndex < this.pulseGroups.size() - 1) {
            int i = this.groupIndex + 1;
            this.groupIndex = i;
            loadGroup(this.pulseGroups.get(i), false);
            return;
        }
        finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    /**
     * Advances inside the current list and hands over to the group logic only at its last item.
     * With 4 pulses, index 2 moves to 3, and index 3 calls goNextGroupOrFinish.
     */
    public final void nextPulse() {
        if (this.pulseIndex < this.pulses.size() - 1) {
            showPulse(this.pulseIndex + 1);
            return;
        }
        goNextGroupOrFinish();
    }

    /**
     * Playback is held before the picker sheet opens. The PulseViewerCallbacks are registered
     * after show with recursive set to false, so they only hear about fragments of this activity's
     * own fragment manager, not about nested child fragments.
     */
    public final void showEmojiPicker() {
        pausePlayback();
        new EmojiPickerSheet(new PulseViewerCallback(this, (byte) 0), new SingletonProvider((byte) 16)).show(getSupportFragmentManager(), "PulseEmojiReactionPicker");
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new PulseViewerCallbacks(this, (byte) 0), false);
    }

    /**
     * Does nothing when no pulse is current. Otherwise it holds playback, opens the viewers sheet
     * with the pulse's id in the "pulse_id" argument and a PulseDeleteListener set as the sheet's
     * deleteListener, then registers PulseViewerCallbacks with the fragment manager.
     */
    public final void showViewers() {
        PulseItem item = (PulseItem) CollectionsKt.getOrNull(this.pulses, this.pulseIndex);
        if (item == null) {
            return;
        }
        pausePlayback();
        long pulseId = item.getId();
        ViewersBottomSheet sheet = new ViewersBottomSheet();
        Bundle args = new Bundle();
        args.putLong("pulse_id", pulseId);
        sheet.setArguments(args);
        sheet.deleteListener = new PulseDeleteListener(this, (byte) 1);
        sheet.show(getSupportFragmentManager(), "PulseViewersBottomSheet");
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new PulseViewerCallbacks(this, (byte) 1), false);
    }

    /**
     * Screens every touch before the views see it. Touches on the reply bar, the speed button or
     * the viewers button pass straight through after the pending long press is dropped. Other
     * touches take one of three paths. Video items, and items whose photo view is hidden, use the
     * gesture logic directly. A photo item with two or more pointers hands the gesture to the
     * zoomable photo view. A single-finger touch on a photo uses the same gesture logic unless a
     * pinch is still running.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // The getClass calls only throw NullPointerException on a null reference, so they work as
        // non-null checks here and further down.
        ev.getClass();
        ActivityPulseViewerBinding activityPulseViewerBinding = this.binding;
        if (activityPulseViewerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout linearLayout = activityPulseViewerBinding.includeReplyBar.getRoot();
        linearLayout.getClass();
        if (!isTouchInside(linearLayout, ev)) {
            ActivityPulseViewerBinding activityPulseViewerBinding2 = this.binding;
            if (activityPulseViewerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = activityPulseViewerBinding2.btnPlaybackSpeed;
            textView.getClass();
            if (!isTouchInside(textView, ev)) {
                ActivityPulseViewerBinding activityPulseViewerBinding3 = this.binding;
                if (activityPulseViewerBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout linearLayout2 = activityPulseViewerBinding3.btnViewersAnalytics;
                linearLayout2.getClass();
                if (!isTouchInside(linearLayout2, ev)) {
                    // Masked action 0 is ACTION_DOWN. A new touch on the content while the reply
                    // field has focus closes the keyboard, whichever branch handles the touch
                    // afterwards.
                    if (this.isReplyFocused && ev.getActionMasked() == 0) {
                        ActivityPulseViewerBinding activityPulseViewerBinding4 = this.binding;
                        if (activityPulseViewerBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        EditText editText = activityPulseViewerBinding4.includeReplyBar.etPulseReply;
                        editText.getClass();
                        hideKeyboard(editText);
                    }
                    PulseItem item = (PulseItem) CollectionsKt.getOrNull(this.pulses, this.pulseIndex);
                    // Anything that is not a video takes the photo and text branches, including a
                    // null item from an empty list or an out-of-range index.
                    if (!Intrinsics.areEqual(item != null ? item.getMediaType() : null, "video")) {
                        ActivityPulseViewerBinding activityPulseViewerBinding5 = this.binding;
                        if (activityPulseViewerBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else if (activityPulseViewerBinding5.ivPulsePhoto.getVisibility() != VISIBLE) {
                            GestureDetector gestureDetector2 = this.gestureDetector;
                            if (gestureDetector2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("gestureDetector");
                                throw null;
                            }
                            // The detector sees the event first; then the manual state machine
                            // reads the masked action: 0 down, 1 up, 2 move, 3 cancel.
                            gestureDetector2.onTouchEvent(ev);
                            int actionMasked = ev.getActionMasked();
                            if (actionMasked != 0) {
                                // Up or cancel ends the gesture. The pending long press is removed
                                // so it cannot fire after the finger has lifted.
                                if (actionMasked == 1 || actionMasked == 3) {
                                    this.mainHandler.removeCallbacks(this.longPressRunnable);
                                    // A swipe has already called finish, so the rest of the
                                    // gesture is swallowed and neither a tap nor a resume follows.
                                    if (this.isDismissing) {
                                        return true;
                                    }
                                    // End of a long press: the chrome fades back in over 150 ms
                                    // and playback resumes, and the release is not counted as a
                                    // tap.
                                    if (this.isLongPressing) {
                                        this.isLongPressing = false;
                                        setChromeVisible(true, true);
                                        resumePlayback();
                                        return true;
                                    }
                                    long duration = System.currentTimeMillis() - this.touchDownTime;
                                    double dx = (double) (ev.getX() - this.touchStartX);
                                    double dy = (double) (ev.getY() - this.touchStartY);
                                    double movedPixels = Math.hypot(dx, dy);
                                    // A short tap: left part of the screen goes back, the rest goes forward.
                                    if (duration < 250 && movedPixels < MOVEMENT_SLOP) {
                                        ActivityPulseViewerBinding activityPulseViewerBinding60 = this.binding;
                                        if (activityPulseViewerBinding60 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        TextView textView2 = activityPulseViewerBinding60.btnPlaybackSpeed;
                                        textView2.getClass();
                                        if (!isTouchInside(textView2, ev)) {
                                            ActivityPulseViewerBinding activityPulseViewerBinding61 = this.binding;
                                            if (activityPulseViewerBinding61 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            LinearLayout linearLayout3 = activityPulseViewerBinding61.btnViewersAnalytics;
                                            linearLayout3.getClass();
                                            if (!isTouchInside(linearLayout3, ev)) {
                                                ActivityPulseViewerBinding activityPulseViewerBinding62 = this.binding;
                                                if (activityPulseViewerBinding62 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                LinearLayout linearLayout4 = activityPulseViewerBinding62.includeReplyBar.getRoot();
                                                linearLayout4.getClass();
                                                if (!isTouchInside(linearLayout4, ev)) {
                                                    // Tap zones: with viewerRoot 1080 px wide the split
                                                    // is at 378 px, so a tap at x = 300 goes back and
                                                    // one at x = 400 goes forward.
                                                    ActivityPulseViewerBinding activityPulseViewerBinding63 = this.binding;
                                                    if (activityPulseViewerBinding63 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    } else if (ev.getX() < ((float) activityPulseViewerBinding63.viewerRoot.getWidth()) * 0.35f) {
                                                        // Going back shows the previous pulse when there is
                                                        // one. At the first pulse it loads the previous
                                                        // group from its end. At the very first pulse of the
                                                        // first group, or in flat mode, the same pulse is
                                                        // shown again through showPulse(0), which restarts
                                                        // it.
                                                        int current = this.pulseIndex;
                                                        if (current > 0) {
                                                            showPulse(current - 1);
                                                        } else if (!this.pulseGroups.isEmpty() && this.groupIndex > 0) {
                                                            int previousGroup = this.groupIndex - 1;
                                                            this.groupIndex = previousGroup;
                                                            loadGroup(this.pulseGroups.get(previousGroup), true);
                                                        } else {
                                                            showPulse(0);
                                                        }
                                                    } else {
                                                        nextPulse();
                                                    }
                                                    // Taps are consumed, so the views under the finger
                                                    // do not also react to them.
                                                    return true;
                                                }
                                            }
                                        }
                                    }
                                } else if (actionMasked != 2) {
                                    // Any other action, such as a second pointer going down or up,
                                    // skips the tap and swipe logic and reaches the views
                                    // unchanged.
                                    return super.dispatchTouchEvent(ev);
                                } else {
                                    // Travel is measured from the down position, not from the
                                    // previous move event, so a slow drag adds up over the whole
                                    // gesture.
                                    float dx = ev.getX() - this.touchStartX;
                                    float dy = ev.getY() - this.touchStartY;
                                    float absDx = Math.abs(dx);
                                    // A mostly vertical downward swipe closes the viewer.
                                    if (dy > ((float) MOVEMENT_EFFECT_THRESHOLD) && dy > 1.5f * absDx && !this.isDismissing) {
                                        // For example, dx = 60 and dy = 200 closes the screen,
                                        // because 200 > 160 and 200 > 90. dx = 150 and dy = 200
                                        // does not, because 200 is below 1.5 × 150 = 225. An
                                        // upward drag never closes it, since dy must be positive.
                                        this.isDismissing = true;
                                        this.mainHandler.removeCallbacks(this.longPressRunnable);
                                        if (this.isLongPressing) {
                                            this.isLongPressing = false;
                                            setChromeVisible(true, false);
                                        }
                                        finish();
                                        overridePendingTransition(0, android.R.anim.fade_out);
                                        return true;
                                    } else if (!this.isLongPressing && (absDx > ((float) MOVEMENT_SLOP) || Math.abs(dy) > ((float) MOVEMENT_SLOP))) {
                                        // A drag beyond the slop on either axis cancels the
                                        // pending long press; a 40 px sideways slide within the
                                        // first 180 ms is one such drag. Once the long press has
                                        // begun, further movement does not matter until the swipe
                                        // threshold is reached.
                                        this.mainHandler.removeCallbacks(this.longPressRunnable);
                                    }
                                }
                            } else {
                                // A new gesture: the start point and time are recorded, both
                                // gesture flags are cleared, and the long-press runnable is
                                // scheduled 180 ms out. Up, cancel or a drag past the slop removes
                                // it before it fires.
                                this.touchStartX = ev.getX();
                                this.touchStartY = ev.getY();
                                this.touchDownTime = System.currentTimeMillis();
                                this.isLongPressing = false;
                                this.isDismissing = false;
                                this.mainHandler.postDelayed(this.longPressRunnable, 180L);
                            }
                            // Down events, and moves that were not consumed above, still reach the
                            // views, so clickable children inside the content keep working.
                            return super.dispatchTouchEvent(ev);
                        } else if (ev.getPointerCount() >= 2 || ev.getActionMasked() == 5) {
                            // Pinch on a photo: hand the gesture to the zoomable image view.
                            this.mainHandler.removeCallbacks(this.longPressRunnable);
                            // A long press in progress ends without animation, so the chrome is
                            // fully shown during the zoom. Playback is then held by pausePlayback
                            // until the pinch ends.
                            if (this.isLongPressing) {
                                this.isLongPressing = false;
                                setChromeVisible(true, false);
                            }
                            // Marks the pinch, so the later single-pointer events of the same
                            // gesture keep going to the photo view until its up or cancel.
                            this.isMultiTouch = true;
                            pausePlayback();
                            ActivityPulseViewerBinding activityPulseViewerBinding6 = this.binding;
                            if (activityPulseViewerBinding6 != null) {
                                // The photo view's own result is returned, and the activity's
                                // children do not get this event.
                                return activityPulseViewerBinding6.ivPulsePhoto.dispatchTouchEvent(ev);
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else if (!this.isMultiTouch) {
                            // Single-finger touch on a visible photo with no pinch in progress.
                            // The same tap, long-press and swipe handling as for text items
                            // applies, with the same 180 ms, 250 ms, 35 px and 160 px thresholds.
                            GestureDetector gestureDetector22 = this.gestureDetector;
                            if (gestureDetector22 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("gestureDetector");
                                throw null;
                            }
                            gestureDetector22.onTouchEvent(ev);
                            int actionMasked = ev.getActionMasked();
                            if (actionMasked != 0) {
                                if (actionMasked == 1 || actionMasked == 3) {
                                    this.mainHandler.removeCallbacks(this.longPressRunnable);
                                    if (this.isDismissing) {
                                        return true;
                                    }
                                    if (this.isLongPressing) {
                                        this.isLongPressing = false;
                                        setChromeVisible(true, true);
                                        resumePlayback();
                                        return true;
                                    }
                                    // Tap check: an up 120 ms after the down with 10 px of travel
                                    // is a tap. An up after 300 ms, or after 40 px of travel, is
                                    // not, and falls through to the views.
                                    long duration = System.currentTimeMillis() - this.touchDownTime;
                                    double dx = (double) (ev.getX() - this.touchStartX);
                                    double dy = (double) (ev.getY() - this.touchStartY);
                                    double movedPixels = Math.hypot(dx, dy);
                                    if (duration < 250 && movedPixels < MOVEMENT_SLOP) {
                                        ActivityPulseViewerBinding activityPulseViewerBinding7 = this.binding;
                                        if (activityPulseViewerBinding7 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        TextView textView3 = activityPulseViewerBinding7.btnPlaybackSpeed;
                                        textView3.getClass();
                                        if (!isTouchInside(textView3, ev)) {
                                            ActivityPulseViewerBinding activityPulseViewerBinding8 = this.binding;
                                            if (activityPulseViewerBinding8 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            LinearLayout linearLayout5 = activityPulseViewerBinding8.btnViewersAnalytics;
                                            linearLayout5.getClass();
                                            if (!isTouchInside(linearLayout5, ev)) {
                                                ActivityPulseViewerBinding activityPulseViewerBinding9 = this.binding;
                                                if (activityPulseViewerBinding9 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                LinearLayout linearLayout6 = activityPulseViewerBinding9.includeReplyBar.getRoot();
                                                linearLayout6.getClass();
                                                if (!isTouchInside(linearLayout6, ev)) {
                                                    // The same 35 % split of the root width decides back
                                                    // or forward on a photo.
                                                    ActivityPulseViewerBinding activityPulseViewerBinding10 = this.binding;
                                                    if (activityPulseViewerBinding10 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    } else if (ev.getX() < ((float) activityPulseViewerBinding10.viewerRoot.getWidth()) * 0.35f) {
                                                        int current = this.pulseIndex;
                                                        if (current > 0) {
                                                            showPulse(current - 1);
                                                        } else if (!this.pulseGroups.isEmpty() && this.groupIndex > 0) {
                                                            int previousGroup = this.groupIndex - 1;
                                                            this.groupIndex = previousGroup;
                                                            loadGroup(this.pulseGroups.get(previousGroup), true);
                                                        } else {
                                                            showPulse(0);
                                                        }
                                                    } else {
                                                        nextPulse();
                                                    }
                                                    return true;
                                                }
                                            }
                                        }
                                    }
                                } else if (actionMasked != 2) {
                                    return super.dispatchTouchEvent(ev);
                                } else {
                                    float dx = ev.getX() - this.touchStartX;
                                    float dy = ev.getY() - this.touchStartY;
                                    float absDx = Math.abs(dx);
                                    // When this swipe triggers, the event is consumed here and the
                                    // photo view never gets this move.
                                    if (dy > ((float) MOVEMENT_EFFECT_THRESHOLD) && dy > 1.5f * absDx && !this.isDismissing) {
                                        this.isDismissing = true;
                                        this.mainHandler.removeCallbacks(this.longPressRunnable);
                                        if (this.isLongPressing) {
                                            this.isLongPressing = false;
                                            setChromeVisible(true, false);
                                        }
                                        finish();
                                        overridePendingTransition(0, android.R.anim.fade_out);
                                        return true;
                                    } else if (!this.isLongPressing && (absDx > ((float) MOVEMENT_SLOP) || Math.abs(dy) > ((float) MOVEMENT_SLOP))) {
                                        this.mainHandler.removeCallbacks(this.longPressRunnable);
                                    }
                                }
                            } else {
                                // isMultiTouch is not touched on a down here. It is cleared only
                                // when the pinch gesture's own up or cancel arrives, or when
                                // showPulse moves to another item.
                                this.touchStartX = ev.getX();
                                this.touchStartY = ev.getY();
                                this.touchDownTime = System.currentTimeMillis();
                                this.isLongPressing = false;
                                this.isDismissing = false;
                                this.mainHandler.postDelayed(this.longPressRunnable, 180L);
                            }
                            return super.dispatchTouchEvent(ev);
                        } else {
                            // Rest of a pinch: every event, including single-pointer ones, goes to
                            // the photo view until up or cancel.
                            ActivityPulseViewerBinding activityPulseViewerBinding11 = this.binding;
                            if (activityPulseViewerBinding11 != null) {
                                boolean handled = activityPulseViewerBinding11.ivPulsePhoto.dispatchTouchEvent(ev);
                                // Up or cancel ends the pinch. Playback resumes unless a long
                                // press or a focused reply field still holds it, so a pinch made
                                // while typing keeps the keyboard's hold.
                                if (ev.getActionMasked() == 1 || ev.getActionMasked() == 3) {
                                    this.isMultiTouch = false;
                                    if (!this.isLongPressing && !this.isReplyFocused) {
                                        resumePlayback();
                                    }
                                }
                                return handled;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        // Video items cannot be zoomed, so the detector and the manual tap,
                        // long-press and swipe handling run for every touch on them.
                        GestureDetector gestureDetector222 = this.gestureDetector;
                        if (gestureDetector222 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gestureDetector");
                            throw null;
                        }
                        gestureDetector222.onTouchEvent(ev);
                        int actionMasked = ev.getActionMasked();
                        if (actionMasked != 0) {
                            if (actionMasked == 1 || actionMasked == 3) {
                                this.mainHandler.removeCallbacks(this.longPressRunnable);
                                if (this.isDismissing) {
                                    return true;
                                }
                                if (this.isLongPressing) {
                                    this.isLongPressing = false;
                                    setChromeVisible(true, true);
                                    resumePlayback();
                                    return true;
                                }
                                long duration = System.currentTimeMillis() - this.touchDownTime;
                                double dx = (double) (ev.getX() - this.touchStartX);
                                double dy = (double) (ev.getY() - this.touchStartY);
                                double movedPixels = Math.hypot(dx, dy);
                                // The same 250 ms and 35 px limits decide a tap on a video; a tap
                                // returns true before the views see its up event.
                                if (duration < 250 && movedPixels < MOVEMENT_SLOP) {
                                    ActivityPulseViewerBinding activityPulseViewerBinding12 = this.binding;
                                    if (activityPulseViewerBinding12 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    TextView textView4 = activityPulseViewerBinding12.btnPlaybackSpeed;
                                    textView4.getClass();
                                    if (!isTouchInside(textView4, ev)) {
                                        ActivityPulseViewerBinding activityPulseViewerBinding13 = this.binding;
                                        if (activityPulseViewerBinding13 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        LinearLayout linearLayout7 = activityPulseViewerBinding13.btnViewersAnalytics;
                                        linearLayout7.getClass();
                                        if (!isTouchInside(linearLayout7, ev)) {
                                            ActivityPulseViewerBinding activityPulseViewerBinding14 = this.binding;
                                            if (activityPulseViewerBinding14 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            LinearLayout linearLayout8 = activityPulseViewerBinding14.includeReplyBar.getRoot();
                                            linearLayout8.getClass();
                                            if (!isTouchInside(linearLayout8, ev)) {
                                                // Tap zones for video items match the others: the
                                                // left 35 % goes back and the rest goes forward.
                                                ActivityPulseViewerBinding activityPulseViewerBinding15 = this.binding;
                                                if (activityPulseViewerBinding15 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                } else if (ev.getX() < ((float) activityPulseViewerBinding15.viewerRoot.getWidth()) * 0.35f) {
                                                    int current = this.pulseIndex;
                                                    if (current > 0) {
                                                        showPulse(current - 1);
                                                    } else if (!this.pulseGroups.isEmpty() && this.groupIndex > 0) {
                                                        int previousGroup = this.groupIndex - 1;
                                                        this.groupIndex = previousGroup;
                                                        loadGroup(this.pulseGroups.get(previousGroup), true);
                                                    } else {
                                                        showPulse(0);
                                                    }
                                                } else {
                                                    nextPulse();
                                                }
                                                return true;
                                            }
                                        }
                                    }
                                }
                            } else if (actionMasked != 2) {
                                return super.dispatchTouchEvent(ev);
                            } else {
                                float dx = ev.getX() - this.touchStartX;
                                float dy = ev.getY() - this.touchStartY;
                                float absDx = Math.abs(dx);
                                // finish alone closes the screen here. The video and music keep
                                // their state until onDestroy stops playback and releases the
                                // music player.
                                if (dy > ((float) MOVEMENT_EFFECT_THRESHOLD) && dy > 1.5f * absDx && !this.isDismissing) {
                                    this.isDismissing = true;
                                    this.mainHandler.removeCallbacks(this.longPressRunnable);
                                    if (this.isLongPressing) {
                                        this.isLongPressing = false;
                                        setChromeVisible(true, false);
                                    }
                                    finish();
                                    overridePendingTransition(0, android.R.anim.fade_out);
                                    return true;
                                } else if (!this.isLongPressing && (absDx > ((float) MOVEMENT_SLOP) || Math.abs(dy) > ((float) MOVEMENT_SLOP))) {
                                    this.mainHandler.removeCallbacks(this.longPressRunnable);
                                }
                            }
                        } else {
                            // A video gesture starts the same way as the others: start point,
                            // start time, cleared flags and a long press scheduled after 180 ms.
                            this.touchStartX = ev.getX();
                            this.touchStartY = ev.getY();
                            this.touchDownTime = System.currentTimeMillis();
                            this.isLongPressing = false;
                            this.isDismissing = false;
                            this.mainHandler.postDelayed(this.longPressRunnable, 180L);
                        }
                        return super.dispatchTouchEvent(ev);
                    }
                }
            }
        }
        // Touches on the reply bar, the speed button or the viewers button drop any scheduled long
        // press, so holding a control does not count as a long press, and the event goes to the
        // views as usual.
        this.mainHandler.removeCallbacks(this.longPressRunnable);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Asks the input-method service to hide the soft keyboard for the view's window, then clears
     * focus even when no service was found. The instanceof check turns an unexpected service
     * object into null.
     */
    public final void hideKeyboard(View view) {
        Object systemService = getSystemService("input_method");
        if (!(systemService instanceof InputMethodManager)) {
            systemService = null;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) systemService;
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        view.clearFocus();
    }

    /**
     * Does nothing when no pulse is current. Otherwise it opens a confirmation dialog with fixed
     * title, message, button labels and delete icon; the Callback2 passed to it holds that pulse
     * and this activity.
     */
    public final void showDeleteConfirm() {
        PulseItem item = (PulseItem) CollectionsKt.getOrNull(this.pulses, this.pulseIndex);
        if (item == null) {
            return;
        }
        ErrorNotifier.showConfirmationDialog(this, "Delete Pulse?", "This pulse will be permanently deleted.", "Delete", "Cancel", R.drawable.ic_delete, true, new Callback2(item, this, (byte) 14));
    }

    /**
     * Holds video and music together. The first call records pausedAtMs, and repeated calls while
     * paused change nothing, so overlapping causes (keyboard, sheets, pinch, screen pause) share
     * one pause span.
     */
    public final void pausePlayback() {
        if (!this.isPaused) {
            this.isPaused = true;
            this.pausedAtMs = System.currentTimeMillis();
            ActivityPulseViewerBinding activityPulseViewerBinding = this.binding;
            if (activityPulseViewerBinding != null) {
                // The video and the music are each paused only if they are playing, so an item
                // with neither just gets the flag and the timestamp.
                if (activityPulseViewerBinding.videoPulse.isPlaying()) {
                    ActivityPulseViewerBinding activityPulseViewerBinding2 = this.binding;
                    if (activityPulseViewerBinding2 != null) {
                        activityPulseViewerBinding2.videoPulse.pause();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                MediaPlayer mediaPlayer = this.musicPlayer;
                if (mediaPlayer != null ? mediaPlayer.isPlaying() : false) {
                    MediaPlayer mediaPlayer2 = this.musicPlayer;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.pause();
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Sets up the edge-to-edge window, reads the intent and picks one of two modes. A non-empty
     * extra_pulse_groups list goes through loadGroup. Otherwise a flat extra_pulses list is sorted
     * and shown directly. An empty flat list launches the same background task as an empty group.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPulseViewerBinding activityPulseViewerBinding = ActivityPulseViewerBinding.inflate(getLayoutInflater());
        activityPulseViewerBinding.getClass();
        this.binding = activityPulseViewerBinding;
        setContentView(activityPulseViewerBinding.getRoot());
        // The cutout mode, a transparent status bar and setDecorFitsSystemWindows(false) let the
        // layout draw behind the system bars. Turning off light-bar appearance makes the bar icons
        // light.
        getWindow().getAttributes().layoutInDisplayCutoutMode = 1;
        getWindow().setStatusBarColor(0);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        getWindow().getDecorView();
        WindowInsetsControllerCompat windowInsetsControllerCompat = new WindowInsetsControllerCompat(window, window.getDecorView());
        windowInsetsControllerCompat.setAppearanceLightStatusBars(false);
        windowInsetsControllerCompat.setAppearanceLightNavigationBars(false);
        ActivityPulseViewerBinding activityPulseViewerBinding2 = this.binding;
        if (activityPulseViewerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout constraintLayout = activityPulseViewerBinding2.viewerRoot;
        // requestApplyInsets asks for the insets to be dispatched again, so the
        // WindowInsetsListener2 just set on viewerRoot receives the current ones.
        ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, new WindowInsetsListener2(this, (byte) 23));
        ActivityPulseViewerBinding activityPulseViewerBinding3 = this.binding;
        if (activityPulseViewerBinding3 != null) {
            ViewCompat.requestApplyInsets(activityPulseViewerBinding3.viewerRoot);
            this.repository = new ChatRepository((Context) this);
            // Missing name extras become empty strings; the avatar extra stays nullable.
            String string = getIntent().getStringExtra("extra_target_user");
            if (string == null) {
                string = "";
            }
            this.targetUsername = string;
            String string2 = getIntent().getStringExtra("extra_target_name");
            if (string2 == null) {
                string2 = "";
            }
            this.displayName = string2;
            this.avatarUrl = getIntent().getStringExtra("extra_target_avatar");
            ChatRepository chatRepository = this.repository;
            if (chatRepository != null) {
                // Ownership is first computed from the intent's user; in group mode, loadGroup
                // computes it again for each group.
                this.isOwnPulse = StringsKt.equals(this.targetUsername, chatRepository.getUsername(), true);
                this.gestureDetector = new GestureDetector((Context) this, new PulseGestureListener(this, (byte) 0));
                ActivityPulseViewerBinding activityPulseViewerBinding4 = this.binding;
                if (activityPulseViewerBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The photo view starts fit-centred, and its zoom-state changes are reported
                // through a PulseViewerCallback bound to this activity.
                activityPulseViewerBinding4.ivPulsePhoto.setFitCenter(true);
                ActivityPulseViewerBinding activityPulseViewerBinding5 = this.binding;
                if (activityPulseViewerBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityPulseViewerBinding5.ivPulsePhoto.setOnZoomStateChanged(new PulseViewerCallback(this, (byte) 1));
                // A missing extra gives -1, which the start-index search ignores.
                this.initialPulseId = getIntent().getLongExtra("extra_initial_pulse_id", -1);
                ArrayList parcelableArrayListExtra = null;
                // From API 33 the lists are read through IntentUtils helpers; older versions use
                // getSerializableExtra. A value that is not an ArrayList is treated as absent.
                if (Build.VERSION.SDK_INT >= 33) {
                    Serializable groupsExtra = IntentUtils.getPulseGroupsExtra(getIntent());
                    if (groupsExtra instanceof ArrayList) {
                        parcelableArrayListExtra = (ArrayList) groupsExtra;
                    }
                } else {
                    Serializable serializableExtra = getIntent().getSerializableExtra("extra_pulse_groups");
                    if (serializableExtra instanceof ArrayList) {
                        parcelableArrayListExtra = (ArrayList) serializableExtra;
                    }
                }
                // Group mode wins when the group list is non-empty. A null or empty group list
                // falls back to the flat pulse list.
                if (parcelableArrayListExtra == null || parcelableArrayListExtra.isEmpty()) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        Serializable pulsesExtra = IntentUtils.getPulsesExtra(getIntent());
                        if (pulsesExtra instanceof ArrayList) {
                            parcelableArrayListExtra = (ArrayList) pulsesExtra;
                        } else {
                            parcelableArrayListExtra = null;
                        }
                    } else {
                        Serializable serializableExtra2 = getIntent().getSerializableExtra("extra_pulses");
                        if (serializableExtra2 instanceof ArrayList) {
                            parcelableArrayListExtra = (ArrayList) serializableExtra2;
                        }
                    }
                    // Only a non-empty flat list is sorted into pulses; when nothing usable
                    // arrives, pulses stays empty and the background task below runs.
                    if (parcelableArrayListExtra != null && !parcelableArrayListExtra.isEmpty()) {
                        this.pulses.addAll((Collection) CollectionsKt.sortedWith(parcelableArrayListExtra, new ComparatorByDate((byte) 16)));
                    }
                    bindAuthor();
                    if (!this.pulses.isEmpty()) {
                        buildSegments();
                        int startIndex = 0;
                        // In flat mode, an initial id that is not found simply starts at 0; there
                        // is no start-from-end case here.
                        if (this.initialPulseId > 0) {
                            Iterator it = this.pulses.iterator();
                            int position = 0;
                            while (true) {
                                if (!it.hasNext()) {
                                    position = -1;
                                    break;
                                } else if (((PulseItem) it.next()).getId() == this.initialPulseId) {
                                    break;
                                } else {
                                    position++;
                                }
                            }
                            Integer foundIndex = position >= 0 ? Integer.valueOf(position) : null;
                            if (foundIndex != null) {
                                startIndex = foundIndex;
                            } else {
                                startIndex = 0;
                            }
                        }
                        showPulse(startIndex);
                        return;
                    }
                    // This is the same lifecycle-scope ActivityBackgroundTask that loadGroup
                    // launches for an empty group.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (scope, continuation) -> new ActivityBackgroundTask((byte) 4, this).run((kotlin.coroutines.Continuation) continuation));
                    return;
                }
                // Group mode: the initial group index is clamped into range, so index 5 with 3
                // groups becomes 2 and -1 becomes 0. The list is non-empty here, so the upper
                // bound is at least 0.
                this.pulseGroups.clear();
                this.pulseGroups.addAll(parcelableArrayListExtra);
                this.groupIndex = MathUtils.clamp(getIntent().getIntExtra("extra_initial_group_index", 0), 0, this.pulseGroups.size() - 1);
                loadGroup(this.pulseGroups.get(this.groupIndex), false);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Removes every pending handler message, the long-press runnable included, cancels both jobs,
     * then stops the video and releases the music player. All of this runs after super.onDestroy.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.mainHandler.removeCallbacksAndMessages(null);
        Job coroutineJob = this.progressJob;
        if (coroutineJob != null) {
            coroutineJob.cancel(null);
        }
        Job coroutineJob2 = this.mediaJob;
        if (coroutineJob2 != null) {
            coroutineJob2.cancel(null);
        }
        this.player = null;
        ActivityPulseViewerBinding activityPulseViewerBinding = this.binding;
        if (activityPulseViewerBinding != null) {
            activityPulseViewerBinding.videoPulse.stopPlayback();
            releaseMusicPlayer();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Screen pause: the paused flag is set, and playback is held only if nothing else had held it,
     * so an earlier pausedAtMs is kept.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.paused = true;
        if (!this.isPaused) {
            pausePlayback();
        }
    }

    /**
     * Resumes whenever playback is held and the screen is not finishing, whatever caused the hold.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.paused = false;
        if (this.isPaused && !isFinishing()) {
            resumePlayback();
        }
    }

    /**
     * Styled notice on this screen; once it is finishing or destroyed a plain toast on the
     * application context is used instead, and any failure there is ignored.
     */
    public final void showToast(String message, ToastType type, long durationMs) {
        // The notice goes through runOnUiThread, so callers off the main thread can use this
        // method too.
        if (!isFinishing() && !isDestroyed()) {
            runOnUiThread(new NoticeTask(this, message, type, durationMs, (byte) 0));
            return;
        }
        try {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        } catch (Exception ignored) {
        }
    }

    /** The keyboard opened over the viewer (reply typing): playback holds while it is up. */
    public final void onImeShown() {
        pausePlayback();
    }

    /** The keyboard closed: playback goes on unless a long press or a multi-touch still holds it. */
    public final void onImeHidden() {
        // A long press or a pinch ends with its own up or cancel, and those handlers resume
        // playback themselves, so the keyboard closing does not resume it early.
        if (!this.isLongPressing && !this.isMultiTouch) {
            resumePlayback();
        }
    }

    /**
     * Lifts the hold set by pausePlayback. It adds the paused span to pausedDurationMs, restarts
     * the video only when the current item is a video, and starts the music only when a player
     * exists and is not already playing. Calling it while not paused does nothing.
     */
    public final void resumePlayback() {
        if (this.isPaused) {
            this.pausedDurationMs += System.currentTimeMillis() - this.pausedAtMs;
            this.isPaused = false;
            PulseItem item = (PulseItem) CollectionsKt.getOrNull(this.pulses, this.pulseIndex);
            if (Intrinsics.areEqual(item != null ? item.getMediaType() : null, "video")) {
                ActivityPulseViewerBinding activityPulseViewerBinding = this.binding;
                if (activityPulseViewerBinding != null) {
                    activityPulseViewerBinding.videoPulse.start();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            MediaPlayer mediaPlayer = this.musicPlayer;
            boolean z = false;
            if (mediaPlayer != null) {
                if (!mediaPlayer.isPlaying()) {
                    z = true;
                }
            }
            if (z) {
                MediaPlayer mediaPlayer2 = this.musicPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.start();
                }
            }
        }
    }

    /**
     * Builds a quote tag for the current pulse that carries the emoji as a reaction, then sends it
     * from a lifecycle-scope coroutine through ActivityTaskContinuation.sendPulseReaction, which
     * also receives the bare emoji. Does nothing when no pulse is current.
     */
    public final void sendQuoteWithReaction(String emojiString) {
        PulseItem item = (PulseItem) CollectionsKt.getOrNull(this.pulses, this.pulseIndex);
        if (item == null) {
            return;
        }
        long pulseId = item.getId();
        // Uri.encode percent-encodes the media URL and caption, so characters such as &, = or ]
        // inside them cannot be read as part of the tag. A null caption is encoded as an empty
        // one.
        String encodedUrl = Uri.encode(item.getMediaUrl());
        String str = item.getCaption();
        if (str == null) {
            str = "";
        }
        String encodedCaption = Uri.encode(str);
        // Tag layout: "[pulse_quote:id=<id>&type=<media type>", then the thumb and cap parts
        // passed to StringFormatter.appendStrings, then "&reaction=1] " and the emoji. For pulse
        // 42 of type image, the tag starts "[pulse_quote:id=42&type=image".
        StringBuilder sb = new StringBuilder("[pulse_quote:id=").append(pulseId).append("&type=").append(item.getMediaType());
        StringFormatter.appendStrings(sb, "&thumb=", encodedUrl, "&cap=", encodedCaption);
        String raw = sb.append("&reaction=1] ").append(emojiString).toString();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (scope, continuation) -> new ActivityTaskContinuation().sendPulseReaction(this, raw, emojiString, (kotlin.coroutines.Continuation) continuation));
    }

    /**
     * Same tag as sendQuoteWithReaction, but with reaction=0 and the typed reply after it. The
     * message goes to an ActionCoroutine launched on the lifecycle scope. Does nothing when no
     * pulse is current.
     */
    public final void sendQuoteReply(String text) {
        PulseItem item = (PulseItem) CollectionsKt.getOrNull(this.pulses, this.pulseIndex);
        if (item == null) {
            return;
        }
        long pulseId = item.getId();
        String encodedUrl = Uri.encode(item.getMediaUrl());
        String str = item.getCaption();
        if (str == null) {
            str = "";
        }
        String encodedCaption = Uri.encode(str);
        StringBuilder sb = new StringBuilder("[pulse_quote:id=").append(pulseId).append("&type=").append(item.getMediaType());
        StringFormatter.appendStrings(sb, "&thumb=", encodedUrl, "&cap=", encodedCaption);
        // The reply text is appended raw after the closing bracket and the space; only the values
        // inside the tag are encoded.
        String raw = sb.append("&reaction=0] ").append(text).toString();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionCoroutine(this, raw, null, (byte) 19));
    }

    /**
     * Fades the segment bar, header, bottom area and both gradients together, to full or zero
     * opacity. It takes 150 ms when animate is true and is instant otherwise. Visibility flags are
     * not changed, only alpha.
     */
    public final void setChromeVisible(boolean visible, boolean animate) {
        float alpha = visible ? 1.0f : 0.0f;
        long dur = animate ? 150 : 0;
        ActivityPulseViewerBinding activityPulseViewerBinding = this.binding;
        if (activityPulseViewerBinding != null) {
            activityPulseViewerBinding.layoutSegments.animate().alpha(alpha).setDuration(dur).start();
            ActivityPulseViewerBinding activityPulseViewerBinding2 = this.binding;
            if (activityPulseViewerBinding2 != null) {
                activityPulseViewerBinding2.headerBar.animate().alpha(alpha).setDuration(dur).start();
                ActivityPulseViewerBinding activityPulseViewerBinding3 = this.binding;
                if (activityPulseViewerBinding3 != null) {
                    activityPulseViewerBinding3.layoutBottomArea.animate().alpha(alpha).setDuration(dur).start();
                    ActivityPulseViewerBinding activityPulseViewerBinding4 = this.binding;
                    if (activityPulseViewerBinding4 != null) {
                        activityPulseViewerBinding4.topGradient.animate().alpha(alpha).setDuration(dur).start();
                        ActivityPulseViewerBinding activityPulseViewerBinding5 = this.binding;
                        if (activityPulseViewerBinding5 != null) {
                            activityPulseViewerBinding5.bottomGradient.animate().alpha(alpha).setDuration(dur).start();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Fills the header with the author's label and avatar, then wires the bottom controls either
     * for the owner (viewers, highlight, delete) or for another user (report, quick reactions,
     * reply field). loadGroup calls it again for every group, so the controls follow the author of
     * the group on screen.
     */
    public final void bindAuthor() {
        // The label is the display name, or, when that is blank, the result of
        // StringFormatter.concatPair with "@" and the username.
        String label = !StringsKt.isBlank(this.displayName) ? this.displayName : StringFormatter.concatPair("@", this.targetUsername);
        ActivityPulseViewerBinding activityPulseViewerBinding = this.binding;
        if (activityPulseViewerBinding != null) {
            activityPulseViewerBinding.tvAuthorName.setText(label);
            String fullUrl = ApiClient.INSTANCE.getFullMediaUrl(this.avatarUrl);
            // Without a usable avatar URL, the image view is hidden and a one-character initial is
            // shown in its place.
            if (fullUrl == null || StringsKt.isBlank(fullUrl)) {
                ActivityPulseViewerBinding activityPulseViewerBinding2 = this.binding;
                if (activityPulseViewerBinding2 != null) {
                    activityPulseViewerBinding2.ivAuthorAvatar.setVisibility(GONE);
                    ActivityPulseViewerBinding activityPulseViewerBinding3 = this.binding;
                    if (activityPulseViewerBinding3 != null) {
                        activityPulseViewerBinding3.tvAuthorInitial.setVisibility(VISIBLE);
                        // First letter or digit of the label becomes the placeholder initial.
                        int i = 0;
                        Character ch;
                        while (true) {
                            if (i >= label.length()) {
                                ch = null;
                                break;
                            }
                            char charAt = label.charAt(i);
                            if (Character.isLetterOrDigit(charAt)) {
                                ch = charAt;
                                break;
                            }
                            i++;
                        }
                        // The initial is the first letter or digit of the label, upper-cased with
                        // Locale.ROOT. "alice" gives "A". A symbol such as @ is skipped because it
                        // is neither a letter nor a digit. A label with no letter or digit at all
                        // gives "U".
                        String str2 = ch != null ? StringFormatter.characterToString(ch).toUpperCase(Locale.ROOT) : "U";
                        ActivityPulseViewerBinding activityPulseViewerBinding4 = this.binding;
                        if (activityPulseViewerBinding4 != null) {
                            activityPulseViewerBinding4.tvAuthorInitial.setText(str2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                ActivityPulseViewerBinding activityPulseViewerBinding5 = this.binding;
                if (activityPulseViewerBinding5 != null) {
                    activityPulseViewerBinding5.tvAuthorInitial.setVisibility(GONE);
                    ActivityPulseViewerBinding activityPulseViewerBinding6 = this.binding;
                    if (activityPulseViewerBinding6 != null) {
                        activityPulseViewerBinding6.ivAuthorAvatar.setVisibility(VISIBLE);
                        // The avatar is loaded through Glide with a circular crop, straight into
                        // the image view.
                        RequestBuilder<Drawable> avatarRequest = (RequestBuilder) Glide.with(this).load(fullUrl).circleCrop();
                        ActivityPulseViewerBinding activityPulseViewerBinding7 = this.binding;
                        if (activityPulseViewerBinding7 != null) {
                            avatarRequest.into(activityPulseViewerBinding7.ivAuthorAvatar);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            ActivityPulseViewerBinding activityPulseViewerBinding8 = this.binding;
            if (activityPulseViewerBinding8 != null) {
                // The speed button gets its listener for both owner and non-owner layouts.
                activityPulseViewerBinding8.btnPlaybackSpeed.setOnClickListener(new PulseActionClickListener(this, (byte) 1));
                // Owner layout: the viewers button, highlight and quick delete are shown, while
                // the reply bar and report button are hidden, each with its own
                // PulseActionClickListener variant.
                if (this.isOwnPulse) {
                    ActivityPulseViewerBinding activityPulseViewerBinding9 = this.binding;
                    if (activityPulseViewerBinding9 != null) {
                        activityPulseViewerBinding9.btnViewersAnalytics.setVisibility(VISIBLE);
                        ActivityPulseViewerBinding activityPulseViewerBinding10 = this.binding;
                        if (activityPulseViewerBinding10 != null) {
                            activityPulseViewerBinding10.includeReplyBar.getRoot().setVisibility(GONE);
                            ActivityPulseViewerBinding activityPulseViewerBinding11 = this.binding;
                            if (activityPulseViewerBinding11 != null) {
                                activityPulseViewerBinding11.btnHighlightPulse.setVisibility(VISIBLE);
                                ActivityPulseViewerBinding activityPulseViewerBinding12 = this.binding;
                                if (activityPulseViewerBinding12 != null) {
                                    activityPulseViewerBinding12.btnQuickDelete.setVisibility(VISIBLE);
                                    ActivityPulseViewerBinding activityPulseViewerBinding13 = this.binding;
                                    if (activityPulseViewerBinding13 != null) {
                                        activityPulseViewerBinding13.btnReportPulse.setVisibility(GONE);
                                        ActivityPulseViewerBinding activityPulseViewerBinding14 = this.binding;
                                        if (activityPulseViewerBinding14 != null) {
                                            activityPulseViewerBinding14.btnHighlightPulse.setOnClickListener(new PulseActionClickListener(this, (byte) 2));
                                            ActivityPulseViewerBinding activityPulseViewerBinding15 = this.binding;
                                            if (activityPulseViewerBinding15 != null) {
                                                activityPulseViewerBinding15.btnQuickDelete.setOnClickListener(new PulseActionClickListener(this, (byte) 3));
                                                ActivityPulseViewerBinding activityPulseViewerBinding16 = this.binding;
                                                if (activityPulseViewerBinding16 != null) {
                                                    activityPulseViewerBinding16.btnViewersAnalytics.setOnClickListener(new PulseActionClickListener(this, (byte) 4));
                                                    return;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Non-owner layout: the reply bar and the report button take the place of the
                // owner's controls.
                ActivityPulseViewerBinding activityPulseViewerBinding17 = this.binding;
                if (activityPulseViewerBinding17 != null) {
                    activityPulseViewerBinding17.btnViewersAnalytics.setVisibility(GONE);
                    ActivityPulseViewerBinding activityPulseViewerBinding18 = this.binding;
                    if (activityPulseViewerBinding18 != null) {
                        activityPulseViewerBinding18.includeReplyBar.getRoot().setVisibility(VISIBLE);
                        ActivityPulseViewerBinding activityPulseViewerBinding19 = this.binding;
                        if (activityPulseViewerBinding19 != null) {
                            activityPulseViewerBinding19.btnHighlightPulse.setVisibility(GONE);
                            ActivityPulseViewerBinding activityPulseViewerBinding20 = this.binding;
                            if (activityPulseViewerBinding20 != null) {
                                activityPulseViewerBinding20.btnQuickDelete.setVisibility(GONE);
                                ActivityPulseViewerBinding activityPulseViewerBinding21 = this.binding;
                                if (activityPulseViewerBinding21 != null) {
                                    activityPulseViewerBinding21.btnReportPulse.setVisibility(VISIBLE);
                                    ActivityPulseViewerBinding activityPulseViewerBinding22 = this.binding;
                                    if (activityPulseViewerBinding22 != null) {
                                        activityPulseViewerBinding22.btnReportPulse.setOnClickListener(new PulseActionClickListener(this, (byte) 5));
                                        String replyLabel = !StringsKt.isBlank(this.displayName) ? this.displayName : StringFormatter.concatPair("@", this.targetUsername);
                                        ActivityPulseViewerBinding activityPulseViewerBinding23 = this.binding;
                                        if (activityPulseViewerBinding23 != null) {
                                            // Hint example: displayName "Ana" gives "Reply to
                                            // Ana...".
                                            activityPulseViewerBinding23.includeReplyBar.etPulseReply.setHint("Reply to " + replyLabel + "...");
                                            ActivityPulseViewerBinding activityPulseViewerBinding24 = this.binding;
                                            if (activityPulseViewerBinding24 != null) {
                                                // Six quick-reaction buttons, each paired with its
                                                // emoji. A click passes that emoji to a
                                                // MultiActionClickListener2 with this activity, and
                                                // a long click goes to ReactionLongClickListener.
                                                for (Pair pair : (List<Pair>) CollectionsKt.listOf(new Pair[]{new Pair(activityPulseViewerBinding24.includeReplyBar.btnReactHeart, "❤️"), new Pair(activityPulseViewerBinding24.includeReplyBar.btnReactFire, "🔥"), new Pair(activityPulseViewerBinding24.includeReplyBar.btnReactLaugh, "😂"), new Pair(activityPulseViewerBinding24.includeReplyBar.btnReactWow, "😮"), new Pair(activityPulseViewerBinding24.includeReplyBar.btnReactThumbsUp, "👍"), new Pair(activityPulseViewerBinding24.includeReplyBar.btnReactSad, "😢")})) {
                                                    Object c = pair.getFirst();
                                                    c.getClass();
                                                    TextView textView = (TextView) c;
                                                    String str = (String) pair.getSecond();
                                                    textView.setOnClickListener(new MultiActionClickListener2(this, str, (byte) 1));
                                                    textView.setOnLongClickListener(new ReactionLongClickListener(this, (byte) 0));
                                                }
                                                // The more-reactions button uses
                                                // PulseActionClickListener. The reply field gets a
                                                // TaggedTextWatcher, an editor-action listener and a
                                                // send-button listener, each bound to the reply
                                                // bar's binding.
                                                activityPulseViewerBinding24.includeReplyBar.btnReactMore.setOnClickListener(new PulseActionClickListener(this, (byte) 0));
                                                activityPulseViewerBinding24.includeReplyBar.etPulseReply.addTextChangedListener(new TaggedTextWatcher(activityPulseViewerBinding24.includeReplyBar, (byte) 10));
                                                activityPulseViewerBinding24.includeReplyBar.etPulseReply.setOnEditorActionListener(new ReplyEditorActionListener(activityPulseViewerBinding24.includeReplyBar, this));
                                                activityPulseViewerBinding24.includeReplyBar.btnSendPulseReply.setOnClickListener(new MultiActionClickListener2(activityPulseViewerBinding24.includeReplyBar, this, (byte) 2));
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Rebuilds the segmented progress bar with one track per pulse. Zero width and weight 1 share
     * layoutSegments equally between the tracks, and every track from the second on gets an 8 px
     * start margin. Each track holds a fill of width 0, whose width showPulse and the progress
     * task change. Three pulses give three tracks of about a third of the row each.
     */
    public final void buildSegments() {
        ActivityPulseViewerBinding activityPulseViewerBinding = this.binding;
        if (activityPulseViewerBinding != null) {
            activityPulseViewerBinding.layoutSegments.removeAllViews();
            this.segmentViews.clear();
            int size = this.pulses.size();
            for (int i = 0; i < size; i++) {
                FrameLayout frameLayout = new FrameLayout(this);
                // Zero width with weight 1, and height matching the parent, split the row evenly
                // however many pulses there are.
                ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(0, -1, 1.0f);
                if (i > 0) {
                    layoutParams.setMarginStart(8);
                }
                frameLayout.setLayoutParams(layoutParams);
                frameLayout.setBackgroundColor(1442840575);
                View progressFill = new View(this);
                progressFill.setLayoutParams(new FrameLayout.LayoutParams(0, -1));
                progressFill.setBackgroundColor(-1);
                frameLayout.addView(progressFill);
                ActivityPulseViewerBinding activityPulseViewerBinding2 = this.binding;
                if (activityPulseViewerBinding2 != null) {
                    activityPulseViewerBinding2.layoutSegments.addView(frameLayout);
                    // Only the fill is stored, not its track; showPulse reaches the track later
                    // through getParent.
                    this.segmentViews.add(progressFill);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Shows the item at index and starts it. An index outside the list, including any index on an
     * empty list, finishes the activity. Otherwise it fills the segments up to index, writes the
     * age and expiry line and the caption, resets everything left from the previous item, and
     * renders one of four layouts: shield overlay, text, video or photo.
     */
    public final void showPulse(int index) {
        String displayDate;
        String timeAgoStr;
        String shieldMessage;
        if (index >= 0 && index < this.pulses.size()) {
            this.pulseIndex = index;
            PulseItem pulse = this.pulses.get(index);
            int len = this.segmentViews.size();
            for (int j = 0; j < len; j++) {
                ViewGroup.LayoutParams lp = this.segmentViews.get(j).getLayoutParams();
                // Fills before the current index show as complete (match parent); the current fill
                // and later ones show as empty. For index 2 of 4, segments 0 and 1 are full.
                if (j < index) {
                    lp.width = -1;
                } else {
                    lp.width = 0;
                }
                this.segmentViews.get(j).setLayoutParams(lp);
            }
            long created = pulse.getCreatedEpochMs();
            // Age in whole seconds. 30 s gives "Just now". 50 s gives "1m ago", because mins
            // rounds down to 0 and is raised to 1. 3_700 s gives "1h ago", 90_000 s gives
            // "Yesterday" and 200_000 s gives "2d ago". A creation time in the future gives a
            // negative age, and so "Just now".
            long diff = (System.currentTimeMillis() - created) / ((long) 1000);
            long mins = diff / ((long) 60);
            long hours = mins / ((long) 60);
            long days = hours / ((long) 24);
            if (diff < 45) {
                timeAgoStr = "Just now";
            } else if (mins < 60) {
                timeAgoStr = (mins < 1 ? 1 : mins) + "m ago";
            } else if (hours < 24) {
                timeAgoStr = hours + "h ago";
            } else {
                timeAgoStr = days == 1 ? "Yesterday" : days + "d ago";
            }
            // Expiry is parsed as UTC "yyyy-MM-dd HH:mm:ss". A blank value, an unparsable one or a
            // null parse result shows "Active", and a time already past shows "Expiring soon".
            String expiresAtStr = pulse.getExpiresAt();
            if (expiresAtStr == null || StringsKt.isBlank(expiresAtStr)) {
                displayDate = "Active";
            } else {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Date d = sdf.parse(expiresAtStr);
                    if (d != null) {
                        long expMs = d.getTime() - System.currentTimeMillis();
                        if (expMs <= 0) {
                            displayDate = "Expiring soon";
                        } else {
                            long minsLeft = expMs / ((long) 60000);
                            long hoursLeft = minsLeft / 60;
                            // Hours are rounded down, so 90 or 119 minutes both read "Expires in
                            // 1h". Under an hour the minutes are shown instead: 45 minutes gives
                            // "Expires in 45m", and under a minute gives "Expires in 0m".
                            if (hoursLeft > 0) {
                                displayDate = "Expires in " + hoursLeft + "h";
                            } else {
                                displayDate = "Expires in " + minsLeft + "m";
                            }
                        }
                    } else {
                        displayDate = "Active";
                    }
                } catch (Exception ignored) {
                    displayDate = "Active";
                }
            }
            ActivityPulseViewerBinding activityPulseViewerBinding = this.binding;
            if (activityPulseViewerBinding != null) {
                activityPulseViewerBinding.tvPulseMeta.setText(timeAgoStr + " • " + displayDate);
                String captionText = pulse.getCaption();
                if (captionText == null || StringsKt.isBlank(captionText)) {
                    ActivityPulseViewerBinding activityPulseViewerBinding2 = this.binding;
                    if (activityPulseViewerBinding2 != null) {
                        activityPulseViewerBinding2.tvPulseCaption.setVisibility(GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ActivityPulseViewerBinding activityPulseViewerBinding3 = this.binding;
                    if (activityPulseViewerBinding3 != null) {
                        activityPulseViewerBinding3.tvPulseCaption.setVisibility(VISIBLE);
                        ActivityPulseViewerBinding activityPulseViewerBinding4 = this.binding;
                        if (activityPulseViewerBinding4 != null) {
                            activityPulseViewerBinding4.tvPulseCaption.setText(pulse.getCaption());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Owners see the stored view count. For other users, an ActionCoroutine holding
                // this pulse is launched on the lifecycle scope.
                if (this.isOwnPulse) {
                    ActivityPulseViewerBinding activityPulseViewerBinding5 = this.binding;
                    if (activityPulseViewerBinding5 != null) {
                        activityPulseViewerBinding5.tvViewerCountLabel.setText("👁️ " + pulse.getViewCount() + " views • Swipe up");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionCoroutine(this, pulse, null, (byte) 20));
                }
                // Before the new item is rendered, everything the previous one may have left is
                // reset: both jobs are cancelled, the video stops, the music is released, the zoom
                // is refitted, the image is cleared, and the pinch flag, reply text and spinner
                // are reset.
                Job coroutineJob = this.progressJob;
                if (coroutineJob != null) {
                    coroutineJob.cancel(null);
                }
                Job coroutineJob2 = this.mediaJob;
                if (coroutineJob2 != null) {
                    coroutineJob2.cancel(null);
                }
                ActivityPulseViewerBinding activityPulseViewerBinding6 = this.binding;
                if (activityPulseViewerBinding6 != null) {
                    activityPulseViewerBinding6.videoPulse.stopPlayback();
                    releaseMusicPlayer();
                    ActivityPulseViewerBinding activityPulseViewerBinding7 = this.binding;
                    if (activityPulseViewerBinding7 != null) {
                        activityPulseViewerBinding7.ivPulsePhoto.fitImageToView();
                        ActivityPulseViewerBinding activityPulseViewerBinding7b = this.binding;
                        if (activityPulseViewerBinding7b == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityPulseViewerBinding7b.ivPulsePhoto.setImageDrawable(null);
                        this.isMultiTouch = false;
                        ActivityPulseViewerBinding activityPulseViewerBinding8 = this.binding;
                        if (activityPulseViewerBinding8 != null) {
                            Editable text = activityPulseViewerBinding8.includeReplyBar.etPulseReply.getText();
                            if (text != null) {
                                text.clear();
                            }
                            ActivityPulseViewerBinding activityPulseViewerBinding9 = this.binding;
                            if (activityPulseViewerBinding9 != null) {
                                activityPulseViewerBinding9.pbMediaLoading.setVisibility(GONE);
                                try {
                                    ActivityPulseViewerBinding activityPulseViewerBinding10 = this.binding;
                                    if (activityPulseViewerBinding10 != null) {
                                        // setRenderEffect exists only from API 31. On older
                                        // platforms the call fails with a LinkageError, which is
                                        // caught and ignored together with any other exception.
                                        activityPulseViewerBinding10.ivPulsePhoto.setRenderEffect((RenderEffect) null);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } catch (Exception | LinkageError ignored2) {
                                }
                                // Shielded content shows only the warning overlay. Media, text,
                                // music bar and speed button are hidden, and no progress task is
                                // started for the item in this method.
                                if (pulse.isContentShielded()) {
                                    ActivityPulseViewerBinding activityPulseViewerBinding11 = this.binding;
                                    if (activityPulseViewerBinding11 != null) {
                                        activityPulseViewerBinding11.layoutPulseShieldOverlay.setVisibility(VISIBLE);
                                        ActivityPulseViewerBinding activityPulseViewerBinding12 = this.binding;
                                        if (activityPulseViewerBinding12 != null) {
                                            TextView textView = activityPulseViewerBinding12.tvPulseShieldMessage;
                                            String warningMessage = pulse.getWarningMessage();
                                            if (warningMessage == null || StringsKt.isBlank(warningMessage)) {
                                                shieldMessage = "This pulse is currently under review for community guidelines.";
                                            } else {
                                                shieldMessage = pulse.getWarningMessage();
                                            }
                                            textView.setText(shieldMessage);
                                            ActivityPulseViewerBinding activityPulseViewerBinding13 = this.binding;
                                            if (activityPulseViewerBinding13 != null) {
                                                // The view-anyway button gets a
                                                // MultiActionClickListener2 that holds this pulse
                                                // and this activity.
                                                activityPulseViewerBinding13.btnPulseViewAnyway.setOnClickListener(new MultiActionClickListener2(pulse, this, (byte) 3));
                                                ActivityPulseViewerBinding activityPulseViewerBinding14 = this.binding;
                                                if (activityPulseViewerBinding14 != null) {
                                                    activityPulseViewerBinding14.layoutMusicBar.setVisibility(GONE);
                                                    ActivityPulseViewerBinding activityPulseViewerBinding15 = this.binding;
                                                    if (activityPulseViewerBinding15 != null) {
                                                        activityPulseViewerBinding15.tvTextPulseContent.setVisibility(GONE);
                                                        ActivityPulseViewerBinding activityPulseViewerBinding16 = this.binding;
                                                        if (activityPulseViewerBinding16 != null) {
                                                            activityPulseViewerBinding16.ivPulsePhoto.setVisibility(GONE);
                                                            ActivityPulseViewerBinding activityPulseViewerBinding17 = this.binding;
                                                            if (activityPulseViewerBinding17 != null) {
                                                                activityPulseViewerBinding17.videoPulse.setVisibility(GONE);
                                                                ActivityPulseViewerBinding activityPulseViewerBinding18 = this.binding;
                                                                if (activityPulseViewerBinding18 != null) {
                                                                    activityPulseViewerBinding18.btnPlaybackSpeed.setVisibility(GONE);
                                                                    return;
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    ActivityPulseViewerBinding activityPulseViewerBinding19 = this.binding;
                                    if (activityPulseViewerBinding19 != null) {
                                        activityPulseViewerBinding19.layoutPulseShieldOverlay.setVisibility(GONE);
                                        // The music bar is shown when either a music URL or a
                                        // music id is present and non-blank.
                                        String musicUrl = pulse.getBgMusicUrl();
                                        String bgMusicId;
                                        if ((musicUrl == null || StringsKt.isBlank(musicUrl)) && ((bgMusicId = pulse.getBgMusicId()) == null || StringsKt.isBlank(bgMusicId))) {
                                            ActivityPulseViewerBinding activityPulseViewerBinding20 = this.binding;
                                            if (activityPulseViewerBinding20 != null) {
                                                activityPulseViewerBinding20.layoutMusicBar.setVisibility(GONE);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            ActivityPulseViewerBinding activityPulseViewerBinding21 = this.binding;
                                            if (activityPulseViewerBinding21 != null) {
                                                activityPulseViewerBinding21.layoutMusicBar.setVisibility(VISIBLE);
                                                // The label joins the non-null, non-blank name and
                                                // artist with " • ". "Song" with "Band" gives "Song
                                                // • Band", a missing artist gives "Song", and
                                                // neither gives "Background Music". A limit of -1
                                                // means the join is not truncated.
                                                Iterable musicParts = ArraysKt.filterNotNull(new String[]{pulse.getBgMusicName(), pulse.getBgMusicArtist()});
                                                Collection destination = new ArrayList();
                                                for (Object element : musicParts) {
                                                    if (!StringsKt.isBlank((String) element)) {
                                                        destination.add(element);
                                                    }
                                                }
                                                String musicLabel = CollectionsKt.joinToString((List) destination, " • ", "", "", -1, "...", null);
                                                ActivityPulseViewerBinding activityPulseViewerBinding22 = this.binding;
                                                if (activityPulseViewerBinding22 != null) {
                                                    activityPulseViewerBinding22.tvMusicName.setText(StringsKt.isBlank(musicLabel) ? "Background Music" : musicLabel);
                                                    String songId = pulse.getBgMusicId();
                                                    // url is held in a Ref, so the PulseSuspendTask
                                                    // launched below shares the same holder that this
                                                    // method fills.
                                                    Ref.ObjectRef url = new Ref.ObjectRef();
                                                    url.element = pulse.getBgMusicUrl();
                                                    PulseMusicTrack track = null;
                                                    // Track choice, in the music branch: with both a URL
                                                    // and an id, a PulseMusicTrack carrying the id and
                                                    // the URL is built. With only a URL, no track is
                                                    // built and the URL is kept. With only an id, url is
                                                    // set to null and no track is built; this path
                                                    // requires repository to be initialised.
                                                    if (((String) url.element) != null && !StringsKt.isBlank((String) url.element) || songId == null || StringsKt.isBlank(songId)) {
                                                        if (songId != null && !StringsKt.isBlank(songId)) {
                                                            track = new PulseMusicTrack(songId, "", "", 0, url.element == null ? "" : (String) url.element, "");
                                                        }
                                                    } else {
                                                        if (this.repository == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("repository");
                                                            throw null;
                                                        }
                                                        url.element = null;
                                                    }
                                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new PulseSuspendTask(track, url, this, (byte) 15));
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        }
                                        // Text pulse: the pulse's background is applied to the
                                        // root, ThemeStyles picks a contrasting text colour for
                                        // it, and the font comes from the pulse's font style.
                                        if (pulse.isTextPulse()) {
                                            ActivityPulseViewerBinding activityPulseViewerBinding23 = this.binding;
                                            if (activityPulseViewerBinding23 != null) {
                                                activityPulseViewerBinding23.ivPulsePhoto.setVisibility(GONE);
                                                ActivityPulseViewerBinding activityPulseViewerBinding24 = this.binding;
                                                if (activityPulseViewerBinding24 != null) {
                                                    activityPulseViewerBinding24.videoPulse.setVisibility(GONE);
                                                    ActivityPulseViewerBinding activityPulseViewerBinding25 = this.binding;
                                                    if (activityPulseViewerBinding25 != null) {
                                                        activityPulseViewerBinding25.btnPlaybackSpeed.setVisibility(GONE);
                                                        ActivityPulseViewerBinding activityPulseViewerBinding26 = this.binding;
                                                        if (activityPulseViewerBinding26 != null) {
                                                            activityPulseViewerBinding26.tvTextPulseContent.setVisibility(VISIBLE);
                                                            ActivityPulseViewerBinding activityPulseViewerBinding27 = this.binding;
                                                            if (activityPulseViewerBinding27 != null) {
                                                                ThemeStyles.applyBackground(activityPulseViewerBinding27.viewerRoot, pulse.getBgColor());
                                                                int argb = ThemeStyles.contrastTextColor(pulse.getBgColor());
                                                                ActivityPulseViewerBinding activityPulseViewerBinding28 = this.binding;
                                                                if (activityPulseViewerBinding28 != null) {
                                                                    activityPulseViewerBinding28.tvTextPulseContent.setTextColor(argb);
                                                                    String txt = pulse.getTextContent();
                                                                    if (txt == null) {
                                                                        txt = "";
                                                                    }
                                                                    ActivityPulseViewerBinding activityPulseViewerBinding29 = this.binding;
                                                                    if (activityPulseViewerBinding29 != null) {
                                                                        activityPulseViewerBinding29.tvTextPulseContent.setText(txt);
                                                                        int len2 = txt.length();
                                                                        Typeface baseTypeface = ThemeStyles.typefaceFor(pulse.getFontStyle());
                                                                        // Bold unless the text is long.
                                                                        int textStyle = 1;
                                                                        // Only texts over 280 characters drop to style 0; a
                                                                        // 200-character text keeps style 1.
                                                                        if (len2 > 150 && len2 > 280) {
                                                                            textStyle = 0;
                                                                        }
                                                                        ActivityPulseViewerBinding activityPulseViewerBinding30 = this.binding;
                                                                        if (activityPulseViewerBinding30 != null) {
                                                                            activityPulseViewerBinding30.tvTextPulseContent.setTypeface(Typeface.create(baseTypeface, textStyle));
                                                                            ActivityPulseViewerBinding activityPulseViewerBinding31 = this.binding;
                                                                            if (activityPulseViewerBinding31 != null) {
                                                                                // Size steps by length: up to 60 characters 28sp, up
                                                                                // to 150 22sp, up to 280 18sp, and above that 15sp.
                                                                                // A 100-character text gets 22sp.
                                                                                activityPulseViewerBinding31.tvTextPulseContent.setTextSize(len2 <= 60 ? 28.0f : len2 <= 150 ? 22.0f : len2 <= 280 ? 18.0f : 15.0f);
                                                                                // Display time is durationSec seconds, or 7 s when
                                                                                // that is zero or negative; 5 gives 5_000 ms.
                                                                                long duration = pulse.getDurationSec() > 0 ? 1000 * ((long) pulse.getDurationSec()) : 7000;
                                                                                // Progress needs both the fill and its track. If the
                                                                                // fill is missing or its parent is not a View, no
                                                                                // progress task starts and the item waits for a tap.
                                                                                View activeFill = (View) CollectionsKt.getOrNull(this.segmentViews, this.pulseIndex);
                                                                                if (activeFill != null) {
                                                                                    ViewParent parent = activeFill.getParent();
                                                                                    if (!(parent instanceof View)) {
                                                                                        parent = null;
                                                                                    }
                                                                                    View it = (View) parent;
                                                                                    if (it != null) {
                                                                                        ViewGroup.LayoutParams lp = activeFill.getLayoutParams();
                                                                                        lp.width = 0;
                                                                                        activeFill.setLayoutParams(lp);
                                                                                        // The start time is taken and pausedDurationMs is
                                                                                        // set back to 0 just before the
                                                                                        // PulseProgressAnimation is launched with that
                                                                                        // start, the duration, the fill and its track.
                                                                                        long startWallMs = System.currentTimeMillis();
                                                                                        this.pausedDurationMs = 0;
                                                                                        Job coroutineJob3 = this.progressJob;
                                                                                        if (coroutineJob3 != null) {
                                                                                            coroutineJob3.cancel(null);
                                                                                        }
                                                                                        this.progressJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PulseProgressAnimation(this, startWallMs, duration, activeFill, it, null));
                                                                                    }
                                                                                }
                                                                                return;
                                                                            }
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            ActivityPulseViewerBinding activityPulseViewerBinding32 = this.binding;
                                            if (activityPulseViewerBinding32 != null) {
                                                // Media items get a fixed background colour on the
                                                // root in place of a text pulse's own background,
                                                // and the text view is hidden.
                                                activityPulseViewerBinding32.viewerRoot.setBackgroundColor(-16777216);
                                                ActivityPulseViewerBinding activityPulseViewerBinding33 = this.binding;
                                                if (activityPulseViewerBinding33 != null) {
                                                    activityPulseViewerBinding33.tvTextPulseContent.setVisibility(GONE);
                                                    // The stored path is expanded to a full URL. A null
                                                    // or blank result skips the item through nextPulse
                                                    // in both media branches.
                                                    String mediaUrl = ApiClient.INSTANCE.getFullMediaUrl(pulse.getMediaUrl());
                                                    if (Intrinsics.areEqual(pulse.getMediaType(), "video")) {
                                                        ActivityPulseViewerBinding activityPulseViewerBinding34 = this.binding;
                                                        if (activityPulseViewerBinding34 != null) {
                                                            // Video: the photo view shows frame 0 of the video,
                                                            // loaded by Glide as a bitmap and blurred with
                                                            // radius 25. The video view stays hidden and the
                                                            // speed button is shown.
                                                            activityPulseViewerBinding34.ivPulsePhoto.setVisibility(VISIBLE);
                                                            try {
                                                                ActivityPulseViewerBinding activityPulseViewerBinding35 = this.binding;
                                                                if (activityPulseViewerBinding35 != null) {
                                                                    activityPulseViewerBinding35.ivPulsePhoto.setRenderEffect(RenderEffect.createBlurEffect(25.0f, 25.0f, Shader.TileMode.CLAMP));
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                            } catch (Exception | LinkageError ignored3) {
                                                            }
                                                            // Blurred first frame stays behind the video while it loads.
                                                            RequestBuilder<Bitmap> frameRequest = (RequestBuilder) Glide.with(this).asBitmap().load(mediaUrl).frame(0L);
                                                            ActivityPulseViewerBinding activityPulseViewerBinding36 = this.binding;
                                                            if (activityPulseViewerBinding36 != null) {
                                                                frameRequest.into(activityPulseViewerBinding36.ivPulsePhoto);
                                                                ActivityPulseViewerBinding activityPulseViewerBinding37 = this.binding;
                                                                if (activityPulseViewerBinding37 != null) {
                                                                    activityPulseViewerBinding37.videoPulse.setVisibility(GONE);
                                                                    ActivityPulseViewerBinding activityPulseViewerBinding38 = this.binding;
                                                                    if (activityPulseViewerBinding38 != null) {
                                                                        activityPulseViewerBinding38.btnPlaybackSpeed.setVisibility(VISIBLE);
                                                                        if (mediaUrl == null || StringsKt.isBlank(mediaUrl)) {
                                                                            // The skip happens at once: nextPulse shows the next
                                                                            // item, or changes group or finishes, within this
                                                                            // same call.
                                                                            nextPulse();
                                                                            return;
                                                                        }
                                                                        ActivityPulseViewerBinding activityPulseViewerBinding39 = this.binding;
                                                                        if (activityPulseViewerBinding39 != null) {
                                                                            activityPulseViewerBinding39.pbMediaLoading.setVisibility(VISIBLE);
                                                                            // The current segment's fill starts empty for the
                                                                            // video.
                                                                            View activeFill2 = (View) CollectionsKt.getOrNull(this.segmentViews, this.pulseIndex);
                                                                            ViewGroup.LayoutParams lp2 = activeFill2 != null ? activeFill2.getLayoutParams() : null;
                                                                            if (lp2 != null) {
                                                                                lp2.width = 0;
                                                                                activeFill2.setLayoutParams(lp2);
                                                                            }
                                                                            // Prefer a preloaded local copy of the video when one exists.
                                                                            String cachedUrl;
                                                                            if (StringsKt.isBlank(mediaUrl)) {
                                                                                cachedUrl = null;
                                                                            } else {
                                                                                Context applicationContext = getApplicationContext();
                                                                                // A file from PulseVideoPreloader is used when it
                                                                                // exists and is non-empty; otherwise the remote URL
                                                                                // plays. A zero-byte file counts as absent.
                                                                                File cachedFile = PulseVideoPreloader.getCachedFile(applicationContext, mediaUrl);
                                                                                if (cachedFile.exists() && cachedFile.length() > 0L) {
                                                                                    cachedUrl = cachedFile.getAbsolutePath();
                                                                                } else {
                                                                                    cachedUrl = mediaUrl;
                                                                                }
                                                                            }
                                                                            if (cachedUrl != null) {
                                                                                mediaUrl = cachedUrl;
                                                                            }
                                                                            ActivityPulseViewerBinding activityPulseViewerBinding40 = this.binding;
                                                                            if (activityPulseViewerBinding40 != null) {
                                                                                // The callbacks are attached after the path is set:
                                                                                // VideoPreparedListener gets this pulse;
                                                                                // PulseInfoListener, VideoCompletionListener and
                                                                                // VideoErrorListener get this activity.
                                                                                activityPulseViewerBinding40.videoPulse.setVideoPath(mediaUrl);
                                                                                ActivityPulseViewerBinding activityPulseViewerBinding41 = this.binding;
                                                                                if (activityPulseViewerBinding41 != null) {
                                                                                    activityPulseViewerBinding41.videoPulse.setOnPreparedListener(new VideoPreparedListener(this, pulse, (byte) 2));
                                                                                    ActivityPulseViewerBinding activityPulseViewerBinding42 = this.binding;
                                                                                    if (activityPulseViewerBinding42 != null) {
                                                                                        activityPulseViewerBinding42.videoPulse.setOnInfoListener(new PulseInfoListener(this));
                                                                                        ActivityPulseViewerBinding activityPulseViewerBinding43 = this.binding;
                                                                                        if (activityPulseViewerBinding43 != null) {
                                                                                            activityPulseViewerBinding43.videoPulse.setOnCompletionListener(new VideoCompletionListener(this, (byte) 1));
                                                                                            ActivityPulseViewerBinding activityPulseViewerBinding44 = this.binding;
                                                                                            if (activityPulseViewerBinding44 != null) {
                                                                                                activityPulseViewerBinding44.videoPulse.setOnErrorListener(new VideoErrorListener(this, (byte) 0));
                                                                                                return;
                                                                                            }
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // Photo: the video view and the speed button are
                                                    // hidden, and the photo view is shown. A blank URL
                                                    // skips the item.
                                                    ActivityPulseViewerBinding activityPulseViewerBinding45 = this.binding;
                                                    if (activityPulseViewerBinding45 != null) {
                                                        activityPulseViewerBinding45.videoPulse.setVisibility(GONE);
                                                        ActivityPulseViewerBinding activityPulseViewerBinding46 = this.binding;
                                                        if (activityPulseViewerBinding46 != null) {
                                                            activityPulseViewerBinding46.btnPlaybackSpeed.setVisibility(GONE);
                                                            ActivityPulseViewerBinding activityPulseViewerBinding47 = this.binding;
                                                            if (activityPulseViewerBinding47 != null) {
                                                                activityPulseViewerBinding47.ivPulsePhoto.setVisibility(VISIBLE);
                                                                if (mediaUrl == null || StringsKt.isBlank(mediaUrl)) {
                                                                    nextPulse();
                                                                    return;
                                                                }
                                                                ActivityPulseViewerBinding activityPulseViewerBinding48 = this.binding;
                                                                if (activityPulseViewerBinding48 != null) {
                                                                    activityPulseViewerBinding48.pbMediaLoading.setVisibility(VISIBLE);
                                                                    // The photo view gets a radius-25 blur; on platforms
                                                                    // without setRenderEffect, the resulting error is
                                                                    // caught and ignored.
                                                                    try {
                                                                        ActivityPulseViewerBinding activityPulseViewerBinding49 = this.binding;
                                                                        if (activityPulseViewerBinding49 != null) {
                                                                            activityPulseViewerBinding49.ivPulsePhoto.setRenderEffect(RenderEffect.createBlurEffect(25.0f, 25.0f, Shader.TileMode.CLAMP));
                                                                        } else {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                    } catch (Exception | LinkageError ignored4) {
                                                                    }
                                                                    // The current segment's fill starts empty for the
                                                                    // photo as well.
                                                                    View activeFill3 = (View) CollectionsKt.getOrNull(this.segmentViews, this.pulseIndex);
                                                                    ViewGroup.LayoutParams lp3 = activeFill3 != null ? activeFill3.getLayoutParams() : null;
                                                                    if (lp3 != null) {
                                                                        lp3.width = 0;
                                                                        activeFill3.setLayoutParams(lp3);
                                                                    }
                                                                    // A tiny low-resolution request is shown as thumbnail until the full image arrives.
                                                                    RequestBuilder thumbReq = ((RequestBuilder) Glide.with(this).load(mediaUrl).override(60, 60)).listener(new GlideRequestListener(this, (byte) 1));
                                                                    // Both Glide requests carry a GlideRequestListener
                                                                    // bound to this activity, built with byte 1 for the
                                                                    // thumbnail and byte 0 for the full image.
                                                                    RequestBuilder<Drawable> fullRequest = Glide.with(this).load(mediaUrl).thumbnail(thumbReq).listener(new GlideRequestListener(this, (byte) 0));
                                                                    ActivityPulseViewerBinding activityPulseViewerBinding50 = this.binding;
                                                                    if (activityPulseViewerBinding50 != null) {
                                                                        fullRequest.into(activityPulseViewerBinding50.ivPulsePhoto);
                                                                        return;
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // An index outside the list, such as -1 or pulses.size(), ends the viewer.
            finish();
        }
    }

    /**
     * Exceptions from stop or release are ignored. musicPlayer is set to null in every case
     * afterwards, so later pausePlayback and resumePlayback calls skip it.
     */
    public final void releaseMusicPlayer() {
        try {
            MediaPlayer mediaPlayer = this.musicPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
            MediaPlayer mediaPlayer2 = this.musicPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.release();
            }
        } catch (Exception ignored) {
        }
        this.musicPlayer = null;
    }

    /**
     * Initial value of pulseIndex.
     */
    public static final int ZERO_INDEX = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int CLASS_MARKER = 0;

    /**
     * Downward travel, in pixels, that a move must exceed to close the viewer; the move must also
     * exceed 1.5 times its sideways travel.
     */
    private static final int MOVEMENT_EFFECT_THRESHOLD = 160;
}
