/*
 * Turns incoming chat messages and social events into Android notifications, keeping
 * per-conversation state in static maps between calls. onMessageReceived drops messages for the
 * open chat, muted chats and repeats within three seconds. It then updates the sender's unread
 * count and message history and hands off to postMessageNotification. That method registers the
 * channels, checks the notification permission, builds reply and mark-as-read actions and a
 * MessagingStyle from the stored history, and posts under an id from notificationIdFor, which
 * clearNotification reuses to cancel. Avatars come from bitmapCache, from a blocking Glide load
 * off the main thread, or from a drawn gradient circle; on the main thread the pictures are
 * fetched later by a background coroutine.
 */
package unnamed;

import androidx.core.app.NotificationManagerCompat;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Pair;

import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.bumptech.glide.Glide;
import com.melroza.gc365.MainActivity;
import com.melroza.gc365.R;
import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.receiver.DirectReplyReceiver;
import com.melroza.gc365.ui.activities.ChatActivity;
import com.melroza.gc365.ui.activities.UserProfileActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class NotificationHelper {

    /**
     * Read by isUserInActiveChat together with activeChatUser; both are volatile, so a write on
     * one thread is seen by notification code running on another.
     */
    public static volatile boolean chatActive;
    public static volatile String activeChatUser;

    /**
     * Unread count per conversation, keyed by the trimmed, lower-cased username that
     * onMessageReceived builds; clearNotification removes the entry.
     */
    public static final LinkedHashMap<String, Integer> unreadCounts = new LinkedHashMap<>();
    /**
     * Message history per conversation under the same key as unreadCounts, capped at 20 entries by
     * onMessageReceived and replayed into the MessagingStyle by postMessageNotification.
     */
    public static final LinkedHashMap<String, List<NotificationMessage>> pendingMessages = new LinkedHashMap<>();

    // Thread-safe bounded maps
    public static final Map<String, Long> recentNotificationTimes = java.util.Collections.synchronizedMap(new BoundedLinkedMap(50, 0.75F, true, (byte) 1));

    /**
     * Seven start/end colour pairs; createAvatarBitmap picks one from a hash of the name, so the
     * same name gets the same gradient every time.
     */
    public static final List<Pair> avatarGradients = List.of(
            new Pair("#4F46E5", "#7C3AED"), new Pair("#2563EB", "#06B6D4"),
            new Pair("#059669", "#10B981"), new Pair("#D97706", "#F59E0B"),
            new Pair("#DC2626", "#F87171"), new Pair("#7C3AED", "#C026D3"),
            new Pair("#0284C7", "#38BDF8")
    );

    /**
     * Avatar bitmaps keyed by the resolved media URL, filled only by loadProfileBitmap and read by
     * both avatar methods; the synchronized wrapper makes each get and put atomic across the main
     * thread and coroutine threads.
     */
    public static final Map<String, Bitmap> bitmapCache = java.util.Collections.synchronizedMap(new BoundedLinkedMap(30, 0.75F, true, (byte) 0));

    /**
     * Post/update notification for a message
     */
    public static void postMessageNotification(Context context, String displayName, String senderName, String senderChatUsername, String messageText, int unreadCount, int notifId, boolean isDirectReplyUpdate, String existingProfilePic) {
        // Case-insensitive, so "Global" and "GLOBAL" both select the global-chat title, the
        // conversation title and the squad channels below.
        boolean isGlobal = displayName.equalsIgnoreCase("global");
        
        // Title: the global chat label or the sender's name, with the unread count when above one
        String groupTitle = isGlobal
                ? (unreadCount > 1 ? StringFormatter.formatCount(unreadCount, "Global Chat (", " new messages)") : "Global Chat")
                : (unreadCount > 1 ? senderName + " (" + unreadCount + " new messages):" : StringFormatter.concatWith(senderName, ":"));

        // Channels are registered before the permission check, so they exist in system settings
        // even when posting is refused.
        createNotificationChannels(context);

        // Android 13 and later require the runtime POST_NOTIFICATIONS grant; without it the call
        // returns silently, keeping the counts and history the caller already stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        Intent intent;
        // A null, blank or "global" conversation key opens MainActivity; any other key opens
        // ChatActivity, with displayName as the target user and senderName as the shown name.
        if ((senderChatUsername == null || StringsKt.isBlank(senderChatUsername)) || senderChatUsername.equalsIgnoreCase("global")) {
            intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("SENDER_USER", senderChatUsername);
        } else {
            intent = new Intent(context, ChatActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("extra_target_user", displayName);
            intent.putExtra("extra_target_name", senderName);
        }

        // Using notifId as the request code keeps one content intent per conversation, and
        // FLAG_UPDATE_CURRENT replaces its extras each time the same conversation is reposted.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notifId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Advanced Notification Actions
        androidx.core.app.RemoteInput remoteInput = new androidx.core.app.RemoteInput.Builder(DirectReplyReceiver.KEY_TEXT_REPLY)
                .setLabel("Reply to " + senderName + "...")
                .build();

        Intent replyIntent = new Intent(context, DirectReplyReceiver.class);
        replyIntent.setAction("com.melroza.gc365.ACTION_DIRECT_REPLY");
        replyIntent.putExtra("extra_sender_username", displayName);
        replyIntent.putExtra("extra_sender_name", senderName);
        replyIntent.putExtra("extra_notif_id", notifId);
        // Request code notifId + 1 keeps this broadcast apart from the content intent and from the
        // mark-as-read intent at notifId + 2. FLAG_MUTABLE is required because the system writes
        // the typed reply into the intent through RemoteInput.
        PendingIntent replyPendingIntent = PendingIntent.getBroadcast(
                context, notifId + 1, replyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
        );
        // setShowsUserInterface(false) lets the reply be sent from the notification shade without
        // opening an activity. The reply semantic action lets the system and wearables treat this
        // button as a reply.
        androidx.core.app.NotificationCompat.Action replyAction = new NotificationCompat.Action.Builder(
                R.drawable.ic_stat_chat, "Reply", replyPendingIntent)
                .addRemoteInput(remoteInput)
                .setAllowGeneratedReplies(true)
                .setSemanticAction(NotificationCompat.Action.SEMANTIC_ACTION_REPLY)
                .setShowsUserInterface(false)
                .build();

        Intent readIntent = new Intent(context, DirectReplyReceiver.class);
        readIntent.setAction("com.melroza.gc365.ACTION_MARK_AS_READ");
        readIntent.putExtra("extra_sender_username", displayName);
        readIntent.putExtra("extra_sender_name", senderName);
        readIntent.putExtra("extra_notif_id", notifId);
        // Nothing is filled into this intent by the system, so unlike the reply intent it can be
        // immutable.
        PendingIntent readPendingIntent = PendingIntent.getBroadcast(
                context, notifId + 2, readIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        androidx.core.app.NotificationCompat.Action readAction = new NotificationCompat.Action.Builder(
                R.drawable.ic_check, "Mark as read", readPendingIntent)
                .setSemanticAction(NotificationCompat.Action.SEMANTIC_ACTION_MARK_AS_READ)
                .setShowsUserInterface(false)
                .build();

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Fall back to the locally stored profile picture of the sender
        String effectivePic = existingProfilePic;
        // A null or blank picture passed in is replaced with the one stored locally for
        // displayName. That value may itself be null, which leads to a drawn avatar.
        if (effectivePic == null || (effectivePic == null || StringsKt.isBlank(effectivePic))) {
            effectivePic = LocalChatDatabase.Companion.getInstance(context).getProfilePic(displayName);
        }

        // Own profile picture for the self avatar
        SharedPreferences prefs = context.getSharedPreferences("GlobalChatPrefs", Context.MODE_PRIVATE);
        // A blank stored picture is turned into null, so createAvatarBitmap and the caching step
        // below treat it as absent.
        String localPic = prefs.getString("profile_pic", null);
        if (localPic == null || (localPic == null || StringsKt.isBlank(localPic))) {
            localPic = null;
        }

        // On the main thread these calls only consult bitmapCache and otherwise draw the initial,
        // so they do not block; on other threads each may wait up to two seconds for a download.
        Bitmap senderBmp = createAvatarBitmap(context, senderName, effectivePic, false);
        IconCompat senderIcon = IconCompat.createWithBitmap(senderBmp);

        Bitmap selfBmp = createAvatarBitmap(context, "You", localPic, true);
        IconCompat selfIcon = IconCompat.createWithBitmap(selfBmp);
        // Messages from the user are attributed to this person with the fixed key "me", and
        // MessagingStyle uses it as the owner of the conversation.
        androidx.core.app.Person me = new androidx.core.app.Person.Builder()
                .setName("You")
                .setIcon(selfIcon)
                .setKey("me")
                .build();

        // Keyed by displayName, so every history message whose senderUsername matches it reuses
        // this person and icon instead of building a new avatar.
        androidx.core.app.Person senderPerson = new androidx.core.app.Person.Builder()
                .setName(senderName)
                .setIcon(senderIcon)
                .setKey(displayName)
                .build();

        // Looked up with senderChatUsername, which onMessageReceived passes as the same normalized
        // key it stored the history under; an unknown key gives an empty list, so the style then
        // holds no messages.
        List<NotificationMessage> messagesList = pendingMessages.get(senderChatUsername);
        if (messagesList == null) messagesList = Collections.emptyList();
        // Example: a personal chat with one stored message is not a group and has no conversation
        // title; with two stored messages it becomes a group titled with the sender name.
        boolean isGroup = isGlobal || messagesList.size() > 1;
        String convTitle = isGlobal ? "Global Chat" : (isGroup ? senderName : null);
        // A direct-reply update shows the bare text, without the "Name: " prefix.
        String ticker = isDirectReplyUpdate ? messageText : senderName + ": " + messageText;

        NotificationCompat.MessagingStyle style = new NotificationCompat.MessagingStyle(me);
        style.setConversationTitle(convTitle);
        style.setGroupConversation(isGroup);

        for (NotificationMessage m : messagesList) {
            androidx.core.app.Person p;
            if (m.isFromMe) {
                p = me;
            } else {
                if (m.senderUsername.equalsIgnoreCase(displayName)) {
                    p = senderPerson;
                } else {
                    // Other senders, as in the global chat, get their own avatar and a person
                    // keyed by their username.
                    Bitmap mBmp = createAvatarBitmap(context, m.senderName, m.profilePic, false);
                    IconCompat mIcon = IconCompat.createWithBitmap(mBmp);
                    p = new androidx.core.app.Person.Builder()
                            .setName(m.senderName)
                            .setIcon(mIcon)
                            .setKey(m.senderUsername)
                            .build();
                }
            }
            // Keeps at most 25 messages in the style
            style.addMessage(m.text, m.timestamp, p);
        }

        // Example: "Group_42" matches the "group_" prefix ignoring case, and "global" matches
        // exactly, so both read the squad preference and use squad channels; every other name
        // counts as a personal chat.
        boolean isSquadChat = displayName.regionMatches(true, 0, "group_", 0, "group_".length()) || displayName.equalsIgnoreCase("global");
        String mode;
        if (isSquadChat) {
            // Any value other than "silent" or "vibrate", including an unknown one, falls through
            // to the sound channel below.
            mode = prefs.getString("pref_notify_squad_mode", "sound");
            if (mode == null) mode = "sound";
        } else {
            mode = prefs.getString("pref_notify_personal_mode", "sound");
            if (mode == null) mode = "sound";
        }

        // Example: a personal chat with mode "vibrate" posts to gc_personal_vibrate_v1. These ids
        // must match those registered in createNotificationChannels; on Android 8.0 and later a
        // notification for an unregistered channel is not shown.
        String channelId;
        if (isSquadChat) {
            if (mode.equals("silent")) {
                channelId = "gc_squad_silent_v1";
            } else if (mode.equals("vibrate")) {
                channelId = "gc_squad_vibrate_v1";
            } else {
                channelId = "gc_squad_sound_v1";
            }
        } else {
            if (mode.equals("silent")) {
                channelId = "gc_personal_silent_v1";
            } else if (mode.equals("vibrate")) {
                channelId = "gc_personal_vibrate_v1";
            } else {
                channelId = "gc_personal_sound_v1";
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_stat_chat)
                .setContentTitle(groupTitle)
                .setContentText(messageText)
                .setTicker(ticker)
                .setNumber(unreadCount)
                .setStyle(style)
                .setColor(Color.parseColor("#2563EB"))
                .setAutoCancel(true)
                .setShowWhen(true)
                .setWhen(System.currentTimeMillis())
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(pendingIntent);

        builder.addAction(replyAction);
        builder.addAction(readAction);

        // The sender's avatar becomes the large icon only while the history has at most one
        // message.
        if (messagesList.size() <= 1) {
            builder.setLargeIcon(senderBmp);
        }

        // When a direct reply reposts under the same id, only-alert-once with no sound or
        // vibration keeps the update from ringing again.
        if (isDirectReplyUpdate) {
            builder.setOnlyAlertOnce(true)
                    .setSound(null)
                    .setVibrate(null);
        } else {
            // Apply user-selected notification mode.
            if (mode.equals("silent")) {
                // On Android 8.0 and later the channel chosen above decides sound, vibration and
                // importance. These builder values take effect on older versions, where they
                // mirror the selected mode.
                builder.setSilent(true)
                        .setSound(null)
                        .setVibrate(new long[]{0L})
                        .setPriority(NotificationCompat.PRIORITY_LOW);
            } else if (mode.equals("vibrate")) {
                builder.setSound(null)
                        .setVibrate(new long[]{0L, 250L})
                        .setPriority(NotificationCompat.PRIORITY_HIGH);
            } else {
                // Default: sound
                builder.setSound(soundUri)
                        .setVibrate(new long[]{0L, 250L})
                        .setPriority(NotificationCompat.PRIORITY_MAX);
            }
        }

        try {
            // Reusing notifId replaces the conversation's earlier notification instead of adding
            // another. Any exception from posting is only logged and does not stop the picture
            // caching below.
            NotificationManagerCompat.from(context).notify(notifId, builder.build());
            Log.d("NotificationHelper", "Notification updated for " + senderName + " (" + displayName + ") (Unreads: " + unreadCount + ", ID: " + notifId + ", isReplyUpdate: " + isDirectReplyUpdate + ")");
        } catch (Exception e) {
            StringFormatter.logError("Error posting notification: ", e.getMessage(), "NotificationHelper");
        }

        // Load the pictures of the sender, yourself and other members in the background
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Only main-thread calls reach this point, because off the main thread
            // createAvatarBitmap has already loaded the pictures synchronously.
            ArrayList<String> picsToCache = new ArrayList<>();
            java.util.function.Consumer<String> add = (pic) -> {
                // Skips null values, blank values and duplicates, so a picture shared by several
                // messages is queued once.
                if (pic != null && !(pic == null || StringsKt.isBlank(pic)) && !picsToCache.contains(pic)) {
                    picsToCache.add(pic);
                }
            };
            add.accept(effectivePic);
            add.accept(localPic);
            for (NotificationMessage m : messagesList) {
                add.accept(m.profilePic);
            }
            
            if (!picsToCache.isEmpty()) {
                // The task runs on the IO dispatcher and receives the collected pictures together
                // with this call's arguments; nothing is launched when no picture is known.
                BuildersKt.launch(
                        CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new CheckAndSyncTask(picsToCache, context, displayName, senderName, senderChatUsername, messageText, unreadCount, notifId, isDirectReplyUpdate, effectivePic, null));
            }
        }
    }

    /**
     * Lower-cases the username but does not trim it, while onMessageReceived trims before storing.
     * Callers should pass a trimmed name so the map entries and the id match.
     */
    public static void clearNotification(Context context, String username) {
        String normalized = username.toLowerCase(java.util.Locale.ROOT);
        unreadCounts.remove(normalized);
        pendingMessages.remove(normalized);
        // Computed by the same function as the posting side, so the cancel targets the
        // notification posted for this conversation.
        int id = notificationIdFor(normalized);
        try {
            NotificationManagerCompat.from(context).cancel(null, id);
            Log.d("NotificationHelper", "Cleared notification for user " + normalized + " (ID: " + id + ")");
        } catch (Exception e) {
            // A failure to cancel only logs a warning; the stored counts and history are already
            // gone by then.
            Log.w("NotificationHelper", "Error clearing notification for user " + normalized + ": " + e.getMessage());
        }
    }

    /**
     * Called before every post. Creating a channel whose id already exists leaves its sound,
     * vibration and importance unchanged, so edits to those settings here only reach channels
     * created for the first time.
     */
    public static void createNotificationChannels(Context context) {
        // Every sounding channel plays the app's raw notification resource, not the default
        // ringtone URI given to the builder.
        Uri soundUri = Uri.parse(
                "android.resource://" + context.getPackageName() + "/" + R.raw.notification
        );

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();

        NotificationChannel channelV6 = new NotificationChannel(
                "globalchat_messages_v6",
                "Chat Messages",
                NotificationManager.IMPORTANCE_HIGH
        );
        channelV6.setDescription("Instant notifications for incoming chat messages and unread alerts");
        channelV6.enableLights(true);
        channelV6.setLightColor(Color.BLUE);
        channelV6.enableVibration(true);
        channelV6.setVibrationPattern(new long[]{0, 250});
        channelV6.setSound(soundUri, audioAttributes);
        channelV6.setShowBadge(true);
        channelV6.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        Object sysService = context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The instanceof check means a missing manager skips registration instead of throwing;
        // every later create call is guarded the same way.
        NotificationManager nm = sysService instanceof NotificationManager ? (NotificationManager) sysService : null;
        if (nm != null) {
            nm.createNotificationChannel(channelV6);
        }

        // 1-on-1 Personal Chats
        NotificationChannel personalSound = new NotificationChannel(
                "gc_personal_sound_v1",
                "Personal Chats (Sound)",
                NotificationManager.IMPORTANCE_HIGH
        );
        personalSound.setDescription("Sound and vibration notifications for direct personal chats");
        personalSound.enableLights(true);
        personalSound.setLightColor(Color.BLUE);
        personalSound.enableVibration(true);
        // The pattern alternates wait and vibrate times in milliseconds: no delay, then one 250 ms
        // buzz.
        personalSound.setVibrationPattern(new long[]{0, 250});
        personalSound.setSound(soundUri, audioAttributes);
        personalSound.setShowBadge(true);
        personalSound.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        if (nm != null) nm.createNotificationChannel(personalSound);

        NotificationChannel personalVibrate = new NotificationChannel(
                "gc_personal_vibrate_v1",
                "Personal Chats (Vibrate Only)",
                NotificationManager.IMPORTANCE_HIGH
        );
        personalVibrate.setDescription("Vibrate only notifications for direct personal chats (no ringtone)");
        personalVibrate.enableLights(true);
        personalVibrate.setLightColor(Color.BLUE);
        personalVibrate.enableVibration(true);
        personalVibrate.setVibrationPattern(new long[]{0, 250});
        // A null sound makes this channel vibrate without a tone, which is its only difference
        // from the sound channel.
        personalVibrate.setSound(null, null);
        personalVibrate.setShowBadge(true);
        personalVibrate.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        if (nm != null) nm.createNotificationChannel(personalVibrate);

        // IMPORTANCE_LOW shows silent-channel notifications without sound or heads-up display, and
        // lights and vibration are switched off to match.
        NotificationChannel personalSilent = new NotificationChannel(
                "gc_personal_silent_v1",
                "Personal Chats (Silent)",
                NotificationManager.IMPORTANCE_LOW
        );
        personalSilent.setDescription("Silent notifications for direct personal chats");
        personalSilent.enableLights(false);
        personalSilent.enableVibration(false);
        personalSilent.setSound(null, null);
        personalSilent.setShowBadge(true);
        personalSilent.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        if (nm != null) nm.createNotificationChannel(personalSilent);



        // Squad / Global chat channels
        NotificationChannel squadSound = new NotificationChannel(
                "gc_squad_sound_v1",
                "Squad Chats (Sound)",
                NotificationManager.IMPORTANCE_HIGH
        );
        squadSound.setDescription("Sound and vibration notifications for Squad chats and mentions");
        squadSound.enableLights(true);
        // Squad channels use cyan lights instead of blue; otherwise they match the personal
        // channels one for one.
        squadSound.setLightColor(Color.CYAN);
        squadSound.enableVibration(true);
        squadSound.setVibrationPattern(new long[]{0, 250});
        squadSound.setSound(soundUri, audioAttributes);
        squadSound.setShowBadge(true);
        squadSound.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        if (nm != null) nm.createNotificationChannel(squadSound);

        NotificationChannel squadVibrate = new NotificationChannel(
                "gc_squad_vibrate_v1",
                "Squad Chats (Vibrate Only)",
                NotificationManager.IMPORTANCE_HIGH
        );
        squadVibrate.setDescription("Vibrate only notifications for Squad chats (no ringtone)");
        squadVibrate.enableLights(true);
        squadVibrate.setLightColor(Color.CYAN);
        squadVibrate.enableVibration(true);
        squadVibrate.setVibrationPattern(new long[]{0, 250});
        squadVibrate.setSound(null, null);
        squadVibrate.setShowBadge(true);
        squadVibrate.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        if (nm != null) nm.createNotificationChannel(squadVibrate);

        NotificationChannel squadSilent = new NotificationChannel(
                "gc_squad_silent_v1",
                "Squad Chats (Silent)",
                NotificationManager.IMPORTANCE_LOW
        );
        squadSilent.setDescription("Silent notifications for Squad chats");
        squadSilent.enableLights(false);
        squadSilent.enableVibration(false);
        squadSilent.setSound(null, null);
        squadSilent.setShowBadge(true);
        squadSilent.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        if (nm != null) nm.createNotificationChannel(squadSilent);

        // Media upload progress channel (low importance)
        NotificationChannel mediaChannel = new NotificationChannel(
                "globalchat_media_uploads_v1",
                "Media Uploads",
                NotificationManager.IMPORTANCE_LOW
        );
        mediaChannel.setDescription("Ongoing background media upload progress");
        mediaChannel.enableLights(false);
        mediaChannel.enableVibration(false);
        // Upload progress notifications do not add to the launcher badge.
        mediaChannel.setShowBadge(false);
        mediaChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        if (nm != null) {
            nm.createNotificationChannel(mediaChannel);
        }

        // Social notifications channel
        NotificationChannel socialChannel = new NotificationChannel(
                "globalchat_social_v1",
                "Social Notifications",
                NotificationManager.IMPORTANCE_HIGH
        );
        socialChannel.setDescription("Notifications for likes, follows, comments, and mentions");
        socialChannel.enableLights(true);
        socialChannel.setLightColor(Color.MAGENTA);
        socialChannel.enableVibration(true);
        // Two 250 ms pulses separated by a 100 ms pause, the same pattern showSocialNotification
        // sets on its builder.
        socialChannel.setVibrationPattern(new long[]{0, 250, 100, 250});
        socialChannel.setSound(soundUri, audioAttributes);
        socialChannel.setShowBadge(true);
        socialChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        if (nm != null) {
            nm.createNotificationChannel(socialChannel);
        }
    }

    /**
     * Returns the profile picture when it can be had without blocking the UI thread, otherwise a
     * 128 by 128 gradient circle with an initial. isMe swaps the name-based colour and letter for
     * fixed ones.
     */
    public static Bitmap createAvatarBitmap(Context context, String name, String profilePicUrl, boolean isMe) {
        // Use the cached or loaded profile picture when available
        if (profilePicUrl != null && !(profilePicUrl == null || StringsKt.isBlank(profilePicUrl))) {
            String fullUrl = ApiClient.INSTANCE.getFullMediaUrl(profilePicUrl);
            // The cache key is the URL resolved by ApiClient when it returns one, else the raw
            // value. loadProfileBitmap receives this key and resolves it once more before caching.
            String finalUrlKey = fullUrl != null ? fullUrl : profilePicUrl;
            Bitmap cachedImg = bitmapCache.get(finalUrlKey);
            if (cachedImg != null) {
                return cachedImg;
            }

            // ONLY load the actual profile picture on background thread (to avoid blocking the UI thread)
            boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
            // A null load falls through to the drawn avatar, so callers get a bitmap in every
            // case.
            if (!isMainThread) {
                Bitmap loadedBmp = loadProfileBitmap(context, finalUrlKey);
                if (loadedBmp != null) {
                    return loadedBmp;
                }
            }
        }

        // Fallback: gradient circle with the initial
        Bitmap bitmap = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
        // A circle of radius 64 centred at (64, 64) fills the square, leaving the corners
        // transparent in the ARGB_8888 bitmap.
        Canvas canvas = new Canvas(bitmap);

        Pair grad;
        if (isMe) {
            // The self avatar uses the same colours as the third entry of avatarGradients.
            grad = new Pair("#059669", "#10B981");
        } else {
            // Example: "Bob" becomes "bob", whose hashCode is 97717, and 97717 % 7 is 4, so the
            // fifth pair is used. Trimming and lower-casing give "Bob" and " bob " the same
            // colour.
            int idx = Math.abs(StringsKt.trim(name.toLowerCase(java.util.Locale.ROOT)).toString().hashCode()) % avatarGradients.size();
            grad = avatarGradients.get(idx);
        }

        LinearGradient lg = new LinearGradient(
                0, 0, 128, 128,
                Color.parseColor((String) grad.getFirst()), Color.parseColor((String) grad.getSecond()),
                Shader.TileMode.CLAMP
        );
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(lg);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(64, 64, 64, paint);

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(56);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textPaint.setTextAlign(Paint.Align.CENTER);

        Character letter;
        if (isMe) {
            letter = 'Y';
        } else {
            Character foundChar = null;
            // Takes the first letter or digit, so "@anna" shows A after upper-casing; a name with
            // neither gets a fixed character.
            for (int i = 0; i < name.length(); i++) {
                char c = name.charAt(i);
                if (Character.isLetterOrDigit(c)) {
                    foundChar = c;
                    break;
                }
            }
            letter = foundChar;
            if (letter == null) letter = '3';
        }

        String letterStr = String.valueOf(letter).toUpperCase(java.util.Locale.ROOT);
        float descent = textPaint.descent();
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // until the glyph's middle sits at y 64. With ascent -52 and descent 14, the baseline is
        // at 83.
        canvas.drawText(letterStr, 64, 64 - (textPaint.ascent() + descent) / 2f, textPaint);

        return bitmap;
    }

    /**
     * Gives each conversation a stable id from its trimmed, lower-cased key. Example: "a" hashes
     * to 97, and 97 % 80000 + 10000 is 10097; the added 10000 keeps non-negative remainders at or
     * above 10000.
     */
    public static int notificationIdFor(String key) {
        String normalized = key.toLowerCase(java.util.Locale.ROOT);
        return Math.abs(StringsKt.trim(normalized).toString().hashCode()) % 80000 + 10000;
    }

    /**
     * Returns true only when a chat screen is flagged active and its trimmed, lower-cased user
     * equals the given name normalized the same way; a null or blank active user never matches.
     */
    public static boolean isUserInActiveChat(String activeUsername) {
        if (!chatActive) {
            return false;
        }
        // The volatile field is read once into a local, so a concurrent change cannot make it null
        // between the check and its use.
        String currentChatUser = activeChatUser;
        if (currentChatUser == null) {
            return false;
        }
        String chatUserNorm = StringsKt.trim(currentChatUser).toString().toLowerCase(java.util.Locale.ROOT);
        if (chatUserNorm.isEmpty()) {
            return false;
        }
        String notifNorm = StringsKt.trim(activeUsername).toString().toLowerCase(java.util.Locale.ROOT);
        return chatUserNorm.equals(notifNorm);
    }

    /**
     * Blocks the calling thread for up to two seconds, so it must run off the main thread, as
     * createAvatarBitmap ensures. Blank input returns null without any network request.
     */
    public static Bitmap loadProfileBitmap(Context context, String urlStr) {
        if (urlStr == null || (urlStr == null || StringsKt.isBlank(urlStr))) return null;
        String fullUrl = ApiClient.INSTANCE.getFullMediaUrl(urlStr);
        if (fullUrl != null) {
            urlStr = fullUrl;
        }
        if ((urlStr == null || StringsKt.isBlank(urlStr))) {
            return null;
        }
        Bitmap cached = bitmapCache.get(urlStr);
        if (cached != null) return cached;

        try {
            // The application context keeps the request from being tied to an activity lifecycle.
            // The result is circle-cropped at 128 by 128 to match the drawn avatars.
            Bitmap bmp = Glide.with(context.getApplicationContext())
                    .asBitmap()
                    .load(urlStr)
                    .circleCrop()
                    .submit(128, 128)
                    .get(2000, TimeUnit.MILLISECONDS);
            // Only successful loads are cached, so a URL that failed or timed out is tried again
            // on the next call.
            if (bmp != null) {
                bitmapCache.put(urlStr, bmp);
            }
            return bmp;
        } catch (Exception e) {
            // Timeouts, interruptions and load errors all end here and yield null.
            Log.w("NotificationHelper", "Failed to load profile pic bitmap for " + urlStr + ": " + e.getMessage());
        }
        return null;
    }

    /**
     * Entry point for an incoming chat message. The checks run in order (active chat, mute, then
     * duplicate), and a suppressed message records no dedup time and changes neither the unread
     * count nor the history.
     */
    public static void onMessageReceived(Context context, String senderUsername, String senderName, String text, int unreadCount, String profilePic) {
        // A blank username becomes "user", and a blank display name falls back to the username, so
        // later steps never see empty keys.
        String user = ((senderUsername == null || StringsKt.isBlank(senderUsername))) ? "user" : StringsKt.trim(senderUsername).toString();
        String name = ((senderName == null || StringsKt.isBlank(senderName))) ? user : StringsKt.trim(senderName).toString();
        String normalized = user.toLowerCase(java.util.Locale.ROOT);

        // Both the username and the display name are checked, because the active chat may be
        // recorded under either.
        if (isUserInActiveChat(user) || isUserInActiveChat(name)) {
            Log.d("NotificationHelper", "Suppressed notification for " + name + " (" + user + ") because user is actively inside this chat.");
            return;
        }
        if (isMuted(context, user) || isMuted(context, name)) {
            Log.d("NotificationHelper", "Suppressed notification for " + name + " (" + user + ") because this chat is muted.");
            return;
        }

        // Text that starts with "[sticker:" after trimming is shown as a sticker label instead of
        // its raw markup.
        String displayText = StringsKt.trim(text).toString().startsWith("[sticker:") ? "\uD83C\uDFA8 Sticker" : text;
        long now = System.currentTimeMillis();
        String dedupKey = normalized + ":" + StringsKt.trim(displayText).toString();
        long lastSent = recentNotificationTimes.getOrDefault(dedupKey, 0L);
        // Example: "bob:hi" posted at t 10000 and again at 11500 gives a delta of 1500 and is
        // dropped; at 13500 the delta is 3500 and it is posted. An unseen key has lastSent 0, so
        // its delta is the whole clock value.
        long delta = now - lastSent;

        if (delta < 3000) {
            Log.d("NotificationHelper", "Deduplicated duplicate notification for " + dedupKey + " (sent " + delta + "ms ago)");
            return;
        }
        recentNotificationTimes.put(dedupKey, now);

        int finalUnreadCount;
        // A positive count from the caller replaces the stored one. Zero or less means add one:
        // with 3 stored the new count is 4, and with none stored it is 1.
        if (unreadCount > 0) {
            unreadCounts.put(normalized, unreadCount);
            finalUnreadCount = unreadCount;
        } else {
            Integer current = unreadCounts.get(normalized);
            finalUnreadCount = (current != null ? current : 0) + 1;
            unreadCounts.put(normalized, finalUnreadCount);
        }

        String finalProfilePic = profilePic;
        if (finalProfilePic == null || (finalProfilePic == null || StringsKt.isBlank(finalProfilePic))) {
            finalProfilePic = LocalChatDatabase.Companion.getInstance(context).getProfilePic(user);
        }

        // History is capped at 20 by dropping the oldest entry after each add.
        List<NotificationMessage> messages = pendingMessages.computeIfAbsent(normalized, k -> new ArrayList<>());
        messages.add(new NotificationMessage(displayText, name, user, finalProfilePic, false, now));
        if (messages.size() > 20) {
            messages.remove(0);
        }

        int nId = notificationIdFor(normalized);
        // The normalized key goes in as the conversation key, so postMessageNotification reads the
        // history just stored. user stays as displayName for the intents and reply actions.
        postMessageNotification(context, user, name, normalized, displayText, finalUnreadCount, nId, false, finalProfilePic);
    }

    /**
     * Posts a one-off social alert on globalchat_social_v1 that opens the target's profile, or
     * MainActivity when no username is given.
     */
    public static void showSocialNotification(Context context, String title, String text, String targetUsername) {
        createNotificationChannels(context);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        Intent intent;
        if ((targetUsername == null || StringsKt.isBlank(targetUsername))) {
            intent = new Intent(context, MainActivity.class);
        } else {
            intent = new Intent(context, UserProfileActivity.class);
            intent.putExtra("extra_username", targetUsername);
            intent.putExtra("extra_from_chat", false);
        }

        // Taken from the clock so each call gets its own request code. Example: a time ending in
        // 12345 gives request code 12345 and notification id 32345, so social alerts stack up
        // instead of replacing each other.
        int pendingIntentId = (int) (System.currentTimeMillis() % 100000);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, pendingIntentId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        Uri soundUri = Uri.parse(
                "android.resource://" + context.getPackageName() + "/" + R.raw.notification
        );

        int notifyId = (int) (System.currentTimeMillis() % 100000) + 20000;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "globalchat_social_v1")
                .setSmallIcon(R.drawable.ic_stat_chat)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true)
                .setShowWhen(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_SOCIAL)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSound(soundUri)
                .setVibrate(new long[]{0, 250, 100, 250})
                .setContentIntent(pendingIntent);

        try {
            // A SecurityException from posting is swallowed without logging; any other exception
            // is logged.
            NotificationManagerCompat.from(context).notify(notifyId, builder.build());
            Log.d("NotificationHelper", "Social notification posted: " + title + " - " + text + " (ID: " + notifyId + ")");
        } catch (SecurityException ignored) {
        } catch (Exception e) {
            StringFormatter.logError("Error posting social notification: ", e.getMessage(), "NotificationHelper");
        }
    }

    /** Whether the chat with this name is muted (the mute list of GlobalChatMutePrefs, trimmed and lower-cased). */
    public static boolean isMuted(Context context, String name) {
        // Null or blank names are never muted and skip the preferences read.
        if (name == null || StringsKt.isBlank(name)) return false;
        java.util.Set<String> muted = context.getSharedPreferences("GlobalChatMutePrefs", 0).getStringSet("muted_usernames_set", Collections.emptySet());
        return muted != null && muted.contains(StringsKt.trim(name).toString().toLowerCase(java.util.Locale.ROOT));
    }
}
