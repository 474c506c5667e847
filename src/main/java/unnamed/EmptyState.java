package unnamed;

/**
 * A session state that holds only an active flag and never has a snapshot.
 */
public final class EmptyState implements SessionState {
    public final boolean active;

    public EmptyState(boolean isActive) {
        this.active = isActive;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final StateSnapshot getSnapshot() {
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Empty{");
        // Prints as Empty{Active} or Empty{New}.
        String m = this.active ? "Active" : "New";
        return StringBuilderUtils.appendAndToString(sb, m, '}');
    }
}
