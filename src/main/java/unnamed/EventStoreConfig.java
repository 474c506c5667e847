/*
 * Immutable holder for five event-store limits, with a shared default instance; equality, hashing
 * and text form each cover all five fields, so two configs with the same numbers behave as the
 * same map key.
 */
package unnamed;

public final class EventStoreConfig {

    /**
     * Arguments follow constructor order: 200 rows per load batch, 10000 ms timeout, 10485760
     * bytes of storage, 604800000 ms cleanup age and 81920 bytes per blob row; the one-week
     * product fits in an int, so it does not overflow before widening to long.
     */
    public static final EventStoreConfig DEFAULT =
            new EventStoreConfig(
                    200,
                    10000,
                    1024 * 1024 * 10, // 10MB
                    60 * 1000 * 60 * 24 * 7, // one week
                    1024 * 80);

    public final long maxStorageSizeInBytes;

    public final int loadBatchSize;

    public final int criticalSectionEnterTimeoutMs;

    public final long eventCleanUpAge;

    public final int maxBlobByteSizePerRow;

    /**
     * Parameters are not in field order, so callers pass batch size and timeout before the two
     * long values.
     */
    public EventStoreConfig(int loadBatchSize, int criticalSectionEnterTimeoutMs, long maxStorageSizeInBytes,
            long eventCleanUpAge, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EventStoreConfig) {
            EventStoreConfig other = (EventStoreConfig) o;
            if (maxStorageSizeInBytes == other.maxStorageSizeInBytes && loadBatchSize == other.loadBatchSize
                    && criticalSectionEnterTimeoutMs == other.criticalSectionEnterTimeoutMs
                    && eventCleanUpAge == other.eventCleanUpAge
                    && maxBlobByteSizePerRow == other.maxBlobByteSizePerRow) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long size = this.maxStorageSizeInBytes;
        // Each field is folded in by multiplying the running value by 1000003 and XORing in the
        // next field; each long first folds its high 32 bits into its low 32 bits with XOR.
        int h = ((((int) (size ^ size >>> 32) ^ 1000003) * 1000003 ^ loadBatchSize) * 1000003
                ^ criticalSectionEnterTimeoutMs) * 1000003;
        long age = this.eventCleanUpAge;
        return maxBlobByteSizePerRow ^ (h ^ (int) (age >>> 32 ^ age)) * 1000003;
    }

    @Override
    public final String toString() {
        return TextBuilders.appendIntAndClose(new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=")
                .append(maxStorageSizeInBytes).append(", loadBatchSize=").append(loadBatchSize)
                .append(", criticalSectionEnterTimeoutMs=").append(criticalSectionEnterTimeoutMs)
                .append(", eventCleanUpAge=").append(eventCleanUpAge).append(", maxBlobByteSizePerRow="),
                maxBlobByteSizePerRow, "}");
    }
}
