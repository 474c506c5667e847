/*
 * Immutable triple of a numeric id, a TransportContext and an EventData, compared and hashed over
 * all three fields.
 */
package unnamed;

public final class PersistedEvent {
    public final long id;
    public final TransportContext transportContext;
    public final EventData event;

    public PersistedEvent(long id, TransportContext transportContext, EventData event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PersistedEvent)) {
            return false;
        }
        PersistedEvent persistedEvent = (PersistedEvent) obj;
        // transportContext and event are dereferenced here and in hashCode, so both must be
        // non-null.
        return this.id == persistedEvent.id && this.transportContext.equals(persistedEvent.transportContext) && this.event.equals(persistedEvent.event);
    }

    @Override
    public final int hashCode() {
        long j = this.id;
        // Folds the 64-bit id to 32 bits with id ^ (id >>> 32), then alternates XOR and
        // multiplication by 1000003 with each field hash; for id 1 the first step gives 1 ^
        // 1000003 = 1000002.
        return ((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
    }

    @Override
    public final String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
