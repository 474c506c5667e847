package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

/**
 * Класс EmojiTextHelper: Вспомогательный класс для внедрения функционала
 * поддержки смайлов (Emoji) в базовые виджеты Android (TextView).
 * Пока компонент эмодзи не создан, вызовы не делегируются.
 */
public final class EmojiTextHelper extends HelperBase {
    /**
     * Every call checks EmojiSupport.instance. With no instance, inputs pass through unchanged and
     * nothing is delegated.
     */
    public final EmojiViewHelper helper;

    /**
     * Создает помощник для обработки эмодзи.
     *
     * @param textView Поле ввода или отображения текста.
     */
    public EmojiTextHelper(TextView textView) {
        this.helper = new EmojiViewHelper(textView);
    }

    @Override
    public final boolean isEnabled() {
        // Read straight from the helper, with no instance check.
        return this.helper.enabled;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        // Without an instance the request is dropped, unlike setEnabledFlag, which still records
        // the flag.
        int state = EmojiSupport.instance != null ? 1 : 0;
        if (state == 0) return;
        this.helper.setEnabled(enabled);
    }

    @Override
    public final void setEnabledFlag(boolean flag) {
        int state = EmojiSupport.instance != null ? 1 : 0;
        if (state == 0) {
            // The flag is stored directly, so isEnabled reports it even before an instance exists.
            this.helper.enabled = flag;
        } else {
            this.helper.setEnabledFlag(flag);
        }
    }

    @Override
    public final void initialize() {
        int state = EmojiSupport.instance != null ? 1 : 0;
        if (state == 0) return;
        this.helper.initialize();
    }

    @Override
    public final TransformationMethod wrapTransformation(TransformationMethod method) {
        int state = EmojiSupport.instance != null ? 1 : 0;
        if (state == 0) return method;
        return this.helper.wrapTransformation(method);
    }

    @Override
    public final InputFilter[] filterInputs(InputFilter[] filters) {
        int state = EmojiSupport.instance != null ? 1 : 0;
        if (state == 0) return filters;
        return this.helper.filterInputs(filters);
    }
}
