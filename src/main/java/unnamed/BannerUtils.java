/*
 * Shows a short animated banner near the top of an activity, or a fallback Toast when the activity
 * is finishing or destroyed. showBanner sends CallActivity to its own postToUi. Calls made off the
 * main thread are re-posted through mainHandler. On the main thread it finds a toolbar to anchor
 * on: first by a fixed list of ids, then by a recursive search with findToolbarView. It then
 * either updates the activity's existing AnimatedView, found through bannerViews, or builds a new
 * one and adds it to the decor view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.MaterialToolbar;
import com.melroza.gc365.R;
import com.melroza.gc365.ui.activities.CallActivity;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.lifecycle.LifecycleOwner;
import kotlin.NoWhenBranchMatchedException;

public abstract class BannerUtils {
    /**
     * Handler on the main looper; showBanner posts a NoticeTask with its own arguments here when
     * called from another thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps each activity to a WeakReference to its banner view; weak keys let the entry go once
     * the activity is collected, so nothing removes entries by hand.
     */
    public static final WeakHashMap bannerViews = new WeakHashMap();

    // Only views within the top 22% of the window count as a toolbar/header
    public static View findToolbarView(ViewGroup viewGroup, int windowHeight) {
        // Depth-first, in child order: each child is tested as a toolbar class, then by id name,
        // and only then searched recursively, so the first qualifying view in pre-order wins.
        // Example: windowHeight 2000 gives a cutoff of y <= 440 px, so a toolbar at y=120 matches
        // and one at y=1500 is skipped.
        String resourceEntryName;
        int[] location = new int[2];
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if ((childAt instanceof Toolbar) || (childAt instanceof MaterialToolbar) || (childAt instanceof android.widget.Toolbar)) {
                ((ViewGroup) childAt).getLocationInWindow(location);
                if (location[1] <= windowHeight * 0.22f) {
                    return childAt;
                }
            }
            try {
                // Views without an id make the resource lookup throw; the catch turns that into an
                // empty name, so only the class test and recursion apply to them.
                resourceEntryName = childAt.getResources().getResourceEntryName(childAt.getId());
            } catch (Exception ignored) {
                resourceEntryName = "";
            }
            resourceEntryName.getClass();
            // Case-insensitive substring match, so ids like "layoutHeaderContainer" or
            // "toolbarSaved" qualify; unlike the class test, these must be laid-out ViewGroups
            // with positive height.
            if (StringsKt.contains(resourceEntryName, "toolbar", true) || StringsKt.contains(resourceEntryName, "header", true)) {
                if ((childAt instanceof ViewGroup) && ((ViewGroup) childAt).getHeight() > 0) {
                    View view = (ViewGroup) childAt;
                    view.getLocationInWindow(location);
                    if (location[1] <= windowHeight * 0.22f) {
                        return childAt;
                    }
                }
            }
            // Recursion also runs into toolbars that failed the position test, so a qualifying
            // view nested inside one can still be returned.
            if (childAt instanceof ViewGroup) {
                View found = findToolbarView((ViewGroup) childAt, windowHeight);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * duration is the auto-dismiss delay in milliseconds, since it is later passed to postDelayed;
     * bannerType picks the style and, for CallActivity, the ToastType.
     */
    public static void showBanner(Activity activity, String message, ToastType2 bannerType, long duration) {
        ToastType toastType;
        // getClass() calls act as null checks: a null message or bannerType throws
        // NullPointerException before anything is shown.
        message.getClass();
        bannerType.getClass();
        // A finishing or destroyed activity gets a short Toast on the application context instead,
        // with any failure swallowed; a null activity shows nothing.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            if (activity != null) {
                try {
                    Toast.makeText(activity.getApplicationContext(), message, 0).show();
                } catch (Exception ignored) {
                }
            }
            return;
        }
        if (activity instanceof CallActivity) {
            // Maps by ordinal 0..3 to INFO, SUCCESS, WARNING, ERROR; any other ordinal throws
            // NoWhenBranchMatchedException, so new ToastType2 constants need a case here.
            switch (bannerType.ordinal()) {
                case 0:
                    toastType = ToastType.INFO;
                    break;
                case 1:
                    toastType = ToastType.SUCCESS;
                    break;
                case 2:
                    toastType = ToastType.WARNING;
                    break;
                case 3:
                    toastType = ToastType.ERROR;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            ((CallActivity) activity).postToUi(message, toastType, duration);
            return;
        }
        // View work below must run on the main thread, so other threads hand the call to
        // mainHandler and return at once.
        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            mainHandler.post(new NoticeTask(activity, message, bannerType, duration, (byte) 3));
            return;
        }
        Window window = activity.getWindow();
        View decorView = window != null ? window.getDecorView() : null;
        ViewGroup viewGroup = decorView instanceof ViewGroup ? (ViewGroup) decorView : null;
        if (viewGroup == null) {
            return;
        }
        Resources resources = activity.getResources();
        // Full display height, not window height, drives the 22% cutoff; for 2400 px a toolbar
        // must start at y <= 528.
        int screenHeight = resources.getDisplayMetrics().heightPixels;
        View view = null;
        // Ids are tried in array order and the first visible, laid-out one within the top 22% is
        // used, so earlier ids take priority.
        int[] toolbarIds = {R.id.toolbarSettings, R.id.layoutHeaderContainer, R.id.topBarContainer, R.id.topAppBar, R.id.chatHeaderBar, R.id.toolbarEditProfile, R.id.toolbarPostDetail, R.id.toolbarSaved, R.id.toolbarStarred, R.id.toolbarBlocked, R.id.toolbarMuted, R.id.toolbarDonateCoffee, R.id.toolbarSocialProfile, R.id.toolbarContactInfo, R.id.toolbarLegal, R.id.toolbarMedia, R.id.toolbarVipHub, R.id.toolbar};
        int[] location = new int[2];
        int index = 0;
        while (true) {
            // 18 is the length of toolbarIds and must be kept equal to it when ids are added or
            // removed.
            if (index >= 18) {
                // No known toolbar id matched: search the content view tree
                ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
                if (contentView != null) {
                    view = findToolbarView(contentView, screenHeight);
                }
                break;
            } else {
                View findViewById = activity.findViewById(toolbarIds[index]);
                // getVisibility() == 0 is View.VISIBLE, so a view passes if it is shown or merely
                // marked visible, but it must have a positive height.
                if (findViewById != null && ((findViewById.isShown() || findViewById.getVisibility() == 0) && findViewById.getHeight() > 0)) {
                    findViewById.getLocationInWindow(location);
                    if (location[1] <= screenHeight * 0.22f) {
                        view = findViewById;
                        break;
                    }
                }
                index++;
            }
        }
        float density = activity.getResources().getDisplayMetrics().density;
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // Fixed 38dp banner height; at density 3.0 that is 114 px.
        int bannerHeight = (int) (38 * density);
        int[] anchorLocation = new int[2];
        int topMargin;
        if (view != null && view.isShown() && view.getHeight() > 0) {
            // Center the banner vertically on the toolbar
            view.getLocationInWindow(anchorLocation);
            // Example: toolbar 168 px tall at y=72 with a 114 px banner gives (168-114)/2+72 = 99.
            topMargin = ((view.getHeight() - bannerHeight) / 2) + anchorLocation[1];
        } else {
            Resources resources2 = activity.getResources();
            // With no toolbar, the banner sits below the status bar plus 8dp; if the system dimen
            // is missing, 24dp is assumed, e.g. at density 3.0: 72+24 = 96 px.
            int identifier = resources2.getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = identifier > 0 ? resources2.getDimensionPixelSize(identifier) : (int) (24 * density);
            int spacing = (int) (8 * density);
            topMargin = statusBarHeight + spacing;
        }
        WeakHashMap weakHashMap = bannerViews;
        WeakReference weakReference = (WeakReference) weakHashMap.get(activity);
        AnimatedView animatedView = weakReference != null ? (AnimatedView) weakReference.get() : null;
        if (animatedView != null && animatedView.isAttachedToWindow()) {
            // Reuse the visible banner: update its text, animate the width and restart the hide timer
            animatedView.autoDismissDelay = duration;
            animatedView.applyMessage(message, bannerType);
            // The new text may change the banner's width, so it is re-measured and animated from
            // the current width over 220 ms.
            int measureWidth = animatedView.measureWidth(animatedView.getResources().getDisplayMetrics().widthPixels);
            int width = animatedView.getWidth();
            ValueAnimator valueAnimator = animatedView.animator;
            if (valueAnimator != null) {
                // Cancelling the running width animation keeps two animators from writing the
                // width at once.
                valueAnimator.cancel();
            }
            ValueAnimator ofInt = ValueAnimator.ofInt(width, measureWidth);
            ofInt.setDuration(220L);
            ofInt.setInterpolator(new DecelerateInterpolator(1.4f));
            ofInt.addUpdateListener(new AnimatorUpdateDispatcher(animatedView, (byte) 5));
            animatedView.animator = ofInt;
            ofInt.start();
            Handler handler = animatedView.handler;
            ViewActionRunnable viewActionRunnable = animatedView.dismissTask;
            if (viewActionRunnable != null) {
                // The pending dismissal is dropped before a new one is posted, so the updated
                // banner stays for the full new duration.
                handler.removeCallbacks(viewActionRunnable);
            }
            ViewActionRunnable viewActionRunnable2 = new ViewActionRunnable(animatedView, (byte) 0);
            animatedView.dismissTask = viewActionRunnable2;
            handler.postDelayed(viewActionRunnable2, animatedView.autoDismissDelay);
            return;
        }
        // No live banner for this activity: build one sized to its measured width and the fixed
        // height.
        CaseDispatcher caseDispatcher = new CaseDispatcher(activity, (byte) 6);
        AnimatedView animatedView2 = new AnimatedView(activity, message, bannerType, duration, caseDispatcher);
        int measureWidth2 = animatedView2.measureWidth(screenWidth);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(measureWidth2, bannerHeight);
        // 49 is Gravity.TOP | Gravity.CENTER_HORIZONTAL, so topMargin sets the vertical position
        // and the banner is centered across the screen.
        layoutParams.gravity = 49;
        layoutParams.topMargin = topMargin;
        animatedView2.setLayoutParams(layoutParams);
        // The lifecycle observer is only registered for activities that are LifecycleOwners.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new BannerLifecycleObserver(activity));
        }
        // The map is updated before the view is attached, so a later call on this activity takes
        // the reuse path while this banner is attached.
        weakHashMap.put(activity, new WeakReference(animatedView2));
        // Adding to the decor view overlays the banner above the content, toolbar included.
        viewGroup.addView(animatedView2);
    }
}
