package unnamed;

import java.lang.ref.WeakReference;

/**
 * Класс WeakTarget: Контейнер слабой ссылки на цель и связанных с ней параметров.
 */
public final class WeakTarget {
    public final WeakReference targetRef;
    public int priority;
    public boolean cancelled;

    /**
     * Конструктор контейнера слабой ссылки.
     *
     * @param priority Числовой параметр записи.
     * @param target   Целевой объект.
     */
    public WeakTarget(int priority, TargetCallback target) {
        // Only a weak reference is kept, so the target can be collected and targetRef.get() then
        // returns null.
        this.targetRef = new WeakReference(target);
        this.priority = priority;
    }
}
