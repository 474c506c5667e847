package unnamed;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.melroza.gc365.databinding.ActivityTextPulseComposerBinding;
import com.melroza.gc365.ui.activities.TextPulseComposerActivity;

import java.util.Iterator;
import java.util.concurrent.ScheduledFuture;

import kotlin.jvm.internal.Intrinsics;

/**
 * One callback class serves many interfaces; the variant selects the branch, and target must be
 * the type that branch casts it to, or a ClassCastException follows.
 */
public final class MultiplexCallback implements ListenerSet.Event, ListenerSet.IterationFinishedEvent, CriticalWork, GuardedTask, Consumer, WindowInsetsListener3, MenuClickListener, OnCompleteListener {
    public final byte variant;
    public final Object target;

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        SimpleBasePlayer.s((SimpleBasePlayer) this.target, (Player.Listener) obj, flagSet);
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        switch (this.variant) {
            case 5:
                SubtitleExtractor.a((SubtitleExtractor) this.target, (CuesWithTiming) obj);
                break;
            default:
                ((i21) this.target).a((CuesWithTiming) obj);
                break;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.variant) {
            case 0:
                SimpleBasePlayer.d((Tracks) this.target, (Player.Listener) obj);
                break;
            default:
                SimpleBasePlayer.F((MediaMetadata) this.target, (Player.Listener) obj);
                break;
        }
    }

    @Override
    public Object execute() {
        int i = this.variant;
        Object target = this.target;
        switch (i) {
            case 8:
                // Variant 8 clears the dropped-event log and stamps the upload time in a single
                // transaction, so either both changes happen or neither does.
                EventChannel store = (EventChannel) ((EventDispatcher) target).eventStore;
                SQLiteDatabase sQLiteDatabase = store.getDatabase();
                sQLiteDatabase.beginTransaction();
                try {
                    sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
                    sQLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
                    // Without this call, endTransaction in the finally block rolls back both
                    // statements.
                    sQLiteDatabase.setTransactionSuccessful();
                    return null;
                } finally {
                    sQLiteDatabase.endTransaction();
                }
            default:
                AnalyticsHolder holder = (AnalyticsHolder) target;
                // Any variant other than 8 schedules every event target that the query returns,
                // each with the arguments 1 and false.
                Iterator it = ((Iterable) ((EventChannel) holder.store).query(new BindingErrorReporter((byte) 25))).iterator();
                while (it.hasNext()) {
                    ((ConnectivityHolder) holder.scheduler).schedule((EventTarget) it.next(), 1, false);
                }
                return null;
        }
    }

    @Override
    public InsetsHolder onApplyWindowInsets(View view, InsetsHolder windowInsetsCompat) {
        TextPulseComposerActivity textPulseComposerActivity = (TextPulseComposerActivity) this.target;
        InsetsImpl insetsImpl = windowInsetsCompat.impl;
        // Types 1 and 2 are passed to getInsets and used as status-bar and navigation-bar insets;
        // these names come from the code, not from a documented mapping.
        InsetValues statusBars = insetsImpl.getInsets(1);
        InsetValues navigationBars = insetsImpl.getInsets(2);
        ActivityTextPulseComposerBinding activityTextPulseComposerBinding = textPulseComposerActivity.binding;
        if (activityTextPulseComposerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View topBar = activityTextPulseComposerBinding.topBar;
        int paddingLeft = topBar.getPaddingLeft();
        // The top bar gets the status-bar inset plus 8dp; at density 2.0 with a 48px inset this is
        // 48 + 16 = 64px.
        int top = statusBars.top + (int) (textPulseComposerActivity.getResources().getDisplayMetrics().density * 8.0F);
        ActivityTextPulseComposerBinding activityTextPulseComposerBinding2 = textPulseComposerActivity.binding;
        if (activityTextPulseComposerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        topBar.setPadding(paddingLeft, top, activityTextPulseComposerBinding2.topBar.getPaddingRight(),
                (int) (8.0F * textPulseComposerActivity.getResources().getDisplayMetrics().density));
        ActivityTextPulseComposerBinding activityTextPulseComposerBinding3 = textPulseComposerActivity.binding;
        if (activityTextPulseComposerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View bottomControlBar = activityTextPulseComposerBinding3.bottomControlBar;
        int paddingLeft2 = bottomControlBar.getPaddingLeft();
        ActivityTextPulseComposerBinding activityTextPulseComposerBinding4 = textPulseComposerActivity.binding;
        if (activityTextPulseComposerBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int paddingTop = activityTextPulseComposerBinding4.bottomControlBar.getPaddingTop();
        ActivityTextPulseComposerBinding activityTextPulseComposerBinding5 = textPulseComposerActivity.binding;
        if (activityTextPulseComposerBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bottomControlBar.setPadding(paddingLeft2, paddingTop, activityTextPulseComposerBinding5.bottomControlBar.getPaddingRight(),
                navigationBars.bottom + (int) (12.0F * textPulseComposerActivity.getResources().getDisplayMetrics().density));
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsetsCompat;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // The task result is never checked, so each branch runs whether the task succeeded or
        // failed.
        switch (this.variant) {
            case 10:
                LifecycleScopes.completeWakefulIntent((Intent) this.target);
                break;
            case 12:
                ((UploadInfo) this.target).completionSource.trySetResult(null);
                break;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                break;
        }
    }

    public MultiplexCallback(Object obj, byte b) {
        this.variant = b;
        this.target = obj;
    }
}
