/*
 * One callback object serving many interfaces: it holds two objects and a byte kind, and each
 * interface method casts the two to the types it needs, with kind choosing the branch in methods
 * that have several uses. Whoever creates it must pair kind with objects of matching types, or the
 * casts throw ClassCastException. Uses include loading and deleting stored events in SQLite,
 * building labelled values for dependency components, forwarding player analytics and
 * track-selection calls, and handling billing and messaging task results.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Trace;
import android.util.Log;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import kotlin.text.StringsKt;

public final class WrappedCallback implements AcknowledgePurchaseResponseListener, SslSocketMatcher, ListenerSet.Event, ListenerSet.IterationFinishedEvent, DefaultTrackSelector.TrackInfo.Factory, OnCompleteListener, Continuation, DatabaseFunction, MenuClickListener
{
    /**
     * primary and secondary carry the two payloads; their types differ by method and kind.
     */
    public final Object primary;
    public final Object secondary;
    /**
     * Picks the branch in methods with several uses; methods with one use ignore it.
     */
    public final byte kind;

    public WrappedCallback(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public Object apply(Object obj) {
        // Loads up to loadBatchSize events for the target, fills up from the other priorities,
        // then attaches each event's stored metadata and returns the list in load order.
        EventChannel eventChannel = (EventChannel) this.primary;
        EventTarget eventTarget = (EventTarget) this.secondary;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        EventStoreConfig eventStoreConfig = eventChannel.config;
        ArrayList arrayList = eventChannel.loadEvents(sQLiteDatabase, eventTarget, eventStoreConfig.loadBatchSize);
        // Fill the remaining batch with events of the other priorities
        for (Priority priority : Priority.values()) {
            if (priority != eventTarget.priority) {
                // Slots left in the batch: a size of 100 with 70 loaded allows 30 from the next
                // priority, and a full batch ends the loop.
                int i = eventStoreConfig.loadBatchSize - arrayList.size();
                if (i <= 0) {
                    break;
                } else {
                    ConnectivityHolder connectivityHolder = EventTarget.builder();
                    connectivityHolder.setName(eventTarget.name);
                    // A null priority is reported and the whole load returns null instead of a
                    // list.
                    if (priority == null) {
                        BindingErrorReporter.report("Null priority");
                        return null;
                    }
                    connectivityHolder.priority = priority;
                    connectivityHolder.extras = eventTarget.extras;
                    // Each extra query copies the target's name and extras but uses the other
                    // priority.
                    arrayList.addAll(eventChannel.loadEvents(sQLiteDatabase, connectivityHolder.build(), i));
                }
            }
        }
        HashMap hashMap = new HashMap();
        // Lists every loaded id in one clause, e.g. event_id IN (4,7,9), so one query reads all
        // metadata rows.
        StringBuilder stringBuilder = new StringBuilder("event_id IN (");
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            stringBuilder.append(((PersistedEvent) arrayList.get(i2)).id);
            if (i2 < arrayList.size() - 1) {
                stringBuilder.append(',');
            }
        }
        stringBuilder.append(')');
        Cursor cursorQuery = sQLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, stringBuilder.toString(), null, null, null, null);
        try {
            while (cursorQuery.moveToNext()) {
                long j = cursorQuery.getLong(0);
                // The id is boxed to Long both here and in the lookups below, so the keys match.
                Set hashSet = (Set) hashMap.get(j);
                if (hashSet == null) {
                    hashSet = new HashSet();
                    hashMap.put(j, hashSet);
                }
                hashSet.add(new MetadataEntry(cursorQuery.getString(1), cursorQuery.getString(2)));
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            cursorQuery.close();
        }
        // Attach the loaded metadata to each event
        ListIterator listIterator = arrayList.listIterator();
        // set replaces each event in place and keeps list order; events with no metadata rows stay
        // as loaded.
        while (listIterator.hasNext()) {
            PersistedEvent persistedEvent = (PersistedEvent) listIterator.next();
            long j2 = persistedEvent.id;
            if (hashMap.containsKey(j2)) {
                // The event is rebuilt with its metadata added, then wrapped in a new
                // PersistedEvent with the same id and context.
                EventRequest eventRequestBuilder = persistedEvent.event.toBuilder();
                Iterator it = ((Set) hashMap.get(j2)).iterator();
                while (it.hasNext()) {
                    MetadataEntry metadataEntry = (MetadataEntry) it.next();
                    eventRequestBuilder.addMetadata(metadataEntry.name, metadataEntry.value);
                }
                EventTarget eventTarget2 = persistedEvent.transportContext;
                EventInternal eventInternal = eventRequestBuilder.build();
                listIterator.set(new PersistedEvent(j2, eventTarget2, eventInternal));
            }
        }
        return arrayList;
    }

    @Override
    public Object create(DependencyContainer container) {
        // Kind 1 takes the traced branch; every other kind, though written first, takes the
        // default labelled-value branch.
        switch (kind) {
            default:
                ByteOrderLogger byteOrderLogger = (ByteOrderLogger) this.secondary;
                Context context = (Context) ((LoadConfig) container).get(Context.class);
                String packageName = context.getPackageName();
                ApplicationInfo applicationInfo;
                String versionString;
                // The label comes from primary and the value depends on the logger's kind; missing
                // data gives an empty string, not null.
                switch (byteOrderLogger.kind) {
                    case 24:
                        applicationInfo = context.getApplicationInfo();
                        // Kind 24 reports the target SDK level as text; a missing ApplicationInfo
                        // gives an empty value.
                        versionString = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        if (versionString.isEmpty())
                            return new LabeledValue((String) this.primary, "");
                        return new LabeledValue((String) this.primary, versionString);
                    case 25:
                        applicationInfo = context.getApplicationInfo();
                        versionString = applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
                        if (versionString.isEmpty())
                            return new LabeledValue((String) this.primary, "");
                        return new LabeledValue((String) this.primary, versionString);
                    case 26:
                        // Checks features in a fixed order, so the first match wins; a device with
                        // none of them gets an empty value.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television"))
                            return new LabeledValue((String) this.primary, "tv");
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch"))
                            return new LabeledValue((String) this.primary, "watch");
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive"))
                            return new LabeledValue((String) this.primary, "auto");
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded"))
                            return new LabeledValue((String) this.primary, "embedded");
                        return new LabeledValue((String) this.primary, "");
                    default:
                        // Other kinds report the installing package, passed through
                        // FirebaseCommonRegistrar.a; a null installer gives an empty value.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(packageName);
                        versionString = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                        if (versionString.isEmpty())
                            return new LabeledValue((String) this.primary, "");
                        return new LabeledValue((String) this.primary, versionString);
                }
            case 1:
                Component component = (Component) this.secondary;
                try {
                    // The trace section, named by primary, wraps the component's own factory;
                    // finally ends it even if the factory throws.
                    Trace.beginSection((String) primary);
                    return component.factory.create(container);
                } finally {
                    Trace.endSection();
                }
        }
    }

    @Override
    public Object execute() {
        switch (kind) {
            case 20:
                EventDispatcher eventDispatcher = (EventDispatcher) this.primary;
                Iterable iterable = (Iterable) this.secondary;
                EventChannel eventChannel = (EventChannel) eventDispatcher.eventStore;
                eventChannel.getClass();
                // Skips the statement for an empty id set, so no empty IN clause is run.
                if (iterable.iterator().hasNext()) {
                    String idList = EventChannel.toInClause(iterable);
                    eventChannel.getDatabase().compileStatement("DELETE FROM events WHERE _id in " + idList).execute();
                }
                return null;
            default:
                // Default kind: each map entry goes to recordDroppedEvent with its value as the
                // count and its key as the string argument, under LogReason.INVALID_PAYLOD.
                EventDispatcher eventDispatcher2 = (EventDispatcher) this.primary;
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.secondary).entrySet()) {
                    ((EventChannel) eventDispatcher2.metricsStore).recordDroppedEvent(((Integer) entry.getValue()).intValue(), LogReason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    @Override
    public void invoke(Object obj) {
        // Each kind fixes the payload type of secondary and the DefaultAnalyticsCollector method
        // that gets the event time, payload and listener; kinds not listed, 4 among them, fall to
        // default and cast secondary to TrackSelectionParameters.
        switch (kind) {
            case 2:
                DefaultAnalyticsCollector.U((AnalyticsListener.EventTime) primary, (PlaybackParameters) secondary, (AnalyticsListener) obj);
                break;
            case 3:
                DefaultAnalyticsCollector.j0((AnalyticsListener.EventTime) primary, (Player.Commands) secondary, (AnalyticsListener) obj);
                break;
            case 5:
                DefaultAnalyticsCollector.l0((AnalyticsListener.EventTime) primary, (AudioAttributes) secondary, (AnalyticsListener) obj);
                break;
            case 6:
                DefaultAnalyticsCollector.e0((AnalyticsListener.EventTime) primary, (Metadata) secondary, (AnalyticsListener) obj);
                break;
            case 7:
                DefaultAnalyticsCollector.h0((AnalyticsListener.EventTime) primary, (Tracks) secondary, (AnalyticsListener) obj);
                break;
            case 8:
                DefaultAnalyticsCollector.Y((AnalyticsListener.EventTime) primary, (List) secondary, (AnalyticsListener) obj);
                break;
            case 9:
                DefaultAnalyticsCollector.c0((AnalyticsListener.EventTime) primary, (DeviceInfo) secondary, (AnalyticsListener) obj);
                break;
            case 10:
                DefaultAnalyticsCollector.f((AnalyticsListener.EventTime) primary, (VideoSize) secondary, (AnalyticsListener) obj);
                break;
            case 11:
                DefaultAnalyticsCollector.B((AnalyticsListener.EventTime) primary, (CueGroup) secondary, (AnalyticsListener) obj);
                break;
            default:
                DefaultAnalyticsCollector.r((AnalyticsListener.EventTime) primary, (TrackSelectionParameters) secondary, (AnalyticsListener) obj);
                break;
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        BillingManager billingManager = (BillingManager) this.primary;
        Purchase purchase = (Purchase) this.secondary;
        billingResult.getClass();
        // Response code 0 is the billing library's OK; handlePurchase runs on both paths, and only
        // the log line differs.
        if (billingResult.getResponseCode() == 0) {
            Log.d("BillingManager", "Purchase successfully acknowledged with Google Play.");
            billingManager.handlePurchase(purchase);
        } else {
            Log.e("BillingManager", "Failed to acknowledge purchase: " + billingResult.getDebugMessage());
            billingManager.handlePurchase(purchase);
        }
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 15:
                // Kind 15 passes the stored intent to the service's a once the task completes,
                // whatever its outcome.
                FirebaseMessagingService firebaseMessagingService = (FirebaseMessagingService) this.primary;
                Intent intent = (Intent) this.secondary;
                firebaseMessagingService.a(intent);
                break;
            default:
                SharedPreferences sharedPreferences = (SharedPreferences) this.primary;
                Context context = (Context) this.secondary;
                task.getClass();
                // Default kind: a failed task or a null result leaves the stored token unchanged.
                if (!task.isSuccessful() || task.getResult() == null)
                    break;
                String str = (String) task.getResult();
                // The token is saved before the upload, so it is kept even when no auth token
                // exists yet; the upload runs only with a non-blank auth_token.
                sharedPreferences.edit().putString("fcm_token", str).apply();
                String authToken = sharedPreferences.getString("auth_token", null);
                if (authToken != null && !StringsKt.isBlank(authToken)) {
                    TokenUploader.uploadToken(context, authToken, str);
                    break;
                }
                break;
        }
    }

    @Override
    public Object then(Task task) {
        ToStringField toStringField = (ToStringField) this.primary;
        String str = (String) this.secondary;
        // Removes the key while holding toStringField's monitor, then returns the task unchanged
        // so the continuation yields the original task.
        synchronized (toStringField) {
            ((SceneTransitionMap) toStringField.pendingTasks).remove(str);
        }
        return task;
    }

    @Override
    public void invoke(Object obj, FlagSet flagSet) {
        // Forwards the collector, player, listener and event flags to G.
        DefaultAnalyticsCollector.G((DefaultAnalyticsCollector) this.primary, (Player) this.secondary, (AnalyticsListener) obj, flagSet);
    }

    @Override
    public List create(int i, TrackGroup trackGroup, int[] iArr) {
        switch (kind) {
            // Kind 13 passes an int array from secondary to d; every other kind treats secondary
            // as a String and calls b.
            case 13:
                return DefaultTrackSelector.d((DefaultTrackSelector.Parameters) this.primary, (int[]) this.secondary, i, trackGroup, iArr);
            default:
                return DefaultTrackSelector.b((DefaultTrackSelector.Parameters) this.primary, (String) this.secondary, i, trackGroup, iArr);
        }
    }
}
