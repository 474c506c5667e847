/*
 * Remote callback list tied to Room's multi-instance invalidation service. When a registered
 * client's process dies, its cookie is cast to Integer and passed to remove on the service's field
 * d.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService multiInstanceInvalidationService) {
        this.service = multiInstanceInvalidationService;
    }

    @Override
    public final void onCallbackDied(IInterface iInterface, Object obj) {
        this.service.d.remove((Integer) obj);
    }
}
