// Left out of the build from src/main/java/unnamed/DeferredTask2.java: media3 library lambda cases 1/2 (DrmSessionEventListener.EventDispatcher.c, ListenerSet.a) and their constructor; no app code uses them
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

    }

    public DeferredTask2(DrmSessionEventListener.EventDispatcher target, DrmSessionEventListener payload, int number) {
        super();
        this.type = 1;
        this.target = target;
        this.payload = payload;
        this.number = number;
                return;
            }
            case 1: {
                DrmSessionEventListener.EventDispatcher.c(((DrmSessionEventListener.EventDispatcher) this.target), ((DrmSessionEventListener) this.payload), this.number);
                return;
            }
            case 2: {
                ListenerSet.a(((CopyOnWriteArraySet) this.target), this.number, ((ListenerSet.Event) this.payload));
