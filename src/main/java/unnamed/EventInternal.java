/*
 * Immutable event record holding a transport name, an optional code, an encoded payload, two
 * timestamps and a string metadata map. It provides value equality and hashing. toBuilder copies
 * everything into a mutable EventRequest for further editing.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class EventInternal {
    public final String transportName;
    public final Integer code;
    public final EncodedPayload encodedPayload;
    public final long eventMillis;
    public final long uptimeMillis;
    /**
     * Values are read back as strings by getMetadata and getMetadataInt.
     */
    public final Map autoMetadata;

    public EventInternal(String str, Integer num, EncodedPayload encodedPayload, long eventMillis, long uptimeMillis, HashMap map) {
        this.transportName = str;
        this.code = num;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = map;
    }

    public final String getMetadata(String str) {
        String str2 = (String) this.autoMetadata.get(str);
        // A missing key reads as the empty string, never as null.
        return str2 == null ? "" : str2;
    }

    public final int getMetadataInt(String str) {
        String str2 = (String) this.autoMetadata.get(str);
        // A missing key gives 0. A value that is not a decimal integer makes Integer.valueOf throw
        // NumberFormatException.
        if (str2 == null) {
            return 0;
        }
        return Integer.valueOf(str2).intValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventInternal) {
            EventInternal eventInternal = (EventInternal) obj;
            Integer num = this.code;
            Integer num2 = eventInternal.code;
            // code is the only field compared null-safely. The other fields use equals or ==, so
            // transportName, encodedPayload and autoMetadata must be non-null.
            return this.transportName.equals(eventInternal.transportName) && (num == null ? num2 == null : num.equals(num2)) && this.encodedPayload.equals(eventInternal.encodedPayload) && this.eventMillis == eventInternal.eventMillis && this.uptimeMillis == eventInternal.uptimeMillis && this.autoMetadata.equals(eventInternal.autoMetadata);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Alternates XOR with multiplication by 1000003 for each field, null code counting as 0.
        // Each long is folded to an int by XOR-ing its high and low halves, so 0x100000002 becomes
        // 3.
        int hashCode = (this.transportName.hashCode() ^ 1000003) * 1000003;
        Integer num = this.code;
        long j = this.eventMillis;
        long j2 = this.uptimeMillis;
        return ((((((((hashCode ^ (num == null ? 0 : num.hashCode())) * 1000003) ^ this.encodedPayload.hashCode()) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ this.autoMetadata.hashCode();
    }

    @Override
    public final String toString() {
        return "EventInternal{transportName=" + this.transportName + ", code=" + this.code + ", encodedPayload=" + this.encodedPayload + ", eventMillis=" + this.eventMillis + ", uptimeMillis=" + this.uptimeMillis + ", autoMetadata=" + this.autoMetadata + "}";
    }

    /**
     * The metadata is copied into a new HashMap, so edits made through the builder leave this
     * event unchanged.
     */
    public final EventRequest toBuilder() {
        EventRequest eventRequest = new EventRequest();
        String str = this.transportName;
        // transportName and then encodedPayload must be non-null. If either is null, the code
        // reports through BindingErrorReporter.throwNullPointer with a message naming that field,
        // and null is returned afterwards.
        if (str != null) {
            eventRequest.transportName = str;
            eventRequest.code = this.code;
            EncodedPayload encodedPayload = this.encodedPayload;
            if (encodedPayload != null) {
                eventRequest.encodedPayload = encodedPayload;
                eventRequest.eventMillis = this.eventMillis;
                eventRequest.uptimeMillis = this.uptimeMillis;
                eventRequest.autoMetadata = new HashMap(this.autoMetadata);
                return eventRequest;
            }
            BindingErrorReporter.throwNullPointer("Null encodedPayload");
            return null;
        }
        BindingErrorReporter.throwNullPointer("Null transportName");
        return null;
    }
}
