/*
 * Acts as the process-wide Application: it sets up theme, notification channels and a default
 * network callback, and starts background chat sync when a login token is stored. After setup it
 * registers itself for activity lifecycle callbacks. From these callbacks it tracks the resumed
 * activity and counts started activities to tell when the app goes to background. Going to
 * background arms AppLockManager.lockEnabled, and while the lock is armed, starting or resuming a
 * normal activity brings AppLockActivity forward. It also posts a notification that reopens login
 * when a session expires.
 */
package com.melroza.gc365;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.melroza.gc365.ui.activities.AppLockActivity;
import com.melroza.gc365.ui.activities.AppLockSetupActivity;
import com.melroza.gc365.ui.activities.AuthActivity;
import com.melroza.gc365.ui.activities.SplashActivity;
import com.melroza.gc365.work.ChatSyncWorker;

import java.lang.ref.WeakReference;

import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import unnamed.AppLockManager;
import unnamed.AppSystemKt;
import unnamed.NetworkStateCallback;
import unnamed.NetworkStateMonitor;
import unnamed.NotificationHelper;
import unnamed.PulseVideoPreloader;
import unnamed.StringFormatter;
import unnamed.SuspendTaskRunner;

public final class GlobalChatApp extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Weak, so a paused or destroyed activity is not kept alive by this static. It is cleared on
     * pause or destroy only when it still points to that same activity, so a late pause of an old
     * activity does not wipe a newer one's reference.
     */
    public static WeakReference currentActivity;
    public static GlobalChatApp instance;
    /**
     * Goes up in onActivityStarted and down in onActivityStopped, so 0 means nothing is visible.
     * For example, when A opens B, B starts (2) before A stops (1), so no background transition is
     * seen.
     */
    public int startedActivityCount;
    /** Set by ApiClient on the first 401 of a session, so the expiry is handled once. */
    public volatile boolean sessionExpired;

    /**
     * Posts a notification that opens AuthActivity. Id 999 is both the request code and the
     * notification id, so repeated calls replace the same entry. Failures are logged and never
     * thrown to the caller.
     */
    public final void showSessionExpiredNotification() {
        try {
            Intent intent = new Intent(this, AuthActivity.class);
            // NEW_TASK is needed to start an activity from the application context. CLEAR_TASK
            // drops the existing back stack so login starts fresh.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent pi = PendingIntent.getActivity(this, 999, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "globalchat_messages_v6");
            builder.setSmallIcon(R.drawable.ic_stat_chat);
            builder.setContentTitle("Session Expired");
            builder.setContentText("Your session has expired. Please tap to log in again.");
            builder.setPriority(1);
            builder.setAutoCancel(true);  // FLAG_AUTO_CANCEL
            builder.setContentIntent(pi);
            Notification notif = builder.build();

            Object service = getSystemService(NOTIFICATION_SERVICE);
            // If the service is not a NotificationManager, nm is null and nothing is posted.
            NotificationManager nm = service instanceof NotificationManager ? (NotificationManager) service : null;
            if (nm != null) nm.notify(999, notif);
        } catch (Exception e) {
            StringFormatter.logError("Could not show session expired notification: ", e.getMessage(), "GlobalChatApp");
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        String sn = activity.getClass().getSimpleName();
        // The two viewer activities, matched by simple class name, get neither edge-to-edge setup
        // nor the open transition.
        boolean skip = sn.equals("MediaViewerActivity") || sn.equals("PulseViewerActivity");


        if (!skip) {
            // On SDK 34 and above, edge-to-edge flags and insets are applied. Below that, a
            // shared-axis open animation is set instead.
            if (Build.VERSION.SDK_INT >= 34) {
                AppSystemKt.applyEdgeToEdgeFlags(activity);
                AppSystemKt.applyEdgeToEdgeInsets(activity);
            } else {
                activity.overridePendingTransition(
                        R.anim.m3_shared_axis_x_open_enter,
                        R.anim.m3_shared_axis_x_open_exit);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        // Objects.equals covers the case where the reference is absent or already collected.
        if (java.util.Objects.equals(
                currentActivity != null ? (Activity) currentActivity.get() : null, a)) currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity a) {
        if (java.util.Objects.equals(
                currentActivity != null ? (Activity) currentActivity.get() : null, a)) currentActivity = null;
    }

    @Override
    public void onActivityResumed(android.app.Activity activity) {
        // Checks on every resume, not only on a 0→1 start, so any normal activity shown while the
        // lock is armed is covered. REORDER_TO_FRONT brings an existing AppLockActivity in the
        // task forward instead of stacking another. The lock, setup, splash and auth screens are
        // excluded so they can still be shown.
        currentActivity = new WeakReference(activity);
        // Show the lock screen once the lock has been armed by the app going to background
        if (AppLockManager.INSTANCE.isLockEnabled(this)
                && AppLockManager.lockEnabled
                && !(activity instanceof com.melroza.gc365.ui.activities.AppLockActivity)
                && !(activity instanceof com.melroza.gc365.ui.activities.AppLockSetupActivity)
                && !(activity instanceof com.melroza.gc365.ui.activities.SplashActivity)
                && !(activity instanceof com.melroza.gc365.ui.activities.AuthActivity)) {
            Intent lockIntent = new Intent(activity,
                    com.melroza.gc365.ui.activities.AppLockActivity.class);
            lockIntent.setFlags(android.content.Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(lockIntent);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle b) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivityCount++;
        // Stays true while at least one activity is started.
        NotificationHelper.chatActive = true;

        // Check lock when returning from background (first activity coming to FG)
        // Only trigger when going from 0→1 activities (true background→foreground)
        if (startedActivityCount == 1
                && AppLockManager.INSTANCE.isLockEnabled(this)
                && AppLockManager.lockEnabled
                && !(activity instanceof com.melroza.gc365.ui.activities.AppLockActivity)
                && !(activity instanceof com.melroza.gc365.ui.activities.AppLockSetupActivity)
                && !(activity instanceof com.melroza.gc365.ui.activities.SplashActivity)
                && !(activity instanceof com.melroza.gc365.ui.activities.AuthActivity)) {
            Intent lockIntent = new Intent(activity,
                    com.melroza.gc365.ui.activities.AppLockActivity.class);
            lockIntent.setFlags(android.content.Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(lockIntent);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count is clamped at zero so an unmatched stop cannot drive it negative and hide the
        // next 0→1 transition.
        if (--startedActivityCount <= 0) {
            startedActivityCount = 0;
            NotificationHelper.chatActive = false;
            // Arm lock for next foreground
            if (AppLockManager.INSTANCE.isLockEnabled(this)) {
                // This only sets the flag. Nothing here clears it, so the lock stays armed until
                // other code resets it.
                AppLockManager.lockEnabled = true;
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        SharedPreferences prefs = getSharedPreferences("GlobalChatPrefs", MODE_PRIVATE);
        // Theme mode 1 is used when no preference has been saved.
        AppSystemKt.applyThemeMode(prefs.getInt("theme_mode", 1));
        NotificationHelper.createNotificationChannels(this);

        // Register the default network callback only once per process
        if (!NetworkStateMonitor.registered) {
            Object connectivityService = getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
            ConnectivityManager cm = connectivityService instanceof ConnectivityManager
                    ? (ConnectivityManager) connectivityService : null;
            if (cm != null) {
                try {
                    cm.registerDefaultNetworkCallback(new NetworkStateCallback(cm, (byte) 1));
                    NetworkStateMonitor.registered = true;
                    Log.d("NetworkStateMonitor", "NetworkStateMonitor successfully registered");
                } catch (Exception e) {
                    Log.e("NetworkStateMonitor", "Failed to register NetworkCallback", e);
                }
            }
        }


        String token = prefs.getString("auth_token", null);
        // A missing or blank token skips the service, the alarm, the sync worker and the video
        // preload.
        if (token != null && !StringsKt.isBlank(token)) {
            AppSystemKt.startBackgroundChatService(this);
            ChatAlarmReceiver.scheduleAlarm(this);
            ChatSyncWorker.schedule(this);
            PulseVideoPreloader.preload(this);
        }

        // Fire-and-forget: it runs on the IO dispatcher in a new scope whose job is not kept.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTaskRunner(this, null, (byte) 2));

        // Registered last, so lifecycle callbacks only see activities created after the setup
        // above.
        registerActivityLifecycleCallbacks(this);
    }
}
