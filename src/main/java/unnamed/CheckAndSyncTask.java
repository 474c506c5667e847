/*
 * Coroutine body that decides whether to post a chat message notification. It tries
 * NotificationHelper.loadProfileBitmap for each name in the captured list and, if at least one
 * load returns non-null, calls NotificationHelper.postMessageNotification once with the captured
 * account, text, channel, priority, picture, swipe and tone values. Nothing in it suspends, so
 * invoke runs the whole body in one call.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class CheckAndSyncTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $accountId;
    public final String $body;
    public final String $channelId;
    public final Context $context;
    public final int $priority;
    public final int $profilePic;
    public final boolean $swipeActionChoice;
    public final String $title;
    public final String $tone;
    /**
     * Names whose profile bitmaps are tried; an empty list means no notification is posted.
     */
    public final ArrayList names;

    /**
     * Every captured value is stored unchanged so create can copy them into a fresh instance for
     * each run.
     */
    public CheckAndSyncTask(ArrayList names, Context context, String accountId, String title, String body, String channelId, int priority, int profilePic, boolean swipeActionChoice, String tone, Continuation continuation) {
        super(2, continuation);
        this.names = names;
        this.$context = context;
        this.$accountId = accountId;
        this.$title = title;
        this.$body = body;
        this.$channelId = channelId;
        this.$priority = priority;
        this.$profilePic = profilePic;
        this.$swipeActionChoice = swipeActionChoice;
        this.$tone = tone;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        boolean z = this.$swipeActionChoice;
        String str = this.$tone;
        // The scope argument is not kept; only the captured fields and the new continuation go
        // into the copy.
        return new CheckAndSyncTask(this.names, this.$context, this.$accountId, this.$title, this.$body, this.$channelId, this.$priority, this.$profilePic, z, str, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy is built per invocation and its body is run at once with Unit; since
        // invokeSuspend never suspends, Unit is the result.
        CheckAndSyncTask checkAndSyncTask = (CheckAndSyncTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        checkAndSyncTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the failure if the result handed in is a failed Result, before any work starts.
        kotlin.ResultKt.throwOnFailure(obj);
        ArrayList names = this.names;
        int size = names.size();
        boolean found = false;
        int index = 0;
        // The loop does not stop at the first success, so a bitmap load is tried for every name.
        // Example: names a and b where only b loads gives found true and one notification.
        while (index < size) {
            Object name = names.get(index);
            index++;
            boolean initialized = NotificationHelper.chatActive;
            if (NotificationHelper.loadProfileBitmap(this.$context, (String) name) != null) {
                found = true;
            }
        }
        // Posts only when at least one bitmap loaded; with none, the call ends without any
        // notification.
        if (found) {
            boolean initialized = NotificationHelper.chatActive;
            NotificationHelper.postMessageNotification(this.$context, this.$accountId, this.$title, this.$body, this.$channelId, this.$priority, this.$profilePic, this.$swipeActionChoice, this.$tone);
        }
        return Unit.INSTANCE;
    }
}
