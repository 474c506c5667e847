/*
 * Holds a fragment host and forwards execute to a single call on one of its members.
 */
package unnamed;

public final class FragmentHostForwarder {
    public final androidx.fragment.app.p host;

    public FragmentHostForwarder(androidx.fragment.app.p host) {
        this.host = host;
    }

    public final void execute() {
        host.f.N();
    }
}
