package unnamed;

public final class FragmentHolder {
    public final androidx.fragment.app.p host;

    public FragmentHolder(androidx.fragment.app.p host) {
        this.host = host;
    }

    /**
     * Only forwards to the host; this class keeps no state of its own.
     */
    public final void execute() {
        host.f.N();
    }
}
