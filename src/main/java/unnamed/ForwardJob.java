/*
 * D passes every exception to g03.E along with the field e, then returns true.
 */
package unnamed;

public class ForwardJob extends n {
    @Override
    public final boolean D(Throwable exception) {
        g03.E(this.e, exception);
        return true;
    }

    public ForwardJob(b90 context, boolean active) {
        super(context, active);
    }
}
