/*
 * Value record for one logged event. It holds wall-clock and uptime timestamps, an optional event
 * code, an optional source extension as bytes or as a JSON string, a timezone offset and network
 * connection info. equals, hashCode and toString all use every field. The byte array is compared
 * and hashed by content, so equal events hash alike.
 */
package unnamed;

import java.util.Arrays;

public final class LogEvent extends AbstractLogEvent {
    public final long eventTimeMs;
    public final Integer eventCode;
    public final long eventUptimeMs;
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final ConnectionInfo networkConnectionInfo;

    public LogEvent(long eventTimeMs, Integer eventCode, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds, ConnectionInfo networkConnectionInfo) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        // Reference equality returns early. Otherwise each field is compared in declaration order:
        // two nulls count as equal, and the byte arrays are compared element by element through
        // Arrays.equals.
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractLogEvent) {
            AbstractLogEvent base = (AbstractLogEvent) obj;
            LogEvent other = (LogEvent) base;
            if (this.eventTimeMs == other.eventTimeMs) {
                Integer num = this.eventCode;
                if ((num == null ? other.eventCode == null : num.equals(other.eventCode)) && this.eventUptimeMs == other.eventUptimeMs) {
                    byte[] otherExtension = base instanceof LogEvent ? ((LogEvent) base).sourceExtension : other.sourceExtension;
                    if (Arrays.equals(this.sourceExtension, otherExtension)) {
                        String str = this.sourceExtensionJsonProto3;
                        if ((str == null ? other.sourceExtensionJsonProto3 == null : str.equals(other.sourceExtensionJsonProto3)) && this.timezoneOffsetSeconds == other.timezoneOffsetSeconds) {
                            ConnectionInfo info = this.networkConnectionInfo;
                            if (info == null ? other.networkConnectionInfo == null : info.equals(other.networkConnectionInfo)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by xoring its high and low 32 bits, so 0x0000000100000002
        // becomes 1 ^ 2 = 3. The running value is seeded with 1000003. Each later field is xored
        // in after a multiply by 1000003, and null fields contribute 0.
        long j = this.eventTimeMs;
        Integer num = this.eventCode;
        int i = (((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ (num == null ? 0 : num.hashCode())) * 1000003;
        long j2 = this.eventUptimeMs;
        int hashCode = (((i ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ Arrays.hashCode(this.sourceExtension)) * 1000003;
        String str = this.sourceExtensionJsonProto3;
        int hashCode2 = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
        long j3 = this.timezoneOffsetSeconds;
        ConnectionInfo info = this.networkConnectionInfo;
        return ((hashCode2 ^ ((int) (j3 ^ (j3 >>> 32)))) * 1000003) ^ (info == null ? 0 : info.hashCode());
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the extension bytes themselves rather than the array's identity,
        // and prints "null" when the array is missing.
        return "LogEvent{eventTimeMs=" + this.eventTimeMs + ", eventCode=" + this.eventCode + ", eventUptimeMs=" + this.eventUptimeMs + ", sourceExtension=" + Arrays.toString(this.sourceExtension) + ", sourceExtensionJsonProto3=" + this.sourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" + this.timezoneOffsetSeconds + ", networkConnectionInfo=" + this.networkConnectionInfo + "}";
    }
}
