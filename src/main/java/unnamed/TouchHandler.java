package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

/**
 * Класс TouchHandler: Универсальный обработчик событий касания (Touch) для View.
 * Поведение зависит от типа обработчика.
 */
public final class TouchHandler implements View.OnTouchListener {
    public final byte handlerKind;
    public final Object target;

    /**
     * Конструктор обработчика касаний.
     *
     * @param target      Объект, куда будет делегирован вызов (зависит от handlerKind).
     * @param handlerKind Тип обработчика: 0 - AlphaHolder, 1 - ImageCropFragment, иначе - SearchView.
     */
    public TouchHandler(Object target, byte handlerKind) {
        this.handlerKind = handlerKind;
        this.target = target;
    }

    /**
     * Перехватывает все тактильные события над представлением.
     *
     * @param view  Представление, к которому прикреплен обработчик.
     * @param event Детали события (действие, координаты).
     * @return Всегда false, что позволяет событию продолжить обработку другими слушателями.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        byte kind = handlerKind;
        Object target = this.target;

        switch (kind) {
            case 0: {
                AlphaHolder playerHolder = (AlphaHolder) target;
                // Only ACTION_UP is acted on; other actions pass through untouched.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Сбрасываем флаг, если предыдущее отпускание было более 300 мс назад (или время ушло назад)
                    long duration = System.currentTimeMillis() - playerHolder.lastReleaseTime;
                    // The flag is cleared before onRelease, so onRelease sees releasedRecently
                    // true only for a release within 300 ms of the previous one.
                    if (duration < 0 || duration > 300L) {
                        playerHolder.releasedRecently = false;
                    }
                    playerHolder.onRelease();
                    playerHolder.releasedRecently = true;
                    playerHolder.lastReleaseTime = System.currentTimeMillis();
                }
                break;
            }
            case 1: {
                ImageCropFragment cropFrag = (ImageCropFragment) target;
                // Any touch event, not only a tap, sets initialized.
                cropFrag.initialized = true;
                break;
            }
            default: {
                // Kinds other than 0 and 1 cast target to SearchView, and a target of another type
                // throws ClassCastException.
                SearchView searchView = (SearchView) target;
                int searchMode = SearchView.F;
                if (searchView.f()) {
                    searchView.e();
                }
                break;
            }
        }
        // Not consuming the event lets the view's own touch handling still run.
        return false;
    }
}
