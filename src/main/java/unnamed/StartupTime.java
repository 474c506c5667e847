package unnamed;

/**
 * Immutable value of three clock readings in milliseconds, with field-wise equality, a hash that
 * mixes all three, and a labelled text form.
 */
public final class StartupTime {
    public final long elapsedRealtime;
    public final long epochMillis;
    public final long uptimeMillis;

    /**
     * Arguments arrive in the order epoch, elapsed realtime, uptime, which differs from the order
     * in which the fields are declared.
     */
    public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof StartupTime) {
            StartupTime other = (StartupTime)obj;
            if (this.epochMillis == other.epochMillis && this.elapsedRealtime == other.elapsedRealtime && this.uptimeMillis == other.uptimeMillis) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long epochMillis = this.epochMillis;
        long elapsedRealtime = this.elapsedRealtime;
        long uptimeMillis = this.uptimeMillis;
        // Each long is folded to an int as x ^ (x >>> 32). The result is ((epoch ^ 1000003) *
        // 1000003 ^ elapsed) * 1000003 ^ uptime, with int overflow wrapping around.
        return (int) (uptimeMillis ^ (uptimeMillis >>> 32)) ^ (((int) (elapsedRealtime ^ (elapsedRealtime >>> 32)) ^ (((int) (epochMillis ^ (epochMillis >>> 32))) ^ 1000003) * 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("StartupTime{epochMillis=");
        sb.append(this.epochMillis);
        sb.append(", elapsedRealtime=");
        sb.append(this.elapsedRealtime);
        sb.append(", uptimeMillis=");
        return StringFormatter.appendLongAndString(sb, this.uptimeMillis, "}");
    }
}
