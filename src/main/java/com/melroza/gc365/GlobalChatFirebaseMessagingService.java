/*
 * Handles push messages and push-token changes for a signed-in session. onMessageReceived drops
 * every message unless the "GlobalChatPrefs" store holds a non-blank auth_token, then reads the
 * data map's "type" and other fields and sends each message down one branch, checked in a fixed
 * order, with the first match returning: incoming call, call dismissal, read or clear, message
 * deletion, follow, like, comment, warning, announcement, and finally a plain chat message.
 * onNewToken, registerFcmTokenNow and registerFcmToken share the same prefs store, saving
 * fcm_token there and uploading it in the background only while auth_token is set, so auth_token
 * must be saved before registerFcmTokenNow is called.
 */
package com.melroza.gc365;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.melroza.gc365.webrtc.CallNotificationHelper;
import com.melroza.gc365.webrtc.CallSignalPayload;
import com.melroza.gc365.webrtc.CallSignalingHelper;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.json.JSONObject;

import unnamed.LocalChatDatabase;
import unnamed.NotificationHelper;
import unnamed.ResetPasswordJobKt;
import unnamed.StringFormatter;

/**
 * Global Firebase Messaging Service.
 * Auto-handles token rotations and delivers background FCM messages to native Notification trays.
 */
public final class GlobalChatFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Log tag for the instance methods; the static registerFcmTokenNow cannot reach this instance
     * field and repeats the same text as a literal.
     */
    public final String TAG = "GC_FCM_Service";

    /**
     * Branch order matters because each branch returns. For example, a message with type
     * "call_end" never reaches the read-receipt or generic branches, and any type not listed in an
     * earlier branch, including an empty one, falls through to the generic chat-message handling
     * at the end.
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        String from = remoteMessage.getFrom();
        Log.d(TAG, "FCM Message received from: " + from);

        // Gate check: Ignore incoming push if the user is logged out
        android.content.SharedPreferences prefs = getSharedPreferences("GlobalChatPrefs", Context.MODE_PRIVATE);
        String authToken = prefs.getString("auth_token", null);
        // A whitespace-only token counts as logged out as well as a missing one, so no
        // notification, database write or call UI happens without a session.
        if (authToken == null || StringsKt.isBlank(authToken)) {
            Log.d(TAG, "Ignoring FCM push because user is logged out.");
            return;
        }

        Map<String, String> data = remoteMessage.getData();
        // Messages with an empty data map, such as notification-only pushes, produce no action
        // here.
        if (!data.isEmpty()) {
            String type = data.get("type");
            if (type == null) {
                type = "";
            }
            // The match ignores case and only checks the prefix, so "pulse", "Pulse_like" and
            // "PULSE_COMMENT" are all dropped before any other branch.
            if (StringsKt.startsWith(type, "pulse", true)) {
                Log.d(TAG, "FCM: Suppressed pulse push notification (type=" + type + ")");
                return;
            }
            String sender = data.get("sender");
            if (sender == null) {
                sender = "";
            }
            String senderName = data.get("sender_name");
            if (senderName == null) {
                // With no sender_name the raw sender string is used as the display name, which may
                // itself be "" when sender is absent.
                senderName = sender;
            }
            String profilePic = data.get("profile_pic");
            // The "message" field is the body text. It is also the carrier for call signals, and
            // later branches may replace it with a comment or announcement text.
            String name = data.get("message");
            if (name == null) {
                name = "";
            }
            // A payload exists only when the body is recognised as a call signal. Every later
            // payload != null check depends on this.
            CallSignalPayload payload = CallSignalingHelper.INSTANCE.isCallSignal(name)
                    ? CallSignalingHelper.INSTANCE.parsePayload(name)
                    : null;

            // Any of the listed keys can mark a call as video: "1" matches exactly, while "true"
            // and "video" ignore case. For example, is_video="TRUE" or callType="Video" both give
            // true, but is_video="yes" does not.
            boolean z = Intrinsics.areEqual(data.get("is_video"), "1") || StringsKt.equals(data.get("is_video"), "true", true)
                    || Intrinsics.areEqual(data.get("isVideo"), "1") || StringsKt.equals(data.get("isVideo"), "true", true)
                    || StringsKt.equals(data.get("call_media"), "video", true)
                    || StringsKt.equals(data.get("callMedia"), "video", true)
                    || StringsKt.equals(data.get("call_type"), "video", true)
                    || StringsKt.equals(data.get("callType"), "video", true);

            if (payload != null) {
                // A parsed payload overrides every data flag, including turning a flagged video
                // call back into audio when the payload says false.
                z = payload.isVideo();
            }

            String callId = payload != null ? payload.getCallId() : null;
            // Call id precedence is payload, then call_id, then callId. The assignment inside the
            // condition stores call_id before testing it, so callId is read only when both earlier
            // sources are null.
            if (callId == null && (callId = data.get("call_id")) == null) {
                callId = data.get("callId");
            }

            // A payload caller is used only when non-blank. Otherwise the data sender is used,
            // which is "" when absent.
            String caller = payload != null
                    ? (payload.getCaller() != null && !StringsKt.isBlank(payload.getCaller()) ? payload.getCaller() : sender)
                    : sender;
            String displayName = payload != null ? payload.getDisplayName() : null;
            if (displayName == null) {
                displayName = senderName;
            }
            String profilePicUrl = payload != null ? payload.getProfilePic() : null;
            if (profilePicUrl == null) {
                profilePicUrl = profilePic;
            }

            // A signal payload of type "offer" or "candidate" also raises the incoming-call
            // notification, even when the data "type" field names something else.
            if (type.equals("call") || type.equals("call_offer") || type.equals("offer") ||
                    (payload != null && SetsKt.setOf(new String[]{"offer", "candidate"}).contains(payload.getType()))) {

                Context context = getApplicationContext();
                boolean isMuted = false;
                // A blank caller skips the mute lookup, so the call is shown.
                if (!StringsKt.isBlank(caller)) {
                    Set<String> emptySet = SetsKt.emptySet();
                    Set<String> mutedUsernamesSet = context.getSharedPreferences("GlobalChatMutePrefs", Context.MODE_PRIVATE)
                            .getStringSet("muted_usernames_set", emptySet);
                    if (mutedUsernamesSet == null) {
                        mutedUsernamesSet = emptySet;
                    }
                    // The caller is trimmed and lowercased with the ROOT locale before lookup, so
                    // " Alice " matches a stored "alice". Entries in the muted set only match if
                    // they are stored lowercase.
                    String lowerCase = StringsKt.trim(caller).toString().toLowerCase(Locale.ROOT);
                    isMuted = mutedUsernamesSet.contains(lowerCase);
                }
                if (isMuted) {
                    Log.d(TAG, "FCM: Suppressed incoming call push because caller is muted: ".concat(caller));
                    return;
                }

                // SDP comes from the payload first and falls back to the data "sdp" field. It may
                // be null when neither is present.
                String callSdp = payload != null ? payload.getSdp() : null;
                if (callSdp == null) {
                    callSdp = data.get("sdp");
                }

                CallNotificationHelper.INSTANCE.showIncomingCallNotification(
                        getApplicationContext(), caller, displayName, profilePicUrl, z, callId, callSdp);
                return;
            }

            // Any of these three outcomes removes the incoming-call notification and does nothing
            // else.
            if (type.equals("call_end") || type.equals("call_declined") || type.equals("answered_elsewhere")) {
                CallNotificationHelper.INSTANCE.dismissNotification(getApplicationContext());
                return;
            }

            // Read receipt trigger
            if (SetsKt.setOf(new String[]{"read", "mark_read", "message_read", "chat_cleared", "messages_read", "clear_chat"}).contains(type)) {
                // The chat to dismiss comes from chat_user, then target_user, then sender. The
                // final fallback is the local sender, which is "" when the key is absent, and the
                // blank check below then skips clearing.
                String chatUser = data.get("chat_user");
                if (chatUser == null) {
                    chatUser = data.get("target_user");
                }
                if (chatUser == null) {
                    chatUser = data.get("sender");
                }
                if (chatUser == null) {
                    chatUser = sender;
                }
                if (!StringsKt.isBlank(chatUser)) {
                    Log.d(TAG, StringFormatter.concatFive("FCM: Read receipt / clear received for ", chatUser, " (type=", type,
                            "). Dismissing notification."));
                    NotificationHelper.clearNotification(getApplicationContext(), chatUser);
                }

                // For clear types, cleared_user, when present, replaces the chat whose local
                // messages are deleted. The notification cleared above still used the earlier chat
                // user.
                if (type.equals("clear_chat") || type.equals("chat_cleared")) {
                    String clearedBy = data.get("cleared_user");
                    if (clearedBy != null) {
                        chatUser = clearedBy;
                    }
                    if (!StringsKt.isBlank(chatUser)) {
                        Log.d(TAG, "FCM: Chat cleared remotely by " + chatUser + ". Purging local messages.");
                        LocalChatDatabase.Companion.getInstance(getApplicationContext()).deleteConversation(chatUser);
                    }
                }
                return;
            }

            // Message deleted trigger
            if (SetsKt.setOf(new String[]{"unsend", "message_deleted", "delete_message"}).contains(type)) {
                String messageIdStr = data.get("message_id");
                // Only numeric ids are accepted. If message_id is missing or not a number, the
                // "id" field is tried. For example, message_id="x1" with id="42" gives 42.
                Long messageId = messageIdStr != null ? StringsKt.toLongOrNull(messageIdStr) : null;
                if (messageId == null) {
                    String idStr = data.get("id");
                    messageId = idStr != null ? StringsKt.toLongOrNull(idStr) : null;
                }
                // Zero, negative or unparsable ids cause nothing to be deleted or broadcast.
                if (messageId != null && messageId > 0) {
                    Log.d(TAG, "FCM: Message " + messageId + " deleted remotely. Purging from local DB and broadcasting.");
                    LocalChatDatabase.Companion.getInstance(getApplicationContext()).deleteMessage(messageId);

                    // The local broadcast lets open in-app screens react to the deletion. The id
                    // is sent as a primitive long extra under "message_id".
                    Intent broadcastIntent = new Intent("com.melroza.gc365.ACTION_MESSAGE_DELETED");
                    broadcastIntent.putExtra("message_id", messageId.longValue());
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(broadcastIntent);
                }
                return;
            }

            // Social push: Follow
            if (type.equals("follow") || type.equals("new_follower")) {
                // follower_username falls back to sender, and follower_name overrides the display
                // name. For example, follower_name="Ann" and follower_username="ann1" give the
                // text "Ann (@ann1) started following you".
                String follower = data.get("follower_username");
                if (follower == null) {
                    follower = sender;
                }
                String username = data.get("follower_name");
                if (username != null) {
                    senderName = username;
                }
                String title = "New Follower \ud83d\udc64";
                String text = senderName + " (@" + follower + ") started following you";
                NotificationHelper.showSocialNotification(getApplicationContext(), title, text, follower);
                return;
            }

            // Social push: Like
            if (type.equals("post_like") || type.equals("like")) {
                // The liker's username, falling back to sender, is passed on with the
                // notification, and liker_name, when present, replaces the display name in the
                // text.
                String liker = data.get("liker_username");
                if (liker == null) {
                    liker = sender;
                }
                String likerName = data.get("liker_name");
                if (likerName != null) {
                    senderName = likerName;
                }
                String postIdStr = data.get("post_id");
                if (postIdStr != null) {
                    StringsKt.toLongOrNull(postIdStr);
                }
                String title = "Post Liked \u2764\ufe0f";
                String text = senderName + " liked your post";
                NotificationHelper.showSocialNotification(getApplicationContext(), title, text, liker);
                return;
            }

            // Social push: Comment
            if (type.equals("post_comment") || type.equals("comment")) {
                // Same fallback pattern as likes. comment_text, when present, replaces the body,
                // and a blank body switches to the generic "commented on your post" text.
                String commenter = data.get("commenter_username");
                if (commenter == null) {
                    commenter = sender;
                }
                String commenterName = data.get("commenter_name");
                if (commenterName != null) {
                    senderName = commenterName;
                }
                String postIdStr = data.get("post_id");
                if (postIdStr != null) {
                    StringsKt.toLongOrNull(postIdStr);
                }
                String text = data.get("comment_text");
                if (text != null) {
                    name = text;
                }
                String title = "New Comment \ud83d\udcac";
                String bodyText = !StringsKt.isBlank(name) ? senderName + " commented: " + name : senderName + " commented on your post";
                NotificationHelper.showSocialNotification(getApplicationContext(), title, bodyText, commenter);
                return;
            }

            // Moderation Warning push notification
            if (type.equals("warning") || type.equals("moderation_warning")) {
                // Both title and message have defaults. Because the body was read from the same
                // "message" key, a missing key also leaves the body "", so the built-in review
                // text is always used in that case.
                String warningTitle = data.get("title");
                if (warningTitle == null) {
                    warningTitle = "Content Moderation Notice \u26a0\ufe0f";
                }
                String warningMessage = data.get("message");
                if (warningMessage == null) {
                    warningMessage = name.length() == 0
                            ? "A post or pulse associated with your account was flagged for community review."
                            : name;
                }

                Context context = getApplicationContext();

                // Channels are set up before the builder below posts to the
                // "globalchat_messages_v6" channel id.
                NotificationHelper.createNotificationChannels(context);
                Intent intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The request code is the current milliseconds modulo 100000. FLAG_IMMUTABLE is
                // needed on recent Android versions, which reject PendingIntents without a
                // mutability flag, and the intent only reopens MainActivity on top of the task.
                PendingIntent pendingIntent = PendingIntent.getActivity(context,
                        (int) (System.currentTimeMillis() % 100000L), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                // Ids fall in 40000–139999. For example, a clock whose last five digits are 12345
                // gives 52345. A new warning in a different millisecond gets its own id instead of
                // replacing the last one.
                int notificationId = (int) (System.currentTimeMillis() % 100000L) + 40000;
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "globalchat_messages_v6");
                builder.setSmallIcon(R.drawable.ic_warning_amber);
                builder.setContentTitle(warningTitle);
                builder.setContentText(warningMessage);

                NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                style.bigText(warningMessage);
                builder.setStyle(style);
                builder.setAutoCancel(true);
                builder.setPriority(NotificationCompat.PRIORITY_HIGH);
                builder.setContentIntent(pendingIntent);

                // Posting throws SecurityException when the notification permission is not
                // granted, and the warning is then silently not shown.
                try {
                    NotificationManagerCompat.from(context).notify(notificationId, builder.build());
                } catch (SecurityException e) {
                    // Permissions not granted
                }
                return;
            }

            // Announcement/Broadcast trigger
            if (type.equals("announcement") || type.equals("system_broadcast")) {
                String announceTitle = data.get("title");
                if (announceTitle == null) {
                    announceTitle = "GlobalChat Announcement \ud83d\udce2";
                }
                // The announcement body is the "message" field, already held in name, so with no
                // message the notification has an empty text.
                String announceMsg = data.get("message");
                if (announceMsg != null) {
                    name = announceMsg;
                }

                Context context = getApplicationContext();

                NotificationHelper.createNotificationChannels(context);
                Intent intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(context,
                        (int) (System.currentTimeMillis() % 100000L), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                // Same time-based id scheme as warnings but offset by 50000, giving ids in
                // 50000–149999.
                int notificationId = (int) (System.currentTimeMillis() % 100000L) + 50000;
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "globalchat_messages_v6");
                builder.setSmallIcon(R.drawable.ic_stat_chat);
                builder.setContentTitle(announceTitle);
                builder.setContentText(name);

                NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                style.bigText(name);
                builder.setStyle(style);
                builder.setAutoCancel(true);
                builder.setPriority(NotificationCompat.PRIORITY_HIGH);
                builder.setContentIntent(pendingIntent);

                try {
                    NotificationManagerCompat.from(context).notify(notificationId, builder.build());
                } catch (SecurityException e) {
                    // Permissions not granted
                }
                return;
            }

            // Generic message trigger
            if (sender.length() > 0 && name.length() > 0) {
                // Defaults to 1 when unread_count is missing or not an integer, so the
                // notification always reports at least the current message.
                int unreadCount = 1;
                String unreadStr = data.get("unread_count");
                if (unreadStr != null) {
                    Integer parsedUnread = StringsKt.toIntOrNull(unreadStr);
                    if (parsedUnread != null) {
                        unreadCount = parsedUnread;
                    }
                }

                // Store the incoming message locally so it is available when the chat is opened.
                try {
                    JSONObject msgJson = new JSONObject();
                    String serverIdStr = data.get("message_id");
                    // A numeric message_id becomes the local id. Otherwise the current time in
                    // milliseconds is used, so "abc" or a missing id still yields a unique-looking
                    // value.
                    long serverId = serverIdStr != null ? StringsKt.toLongOrNull(serverIdStr) != null ? StringsKt.toLongOrNull(serverIdStr) : System.currentTimeMillis() : System.currentTimeMillis();
                    msgJson.put("id", serverId);
                    // The conversation room and author are both the sender, so the message is
                    // filed under that sender's one-to-one chat.
                    msgJson.put("room", sender);
                    msgJson.put("username", sender);
                    msgJson.put("message", name);
                    // Missing optional fields are stored as "" rather than omitted, so every key
                    // is present in the JSON handed to the database.
                    msgJson.put("time", data.get("time") != null ? data.get("time") : "");
                    msgJson.put("msg_date", data.get("msg_date") != null ? data.get("msg_date") : "");
                    msgJson.put("is_read", 0);
                    msgJson.put("is_deleted", 0);
                    msgJson.put("image_path", data.get("image_path") != null ? data.get("image_path") : "");
                    msgJson.put("audio_path", data.get("audio_path") != null ? data.get("audio_path") : "");
                    msgJson.put("file_path", data.get("file_path") != null ? data.get("file_path") : "");
                    msgJson.put("status", "received");

                    // Any exception while building the JSON or inserting is swallowed, so a
                    // storage failure still lets the notification below be shown.
                    LocalChatDatabase db = LocalChatDatabase.Companion.getInstance(getApplicationContext());
                    db.insertSingleMessage(msgJson, sender);
                } catch (Exception e) {
                    // Ignored
                }

                // Show a sticker placeholder instead of the raw sticker code in the notification tray
                String displayMessage = name;
                // The check is case-sensitive on the trimmed body. For example, "  [sticker:cat]"
                // is shown as the sticker placeholder, while "[Sticker:cat]" is shown verbatim.
                if (StringsKt.startsWith(StringsKt.trim(name).toString(), "[sticker:", false)) {
                    displayMessage = "\ud83c\udfa8 Sticker";
                }

                // The profile picture passed here is the raw data field, not the call payload's
                // value.
                NotificationHelper.onMessageReceived(getApplicationContext(), sender, senderName, displayMessage, unreadCount, profilePic);
            }
        }
    }

    /**
     * Firebase calls this when the device's push token changes. The token is saved in every case,
     * but it is only sent to the server while a session exists.
     */
    @Override
    public final void onNewToken(String token) {
        String concat = "New FCM Token received: ".concat(token);
        Log.d(TAG, concat);

        android.content.SharedPreferences prefs = getSharedPreferences("GlobalChatPrefs", Context.MODE_PRIVATE);
        prefs.edit().putString("fcm_token", token).apply();

        // Register the token with the server if the user is logged in
        String systemStatsPayload = prefs.getString("auth_token", null);
        if (systemStatsPayload != null && !StringsKt.isBlank(systemStatsPayload)) {
            Context context = getApplicationContext();
            registerFcmToken(context, systemStatsPayload, token);
        }
    }

    /** Sends the push token to the server with the session's auth token, off the main thread. */
    public static void registerFcmToken(Context context, String authToken, String fcmToken) {
        // The upload runs on the IO dispatcher in GlobalScope, so it outlives the calling service
        // or screen. The caller neither waits for it nor sees whether it failed.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, cont) -> ResetPasswordJobKt.uploadFcmToken(context, authToken, fcmToken, cont));
    }

    /**
     * Registers this device's push token for the session just saved; the token is fetched from
     * Firebase and kept in the prefs like onNewToken does.
     */
    public static void registerFcmTokenNow(Context context) {
        // The application context is captured by the async listener, so the caller's own context,
        // such as an activity, is not held once the call returns.
        Context appContext = context.getApplicationContext();
        SharedPreferences prefs = appContext.getSharedPreferences("GlobalChatPrefs", Context.MODE_PRIVATE);
        String authToken = prefs.getString("auth_token", null);
        // Without a saved non-blank session token there is nothing to register, so no token fetch
        // is started.
        if (authToken == null || StringsKt.isBlank(authToken)) {
            return;
        }
        try {
            // getToken is asynchronous. Only when it succeeds is the fresh token stored under
            // fcm_token and uploaded with the auth token read above.
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
                prefs.edit().putString("fcm_token", token).apply();
                registerFcmToken(appContext, authToken, token);
            });
        } catch (Exception e) {
            // Without Firebase set up there is no token to register.
            Log.w("GC_FCM_Service", "FCM token unavailable: " + e.getMessage());
        }
    }
}
