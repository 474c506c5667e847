/*
 * Continuation with two fixed behaviours chosen by kind. Kind 0 is a completed continuation that
 * throws on any use, while any other kind returns a default context and ignores resumption. The
 * two shared instances cover both kinds.
 */
package unnamed;

public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation completed = new EmptyContinuation((byte) 0);
    public static final EmptyContinuation resumed = new EmptyContinuation((byte) 1);
    public final byte kind;

    public EmptyContinuation(byte b) {
        this.kind = b;
    }

    private final void discard(Object obj) {
    }

    @Override
    public CoroutineContextProvider getContext() {
        // Only non-zero kinds have a context; asking a completed continuation for one is an error.
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return LogDefaults.INSTANCE;
        }
    }

    @Override
    public void resumeWith(Object obj) {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // A completed continuation describes itself with its error message; the other kind uses
        // the default Object string.
        switch (this.kind) {
            case 0:
                return "This continuation is already complete";
            default:
                return super.toString();
        }
    }
}
