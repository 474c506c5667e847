/*
 * Handles the two chat notification actions, inline reply and mark-as-read, both keyed by the
 * sender username extra. A non-blank reply is trimmed and added as the user's own message to the
 * shared per-user history in NotificationHelper. The conversation notification is then reposted at
 * once, and the send runs in a coroutine on the IO dispatcher while goAsync keeps the broadcast
 * open. Mark-as-read clears the notification first, then runs its coroutine the same way. Intents
 * without a username, and blank or missing replies, end without any effect.
 */
package com.melroza.gc365.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.core.app.RemoteInput;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import unnamed.ChatActionCoroutineKt;
import unnamed.MarkAsReadCoroutine;
import unnamed.NotificationHelper;
import unnamed.NotificationMessage;
import unnamed.StringFormatter;

public final class DirectReplyReceiver extends BroadcastReceiver {
    /** The RemoteInput key of the inline reply text. */
    public static final String KEY_TEXT_REPLY = "key_text_reply";
    public final String tag = "DirectReplyReceiver";

    @Override
    public final void onReceive(Context context, Intent intent) {
        String tag2 = this.tag;
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        // The username is required for both actions; without it nothing is done.
        String user = intent.getStringExtra("extra_sender_username");
        if (user == null) {
            return;
        }
        String displaySender = intent.getStringExtra("extra_sender_name");
        if (displaySender == null) {
            displaySender = user;
        }
        boolean isActive = NotificationHelper.chatActive;
        // With no explicit id, the id NotificationHelper derives from the username is used, so the
        // repost replaces the existing notification for that user.
        int notifId = intent.getIntExtra("extra_notif_id", NotificationHelper.notificationIdFor(user));

        if (Intrinsics.areEqual(action, "com.melroza.gc365.ACTION_DIRECT_REPLY")) {
            // Reads the RemoteInput result first, then falls back to a plain string extra under
            // the same key, so an intent that carries the text directly also works.
            Bundle results = RemoteInput.getResultsFromIntent(intent);
            String reply = null;
            if (results != null) {
                CharSequence cs = results.getCharSequence("key_text_reply");
                if (cs != null) {
                    reply = StringsKt.trim(cs.toString()).toString();
                }
            }
            if (reply == null) {
                String rawReply = intent.getStringExtra("key_text_reply");
                if (rawReply != null) {
                    reply = StringsKt.trim(rawReply).toString();
                }
            }
            // A missing or whitespace-only reply falls through and the method ends without posting
            // or sending.
            if (reply != null && !StringsKt.isBlank(reply)) {
                Log.d(tag2, StringFormatter.concatFive("Received inline reply for ", user, ": '", reply, "'"));

                // A blank username becomes "user" and the display name falls back to this key. For
                // example, " Bob " becomes "Bob".
                String senderKey = !StringsKt.isBlank(user) ? StringsKt.trim(user).toString() : "user";
                String senderName = !StringsKt.isBlank(displaySender) ? StringsKt.trim(displaySender).toString() : senderKey;
                // Lowercasing with Locale.ROOT keeps the map key the same on every device locale.
                // For example, "Bob" and "BOB" share the key "bob".
                String userLower = senderKey.toLowerCase(Locale.ROOT);
                SharedPreferences prefs = context.getSharedPreferences("GlobalChatPrefs", 0);
                String myPic = prefs.getString("profile_pic", null);
                // A blank stored picture is treated the same as none.
                if (myPic != null && StringsKt.isBlank(myPic)) {
                    myPic = null;
                }

                // The history list is shared through NotificationHelper and is created on the
                // first message for this user.
                List updated = (List) NotificationHelper.pendingMessages.get(userLower);
                if (updated == null) {
                    updated = new ArrayList();
                    NotificationHelper.pendingMessages.put(userLower, updated);
                }
                updated.add(new NotificationMessage(reply, "You", "me", myPic, true, System.currentTimeMillis()));
                // Keeps at most 20 entries by dropping the oldest. The 21st add removes index 0,
                // which leaves 20.
                if (updated.size() > 20) {
                    updated.remove(0);
                }

                String singleMessage = "You: ".concat(reply);
                // The unread count is passed through unchanged, defaulting to 0, so replying does
                // not alter it.
                Integer countObj = (Integer) NotificationHelper.unreadCounts.get(userLower);
                int count = countObj != null ? countObj.intValue() : 0;
                NotificationHelper.postMessageNotification(context, senderKey, senderName, userLower, singleMessage, count, notifId, true, null);

                // goAsync lets the broadcast outlive onReceive. The pending result is handed to
                // the coroutine so it can be finished there.
                PendingResult pending = goAsync();
                // A final copy is needed because the lambda cannot capture the reassigned reply
                // variable.
                final String replyText = reply;
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ChatActionCoroutineKt.sendInlineReply(this, context, user, replyText, pending, cont));
                return;
            }
        } else if (Intrinsics.areEqual(action, "com.melroza.gc365.ACTION_MARK_AS_READ")) {
            Log.d(tag2, "Mark as read triggered for ".concat(user));
            // The notification is cleared at once, before the background work starts.
            NotificationHelper.clearNotification(context, user);
            PendingResult pending = goAsync();
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MarkAsReadCoroutine(context, user, this, pending, null));
        }
    }
}
