/*
 * Channel state that marks closure and carries an optional cause; two ClosedState objects are
 * equal when p41.b accepts their causes, and the string form is Closed(cause).
 */
package unnamed;

public final class ClosedState extends ChannelState {

    public final Throwable cause;

    public ClosedState(Throwable th) {
        this.cause = th;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ClosedState) {
            return p41.b(this.cause, ((ClosedState) obj).cause);
        }
        return false;
    }

    @Override
    public int hashCode() {
        Throwable th = this.cause;
        // A null cause hashes to 0.
        if (th != null) {
            return th.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "Closed(" + this.cause + ')';
    }
}
