package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.melroza.gc365.api.PulseItem;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Pulses the user just posted that are still uploading. They show at the front of "my pulses"
 * at once and leave the list when their upload ends, either way. Uploads run in scope, which
 * outlives the composer screen.
 */
public final class PulseCache {
    public static final List<PulseItem> cached = new CopyOnWriteArrayList<>();
    /** The same list as cached, under the name the upload task uses. */
    public static final List<PulseItem> pendingItems = cached;
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
    /** Gets a value each time the pending list changed. */
    public static final MutableLiveData<Unit> changes = new MutableLiveData<>();

    private PulseCache() {
    }

    public static void notifyChanged() {
        changes.postValue(Unit.INSTANCE);
    }
}
