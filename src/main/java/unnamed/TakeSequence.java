package unnamed;

import java.util.Iterator;

/**
 * Класс TakeSequence: Окно [startIndex, endIndex) в исходной последовательности.
 */
public final class TakeSequence implements ItemSequence, Sequential {
    public final int endIndex;
    public final int startIndex;
    public final ItemSequence source;

    /**
     * Конструктор окна.
     *
     * @param source     Исходная коллекция.
     * @param startIndex Индекс начала окна.
     * @param endIndex   Индекс конца окна.
     */
    public TakeSequence(ItemSequence source, int startIndex, int endIndex) {
        source.getClass(); // Null check
        
        this.source = source;
        this.startIndex = startIndex;
        this.endIndex = endIndex;

        // The fields are set before validation, but any failure below throws, so an invalid window
        // is never returned.
        if (startIndex < 0) {
            Failures.illegalArgument(MessageText.append(startIndex, "startIndex should be non-negative, but is "));
            throw null;
        }

        if (endIndex < 0) {
            Failures.illegalArgument(MessageText.append(endIndex, "endIndex should be non-negative, but is "));
            throw null;
        }

        // Equal indices are allowed and give an empty window. Example: startIndex 5 with endIndex
        // 3 is rejected.
        if (endIndex < startIndex) {
            Failures.illegalArgument(AppUtils.joinPair(endIndex, startIndex, "endIndex should be not less than startIndex, but was ", " < "));
            throw null;
        }
    }

    /**
     * Возвращает итератор, ограниченный заданным диапазоном.
     *
     * @return Новый итератор.
     */
    @Override
    public final Iterator iterator() {
        return new WindowIterator(this);
    }

    /**
     * Удаляет N элементов с начала текущего окна.
     *
     * @param n Количество элементов.
     * @return Сдвинутое окно.
     */
    @Override
    public final ItemSequence drop(int n) {
        // n must be non-negative; a negative n that pushes startIndex below zero is rejected by
        // the constructor. Example: [10, 30) drop 5 gives [15, 30), and drop 20 or more gives the
        // empty sequence.
        int windowSize = this.endIndex - this.startIndex;
        if (n >= windowSize) {
            return EmptyItemSequence.INSTANCE;
        }
        
        // Сдвигаем границы окна
        return new TakeSequence(this.source, this.startIndex + n, this.endIndex);
    }

    /**
     * Ограничивает размер окна до 50 элементов.
     *
     * @return Ограниченное окно.
     */
    @Override
    public final ItemSequence take() {
        int windowSize = this.endIndex - this.startIndex;
        
        // Example: [10, 40) is returned as is, while [10, 100) becomes [10, 60).
        if (50 >= windowSize) {
            return this;
        }
        
        // Сжимаем конец окна
        return new TakeSequence(this.source, this.startIndex, this.startIndex + 50);
    }
}
