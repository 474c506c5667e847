/*
 * Runnable whose byte tag picks the job: tag 0 loads the shared emoji-compat instance inside a
 * trace section, and every other tag returns at once.
 */
package unnamed;

public final class EmojiInitTask implements Runnable {
    public final byte type;

    public EmojiInitTask(byte b) {
        this.type = b;
    }

    private final void doNothing() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                try {
                    TraceSection.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // The load is skipped when no instance has been stored yet, so running this
                    // early is harmless.
                    if (EmojiCompatHolder.instance != null) {
                        EmojiCompatHolder.get().load();
                        return;
                    }
                    return;
                } finally {
                    TraceSection.endSection();
                }
            default:
                return;
        }
    }
}
