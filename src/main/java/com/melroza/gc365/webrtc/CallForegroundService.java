/*
 * Keeps a voice or video call running as a foreground service. A START intent records the call id,
 * caller name, video mode and start time, takes a partial CPU wake lock and a low-latency Wi-Fi
 * lock, and posts an ongoing notification with mute and end buttons. Those buttons send intents
 * back to this service, which passes them to a statically registered CallActionListener, or to
 * CallActivity when none is set. Mute state, the running flag and the listener are static, so the
 * Companion helpers read and write them from outside the service instance. Stopping releases both
 * locks, removes the notification and stops the service.
 */
package com.melroza.gc365.webrtc;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import com.melroza.gc365.ui.activities.CallActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.core.app.NotificationCompat;
import unnamed.StringFormatter;
import androidx.core.content.ContextCompat;

/**
 * Foreground service that keeps an ongoing WebRTC call alive when the app is backgrounded.
 */
public final class CallForegroundService extends Service {

    /**
     * The same id is passed to createNotificationChannel and to the notification builder, so the
     * call notification is posted on the silent, low-importance channel.
     */
    public static final String CHANNEL_ID = "ongoing_call_channel_v1";
    /**
     * Shared by startForeground, updateNotification and the cancel in stopCallService, so each
     * refresh replaces the one notification instead of adding another.
     */
    public static final int NOTIFICATION_ID = 9001;

    /**
     * Actions handled in onStartCommand: TOGGLE_MUTE and END_CALL come from the notification
     * buttons, while START, STOP and UPDATE_MUTE come from the Companion helpers.
     */
    public static final String ACTION_START_CALL = "com.melroza.gc365.ACTION_START_CALL_FG";
    public static final String ACTION_STOP_CALL = "com.melroza.gc365.ACTION_STOP_CALL_FG";
    public static final String ACTION_END_CALL = "com.melroza.gc365.ACTION_CALL_END_FG";
    public static final String ACTION_TOGGLE_MUTE = "com.melroza.gc365.ACTION_CALL_TOGGLE_MUTE";
    public static final String ACTION_UPDATE_MUTE = "com.melroza.gc365.ACTION_CALL_UPDATE_MUTE";

    /**
     * Extra keys read in the ACTION_START_CALL and ACTION_UPDATE_MUTE branches and written by
     * Companion.startService and updateMuteState.
     */
    public static final String EXTRA_CALL_ID = "extra_call_id";
    public static final String EXTRA_CALLER_NAME = "extra_caller_name";
    public static final String EXTRA_IS_VIDEO = "extra_is_video";
    public static final String EXTRA_START_TIME = "extra_start_time";
    public static final String EXTRA_IS_MUTED = "extra_is_muted";

    private static final String TAG = "CallForegroundService";

    /**
     * Call details kept between intents; a later START intent with a missing or empty id or name
     * keeps the earlier value, and buildNotification reads these on every rebuild.
     */
    private String currentCallId = "";
    private String currentCallerName = "";
    private boolean isVideo = false;
    /**
     * Zero means no call has started in this instance; both mute branches stop the service while
     * it is still zero, and a START intent without a start time replaces zero with the current
     * time.
     */
    private long callStartTimeMillis = 0L;

    /**
     * Null until acquireWakeLocks obtains a lock and set back to null by releaseWakeLocks; that
     * null check is what keeps a second lock from being created.
     */
    private android.os.PowerManager.WakeLock wakeLock = null;
    private android.net.wifi.WifiManager.WifiLock wifiLock = null;

    /**
     * Receives the notification's button presses; onToggleMute returns the new muted state, which
     * the service stores and shows on the mute button.
     */
    public interface CallActionListener {
        void onEndCall();
        boolean onToggleMute();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The channel must exist before any notification is built; creating it again with the same
        // id on a later onCreate does not add a second channel.
        createNotificationChannel();
        // Acquire wake locks immediately so both CPU and Wi-Fi stay on during the call
        acquireWakeLocks();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A START_STICKY restart by the system delivers a null intent, so a recreated service
        // stops itself here instead of running without call details.
        if (intent == null) { stopCallService(); return START_NOT_STICKY; }
        String action = intent.getAction();
        if (action == null) { stopCallService(); return START_NOT_STICKY; }

        switch (action) {
            case ACTION_START_CALL: {
                String id = intent.getStringExtra(EXTRA_CALL_ID);
                String name = intent.getStringExtra(EXTRA_CALLER_NAME);
                // A missing extra keeps the current video flag instead of forcing voice mode.
                boolean videoMode = intent.getBooleanExtra(EXTRA_IS_VIDEO, isVideo);
                long startTime = intent.getLongExtra(EXTRA_START_TIME, 0L);

                if (id != null && !id.isEmpty()) currentCallId = id;
                if (name != null && !name.isEmpty()) currentCallerName = name;
                isVideo = videoMode;
                // Keep an earlier start time when none is passed
                if (startTime > 0L) {
                    // Example: a first start with extra 0 while callStartTimeMillis is 0 takes
                    // System.currentTimeMillis(); a later START with 0 leaves that time, so the
                    // chronometer keeps counting from the real start of the call.
                    callStartTimeMillis = startTime;
                } else if (callStartTimeMillis == 0L) {
                    callStartTimeMillis = System.currentTimeMillis();
                }

                // Acquire wake/wifi locks if they are not held yet
                acquireWakeLocks();

                Notification notification = buildNotification();
                // Video calls add the camera type to the microphone and phone-call types, so the
                // declared foreground type covers the devices the call uses.
                int fgsType = videoMode
                        ? android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                            | android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA
                            | android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL
                        : android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                            | android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL;
                // isServiceRunning becomes true only after startForeground succeeds; on failure
                // the warning is logged, the flag keeps its previous value, and START_STICKY is
                // still returned.
                try {
                    startForeground(NOTIFICATION_ID, notification, fgsType);
                    isServiceRunning = true;
                } catch (Exception e) {
                    StringFormatter.logWarningMessage("startForeground error: ", e.getMessage(), TAG);
                }
                return START_STICKY;
            }
            case ACTION_STOP_CALL: {
                stopCallService();
                return START_NOT_STICKY;
            }
            case ACTION_END_CALL: {
                // The static listener is read once into a local, so a concurrent
                // setCallActionListener(null) cannot change it between the null check and the
                // call.
                CallActionListener listener = callActionListener;
                if (listener != null) {
                    listener.onEndCall();
                } else {
                    // No listener registered: hand the action to CallActivity
                    android.content.Intent endIntent = new android.content.Intent(this,
                            com.melroza.gc365.ui.activities.CallActivity.class);
                    // The action is set both as the intent action and as extra_action;
                    // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service
                    // context, and SINGLE_TOP lets a CallActivity already on top receive it
                    // without a new instance.
                    endIntent.setAction("action_end_call");
                    endIntent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    endIntent.putExtra("extra_action", "action_end_call");
                    startActivity(endIntent);
                }
                // The service stops after the end action, whichever path handled it.
                stopCallService();
                return START_NOT_STICKY;
            }
            case ACTION_TOGGLE_MUTE: {
                CallActionListener listener = callActionListener;
                if (listener != null) {
                    // The listener's return value becomes the displayed state, so the button
                    // follows the call's actual mute state instead of a local guess.
                    isMuted = listener.onToggleMute();
                } else {
                    // No listener registered: hand the action to CallActivity
                    android.content.Intent muteIntent = new android.content.Intent(this,
                            com.melroza.gc365.ui.activities.CallActivity.class);
                    muteIntent.setAction("action_toggle_mute");
                    muteIntent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    muteIntent.putExtra("extra_action", "action_toggle_mute");
                    startActivity(muteIntent);
                    // Flip the local state shown in the notification
                    isMuted = !isMuted;
                }
                // Update notification icon
                updateNotification();
                // A zero start time means no START intent reached this instance, for example a
                // mute tap that created the service fresh, so there is no call to keep it running
                // for.
                if (callStartTimeMillis == 0L) { stopCallService(); return START_NOT_STICKY; }
                return START_STICKY;
            }
            case ACTION_UPDATE_MUTE: {
                // A missing extra keeps the current state; updateNotification redraws only while
                // isServiceRunning is true.
                isMuted = intent.getBooleanExtra(EXTRA_IS_MUTED, isMuted);
                updateNotification();
                if (callStartTimeMillis == 0L) { stopCallService(); return START_NOT_STICKY; }
                return START_STICKY;
            }
        }
        // Any other action is ignored without stopping the service.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the locks if the service is destroyed without a STOP intent; when
        // stopCallService has already run, the locks are null and this second run only repeats the
        // cancel and stopSelf.
        stopCallService();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; other code drives the service through the Companion helpers
        // and intents.
        return null;
    }

    // ─── Notification ────────────────────────────────────────────────────────

    private void createNotificationChannel() {
        Object service = getSystemService(Context.NOTIFICATION_SERVICE);
        // A missing manager skips channel creation instead of throwing.
        NotificationManager manager = service instanceof NotificationManager ? (NotificationManager) service : null;
        // IMPORTANCE_LOW with no sound, vibration or badge keeps the call notification quiet, and
        // public lock-screen visibility shows the call controls there.
        NotificationChannel channel = new NotificationChannel(
                CHANNEL_ID,
                "Ongoing Calls",
                NotificationManager.IMPORTANCE_LOW
        );
        channel.setDescription("Maintains ongoing voice and video calls in background");
        channel.enableVibration(false);
        channel.setSound(null, null);
        channel.setShowBadge(false);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        if (manager != null) manager.createNotificationChannel(channel);
    }

    private Notification buildNotification() {
        // Without a caller name, the title falls back to the call type; for example, an empty name
        // on a video call gives "Video Call".
        String callerName = (currentCallerName == null || currentCallerName.isEmpty())
                ? (isVideo ? "Video Call" : "Voice Call")
                : currentCallerName;

        String subtitle = isVideo ? "Video call in progress" : "Voice call in progress";
        int iconRes = isVideo ? com.melroza.gc365.R.drawable.ic_chat_videocall : com.melroza.gc365.R.drawable.ic_chat_call;

        // Tap opens CallActivity
        Intent contentIntent = new Intent(this, CallActivity.class);
        // These extras let CallActivity reopen the current call; FLAG_UPDATE_CURRENT replaces the
        // extras of an existing pending intent on each rebuild, so a changed caller name or id is
        // picked up.
        contentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        contentIntent.putExtra("extra_target_user", currentCallerName);
        contentIntent.putExtra("extra_is_video", isVideo);
        contentIntent.putExtra("extra_call_id", currentCallId);
        // Request codes 101, 102 and 103 keep the three pending intents distinct from one another.
        PendingIntent contentPendingIntent = PendingIntent.getActivity(
                this, 101, contentIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // Mute toggle action — routes through this service → CallActivity via listener or launches CallActivity
        Intent muteIntent = new Intent(this, CallForegroundService.class);
        muteIntent.setAction(ACTION_TOGGLE_MUTE);
        PendingIntent mutePendingIntent = PendingIntent.getService(
                this, 102, muteIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        // The button offers the opposite of the current state: muted shows "Unmute" with ic_mic,
        // and unmuted shows "Mute" with ic_call_mic_off.
        String muteLabel = isMuted ? "Unmute" : "Mute";
        int muteIcon = isMuted
                ? com.melroza.gc365.R.drawable.ic_mic
                : com.melroza.gc365.R.drawable.ic_call_mic_off;

        // End-call action
        Intent endIntent = new Intent(this, CallForegroundService.class);
        endIntent.setAction(ACTION_END_CALL);
        PendingIntent endPendingIntent = PendingIntent.getService(
                this, 103, endIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setSmallIcon(iconRes);
        builder.setContentTitle(callerName);
        builder.setContentText(subtitle);
        // The chronometer counts from the setWhen value; for example, a start time 90 seconds ago
        // shows 01:30. The START branch fills in the current time so this value is not 0 once a
        // call has started.
        builder.setUsesChronometer(true);
        builder.setWhen(callStartTimeMillis);   // Shows elapsed call time natively
        builder.setContentIntent(contentPendingIntent);      // Tap → live CallActivity
        // An ongoing notification cannot be swiped away by the user, and setSilent keeps each
        // mute-driven rebuild from alerting again.
        builder.setOngoing(true);
        builder.setSilent(true);
        builder.setCategory(Notification.CATEGORY_CALL);
        builder.setPriority(Notification.PRIORITY_LOW);
        builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        builder.addAction(muteIcon, muteLabel, mutePendingIntent);
        builder.addAction(com.melroza.gc365.R.drawable.ic_call_end_hangup, "End Call", endPendingIntent);
        return builder.build();
    }

    private void updateNotification() {
        // Before startForeground has succeeded, or after stopCallService, nothing is posted, so a
        // late mute change cannot bring back a cancelled notification.
        if (!isServiceRunning) return;
        try {
            Object service = getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationManager manager = service instanceof NotificationManager ? (NotificationManager) service : null;
            if (manager != null) {
                // Posting with the same id replaces the foreground notification in place, which is
                // how the mute button's label and icon change.
                manager.notify(NOTIFICATION_ID, buildNotification());
            }
        } catch (Exception e) {
            StringFormatter.logError("updateNotification error: ", e.getMessage(), TAG);
        }
    }

    // ─── Wake / Wi-Fi Locks ───────────────────────────────────────────────────

    private void acquireWakeLocks() {
        // Each lock is created only when its field is null; a lock that could not be created
        // leaves the field null, so the next call tries again.
        if (wakeLock == null) {
            try {
                Object service = getSystemService(Context.POWER_SERVICE);
                PowerManager powerManager = service instanceof PowerManager ? (PowerManager) service : null;
                PowerManager.WakeLock lock = powerManager != null
                        ? powerManager.newWakeLock(
                                PowerManager.PARTIAL_WAKE_LOCK,
                                "GlobalChat365:OngoingCallWakeLock"
                        )
                        : null;
                if (lock != null) {
                    // The lock is not reference counted, so one release frees it however many
                    // times acquire ran; the Wi-Fi lock below is set up the same way.
                    lock.setReferenceCounted(false);
                    lock.acquire();
                }
                wakeLock = lock;
                Log.d(TAG, "Acquired PARTIAL_WAKE_LOCK for ongoing call");
            } catch (Exception e) {
                StringFormatter.logError("Failed to acquire PARTIAL_WAKE_LOCK: ", e.getMessage(), TAG);
            }
        }

        if (wifiLock == null) {
            try {
                // The Wi-Fi manager is taken from the application context, and
                // WIFI_MODE_FULL_LOW_LATENCY asks the radio to keep latency low while the call
                // runs.
                Object service = getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiManager wm = service instanceof WifiManager ? (WifiManager) service : null;
                WifiManager.WifiLock lock = wm != null
                        ? wm.createWifiLock(WifiManager.WIFI_MODE_FULL_LOW_LATENCY, "GlobalChat365:OngoingCallWifiLock")
                        : null;
                if (lock != null) {
                    lock.setReferenceCounted(false);
                    lock.acquire();
                }
                wifiLock = lock;
                Log.d(TAG, "Acquired WifiLock for ongoing call");
            } catch (Exception e) {
                StringFormatter.logError("Failed to acquire WifiLock: ", e.getMessage(), TAG);
            }
        }
    }

    private void releaseWakeLocks() {
        try {
            // Release happens only while the lock is held; any exception is ignored and the field
            // is cleared either way, so acquireWakeLocks creates a new lock next time.
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
                Log.d(TAG, "Released PARTIAL_WAKE_LOCK");
            }
        } catch (Exception ignored) {
        }
        wakeLock = null;

        try {
            if (wifiLock != null && wifiLock.isHeld()) {
                wifiLock.release();
                Log.d(TAG, "Released WifiLock");
            }
        } catch (Exception ignored) {
        }
        wifiLock = null;
    }

    private void stopCallService() {
        // The running flag is cleared first, so an updateNotification arriving during teardown
        // does not repost the notification.
        isServiceRunning = false;
        releaseWakeLocks();
        try {
            // Exceptions from leaving the foreground or cancelling are ignored, so stopSelf below
            // still runs.
            stopForeground(true);
            Object service = getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationManager manager = service instanceof NotificationManager ? (NotificationManager) service : null;
            if (manager != null) manager.cancel(NOTIFICATION_ID);
        } catch (Exception ignored) {
        }
        stopSelf();
    }

    // ─── Public statics ──────────────────────────────────────────────────────

    // Listener that handles the notification's mute and end-call actions
    private static volatile CallActionListener callActionListener = null;
    /**
     * Static so the Companion can report whether the call notification is up; it is true only
     * between a successful startForeground and the next stopCallService.
     */
    private static volatile boolean isServiceRunning = false;

    /** Mute state shown on the notification's mute button */
    private static volatile boolean isMuted = false;

    /**
     * Static entry point other code uses to start, stop, query and steer the service without
     * binding to it.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        /**
         * The marker argument is ignored; it only gives a public way to reach the private
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isServiceRunning() { return CallForegroundService.isServiceRunning; }

        public final boolean isMuted() { return CallForegroundService.isMuted; }

        /**
         * Passing null detaches the listener, after which the notification buttons fall back to
         * launching CallActivity.
         */
        public final void setCallActionListener(CallActionListener listener) {
            CallForegroundService.callActionListener = listener;
        }

        public final CallActionListener getCallActionListener() { return CallForegroundService.callActionListener; }

        /**
         * startForegroundService obliges the service to call startForeground shortly after, which
         * the ACTION_START_CALL branch does; a startTime of 0 keeps an earlier start time or uses
         * the current time.
         */
        public final void startService(Context context, String callId, String callerName, boolean isVideoCall, long startTime) {
            Intent intent = new Intent(context, CallForegroundService.class);
            intent.setAction(ACTION_START_CALL);
            intent.putExtra(EXTRA_CALL_ID, callId);
            intent.putExtra(EXTRA_CALLER_NAME, callerName);
            intent.putExtra(EXTRA_IS_VIDEO, isVideoCall);
            intent.putExtra(EXTRA_START_TIME, startTime);

            try {
                ContextCompat.startForegroundService(context, intent);
            } catch (Exception e) {
                StringFormatter.logWarningMessage("Failed to start CallForegroundService: ", e.getMessage(), TAG);
            }
        }

        /**
         * Stopping goes through an intent so the service itself releases its locks and cancels the
         * notification; if the intent cannot be delivered, the failure is only logged.
         */
        public final void stopService(Context context) {
            try {
                Intent intent = new Intent(context, CallForegroundService.class);
                intent.setAction(ACTION_STOP_CALL);
                context.startService(intent);
            } catch (Exception e) {
                StringFormatter.logWarningMessage("Failed to stop CallForegroundService: ", e.getMessage(), TAG);
            }
        }

        /** Keeps the notification's mute button in sync with the given state */
        public final void updateMuteState(Context context, boolean muted) {
            // The static state changes at once, so isMuted() reflects it even if the intent below
            // cannot be delivered; the intent only redraws the notification.
            CallForegroundService.isMuted = muted;
            Intent intent = new Intent(context, CallForegroundService.class);
            intent.setAction(ACTION_UPDATE_MUTE);
            intent.putExtra(EXTRA_IS_MUTED, muted);
            try {
                context.startService(intent);
            } catch (Exception ignored) {
            }
        }
    }
}
