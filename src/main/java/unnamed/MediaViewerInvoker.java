/*
 * One-argument callback that, given a media string, reads the saved auth token and launches a
 * MediaTaskCoroutine in the viewer activity's lifecycle scope, passing along the held ObjectRef
 * and the sentAt timestamp.
 */
package unnamed;

import com.melroza.gc365.ui.activities.MediaViewerActivity;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class MediaViewerInvoker implements Function1 {
    public final MediaViewerActivity activity;
    public final Ref.ObjectRef timeFormatterPool;
    public final long sentAt;

    public MediaViewerInvoker(MediaViewerActivity activity, Ref.ObjectRef dialogHolder, long sentAt) {
        this.activity = activity;
        this.timeFormatterPool = dialogHolder;
        this.sentAt = sentAt;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a String; anything else fails the cast.
        String media = (String)obj;
        MediaViewerActivity context = this.activity;

        // A fresh ChatRepository is built on each call only to read the token, and a null token is
        // passed as an empty string.
        ChatRepository chatRepository = new ChatRepository(context);
        String token = (chatRepository.getAuthToken());

        // Using the lifecycle scope ties the coroutine to the activity, so it is cancelled when
        // the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MediaTaskCoroutine(this.timeFormatterPool, media, context, token == null ? "" : token, this.sentAt, null));

        return Unit.INSTANCE;
    }
}
