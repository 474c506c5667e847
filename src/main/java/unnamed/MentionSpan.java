package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melroza.gc365.ui.activities.UserProfileActivity;

/**
 * Класс MentionSpan: Специальный объект Span для кликабельных упоминаний пользователей.
 * Позволяет переходить в профиль пользователя по клику на его ник в тексте.
 */
public final class MentionSpan extends ClickableSpan {
    public final boolean disabled;
    public final String profileId;

    /**
     * Создает новый спан для упоминания.
     *
     * @param disabled  Флаг блокировки возможности клика.
     * @param profileId Идентификатор пользователя, чей профиль нужно открыть.
     */
    public MentionSpan(boolean disabled, String profileId) {
        super();
        this.disabled = disabled;
        this.profileId = profileId;
    }

    /**
     * Обрабатывает нажатие на упоминание и инициирует переход в экран профиля.
     *
     * @param widget Представление (текст), в котором произошел клик.
     */
    @Override
    public final void onClick(View widget) {
        // Throws NullPointerException for a null widget, even before the disabled check.
        widget.getClass(); // Null Check
        
        if (this.disabled) {
            return;
        }

        // Any failure while building or starting the intent is swallowed, so a click never crashes
        // the text view.
        try {
            // Создаем интент для перехода в профиль
            Context context = widget.getContext();
            context.getClass(); // Null Check

            Intent intent = MainComponent.createProfileIntent(context, this.profileId, null, null, null, 
                    null, null, null, null, false, null, 65532);

            // Needed because the widget's context need not be an Activity. Starting an activity
            // from a non-Activity context without this flag throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            widget.getContext().startActivity(intent);
        } catch (Exception e) {
            // Игнорируем ошибки навигации
        }
    }

    /**
     * Настраивает внешний вид спана (убирает подчеркивание).
     *
     * @param ds Настройки отрисовки текста.
     */
    @Override
    public final void updateDrawState(TextPaint ds) {
        ds.getClass(); // Null Check
        // super is not called, so ClickableSpan's link colour is not applied either. Disabled
        // spans are drawn the same way as enabled ones.
        ds.setUnderlineText(false);
    }
}
