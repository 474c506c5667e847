package unnamed;

import com.melroza.gc365.ui.activities.MediaLinksDocsActivity;
import kotlin.jvm.functions.Function0;

/**
 * Класс MediaTabFactory: Фабрика адаптеров для вкладок экрана медиа, ссылок и документов.
 */
public final class MediaTabFactory implements Function0 {
    public final byte tabIndex;
    public final MediaLinksDocsActivity activity;

    /**
     * Конструктор для инициализации фабрики вкладок.
     *
     * @param activity Ссылка на текущую активность.
     * @param tabIndex Индекс вкладки (0 — Медиа, 1 — Ссылки, иначе — Документы).
     */
    public MediaTabFactory(MediaLinksDocsActivity activity, byte tabIndex) {
        this.tabIndex = tabIndex;
        this.activity = activity;
    }

    /**
     * Возвращает адаптер для соответствующей вкладки.
     *
     * @return Созданный адаптер.
     */
    @Override
    public final Object invoke() {
        // A new adapter is built on every invoke, over the activity's list as it is at that
        // moment.
        byte index = tabIndex;
        MediaLinksDocsActivity activity = this.activity;

        // Any index other than 0 or 1 yields the documents adapter. The action code passed to
        // MediaItemAction runs opposite to the tab index: media 2, links 1, documents 0.
        switch (index) {
            case 0: {
                // Вкладка 0: медиа
                return new MediaItemsAdapter(activity.mediaItems, new MediaLinkClickHandler(activity, (byte) 2));
            }
            case 1: {
                // Вкладка 1: ссылки
                return new LinkItemsAdapter(activity.linkItems, new MediaLinkClickHandler(activity, (byte) 1));
            }
            default: {
                // Вкладка 2: документы
                return new SharedDocAdapter(activity.docItems, new MediaLinkClickHandler(activity, (byte) 0));
            }
        }
    }
}
