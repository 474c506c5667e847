/*
 * A static holder shared by the pulse screens: cached is the list of pending pulses, changes
 * signals that it moved, and scope runs uploads on the IO dispatcher. notifyChanged posts to
 * changes, the signal observers use to reload the list. scope is built on a SupervisorJob, so one
 * failed upload does not cancel the others running beside it.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.melroza.gc365.api.PulseItem;
import com.melroza.gc365.api.PulseMusicTrack;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Pulses the user just posted that are still uploading. They show at the front of "my pulses"
 * at once and leave the list when their upload ends, either way. Uploads run in scope, which
 * outlives the composer screen.
 */
public final class PulseCache {
    /**
     * CopyOnWriteArrayList lets upload coroutines on IO threads add and remove entries while the
     * UI iterates it, with no ConcurrentModificationException.
     */
    public static final List<PulseItem> cached = new CopyOnWriteArrayList<>();
    /** The same list as cached, under the name the upload task uses. */
    public static final List<PulseItem> pendingItems = cached;
    /**
     * Nothing here ever cancels this scope, so its uploads live as long as the process.
     */
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
    /** Gets a value each time the pending list changed. */
    public static final MutableLiveData<Unit> changes = new MutableLiveData<>();

    private PulseCache() {
    }

    public static void notifyChanged() {
        // postValue rather than setValue, so it may be called from the IO upload threads; several
        // posts before the main thread runs may merge into one update.
        changes.postValue(Unit.INSTANCE);
    }

    /**
     * Uploads the studio's prepared files in scope through uploadFilesCoroutine, so the upload
     * outlives the studio. The studio hands its quality as description, its expiry hours as
     * mediaType and its mute flag as allowComments; it lists no pending entry for the batch.
     */
    public static void enqueueUpload(Context context, ArrayList<PulseUploadItem> items, String caption, String description,
                                     byte mediaType, PulseMusicTrack musicTrack, boolean allowComments) {
        ChatRepository repository = new ChatRepository(context);
        // launch returns at once and the upload runs on scope's IO threads, so the calling screen
        // can close straight away.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (s, cont) ->
                UploadFilesCoroutineKt.uploadFilesCoroutine(items, repository, description, mediaType, caption, musicTrack, allowComments, new ArrayList<>(), context, (kotlin.coroutines.Continuation) cont));
    }
}
