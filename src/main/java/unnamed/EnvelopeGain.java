package unnamed;

/**
 * Класс EnvelopeGain: Хранит временные параметры нарастания и спада коэффициента.
 */
public final class EnvelopeGain {
    /**
     * The envelope has two phases: attack from startTime, then decay once decayStart is reached.
     */
    public short loopCount;
    public long decayStart;
    public float sustainLevel;
    public int decayTime;
    public float floorLevel;
    public float peakLevel;
    public long startTime;
    public short attackTime;
    public long stopTime;

    /**
     * Высчитывает коэффициент для момента времени [now].
     * До начала спада значение растёт от 0 до 0.5, после начала спада — от (1 - sustainLevel) до 1.
     *
     * @param now Текущее время.
     * @return Значение коэффициента.
     */
    public final float gainAt(long now) {
        if (now < startTime) {
            return 0f;
        }
        long dStart = decayStart;
        // A negative decayStart keeps the envelope in attack. Example: sustainLevel 0.4, decayTime
        // 500 and 250 ms into decay gives 0.5*0.4+0.6 = 0.8.
        if (dStart >= 0L && now >= dStart) {
            float msIn = now - dStart;
            float t = msIn / decayTime;
            t = kotlin.ranges.RangesKt.coerceIn(t, 0f, 1f);
            return t * sustainLevel + (1f - sustainLevel);
        }
        float msIn = now - startTime;
        float t = msIn / attackTime;
        t = kotlin.ranges.RangesKt.coerceIn(t, 0f, 1f);
        // Attack tops out at 0.5. Example: attackTime 200 and 100 ms after startTime gives 0.25.
        return t * 0.5f;
    }
}
