package unnamed;

import com.melroza.gc365.ui.activities.MediaViewerActivity;

/**
 * Класс MediaSummaryAction: Действие, запускающее задачу MediaViewerTask
 * для сообщения с медиа-файлом.
 */
public final class MediaSummaryAction implements ThunkFunction {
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
        int DEFAULT_VALUE = MediaViewerActivity.DEFAULT_VALUE; 
        
        MediaViewerActivity activity = this.activity;
        
        // Получаем токен
        String token = new ChatRepository(activity).getAuthToken();
        // A missing token is passed on as an empty string rather than null.
        String email = (token != null) ? token : "";

        // Запускаем корутину
        CoroutineLauncher.launch(LifecycleScopes.scopeOf(activity), null,
                new MediaViewerTask(activity, this.messageId, email, null, (byte) 1), 3);

        return UnitValue.INSTANCE;
    }
}
