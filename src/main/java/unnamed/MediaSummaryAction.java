package unnamed;

import com.melroza.gc365.ui.activities.MediaViewerActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Класс MediaSummaryAction: Действие, запускающее задачу MediaViewerTask
 * для сообщения с медиа-файлом.
 */
public final class MediaSummaryAction implements Function0 {
    public final MediaViewerActivity activity;
    public final long messageId;

    /**
     * Конструктор действия.
     *
     * @param activity Текущая активность.
     * @param messageId Идентификатор сообщения с медиа-файлом.
     */
    public MediaSummaryAction(MediaViewerActivity activity, long messageId) {
        this.activity = activity;
        this.messageId = messageId;
    }

    /**
     * Запускает задачу в области жизненного цикла активности.
     *
     * @return {@link UnitValue#INSTANCE}
     */
    @Override
    public final Object invoke() {
        
        MediaViewerActivity activity = this.activity;
        
        // Получаем токен
        String token = new ChatRepository(activity).getAuthToken();
        // A missing token is passed on as an empty string rather than null.
        String email = (token != null) ? token : "";

        // Запускаем корутину
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new DeletePostJob(activity, this.messageId, email, null, (byte) 1));

        return Unit.INSTANCE;
    }
}
