/*
 * Runs one of four deferred actions selected by kind, using durationMs, target, payload and extra
 * as untyped slots whose meaning depends on kind. Kind 0 shows a notice on an Activity, through
 * CallActivity.postToUi on the call screen and through a BannerUtils banner elsewhere. Kind 1
 * draws the notice inside the call screen's header pill with a width animation and a timed hide.
 * Kind 2 completes a file download for EphemeralFileCache, and any other kind shows a banner
 * directly. The first constructor always builds kind 2, while the second takes kind from its
 * caller.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import kotlin.NoWhenBranchMatchedException;

import kotlin.ranges.RangesKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.animation.PathInterpolator;

import com.melroza.gc365.databinding.ActivityCallBinding;
import com.melroza.gc365.ui.activities.CallActivity;
import com.melroza.gc365.ui.views.WaterRippleWaveView;

import java.io.File;

public final class NoticeTask implements Runnable {
    public final byte kind;
    /**
     * For the notice kinds this is a display time in milliseconds. For kind 2 it is the key of the
     * download's entry in EphemeralFileCache.listeners.
     */
    public final long durationMs;
    public final Object target;
    public final Object payload;
    public final Object extra;

    /**
     * This constructor is for kind 2 only: the file goes in target, the progress function in
     * payload and the click handler in extra.
     */
    public NoticeTask(long durationMs, File file, Function1 progressCallback, ClickActionHandler clickActionHandler) {
        this.kind = (byte) 2;
        this.durationMs = durationMs;
        this.target = file;
        this.payload = progressCallback;
        this.extra = clickActionHandler;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        long savedDurationMs = this.durationMs;
        Object savedExtra = this.extra;
        Object savedPayload = this.payload;
        Object savedTarget = this.target;
        switch (b) {
            case 0:
                Activity activity = (Activity) savedTarget;
                String text = (String) savedPayload;
                ToastType type = (ToastType) savedExtra;
                // The casts above assume the kind-0 constructor received a String and a ToastType,
                // and on the call screen the whole notice is delegated to postToUi.
                if (activity instanceof CallActivity) {
                    ((CallActivity) activity).postToUi(text, type, savedDurationMs);
                } else {
                    Handler handler = BannerUtils.mainHandler;
                    ToastType2 bannerType;
                    // ToastType ordinals 0 to 3 map to SUCCESS, ERROR, INFO and WARNING of
                    // ToastType2. Any other ordinal throws NoWhenBranchMatchedException, so a new
                    // ToastType constant needs a case here.
                    switch (type.ordinal()) {
                        case 0:
                            bannerType = ToastType2.SUCCESS;
                            break;
                        case 1:
                            bannerType = ToastType2.ERROR;
                            break;
                        case 2:
                            bannerType = ToastType2.INFO;
                            break;
                        case 3:
                            bannerType = ToastType2.WARNING;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    BannerUtils.showBanner(activity, text, bannerType, savedDurationMs);
                }
                return;
            case 1:
                CallActivity callActivity = (CallActivity) savedTarget;
                String message = (String) savedPayload;
                ToastType noticeType = (ToastType) savedExtra;
                boolean inCall = CallActivity.callInProgress;
                // Every failure in the pill path, including a missing binding or an argument error
                // from coerceIn, is caught and drops the notice without any message.
                try {
                    Resources resources = callActivity.getResources();
                    Handler handler2 = callActivity.aiHandler;
                    float density = resources.getDisplayMetrics().density;
                    int widthPixels = callActivity.getResources().getDisplayMetrics().widthPixels;
                    // Keywords are tested in order, ignoring case, and the first hit wins.
                    // "unmute" is checked before "mute" because every unmute message also contains
                    // "mute", so "Microphone unmuted" gets 🎙️ and not 🔇. A message with no keyword
                    // falls back to a symbol chosen by notice type, and INFO or any other type
                    // gets a dot.
                    String emoji = StringsKt.contains(message, "unmute", true) || StringsKt.contains(message, "microphone unmuted", true) ? "🎙️" : (StringsKt.contains(message, "mute", true) || StringsKt.contains(message, "microphone muted", true)) ? "🔇" : StringsKt.contains(message, "speaker", true) ? "🔊" : StringsKt.contains(message, "earpiece", true) ? "📱" : StringsKt.contains(message, "camera turned off", true) ? "📷" : StringsKt.contains(message, "camera turned on", true) ? "📹" : (StringsKt.contains(message, "switch", true) || StringsKt.contains(message, "flip", true)) ? "🔄" : (StringsKt.contains(message, "1080p", true) || StringsKt.contains(message, "720p", true) || StringsKt.contains(message, "480p", true) || StringsKt.contains(message, "quality", true)) ? "✨" : (StringsKt.contains(message, "subtitle", true) || StringsKt.contains(message, "transcript", true)) ? "💬" : StringsKt.contains(message, "dual camera", true) ? "📸" : noticeType == ToastType.SUCCESS ? "✓" : noticeType == ToastType.ERROR ? "✕" : noticeType == ToastType.WARNING ? "⚠" : "•";
                    ActivityCallBinding activityCallBinding = callActivity.binding;
                    // binding is read again before each use. When it is null, Intrinsics throws
                    // UninitializedPropertyAccessException, which the catch below absorbs.
                    if (activityCallBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityCallBinding.tvPillNoticeEmoji.setText(emoji);
                    ActivityCallBinding activityCallBinding2 = callActivity.binding;
                    if (activityCallBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityCallBinding2.tvPillNoticeText.setText(StringsKt.trim(message).toString());
                    ActivityCallBinding activityCallBinding3 = callActivity.binding;
                    if (activityCallBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int width = activityCallBinding3.layoutHeaderPill.getWidth();
                    Integer headerWidth = Integer.valueOf(width);
                    // At density 3.0 the 160dp fallback gives (int)(160 * 3.0) = 480 px.
                    if (width <= 0) {
                        headerWidth = null;
                    }
                    // Falls back to 160dp when the pill has not been laid out yet.
                    int startWidth = headerWidth != null ? headerWidth.intValue() : (int) (160.0f * density);
                    // Here activeEffectIndex holds the pill's minimum width in pixels. It is
                    // re-measured from the normal content, or set to startWidth when that content
                    // measures 0, unless isAiRunning is already true with a positive stored value.
                    // In that case a follow-up notice reuses the earlier minimum instead of
                    // measuring content that is fading out.
                    if (!callActivity.isAiRunning || callActivity.activeEffectIndex <= 0) {
                        ActivityCallBinding activityCallBinding4 = callActivity.binding;
                        if (activityCallBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        int measuredWidth = activityCallBinding4.layoutPillNormalContent.getMeasuredWidth();
                        Integer normalWidth = Integer.valueOf(measuredWidth);
                        if (measuredWidth <= 0) {
                            normalWidth = null;
                        }
                        callActivity.activeEffectIndex = normalWidth != null ? normalWidth.intValue() : startWidth;
                    }
                    ActivityCallBinding activityCallBinding5 = callActivity.binding;
                    if (activityCallBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The notice content is measured against the screen width before any animation
                    // starts, so its natural width is known.
                    activityCallBinding5.layoutPillNoticeContent.measure(View.MeasureSpec.makeMeasureSpec(widthPixels, Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(0, 0));
                    ActivityCallBinding activityCallBinding6 = callActivity.binding;
                    if (activityCallBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int noticeWidth = activityCallBinding6.layoutPillNoticeContent.getMeasuredWidth();
                    int minWidth = callActivity.activeEffectIndex;
                    // The target width is the notice's natural width kept between the stored
                    // minimum and the screen width less 48dp. At density 3 and 1080 px the cap is
                    // 1080 - 144 = 936, so a notice measuring 1200 animates to 936, and one
                    // measuring 300 with a 400 minimum animates to 400. coerceIn throws if the
                    // minimum is above the cap.
                    int maxWidth = (int) (widthPixels - (density * 48.0f));
                    int targetWidth = RangesKt.coerceIn(noticeWidth, minWidth, maxWidth);
                    // Any pending hide and any running width animation from an earlier notice are
                    // stopped first, so the new notice gets its full duration and only one
                    // animator drives the width.
                    Runnable runnable = callActivity.hideNoticeTask;
                    if (runnable != null) {
                        handler2.removeCallbacks(runnable);
                    }
                    ValueAnimator valueAnimator = callActivity.pillAnimator;
                    if (valueAnimator != null) {
                        valueAnimator.cancel();
                    }
                    int ordinal = noticeType.ordinal();
                    // ToastType ordinals 0, 1 and 3 each get their own ripple color, while ordinal
                    // 2 and any other share the default color.
                    int parseColor = ordinal != 0 ? ordinal != 1 ? ordinal != 3 ? Color.parseColor("#4400A884") : Color.parseColor("#44F59E0B") : Color.parseColor("#44EF4444") : Color.parseColor("#4410B981");
                    ActivityCallBinding activityCallBinding7 = callActivity.binding;
                    if (activityCallBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    WaterRippleWaveView.startRipple(activityCallBinding7.viewPillWaterRipple, parseColor);
                    // The flag is set while this notice shows and is read by the minimum-width
                    // check on the next call.
                    callActivity.isAiRunning = true;
                    PathInterpolator pathInterpolator = new PathInterpolator(0.2f, 0.0f, 0.05f, 1.0f);
                    // The pill width animates from its current width to the target over 280 ms,
                    // with CallPillWidthListener kind 0 receiving each value. The animator is kept
                    // in pillAnimator so the next notice can cancel it.
                    ValueAnimator ofInt = ValueAnimator.ofInt(startWidth, targetWidth);
                    ofInt.setDuration(280L);
                    ofInt.setInterpolator(pathInterpolator);
                    ofInt.addUpdateListener(new CallPillWidthListener(callActivity, (byte) 0));
                    callActivity.pillAnimator = ofInt;
                    ofInt.start();
                    ActivityCallBinding activityCallBinding8 = callActivity.binding;
                    if (activityCallBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The normal content fades out and slides 10dp left over 200 ms, then runs
                    // CallActivityTask kind 14. Meanwhile the notice content starts 10dp to the
                    // right and slides in to full opacity over 260 ms on the same curve.
                    activityCallBinding8.layoutPillNormalContent.animate().alpha(0.0f).translationX(-10.0f * density).setDuration(200L).setInterpolator(pathInterpolator).withEndAction(new CallActivityTask(callActivity, (byte) 14)).start();
                    ActivityCallBinding activityCallBinding9 = callActivity.binding;
                    if (activityCallBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityCallBinding9.layoutPillNoticeContent.setVisibility(0);
                    ActivityCallBinding activityCallBinding10 = callActivity.binding;
                    if (activityCallBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityCallBinding10.layoutPillNoticeContent.setTranslationX(10.0f * density);
                    ActivityCallBinding activityCallBinding11 = callActivity.binding;
                    if (activityCallBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityCallBinding11.layoutPillNoticeContent.animate().alpha(1.0f).translationX(0.0f).setDuration(260L).setInterpolator(pathInterpolator).start();
                    // The hide task, CallActivityTask kind 15, is stored before it is posted on
                    // aiHandler so that a later notice can remove it. It runs after durationMs.
                    CallActivityTask hideTask = new CallActivityTask(callActivity, (byte) 15);
                    callActivity.hideNoticeTask = hideTask;
                    handler2.postDelayed(hideTask, savedDurationMs);
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 2:
                File file = (File) savedTarget;
                Function1 progressCallback = (Function1) savedPayload;
                ClickActionHandler clickActionHandler = (ClickActionHandler) savedExtra;
                CoroutineScope cacheScope = EphemeralFileCache.scope;
                // The completion steps run in this order: listeners hear 100 and COMPLETED, the
                // progress function gets 100, the click handler gets the file, and only then is
                // the entry keyed by durationMs removed from EphemeralFileCache.listeners.
                EphemeralFileCache.notifyListeners(savedDurationMs, 100, DownloadStatus.COMPLETED, file);
                progressCallback.invoke(100);
                clickActionHandler.invoke(file);
                EphemeralFileCache.listeners.remove(Long.valueOf(savedDurationMs));
                return;
            default:
                // Any kind above 2 shows the banner directly, so extra must already be a
                // ToastType2.
                BannerUtils.showBanner((Activity) savedTarget, (String) savedPayload, (ToastType2) savedExtra, savedDurationMs);
                return;
        }
    }

    /**
     * This is the general constructor, and kind decides how run casts the slots. For kinds 0 and 1
     * the slots must hold an Activity (a CallActivity for kind 1), a String and a ToastType.
     */
    public NoticeTask(Activity activity, String text, Enum type, long durationMs, byte b) {
        this.kind = b;
        this.target = activity;
        this.payload = text;
        this.extra = type;
        this.durationMs = durationMs;
    }
}
